/*
 * Shows each IMDetailBean's name as a single tappable text row and passes the tapped bean and its
 * position to the listener given at construction.
 */
package com.dalsadex.okwin.ui.personalcenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.IMDetailBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;

public class AdapterIMDialog extends BaseAdapter<IMDetailBean> {
    private Context mContext;
    private AdapterItemClickListener<IMDetailBean> itemClickListener;

    public AdapterIMDialog(int layoutId, Context mContext, AdapterItemClickListener<IMDetailBean> itemClickListener) {
        super(layoutId);
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void logicHandle(BaseHolder holder, int position) {
        TextView textView = (TextView) holder.getView(R.id.adapter_uini_text);
        textView.setText(mDatas.get(position).name);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is read from mDatas at click time through the captured position, so the
                // listener gets whatever that index holds when tapped.
                itemClickListener.itemClickListener(mDatas.get(position),position);
            }
        });
    }
}
