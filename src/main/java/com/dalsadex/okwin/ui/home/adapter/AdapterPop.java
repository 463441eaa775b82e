/*
 * Lists OneColumnBean items as tappable text rows that show each item's dataValue. A tap on a row
 * is passed to the AdapterItemClickListener given at construction, together with the item and its
 * position.
 */
package com.dalsadex.okwin.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;

public class AdapterPop extends BaseAdapter<OneColumnBean> {
    /**
     * Called on every tap, so it must be non-null whenever rows can be clicked.
     */
    private AdapterItemClickListener<OneColumnBean> itemClickListener;

    public AdapterPop(int mLayoutId, AdapterItemClickListener<OneColumnBean> itemClickListener) {
        super(mLayoutId);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void logicHandle(BaseHolder holder, int position) {
        TextView text = (TextView) holder.getView(R.id.adapter_pop_text);
        text.setText(mDatas.get(position).dataValue);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read from mDatas when the tap happens, using the position captured
                // when the row was bound.
                itemClickListener.itemClickListener(mDatas.get(position), position);
            }
        });
    }
}
