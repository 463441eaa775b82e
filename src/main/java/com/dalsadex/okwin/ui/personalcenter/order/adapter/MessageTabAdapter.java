/*
 * Builds standalone tab views, each showing the dataValue of the title at the given index.
 */
package com.dalsadex.okwin.ui.personalcenter.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.bean.OneColumnBean;

import java.util.List;

public class MessageTabAdapter {
    private Context mContext;
    private List<OneColumnBean> mTitles;

    public MessageTabAdapter(Context mContext, List<OneColumnBean> titles) {
        this.mContext = mContext;
        this.mTitles = titles;
    }

    /**
     * Inflates a new view on every call with no parent, so root layout attributes in the XML are
     * not applied. Position must lie within the title list.
     */
    public View getView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_message_tab, null);
        TextView title = (TextView) view.findViewById(R.id.adapter_message_tab_text);
        title.setText(mTitles.get(position).dataValue);
        return view;
    }
}
