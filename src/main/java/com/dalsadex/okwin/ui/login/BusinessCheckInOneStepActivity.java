/*
 * First step of enterprise registration: it collects the name, region, detailed address,
 * description and logo, then hands them to BusinessCheckInTwoStepActivity as extras. initData
 * loads the region tree and any saved customer record and prefills the form from that record. A
 * region is chosen by first picking a country in a dialog and then a province, city and district
 * in a three-level picker. The picker is fed by lists that fillOptions builds from that country.
 * After a pick, the address is geocoded asynchronously into latitude and longitude. A logo taken
 * by camera or chosen from the album is uploaded, and the returned URL replaces headPortrait.
 */
package com.dalsadex.okwin.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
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
import com.dalsadex.okwin.bean.UpFileBean;
import com.dalsadex.okwin.callback.DialogDoubleListener;
import com.dalsadex.okwin.callback.DialogThreeListener;
import com.dalsadex.okwin.camera.CameraManager;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.glide.GlideFactory;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.utils.PhotoFromPhotoAlbum;
import com.dalsadex.okwin.utils.PreferenceUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 企业入驻第一步
 */
public class BusinessCheckInOneStepActivity extends BaseVmActivity<LoginViewModel> implements View.OnClickListener {

    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.business_container)
    RelativeLayout container;
    @BindView(R.id.business_name_et)
    TextView businessName;
    @BindView(R.id.business_address)
    TextView busunessAddress;
    @BindView(R.id.business_address_detail_et)
    TextView detailAddress;
    @BindView(R.id.business_describe_et)
    TextView businessDescribe;
    @BindView(R.id.business_logo_img)
    ImageView logoImg;
    @BindView(R.id.business_next_step)
    TextView nextStep;

    private DialogManager dialogManager;
    /**
     * Logo URL. It starts from the "factoryHead" preference, is replaced by the saved customer
     * record and then by the URL returned from an upload, and is sent on as an extra.
     */
    String headPortrait;
    String name;
    /**
     * Filled either by displayData or by a picker selection. districName is the field the
     * next-step check uses to tell that a region was chosen.
     */
    String countryCode, countryName, provinceCode, provinceName, cityCode, cityName, districCode, districName;
    String address;
    String description;

    /**
     * Filled from the saved record or by geocoding, and sent as extras even when still null.
     */
    String latitude, longititude;

    /**
     * handleAddress appends to this list without clearing it first, so each getCity result adds
     * all countries again.
     */
    List<AddressBean> countryItems = new ArrayList<>();
    /**
     * Index-aligned picker data: options1Items[i] is a province, options2Items[i] holds its
     * cities, and options3Items[i][j] holds the districts of city j in province i.
     */
    List<AddressBean.ChildrenBean> options1Items = new ArrayList<>();
    List<List<AddressBean.ChildrenBean>> options2Items = new ArrayList<>();
    List<List<List<AddressBean.ChildrenBean>>> options3Items = new ArrayList<>();

    OptionsPickerView mPicker;

    private CameraManager cameraManager;
    private String photoPath;

    @Override
    protected void initData() {
        dialogManager = new DialogManager(this);
        cameraManager = new CameraManager(BusinessCheckInOneStepActivity.this, this);
        titleText.setText(R.string.sign_two);
        titleReturn.setOnClickListener(this);
        nextStep.setOnClickListener(this);
        logoImg.setOnClickListener(this);

        busunessAddress.setOnClickListener(this);

        // PreferenceUtil.get returns an Object, which is turned into a string, with an empty
        // default.
        headPortrait = PreferenceUtil.get("factoryHead", "").toString();
        GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, headPortrait, logoImg);

        //填充界面高度
        DisplayMetrics dm = new DisplayMetrics();
        // The container gets the display's pixel height as a fixed height, and these params assume
        // its parent is a FrameLayout.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.height = screenHeight;
        container.setLayoutParams(lp);

        // Only handleAddress dismisses this dialog, so it stays up until the region tree arrives.
        dialogManager.showLoadingDialog();
        mViewModel.getCity().observe(this, new Observer<BaseResult<List<AddressBean>>>() {
            @Override
            public void onChanged(BaseResult<List<AddressBean>> listBaseResult) {
                handleAddress(listBaseResult.aaData);
            }
        });
        // Asks for the saved content of type "4" for the stored code. A null aaData leaves the
        // form empty.
        mViewModel.getSignContent("4", PreferenceUtil.get("code", "").toString()).observe(this, new Observer<BaseResult<SignBean>>() {
            @Override
            public void onChanged(BaseResult<SignBean> signBeanBaseResult) {
                if (signBeanBaseResult.aaData != null) {
                    displayData(signBeanBaseResult.aaData.customer);
                }
            }
        });
    }

    private void displayData(SignBean.CustomerBean customer) {

        // A record without an address is ignored entirely, including its name and logo.
        if (customer.address == null) return;
        countryCode = customer.countryCode;
        countryName = customer.countryName;
        provinceCode = customer.provinceCode;
        provinceName = customer.provinceName;
        cityCode = customer.cityCode;
        cityName = customer.cityName;
        districCode = customer.districCode;
        districName = customer.districName;
        headPortrait = customer.headPortrait;
        latitude = customer.latitude;
        longititude = customer.longitude;
        if (customer.headPortrait != null) {
            GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, customer.headPortrait, logoImg);
        }
        businessName.setText(customer.name);
        // A missing country name is displayed as China, but countryName itself stays null and is
        // sent that way.
        if (customer.countryName == null) {
            busunessAddress.setText("中国/" + customer.provinceName + "/" + customer.cityName + "/" + customer.districName);
        } else {
            busunessAddress.setText(customer.countryName + "/" + customer.provinceName + "/" + customer.cityName + "/" + customer.districName);
        }
        detailAddress.setText(customer.address);
        businessDescribe.setText(customer.description);
    }

    private void handleAddress(List<AddressBean> aaData) {
        for (AddressBean addressBean : aaData) {
            countryItems.add(addressBean);
        }

        // The first country's children fill the three picker lists until a country is picked; an
        // empty aaData throws here.
        fillOptions(aaData.get(0));
        // The loading dialog is dismissed only after the lists are built, so an exception in
        // fillOptions keeps it showing.
        dialogManager.getLoadingDialog().dismiss();
    }

    private void fillOptions(AddressBean country) {
        // The lists are cleared first, so a newly picked country replaces the previous country's
        // data instead of being added to it.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        // Each province adds exactly one entry to all three lists, which keeps the three lists
        // aligned by province index.
        for (AddressBean.ChildrenBean childrenBean : country.children) {

            List<AddressBean.ChildrenBean> options2items_one = new ArrayList<>();//二级联动
            List<List<AddressBean.ChildrenBean>> options3items_one = new ArrayList<>();//三级联动

            //集合中只需要省的名字就可以了，都需要有值，要不然会错位
            if (childrenBean != null) {
                options1Items.add(childrenBean);
            }

            for (AddressBean.ChildrenBean childrenBean_two : childrenBean.children) {

                //同上
                if (childrenBean_two != null) {
                    options2items_one.add(childrenBean_two);
                }

                List<AddressBean.ChildrenBean> options3items_two = new ArrayList<>();//三级 一总共三套数据

                // For example, province A with city X (districts d1, d2) and city Y (district d3)
                // gives options2Items[0] = [X, Y] and options3Items[0] = [[d1, d2], [d3]].
                for (AddressBean.ChildrenBean childrenBean_three : childrenBean_two.children) {
                    if (childrenBean_three != null) {
                        options3items_two.add(childrenBean_three);
                    }
                }

                options3items_one.add(options3items_two);
            }

            options2Items.add(options2items_one);
            options3Items.add(options3items_one);
        }
    }

    @Override
    protected int getLayoutId() {
        // getLayoutId runs before the layout is set, so window setup happens here too. ADJUST_PAN
        // shifts the window instead of resizing it when the keyboard opens.
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_business_check_in_one_step;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.business_logo_img:
                dialogManager.showHeadDialog(new DialogThreeListener() {
                    @Override
                    public void oneClickListen() {
                        dialogManager.getHeadDialog().dismiss();
                        // The codes 1000 for camera and 2000 for album are checked again in
                        // onActivityResult.
                        requestPermission(1000);//拍照
                    }

                    @Override
                    public void twoClickListen() {
                        dialogManager.getHeadDialog().dismiss();
                        requestPermission(2000);//相册
                    }

                    @Override
                    public void threeClickListen() {
                        dialogManager.getHeadDialog().dismiss();
                    }
                });
                break;
            case R.id.business_address:
                // Picking a country closes this dialog and opens the three-level picker for that
                // country.
                dialogManager.showCountryDialog(countryItems, new DialogDoubleListener<AddressBean>() {
                    @Override
                    public void close() {

                    }

                    @Override
                    public void clickListener(AddressBean surely) {
                        dialogManager.getCountryDialog().dismiss();
                        showCityDialog(surely);
                    }
                });
                break;
            case R.id.business_next_step:

                // The checks run in order and stop at the first failure with a toast. A region
                // counts as chosen only when districName is set, either by a full pick or by the
                // saved record.
                name = businessName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort("请输入企业名称");
                    return;
                }
                if (TextUtils.isEmpty(districName)){
                    ToastUtil.showShort("请选择生产地址");
                    return;
                }
                if (TextUtils.isEmpty(detailAddress.getText().toString())) {
                    ToastUtil.showShort("请输入详细地址");
                    return;
                }

                description = businessDescribe.getText().toString();
                if (TextUtils.isEmpty(description)) {
                    ToastUtil.showShort("请输入描述");
                    return;
                }

                // Every field is sent as an extra even if it is null, for example latitude and
                // longitude before geocoding has answered.
                address = detailAddress.getText().toString();
                Intent intent = new Intent(BusinessCheckInOneStepActivity.this, BusinessCheckInTwoStepActivity.class);

                intent.putExtra("name", name);
                intent.putExtra("countryCode", countryCode);
                intent.putExtra("countryName", countryName);
                intent.putExtra("provinceCode", provinceCode);
                intent.putExtra("provinceName", provinceName);
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("cityName", cityName);
                intent.putExtra("districCode", districCode);
                intent.putExtra("districName", districName);
                intent.putExtra("address", address);
                intent.putExtra("longitude", longititude);
                intent.putExtra("latitude", latitude);
                intent.putExtra("description", description);
                intent.putExtra("headPortrait", headPortrait);
                startActivity(intent);
                break;
        }
    }

    private void showCityDialog(AddressBean bean) {
        // Rebuilds the lists for the chosen country, replacing the first country's data that
        // handleAddress put in at start.
        fillOptions(bean);
        //条件选择器
        mPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // Indexes into the lists built by fillOptions; they must stay aligned or a wrong
                // city or district is stored.
                countryName = bean.areaName;
                countryCode = bean.areaCode;
                provinceName = options1Items.get(options1).areaName;
                provinceCode = options1Items.get(options1).areaCode;
                cityName = options2Items.get(options1).get(options2).areaName;
                cityCode = options2Items.get(options1).get(options2).areaCode;
                districName = options3Items.get(options1).get(options2).get(options3).areaName;
                districCode = options3Items.get(options1).get(options2).get(options3).areaCode;
                // The picked region is shown with no separators, unlike the slash-separated text
                // that displayData sets.
                busunessAddress.setText(countryName + provinceName + cityName + districName);
                // The province's area code is passed as the query's city limit. latitude and
                // longitude change only later, when the search answers.
                getLatlon(countryName + provinceName + cityName + districName, options1Items.get(options1).areaCode);
            }
        }).build();

        //设置三级数据
        mPicker.setPicker(options1Items, options2Items, options3Items);
        mPicker.show();

    }


    public void requestPermission(int requestCode) {
        // Both camera and storage permissions are required. A partial grant shows the same toast
        // as a denial.
        XXPermissions.with(this).permission("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE").request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                if (all) {
                    // The request code is passed on so that the result comes back to
                    // onActivityResult as 1000 or 2000.
                    cameraManager.start(requestCode);
                } else {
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
        // Any other request code, or a cancelled result, is ignored.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            //拍照
            //拍出来的照片在指定的路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoPath = cameraManager.cameraSavePath.getPath();
            } else {
                photoPath = cameraManager.uri.getEncodedPath();
            }
            // The local image is shown at once, but headPortrait changes only if the upload
            // succeeds.
            upFile(new File(photoPath));
            GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, photoPath, logoImg);
        } else if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            // The album result's URI is converted to a file path before it is uploaded and shown.
            photoPath = PhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
            //相册拿出来的图片在相册下
            upFile(new File(photoPath));
            GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, photoPath, logoImg);
        }
    }

    private void upFile(File file) {
        dialogManager.showLoadingDialog();
        mViewModel.upFile(file.getName(), file.getPath(), "", file).observe(this, new Observer<BaseResult<UpFileBean>>() {
            @Override
            public void onChanged(BaseResult<UpFileBean> upFileBeanBaseResult) {
                dialogManager.getLoadingDialog().dismiss();
                // State 0 means success, and the returned url becomes headPortrait. Otherwise the
                // server message is shown and headPortrait keeps its earlier value.
                if (upFileBeanBaseResult.state == 0) {
                    headPortrait = upFileBeanBaseResult.aaData.url;
                } else {
                    ToastUtil.showShort(upFileBeanBaseResult.msg);
                }
            }
        });
    }

    private void getLatlon(String address, String adCode) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                // 1000 is the success code of the AMap search. Only the first matching address is
                // used, and with no match the coordinates stay unchanged.
                if (i == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                        // The coordinates are kept as strings, built by adding an empty string to
                        // each double.
                        latitude = geocodeAddress.getLatLonPoint().getLatitude() + "";
                        longititude = geocodeAddress.getLatLonPoint().getLongitude() + "";
                    }
                }
            }
        });
        //通过名称获取经纬度
        GeocodeQuery query = new GeocodeQuery(address.trim(), adCode);
        //异步查询
        geocodeSearch.getFromLocationNameAsyn(query);
    }

}
