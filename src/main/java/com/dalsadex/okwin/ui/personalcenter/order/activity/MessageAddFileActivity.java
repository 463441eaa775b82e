/*
 * Lets the user attach files to a message for one order and send them. On start it loads the order
 * to show its module, name and code. Each attachment goes through a storage permission request, a
 * dialog that picks who may see the file and what kind it is, and a system file picker. The result
 * is then uploaded at once. A successful upload adds a row to the adapter and a matching entry to
 * files, and both lists are trimmed together on delete. Sending shows the union of chosen
 * visibility types for confirmation, then posts the remarks and uploaded file entries, notifies
 * EventBus and closes.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.MessageFileBean;
import com.dalsadex.okwin.bean.OrderDetailBean;
import com.dalsadex.okwin.bean.SendFileBody;
import com.dalsadex.okwin.bean.UpFileBean;
import com.dalsadex.okwin.callback.DialogDoubleListener;
import com.dalsadex.okwin.callback.DialogListener;
import com.dalsadex.okwin.callback.FileAdapterItemLisener;
import com.dalsadex.okwin.callback.SendFileListner;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.MessageAddFileAdapter;
import com.dalsadex.okwin.utils.AppendUtil;
import com.dalsadex.okwin.utils.LinearDecoration;
import com.dalsadex.okwin.utils.MoudleUtil;
import com.dalsadex.okwin.utils.PahtUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息-添加附件
 */
public class MessageAddFileActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.payment_moudle_text)
    TextView moudleName;
    /**
     * Filled from the order-detail response; it is read only to fill the header texts.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Owns the remove, permission, send-file and loading dialogs used below, and is created in
     * initData before any click can reach it.
     */
    private DialogManager dialogManager;
    @BindView(R.id.payment_project_name)
    TextView projectName;
    @BindView(R.id.payment_order_code)
    TextView orderCode;
    @BindView(R.id.payment_bt)
    TextView paymentBt;
    @BindView(R.id.payment_file_add)
    ImageView paymentAdd;
    @BindView(R.id.payment_file_rv)
    RecyclerView paymentFileRV;
    @BindView(R.id.message_add_file_remarks)
    EditText remarksEt;
    /**
     * Shows one row per uploaded file; its positions must match those in files.
     */
    private MessageAddFileAdapter fileAdapter;
    /**
     * Visibility types picked in the most recent send-file dialog; it applies to the next file the
     * picker returns.
     */
    private List<String> selectTypes = new ArrayList<>();
    //所选成员权限
    private List<String> allPermission = new ArrayList<>();
    /**
     * Uploaded file entries sent with the message; index i describes the same file as adapter row
     * i.
     */
    private List<SendFileBody.DetailAddParamList> files = new ArrayList<>();
    /**
     * Message type taken from the "type" intent extra and copied unchanged into the send body.
     */
    private String type;
    private String orderId;

    @Override
    protected int getLayoutId() {
        // The status bar is set up here, as layout creation begins, before the view content is
        // built.
        StatuBarUtil.initStatusBar(this, R.color.white);
        return R.layout.activity_message_add_file;
    }

    @Override
    protected void initData() {
        dialogManager = new DialogManager(this);
        // Both extras are read before the order request below, which needs orderId.
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        titleText.setText(R.string.message_send_text);
        titleReturn.setOnClickListener(this);
        // Header texts are filled only when the order-detail result arrives; until then they keep
        // their layout defaults.
        mViewModel.getOrderDetail(orderId).observe(this, new Observer<BaseResult<OrderDetailBean>>() {
            @Override
            public void onChanged(BaseResult<OrderDetailBean> orderDetailBeanBaseResult) {
                orderDetailBean = orderDetailBeanBaseResult.aaData;
                moudleName.setText(MoudleUtil.getMoudleName(orderDetailBean.getBusinessScope()));
                projectName.setText(orderDetailBean.getName());
                orderCode.setText(orderDetailBean.getCode());
            }
        });
        paymentAdd.setOnClickListener(this);
        paymentBt.setOnClickListener(this);
        fileAdapter = new MessageAddFileAdapter(this,new FileAdapterItemLisener<MessageFileBean>(){

            @Override
            public void delFile(MessageFileBean bean, int position) {
                // Deletion waits for the user to confirm in the remove dialog; closing it leaves
                // both lists untouched.
                dialogManager.showRemoveDialog(new DialogDoubleListener<String>() {
                    @Override
                    public void close() {
                        dialogManager.getRemoveFileDialog().dismiss();
                    }

                    @Override
                    public void clickListener(String value) {
                        // The same position is removed from the adapter and from files, so the two
                        // stay aligned for later deletes and for sending.
                        fileAdapter.remove(position);
                        files.remove(position);
                        dialogManager.getRemoveFileDialog().dismiss();
                    }
                });
            }

            @Override
            public void addFile() {

            }
        });
        paymentFileRV.setAdapter(fileAdapter);
        paymentFileRV.setLayoutManager(new LinearLayoutManager(this));
        paymentFileRV.addItemDecoration(new LinearDecoration(this,R.drawable.linear_decoration_shape));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_return:
                finish();
                break;
            case R.id.payment_bt:
                // With no uploaded files the user gets a hint instead of the confirmation dialog.
                if(files.size()>0) {
                    StringBuffer buffer = new StringBuffer();
                    // Builds a "、"-separated label from every visibility type chosen so far;
                    // values other than "1", "2" or "3" add nothing.
                    for (String s : allPermission) {
                        if (s.equals("1")) {
                            buffer.append("平台、");
                        }
                        if (s.equals("2")) {
                            buffer.append("专业人才、");
                        }
                        if (s.equals("3")) {
                            buffer.append("生产工厂、");
                        }
                    }
                    String string = buffer.toString();
                    // The substring drops the trailing "、"; for example allPermission ["1","3"]
                    // gives "平台、生产工厂、", which becomes "平台、生产工厂".
                    dialogManager.showAddPermissionDialog(string.substring(0,string.length()-1), new DialogListener() {
                        @Override
                        public void submit() {
                            dialogManager.getAddPermissionDialog().dismiss();
                            // The body carries the order id, the message type, the remarks text at
                            // the moment of confirming, and every entry in files, in upload order.
                            SendFileBody body = new SendFileBody();
                            body.orderId=orderId;
                            body.type=type;
                            body.description=remarksEt.getText().toString();
                            body.detailAddParamList.addAll(files);
                            upBody(body);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }else {
                    ToastUtil.showShort(getResources().getString(R.string.inspect_file_hint));
                }
                break;
            case R.id.payment_file_add:
                // Storage read and write permissions are requested before the file dialog is
                // shown.
                XXPermissions.with(MessageAddFileActivity.this)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                // The dialog opens only when every requested permission was
                                // granted; a partial grant shows a toast instead.
                                if (isAll) {
                                    //选择文件
                                    dialogManager.showSendFileDialog(new SendFileListner(){
                                        @Override
                                        public void listner(List<String> selectTypeList, String fileType) {
                                            // selectTypes is replaced, not merged, so it keeps
                                            // only this round's choice, while allPermission
                                            // collects every type ever chosen without duplicates.
                                            selectTypes = selectTypeList;
                                            for (String s : selectTypes) {
                                                if(!allPermission.contains(s)){
                                                    allPermission.add(s);
                                                }
                                            }
                                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                            // fileType "1" limits the picker to images, "2" to
                                            // videos, and any other value allows all file types.
                                            if (fileType.equals("1")) {
                                                intent.setType("image/*");
                                            } else if (fileType.equals("2")) {
                                                intent.setType("video/*");
                                            } else {
                                                intent.setType("*/*");
                                            }
                                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                                            // CATEGORY_OPENABLE asks for content that can be
                                            // opened as a stream; the result returns through
                                            // onActivityResult with request code 1.
                                            startActivityForResult(intent, 1);
                                        }
                                    });
                                } else {
                                    Toast.makeText(MessageAddFileActivity.this, "请打开权限", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {

                            }
                        });

                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is tested; request code 1 is the only one this class starts.
        if (resultCode == RESULT_OK){
            // The picked content URI is turned into a file path, and the file name and path come
            // from that.
            String url = PahtUtil.uriToString(this, data.getData());
            File file = new File(url);
            MessageFileBean fileBean = new MessageFileBean();
            fileBean.fileName = file.getName();
            fileBean.filePath = file.getPath();
            // The bean keeps the list picked for this file; a later dialog assigns a new list to
            // selectTypes rather than changing this one.
            fileBean.filePermission = selectTypes;
            //上传文件
            dialogManager.showLoadingDialog();
            // A loading dialog stays up until the upload result arrives.
            mViewModel.upFile(file.getName(),"test","",file,"").observe(this, new Observer<BaseResult<UpFileBean>>() {
                @Override
                public void onChanged(BaseResult<UpFileBean> upFileBeanBaseResult) {
                    // Only state 0 shows the row and adds its entry to files, so rows and entries
                    // keep the same positions.
                    dialogManager.getLoadingDialog().dismiss();
                    if(upFileBeanBaseResult.state ==0){
                        fileAdapter.add(fileBean);
                        SendFileBody.DetailAddParamList list= new SendFileBody.DetailAddParamList();
                        // The URL and size come from the upload response, and the name from the
                        // local file.
                        list.fileUrl=upFileBeanBaseResult.aaData.url;
                        list.fileSize=upFileBeanBaseResult.aaData.fileSize;
                        list.fileName=file.getName();
                        list.viewScope= AppendUtil.appendStr(selectTypes);
                        files.add(list);

                    }else {
                        dialogManager.getLoadingDialog().dismiss();
                        ToastUtil.showShort(upFileBeanBaseResult.msg);
                    }

                }
            });
        }
    }
    /**
     * Sends the assembled body and closes the screen on success, with a loading dialog shown while
     * the request runs.
     */
    public void upBody(SendFileBody body){
        dialogManager.showLoadingDialog();
        mViewModel.senFile(body).observe(this, new Observer<BaseResult<String>>() {
            @Override
            public void onChanged(BaseResult<String> stringBaseResult) {
                dialogManager.getLoadingDialog().dismiss();
                if(stringBaseResult.state==0){
                    // Posts the string "i" to EventBus subscribers before the screen closes.
                    EventBus.getDefault().post("i");
                    finish();
                }else {
                    // On failure the screen stays open with its files, so the user can try sending
                    // again.
                    ToastUtil.showShort(stringBaseResult.msg);
                }
            }
        });
    }
}
