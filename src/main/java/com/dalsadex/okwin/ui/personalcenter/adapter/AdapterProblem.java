/*
 * Lists ProblemBean titles as tappable text rows and forwards the tapped bean with its position to
 * the listener supplied at construction.
 */
package com.dalsadex.okwin.ui.personalcenter.adapter;

import android.view.View;
import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.base.ProblemBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;

public class AdapterProblem extends BaseAdapter<ProblemBean> {
    private AdapterItemClickListener<ProblemBean> itemClickListener;

    public AdapterProblem( int layoutId,AdapterItemClickListener<ProblemBean> itemClickListener) {
        super(layoutId);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void logicHandle(BaseHolder holder, int position) {
        TextView content = (TextView) holder.getView(R.id.adapter_problem_content);
        // Setting the listener on every bind replaces the one left from a recycled holder's
        // previous position.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.itemClickListener(mDatas.get(position),position);
            }
        });
        content.setText(mDatas.get(position).title);
    }
}
