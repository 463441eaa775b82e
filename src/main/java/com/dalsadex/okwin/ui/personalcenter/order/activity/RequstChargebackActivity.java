/*
 * Screen where the user types a reason and submits a chargeback request for one order, whose id
 * comes from the orderId intent extra. initData reads that id, creates the dialog helper and wires
 * the back and submit buttons. Submitting a non-empty reason shows a loading dialog, calls
 * OrderManagerViewModel.requestChargeback and, when a result arrives, closes the dialog and then
 * the screen.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;

/**
 * 申请退单
 */

public class RequstChargebackActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener {

    /**
     * Created in initData; onClick relies on it existing before the submit button can be tapped.
     */
    private DialogManager dialogManager;
    /**
     * Null when the starting intent has no orderId extra; it is passed to the view model as is.
     */
    private String orderId;

    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.request_chargeback_et)
    EditText reasonEt;
    @BindView(R.id.request_chargeback_bt)
    TextView sub;

    /**
     * Besides naming the layout, colors the status bar with color_fff as a side effect.
     */
    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(RequstChargebackActivity.this, R.color.color_fff);
        return R.layout.activity_request_chargeback;
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        dialogManager = new DialogManager(this);
        titleReturn.setOnClickListener(this);
        titleText.setText(R.string.order_detail_bottom_apply_text);
        sub.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.request_chargeback_bt:
                String reason = reasonEt.getText().toString();

                // Only an empty string is refused; a reason made only of spaces still goes
                // through.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.showShort("请输入原因");
                    return;
                }

                dialogManager.showLoadingDialog();
                // The observer is tied to this activity's lifecycle, so it stops receiving once
                // the activity is destroyed.
                mViewModel.requestChargeback(reason, orderId).observe(RequstChargebackActivity.this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> result) {

                        // Runs for any result: nothing in it is inspected, so a failed request
                        // also dismisses the dialog and closes the screen.
                        dialogManager.getLoadingDialog().dismiss();
                        finish();
                    }
                });

                break;
            default:
                break;
        }
    }
}
