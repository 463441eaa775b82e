/*
 * Shows each appraisal dimension as its name followed by its score and a percent figure.
 */
package com.dalsadex.okwin.ui.personalcenter.order.adapter;

import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.OrderDetailBean;

import java.text.NumberFormat;

public class LabelAdapter extends BaseAdapter<OrderDetailBean.AppraiseBean.DetailsBean> {


    public LabelAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void logicHandle(BaseHolder holder, int position) {
        TextView text = (TextView) holder.getView(R.id.adapter_label_text);
        // The score string is followed by a literal "0%", so a score of "8" shows as "Name 80%"; a
        // score that is not a number fails inside getString.
        text.setText(mDatas.get(position).dimensionName + " " + getString(mDatas.get(position).score) +"0%");

    }


    // Parses the score as a number (throws if it isn't one) and returns it unchanged
    public String getString(String d){

        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.format(Double.valueOf(d));
        return d;
    }

}
