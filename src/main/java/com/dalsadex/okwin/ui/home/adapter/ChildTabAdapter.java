/*
 * Builds standalone tab views, each inflated from adapter_parent_tab with its text set to the
 * dataValue of the OneColumnBean at a given position; the class extends no adapter type and keeps
 * none of the views it creates.
 */
package com.dalsadex.okwin.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.bean.OneColumnBean;

import java.util.List;

public class ChildTabAdapter {

    private Context mContext;
    private List<OneColumnBean> mTitles;


    public ChildTabAdapter(Context mContext, List<OneColumnBean> mTitles) {
        this.mContext = mContext;
        this.mTitles = mTitles;
    }


    /**
     * Inflates a new view on every call; position must lie within mTitles.
     */
    public View getView(int position) {

        // With a null root, the layout params declared on the layout's root element are not
        // applied.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_parent_tab, null);
        TextView textview = inflate.findViewById(R.id.adapter_parent_tab_text);
        textview.setText(mTitles.get(position).dataValue);
        return inflate;
    }

}
