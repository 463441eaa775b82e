/*
 * Shows the deliverables of one order in a list and routes row clicks to either an inspection
 * screen or a receipt-message screen. initData works out the order id and unit code from whichever
 * order bean arrived in the intent. onResume then fetches the deliverable list for that id through
 * the view model and replaces the adapter's contents. Each row offers two click actions, delivered
 * through the adapter's two-listener callback.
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
import com.dalsadex.okwin.bean.DeliverMessageBean;
import com.dalsadex.okwin.bean.OrderDetailBean;
import com.dalsadex.okwin.bean.OrderListBean;
import com.dalsadex.okwin.callback.AdapterItemDoubleClickListener;
import com.dalsadex.okwin.constract.MessageType;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.DeliverMessageAdapter;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.UiniCodeUtil;

import java.util.List;

/**
 *
 *交付物
 */
public class DeliverMessageActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener, AdapterItemDoubleClickListener<DeliverMessageBean> {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.deliver_rv)
    RecyclerView mDeliverRV;
    private DeliverMessageAdapter mAdapter;
    /**
     * Fallback order id; initData resets it to this same value and keeps it only when the intent
     * carries neither bean.
     */
    String orderId="1334327278901751810";
    String uiniCode="";
    private OrderListBean orderBean;
    private OrderDetailBean detailBean;

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_deliver_message;
    }

    @Override
    protected void initData() {
        // Either extra may be absent; the casts pass null through, and the null checks below
        // decide which bean supplies the id.
        orderBean = (OrderListBean) getIntent().getSerializableExtra("bean");
        detailBean = (OrderDetailBean) getIntent().getSerializableExtra("detailBean");
        titleReturn.setOnClickListener(this);
        titleText.setText(R.string.deliver_title_text);
        mAdapter =new DeliverMessageAdapter(this,R.layout.adapter_deliver_message,this);
        mDeliverRV.setAdapter(mAdapter);
        mDeliverRV.setLayoutManager(new LinearLayoutManager(this));
        orderId = "1334327278901751810";
        if(orderBean!=null){
            orderId = orderBean.id;
            uiniCode = UiniCodeUtil.getUini(orderBean.unitCode);
        }
        // Checked after orderBean, so when both extras are present detailBean's id and unit code
        // win.
        if(detailBean!=null){
            orderId = detailBean.getId();
            uiniCode = UiniCodeUtil.getUini(detailBean.getUnitCode());
        }
        // The adapter gets the unit code once here; with no bean it stays the empty string.
        mAdapter.setUiniCode(uiniCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a screen opened below reloads the list for the
        // current orderId.
        mViewModel.getDeliverMessage(orderId).observe(this, new Observer<BaseResult<List<DeliverMessageBean>>>() {
            @Override
            public void onChanged(BaseResult<List<DeliverMessageBean>> deliverMessageBeanBaseResult) {
                // Clearing first makes each response replace the shown rows instead of appending
                // to them.
                mAdapter.clearDatas();
                mAdapter.addDatas(deliverMessageBeanBaseResult.aaData);
            }
        });
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.title_return){
            finish();
        }
    }

    /**
     * 跳转审验
     */
    @Override
    public void oneClickListener(DeliverMessageBean item, int position) {
        // Passes the clicked deliverable plus whichever order beans this screen received, under
        // the same extra keys, so InspectionActivity gets the same order context.
        Intent intent = new Intent(DeliverMessageActivity.this,InspectionActivity.class);
        intent.putExtra("bean",item);
        if(orderBean!=null){
            intent.putExtra("orderBean",orderBean);
        }
        if(detailBean!=null){
            intent.putExtra("detailBean",detailBean);
        }
        startActivity(intent);
    }

    /**
     * 跳转回执
     */
    @Override
    public void twoClickListener(DeliverMessageBean item, int position) {
        // Ignores the clicked item and position: the receipt screen gets only the order id and the
        // deliver message type.
        Intent intent = new Intent(DeliverMessageActivity.this,ReceiveMessageActivity.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("type", MessageType.DELIVER_TYPE);
        startActivity(intent);
    }

}
