/*
 * Second step of order creation. It collects an address, a detail line and uploaded files on top
 * of the order fields passed in by the previous screen, then submits them all and opens the order
 * tracking screen. initData reads the intent extras, wires the views and starts the address tree
 * and agreement title requests; the agreement content request follows once the title arrives.
 * Address choice takes two dialogs in a row: a country list, then a three-level picker whose lists
 * fillOptions rebuilds for that country. The chosen province is geocoded to replace the default
 * coordinates. Uploaded files are kept in the adapter for display and in mFiles for the request,
 * and are added and removed together so their positions match.
 */
package com.dalsadex.okwin.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dalsadex.okwin.bean.AgreementBean;
import com.dalsadex.okwin.bean.AgreementContentBean;
import com.dalsadex.okwin.bean.CreateOrderBody;
import com.dalsadex.okwin.bean.CreateOrderResultBean;
import com.dalsadex.okwin.bean.FileTypeBean;
import com.dalsadex.okwin.bean.UpFileBean;
import com.dalsadex.okwin.callback.DialogDoubleListener;
import com.dalsadex.okwin.callback.FileAdapterItemLisener;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.home.HomeViewModel;
import com.dalsadex.okwin.ui.home.adapter.HomeNextFileAdapter;
import com.dalsadex.okwin.ui.personalcenter.order.activity.OrderTrackActivity;
import com.dalsadex.okwin.ui.personalcenter.other.WebViewActivity;
import com.dalsadex.okwin.utils.LinearDecoration;
import com.dalsadex.okwin.utils.PahtUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.StringUtil;
import com.dalsadex.okwin.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the address row, the submit button and the agreement text,
 * and as the file adapter's callback for adding and deleting files.
 */
public class NextStepActivity extends BaseVmActivity<HomeViewModel> implements View.OnClickListener, FileAdapterItemLisener<String> {

    @BindView(R.id.home_next_agreement_cb)
    CheckBox agreementCB;
    @BindView(R.id.home_next_address_detail_text)
    EditText detailAddress;
    @BindView(R.id.home_next_agreement)
    TextView mAgreementText;
    @BindView(R.id.home_next_submit_bt)
    TextView mSubmit;
    @BindView(R.id.home_next_city_rl)
    RelativeLayout mCityRL;
    @BindView(R.id.home_next_address)
    TextView mCityText;
    @BindView(R.id.home_next_rv)
    RecyclerView mFileRV;

    private DialogManager dialogManager;
    /**
     * Default coordinates sent with the order. They are replaced only when a geocode lookup for
     * the chosen province returns an address, so a submit made before that sends the defaults or
     * the previous result.
     */
    private String latitude = "22.55166";//纬度
    private String longititude = "114.063402";//经度
    /**
     * Order fields copied from the launching intent in initData; any missing extra stays null and
     * is passed to createOrder unchanged.
     */
    private String name, number, time, person, mobile, describe, unitCode, businessScope, demandScope, outOrderCode;
    private HomeNextFileAdapter fileAdapter;
    OptionsPickerView mPicker, pvOptions;
    /**
     * countryItems feeds the country dialog. The three options lists run in parallel:
     * options2Items.get(i) holds the cities of province i, and options3Items.get(i).get(j) holds
     * the districts of city j in that province, which is the shape setPicker expects.
     */
    List<AddressBean> countryItems = new ArrayList<>();
    List<AddressBean.ChildrenBean> options1Items = new ArrayList<>();
    List<List<AddressBean.ChildrenBean>> options2Items = new ArrayList<>();
    List<List<List<AddressBean.ChildrenBean>>> options3Items = new ArrayList<>();
    /**
     * Stays null until the agreement content request returns a row; the agreement click checks for
     * this.
     */
    private AgreementContentBean contentBean;
    /**
     * Request entries for uploaded files, kept in the same order as the adapter's rows so that one
     * position addresses both.
     */
    private List<CreateOrderBody.FileListBean> mFiles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Sets the status bar colour as a side effect before the returned layout is used.
        StatuBarUtil.initStatusBar(this, R.color.color_FFF6F6F6);
        return R.layout.activity_next_step;
    }

    @Override
    protected void initData() {
        dialogManager = new DialogManager(this);
        name = getIntent().getStringExtra("name");
        number = getIntent().getStringExtra("number");
        time = getIntent().getStringExtra("time");
        person = getIntent().getStringExtra("person");
        mobile = getIntent().getStringExtra("mobile");
        describe = getIntent().getStringExtra("describe");
        unitCode = getIntent().getStringExtra("unitCode");
        demandScope = getIntent().getStringExtra("demandScope");
        outOrderCode = getIntent().getStringExtra("outOrderCode");
        businessScope = getIntent().getStringExtra("businessScope");//业务范围
        mAgreementText.setOnClickListener(this);
        fileAdapter = new HomeNextFileAdapter(this, this);
        mFileRV.setAdapter(fileAdapter);
        mFileRV.setLayoutManager(new LinearLayoutManager(this));
        mFileRV.addItemDecoration(new LinearDecoration(this, R.drawable.linear_decoration_shape));
        mSubmit.setOnClickListener(this);
        mCityRL.setOnClickListener(this);
        // The loading dialog covers only the address request. Its observer dismisses the dialog
        // whether or not data came back, and an empty result leaves countryItems empty.
        dialogManager.showLoadingDialog();
        mViewModel.getCity().observe(this, new Observer<BaseResult<List<AddressBean>>>() {
            @Override
            public void onChanged(BaseResult<List<AddressBean>> aar) {
                dialogManager.getLoadingDialog().dismiss();
                if (aar.aaData != null && aar.aaData.size() > 0) {
                    handleAddress(aar.aaData);
                }
            }
        });
        // Runs alongside the address request; the agreement content is fetched only after this
        // title request returns a row.
        getAgreementTitle();
    }

    /**
     * Every country goes to the country dialog; the three picker levels are built from the first
     * country's children until a country is chosen.
     */
    private void handleAddress(List<AddressBean> aar) {
        // Only called with a non-empty list, so get(0) below always has an element.
        for (AddressBean item : aar) {
            countryItems.add(item);
        }
        // Prefills the picker lists from the first country; showCityDialog rebuilds them for the
        // country actually picked.
        fillOptions(aar.get(0));
    }

    /**
     * Clears the lists first because this runs on every country choice; otherwise a second
     * country's provinces would be appended after the first's and the picker positions would point
     * at the wrong entries. Example: provinces A (cities A1, A2) and B (city B1) give options1 [A,
     * B], options2 [[A1, A2], [B1]], and options3 with one district list per city.
     */
    private void fillOptions(AddressBean country) {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        //遍历省份
        for (AddressBean.ChildrenBean item : country.children) {
            List<AddressBean.ChildrenBean> city = new ArrayList<>();
            List<List<AddressBean.ChildrenBean>> city_AreaList = new ArrayList<>();
            if (item != null) {
                options1Items.add(item);
            }
            for (AddressBean.ChildrenBean cityList : item.children) {
                if (cityList != null) {
                    city.add(cityList);
                }
                List<AddressBean.ChildrenBean> city_List = new ArrayList<>();
                for (AddressBean.ChildrenBean contyList : cityList.children) {
                    if (contyList != null) {
                        city_List.add(contyList);
                    }
                }
                city_AreaList.add(city_List);
            }
            options2Items.add(city);
            options3Items.add(city_AreaList);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The country is chosen first. Picking one closes that dialog and opens the
            // three-level picker for it; closing without a pick does nothing.
            case R.id.home_next_city_rl:
                dialogManager.showCountryDialog(countryItems, new DialogDoubleListener<AddressBean>() {
                    @Override
                    public void clickListener(AddressBean item) {
                        dialogManager.getCountryDialog().dismiss();
                        showCityDialog(item);
                    }

                    @Override
                    public void close() {

                    }
                });
                break;
            case R.id.home_next_submit_bt:
                // The checks run in the order address, detail, files, and the first failure shows
                // its toast and stops. The label is rejected when it is empty and also when it
                // still shows the fixed placeholder text.
                String address = mCityText.getText().toString();
                if (TextUtils.isEmpty(address) || address.equals("请选择地址信息")) {
                    Toast.makeText(this, R.string.select_address, Toast.LENGTH_SHORT).show();
                    return;
                }
                String detail = detailAddress.getText().toString();
                if (TextUtils.isEmpty(detail)) {
                    Toast.makeText(this, R.string.select_address_detail, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mFiles == null || mFiles.size() <= 0) {
                    Toast.makeText(this, R.string.select_file, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each tap starts a new request with its own observer. On state 0 the tracking
                // screen opens with the new order id and type 0, and this activity is not finished
                // here; otherwise the server message is shown.
                dialogManager.showLoadingDialog();
                mViewModel.createOrder(name, number, time, person, mobile, describe, address, detail, unitCode,
                        latitude, longititude, businessScope, demandScope, outOrderCode, mFiles).observe(this, new Observer<BaseResult<CreateOrderResultBean>>() {
                    @Override
                    public void onChanged(BaseResult<CreateOrderResultBean> aar) {
                        dialogManager.getLoadingDialog().dismiss();
                        if (aar.state == 0) {
                            Intent intent = new Intent(NextStepActivity.this, OrderTrackActivity.class);
                            intent.putExtra("orderId", aar.aaData.id);
                            intent.putExtra("type", 0);
                            startActivity(intent);
                        } else {
                            ToastUtil.showShort(aar.msg);
                        }
                    }
                });
                break;
            case R.id.home_next_agreement:
                // If the content request has not answered yet, or returned no rows, only a toast
                // is shown.
                if (contentBean != null) {
                    Intent intentAgreement = new Intent(this, WebViewActivity.class);
                    intentAgreement.putExtra("title", contentBean.title);
                    intentAgreement.putExtra("content", contentBean);
                    startActivity(intentAgreement);
                } else {
                    ToastUtil.showShort(getResources().getString(R.string.login_agreement_no));
                }
                break;
        }
    }

    /**
     * The picker shows the lists built from the chosen country, which also supplies its name.
     */
    private void showCityDialog(AddressBean bean) {
        // Rebuilds the lists for the chosen country before the picker is built, so the positions
        // the picker returns index these same lists.
        fillOptions(bean);
        //条件选择器
        mPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx1 = options1Items.get(options1).areaName;
                String tx2 = options2Items.get(options1).get(option2).areaName;
                String tx3 = options3Items.get(options1).get(option2).get(options3).areaName;
                mCityText.setText(bean.areaName + "/" + tx1 + "/" + tx2 + "/" + tx3);
                // Only the country and province names go into the geocode query, joined with no
                // separator, and the province's areaCode is the city argument; the chosen city and
                // district do not affect the coordinates.
                getLatlon(bean.areaName + options1Items.get(options1).areaName, options1Items.get(options1).areaCode);
            }
        }).build();
        mPicker.setPicker(options1Items, options2Items, options3Items);
        mPicker.show();
    }

    @Override
    public void addFile() {
        // The system file chooser opens for any MIME type only when both storage permissions are
        // granted. A partial grant shows a toast, and the chooser's result comes back through
        // onActivityResult.
        XXPermissions.with(this).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                if (isAll) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, 1);
                } else {
                    Toast.makeText(NextStepActivity.this, "请打开权限", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {

            }
        });
    }

    @Override
    public void delFile(String url, int position) {
        dialogManager.showRemoveDialog(new DialogDoubleListener<String>() {
            @Override
            public void clickListener(String item) {
                // Removes the adapter row and the request entry at the same position together,
                // which keeps the two lists aligned; cancelling only closes the dialog.
                fileAdapter.remove(position);
                mFiles.remove(position);
                dialogManager.getRemoveFileDialog().dismiss();
            }

            @Override
            public void close() {
                dialogManager.getRemoveFileDialog().dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result is handled without looking at the request code; the file chooser
        // is the only request this class starts.
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            // Turns the picked Uri into a file path so the file's name and contents can be
            // uploaded; the display bean keeps that path in its type field.
            File file = new File(PahtUtil.uriToString(this, uri));
            FileTypeBean bean = new FileTypeBean();
            bean.name = file.getName();
            bean.type = file.getPath();
            dialogManager.showLoadingDialog();
            // Nothing is added to either list until the upload returns state 0. The request entry
            // then takes the size and URL reported by the server and the local file name.
            mViewModel.upFile(file.getName(), "test", "", file).observe(this, new Observer<BaseResult<UpFileBean>>() {
                @Override
                public void onChanged(BaseResult<UpFileBean> aar) {
                    dialogManager.getLoadingDialog().dismiss();
                    if (aar.state == 0) {
                        fileAdapter.add(bean);
                        CreateOrderBody.FileListBean fileBean = new CreateOrderBody.FileListBean();
                        fileBean.extend = "";
                        fileBean.manageTypeCode = 0;
                        fileBean.fileSize = aar.aaData.fileSize;
                        fileBean.fileName = file.getName();
                        fileBean.filePath = aar.aaData.url;
                        mFiles.add(fileBean);
                    } else {
                        ToastUtil.showShort(aar.msg);
                    }
                }
            });
        }
    }

    /**
     * Runs asynchronously. The listener overwrites the coordinate fields only when rCode is 1000
     * and at least one address came back, and it uses the first address, so a failed lookup leaves
     * the previous values in place.
     */
    private void getLatlon(String address, String patchCode) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                if (rCode == 1000 && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                    GeocodeAddress address = result.getGeocodeAddressList().get(0);
                    latitude = address.getLatLonPoint().getLatitude() + "";//纬度
                    longititude = address.getLatLonPoint().getLongitude() + "";//经度
                }
            }
        });
        //第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        GeocodeQuery query = new GeocodeQuery(address.trim(), patchCode);
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 查询协议标题
     */
    public void getAgreementTitle() {
        // Only the first returned row is used. Its dataValue becomes the bracketed title shown
        // after the agreement prefix and is coloured, and its dataKey selects the content to
        // fetch.
        mViewModel.getAgreement("3", "SERVICEGUIDEDETAILTYPE", "8", false).observe(this, response -> {
            if (response.aaData == null || response.aaData.size() <= 0) {
                return;
            }
            mAgreementText.setText(getResources().getString(R.string.home_next_agreement) + "《" + response.aaData.get(0).dataValue + "》");
            StringUtil.setTextColor(mAgreementText, mAgreementText.getText().toString(), "#4A93FF", Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getAgreementContent(response.aaData.get(0).dataKey);
        });
    }

    /**
     * 查询协议内容
     */
    public void getAgreementContent(String dataKey) {
        mViewModel.getAgreementContent("3", dataKey, false).observe(this, response -> {
            if (response.aaData != null && response.aaData.size() > 0) {
                // Only the first row is kept; it is what the agreement click passes to
                // WebViewActivity along with its title.
                contentBean = response.aaData.get(0);
            }
        });
    }
}
