/*
 * Screen that confirms and submits an order. It fills the name, price, type and service-fee fields
 * from an order passed in the intent, then loads the order's offers, the file categories and an
 * agreement. It lets the user attach uploaded files and posts the order once the agreement box is
 * ticked. Either an OrderListBean ("bean") or an OrderDetailBean ("detailBean") arrives as an
 * extra; if both are present, the detail bean wins because it is applied second. The offers, file
 * types, chosen file type and uploaded-file list are shared between asynchronous LiveData
 * callbacks and click handlers, so attaching and submitting only act once those loads have filled
 * them. Attaching runs from the dialog to the permission request, then the system picker, then
 * onActivityResult and finally the upload.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.dalsadex.okwin.MyApplication;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.AgreementBean;
import com.dalsadex.okwin.bean.AgreementContentBean;
import com.dalsadex.okwin.bean.FileTypeBean;
import com.dalsadex.okwin.bean.OfferBean;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.bean.OrderDetailBean;
import com.dalsadex.okwin.bean.OrderListBean;
import com.dalsadex.okwin.bean.PlaceOrderBody;
import com.dalsadex.okwin.bean.UpFileBean;
import com.dalsadex.okwin.callback.DialogDoubleListener;
import com.dalsadex.okwin.callback.DialogListener;
import com.dalsadex.okwin.callback.DialogUpVoucherListener;
import com.dalsadex.okwin.callback.FileAdapterItemLisener;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.login.RegisterSuccessActivity;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.PlaceOrderFileAdapter;
import com.dalsadex.okwin.ui.personalcenter.other.WebViewActivity;
import com.dalsadex.okwin.utils.FileUtil;
import com.dalsadex.okwin.utils.LinearDecoration;
import com.dalsadex.okwin.utils.MathUtil;
import com.dalsadex.okwin.utils.PahtUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.StringUtil;
import com.dalsadex.okwin.utils.ToastUtil;
import com.dalsadex.okwin.utils.UiniCodeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//下单
public class PlaceOrderActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener {

    /**
     * These view fields are assigned by PlaceOrderActivity_ViewBinding from the layout ids in the
     * annotations, so each id must exist in activity_place_order.
     */
    @BindView(R.id.title_return)
    ImageView titleRetrun;
    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.place_order_rv)
    RecyclerView mFileRV;//文件
    @BindView(R.id.place_order_add)
    ImageView addImg;//添加文件
    @BindView(R.id.place_order_name)
    TextView mName;//订单名称
    @BindView(R.id.place_order_moudle_one)
    TextView moudleName;//订单类型
    @BindView(R.id.place_order_price)
    TextView totalPrice;//总价
    @BindView(R.id.place_order_bt)
    TextView placeOrderBt;//下单
    /**
     * Must be ticked before the order button submits anything.
     */
    @BindView(R.id.place_order_cb)
    CheckBox placeOrderCB;
    @BindView(R.id.place_order_money)
    TextView orderMoney;//总金额
    @BindView(R.id.place_order_moudle)
    TextView moudleText;//模具费
    @BindView(R.id.place_order_moudle_two)
    TextView kfText;//客服费
    @BindView(R.id.place_order_offer_detail_rl)
    RelativeLayout offerDetailRL;//报价信息
    @BindView(R.id.place_order_agreement)
    TextView mAgreementText;//协议
    @BindView(R.id.order_service_price)
    TextView servicePrice;//服务费


    /**
     * Its rows are kept index-aligned with files: a row is added only after a successful upload,
     * and a delete removes the same position from both.
     */
    private PlaceOrderFileAdapter fileAdapter;
    /**
     * Entries sent as fileList when the order is placed, one per successful upload, in the same
     * order as the adapter rows.
     */
    private List<PlaceOrderBody.FileListBody> files = new ArrayList<>();
    private DialogManager dialogManager;
    private OrderListBean bean;
    private OrderDetailBean detailBean;
    /**
     * Filled by getOfferList; only the first offer's id is submitted.
     */
    private List<OfferBean> offerBeans = new ArrayList<>();
    /**
     * Categories from getMessageTab. The first one seeds the upload dialog and is the default when
     * the user picks none.
     */
    private List<OneColumnBean> fileTypes = new ArrayList<>();
    /**
     * Chosen category, kept across attachments; its dataKey is sent with the upload and stored as
     * manageTypeCode.
     */
    private OneColumnBean fileTypeBean;
    /**
     * Read by the permission callback to choose the picker MIME type: 0 is images, 1 is videos,
     * anything else is any type.
     */
    private int intentType = 0;//选择本地文件跳转
    /**
     * Null until getAgreementContent returns a non-empty list; tapping the agreement text needs
     * it.
     */
    private AgreementContentBean contentBean;
    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_place_order;
    }

    /**
     * Recomputed on every tap of the offer-detail row; it is false only when the order's total
     * price is the string "-1".
     */
    private boolean isIntentSee = true;//查看报价

    @Override
    protected void initData() {
        // Either extra may be missing; each fill block below runs only for the one that is
        // present.
        bean = (OrderListBean) getIntent().getSerializableExtra("bean");
        detailBean = (OrderDetailBean) getIntent().getSerializableExtra("detailBean");
        dialogManager = new DialogManager(this);

        titleRetrun.setOnClickListener(this);
        titleText.setText(R.string.adapter_order_bt_two);

        mAgreementText.setOnClickListener(this);

        if (bean != null) {
            mName.setText(bean.name);
            totalPrice.setText(getResources().getString(R.string.money_f)+ MathUtil.getStr(bean.totalPrice));
            orderMoney.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(bean.totalPrice));
            // With a mould price, the product price is followed by the unit code and a mould part;
            // otherwise only the product price is shown.
            if (bean.mouldPrice != null){
                moudleText.setText(getResources().getString(R.string.place_order_product_money)+ MathUtil.getStr(bean.productPrice)
                        + UiniCodeUtil.getUini(bean.unitCode) + ";模具 ¥" + MathUtil.getStr(bean.mouldPrice));
            }else {
                moudleText.setText(getResources().getString(R.string.place_order_product_money)+ MathUtil.getStr(bean.productPrice));
            }
            //类型
            for (OneColumnBean bean1 : MyApplication.getParentColumn()) {
                if (bean.businessScope.equals(bean1.dataKey)) {
                    moudleName.setText(bean1.dataValue);
                }
            }
            // A null or empty tip price is shown as zero.
            if (bean.tipPrice != null && !TextUtils.isEmpty(bean.tipPrice)){
                servicePrice.setText(getResources().getString(R.string.money_f)+MathUtil.getStr(bean.tipPrice));
            }else {
                servicePrice.setText(getResources().getString(R.string.money_f)+"0.00");
            }
        }
        // Runs after the list-bean block, so with both extras present these values overwrite the
        // ones set above.
        if (detailBean != null){
            mName.setText(detailBean.getName());
            totalPrice.setText(getResources().getString(R.string.money_f)+MathUtil.getStr(detailBean.getTotalPrice()));
            orderMoney.setText(getResources().getString(R.string.money_f)+MathUtil.getStr(detailBean.getTotalPrice()));
            if (detailBean.getMouldPrice() != null && !TextUtils.isEmpty(detailBean.getMouldPrice()) ){
                moudleText.setText(getResources().getString(R.string.place_order_product_money)+ MathUtil.getStr(detailBean.getProductPrice())
                        + ";模具 ¥" + MathUtil.getStr(detailBean.getMouldPrice()));
            }else {
                moudleText.setText(getResources().getString(R.string.place_order_product_money)+ MathUtil.getStr(detailBean.getProductPrice()));
            }
            //类型
            for (OneColumnBean bean1 : MyApplication.getParentColumn()) {
                if (detailBean.getBusinessScope().equals(bean1.dataKey)) {
                    moudleName.setText(bean1.dataValue);
                }
            }
            if (detailBean.tipPrice != null && !TextUtils.isEmpty(detailBean.tipPrice)){
                servicePrice.setText(getResources().getString(R.string.money_f)+MathUtil.getStr(detailBean.tipPrice));
            }else {
                servicePrice.setText(getResources().getString(R.string.money_f)+"0.00");
            }
        }


        addImg.setOnClickListener(this);
        placeOrderBt.setOnClickListener(this);
        offerDetailRL.setOnClickListener(this);

        // Deleting asks for confirmation first. The adapter's addFile hook does nothing, because
        // adding goes through addImg instead.
        fileAdapter = new PlaceOrderFileAdapter(new FileAdapterItemLisener<FileTypeBean>() {
            @Override
            public void delFile(FileTypeBean bean, int position) {
                dialogManager.showRemoveDialog(new DialogDoubleListener<String>() {
                    @Override
                    public void clickListener(String bean) {
                        // Removing the same position from both lists keeps the adapter rows and
                        // the submitted files aligned.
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

        mFileRV.setAdapter(fileAdapter);
        mFileRV.setLayoutManager(new LinearLayoutManager(PlaceOrderActivity.this));
        mFileRV.addItemDecoration(new LinearDecoration(this,R.drawable.linear_decoration_shape));

        // Empty if neither extra came in. The detail id overrides the list id, matching the
        // display order above.
        String id = "";
        if (bean != null){
            id = bean.id;
        }
        if (detailBean != null) {
            id = detailBean.getId();
        }
        mViewModel.getOfferList(id).observe(this, new Observer<BaseResult<List<OfferBean>>>() {
            @Override
            public void onChanged(BaseResult<List<OfferBean>> listBaseResult) {
                // State 0 replaces the offers; a null aaData leaves the list empty. Any other
                // state keeps the old list and shows msg.
                if (listBaseResult.state == 0) {
                    offerBeans.clear();
                    if (listBaseResult.aaData != null) {
                        offerBeans.addAll(listBaseResult.aaData);
                    }
                } else {
                    ToastUtil.showShort(listBaseResult.msg);
                }
            }
        });


        mViewModel.getMessageTab("PROJECT_MANAGE_CATEGORY").observe(this, new Observer<BaseResult<List<OneColumnBean>>>() {
            @Override
            public void onChanged(BaseResult<List<OneColumnBean>> listBaseResult) {
                // A non-empty result replaces the categories. An empty or null result keeps the
                // previous list and toasts msg, and addImg stays inert while the list is empty.
                if (listBaseResult.aaData != null && listBaseResult.aaData.size() > 0) {
                    fileTypes.clear();
                    fileTypes.addAll(listBaseResult.aaData);
                }else {
                    Toast.makeText(PlaceOrderActivity.this,listBaseResult.msg,Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Chained load: the agreement title is fetched first, and its dataKey then drives
        // getAgreementContent.
        getAgreementTitle();
    }

    //一级类型
    public void getAgreementTitle(){
        mViewModel.getAgreement("3", "SERVICEGUIDEDETAILTYPE", "8", false)
                .observe(this, new Observer<BaseResultList<List<AgreementBean>>>() {
                    @Override
                    public void onChanged(BaseResultList<List<AgreementBean>> columnBeanBaseResult) {
                        // Only the first agreement item is used. If the list is empty, the content
                        // is never requested and contentBean stays null.
                        if (columnBeanBaseResult.aaData != null && !columnBeanBaseResult.aaData.isEmpty()) {
                            mAgreementText.setText(getResources().getString(R.string.login_agreement)+"《"+columnBeanBaseResult.aaData.get(0).dataValue+"》");
                            StringUtil.setTextColor(mAgreementText,mAgreementText.getText().toString(),"#4A93FF",9);
                            getAgreementContent(columnBeanBaseResult.aaData.get(0).dataKey);
                        }
                    }
                });
    }

    // 一级二级协议内容
    public void getAgreementContent(String dataKey) {
        mViewModel.getAgreementContent("3", dataKey, false)
                .observe(this, new Observer<BaseResultList<List<AgreementContentBean>>>() {
                    @Override
                    public void onChanged(BaseResultList<List<AgreementContentBean>> agreementBeanBaseResult) {
                        // Keeps the first content item. An empty result leaves the previous
                        // contentBean in place.
                        if (agreementBeanBaseResult.aaData != null && agreementBeanBaseResult.aaData.size() > 0){
                            contentBean = agreementBeanBaseResult.aaData.get(0);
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
            case R.id.place_order_add://添加附件
                // Nothing happens until the file categories have loaded.
                if (fileTypes.isEmpty()) {
                    break;
                }
                dialogManager.showUpVoucherDialog(fileTypes.get(0), new DialogUpVoucherListener() {
                    @Override
                    public void cancel() {
                        dialogManager.getUpVoucherDialog().dismiss();
                    }

                    @Override
                    public void choseType() {
                        // The type dialog replaces the voucher dialog, which is dismissed just
                        // below. Closing or picking a type re-shows the voucher dialog.
                        dialogManager.showFileTypeDialog(fileTypes, new DialogDoubleListener<OneColumnBean>() {
                            @Override
                            public void close() {
                                dialogManager.getFileTypeDialog().dismiss();
                                dialogManager.getUpVoucherDialog().show();
                            }

                            @Override
                            public void clickListener(OneColumnBean bean) {
                                // Picking a type stores it for the upload and pushes it into
                                // dialogManager so the reopened dialog reflects it.
                                fileTypeBean = bean;
                                dialogManager.getFileTypeDialog().dismiss();
                                dialogManager.setBean(bean);
                                dialogManager.getUpVoucherDialog().show();
                            }
                        });
                        dialogManager.getUpVoucherDialog().dismiss();
                    }

                    @Override
                    public void intentPhoto() {
                        // intentType must be set before intentFileManager, because the permission
                        // callback reads it. The fallback type makes sure the later upload has a
                        // dataKey.
                        intentType = 0;
                        if (fileTypeBean == null) {
                            fileTypeBean = fileTypes.get(0);
                        }
                        intentFileManager();
                        dialogManager.getUpVoucherDialog().dismiss();
                    }

                    @Override
                    public void intentVideo() {
                        intentType = 1;
                        if (fileTypeBean == null) {
                            fileTypeBean = fileTypes.get(0);
                        }
                        intentFileManager();
                        dialogManager.getUpVoucherDialog().dismiss();
                    }

                    @Override
                    public void intentFile() {
                        intentType = 2;
                        if (fileTypeBean == null) {
                            fileTypeBean = fileTypes.get(0);
                        }
                        intentFileManager();
                        dialogManager.getUpVoucherDialog().dismiss();
                    }
                });
                break;
            case R.id.place_order_agreement:
                // Passes the title and the whole content bean to WebViewActivity. Before the
                // content has loaded, only a toast is shown.
                if (contentBean != null){
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("title",contentBean.title);
                    intent.putExtra("content",contentBean);
                    startActivity(intent);
                }else {
                    ToastUtil.showShort(getResources().getString(R.string.login_agreement_no));
                }

                break;
            case R.id.place_order_bt:
                // Returning here instead of breaking has the same effect, since nothing follows
                // the switch.
                if (!placeOrderCB.isChecked()){
                    ToastUtil.showShort("请同意三方协议");
                    return;
                }
                PlaceOrderBody body = new PlaceOrderBody();

                // Same precedence as the display: the detail id overrides the list id.
                if (bean != null) {
                    body.orderId = bean.id;
                }
                if (detailBean != null){
                    body.orderId = detailBean.getId();
                }
                // If offers have not loaded or came back empty, the tap does nothing.
                if (offerBeans.isEmpty()) {
                    break;
                }
                body.offerId = offerBeans.get(0).id;
                // The live files list is sent as it stands at tap time.
                body.fileList = files;
                mViewModel.placeOrder(body).observe(this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> baseResult) {
                        // State 0 closes the screen. State 25 shows a tips dialog whose submit
                        // opens RegisterSuccessActivity with statu "0" and an empty opinion. Any
                        // other state shows msg.
                        if (baseResult.state == 0) {
                            finish();
                        } else if (baseResult.state == 25){
                            dialogManager.showTipsDialog(new DialogListener() {
                                @Override
                                public void submit() {
                                    dialogManager.getTipsDialog().dismiss();
                                    startActivity(new Intent(PlaceOrderActivity.this, RegisterSuccessActivity.class)
                                            .putExtra("statu","0").putExtra("opinion",""));
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                        }else {
                            ToastUtil.showShort(baseResult.msg);
                        }
                    }
                });
                break;
            case R.id.place_order_offer_detail_rl:
                // Passes the order id and creation time. A total price of "-1" blocks the screen
                // and shows a no-permission toast instead.
                Intent intent = new Intent(this, OfferDetailActivity.class);
                if (bean != null) {
                    intent.putExtra("orderId", bean.id);
                    intent.putExtra("time", bean.createDate);
                    isIntentSee = !"-1".equals(bean.totalPrice);
                }
                if (detailBean != null) {
                    intent.putExtra("orderId", detailBean.getId());
                    intent.putExtra("time", detailBean.getCreateDate());
                    isIntentSee = !"-1".equals(detailBean.getTotalPrice());
                }
                if (isIntentSee) {
                    startActivity(intent);
                } else {
                    ToastUtil.showShort("暂无操作权限");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled. The picked Uri is turned into a local path by PahtUtil, and
        // the row shows the file name while type holds that path.
        if (resultCode == RESULT_OK) {
            //所选文件路径
            String path = PahtUtil.uriToString(this, data.getData());
            File file = new File(path);
            FileTypeBean typeBean = new FileTypeBean();
            typeBean.type = path;
            typeBean.name = file.getName();

            // The loading dialog is dismissed in the callback whether the upload succeeds or
            // fails.
            dialogManager.showLoadingDialog();

            // Uploads with the file name, the tag "test", the extension and the chosen category's
            // dataKey. fileTypeBean is read again when the callback runs.
            mViewModel.upFile(file.getName(), "test", FileUtil.getExtention(path), file, fileTypeBean.dataKey)
                    .observe(this, new Observer<BaseResult<UpFileBean>>() {
                        @Override
                        public void onChanged(BaseResult<UpFileBean> fileBeanBaseResult) {
                            // On success, the row is added and a body is built from the server's
                            // url and fileSize, so files holds remote paths, not local ones.
                            if (fileBeanBaseResult.state == 0) {
                                //添加
                                fileAdapter.add(typeBean);
                                //上传数据
                                PlaceOrderBody.FileListBody fileBody = new PlaceOrderBody.FileListBody();
                                fileBody.fileName = file.getName();
                                fileBody.filePath = fileBeanBaseResult.aaData.url;
                                fileBody.fileSize = fileBeanBaseResult.aaData.fileSize;
                                fileBody.manageTypeCode = fileTypeBean.dataKey;
                                files.add(fileBody);
                            } else {
                                ToastUtil.showShort(fileBeanBaseResult.msg);
                            }
                            dialogManager.getLoadingDialog().dismiss();
                        }
                    });
        }
    }

    /**
     * Asks XXPermissions for both storage permissions. Only when all are granted does it open an
     * ACTION_GET_CONTENT picker for openable items, typed by intentType, with request code 1. A
     * partial grant shows a toast, and a refusal through noPermission does nothing.
     */
    public void intentFileManager() {
        XXPermissions.with(PlaceOrderActivity.this)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            Intent pictureIntent = new Intent(Intent.ACTION_GET_CONTENT);
                            if (intentType == 0) {
                                pictureIntent.setType("image/*");
                            } else if (intentType == 1) {
                                pictureIntent.setType("video/*");
                            } else {
                                pictureIntent.setType("*/*");
                            }
                            pictureIntent.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(pictureIntent, 1);
                        } else {
                            Toast.makeText(PlaceOrderActivity.this, "请打开权限", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                    }
                });
    }
}
