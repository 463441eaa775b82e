/*
 * Lists points records with a remark and date, plus a signed change worked out from two string
 * fields and colored by its sign.
 */
package com.dalsadex.okwin.ui.personalcenter.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.IntegralBean;

public class IntegralAdapter extends BaseAdapter<IntegralBean.AaDataBean> {
    private Context mContext;

    public IntegralAdapter(Context mContext, int layoutId) {
        super(layoutId);
        this.mContext = mContext;
    }

    @Override
    protected void logicHandle(BaseHolder holder, int position) {
        IntegralBean.AaDataBean bean = mDatas.get(position);
        TextView reason = (TextView) holder.getView(R.id.adapter_integral_reason);
        TextView time = (TextView) holder.getView(R.id.adapter_integral_time);
        TextView number = (TextView) holder.getView(R.id.adapter_integral_number);
        reason.setText(bean.remark);
        time.setText(bean.createDate);
        // The change is pointsCount minus pointsBalance, both parsed as ints; null or non-numeric
        // text throws NumberFormatException. Example: "120" and "100" give "+20" in
        // color_FFF23030, while "80" and "100" give "-20" in color_FF323232. Equal values give "0"
        // in the second color.
        int c = Integer.valueOf(bean.pointsCount)-Integer.valueOf(bean.pointsBalance);
        if (c>0){
            number.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFF23030));
            number.setText("+"+c);
        }else{
            number.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF323232));
            number.setText(c+"");
        }
    }
}
