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
import com.dalsadex.okwin.bean.ChargebackReasonBean;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.personalcenter.adapter.ReasonAdapter;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.utils.StatuBarUtil;

/**
 * 描    述：申请退单原因
 */
public class ApplayChargebackActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener {
    @BindView(R.id.reason_title_return)
    ImageView titleReturn;
    @BindView(R.id.reason_title_text)
    TextView titleText;
    @BindView(R.id.reason_refuse)
    TextView refuseBt;
    @BindView(R.id.reason_agree)
    TextView agreeBt;
    @BindView(R.id.reason_cancel)
    TextView cancelBt;
    @BindView(R.id.reason_content)
    TextView reasonContent;
    @BindView(R.id.reason_rv)
    RecyclerView mRv;

    private ReasonAdapter mAdapter;

    private DialogManager dialogManager;
    private String orderId;
    private String orderStatu;
    private String partnerName;
    private String providerName;
    private String customerName;

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_applay_chargeback;
    }

    @Override
    protected void initData() {
        dialogManager = new DialogManager(this);
        orderId = getIntent().getStringExtra("orderId");
        orderStatu = getIntent().getStringExtra("orderStatu");
        partnerName = getIntent().getStringExtra("partnerName");
        providerName = getIntent().getStringExtra("providerName");
        customerName = getIntent().getStringExtra("customerName");
        if (orderStatu != null) {
            if (orderStatu.equals("22")) {
                refuseBt.setVisibility(View.GONE);
                agreeBt.setVisibility(View.GONE);
            } else {
                refuseBt.setVisibility(View.VISIBLE);
                agreeBt.setVisibility(View.VISIBLE);
            }
        }


        titleReturn.setOnClickListener(this);
        titleText.setText(R.string.order_detail_bottom_apply_text);
        refuseBt.setOnClickListener(this);
        agreeBt.setOnClickListener(this);
        cancelBt.setOnClickListener(this);
        mAdapter = new ReasonAdapter(R.layout.adapter_chargeback_reason, this, partnerName, providerName, customerName);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(this));

        mViewModel.getChargebackReason(orderId).observe(this, (BaseResult<ChargebackReasonBean> chargebackReasonBeanBaseResult) -> {
            if (chargebackReasonBeanBaseResult.state == 0) {
                if (chargebackReasonBeanBaseResult.aaData != null) {
                    mAdapter.add(chargebackReasonBeanBaseResult.aaData);
                    reasonContent.setText(chargebackReasonBeanBaseResult.aaData.getRetreatReason());
                    if (chargebackReasonBeanBaseResult.aaData.isIsMy()) {
                        cancelBt.setVisibility(View.VISIBLE);
                        refuseBt.setVisibility(View.GONE);
                        agreeBt.setVisibility(View.GONE);
                    } else {
                        cancelBt.setVisibility(View.GONE);
                        refuseBt.setVisibility(View.VISIBLE);
                        agreeBt.setVisibility(View.VISIBLE);
                    }
                    if (chargebackReasonBeanBaseResult.aaData.getRetreatStatus().equals("3")){
                        cancelBt.setVisibility(View.GONE);
                        refuseBt.setVisibility(View.GONE);
                        agreeBt.setVisibility(View.GONE);
                    }
                    if (chargebackReasonBeanBaseResult.aaData.isIsProcessed()) {
                        agreeBt.setVisibility(View.GONE);
                        refuseBt.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reason_title_return:
                finish();
                break;
            case R.id.reason_refuse:
                dialogManager.showLoadingDialog();
                mViewModel.cancelYesOrNo(orderId, false).observe(this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> stringBaseResult) {
                        dialogManager.getLoadingDialog().dismiss();
                        finish();
                    }
                });
                break;
            case R.id.reason_agree:
                dialogManager.showLoadingDialog();
                mViewModel.cancelYesOrNo(orderId, true).observe(this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> stringBaseResult) {
                        dialogManager.getLoadingDialog().dismiss();
                        finish();
                    }
                });
                break;
            case R.id.reason_cancel:
                dialogManager.showLoadingDialog();
                mViewModel.cancelChargeback(orderId).observe(this, stringBaseResult -> {
                    dialogManager.getLoadingDialog().dismiss();
                    finish();
                });
                break;
        }
    }
}
