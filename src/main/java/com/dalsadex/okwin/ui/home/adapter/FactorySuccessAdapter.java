/*
 * Shows FactoryDetialBean file entries as plain images loaded from each entry's fileUrl, and
 * passes a tap on an image with the entry and its position to the listener given at construction.
 * It uses the same item type and row id as FactoryCustomerAdapter but calls loadImgUrl instead of
 * the circular loader.
 */
package com.dalsadex.okwin.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.FactoryDetialBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.glide.GlideFactory;

public class FactorySuccessAdapter extends BaseAdapter<FactoryDetialBean.FilesBean> {

    private Context mContext;
    private AdapterItemClickListener<FactoryDetialBean.FilesBean> itemClickListener;

    public FactorySuccessAdapter(int cLayoutId, Context mContext, AdapterItemClickListener<FactoryDetialBean.FilesBean> itemClickListener) {
        super(cLayoutId);
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void logicHandle(final BaseHolder holder, final int position) {
        ImageView image = (ImageView) holder.getView(R.id.adapter_personnel_success);
        // Uses the context stored by the constructor, which must still be usable when rows are
        // bound.
        GlideFactory.getInstance().getPictureUtile().loadImgUrl(mContext,mDatas.get(position).fileUrl,image);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is read from mDatas at tap time, using the position captured when this
                // row was bound.
                itemClickListener.itemClickListener(mDatas.get(position), position);
            }
        });

    }
}
