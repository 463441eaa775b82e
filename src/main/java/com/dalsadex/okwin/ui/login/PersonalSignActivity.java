/*
 * Collects a person's sign-up details (name, mobile, region, detail address, description, head
 * portrait and three document photos) and submits them through LoginViewModel. On start it loads
 * the region tree for the pickers and the saved customer record, which prefills the fields and
 * seeds the files list. Photos come from the camera (request 1000) or the album (2000) once
 * permissions are granted. The shared type field records which image slot was tapped, and both
 * onActivityResult and the upload callback read it to choose the preview view and file type.
 * Choosing a region triggers an asynchronous geocode that fills latitude and longitude, and submit
 * copies all this state into one reused SignBody.
 */
package com.dalsadex.okwin.ui.login;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hkwl.pickerview.builder.OptionsPickerBuilder;
import com.hkwl.pickerview.listener.OnOptionsSelectListener;
import com.hkwl.pickerview.view.OptionsPickerView;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.AddressBean;
import com.dalsadex.okwin.bean.SignBean;
import com.dalsadex.okwin.bean.SignBody;
import com.dalsadex.okwin.bean.UpFileBean;
import com.dalsadex.okwin.callback.DialogDoubleListener;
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

/**
 * Implements OnClickListener itself, so the one switch in onClick serves every view registered in
 * initData.
 */
public class PersonalSignActivity extends BaseVmActivity<LoginViewModel> implements View.OnClickListener {

    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.personal_head_img)
    ImageView headImg;
    @BindView(R.id.personal_name_et)
    EditText personalName;
    @BindView(R.id.personal_mobile)
    EditText personalMobile;
    @BindView(R.id.personal_address)
    TextView personalAddress;
    @BindView(R.id.personal_card_one)
    ImageView cardOne;
    @BindView(R.id.personal_card_two)
    ImageView cardTwo;
    @BindView(R.id.person_discribe)
    EditText personalDiscribe;
    @BindView(R.id.personal_license)
    ImageView cardThree;
    @BindView(R.id.sign_submit)
    TextView signBt;

    /**
     * Shared by the loading, head-image and country dialogs; each listener dismisses its dialog
     * through the matching getter.
     */
    private DialogManager dialogManager;
    /**
     * Starts capture for a request code and exposes cameraSavePath and uri, which onActivityResult
     * reads after a camera result.
     */
    private CameraManager cameraManager;

    /**
     * Filled once by handleAddress with every country in the region tree and shown in the country
     * dialog.
     */
    List<AddressBean> countryItems = new ArrayList<>();
    /**
     * Parallel picker lists built by fillOptions: options2Items.get(p) holds the cities of
     * province p and options3Items.get(p).get(c) the districts of city c, so picker positions
     * index all three directly.
     */
    List<AddressBean.ChildrenBean> options1Items = new ArrayList<>();
    List<List<AddressBean.ChildrenBean>> options2Items = new ArrayList<>();
    List<List<List<AddressBean.ChildrenBean>>> options3Items = new ArrayList<>();
    /**
     * Local path of the most recently picked image, used for both upload and preview.
     */
    private String photoPath;

    /**
     * Values copied into the SignBody on submit; they come from displayData, the picker, the
     * geocode callback and uploads.
     */
    String name,address,headPortrait;
    String countryName,provinceName,cityName,districName,countryCode,provinceCode,
            cityCode,districCode;
    String latitude,longititude,description;
    /**
     * 0 is the head portrait, 1 and 2 the two card images, 3 the license slot. It is set when a
     * slot is tapped and read later in onActivityResult and in the upload response, so both use
     * whatever value it holds when they run.
     */
    private int type = 0;
    /**
     * Document entries sent as body.files, seeded from the saved record and replaced per file type
     * after each successful upload.
     */
    private List<SignBody.FileParam> files = new ArrayList<>();
    /**
     * One instance reused by every submit; each field is overwritten before the request.
     */
    private SignBody body = new SignBody();
    @BindView(R.id.personal_address_detail_et)
    EditText detailAddress;
    @BindView(R.id.personal_license_rl)
    RelativeLayout cardLayout;
    @BindView(R.id.personal_license_camera)
    ImageView cameraImg;

    /**
     * Replaced with a freshly built picker each time showCityDialog runs.
     */
    OptionsPickerView mPicker;

    @Override
    protected int getLayoutId() {
        // Sets the status bar colour as a side effect before handing the layout id to the base
        // class.
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_personal_sign;
    }

    @Override
    protected void initData() {
        // Both managers must exist before the listeners below can fire, since every click handler
        // uses them.
        dialogManager = new DialogManager(this);
        cameraManager = new CameraManager(this, this);
        titleReturn.setOnClickListener(this);
        titleText.setText(R.string.sign_one);

        headImg.setOnClickListener(this);
        personalAddress.setOnClickListener(this);
        cardOne.setOnClickListener(this);
        cardTwo.setOnClickListener(this);
        cardLayout.setOnClickListener(this);
        signBt.setOnClickListener(this);

        // The cached head portrait url (empty by default) is shown at once; displayData overwrites
        // it if the saved record has one.
        headPortrait = PreferenceUtil.get("personHeand", "").toString();
        GlideFactory.getInstance().getPictureUtile().loadImgUrl(this,headPortrait,headImg);

        // Dismissed in handleAddress, also when no city tree arrives, so it stays up until the
        // city tree has been turned into picker lists.
        dialogManager.showLoadingDialog();
        // Each emission of the region tree goes to handleAddress, which also dismisses the loading
        // dialog shown above.
        mViewModel.getCity().observe(this, new Observer<BaseResult<List<AddressBean>>>() {
            @Override
            public void onChanged(BaseResult<List<AddressBean>> listBaseResult) {
                handleAddress(listBaseResult.aaData);
            }
        });

        // Asks for the saved record for the stored code; any exception while filling the form is
        // logged, leaving whatever fields were set before it.
        mViewModel.getSignContent("4", PreferenceUtil.get("code","").toString())
                .observe(this, new Observer<BaseResult<SignBean>>() {
                    @Override
                    public void onChanged(BaseResult<SignBean> body) {
                        if (body.aaData != null){
                            try {
                                displayData(body.aaData.customer);
                            } catch (Exception e) {
                                Log.e("TAG", e.toString());
                            }
                        }
                    }
                });
    }

    /**
     * Fills nothing when the record, its address or its head portrait is null, so in those cases
     * the form stays as the user left it.
     */
    private void displayData(SignBean.CustomerBean data){
        if (data == null) return;
        if (data.address == null) return;
        if (data.headPortrait == null) return;
        GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(this,data.headPortrait,headImg);
        personalName.setText(data.name);
        personalMobile.setText(data.contactsMobile);
        if (data.countryName != null) {
            // Without a country name the label falls back to a fixed country text followed by the
            // province, city and district.
            personalAddress.setText(data.countryName + "/" + data.provinceName + "/" + data.cityName + "/" + data.districName);
        } else {
            personalAddress.setText("中国" + "/" + data.provinceName + "/" + data.cityName + "/" + data.districName);
        }
        detailAddress.setText(data.address);
        if (data.description != null){
            personalDiscribe.setText(data.description);
        }

        // Keeping the saved codes and names lets a submit without reopening the picker resend the
        // stored region.
        countryCode = data.countryCode;
        countryName = data.countryName;
        provinceCode = data.provinceCode;
        provinceName = data.provinceName;
        cityCode = data.cityCode;
        cityName = data.cityName;
        districCode = data.districCode;
        districName = data.districName;
        headPortrait = data.headPortrait;

        // These stay until a later geocode succeeds in getLatlon.
        latitude = data.latitude;
        longititude = data.longitude;

        // Each saved file is copied into files and previewed in the slot matching its type: "1"
        // cardOne, "2" cardTwo, "3" the license image, which also hides the camera icon. Other
        // types are kept in files but not shown.
        if (data.files != null){
            for (SignBean.FilesBean file : data.files){
                SignBody.FileParam param = new SignBody.FileParam();
                param.fileName = file.fileName;
                param.fileType = file.fileType;
                param.fileUrl = file.fileUrl;
                files.add(param);
                if (file.fileType.equals("1")){
                    GlideFactory.getInstance().getPictureUtile().loadImgUrl(this,file.fileUrl,cardOne);
                }else if (file.fileType.equals("2")){
                    GlideFactory.getInstance().getPictureUtile().loadImgUrl(this,file.fileUrl,cardTwo);
                }else if (file.fileType.equals("3")){
                    GlideFactory.getInstance().getPictureUtile().loadImgUrl(this,file.fileUrl,cardThree);
                    cameraImg.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Image slots share one dialog and differ only in the type they set; the first option
        // requests code 1000 (camera), the second 2000 (album), the third only dismisses.
        switch (view.getId()){
            case R.id.title_return:
                finish();
                break;
            case R.id.personal_head_img:
                type = 0;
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
            // Lists countryItems, which stays empty until the region tree arrives; choosing a
            // country closes the dialog and opens the three-level picker for it.
            case R.id.personal_address:
                dialogManager.showCountryDialog(countryItems, new DialogDoubleListener<AddressBean>() {
                    @Override
                    public void clickListener(AddressBean bean) {
                        dialogManager.getCountryDialog().dismiss();
                        showCityDialog(bean);
                    }

                    @Override
                    public void close() {

                    }
                });

                break;
            // Same dialog as the head image, with type 1 so the result lands in cardOne and as
            // file type "1".
            case R.id.personal_card_one:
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
            // Type 2 routes the result to cardTwo and file type "2".
            case R.id.personal_card_two:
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
            // The whole license layout is the click target; type 3 routes the result to the
            // license image and file type "3".
            case R.id.personal_license_rl:
                type = 3;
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
            // Checks run in order, and the first failure shows a toast and returns before any
            // request is made.
            case R.id.sign_submit:
                name = personalName.getText().toString();
                if (TextUtils.isEmpty(name)){
                    ToastUtil.showShort("请输入名称");
                    return;
                }
                if (TextUtils.isEmpty(personalMobile.getText().toString())){
                    ToastUtil.showShort("请输入联系电话");
                    return;
                }
                // Only length is checked: an 11- or 12-character entry passes, a 10-character one
                // fails, and digits are not verified.
                if ((personalMobile.getText().toString().length() != 11) && (personalMobile.getText().toString().length() != 12)){
                    ToastUtil.showShort("请输入正确的手机号");
                    return;
                }
                // cityName is set only by displayData or by a picker selection, so empty means no
                // region was ever chosen.
                if (TextUtils.isEmpty(cityName)){
                    ToastUtil.showShort("请选择地址");
                    return;
                }
                address = detailAddress.getText().toString();
                if (TextUtils.isEmpty(detailAddress.getText().toString())){
                    ToastUtil.showShort("请输入详细地址");
                    return;
                }
                // Dismissed in the sign observer below, whatever the result.
                dialogManager.showLoadingDialog();
                // The stored code is the record id and the request type is fixed at "2".
                body.id = PreferenceUtil.get("code", "").toString();
                body.type = "2";
                body.name = name;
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
                // Description and mobile are read straight from the fields, so they are sent even
                // if empty.
                body.description = personalDiscribe.getText().toString();
                body.headPortrait = headPortrait;
                body.contactsMobile = personalMobile.getText().toString();
                // The live files list is passed, holding the saved entries plus any replaced by
                // uploads.
                body.files = files;

                // State 0 means success; the new-task and clear-task flags remove this screen so
                // back cannot return to it. Any other state shows the server message and keeps the
                // form.
                mViewModel.sign(body).observe(this, new Observer<BaseResult<String>>() {
                    @Override
                    public void onChanged(BaseResult<String> body) {
                        dialogManager.getLoadingDialog().dismiss();
                        if (body.state == 0){
                            Intent intent = new Intent(PersonalSignActivity.this, HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else
                            ToastUtil.showShort(body.msg);
                    }
                });
                break;
            default:

                break;
        }
    }


    /**
     * An empty or missing tree only dismisses the loading dialog, leaving the country dialog and
     * picker lists empty.
     */
    private void handleAddress(List<AddressBean> data) {
        if (data == null || data.isEmpty()) {
            dialogManager.getLoadingDialog().dismiss();
            return;
        }
        for (AddressBean bean : data) {
            countryItems.add(bean);
        }
        // The first country's provinces fill the picker lists until a country is chosen.
        fillOptions(data.get(0));
        dialogManager.getLoadingDialog().dismiss();
    }

    /**
     * Clears and rebuilds the three lists from one country so their indexes stay aligned. Example:
     * a country with two provinces, the first having three cities, gives options1Items size 2,
     * options2Items.get(0) size 3 and options3Items.get(0) three district lists.
     */
    private void fillOptions(AddressBean country) {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        for (AddressBean.ChildrenBean bean : country.children) {
            List<AddressBean.ChildrenBean> children2 = new ArrayList<>();
            List<List<AddressBean.ChildrenBean>> children3 = new ArrayList<>();
            if (bean != null) {
                options1Items.add(bean);
            }
            for (AddressBean.ChildrenBean bean2 : bean.children) {
                if (bean2 != null) {
                    children2.add(bean2);
                }
                // A new district list per city keeps options3Items.get(p).get(c) aligned with
                // options2Items.get(p).get(c).
                List<AddressBean.ChildrenBean> children = new ArrayList<>();
                for (AddressBean.ChildrenBean bean3 : bean2.children) {
                    if (bean3 != null) {
                        children.add(bean3);
                    }
                }
                children3.add(children);
            }
            options2Items.add(children2);
            options3Items.add(children3);
        }
    }

    /**
     * 请求权限
     */
    public void requestPermission(int requestCode) {
        XXPermissions.with(this).permission(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                if (all) {
                    cameraManager.start(requestCode);
                } else {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // From API 24 the photo path is read from cameraSavePath; older versions take the
            // encoded path of the camera uri.
            if (Build.VERSION.SDK_INT>=24){
                photoPath = cameraManager.cameraSavePath.getPath();
            }else{
                photoPath = cameraManager.uri.getEncodedPath();
            }
            // The upload starts before the preview, so the local image shows at once while the
            // server url is filled in later by upFile.
            upFile(new File(photoPath));
            switch (type){
                case 0:
                    GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, photoPath, headImg);
                    break;
                case 1:
                    GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, photoPath, cardOne);
                    break;
                case 2:
                    GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, photoPath, cardTwo);
                    break;
                case 3:
                    GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, photoPath, cardThree);
                    cameraImg.setVisibility(View.GONE);
                    break;
            }

        } else if (requestCode == 2000 && resultCode == RESULT_OK) {
            // The album returns a content Uri, which is resolved to a file path so the same upload
            // and preview path can be used.
            photoPath = PhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
            upFile(new File(photoPath));
            switch (type){
                case 0:
                    GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, photoPath, headImg);
                    break;
                case 1:
                    GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, photoPath, cardOne);
                    break;
                case 2:
                    GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, photoPath, cardTwo);
                    break;
                case 3:
                    GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, photoPath, cardThree);
                    cameraImg.setVisibility(View.GONE);
                    break;
            }
        }
    }


    /**
     * Shows the loading dialog, uploads the file with its name, path and an empty third argument,
     * and dismisses the dialog on response. On state 0 the returned url goes to headPortrait for
     * type 0, or replaces the files entry of that type for types 1 to 3; a failure shows the
     * server message and leaves state unchanged.
     */
    private void upFile(File file) {
        dialogManager.showLoadingDialog();
        mViewModel.upFile(file.getName(),file.getPath(),"",file)
                .observe(this, new Observer<BaseResult<UpFileBean>>() {
                    @Override
                    public void onChanged(BaseResult<UpFileBean> bean) {
                        dialogManager.getLoadingDialog().dismiss();
                        if (bean.state == 0){
                            switch (type){
                                case 0:
                                    headPortrait = bean.aaData.url;
                                    break;
                                case 1:
                                    // Earlier entries of type "1" are dropped so the body carries
                                    // the newest upload for this slot.
                                    if (files.size() > 0) {
                                        for (int i = 0; i < files.size(); i++) {
                                            if (files.get(i).fileType.equals("1")) {
                                                files.remove(i);
                                            }
                                        }
                                    }
                                    // The local file name is kept with the server url; the type
                                    // string matches what displayData reads back.
                                    SignBody.FileParam param1 = new SignBody.FileParam();
                                    param1.fileName = file.getName();
                                    param1.fileUrl = bean.aaData.url;
                                    param1.fileType = "1";
                                    files.add(param1);

                                    break;
                                case 2:
                                    if (files.size() > 0) {
                                        for (int i = 0; i < files.size(); i++) {
                                            if (files.get(i).fileType.equals("2")) {
                                                files.remove(i);
                                            }
                                        }

                                    }
                                    SignBody.FileParam param2 = new SignBody.FileParam();
                                    param2.fileName = file.getName();
                                    param2.fileUrl = bean.aaData.url;
                                    param2.fileType = "2";
                                    files.add(param2);
                                    break;
                                case 3:
                                    if (files.size() > 0) {
                                        for (int i = 0; i < files.size(); i++) {
                                            if (files.get(i).fileType.equals("3")) {
                                                files.remove(i);
                                            }
                                        }
                                    }
                                    SignBody.FileParam param3 = new SignBody.FileParam();
                                    param3.fileName = file.getName();
                                    param3.fileUrl = bean.aaData.url;
                                    param3.fileType = "3";
                                    files.add(param3);
                                    break;
                            }

                        }else
                            ToastUtil.showShort(bean.msg);
                    }
                });
    }


    /**
     * Rebuilds the picker lists from the chosen country before building, so the picker shows only
     * that country's provinces.
     */
    private void showCityDialog(AddressBean bean) {
        fillOptions(bean);
        // Builds a new picker on every open. Province, city and district come from the chosen
        // country's lists, built by fillOptions.
        mPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The country comes from the captured bean; the three positions index the lists
                // fillOptions just built.
                countryName = bean.areaName;
                countryCode = bean.areaCode;

                provinceName = options1Items.get(options1).areaName;
                provinceCode = options1Items.get(options1).areaCode;

                cityName = options2Items.get(options1).get(options2).areaName;
                cityCode = options2Items.get(options1).get(options2).areaCode;

                districName = options3Items.get(options1).get(options2).get(options3).areaName;
                districCode = options3Items.get(options1).get(options2).get(options3).areaCode;
                // Unlike displayData, the label joins the names with no separator.
                personalAddress.setText(countryName + provinceName + cityName + districName);
                // The joined region name is geocoded with the province area code as the query's
                // city, to fill latitude and longitude.
                getLatlon(countryName + provinceName + cityName + districName,options1Items.get(options1).areaCode);

            }
        }).build();
        mPicker.setPicker(options1Items,options2Items, options3Items);//三级选择器
        mPicker.show();
    }

    /**
     * Creates a new search per call and runs it asynchronously; a submit before the callback sends
     * the previous coordinates.
     */
    private void getLatlon(String cityName,String cityCode){
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // 1000 is the AMap success code
                if (rCode == 1000) {
                    // Only the first match is used, and its coordinates are stored as strings.
                    if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        latitude = address.getLatLonPoint().getLatitude() + "";
                        longititude = address.getLatLonPoint().getLongitude() + "";
                    }

                } else {
                    // On failure the code and result are logged and the earlier coordinates are
                    // kept.
                    Log.e("TAG","获取经纬度失败--->" + rCode + "-------" + String.valueOf(result));
                }
            }
        });
        // Surrounding spaces are trimmed from the name before it is sent.
        GeocodeQuery query2 = new GeocodeQuery(cityName.trim(), cityCode);
        geocoderSearch.getFromLocationNameAsyn(query2);
    }


}
