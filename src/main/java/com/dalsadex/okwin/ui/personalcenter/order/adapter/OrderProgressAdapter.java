/*
 * Draws an order's production progress as a timeline. Each ProgressBean becomes one row with a
 * dot, today's real progress as a percentage, a description, a creation date and a nested list of
 * detail rows drawn by ProgressItemAdapter. A vertical line beside each row is stretched to the
 * row's measured height once layout has run, which lets the lines of consecutive rows join into
 * one timeline.
 */
package com.dalsadex.okwin.ui.personalcenter.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.ProgressBean;

public class OrderProgressAdapter extends BaseAdapter<ProgressBean> {
    private Context mContext;

    public OrderProgressAdapter(int layoutId,Context mContext) {
        super(layoutId);
        this.mContext=mContext;

    }

    @Override
    protected void logicHandle(BaseHolder holder, int position) {
        ProgressBean bean=mDatas.get(position);
        final ImageView pointImg=(ImageView)holder.getView(R.id.adapter_order_progress_point);
        TextView todayCp=(TextView)holder.getView(R.id.progress_today_cp);
        TextView describe=(TextView)holder.getView(R.id.progress_describe);
        TextView time=(TextView)holder.getView(R.id.adapter_progress_time);
        RecyclerView rv=(RecyclerView)holder.getView(R.id.adapter_progress_rv);
        final View bottomLine=holder.getView(R.id.adapter_offer_detail_bottom_line);
        final RelativeLayout rl=(RelativeLayout)holder.getView(R.id.adapter_progress_rl);
        // The row's height is unknown until layout, so a one-shot global layout listener copies it
        // to the line. It removes itself first so it does not run on every later layout pass. The
        // line is kept 1 px wide.
        rl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height=rl.getHeight();
                RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)bottomLine.getLayoutParams();
                layoutParams.height=height;
                layoutParams.width=1;
                bottomLine.setLayoutParams(layoutParams);
            }
        });
        // A fresh child adapter is built on each bind and filled with this bean's detail list.
        ProgressItemAdapter adapter=new ProgressItemAdapter(R.layout.adapter_progress_item);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.addDatas(bean.getDetailVOList());
        // Only the first entry (position 0) gets the highlighted dot; every later entry uses the
        // plain one.
        if(position==0){
            pointImg.setImageResource(R.mipmap.pay_icon_choice);
        }else{
            pointImg.setImageResource(R.mipmap.point_b);
        }
        bottomLine.setMinimumHeight(getView().getHeight());
        // A percent sign is appended to the raw string, so "35" shows as "35%"; a null or empty
        // value shows "0%".
        if(bean.getTodayRealProgress()!=null&&!TextUtils.isEmpty(bean.getTodayRealProgress())){
            todayCp.setText(bean.getTodayRealProgress()+"%");
        }else{
            todayCp.setText("0%");
        }
        describe.setText(bean.getDescription());
        time.setText(bean.getCreateDate());
    }
}
