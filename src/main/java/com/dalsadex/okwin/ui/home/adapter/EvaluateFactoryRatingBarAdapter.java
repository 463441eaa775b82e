/*
 * Lists OneColumnBean rating categories, with each row showing the category's dataValue next to a
 * MyRatingBar. Every rating change is forwarded to an AdapterFactoryRatingListener with the
 * category, the new mark and the row position, so the listener, not the adapter, keeps the scores.
 */
package com.dalsadex.okwin.ui.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.callback.AdapterFactoryRatingListener;
import com.dalsadex.okwin.view.MyRatingBar;

public class EvaluateFactoryRatingBarAdapter extends BaseAdapter<OneColumnBean> {
    private AdapterFactoryRatingListener listener;
    private Context mContext;

    public EvaluateFactoryRatingBarAdapter(Context mContext, int cLayoutId, AdapterFactoryRatingListener listener) {
        super(cLayoutId);
        this.listener = listener;
        this.mContext = mContext;
    }

    @Override
    protected void logicHandle(final BaseHolder holder, final int position) {
        TextView name = (TextView) holder.getView(R.id.adapter_rating_type_name);
        MyRatingBar bar = (MyRatingBar) holder.getView(R.id.evaluate_rating_person_service);
        TextView branche = (TextView) holder.getView(R.id.evaluate_person_branche);
        name.setText(mDatas.get(position).dataValue);
        // The rating listener is set on each bind and captures that bind's position; the category
        // itself is read from mDatas when the mark changes.
        bar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float mark) {
                // The mark is passed on as the float the bar reports, with no rounding or range
                // check here.
                listener.factoryRatingClick(mDatas.get(position), mark, position);
            }
        });
    }
}
