/*
 * Collects feedback text, an optional contact number and uploaded attachments, then submits them
 * through the view model. addFile asks for storage permission and opens the system document
 * picker; onActivityResult uploads the chosen file, and only a successful upload adds a row to
 * fileAdapter and a matching record to mFiles. delFile removes both by the same position once the
 * user confirms, and the submit button copies mFiles into the request body. fileAdapter and mFiles
 * are thus kept in the same order and length.
 */
package com.dalsadex.okwin.ui.personalcenter.other;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.hjq.permissions.XXPermissions;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.FeedbackBody;
import com.dalsadex.okwin.bean.FileTypeBean;
import com.dalsadex.okwin.bean.UpFileBean;
import com.dalsadex.okwin.callback.DialogDoubleListener;
import com.dalsadex.okwin.callback.FileAdapterItemLisener;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.home.adapter.HomeNextFileAdapter;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterViewModel;
import com.dalsadex.okwin.utils.LinearDecoration;
import com.dalsadex.okwin.utils.PahtUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseVmActivity<PersonalCenterViewModel> implements View.OnClickListener, FileAdapterItemLisener<String> {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.feedback_rv)
    RecyclerView mFileRV;
    @BindView(R.id.feedback_sub)
    TextView feedbackSub;
    @BindView(R.id.feedback_content)
    EditText feedbackContent;
    @BindView(R.id.feedback_mobile)
    EditText feedbackMobile;
    private HomeNextFileAdapter fileAdapter;
    /**
     * Upload records sent with the feedback; index i matches row i in fileAdapter.
     */
    private List<FeedbackBody.FileListBean> mFiles = new ArrayList<>();
    /**
     * Created in initData; onClick, delFile and onActivityResult all use it for the loading and
     * remove dialogs.
     */
    private DialogManager dialogManager;

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        dialogManager = new DialogManager(this);
        titleReturn.setOnClickListener(this);
        titleText.setText(R.string.personal_center_yjck);
        feedbackSub.setOnClickListener(this);
        // The Activity, which implements FileAdapterItemLisener with addFile and delFile, is
        // handed to the adapter as its listener.
        fileAdapter = new HomeNextFileAdapter(this, this);
        mFileRV.setAdapter(fileAdapter);
        mFileRV.setLayoutManager(new LinearLayoutManager(this));
        mFileRV.addItemDecoration(new LinearDecoration(this, R.drawable.linear_decoration_shape));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.feedback_sub://提交
                // Validation stops at the first failure: empty text gets one hint, text shorter
                // than 10 characters another; for example "too short" (9 characters) is rejected.
                // The mobile field is not checked.
                String content = feedbackContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort(getResources().getString(R.string.feedback_hint));
                    return;
                } else if (content.length() < 10) {
                    ToastUtil.showShort(getResources().getString(R.string.feedback_hint_one));
                    return;
                }

                String mobile = feedbackMobile.getText().toString();

                FeedbackBody body = new FeedbackBody();
                body.feedback = content;
                body.contactsMobile = mobile;
                // Every upload record so far is copied, in display order.
                body.details.addAll(mFiles);

                dialogManager.showLoadingDialog();
                // Any result closes the loading dialog. On state 0 the screen closes; otherwise the
                // server's msg is shown and the screen stays open.
                mViewModel.feedback(body).observe(this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> result) {
                        dialogManager.getLoadingDialog().dismiss();
                        if (result.state == 0) {
                            finish();
                        } else {
                            ToastUtil.showShort(result.msg);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void addFile() {
        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("*/*");
                            startActivityForResult(intent, 1);
                        } else {
                            // A grant that does not cover both permissions shows a toast asking
                            // the user to enable them.
                            Toast.makeText(FeedbackActivity.this, "请打开权限", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                    }
                });
    }

    @Override
    public void delFile(String bean, int position) {
        // The row and its upload record are removed by the position captured when delFile was
        // called, once the user confirms.
        dialogManager.showRemoveDialog(new DialogDoubleListener<String>() {
            @Override
            public void close() {
                dialogManager.getRemoveFileDialog().dismiss();
            }

            @Override
            public void clickListener(String beans) {
                fileAdapter.remove(position);
                mFiles.remove(position);
                dialogManager.getRemoveFileDialog().dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are processed; data.getData() is the picked document's Uri,
        // turned into a file path by PahtUtil.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            File file = new File(PahtUtil.uriToString(this, uri));

            // The displayed row keeps the file name, with its full path in the type field.
            FileTypeBean bean = new FileTypeBean();
            bean.name = file.getName();
            bean.type = file.getPath();

            dialogManager.showLoadingDialog();
            // The file is uploaded with its own name, the tag "test" and an empty third argument;
            // the row and the record are built only after state 0 comes back, so a failed upload
            // leaves both lists unchanged.
            mViewModel.updateHead(file.getName(), "test", "", file).observe(this, new Observer<BaseResult<UpFileBean>>() {
                @Override
                public void onChanged(BaseResult<UpFileBean> result) {
                    dialogManager.getLoadingDialog().dismiss();
                    if (result.state == 0) {
                        fileAdapter.add(bean);

                        FeedbackBody.FileListBean beans = new FeedbackBody.FileListBean();
                        beans.extend = "";
                        beans.manageTypeCode = 0;
                        // Size and URL come from the server's reply; extend is empty and
                        // manageTypeCode is 0 for every attachment from this screen.
                        beans.fileSize = result.aaData.fileSize;
                        beans.fileName = file.getName();
                        beans.fileUrl = result.aaData.url;
                        mFiles.add(beans);
                    } else {
                        ToastUtil.showShort(result.msg);
                    }
                }
            });
        }
    }
}
