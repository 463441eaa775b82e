/*
 * Shows how far an order has progressed. The percentage passed in the intent sets a ProgressView
 * fraction and a text label. The order's progress entries are fetched through the view model and
 * handed to a list adapter.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.ProgressBean;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.OrderProgressAdapter;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.view.ProgressView;

import java.util.List;

public class OrderProgressActivity extends BaseVmActivity<OrderManagerViewModel> {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.order_progress_rv)
    RecyclerView mRV;
    @BindView(R.id.progress_view)
    ProgressView progressView;
    @BindView(R.id.progress_text)
    TextView progressText;
    private OrderProgressAdapter mAdapter;
    private String orderId;
    /**
     * The "progress" extra, kept as text and reused unchanged in the percentage label.
     */
    private String progress;

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_order_progress;
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        progress = getIntent().getStringExtra("progress");
        titleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText.setText(getResources().getString(R.string.order_progress_title));
        // The "progress" extra must be numeric text, because Float.valueOf throws on null or
        // non-numeric input. For example, "45" gives an index of 0.45 for the view and the label
        // "45%".
        float index=Float.valueOf(progress)/100;
        progressView.setIndex(index);
        progressText.setText(progress+"%");
        mAdapter = new OrderProgressAdapter(R.layout.adapter_order_progress, this);
        mRV.setAdapter(mAdapter);
        mRV.setLayoutManager(new LinearLayoutManager(this));
        // Each result's aaData is passed straight to addDatas, without checking its state.
        mViewModel.getProgressList(orderId).observe(this, new Observer<BaseResultList<List<ProgressBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<ProgressBean>> listBaseResultList) {
                mAdapter.addDatas(listBaseResultList.aaData);
            }
        });
    }
}
