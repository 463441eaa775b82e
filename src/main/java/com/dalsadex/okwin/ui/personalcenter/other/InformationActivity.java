/*
 * Shows the signed-in user's profile from a bean passed in the intent, and lets the user change
 * the avatar or open the nickname editor. Tapping the avatar row opens a three-choice dialog. The
 * first two choices request camera and storage permissions and start the CameraManager with
 * request code 1000 or 2000, and onActivityResult turns the result into a file path. upFile then
 * uploads that file through the view model, and on success updateHead saves the returned URL to
 * the profile; one loading dialog spans both calls. The nickname is reread from preferences in
 * onResume, which is how an edit made in ModifyNickNameActivity shows up here.
 */
package com.dalsadex.okwin.ui.personalcenter.other;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.dalsadex.okwin.MyApplication;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.bean.UpFileBean;
import com.dalsadex.okwin.bean.UserInformationBean;
import com.dalsadex.okwin.callback.DialogThreeListener;
import com.dalsadex.okwin.camera.CameraManager;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.glide.GlideFactory;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterViewModel;
import com.dalsadex.okwin.utils.DateUtil;
import com.dalsadex.okwin.utils.PhotoFromPhotoAlbum;
import com.dalsadex.okwin.utils.PreferenceUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;

import java.io.File;
import java.util.List;

public class InformationActivity extends BaseVmActivity<PersonalCenterViewModel> implements View.OnClickListener {

    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.information_head_rl)
    RelativeLayout mHeadRL;
    @BindView(R.id.information_head_img)
    ImageView mHeadImg;
    @BindView(R.id.information_nickname_rl)
    RelativeLayout mNickNameRL;
    @BindView(R.id.information_nickname)
    TextView mNickName;
    @BindView(R.id.information_name)
    TextView mName;
    @BindView(R.id.information_register_time)
    TextView mRegisterTime;
    @BindView(R.id.information_level)
    TextView mLevel;

    /**
     * Created in initData and shared by the avatar-choice dialog and the loading dialog, which
     * upFile shows and updateHead dismisses.
     */
    private DialogManager dialogManager;
    /**
     * Profile passed in as the "bean" extra. Its user filePath is overwritten after a successful
     * avatar update, so a later failure reverts to the newest saved image.
     */
    private UserInformationBean informationBean;

    /**
     * Started in requestPermission and read again in onActivityResult for the captured photo's
     * location, so both must use this same instance.
     */
    private CameraManager cameraManager;

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this,R.color.color_fff);
        return R.layout.activity_information;
    }

    @Override
    protected void initData() {
        // Cast of the serializable extra. Every later step in initData reads its user, so the
        // caller must supply it.
        informationBean=(UserInformationBean)getIntent().getSerializableExtra("bean");
        cameraManager = new CameraManager(this, this);
        dialogManager = new DialogManager(this);
        titleReturn.setOnClickListener(this);
        titleText.setText(R.string.information_title_text);
        mHeadRL.setOnClickListener(this);
        mNickNameRL.setOnClickListener(this);
        GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(this, informationBean.getUser().getFilePath(), mHeadImg);
        mName.setText(informationBean.getUser().getLoginName());
        mRegisterTime.setText(DateUtil.switchCreateTime(informationBean.getUser().getCreatedDate()));
        // Finds the display text for the user's level key. There is no break, so the last matching
        // entry wins; with no match the level view keeps its layout text.
        for (OneColumnBean oneColumnBean:MyApplication.getLevelColumn()){
            if (oneColumnBean.dataKey.equals(informationBean.getLevel())){
                mLevel.setText(oneColumnBean.dataValue);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume, so a nickname stored by ModifyNickNameActivity shows here once
        // the user returns. An absent preference shows an empty string.
        mNickName.setText(PreferenceUtil.get("nickname","").toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_return:
                finish();
                break;
            case R.id.information_head_rl:
                // Choice one requests code 1000 and choice two requests 2000. onActivityResult
                // treats 1000 as a camera photo and 2000 as an album pick, so these codes must
                // stay in step.
                dialogManager.showHeadDialog(new DialogThreeListener() {
                    @Override
                    public void oneClickListen() {
                        requestPermission(1000);
                        dialogManager.getHeadDialog().dismiss();
                    }

                    @Override
                    public void twoClickListen() {
                        requestPermission(2000);
                        dialogManager.getHeadDialog().dismiss();
                    }

                    @Override
                    public void threeClickListen() {
                        dialogManager.getHeadDialog().dismiss();
                    }
                });
                break;
            case R.id.information_nickname_rl:
                Intent intent=new Intent(this,ModifyNickNameActivity.class);
                // Passes the nickname from the bean, not the preference shown on screen, as the
                // editor's starting text.
                intent.putExtra("nickname",informationBean.getUser().getNickName());
                startActivity(intent);
                break;

        }
    }

    /**
     * Asks for camera and external-storage write permission together and starts the camera manager
     * only when all are granted. A partial grant and a denial both just show a toast asking the
     * user to enable the permissions.
     */
    public void requestPermission(int requestCode) {
        XXPermissions.with(this)
                .permission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            cameraManager.start(requestCode);
                        }else {
                            ToastUtil.showShort("请打开权限");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        ToastUtil.showShort("请打开权限");

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled capture or pick uploads nothing.
        if (requestCode==1000&&resultCode==-1){
            String url = "";
            // On API 24 and above the path comes from cameraSavePath; below that it comes from the
            // encoded path of uri.
            if (Build.VERSION.SDK_INT >= 24) {
                url = cameraManager.cameraSavePath.getPath();
            } else {
                url = cameraManager.uri.getEncodedPath();
            }
            photoPath=url;
            upFile(new File(url));
        }else if (requestCode==2000&&resultCode==-1){
            // The album result carries a content URI in data, which is turned into a file path
            // before upload.
            String url = PhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
            photoPath=url;
            upFile(new File(url));
        }
    }

    /**
     * Path of the last captured or picked image, set just before each upload.
     */
    private String photoPath;

    /**
     * First of two chained requests. Only a state of 0 passes the returned URL on to updateHead,
     * which then dismisses the loading dialog; any other state dismisses it here and shows the
     * server message.
     */
    private void upFile(final File file) {
        dialogManager.showLoadingDialog();
        mViewModel.updateHead(file.getName(), file.getPath(), "", file).observe(this, new Observer<BaseResult<UpFileBean>>() {
            @Override
            public void onChanged(BaseResult<UpFileBean> upFileBeanBaseResult) {
                if (upFileBeanBaseResult.state==0){
                    // The new image is shown at once, and updateHead puts back the bean's path if
                    // saving it to the profile fails.
                    GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(InformationActivity.this,upFileBeanBaseResult.aaData.url,mHeadImg);
                    updateHead(upFileBeanBaseResult.aaData.url);
                }else {
                    ToastUtil.showShort(upFileBeanBaseResult.msg);
                    dialogManager.getLoadingDialog().dismiss();
                }
            }
        });
    }

    /**
     * Saves the uploaded image URL, trimmed, as the avatar of the user whose id is stored in
     * preferences. The bean keeps the same trimmed value on success.
     */
    private void updateHead(final String url){
        mViewModel.updateInformationHead(PreferenceUtil.get("userId", "").toString(),url.trim()).observe(this, new Observer<BaseResult<String>>() {
            @Override
            public void onChanged(BaseResult<String> stringBaseResult) {
                // Dismissed first so that both outcomes close the dialog opened by upFile.
                dialogManager.getLoadingDialog().dismiss();
                if (stringBaseResult.state==0){
                    informationBean.getUser().filePath=url.trim();
                }else {
                    ToastUtil.showShort(stringBaseResult.msg);
                    GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(InformationActivity.this,
                            informationBean.getUser().getFilePath(),mHeadImg);
                }
            }
        });
    }
}
