/*
 * Fills each message-detail row with the bean's creation date, title and message content as plain
 * text, with no formatting and no click handling. All three fields are set on every bind, so a
 * recycled row never keeps old text.
 */
package com.dalsadex.okwin.ui.home.adapter;

import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.IMMessageBean;

public class MessageDetailAdapter extends BaseAdapter<IMMessageBean> {

    public MessageDetailAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void logicHandle(BaseHolder holder, int position) {

        IMMessageBean bean = mDatas.get(position);

        TextView timeTV = (TextView) holder.getView(R.id.adapter_message_detail_time);
        TextView titleTV = (TextView) holder.getView(R.id.adapter_message_detail_title);
        TextView contentTV = (TextView) holder.getView(R.id.adapter_message_detail_content);

        timeTV.setText(bean.createDate);
        titleTV.setText(bean.title);
        contentTV.setText(bean.msgContent);

    }

}
