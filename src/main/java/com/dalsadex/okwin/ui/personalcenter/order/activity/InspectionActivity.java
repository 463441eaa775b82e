/*
 * Screen where the user passes or fails the delivery of an order, attaching files of their own.
 * initData reads three serialized extras: a DeliverMessageBean under "bean", plus an OrderListBean
 * or an OrderDetailBean that fill the header labels. Picked files go through a storage-permission
 * request, the system picker and an upload. Each successful upload is added both to mFiles and to
 * fileAdapter at the same position, and delFile removes the same position from both. The pass and
 * fail buttons send mFiles together with the delivery's id, its quantity and the typed remark, and
 * the screen closes only when the server returns state 0.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.dalsadex.okwin.MyApplication;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.DeliverMessageBean;
import com.dalsadex.okwin.bean.FileTypeBean;
import com.dalsadex.okwin.bean.InspectionBody;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.bean.OrderDetailBean;
import com.dalsadex.okwin.bean.OrderListBean;
import com.dalsadex.okwin.bean.UpFileBean;
import com.dalsadex.okwin.callback.DialogDoubleListener;
import com.dalsadex.okwin.callback.FileAdapterItemLisener;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.home.adapter.HomeNextFileAdapter;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.InspectBillFileAdapter;
import com.dalsadex.okwin.utils.LinearDecoration;
import com.dalsadex.okwin.utils.PahtUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InspectionActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener, FileAdapterItemLisener<String> {
    @BindView(R.id.title_return)
    ImageView titleRetrun;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.place_order_moudle_one)
    TextView moudleName;
    @BindView(R.id.place_order_moudle_two)
    TextView moudleTwo;
    @BindView(R.id.place_order_name)
    TextView projectName;
    @BindView(R.id.place_order_price)
    TextView orderNumber;
    @BindView(R.id.unit_text)
    TextView unitText;
    @BindView(R.id.inspection_file_rv)
    RecyclerView billRV;
    @BindView(R.id.dialog_cancel)
    TextView noAdopt;
    @BindView(R.id.dialog_yes)
    TextView adopt;
    @BindView(R.id.inspect_describe)
    EditText describe;
    @BindView(R.id.inspect_add_file_rv)
    RecyclerView addFileRV;

    private OrderDetailBean detailBean;
    private OrderListBean orderBean;
    private DeliverMessageBean messageBean;
    private InspectBillFileAdapter billFileAdapter;
    private DialogManager dialogManager;
    /**
     * Upload results to be submitted. They stay index-aligned with fileAdapter's rows:
     * onActivityResult appends to both only on a successful upload, and delFile removes the same
     * position from both.
     */
    private List<InspectionBody.FileListBean> mFiles=new ArrayList<>();
    private HomeNextFileAdapter fileAdapter;


    @Override
    protected int getLayoutId() {
        // Sets the status bar colour as a side effect of supplying the layout id.
        StatuBarUtil.initStatusBar(InspectionActivity.this, R.color.color_fff);
        return R.layout.activity_inspection;
    }

    @Override
    protected void initData() {
        // messageBean is later read without a null check for the quantity, the submitted file
        // list, the id and the request body, so the "bean" extra must always be present.
        messageBean=(DeliverMessageBean)getIntent().getSerializableExtra("bean");
        orderBean=(OrderListBean)getIntent().getSerializableExtra("orderBean");
        detailBean=(OrderDetailBean) getIntent().getSerializableExtra("detailBean");
        titleRetrun.setOnClickListener(this);
        titleText.setText(R.string.inspection_title_text);
        noAdopt.setOnClickListener(this);
        adopt.setOnClickListener(this);
        dialogManager=new DialogManager(InspectionActivity.this);
        // The order-list and detail branches write the same labels. If both extras are present,
        // the detail branch runs second and its values replace the order-list values.
        if (orderBean!=null){
            // A null or empty demandScope hides the second category label. Otherwise the label is
            // shown and filled from the type column.
            if (orderBean.demandScope!=null&&!TextUtils.isEmpty(orderBean.demandScope)){
                moudleTwo.setVisibility(View.VISIBLE);
                // Linear scan with no break, so the last entry whose dataKey matches wins. If none
                // matches, the label keeps its layout text. For example, a demandScope of "A"
                // shows the dataValue of the entry whose key is "A".
                for (OneColumnBean bean:MyApplication.getTypeColumn()){
                    if (bean.dataKey.equals(orderBean.demandScope)){
                        moudleTwo.setText(bean.dataValue);
                    }
                }
            }else {
                moudleTwo.setVisibility(View.GONE);
            }
            for (OneColumnBean bean:MyApplication.getParentColumn()){
                if (bean.dataKey.equals(orderBean.businessScope)){
                    moudleName.setText(bean.dataValue);
                }
            }
            projectName.setText(orderBean.name);
            // The quantity comes from the delivery message, not from the order.
            orderNumber.setText(messageBean.quantity);
            for (OneColumnBean bean:MyApplication.getUnitColumn()){
                if (bean.dataKey.equals(orderBean.unitCode)){
                    unitText.setText(bean.dataValue);
                }
            }
        }
        if (detailBean!=null){
            if (detailBean.getDemandScope()!=null&&!TextUtils.isEmpty(detailBean.getDemandScope())){
                moudleTwo.setVisibility(View.VISIBLE);
                for (OneColumnBean bean:MyApplication.getTypeColumn()){
                    if (bean.dataKey.equals(detailBean.getDemandScope())){
                        moudleTwo.setText(bean.dataValue);
                    }
                }
            }else {
                moudleTwo.setVisibility(View.GONE);
            }
            for (OneColumnBean bean:MyApplication.getParentColumn()){
                if (bean.dataKey.equals(detailBean.getBusinessScope())){
                    moudleName.setText(bean.dataValue);
                }
            }
            projectName.setText(detailBean.getName());
            orderNumber.setText(messageBean.quantity);
            for (OneColumnBean bean:MyApplication.getUnitColumn()){
                if (bean.dataKey.equals(detailBean.getUnitCode())){
                    unitText.setText(bean.dataValue);
                }
            }
        }
        // Read-only list of the files already submitted with this delivery.
        billFileAdapter=new InspectBillFileAdapter(R.layout.adapter_add_file,InspectionActivity.this);
        billRV.setAdapter(billFileAdapter);
        billRV.setLayoutManager(new LinearLayoutManager(InspectionActivity.this));
        billFileAdapter.addDatas(messageBean.submitFileList);

        // Passing this activity as the item listener makes the adapter call back into addFile and
        // delFile.
        fileAdapter=new HomeNextFileAdapter(InspectionActivity.this,this);
        addFileRV.setAdapter(fileAdapter);
        addFileRV.setLayoutManager(new LinearLayoutManager(InspectionActivity.this));
        addFileRV.addItemDecoration(new LinearDecoration(InspectionActivity.this, R.drawable.linear_decoration_shape));
    }

    @Override
    public void onClick(View view) {
        // Cancel sends status 2 (fail) and yes sends status 1 (pass). The back arrow closes the
        // screen without sending anything.
        switch (view.getId()){
            case R.id.title_return:
                finish();
                break;
            case R.id.dialog_cancel:
                inspection(2);
                break;
            case R.id.dialog_yes:
                inspection(1);
                break;
        }
    }

    /**
     * 验收
     * status 1 验收通过 2不通过
     */
    private void inspection(int status) {
        // Builds the request from the current mFiles entries, the delivery's id and quantity, and
        // the remark text, sending the status as the string "1" or "2".
        InspectionBody body=new InspectionBody();
        body.status=status+"";
        body.fileList.addAll(mFiles);
        body.id=messageBean.id;
        body.quantity=messageBean.quantity;
        body.remark=describe.getText().toString();
        // The loading dialog stays up until the first response reaches the observer below.
        dialogManager.showLoadingDialog();
        // Any response closes the loading dialog. State 0 finishes the screen; other states show
        // the server message.
        mViewModel.goInspection(body).observe(this, new Observer<BaseResult<String>>() {
            @Override
            public void onChanged(BaseResult<String> result) {
                dialogManager.getLoadingDialog().dismiss();
                if (result.state==0){
                    finish();
                }else {
                    ToastUtil.showShort(result.msg);
                }
            }
        });

    }

    @Override
    public void addFile() {
        // Asks for both storage permissions. The file picker opens only if all of them are
        // granted; a partial grant shows a toast, and the noPermission callback does nothing.
        XXPermissions.with(InspectionActivity.this)
                .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll){
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT); //选择文件类型（设置可以进行选择不同的数据类型
                            intent.setType("*/*");   //设置选择文件类型为任意类型
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            // onActivityResult checks only for RESULT_OK, not for this request
                            // code.
                            startActivityForResult(intent, 0x01);
                        }else {
                            Toast.makeText(InspectionActivity.this,"请打开权限",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                    }
                });
    }

    @Override
    public void delFile(String fileName, int position) {
        // Nothing is removed until the user confirms; close only dismisses the dialog.
        dialogManager.showRemoveDialog(new DialogDoubleListener<String>() {
            @Override
            public void close() {
                dialogManager.getRemoveFileDialog().dismiss();
            }

            @Override
            public void clickListener(String str) {
                // Removes the same index from the adapter and from mFiles so the two stay aligned.
                fileAdapter.remove(position);
                dialogManager.getRemoveFileDialog().dismiss();
                mFiles.remove(position);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode== RESULT_OK){
            // Turns the picked content uri into a file path through PahtUtil. The row shown in the
            // list uses the file name, with the full path stored in its type field.
            File file=new File(PahtUtil.uriToString(InspectionActivity.this,data.getData()));
            FileTypeBean bean=new FileTypeBean();
            bean.name=file.getName();
            bean.type=file.getPath();
            dialogManager.showLoadingDialog();
            // On state 0 the upload result supplies fileSize and the server url, while the file
            // name stays local. The entry is added to mFiles and the row to fileAdapter only on
            // success, which keeps both lists the same length. On failure the server message is
            // shown and nothing is added.
            mViewModel.upFile(file.getName(),"test","",file,"").observe(InspectionActivity.this, new Observer<BaseResult<UpFileBean>>() {
                @Override
                public void onChanged(BaseResult<UpFileBean> result) {
                    dialogManager.getLoadingDialog().dismiss();
                    if (result.state==0){
                        InspectionBody.FileListBean fileListBean=new InspectionBody.FileListBean();
                        // extend is always blank and manageTypeCode is always 0 for files added on
                        // this screen.
                        fileListBean.extend="";
                        fileListBean.manageTypeCode=0;
                        fileListBean.fileSize=result.aaData.fileSize;
                        fileListBean.fileName=file.getName();
                        fileListBean.filePath=result.aaData.url;
                        mFiles.add(fileListBean);
                        fileAdapter.add(bean);
                    }else {
                        ToastUtil.showShort(result.msg);
                    }
                }
            });

        }
    }
}
