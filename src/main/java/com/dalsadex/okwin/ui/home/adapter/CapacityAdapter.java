package com.dalsadex.okwin.ui.home.adapter;

import android.widget.TextView;

import com.dalsadex.okwin.MyApplication;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.FactoryDetialBean;
import com.dalsadex.okwin.bean.OneColumnBean;

public class CapacityAdapter extends BaseAdapter<FactoryDetialBean.DetailsBean> {
    public CapacityAdapter(int mLayoutId) {
        super(mLayoutId);
    }

    @Override
    protected void logicHandle(final BaseHolder holder, final int position) {
        TextView name = (TextView) holder.getView(R.id.adapter_capacity_name);
        TextView number = (TextView) holder.getView(R.id.adapter_capacity_number);
        name.setText(mDatas.get(position).name);
        // Finds the unit whose dataKey equals the item's unitCode; with no match the text stays
        // empty, and with several the last one wins.
        number.setText("");
        for (OneColumnBean bean : MyApplication.getUnitColumn()) {
            if (bean.dataKey.equals(mDatas.get(position).unitCode)) {
                // Quantity 500, unit label "pcs" and cycle "day" give "500pcs/day".
                number.setText(mDatas.get(position).quantity + bean.dataValue + "/" + mDatas.get(position).cycle);
            }
        }
    }
}
