/*
 * Binds one detail line of a progress entry: a name, today's planned value and today's real value.
 */
package com.dalsadex.okwin.ui.personalcenter.order.adapter;

import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.ProgressBean;

public class ProgressItemAdapter extends BaseAdapter<ProgressBean.DetailVOListBean>{


    public ProgressItemAdapter(int layoutId) {
        super(layoutId);

    }

    @Override
    protected void logicHandle(BaseHolder holder, int position) {
        ProgressBean.DetailVOListBean bean=mDatas.get(position);
        final TextView gy=(TextView)holder.getView(R.id.progress_gy);
        TextView jh=(TextView)holder.getView(R.id.progress_today_jh);
        TextView sh=(TextView)holder.getView(R.id.progress_today_sh);
        gy.setText(bean.getName());
        // Type "0" shows the plan and real values as given. Any other type appends a percent sign,
        // so a plan of "80" with type "1" shows "80%".
        if(bean.getType().equals("0")){
            jh.setText(bean.getTodayPlan());
            sh.setText(bean.getTodayReal());
        }else{
            jh.setText(bean.getTodayPlan()+"%");
            sh.setText(bean.getTodayReal()+"%");
        }
    }
}
