/*
 * Shows each PercentsBean of a PersonnelEvaluateBean as one text row that joins the dimension
 * name, the percent and a percent sign.
 */
package com.dalsadex.okwin.ui.home.adapter;

import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.PersonnelEvaluateBean;

public class AdapterEvaluatePart extends BaseAdapter<PersonnelEvaluateBean.PercentsBean> {
    public AdapterEvaluatePart(int mLayoutId) {
        super(mLayoutId);
    }

    @Override
    protected void logicHandle(BaseHolder holder, int position) {
        TextView text = (TextView) holder.getView(R.id.evaluate_percent);
        // No separator is added, so a dimensionName of "Service" with a percent of 80 reads
        // "Service80%".
        text.setText(mDatas.get(position).dimensionName + mDatas.get(position).percent + "%");
    }
}
