/*
 * Screen for recording a payment against an order: it shows the order's module name, project name
 * and code, collects an amount and optional attached files, and submits them through the view
 * model. Order data arrives as a serializable extra under "bean" or "detailBean"; when both are
 * present the detail bean's values win because they are applied second. Attachments go from a
 * storage-permission request to the system picker, then onActivityResult uploads the chosen file
 * and, on success, appends it both to the on-screen adapter and to the files list that upData
 * sends. Those two lists are kept index-aligned so a delete by position removes the same entry
 * from each.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.FileTypeBean;
import com.dalsadex.okwin.bean.OrderDetailBean;
import com.dalsadex.okwin.bean.OrderListBean;
import com.dalsadex.okwin.bean.PaymentBody;
import com.dalsadex.okwin.bean.UpFileBean;
import com.dalsadex.okwin.callback.DialogDoubleListener;
import com.dalsadex.okwin.callback.DialogUpVoucherListener;
import com.dalsadex.okwin.callback.FileAdapterItemLisener;
import com.dalsadex.okwin.constract.MessageType;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.PlaceOrderFileAdapter;
import com.dalsadex.okwin.utils.FileUtil;
import com.dalsadex.okwin.utils.LinearDecoration;
import com.dalsadex.okwin.utils.MoneyFormat;
import com.dalsadex.okwin.utils.MoudleUtil;
import com.dalsadex.okwin.utils.PahtUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Typed with OrderManagerViewModel, so mViewModel used below is that view model; this one
 * OnClickListener handles the return, submit and add-file views.
 */
public class PaymentActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.payment_moudle_text)
    TextView moudleName;
    @BindView(R.id.payment_project_name)
    TextView projectName;
    @BindView(R.id.payment_order_code)
    TextView orderCode;
    @BindView(R.id.payment_file_rv)
    RecyclerView paymentFileRV;
    @BindView(R.id.payment_file_add)
    ImageView paymentAdd;
    /**
     * Amount input; its watcher strips spaces and mirrors the formatted amount into moneyBig.
     */
    @BindView(R.id.payment_money)
    EditText paymentMoney;
    @BindView(R.id.payment_bt)
    TextView paymentBt;
    @BindView(R.id.money_big_text)
    TextView moneyBig;

    private DialogManager dialogManager;
    private PlaceOrderFileAdapter fileAdapter;
    private MoneyFormat moneyFormat;
    /**
     * Both beans are read once in initData and reused by upData to pick the order id.
     */
    private OrderListBean orderListBean;
    private OrderDetailBean orderDetailBean;

    /**
     * Uploaded attachments sent as detailAddParamList; the body receives this same list object,
     * and each entry's index matches the adapter row for the same file.
     */
    private List<PaymentBody.DetailAddParamList> files = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Sets the status bar color as a side effect of supplying the layout id.
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_payment;
    }

    @Override
    protected void initData() {

        orderListBean = (OrderListBean) getIntent().getSerializableExtra("bean");
        orderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra("detailBean");

        dialogManager = new DialogManager(this);
        moneyFormat = new MoneyFormat();
        titleReturn.setOnClickListener(this);
        titleText.setText(R.string.payment_title);

        // Fills the header from the list bean first; the detail bean block below overwrites all
        // three texts when it is also present.
        if (orderListBean != null) {
            moudleName.setText(MoudleUtil.getMoudleName(orderListBean.businessScope));
            projectName.setText(orderListBean.name);
            orderCode.setText(orderListBean.code);
        }

        if (orderDetailBean != null) {
            moudleName.setText(MoudleUtil.getMoudleName(orderDetailBean.getBusinessScope()));
            projectName.setText(orderDetailBean.getName());
            orderCode.setText(orderDetailBean.getCode());
        }

        paymentAdd.setOnClickListener(this);
        paymentBt.setOnClickListener(this);

        // Delete asks for confirmation before removing anything; addFile does nothing, because
        // adding is started from the paymentAdd button in onClick.
        fileAdapter = new PlaceOrderFileAdapter(new FileAdapterItemLisener<FileTypeBean>() {
            @Override
            public void delFile(FileTypeBean t, int position) {
                dialogManager.showRemoveDialog(new DialogDoubleListener<String>() {
                    @Override
                    public void clickListener(String content) {
                        // Removes the same position from adapter and files so the two stay
                        // aligned; deleting row 1 of three leaves the old rows 0 and 2 at
                        // positions 0 and 1 in both.
                        fileAdapter.remove(position);
                        files.remove(position);
                        dialogManager.getRemoveFileDialog().dismiss();
                    }

                    @Override
                    public void close() {

                    }
                });
            }

            @Override
            public void addFile() {

            }
        }, this);
        paymentFileRV.setAdapter(fileAdapter);
        paymentFileRV.setLayoutManager(new LinearLayoutManager(this));
        paymentFileRV.addItemDecoration(new LinearDecoration(this, R.drawable.linear_decoration_shape));

        paymentMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {

                // strip any spaces from the entered amount
                if (charSequence.toString().contains(" ")) {
                    // Splitting on a space and joining the pieces removes every space: "1 2 3"
                    // gives ["1","2","3"] and becomes "123"; split drops trailing empty pieces, so
                    // "12 " becomes "12".
                    String[] str = charSequence.toString().split(" ");

                    StringBuffer stringBuffer = new StringBuffer();
                    for (int n = 0; n < str.length; n++) {

                        stringBuffer.append(str[n]);
                    }
                    // setText fires this watcher again with the space-free text, where the
                    // contains check fails, so the rewrite happens once; the cursor is then put
                    // back at start, where the edit began.
                    paymentMoney.setText(stringBuffer.toString());
                    paymentMoney.setSelection(start);
                }

                // Non-empty text is passed through roundString, splitNum and cleanZero in that
                // order and the result shown in moneyBig; empty input hides moneyBig.
                if (charSequence.length() > 0) {
                    moneyBig.setVisibility(View.VISIBLE);
                    moneyBig.setText(moneyFormat.cleanZero(moneyFormat.splitNum(moneyFormat.roundString(charSequence.toString()))));
                } else {
                    moneyBig.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("TAG", "----------->");
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.payment_bt:
                upData();
                break;
            case R.id.payment_file_add:
                // The photo, video and file choices all open the same generic picker and then
                // close the dialog; choseType does nothing.
                dialogManager.showPaymentDialog(new DialogUpVoucherListener() {
                    @Override
                    public void cancel() {
                        dialogManager.getPaymentDialog().dismiss();
                    }

                    @Override
                    public void choseType() {

                    }

                    @Override
                    public void intentPhoto() {
                        intentFileManager();
                        dialogManager.getPaymentDialog().dismiss();
                    }

                    @Override
                    public void intentVideo() {
                        intentFileManager();
                        dialogManager.getPaymentDialog().dismiss();
                    }

                    @Override
                    public void intentFile() {
                        intentFileManager();
                        dialogManager.getPaymentDialog().dismiss();
                    }
                });
                break;
        }
    }

    //上传数据
    private void upData() {

        // Only emptiness is checked here; the text goes into the body as typed.
        String money = paymentMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            // Returns before the loading dialog is shown, so there is nothing to dismiss on this
            // path.
            ToastUtil.showShort("请输入金额");
            return;
        }

        dialogManager.showLoadingDialog();
        PaymentBody body = new PaymentBody();

        // orderId stays empty when neither extra was supplied; with both present, the detail
        // bean's id is the one used.
        String orderId = "";
        if (orderListBean != null) {
            orderId = orderListBean.id;
        }

        if (orderDetailBean != null) {
            orderId = orderDetailBean.getId();
        }

        body.orderId = orderId;
        body.amount = money;
        // Every payment from this screen is sent with the fixed type value "10".
        body.type = "10";
        // Passes the live files list, so the body carries whatever attachments have been uploaded
        // and not deleted at this moment.
        body.detailAddParamList = files;

        // Effectively final copy so the anonymous observer can capture it.
        String finalOrderId = orderId;
        mViewModel.payment(body).observe(this, new Observer<BaseResult<String>>() {
            @Override
            public void onChanged(BaseResult<String> baseResult) {
                // The loading dialog closes before the result is checked, so it goes away on
                // success and failure alike; state 0 counts as success and opens
                // ReceiveMessageActivity with the order id and payment type.
                dialogManager.getLoadingDialog().dismiss();
                if (baseResult.state == 0) {
                    Intent intent = new Intent(PaymentActivity.this, ReceiveMessageActivity.class);
                    intent.putExtra("orderId", finalOrderId);
                    intent.putExtra("type", MessageType.PAYMENT_TYPE);
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(baseResult.msg);
                }
            }
        });
    }

    public void intentFileManager() {
        // Requests both storage permissions together; the picker opens only when isAll reports
        // every one granted, a partial grant shows a toast, and noPermission does nothing.
        XXPermissions.with(this).permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                if (isAll) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, 1);
                } else {
                    ToastUtil.showShort("请打开权限");
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts on any RESULT_OK result; the returned Uri is turned into a file path by PahtUtil
        // and wrapped in a File.
        if (resultCode == Activity.RESULT_OK) {
            String path = PahtUtil.uriToString(this, data.getData());
            File file = new File(path);

            // The row shown in the list stores the full path in type and the file name in name; it
            // is added only after the upload succeeds.
            FileTypeBean bean = new FileTypeBean();
            bean.type = path;
            bean.name = file.getName();

            dialogManager.showLoadingDialog();
            // Uploads under the file's name with the extension FileUtil takes from the path; the
            // size and URL returned by the server, not local values, go into the payment entry.
            mViewModel.upFile(file.getName(), "test", FileUtil.getExtention(path), file, "").observe(this, new Observer<BaseResult<UpFileBean>>() {
                @Override
                public void onChanged(BaseResult<UpFileBean> baseResult) {

                    if (baseResult.state == 0) {

                        // Adapter and files get the new entry together, which keeps their indexes
                        // aligned for delete by position.
                        fileAdapter.add(bean);

                        PaymentBody.DetailAddParamList detailAddParamList = new PaymentBody.DetailAddParamList();
                        detailAddParamList.fileName = file.getName();
                        detailAddParamList.fileSize = baseResult.aaData.fileSize;
                        detailAddParamList.fileUrl = baseResult.aaData.url;

                        files.add(detailAddParamList);
                    } else {
                        ToastUtil.showShort(baseResult.msg);
                    }

                    // Dismissed after either branch, so a failed upload also closes the loading
                    // dialog.
                    dialogManager.getLoadingDialog().dismiss();
                }
            });
        }
    }
}
