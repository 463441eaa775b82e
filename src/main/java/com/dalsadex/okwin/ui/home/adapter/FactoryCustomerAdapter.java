/*
 * Shows FactoryDetialBean file entries as circular images loaded from each entry's fileUrl. A tap
 * on an image passes the entry and its position to the listener given at construction. It binds
 * the same row id and loader call as CustomerAdapter but takes its items from FactoryDetialBean.
 */
package com.dalsadex.okwin.ui.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.FactoryDetialBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.glide.GlideFactory;

public class FactoryCustomerAdapter extends BaseAdapter<FactoryDetialBean.FilesBean> {

    private Context mContext;
    private AdapterItemClickListener<FactoryDetialBean.FilesBean> itemClickListener;

    public FactoryCustomerAdapter(int cLayoutId, Context mContext, AdapterItemClickListener<FactoryDetialBean.FilesBean> itemClickListener) {
        super(cLayoutId);
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void logicHandle(final BaseHolder holder, final int position) {
        ImageView image = (ImageView) holder.getView(R.id.adapter_personnel_success);
        // Writes the URL to the log at error level under the tag "TAG" on every bind, so one line
        // is logged for each row bound while scrolling.
        Log.e("TAG", "资质地址---->" + mDatas.get(position).fileUrl);
        // Loads with the stored context through the shared GlideFactory instance.
        GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(mContext, mDatas.get(position).fileUrl, image, 20);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is read from mDatas when tapped, at the position captured for this
                // bind.
                itemClickListener.itemClickListener(mDatas.get(position), position);
            }
        });
    }
}
