/*
 * Lists the offers for one order and shows an empty state when none arrive. The order id and
 * creation time come from the launching intent. The creation time goes to the adapter, and the id
 * goes to the offer-list request. Tapping any offer opens ReceiveMessageActivity for the
 * offer-detail message type of this order. A failed request shows its message and the same empty
 * state as an empty list.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.OfferBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.constract.MessageType;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.OfferDetailAdapter;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;
import com.dalsadex.okwin.view.EasyStateView;

import java.util.List;

/**
 * 订单报价详情
 */
public class OfferDetailActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.offer_detail_rv)
    RecyclerView offerRV;
    @BindView(R.id.offer_detail_empty)
    EasyStateView mEmpty;
    private OfferDetailAdapter adapter;
    private String orderId;
    /**
     * Read from the "time" extra and passed to the adapter along with each offer.
     */
    private String createTime;
    @Override
    protected int getLayoutId() {
        // The status bar is set up here, as layout creation begins, before the content view is
        // built.
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_offer_detail;
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        createTime = getIntent().getStringExtra("time");
        titleReturn.setOnClickListener(this);
        titleText.setText(R.string.offer_detail_title);
        // Every item click starts the same screen with the order id; the tapped bean and its
        // position are not used.
        adapter = new OfferDetailAdapter(R.layout.adapter_offer_detail,createTime, new AdapterItemClickListener<OfferBean>() {
            @Override
            public void itemClickListener(OfferBean bean, int position) {
                Intent it= new Intent(OfferDetailActivity.this,ReceiveMessageActivity.class);
                it.putExtra("type",MessageType.OFFER_DETAI);
                it.putExtra("orderId",orderId);
                startActivity(it);
            }
        },this);
        offerRV.setAdapter(adapter);
        offerRV.setLayoutManager(new LinearLayoutManager(this));
        // The list is filled only after the response arrives; the same observer handles success,
        // an empty result and failure.
        mViewModel.getOfferList(orderId).observe(this, new Observer<BaseResult<List<OfferBean>>>() {
            @Override
            public void onChanged(BaseResult<List<OfferBean>> listBaseResult) {
                if(listBaseResult.state == 0){
                    // A null or empty list counts as no offers.
                    if(listBaseResult.aaData!=null &&listBaseResult.aaData.size()>0){
                        // Data state 0 is shown before the rows are replaced.
                        mEmpty.showViewState(0);
                        // Clearing first makes each delivered result replace the rows instead of
                        // adding to them.
                        adapter.clearDatas();
                        adapter.addDatas(listBaseResult.aaData);
                    }else {
                        // Empty results switch to state -4 and set the empty text.
                        mEmpty.showViewState(-4);
                        mEmpty.setEmptyText("","暂无报价信息");
                    }
                }else {
                    // On a failed request the server message is shown, then the same empty state
                    // as for no offers.
                    ToastUtil.showShort(listBaseResult.msg);
                    mEmpty.showViewState(-4);
                    mEmpty.setEmptyText("","暂无报价信息");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                finish();
                break;
        }
    }
}
