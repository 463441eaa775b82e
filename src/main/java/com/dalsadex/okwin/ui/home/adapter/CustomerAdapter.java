/*
 * Shows PersonnelBean file images in a list. Each row loads the item's fileUrl as a circular image
 * into one ImageView, and a tap on that image is passed with the item and its position to the
 * listener given at construction.
 */
package com.dalsadex.okwin.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.PersonnelBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.glide.GlideFactory;

public class CustomerAdapter extends BaseAdapter<PersonnelBean.FilesBean> {
    private Context mContext;
    private AdapterItemClickListener<PersonnelBean.FilesBean> itemClickListener;

    public CustomerAdapter(int cLayoutId, Context mContext, AdapterItemClickListener<PersonnelBean.FilesBean> itemClickListener) {
        super(cLayoutId);
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void logicHandle(final BaseHolder holder, final int position) {
        ImageView image = (ImageView) holder.getView(R.id.adapter_personnel_success);
        // Loads through the shared GlideFactory instance using the context stored by the
        // constructor, so that context must still be usable whenever rows are bound.
        GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(mContext, mDatas.get(position).fileUrl, image, 20);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is taken from mDatas at tap time, using the position fixed when this
                // row was bound.
                itemClickListener.itemClickListener(mDatas.get(position), position);
            }
        });
    }
}
