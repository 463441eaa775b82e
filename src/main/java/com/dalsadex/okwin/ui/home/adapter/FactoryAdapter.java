/*
 * Lists FactoryBean entries as rows that show an image loaded from the bean's filePath, its title
 * and its remark. The whole row container is tappable, and a tap passes the bean and its position
 * to the AdapterItemClickListener given to the constructor. The layout ids used here are shared
 * with HBAdapter.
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
import com.dalsadex.okwin.bean.FactoryBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.glide.GlideFactory;

public class FactoryAdapter extends BaseAdapter<FactoryBean> {
    private Context mContext;
    private AdapterItemClickListener<FactoryBean> itemClickListener;

    public FactoryAdapter(int layoutId, Context mContext, AdapterItemClickListener<FactoryBean> itemClickListener) {
        super(layoutId);
        this.itemClickListener = itemClickListener;
        this.mContext = mContext;
    }

    @Override
    protected void logicHandle(BaseHolder holder, final int position) {
        ImageView head = (ImageView) holder.getView(R.id.adapter_factory_head);
        TextView text = (TextView) holder.getView(R.id.adapter_factory_name);
        TextView content = (TextView) holder.getView(R.id.adapter_factory_content);
        RelativeLayout container = (RelativeLayout) holder.getView(R.id.adapter_factory_container);
        // The image is loaded through the shared GlideFactory instance with the context stored at
        // construction.
        GlideFactory.getInstance().getPictureUtile().loadImgUrl(mContext, mDatas.get(position).filePath, head);
        text.setText(mDatas.get(position).title);
        content.setText(mDatas.get(position).remark);
        // The listener sits on the container, not on the image or texts, so a tap anywhere in the
        // row reports the item.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the item up in mDatas at tap time, using the position captured when the
                // row was bound.
                itemClickListener.itemClickListener(mDatas.get(position), position);
            }
        });
    }
}
