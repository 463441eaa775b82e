/*
 * Renders complaint records: target name, date, content and order name, plus type and status
 * labels. Those labels are resolved by key from app-wide lookup lists held by MyApplication. The
 * status also decides whether the red marker shows and which color the status text gets. Taps on
 * the row container go to the listener with the bean and its position.
 */
package com.dalsadex.okwin.ui.personalcenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalsadex.okwin.MyApplication;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.ComplaintListBean;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;

import java.util.List;

public class ComPlaintAdapter extends BaseAdapter<ComplaintListBean> {
    private AdapterItemClickListener<ComplaintListBean> itemClickListener;

    private Context mContext;


    public ComPlaintAdapter(Context mContext, int layoutId, AdapterItemClickListener<ComplaintListBean> itemClickListener) {
        super(layoutId);
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;

    }

    @Override
    protected void logicHandle(BaseHolder holder, final int position) {

        TextView name = (TextView) holder.getView(R.id.adapter_complaint_name);
        TextView type = (TextView) holder.getView(R.id.adapter_complaint_type);
        TextView project_name = (TextView) holder.getView(R.id.adapter_complaint_project_name);
        TextView time = (TextView) holder.getView(R.id.adapter_complaint_time);
        TextView content = (TextView) holder.getView(R.id.adapter_complaint_content);
        TextView statu = (TextView) holder.getView(R.id.adapter_complaint_statu);
        TextView red = (TextView) holder.getView(R.id.adapter_complaint_red);
        final RelativeLayout container = (RelativeLayout) holder.getView(R.id.adapter_complaint_container);
        final ComplaintListBean bean = mDatas.get(position);

        // The bean and position are captured as finals at bind time, so a tap reports the record
        // this row was last bound to.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemClickListener(bean, position);
            }
        });

        // The type label comes from the app-wide lookup. If several keys match, the last one wins.
        // If none match, the TextView is left empty.
        type.setText("");
        List<OneColumnBean> complaints = MyApplication.getComplaintType();
        for (OneColumnBean bean1 : complaints) {
            if (bean1.dataKey.equals(bean.getType())){
                type.setText(bean1.dataValue);
            }
        }
        // Status "2" hides the red marker; every other value, including keys not in the lookup,
        // shows it. getStatus() must be non-null because equals is called on it.
        if (bean.getStatus().equals("2")){
            red.setVisibility(View.GONE);
        }else {
            red.setVisibility(View.VISIBLE);
        }
        name.setText(bean.getTargetName());
        time.setText(bean.getCreateDate());
        content.setText(bean.getContent());
        // A null order name leaves the project text empty.
        if (bean.getOrderName()!= null){
            project_name.setText(bean.getOrderName());
        }else {
            project_name.setText("");
        }

        // The status text and color are written only when a key matches; with no match the
        // TextView keeps whatever it already held. A matched key "1" gets color_FFEF4F4F, and any
        // other matched key gets color_FF999999.
        List<OneColumnBean> status = MyApplication.getComplaintStatu();
        for (OneColumnBean bean1 : status) {
            if (bean1.dataKey.equals(bean.getStatus())){
                statu.setText(bean1.dataValue);
                if (bean1.dataKey.equals("1")){
                    statu.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFEF4F4F));
                }else {
                    statu.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF999999));
                }
            }
        }
    }
}
