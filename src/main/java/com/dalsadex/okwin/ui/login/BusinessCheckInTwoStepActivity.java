/*
 * Runs the second step of a business sign-up. Location and profile values arrive as Intent extras,
 * and the stored record for the saved "code" preference prefills the legal person, the contacts
 * and up to three document images. The user can take or pick a photo for the license and for each
 * ID card side; each photo is uploaded and its returned URL kept in files. Submit validates the
 * text fields, packs everything into one SignBody and, on success, opens HomeActivity. The field
 * type is set when a slot is tapped and read later in onActivityResult and again in the upload
 * reply, so it links those three steps.
 */
package com.dalsadex.okwin.ui.login;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.SignBean;
import com.dalsadex.okwin.bean.SignBody;
import com.dalsadex.okwin.bean.UpFileBean;
import com.dalsadex.okwin.callback.DialogThreeListener;
import com.dalsadex.okwin.camera.CameraManager;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.glide.GlideFactory;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.home.HomeActivity;
import com.dalsadex.okwin.utils.PhotoFromPhotoAlbum;
import com.dalsadex.okwin.utils.PreferenceUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BusinessCheckInTwoStepActivity extends BaseVmActivity<LoginViewModel> implements View.OnClickListener{
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.business_license_rl)
    RelativeLayout licenseRL;
    @BindView(R.id.business_license)
    ImageView licenseImg;
    @BindView(R.id.business_license_camera)
    ImageView licenseCamera;
    @BindView(R.id.business_legal_person)
    EditText legalEt;
    @BindView(R.id.business_card_one)
    ImageView cardPositive;
    @BindView(R.id.business_card_two)
    ImageView cardOther;
    @BindView(R.id.business_contacts)
    EditText contactsET;
    @BindView(R.id.business_contacts_mobile)
    EditText contactsMobileEt;
    @BindView(R.id.sign_submit)
    TextView subText;

    String countryCode; //国家编码
    String countryName; //国家名称
    String provinceCode;//省编码
    String provinceName;//省名称
    String cityCode;    //市编码
    String cityName;    //市名称
    String districCode; //区域编码
    String districName; //区域名称
    String address;     //详细地址
    String latitude;    //纬度
    String longititude; //经度
    String headPortrait;
    String name;
    String description;
    /**
     * Slot for the next photo: 0 license, 1 ID front, 2 ID back. Because it is read again when the
     * upload reply arrives, tapping another slot before that reply changes where the URL is filed.
     */
    private int type =0;
    /**
     * Local path of the last captured or picked image; it is used both for the upload and for the
     * preview.
     */
    private String photoPath;
    private CameraManager cameraManager;
    private DialogManager dialogManager;
    /**
     * Documents sent with the sign request. It is filled first from saved server data and then
     * updated by each successful upload; each entry has fileType "1" (front), "2" (back) or "3"
     * (license).
     */
    private List<SignBody.FileParam>files = new ArrayList<>();
    /**
     * Reused on every submit; each field is reassigned just before the request is sent.
     */
    private SignBody body = new SignBody();

    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this,R.color.color_fff);
        return R.layout.activity_business_check_in_two_step;
    }

    @Override
    protected void initData() {
        // Both managers must exist before any listener set below can fire, since the click
        // handlers and the permission callback use them.
        dialogManager = new DialogManager(this);
        cameraManager = new CameraManager(this,this);
        // Any extra the previous step did not pass stays null and is sent as null in the sign
        // body.
        countryCode = getIntent().getStringExtra("countryCode");
        countryName = getIntent().getStringExtra("countryName");
        provinceCode = getIntent().getStringExtra("provinceCode");
        provinceName = getIntent().getStringExtra("provinceName");
        cityCode = getIntent().getStringExtra("cityCode");
        cityName = getIntent().getStringExtra("cityName");
        districCode = getIntent().getStringExtra("districCode");
        districName = getIntent().getStringExtra("districName");
        address = getIntent().getStringExtra("address");
        latitude = getIntent().getStringExtra("latitude");
        // Read under the key "longitude" into the field spelled longititude, which is copied to
        // body.longitude at submit.
        longititude = getIntent().getStringExtra("longitude");
        headPortrait = getIntent().getStringExtra("headPortrait");
        description = getIntent().getStringExtra("description");
        name = getIntent().getStringExtra("name");
        titleReturn.setOnClickListener(this);
        titleText.setText(R.string.sign_two);
        licenseRL.setOnClickListener(this);
        cardPositive.setOnClickListener(this);
        cardOther.setOnClickListener(this);
        subText.setOnClickListener(this);

        // Prefills the form from the record for the saved "code" preference, which defaults to an
        // empty string. A result without aaData is ignored and leaves the form blank.
        mViewModel.getSignContent("4", PreferenceUtil.get("code","").toString()).observe(this, new Observer<BaseResult<SignBean>>() {
            @Override
            public void onChanged(BaseResult<SignBean> result) {
                if (result.aaData != null){
                    displayData(result.aaData.customer);
                }
            }
        });
    }

    /**
     * Copies the customer's saved files into files so a submit without new photos still sends
     * them, loads each image into the slot for its fileType, and fills the text fields. A null
     * customer changes nothing.
     */
    private void displayData(SignBean.CustomerBean customer){
        if (customer != null){
            if (customer.files != null && customer.files.size() >0){
                for (int i=0;i<customer.files.size();i++){
                    // Each saved file becomes a FileParam, so a later upload for the same slot can
                    // replace it by fileType.
                    SignBody.FileParam param = new SignBody.FileParam();
                    param.fileName = customer.files.get(i).fileName;
                    param.fileUrl = customer.files.get(i).fileUrl;
                    param.fileType = customer.files.get(i).fileType;
                    files.add(param);
                    if (customer.files.get(i).fileType.equals("1")){
                        //身份证正面
                        GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, customer.files.get(i).fileUrl,cardPositive);

                    }else if (customer.files.get(i).fileType.equals("2")){
                        //身份证反面
                        GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, customer.files.get(i).fileUrl,cardOther);

                    }else if (customer.files.get(i).fileType.equals("3")){
                        //营业执照
                        GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, customer.files.get(i).fileUrl,licenseImg);
                        // Only the license slot hides its camera icon once an image is shown.
                        licenseCamera.setVisibility(View.GONE);
                    }
                }
            }
            //法人名称
            if (customer.legalPersonName != null){
                // Only legalPersonName is null-checked; the contact name and mobile go to setText
                // as they are.
                legalEt.setText(customer.legalPersonName);
            }
            //联系人名称
            contactsET.setText(customer.contactsName);
            //联系人电话
            contactsMobileEt.setText(customer.contactsMobile);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.business_license_rl:
                // Set before the dialog opens, so a later camera or album result goes to
                // licenseImg and is uploaded as fileType "3".
                type = 0;
                //调用相机
                dialogManager.showHeadDialog(new DialogThreeListener() {
                    @Override
                    public void oneClickListen() {
                        dialogManager.getHeadDialog().dismiss();
                        requestPermission(1000);
                    }

                    @Override
                    public void twoClickListen() {
                        dialogManager.getHeadDialog().dismiss();
                        requestPermission(2000);
                    }

                    @Override
                    public void threeClickListen() {
                        dialogManager.getHeadDialog().dismiss();

                    }
                });

                break;
            // Same dialog as the license case, but type 1 sends the result to cardPositive and
            // uploads it as fileType "1".
            case R.id.business_card_one:
                //调用相机
                type = 1;
                dialogManager.showHeadDialog(new DialogThreeListener() {
                    @Override
                    public void oneClickListen() {
                        dialogManager.getHeadDialog().dismiss();
                        requestPermission(1000);
                    }

                    @Override
                    public void twoClickListen() {
                        dialogManager.getHeadDialog().dismiss();
                        requestPermission(2000);
                    }

                    @Override
                    public void threeClickListen() {
                        dialogManager.getHeadDialog().dismiss();

                    }
                });
                break;
            // Same dialog again; type 2 sends the result to cardOther and uploads it as fileType
            // "2".
            case R.id.business_card_two:
                //调用相机
                type = 2;
                dialogManager.showHeadDialog(new DialogThreeListener() {
                    @Override
                    public void oneClickListen() {
                        dialogManager.getHeadDialog().dismiss();
                        requestPermission(1000);
                    }

                    @Override
                    public void twoClickListen() {
                        dialogManager.getHeadDialog().dismiss();
                        requestPermission(2000);
                    }

                    @Override
                    public void threeClickListen() {
                        dialogManager.getHeadDialog().dismiss();

                    }
                });
                break;
            // The checks run in order and stop at the first failure: legal person, then contact
            // name, then contact mobile, then mobile length.
            case R.id.sign_submit:
                //提交
                if (TextUtils.isEmpty(legalEt.getText().toString())){
                    ToastUtil.showShort("请输入法人名称");
                    return;
                }

                if (TextUtils.isEmpty(contactsET.getText().toString())){
                    ToastUtil.showShort("请输入联系人名称");
                    return;
                }

                if (TextUtils.isEmpty(contactsMobileEt.getText().toString())){
                    ToastUtil.showShort("请输入联系人电话");
                    return;
                }
                // Only the length is checked: 11 or 12 characters pass, so "13800138000" (11) is
                // accepted and a 10-character entry is rejected.
                if (contactsMobileEt.getText().toString().length() != 11 && contactsMobileEt.getText().toString().length() != 12){
                    ToastUtil.showShort("请输入正确的手机号");
                    return;
                }
                // The loading dialog stays up until the sign reply arrives; the observer dismisses
                // it on success and on failure.
                dialogManager.showLoadingDialog();
                //修改后提交签约
                body.name = name;
                // The location and profile values come from the extras read in initData; only the
                // legal person and contact fields come from this screen.
                body.countryName = countryName;
                body.countryCode = countryCode;
                body.provinceName = provinceName;
                body.provinceCode = provinceCode;
                body.cityName = cityName;
                body.cityCode = cityCode;
                body.districName = districName;
                body.districCode = districCode;
                body.address = address;
                body.latitude = latitude;
                body.longitude = longititude;
                body.description = description;
                body.headPortrait = headPortrait;
                body.legalPersonName = legalEt.getText().toString();
                body.contactsName = contactsET.getText().toString();
                body.contactsMobile = contactsMobileEt.getText().toString();
                // Holds the prefilled entries plus those added by uploads that have already
                // succeeded; an upload whose reply has not yet arrived is not included.
                body.files = files;
                body.type = "1";
                // The record id is the same saved "code" preference used to prefill the form.
                body.id = PreferenceUtil.get("code","").toString();
                mViewModel.sign(body).observe(this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> result) {
                        dialogManager.getLoadingDialog().dismiss();
                        if (result.state ==0){
                            Intent intent = new Intent(BusinessCheckInTwoStepActivity.this,HomeActivity.class);
                            // CLEAR_TASK together with NEW_TASK makes HomeActivity the root of a
                            // fresh task, so back does not return to the sign-up screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }else {
                            // On failure the server message is shown and the user stays here to
                            // retry.
                            ToastUtil.showShort(result.msg);
                        }
                    }
                });

                break;
        }
    }

    /**
     * Requests camera and external-storage write together and starts CameraManager with the given
     * code only when every permission is granted. A partial grant or a denial shows the same toast
     * and starts nothing. The code of 1000 or 2000 from the dialog reaches cameraManager.start
     * unchanged, and the result comes back with it.
     */
    public void requestPermission(int requestCode) {
        XXPermissions.with(this)
                .permission(Permission.CAMERA,Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            //获取权限成功
                            cameraManager.start(requestCode);
                        } else {
                            //获取部分权限成功，但部分权限未正常授予
                            ToastUtil.showShort("请打开权限");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        ToastUtil.showShort("请打开权限");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For code 1000 the image is the file CameraManager saved. From API 24 its path comes from
        // cameraSavePath; below that it comes from the uri's encoded path.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT >= 24) {
                photoPath = cameraManager.cameraSavePath.getPath();
            } else {
                photoPath = cameraManager.uri.getEncodedPath();
            }
            // The upload and the preview start together, so the preview shows the local file even
            // if the upload later fails.
            upFile(new File(photoPath));
            // type 0 shows in licenseImg, 1 in cardPositive, and any other value in cardOther.
            if (type ==0){
                GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, photoPath, licenseImg);
            }else if (type == 1){
                GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, photoPath, cardPositive);
            }else {
                GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, photoPath, cardOther);
            }
        }else if (requestCode == 2000 && resultCode == RESULT_OK){
            // For code 2000 the picked image's URI from the result data is resolved to a file
            // path.
            photoPath = PhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
            upFile(new File(photoPath));
            if (type ==0){
                GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, photoPath, licenseImg);
            }else if (type == 1){
                GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, photoPath, cardPositive);
            }else {
                GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, photoPath, cardOther);
            }
        }

    }

    //上传照片接口
    private void upFile(File file){
        // Sends the file name, its path, an empty string and the file itself; the loading dialog
        // closes when the reply arrives.
        dialogManager.showLoadingDialog();
        mViewModel.upFile(file.getName(), file.getPath(), "", file).observe(this, new Observer<BaseResult<UpFileBean>>() {
            @Override
            public void onChanged(BaseResult<UpFileBean> result) {
                dialogManager.getLoadingDialog().dismiss();
                // type is read when the reply arrives, not when the upload started, so the URL
                // goes to the slot chosen most recently.
                if (result.state ==0){
                    if (type ==0){
                        // Removes an earlier license entry (fileType "3") before appending, so the
                        // list carries the newest license URL.
                        if (files.size() >0){
                            for (int i=0;i<files.size();i++){
                                if (files.get(i).fileType.equals("3")){
                                    files.remove(i);
                                }
                            }
                        }
                        SignBody.FileParam fileParam = new SignBody.FileParam();
                        fileParam.fileName = file.getName();
                        // The server's returned URL is what gets submitted; the local path is not
                        // kept in the entry.
                        fileParam.fileUrl = result.aaData.url;
                        fileParam.fileType = "3";
                        files.add(fileParam);
                    }else if (type ==1){
                        // The same replacement for the ID front, fileType "1".
                        if (files.size() >0){
                            for (int i=0;i<files.size();i++){
                                if (files.get(i).fileType.equals("1")){
                                    files.remove(i);
                                }
                            }
                        }
                        SignBody.FileParam fileParam = new SignBody.FileParam();
                        fileParam.fileName = file.getName();
                        fileParam.fileUrl = result.aaData.url;
                        fileParam.fileType = "1";
                        files.add(fileParam);
                    }else {
                        // The same replacement for the ID back, fileType "2", which covers any
                        // type other than 0 or 1.
                        if (files.size() >0){
                            for (int i=0;i<files.size();i++){
                                if (files.get(i).fileType.equals("2")){
                                    files.remove(i);
                                }
                            }
                        }
                        SignBody.FileParam fileParam = new SignBody.FileParam();
                        fileParam.fileName = file.getName();
                        fileParam.fileUrl = result.aaData.url;
                        fileParam.fileType = "2";
                        files.add(fileParam);
                    }
                }else {
                    // On failure files stays as it was, even though the preview already shows the
                    // new image.
                    ToastUtil.showShort(result.msg);
                }
            }
        });
    }
}
