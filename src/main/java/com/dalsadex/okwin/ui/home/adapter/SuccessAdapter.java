/*
 * Shows each PersonnelBean.FilesBean as an image loaded from its fileUrl. A tap on that image
 * reports the file bean and its bound position to the AdapterItemClickListener. Every bind
 * replaces both the picture and the click listener, so a recycled cell follows its current item.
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

public class SuccessAdapter extends BaseAdapter<PersonnelBean.FilesBean> {


    private Context mContext;
    private AdapterItemClickListener<PersonnelBean.FilesBean> itemClickListener;

    public SuccessAdapter(int layoutId, Context context, AdapterItemClickListener<PersonnelBean.FilesBean> itemClickListener) {
        super(layoutId);
        this.mContext = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void logicHandle(BaseHolder holder, final int position) {

        ImageView imageView = (ImageView) holder.getView(R.id.adapter_personnel_success);
        GlideFactory.getInstance().getPictureUtile().loadImgUrl(mContext, mDatas.get(position).fileUrl, imageView, 20);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemClickListener(mDatas.get(position), position);
            }
        });
    }


}
