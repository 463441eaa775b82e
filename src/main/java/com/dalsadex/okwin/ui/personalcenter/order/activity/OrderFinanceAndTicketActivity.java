/*
 * Lets the user submit a payment or ticket record for one order. It loads the order's details into
 * header texts, lets the user attach files and type an amount, then sends everything in one
 * request. Each attachment goes from the file picker to onActivityResult, which uploads it through
 * the view model. On success the server record is appended to files and a display entry to
 * fileAdapter, so both lists share the same index for each attachment. upData packs the amount,
 * remarks and those uploaded records into a SendFileBody and closes the screen once the server
 * accepts it.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.dalsadex.okwin.bean.SendFileBody;
import com.dalsadex.okwin.bean.UpFileBean;
import com.dalsadex.okwin.callback.DialogDoubleListener;
import com.dalsadex.okwin.callback.DialogUpVoucherListener;
import com.dalsadex.okwin.callback.FileAdapterItemLisener;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.PlaceOrderFileAdapter;
import com.dalsadex.okwin.utils.LinearDecoration;
import com.dalsadex.okwin.utils.MoneyFormat;
import com.dalsadex.okwin.utils.MoudleUtil;
import com.dalsadex.okwin.utils.PahtUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles back, add-file and submit clicks itself through onClick. The order detail, upload and
 * submit calls all return LiveData, observed with this activity as owner.
 */
public class OrderFinanceAndTicketActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener {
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
    @BindView(R.id.payment_bt)
    TextView paymentBt;
    @BindView(R.id.payment_file_add)
    ImageView paymentAdd;
    @BindView(R.id.payment_money)
    EditText moneyEt;
    @BindView(R.id.money_big_text)
    TextView moneyBig;
    @BindView(R.id.finance_money_type)
    TextView moneyType;
    @BindView(R.id.message_add_file_remarks)
    TextView remarks;
    private MoneyFormat moneyFormat;
    /**
     * Comes from the intent's "type" extra. "9" selects the ticket title and any other value the
     * payment title. The value is posted unchanged as SendFileBody.type.
     */
    private String type;
    /**
     * Set only when the detail request returns state 0 with data. Here it is used just to fill the
     * three header texts.
     */
    private OrderDetailBean orderDetailBean;
    private String orderId;
    private PlaceOrderFileAdapter fileAdapter;
    private DialogManager dialogManager;
    /**
     * Server records of uploaded files, in the same order as the adapter rows. Only successful
     * uploads are added, so entry i here belongs to row i in fileAdapter, which delete relies on.
     */
    private List<UpFileBean> files=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this,R.color.color_fff);
        return R.layout.activity_order_finance_and_ticket;
    }

    @Override
    protected void initData() {
        // The intent must carry a "type" extra, because type.equals below throws when it is
        // absent.
        type=getIntent().getStringExtra("type");
        orderId=getIntent().getStringExtra("orderId");
        dialogManager=new DialogManager(this);
        moneyFormat=new MoneyFormat();
        titleReturn.setOnClickListener(this);
        if (type.equals("9")){
            titleText.setText(R.string.message_ticket);
        }else {
            titleText.setText(R.string.message_pay);
        }
        //从服务器获取数据
        mViewModel.getOrderDetail(orderId).observe(this, new Observer<BaseResult<OrderDetailBean>>() {
            @Override
            public void onChanged(BaseResult<OrderDetailBean> orderDetailBeanBaseResult) {
                // Success means state 0 and a non-null aaData. Any other result shows the server's
                // msg and leaves the headers empty.
                if (orderDetailBeanBaseResult.state==0&&orderDetailBeanBaseResult.aaData!=null){
                    orderDetailBean=orderDetailBeanBaseResult.aaData;
                    moudleName.setText(MoudleUtil.getMoudleName(orderDetailBean.getBusinessScope()));
                    projectName.setText(orderDetailBean.getName());
                    orderCode.setText(orderDetailBean.getCode());
                }else {
                    ToastUtil.showShort(orderDetailBeanBaseResult.msg);
                }
            }
        });
        paymentAdd.setOnClickListener(this);
        paymentBt.setOnClickListener(this);
        // Deleting a row first asks for confirmation. Only on confirm are the adapter row and the
        // files entry at the same position removed together, which keeps the two lists aligned.
        // addFile does nothing; files are added through the paymentAdd button instead.
        fileAdapter=new PlaceOrderFileAdapter(new FileAdapterItemLisener<FileTypeBean>() {
            @Override
            public void delFile(FileTypeBean location, int position) {
                dialogManager.showRemoveDialog(new DialogDoubleListener<String>() {
                    @Override
                    public void clickListener(String string) {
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
        LinearDecoration linearDecoration =new LinearDecoration(this,R.drawable.linear_decoration_shape);
        paymentFileRV.addItemDecoration(linearDecoration);
        // Reformats the amount on every keystroke. Non-empty text passes through roundString, then
        // splitNum, then cleanZero, and the result is shown in moneyBig. Clearing the field hides
        // moneyBig but leaves moneyType as it was.
        moneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()>0){
                    moneyBig.setVisibility(View.VISIBLE);
                    moneyType.setVisibility(View.VISIBLE);
                    moneyBig.setText(moneyFormat.cleanZero(moneyFormat.splitNum(moneyFormat.roundString(s.toString()))));
                }else {
                    moneyBig.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.payment_bt:
                upData();
                break;
            case R.id.payment_file_add:
                // Photo, video and file choices all open the same generic file picker and then
                // dismiss the dialog. cancel only dismisses it, and choseType does nothing.
                dialogManager.showPaymentDialog(new DialogUpVoucherListener() {
                    @Override
                    public void cancel() {
                        dialogManager.getPaymentDialog().dismiss();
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

                    @Override
                    public void choseType() {

                    }
                });
                break;
        }
    }

    /**
     * Requests read and write external storage. The picker opens only when both are granted ("all"
     * true): ACTION_GET_CONTENT for any MIME type, limited to openable content, with request code
     * 1. A partial grant shows a toast, and denial reaches noPermission, which does nothing.
     */
    public void intentFileManager(){
        XXPermissions.with(this).permission(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE ).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                if (all) {
                    Intent in2 = new Intent(Intent.ACTION_GET_CONTENT);
                    in2.setType("*/*");   //设置类型，我这里是任意类型，任意后缀的可以这样写。
                    in2.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(in2, 1);
                }else {
                    ToastUtil.showShort("请打开权限");
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean never) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every RESULT_OK is handled as a picked file, whatever the request code. The content Uri
        // is turned into a path string by PahtUtil, and that path feeds both the File and the
        // display entry.
        if(resultCode==RESULT_OK){
            File file=new File(PahtUtil.uriToString(this,data.getData()));
            FileTypeBean fileTypeBean=new FileTypeBean();
            fileTypeBean.type=PahtUtil.uriToString(this,data.getData());
            fileTypeBean.name=file.getName();
            // The loading dialog covers the upload and is dismissed when the result arrives,
            // whether it succeeded or failed.
            dialogManager.showLoadingDialog();
            mViewModel.upFile(file.getName(),"test","",file,"").observe(this, new Observer<BaseResult<UpFileBean>>() {
                @Override
                public void onChanged(BaseResult<UpFileBean> upFileBeanBaseResult) {
                    dialogManager.getLoadingDialog().dismiss();
                    // Only on success are the server record and the display entry appended, each
                    // at the end of its list, so their indices stay matched. On failure nothing is
                    // added and the server's message is shown.
                    if (upFileBeanBaseResult.state==0){
                        files.add(upFileBeanBaseResult.aaData);
                        fileAdapter.add(fileTypeBean);
                    }else {
                        ToastUtil.showShort(upFileBeanBaseResult.msg);
                    }
                }
            });
        }
    }

    /**
     * Checks run in order: an empty amount is reported first, then a missing upload, each with its
     * own toast. The request is built only after both pass. The amount sent is the raw text typed,
     * not the formatted moneyBig text. Remarks may be empty.
     */
    public void upData(){
        String money=moneyEt.getText().toString();
        if (TextUtils.isEmpty(money)){
            ToastUtil.showShort(getResources().getString(R.string.payment_money_hint));
        }else {
            if (files.size()<=0){
                ToastUtil.showShort(getResources().getString(R.string.order_detail_bottom_up_text));
            }else {
                dialogManager.showLoadingDialog();
                SendFileBody body=new SendFileBody();
                body.orderId=orderId;
                body.type=type;
                body.amount=money;
                body.description=remarks.getText().toString();
                // One detail entry per uploaded file, in upload order, carrying its url and
                // fileSize. For example, two uploads give two entries.
                for (UpFileBean upFileBean:files){
                    SendFileBody.DetailAddParamList detailAddParamList=new SendFileBody.DetailAddParamList();
                    detailAddParamList.fileUrl=upFileBean.url;
                    detailAddParamList.fileSize=upFileBean.fileSize;
                    body.detailAddParamList.add(detailAddParamList);
                }
                mViewModel.senFile(body).observe(this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> stringBaseResult) {
                        dialogManager.getLoadingDialog().dismiss();
                        // On success it posts the String "i" on the default EventBus, so any
                        // subscriber for String events is notified, then closes the screen. On
                        // failure the screen stays open with its inputs for another try.
                        if (stringBaseResult.state==0){
                            EventBus.getDefault().post("i");
                            finish();
                        }else {
                            ToastUtil.showShort(stringBaseResult.msg);
                        }
                    }
                });
            }
        }
    }
}
