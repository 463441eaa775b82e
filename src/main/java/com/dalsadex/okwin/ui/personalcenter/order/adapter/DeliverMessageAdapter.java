/*
 * Binds each delivery record to a row showing its ordinal, its quantity followed by the unit text,
 * its creation date and an inspection status. The ordinal counts down from the list size, so the
 * first row carries the highest number and is the only one flagged as top. The status decides
 * which action is visible: pending records show btn, which calls the listener's first callback,
 * and inspected records show deliverText, which calls its second. setUiniCode supplies the text
 * placed after each quantity, and it affects only rows bound after the call.
 */
package com.dalsadex.okwin.ui.personalcenter.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.DeliverMessageBean;
import com.dalsadex.okwin.callback.AdapterItemDoubleClickListener;
import com.dalsadex.okwin.view.DeliverMessageView;

public class DeliverMessageAdapter extends BaseAdapter<DeliverMessageBean> {
    private Context mContext;
    private AdapterItemDoubleClickListener<DeliverMessageBean> itemDoubleClickListener;
    private String uini = "";
    public DeliverMessageAdapter(Context context, int layoutId,AdapterItemDoubleClickListener<DeliverMessageBean> itemDoubleClickListener) {
        super(layoutId);
        mContext = context;
        this.itemDoubleClickListener = itemDoubleClickListener;
    }

    @Override
    protected void logicHandle(BaseHolder holder, int position) {
        DeliverMessageView deliverMessageView = (DeliverMessageView) holder.getView(R.id.adapter_deliver_message_view);
        TextView btn = (TextView) holder.getView(R.id.adapter_deliver_message_bt);
        TextView deliverText = (TextView) holder.getView(R.id.adapter_deliver_message_see);
        TextView statuTv = (TextView)  holder.getView(R.id.adapter_deliver_message_statu);
        // The ordinal is size minus position: with three records, position 0 reads 第3次 and
        // position 2 reads 第1次.
        deliverMessageView.setContentText("第" + (mDatas.size()-position) + "次交付["+mDatas.get(position).quantity + uini +"]", mDatas.get(position).createDate);

        // Each bind sets the top flag either way, because a recycled view may still carry the
        // other value.
        if (position == 0){
            deliverMessageView.setTop(true);
        } else {
            deliverMessageView.setTop(false);
        }

//        0-待检验，1-合格，2-不合格
        if (mDatas.get(position).status.equals("0")){
            // Status 0 (pending) shows the button and hides deliverText; statuses 1 and 2 reverse
            // this and differ only in their label string and colour resource.
            btn.setVisibility(View.VISIBLE);
            deliverText.setVisibility(View.GONE);
            statuTv.setText(R.string.order_detail_wait_inspect);
            statuTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF666666));
        } else if (mDatas.get(position).status.equals("1")){
            btn.setVisibility(View.GONE);
            deliverText.setVisibility(View.VISIBLE);
            statuTv.setText(R.string.deliver_yes);
            statuTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF666666));
        } else if (mDatas.get(position).status.equals("2")){
            btn.setVisibility(View.GONE);
            deliverText.setVisibility(View.VISIBLE);
            statuTv.setText(R.string.deliver_no);
            statuTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFEF4F4F));
        }

        // Both listeners are reattached on every bind and read the record at the position captured
        // in that bind.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemDoubleClickListener.oneClickListener(mDatas.get(position),position);

            }
        });

        deliverText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemDoubleClickListener.twoClickListener(mDatas.get(position),position);
            }
        });


    }



    public void setUiniCode(String ui){
        this.uini = ui;
    }

}
