/*
 * Renders recent contacts. Each row binds only a round image, loaded through the shared Glide
 * helper with the contact's sending account as the source. No click handling is set up here.
 */
package com.dalsadex.okwin.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.glide.GlideFactory;

public class MessageAdapter extends BaseAdapter<RecentContact> {

    private Context mContext;

    public MessageAdapter(int layoutId, Context context) {
        super(layoutId);
        mContext = context;
    }


    @Override
    protected void logicHandle(BaseHolder holder, int position) {

        RecentContact bean = mDatas.get(position);

        ImageView imageView = (ImageView) holder.getView(R.id.adapter_message_business_img);
        GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(mContext,bean.getFromAccount(),imageView);
    }
}
