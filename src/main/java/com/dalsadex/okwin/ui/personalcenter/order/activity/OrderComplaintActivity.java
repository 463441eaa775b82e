/*
 * Lets the user file a complaint about an order. initData reads order and target details from the
 * launching Intent, fills the header, and asynchronously loads the complaint-type list into types.
 * Tapping the type row opens a picker over that list and stores the choice in selectBean. Tapping
 * submit checks that a type is chosen and the text is not empty, shows a loading dialog, and sends
 * the choice, the Intent values, the stored user code and nickname, and the text to the view
 * model. A result state of 0 closes the screen; any other state shows the returned message.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.callback.DialogDoubleListener;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.utils.PreferenceUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderComplaintActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.complaint_project_name)
    TextView projectName;
    @BindView(R.id.complaint_factory_name)
    TextView factoryName;
    @BindView(R.id.complaint_order_code)
    TextView orderCode;
    @BindView(R.id.complaint_type)
    RelativeLayout typeLayout;
    @BindView(R.id.complaint_reason)
    TextView reason;
    @BindView(R.id.complaint_sub)
    TextView complaintBt;
    @BindView(R.id.complaint_content)
    EditText complaintContent;

    /**
     * Filled from Intent extras in initData; any missing extra stays null and is passed on as null
     * to setText or to the request.
     */
    private String name,factory,code,orderId;
    /**
     * Filled by the COMPLAINT_TYPE observer; stays empty until the first result arrives.
     */
    private List<OneColumnBean>types=new ArrayList<>();
    private DialogManager dialogManager;
    /**
     * Null until a type is picked; submit refuses to run while it is null.
     */
    private OneColumnBean selectBean;
    private String sourceType,targetType,targetId,targetName,orderName;

    @Override
    protected int getLayoutId() {
        // The status bar colour is set here, as a side effect, before the layout id is returned.
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_order_complaint;
    }

    @Override
    protected void initData() {
        name=getIntent().getStringExtra("name");
        factory=getIntent().getStringExtra("factory");
        code=getIntent().getStringExtra("code");
        orderId=getIntent().getStringExtra("orderId");
        sourceType=getIntent().getStringExtra("sourceType");
        targetType=getIntent().getStringExtra("targetType");
        targetId=getIntent().getStringExtra("targetId");
        targetName=getIntent().getStringExtra("targetName");
        orderName=getIntent().getStringExtra("orderName");
        dialogManager=new DialogManager(this);

        projectName.setText(name);
        factoryName.setText(factory);
        orderCode.setText(code);

        titleText.setText(getResources().getString(R.string.order_complaint_title));

        titleReturn.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        complaintBt.setOnClickListener(this);


        // Each emission replaces the list instead of appending to it, so repeated results never
        // duplicate types.
        mViewModel.getMessageTab("COMPLAINT_TYPE").observe(this, new Observer<BaseResult<List<OneColumnBean>>>() {
            @Override
            public void onChanged(BaseResult<List<OneColumnBean>> result) {
                types.clear();
                types.addAll(result.aaData);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_return:
                finish();
                break;
            case R.id.complaint_type:
                // Before the type list loads, or if it loads empty, tapping the row does nothing.
                if (types.size()==0)
                    return;
                dialogManager.showFileTypeDialog(types, new DialogDoubleListener<OneColumnBean>() {
                    @Override
                    public void clickListener(OneColumnBean bean) {
                        // Keeps the whole bean: its dataValue is shown to the user, and its
                        // dataKey is what submit sends.
                        selectBean=bean;
                        reason.setText(bean.dataValue);
                        // Choosing an entry closes the picker; close() adds no behaviour of its
                        // own.
                        dialogManager.getFileTypeDialog().dismiss();
                    }

                    @Override
                    public void close() {

                    }
                });
                break;
            case R.id.complaint_sub:
                // Validation runs in a fixed order: the type first, then the text, each with its
                // own toast.
                if(selectBean==null){
                    ToastUtil.showShort("请选择投诉原因");
                    return;
                }
                String content=complaintContent.getText().toString();
                // TextUtils.isEmpty rejects only zero-length text, so text made only of spaces
                // passes.
                if (TextUtils.isEmpty(content)){
                    ToastUtil.showShort("请输入原因");
                    return;
                }
                dialogManager.showLoadingDialog();
                // The user code and nickname come from preferences and default to empty strings
                // when they are absent; the order number is sent as code.
                mViewModel.compliant(selectBean.dataKey,sourceType,PreferenceUtil.get("code","").toString(),PreferenceUtil.get("nickname", "").toString(),
                        targetType,targetId,targetName,orderId,orderName,code,content).observe(this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> result) {
                        // Dismissed on every result, so after a failure the screen stays usable
                        // for another try.
                        dialogManager.getLoadingDialog().dismiss();
                        if (result.state==0){
                            finish();
                        }else{
                            ToastUtil.showShort(result.msg);
                        }
                    }
                });
                break;
                default:
        }
    }
}
