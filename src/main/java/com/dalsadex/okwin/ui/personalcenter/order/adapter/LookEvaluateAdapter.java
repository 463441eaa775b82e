/*
 * Shows each evaluation dimension for reading only, with its name, its score plus the score-unit
 * text, and a star rating at half the score.
 */
package com.dalsadex.okwin.ui.personalcenter.order.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.OrderListBean;
import com.dalsadex.okwin.view.MyRatingBar;

public class LookEvaluateAdapter extends BaseAdapter<OrderListBean.AppraiseVOBean.DetailsBean> {

    private Context mContext;


    public LookEvaluateAdapter(Context context, int layoutId) {
        super(layoutId);
        mContext = context;
    }

    @Override
    protected void logicHandle(BaseHolder holder, int position) {
        TextView ratingTypeName = (TextView) holder.getView(R.id.adapter_rating_type_name);
        MyRatingBar myRatingBar = (MyRatingBar) holder.getView(R.id.evaluate_rating_person_service);
        TextView textView = (TextView) holder.getView(R.id.evaluate_person_branche);
        ratingTypeName.setText(mDatas.get(position).dimensionName);
        textView.setText(mDatas.get(position).score + mContext.getResources().getString(R.string.evaluate_fen_text));
        // Clicks are turned off so the bar only displays the rating.
        myRatingBar.setClickable(false);
        // Stars are the score divided by 2, so "8" gives 4.0 stars and "7" gives 3.5;
        // Float.valueOf throws NumberFormatException if the score is not a number.
        myRatingBar.setStar(Float.valueOf(mDatas.get(position).score)/2);
    }
}
