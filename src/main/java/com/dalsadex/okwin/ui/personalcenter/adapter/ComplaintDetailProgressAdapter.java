/*
 * Lists a complaint's handling steps, showing each one's opinion text and creation date. After
 * layout, a thin line view in each row is stretched to the measured height of the row container,
 * so the progress line follows rows of different text lengths.
 */
package com.dalsadex.okwin.ui.personalcenter.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.ComplaintListBean;

public class ComplaintDetailProgressAdapter extends BaseAdapter<ComplaintListBean.DetailsBean> {
    private RecyclerView recyclerView;

    public ComplaintDetailProgressAdapter(int layoutId, RecyclerView recyclerView) {
        super(layoutId);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void logicHandle(BaseHolder holder, int position) {
        final RelativeLayout container = (RelativeLayout) holder.getView(R.id.adapter_complaint_container);
        TextView text = (TextView) holder.getView(R.id.adapter_complaint_progress_text);
        TextView time = (TextView) holder.getView(R.id.adapter_complaint_detail_time);
        View downView = holder.getView(R.id.adapter_offer_detail_bottom_line);
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int height = container.getHeight();
                // The cast requires the line view's parent to be a RelativeLayout; any other
                // parent type throws ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) downView.getLayoutParams();
                layoutParams.height = height;
                layoutParams.width = 1;
                downView.setLayoutParams(layoutParams);
            }
        });
        // The text is set before the layout pass that fires the callback, so the measured height
        // already includes the new text.
        text.setText(mDatas.get(position).getHandlingOpinions());
        time.setText(mDatas.get(position).getCreateDate());
    }

}
