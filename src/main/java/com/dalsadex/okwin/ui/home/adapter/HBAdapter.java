/*
 * Lists HBBean items with the same row layout ids as FactoryAdapter, but fills them from each
 * item's nested provider: the image from provider.headPortrait, the name from provider.name and
 * the content from provider.description. A tap anywhere on the row container passes the whole
 * HBBean and its position to the listener given at construction.
 */
package com.dalsadex.okwin.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.HBBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.glide.GlideFactory;

public class HBAdapter extends BaseAdapter<HBBean> {
    private Context mContext;
    private AdapterItemClickListener<HBBean> itemClickListener;

    public HBAdapter(int layoutId, Context mContext, AdapterItemClickListener<HBBean> itemClickListener) {
        super(layoutId);
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void logicHandle(BaseHolder holder, final int position) {
        ImageView head = (ImageView) holder.getView(R.id.adapter_factory_head);
        TextView text = (TextView) holder.getView(R.id.adapter_factory_name);
        TextView content = (TextView) holder.getView(R.id.adapter_factory_content);
        RelativeLayout container = (RelativeLayout) holder.getView(R.id.adapter_factory_container);
        // Every item needs a non-null provider, since all three fields are read through it and a
        // null one makes binding throw a NullPointerException.
        GlideFactory.getInstance().getPictureUtile().loadImgUrl(mContext, mDatas.get(position).provider.headPortrait, head);
        text.setText(mDatas.get(position).provider.name);
        content.setText(mDatas.get(position).provider.description);
        // The click target is the container, so a tap on the image or on either text also reports
        // the item.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the HBBean itself, not its provider, read from mDatas at tap time.
                itemClickListener.itemClickListener(mDatas.get(position), position);
            }
        });
    }
}
