/*
 * Renders each evaluation with the customer's round picture and name, the description, the
 * creation date, and a nested three-column grid of the evaluation's percents entries. The nested
 * grid gets a fresh AdapterEvaluatePart on every bind, so a recycled row never shows the previous
 * evaluation's entries. customer must be non-null for the picture and name to bind.
 */
package com.dalsadex.okwin.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.PersonnelEvaluateBean;
import com.dalsadex.okwin.glide.GlideFactory;

public class PersonnelEvaluateAdapter extends BaseAdapter<PersonnelEvaluateBean> {

    private Context mContext;

    public PersonnelEvaluateAdapter(int layoutId, Context context) {
        super(layoutId);
        mContext = context;
    }


    @Override
    protected void logicHandle(BaseHolder holder, int position) {

        ImageView headView = (ImageView) holder.getView(R.id.adapter_personnel_evaluate_head);
        TextView nameView = (TextView) holder.getView(R.id.adapter_personnel_evaluate_name);
        TextView describeView = (TextView) holder.getView(R.id.adapter_personnel_evaluate_describe);
        TextView timeView = (TextView) holder.getView(R.id.adapter_personnel_evaluate_time);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.adapter_personnel_evaluate_rv);

        // A new adapter and layout manager on each bind replace whatever the recycled row held;
        // the inner list is filled through addDatas.
        AdapterEvaluatePart adapterEvaluateLabel = new AdapterEvaluatePart(R.layout.adapter_evaluate_percent);
        recyclerView.setAdapter(adapterEvaluateLabel);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        adapterEvaluateLabel.addDatas(mDatas.get(position).percents);

        GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(mContext,mDatas.get(position).customer.headPortrait,headView);
        nameView.setText(mDatas.get(position).customer.name);
        describeView.setText(mDatas.get(position).description);
        timeView.setText(mDatas.get(position).createDate);

    }


}
