/*
 * Builds the main screen as a provider map above a bottom area with four sections, and drives both
 * from server replies held by HomeViewModel. initData sets up every widget and listener first,
 * then requests the dictionaries and the first page of each list. The business-scope reply builds
 * childTab and selects its first tab, which filters the demand types and reloads the markers.
 * Ticking or unticking a demand type reloads the markers again, and markerRequest lets only the
 * newest marker reply draw. Each onResume refreshes the avatar, level and unread count, and every
 * lifecycle callback is forwarded to mapView.
 */
package com.dalsadex.okwin.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.manu.mdatepicker.MDatePickerDialog;
import com.dalsadex.okwin.MyApplication;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.FactoryBean;
import com.dalsadex.okwin.bean.HBBean;
import com.dalsadex.okwin.bean.MarkerBean;
import com.dalsadex.okwin.bean.MessageNumberBean;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.bean.PersonnelBean;
import com.dalsadex.okwin.bean.ProvinceBean;
import com.dalsadex.okwin.bean.RentBean;
import com.dalsadex.okwin.bean.UserInformationBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.callback.AdapterItemDoubleClickListener;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.glide.GlideFactory;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.home.activity.FactoryDetailActivity;
import com.dalsadex.okwin.ui.home.activity.FactoryWebViewActivity;
import com.dalsadex.okwin.ui.home.activity.MessageActivity;
import com.dalsadex.okwin.ui.home.activity.NextStepActivity;
import com.dalsadex.okwin.ui.home.activity.PersonnelDetailActivity;
import com.dalsadex.okwin.ui.home.activity.RentDetailActivity;
import com.dalsadex.okwin.ui.home.adapter.ChildTabAdapter;
import com.dalsadex.okwin.ui.home.adapter.FactoryAdapter;
import com.dalsadex.okwin.ui.home.adapter.HBAdapter;
import com.dalsadex.okwin.ui.home.adapter.HomeTypeAdapter;
import com.dalsadex.okwin.ui.home.adapter.PersonnelAdapter;
import com.dalsadex.okwin.ui.home.adapter.RentAdapter;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterActivity;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.HomeProvinceAdapter;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.PersonAndFactoryInfoWindowAdapter;
import com.dalsadex.okwin.utils.LinearDecoration;
import com.dalsadex.okwin.utils.PreferenceUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;
import com.dalsadex.okwin.view.EasyStateView;
import com.dalsadex.okwin.view.MyRecyclerView;
import com.dalsadex.okwin.view.MyTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The hub screen, reached after login, from the splash screen with a stored token, after sign-up
 * and from the order screens ("again", track back).
 * <ul>
 * <li>Header: home logo (pref "homeLogo"), avatar (opens the personal centre), member level, the
 * message bell with its unread count, and the region text that shows or hides the per-province
 * provider counts.</li>
 * <li>Map: the providers of the chosen business scope and demand types (getmarkeList); a tapped
 * marker shows its name, and tapping that name opens the provider's profile.</li>
 * <li>parentTab switches the four sections: order form (business scopes in childTab, demand types
 * in typeRV), professionals, rentals (purpose filter) and industry news / recommended factories
 * (factoryTab).</li>
 * </ul>
 * It also loads the dictionaries that other screens read from MyApplication: business scopes,
 * demand scopes, units, member levels and complaint statuses.
 */
public class HomeActivity extends BaseVmActivity<HomeViewModel> implements View.OnClickListener {

    /**
     * Dictionary types (getColumn dataType) and the MyApplication cache each one fills.
     */
    static final String COLUMN_BUSINESS_SCOPE = "BUSINESS_SCOPE";   // -> setParentColumn
    /**
     * The caches are filled only when a reply carries data, so the screens that read them see the
     * last list that arrived, or whatever MyApplication started with.
     */
    static final String COLUMN_DEMAND_SCOPE = "DEMAND_SCOPE";       // -> setTypeColumn
    static final String COLUMN_UNIT = "UNIT";                       // -> setUnitColumn
    static final String COLUMN_LEVEL = "MEMBER_LEVEL";              // -> setLevelColumn
    static final String COLUMN_COMPLAINT_STATUS = "COMPLAINT_STATUS"; // -> setComplaintStatu
    /**
     * Not cached: the purposes offered by the rental filter.
     */
    static final String COLUMN_RENT_TYPE = "RENT_FINANCE_TYPE";
    /**
     * Not cached: keys 9-12 are the four texts of the sofa (assurance) dialog, key 5 the home logo.
     */
    static final String COLUMN_HOME_CONF = "HOME_DYNAMIC_CONF";

    /**
     * The business scope whose order carries an outside order code instead of a quantity and unit.
     */
    private static final String SCOPE_OUT_ORDER = "5";
    /**
     * Rows asked for per page of the personnel, rental and news lists. Whether more pages exist is
     * decided in showPage by comparing the shown rows with dataCount, not with this size.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * The news list type, as FactoryFragment asks for it.
     */
    private static final String NEWS_TYPE = "1";

    /**
     * The section indices follow the order of SECTION_TITLES, which is also the order the tabs are
     * added in, so a tab's getPosition() is its section.
     */
    private static final int SECTION_ORDER = 0;
    private static final int SECTION_PERSONNEL = 1;
    private static final int SECTION_RENT = 2;
    private static final int SECTION_FACTORY = 3;
    private static final String[] SECTION_TITLES = {"委托加工", "专业人才", "租厂融资", "产业动态"};

    /**
     * Positions in factoryTab, matching the order of FACTORY_TAB_TITLES; factoryTabPosition holds
     * one of them.
     */
    private static final int FACTORY_TAB_NEWS = 0;
    private static final int FACTORY_TAB_PROVIDER = 1;
    private static final String[] FACTORY_TAB_TITLES = {"产业资讯", "推荐工厂"};

    /**
     * The whole country, at the zoom OrderTrackActivity uses.
     */
    private static final double DEFAULT_LATITUDE = 35.86166;
    private static final double DEFAULT_LONGITUDE = 104.195397;
    /**
     * Both setUpMap and recenterMap use this camera, so the homing button returns to exactly the
     * opening view.
     */
    private static final float DEFAULT_ZOOM = 3.8f;

    /**
     * ButterKnife injects each of these fields from the view with the given id in the activity's
     * layout.
     */
    @BindView(R.id.home_map)
    MapView mapView;
    @BindView(R.id.home_head_layout)
    FrameLayout headFramLayout;
    @BindView(R.id.home_parent_tab)
    MyTabLayout parentTab;
    @BindView(R.id.home_child_tab)
    TabLayout childTab;
    /**
     * Holds the order form; showSection hides it for sections outside it, and togglePurpose hands
     * it to DialogManager so touches can be blocked while the purpose list is open.
     */
    @BindView(R.id.home_bottom_scroll)
    NestedScrollView bottomScroll;
    @BindView(R.id.home_next_bt)
    TextView mNextBt;
    @BindView(R.id.home_order_name)
    EditText mProjectName;
    @BindView(R.id.home_bottom_time_rl)
    RelativeLayout mTimeRL;
    @BindView(R.id.home_time_text)
    TextView mCreateTime;
    @BindView(R.id.home_order_number)
    EditText projectNumber;
    @BindView(R.id.home_order_person)
    EditText projectPerson;
    @BindView(R.id.home_dialog_phone_et)
    EditText projectMobile;
    @BindView(R.id.home_order_describe)
    EditText projectDescribe;
    /**
     * Shows the dataValue of the selected business scope and is cleared when there is none.
     */
    @BindView(R.id.home_project_type)
    TextView prejectType;
    @BindView(R.id.home_sofa)
    RelativeLayout sofaCenter;
    @BindView(R.id.home_province_rv)
    RecyclerView provinceRV;
    @BindView(R.id.home_province_ll)
    LinearLayout provinceLL;
    @BindView(R.id.home_order_type)
    LinearLayout typeLayout;
    @BindView(R.id.home_type_rv)
    RecyclerView typeRV;
    /**
     * Shown only for the outside-order scope, while orderNumberLayout below is shown for every
     * other scope; showScopeForm keeps exactly one of the two visible.
     */
    @BindView(R.id.home_order_code)
    LinearLayout orderCodeLayout;
    @BindView(R.id.home_order_code_et)
    EditText orderCode;
    @BindView(R.id.home_number_ll)
    LinearLayout orderNumberLayout;
    /**
     * Opens the unit dialog when tapped and then shows the chosen unit's dataValue, while unitCode
     * keeps its dataKey.
     */
    @BindView(R.id.home_order_uini)
    TextView uiniText;
    @BindView(R.id.home_message)
    FrameLayout homeMessage;
    @BindView(R.id.home_address)
    TextView addressText;
    @BindView(R.id.home_logo_img)
    ImageView homeLogiImg;
    @BindView(R.id.home_odm_container)
    LinearLayout odmContainer;
    @BindView(R.id.home_personnel_container)
    RelativeLayout personnelContainer;
    @BindView(R.id.home_rent_container)
    RelativeLayout rentContainer;
    @BindView(R.id.home_factory_container)
    RelativeLayout factoryContainer;
    @BindView(R.id.home_personnel_refresh)
    SmartRefreshLayout personnelRefresh;
    @BindView(R.id.home_personnel_empty)
    EasyStateView personnelEmpty;
    @BindView(R.id.home_personnel_rv)
    MyRecyclerView personnelRV;
    @BindView(R.id.home_project_name_ll)
    LinearLayout projectNameContainer;
    @BindView(R.id.home_rent_purpose)
    CheckBox rentPurpose;
    @BindView(R.id.home_rent_refresh)
    SmartRefreshLayout rentRefresh;
    @BindView(R.id.home_rent_empty)
    EasyStateView rentEmpty;
    @BindView(R.id.home_rent_rv)
    MyRecyclerView rentRV;
    @BindView(R.id.home_fragment_factory_tab)
    MyTabLayout factoryTab;
    @BindView(R.id.home_fragment_factory_refresh)
    SmartRefreshLayout factoryRefresh;
    @BindView(R.id.home_fragment_factory_empty)
    EasyStateView factoryEmpty;
    @BindView(R.id.home_fragment_factory_rv)
    RecyclerView factoryRV;
    /**
     * Unread badge; hidden when the count is zero or no reply has arrived.
     */
    @BindView(R.id.home_red)
    TextView homeRed;
    @BindView(R.id.home_level)
    TextView homeLevel;
    @BindView(R.id.home_head)
    ImageView homeHead;
    /**
     * Tapping it moves the camera back to the country view.
     */
    @BindView(R.id.homing_img)
    LinearLayout homingLayout;

    //地图控制器
    private AMap aMap;
    /**
     * Created first in initData, because closePurpose and the dialogs depend on it.
     */
    private DialogManager dialogManager;

    private HomeProvinceAdapter provinceAdapter;
    private HomeTypeAdapter typeAdapter;
    private PersonnelAdapter personnelAdapter;
    private RentAdapter rentAdapter;
    private FactoryAdapter factoryAdapter;
    /**
     * Shares factoryRV with factoryAdapter; the factory tab listener swaps between the two, and
     * both lists are kept while the other is shown.
     */
    private HBAdapter hbAdapter;

    /**
     * Business scopes shown in childTab, in dictionary order.
     */
    private final List<OneColumnBean> businessScopes = new ArrayList<>();
    /**
     * The selected business scope, null until the dictionary has arrived.
     */
    private OneColumnBean currentScope;
    /**
     * dataKeys of the ticked demand types, in the order they were ticked.
     */
    private final List<String> selectedTypes = new ArrayList<>();
    /**
     * dataKey of the chosen unit, null until one is picked.
     */
    private String unitCode;

    /**
     * The rental purposes: "全部" (no filter) first, then the RENT_FINANCE_TYPE entries.
     */
    private final List<OneColumnBean> purposes = new ArrayList<>();
    /**
     * dataKey of the chosen purpose; null sends no type, which lists every rental.
     */
    private String rentType;

    /**
     * The last page shown of each paged list; load-more asks for the one after.
     */
    private int personnelPage = 1;
    private int rentPage = 1;
    private int newsPage = 1;
    /**
     * Starts on the news tab, so the first loadFactory call in initData loads news.
     */
    private int factoryTabPosition = FACTORY_TAB_NEWS;

    /**
     * Counts marker requests, so a reply that a newer request has overtaken is dropped.
     */
    private int markerRequest = 0;

    /**
     * Kept so that showLevel can still run when the level dictionary arrives after the user reply.
     */
    private UserInformationBean userInformation;
    /**
     * The four texts of the sofa dialog, null until the HOME_DYNAMIC_CONF reply sets them; a tap
     * before then passes nulls to the dialog.
     */
    private String oneContent, twoContent, threeContent, fourContent;

    @Override
    protected int getLayoutId() {
        // Sets the status bar colour as a side effect of supplying the layout id.
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mapView is used only after super.onCreate has returned.
        super.onCreate(savedInstanceState);
        // The map view only works if the host lifecycle is forwarded to it: create, resume, pause,
        // save state and destroy.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
    }

    @Override
    protected void initData() {
        // Built before the init steps, since showSection already calls closePurpose and later
        // clicks open dialogs through it.
        dialogManager = new DialogManager(this);

        // provinceAdapter is created in initHeader and the childTab listener in initOrderForm,
        // both before loadColumns, so the first replies find them ready.
        initMap();
        initHeader();
        initSectionTabs();
        initOrderForm();
        initPersonnel();
        initRent();
        initFactory();

        // No marker request is made here directly; the business-scope reply selects the first
        // scope tab, or calls loadMarkers itself when there are no scopes.
        loadColumns();
        // The first page of every list is fetched at once, whichever section is showing.
        loadPersonnel(true);
        loadRent(true);
        loadFactory(true);
    }

    // ------------------------------------------------------------------------------------------
    // Map
    // ------------------------------------------------------------------------------------------

    private void initMap() {
        // Gets the map controller only once, even if initMap runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        setUpMap();
    }

    private void setUpMap() {
        UiSettings uiSettings = aMap.getUiSettings();
        if (uiSettings != null) {
            // The zoom buttons are hidden; the homing layout offers the way back to the default
            // view instead.
            uiSettings.setZoomControlsEnabled(false);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(DEFAULT_LATITUDE, DEFAULT_LONGITUDE), DEFAULT_ZOOM));
        // A tapped marker shows its provider's name; the info window adapter is map-wide, so it is
        // replaced with one carrying that marker's name before the window is shown.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // drawMarkers attaches each marker's DataBean with setObject, so this check skips
                // any marker that lacks one.
                if (marker.getObject() instanceof MarkerBean.DataBean) {
                    MarkerBean.DataBean bean = (MarkerBean.DataBean) marker.getObject();
                    aMap.setInfoWindowAdapter(new PersonAndFactoryInfoWindowAdapter(HomeActivity.this, bean.name));
                    marker.showInfoWindow();
                }
                // Returning true marks the click as handled, so the map's own default reaction is
                // skipped and the window is shown only by the call above.
                return true;
            }
        });
        // Tapping the name opens the provider's profile.
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                if (marker.getObject() instanceof MarkerBean.DataBean) {
                    // The provider id goes to FactoryDetailActivity as the "id" extra, the same
                    // route the recommended-factory list uses.
                    openFactoryDetail(((MarkerBean.DataBean) marker.getObject()).id);
                }
            }
        });
    }

    /**
     * Markers of the providers matching the selected business scope and demand types. The same
     * reply fills the per-province counts.
     */
    private void loadMarkers() {
        // Each call takes the next number, and both the reply and the avatar loads compare it with
        // the current counter. For example, if two ticks send requests 3 and 4 and the reply to 3
        // arrives last, it finds markerRequest at 4 and is dropped.
        final int request = ++markerRequest;
        // Ticked keys are joined with commas, so "2" then "7" gives "2,7"; with nothing ticked no
        // type filter is sent.
        String processType = selectedTypes.isEmpty() ? null : TextUtils.join(",", selectedTypes);
        // With no scope selected, no business filter is sent.
        String businessType = currentScope == null ? null : currentScope.dataKey;
        mViewModel.getmarkeList(processType, businessType).observe(this, new Observer<BaseResult<MarkerBean>>() {
            @Override
            public void onChanged(BaseResult<MarkerBean> result) {
                if (request != markerRequest) {
                    return;
                }
                List<MarkerBean.DataBean> data = new ArrayList<>();
                // A failed or empty reply still goes on with an empty list, which clears the map
                // and the province counts.
                if (result.aaData != null && result.aaData.data != null) {
                    data.addAll(result.aaData.data);
                }
                // The request number travels with the markers so avatar loads that finish late can
                // tell they are stale.
                drawMarkers(data, request);
                showProvinces(data);
            }
        });
    }

    private void drawMarkers(List<MarkerBean.DataBean> data, int request) {
        if (aMap == null) {
            return;
        }
        // Every old marker is removed before the new set is drawn, so markers from an earlier
        // filter never linger.
        aMap.clear();
        for (MarkerBean.DataBean bean : data) {
            // Entries without usable coordinates are left off the map, but they still count in
            // showProvinces.
            LatLng latLng = toLatLng(bean.latitude, bean.longitude);
            if (latLng == null) {
                continue;
            }
            // A fresh view per marker, because fromView takes a picture of the view; the same view
            // is kept so the avatar can be placed in it and pictured again.
            View view = LayoutInflater.from(this).inflate(R.layout.view_home_marker, null);
            ImageView head = (ImageView) view.findViewById(R.id.view_home_marker_img);
            MarkerOptions markOptions = new MarkerOptions();
            markOptions.title(bean.name);
            markOptions.snippet("");
            // Anchors the icon at its centre, so the middle of the avatar sits on the position.
            markOptions.anchor(0.5f, 0.5f);
            markOptions.position(latLng);
            markOptions.draggable(false);
            markOptions.icon(BitmapDescriptorFactory.fromView(view));
            Marker marker = aMap.addMarker(markOptions);
            // If the map returns no marker, this entry gets neither an object nor an avatar.
            if (marker == null) {
                continue;
            }
            // Links the bean to the marker for the click and info-window listeners.
            marker.setObject(bean);
            loadMarkerHead(marker, view, head, bean.headPortrait, request);
        }
    }

    /**
     * The marker is drawn at once with the bare layout; once the avatar has loaded its icon is
     * redrawn with it, unless newer markers have replaced it meanwhile.
     */
    private void loadMarkerHead(final Marker marker, final View view, final ImageView head, String url, final int request) {
        // Without an avatar URL the marker keeps the bare layout.
        if (head == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Glide loads the avatar as a bitmap cropped to a circle and hands it to the anonymous
        // target below once it is ready.
        Glide.with(this).asBitmap().load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A newer loadMarkers call has already cleared this marker from the map, so its
                // late avatar is thrown away.
                if (request != markerRequest || aMap == null) {
                    return;
                }
                head.setImageBitmap(resource);
                // The view is pictured again now that it holds the avatar, and the new picture
                // replaces the marker's icon.
                marker.setIcon(BitmapDescriptorFactory.fromView(view));
            }
        });
    }

    /**
     * Decimal degrees as text; null when either is missing or not a number.
     */
    private static LatLng toLatLng(String latitude, String longitude) {
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return null;
        }
        try {
            // Parses each text with Double.valueOf; text that is not a number throws
            // NumberFormatException, which gives null and skips the marker.
            return new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Counts the providers per province, in the order the provinces first appear.
     */
    private void showProvinces(List<MarkerBean.DataBean> data) {
        // LinkedHashMap keeps first-appearance order. For provinces A, B, A the counts are A:2,
        // B:1, listed in that order.
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (MarkerBean.DataBean bean : data) {
            // Entries without a province name are not counted in any row.
            if (TextUtils.isEmpty(bean.provinceName)) {
                continue;
            }
            Integer count = counts.get(bean.provinceName);
            counts.put(bean.provinceName, count == null ? 1 : count + 1);
        }
        List<ProvinceBean> provinces = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            ProvinceBean province = new ProvinceBean();
            province.name = entry.getKey();
            // The adapter receives the count as text.
            province.number = String.valueOf(entry.getValue());
            provinces.add(province);
        }
        // The old rows are cleared first, so the panel always matches the latest reply.
        provinceAdapter.clear();
        provinceAdapter.add(provinces);
        // add() ignores an empty list, so the cleared list is redrawn here.
        provinceAdapter.notifyDataSetChanged();
        // The total is every entry in the reply. For example, five entries with one lacking a
        // province show a total of 5 while the rows add up to 4.
        addressText.setText("全国(" + data.size() + ")");
    }

    private void recenterMap() {
        if (aMap == null) {
            return;
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(DEFAULT_LATITUDE, DEFAULT_LONGITUDE), DEFAULT_ZOOM));
    }

    // ------------------------------------------------------------------------------------------
    // Header
    // ------------------------------------------------------------------------------------------

    private void initHeader() {
        // With no cached logo the image keeps what the layout gives it until the HOME_DYNAMIC_CONF
        // reply supplies key 5.
        showLogo(PreferenceUtil.get("homeLogo", "").toString());
        // Shows the cached default avatar until the user reply supplies the user's own.
        showHead(null);
        // Badge, level, region label and province panel start blank or hidden until their replies
        // arrive.
        homeRed.setVisibility(View.GONE);
        homeLevel.setText("");
        addressText.setText("全国");
        provinceLL.setVisibility(View.GONE);

        // Created with an empty list so showProvinces can clear and fill it whenever a marker
        // reply arrives.
        provinceAdapter = new HomeProvinceAdapter(this, new ArrayList<ProvinceBean>());
        provinceRV.setAdapter(provinceAdapter);
        provinceRV.setLayoutManager(new LinearLayoutManager(this));

        // Every header tap goes through onClick, which tells them apart by view id.
        homeHead.setOnClickListener(this);
        homeMessage.setOnClickListener(this);
        addressText.setOnClickListener(this);
        homingLayout.setOnClickListener(this);
        sofaCenter.setOnClickListener(this);
    }

    private void showLogo(String url) {
        if (!TextUtils.isEmpty(url)) {
            GlideFactory.getInstance().getPictureUtile().loadImgUrl(this, url, homeLogiImg);
        }
    }

    /**
     * The user's own avatar, or the default person avatar cached at login under "personHeand".
     */
    private void showHead(String filePath) {
        // An empty or null filePath falls back to the cached default.
        String url = TextUtils.isEmpty(filePath) ? PreferenceUtil.get("personHeand", "").toString() : filePath;
        GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(this, url, homeHead);
    }

    private void loadUserInformation() {
        mViewModel.getUserInformation().observe(this, new Observer<BaseResult<UserInformationBean>>() {
            @Override
            public void onChanged(BaseResult<UserInformationBean> result) {
                // Only state 0 with data counts as success; otherwise the server message, if there
                // is one, is shown and the header stays as it was.
                if (result.state != 0 || result.aaData == null) {
                    if (!TextUtils.isEmpty(result.msg)) {
                        ToastUtil.showShort(result.msg);
                    }
                    return;
                }
                userInformation = result.aaData;
                UserInformationBean.UserBean user = userInformation.getUser();
                if (user != null) {
                    // The userId cached here is the one loadMessageNumber sends. Both calls start
                    // together in onResume, so the unread count uses the value cached before this
                    // reply arrives.
                    if (user.getUserId() != null) {
                        PreferenceUtil.put("userId", user.getUserId());
                    }
                    if (user.getNickName() != null) {
                        PreferenceUtil.put("nickname", user.getNickName());
                    }
                    showHead(user.getFilePath());
                }
                // Called whether or not the user part is present, because the level sits on
                // userInformation itself.
                showLevel();
            }
        });
    }

    /**
     * The level label needs both the user's level and the level dictionary, whichever arrives last
     * calls this.
     */
    private void showLevel() {
        // Nothing changes until both the user's level and the level dictionary are present.
        if (userInformation == null || userInformation.getLevel() == null) {
            return;
        }
        // The loop does not stop at the first match, so the last entry with the same dataKey sets
        // the label; with no match the label keeps its previous text.
        for (OneColumnBean column : MyApplication.getLevelColumn()) {
            if (userInformation.getLevel().equals(column.dataKey)) {
                homeLevel.setText(column.dataValue);
            }
        }
    }

    private void loadMessageNumber() {
        mViewModel.getMessageNum(PreferenceUtil.get("userId", "").toString()).observe(this, new Observer<BaseResult<MessageNumberBean>>() {
            @Override
            public void onChanged(BaseResult<MessageNumberBean> result) {
                if (result.aaData == null) {
                    return;
                }
                // For example, 150 shows "99+", 7 shows "7", and 0 hides the badge.
                int total = result.aaData.totalcount;
                if (total > 0) {
                    homeRed.setVisibility(View.VISIBLE);
                    homeRed.setText(total > 99 ? "99+" : "" + total);
                } else {
                    homeRed.setVisibility(View.GONE);
                }
            }
        });
    }

    // ------------------------------------------------------------------------------------------
    // Dictionaries
    // ------------------------------------------------------------------------------------------

    private void loadColumns() {
        // Each cache is written only when the reply has data, but the display step runs either
        // way, so a failed request still shows whatever the cache already held.
        mViewModel.getColumn(COLUMN_BUSINESS_SCOPE).observe(this, new Observer<BaseResult<List<OneColumnBean>>>() {
            @Override
            public void onChanged(BaseResult<List<OneColumnBean>> result) {
                if (result.aaData != null) {
                    MyApplication.setParentColumn(result.aaData);
                }
                showBusinessScopes(MyApplication.getParentColumn());
            }
        });
        // The scope and demand dictionaries can arrive in either order; both replies call
        // showDemandTypes, so whichever comes last filters with both lists.
        mViewModel.getColumn(COLUMN_DEMAND_SCOPE).observe(this, new Observer<BaseResult<List<OneColumnBean>>>() {
            @Override
            public void onChanged(BaseResult<List<OneColumnBean>> result) {
                if (result.aaData != null) {
                    MyApplication.setTypeColumn(result.aaData);
                }
                showDemandTypes();
            }
        });
        mViewModel.getColumn(COLUMN_UNIT).observe(this, new Observer<BaseResult<List<OneColumnBean>>>() {
            @Override
            public void onChanged(BaseResult<List<OneColumnBean>> result) {
                if (result.aaData != null) {
                    MyApplication.setUnitColumn(result.aaData);
                }
            }
        });
        // Pairs with loadUserInformation, which also calls showLevel, so the label appears once
        // both replies are in.
        mViewModel.getColumn(COLUMN_LEVEL).observe(this, new Observer<BaseResult<List<OneColumnBean>>>() {
            @Override
            public void onChanged(BaseResult<List<OneColumnBean>> result) {
                if (result.aaData != null) {
                    MyApplication.setLevelColumn(result.aaData);
                }
                showLevel();
            }
        });
        mViewModel.getColumn(COLUMN_COMPLAINT_STATUS).observe(this, new Observer<BaseResult<List<OneColumnBean>>>() {
            @Override
            public void onChanged(BaseResult<List<OneColumnBean>> result) {
                if (result.aaData != null) {
                    MyApplication.setComplaintStatu(result.aaData);
                }
            }
        });
        // Appended after the "全部" entry that initRent adds, since initRent runs before loadColumns
        // in initData.
        mViewModel.getColumn(COLUMN_RENT_TYPE).observe(this, new Observer<BaseResult<List<OneColumnBean>>>() {
            @Override
            public void onChanged(BaseResult<List<OneColumnBean>> result) {
                if (result.aaData != null) {
                    purposes.addAll(result.aaData);
                }
            }
        });
        mViewModel.getColumn(COLUMN_HOME_CONF).observe(this, new Observer<BaseResult<List<OneColumnBean>>>() {
            @Override
            public void onChanged(BaseResult<List<OneColumnBean>> result) {
                if (result.aaData == null) {
                    return;
                }
                // Each key is checked on its own, so one entry can set at most one field; keys not
                // listed are ignored.
                for (OneColumnBean bean : result.aaData) {
                    if ("9".equals(bean.dataKey))
                        oneContent = bean.dataValue;
                    if ("10".equals(bean.dataKey))
                        twoContent = bean.dataValue;
                    if ("11".equals(bean.dataKey))
                        threeContent = bean.dataValue;
                    if ("12".equals(bean.dataKey))
                        fourContent = bean.dataValue;
                    // The logo cached at login may be missing (splash with a stored token from an
                    // older install), so key 5 refreshes it.
                    if ("5".equals(bean.dataKey) && !TextUtils.isEmpty(bean.dataValue)) {
                        PreferenceUtil.put("homeLogo", bean.dataValue);
                        showLogo(bean.dataValue);
                    }
                }
            }
        });
    }

    // ------------------------------------------------------------------------------------------
    // Sections
    // ------------------------------------------------------------------------------------------

    private void initSectionTabs() {
        // Tabs are added before the listener, so the automatic selection of the first tab fires
        // nothing, which is why showSection is called by hand below.
        for (String title : SECTION_TITLES) {
            parentTab.addTab(parentTab.newTab().setText(title));
        }
        parentTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showSection(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Applies the initial layout: the order form shown and the other containers hidden.
        showSection(SECTION_ORDER);
    }

    private void showSection(int section) {
        odmContainer.setVisibility(section == SECTION_ORDER ? View.VISIBLE : View.GONE);
        // childTab shows only in the order section and only once at least one scope exists.
        childTab.setVisibility(section == SECTION_ORDER && !businessScopes.isEmpty() ? View.VISIBLE : View.GONE);
        personnelContainer.setVisibility(section == SECTION_PERSONNEL ? View.VISIBLE : View.GONE);
        rentContainer.setVisibility(section == SECTION_RENT ? View.VISIBLE : View.GONE);
        factoryContainer.setVisibility(section == SECTION_FACTORY ? View.VISIBLE : View.GONE);
        // The bottom sheet holds the order form; it stays shown for another section only when
        // that section's container sits inside it too.
        View shown = section == SECTION_PERSONNEL ? personnelContainer
                : section == SECTION_RENT ? rentContainer
                : section == SECTION_FACTORY ? factoryContainer : odmContainer;
        bottomScroll.setVisibility(isInside(shown, bottomScroll) ? View.VISIBLE : View.GONE);
        // Leaving the rental section closes the purpose list and hands touches back to the bottom
        // sheet.
        if (section != SECTION_RENT) {
            closePurpose();
        }
    }

    private static boolean isInside(View view, View ancestor) {
        // Walks the parent chain upward from the view; the view itself is not compared.
        for (android.view.ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------------------------------
    // Order form (step 1 of publishing a demand)
    // ------------------------------------------------------------------------------------------

    private void initOrderForm() {
        childTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tabs use custom views, so the selected and unselected colours are set on
                // their text by hand.
                setTabTextColor(tab, R.color.color_FF3385FF);
                // Changing scope resets the form part, the demand types and the markers through
                // selectBusinessScope.
                selectBusinessScope(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTextColor(tab, R.color.color_FF666666);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Demand types are laid out three per row.
        typeRV.setLayoutManager(new GridLayoutManager(this, 3));
        // With nested scrolling off, the grid scrolls along with the bottom sheet instead of on
        // its own.
        typeRV.setNestedScrollingEnabled(false);
        typeLayout.setVisibility(View.GONE);
        orderCodeLayout.setVisibility(View.GONE);

        mTimeRL.setOnClickListener(this);
        uiniText.setOnClickListener(this);
        mNextBt.setOnClickListener(this);
        projectNameContainer.setOnClickListener(this);
    }

    /**
     * One childTab per business scope; the first one is selected, which loads its demand types and
     * markers. With no scopes the markers of every provider are shown.
     */
    private void showBusinessScopes(List<OneColumnBean> scopes) {
        // The list is rebuilt from the argument, so a repeat reply replaces the tabs instead of
        // adding to them.
        businessScopes.clear();
        if (scopes != null) {
            businessScopes.addAll(scopes);
        }
        childTab.removeAllTabs();
        ChildTabAdapter childTabAdapter = new ChildTabAdapter(this, businessScopes);
        for (int i = 0; i < businessScopes.size(); i++) {
            TabLayout.Tab tab = childTab.newTab();
            tab.setCustomView(childTabAdapter.getView(i));
            // Added with false so no tab selects itself; first.select() below then fires
            // onTabSelected exactly once for the first scope.
            childTab.addTab(tab, false);
            setTabTextColor(tab, R.color.color_FF666666);
        }
        // Keeps the tab row hidden when another section is showing.
        childTab.setVisibility(odmContainer.getVisibility() == View.VISIBLE && !businessScopes.isEmpty() ? View.VISIBLE : View.GONE);
        TabLayout.Tab first = childTab.getTabAt(0);
        if (first != null) {
            first.select();
        } else {
            // With no scopes the form falls back to the quantity-and-unit layout, every demand
            // type and every provider's marker.
            currentScope = null;
            prejectType.setText("");
            showScopeForm();
            showDemandTypes();
            loadMarkers();
        }
    }

    private void setTabTextColor(TabLayout.Tab tab, int colorRes) {
        if (tab.getCustomView() == null) {
            return;
        }
        // Looks up the text inside the custom view built by ChildTabAdapter; a view without that
        // id keeps its colour.
        TextView text = tab.getCustomView().findViewById(R.id.adapter_parent_tab_text);
        if (text != null) {
            text.setTextColor(ContextCompat.getColor(this, colorRes));
        }
    }

    private void selectBusinessScope(int position) {
        // Guards against a position outside the list, such as one coming from a tab set built
        // before the list changed.
        if (position < 0 || position >= businessScopes.size()) {
            return;
        }
        currentScope = businessScopes.get(position);
        prejectType.setText(currentScope.dataValue);
        showScopeForm();
        showDemandTypes();
        loadMarkers();
    }

    /**
     * Business scope "5" asks for the outside order code; every other scope for quantity and unit.
     */
    private void showScopeForm() {
        boolean outOrder = isOutOrder();
        orderCodeLayout.setVisibility(outOrder ? View.VISIBLE : View.GONE);
        orderNumberLayout.setVisibility(outOrder ? View.GONE : View.VISIBLE);
    }

    private boolean isOutOrder() {
        // Compares dataKey with "5"; with no scope selected the answer is false.
        return currentScope != null && SCOPE_OUT_ORDER.equals(currentScope.dataKey);
    }

    /**
     * The demand types of the selected business scope: entries whose extend names that scope's
     * dataKey, plus entries with no extend, which belong to every scope. A new adapter each time,
     * so no box stays ticked from the previous scope; the ticked set starts empty again.
     */
    private void showDemandTypes() {
        // The ticked set is emptied along with the rebuilt adapter, so markers never filter by a
        // type that is no longer shown.
        selectedTypes.clear();
        List<OneColumnBean> types = new ArrayList<>();
        for (OneColumnBean bean : MyApplication.getTypeColumn()) {
            // For scope key "2", entries with extend "2" or no extend are kept and those with
            // extend "3" dropped; with no scope every entry is kept.
            if (TextUtils.isEmpty(bean.extend) || currentScope == null || bean.extend.equals(currentScope.dataKey)) {
                types.add(bean);
            }
        }
        typeAdapter = new HomeTypeAdapter(R.layout.adapter_home_type, this, new AdapterItemDoubleClickListener<OneColumnBean>() {
            @Override
            public void oneClickListener(OneColumnBean bean, int position) {
                // Ticking a type twice does not list it twice.
                if (!selectedTypes.contains(bean.dataKey)) {
                    selectedTypes.add(bean.dataKey);
                }
                // Every tick or untick reloads the markers with the new filter.
                loadMarkers();
            }

            @Override
            public void twoClickListener(OneColumnBean bean, int position) {
                // dataKey is a String, so this removes that key by value, not by position.
                selectedTypes.remove(bean.dataKey);
                loadMarkers();
            }
        });
        typeRV.setAdapter(typeAdapter);
        typeAdapter.addDatas(types);
        // The demand-type block is hidden when the selected scope has no types.
        typeLayout.setVisibility(types.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showTimeDialog() {
        new MDatePickerDialog.Builder(this).setCanceledTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setSupportTime(false)
                .setTwelveHour(false)
                .setTitle("交货时间")
                .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                    @Override
                    public void onDateResult(long dateInMills) {
                        // Today's midnight is the cut-off, so today itself may be chosen and any
                        // earlier day is refused with a toast.
                        Calendar today = Calendar.getInstance();
                        today.set(Calendar.HOUR_OF_DAY, 0);
                        today.set(Calendar.MINUTE, 0);
                        today.set(Calendar.SECOND, 0);
                        today.set(Calendar.MILLISECOND, 0);
                        if (dateInMills < today.getTimeInMillis()) {
                            ToastUtil.showShort("交货时间不能早于今天");
                            return;
                        }
                        // Written as four-digit year, month and day joined by dashes; nextStep
                        // reads this text back and passes it on as the time.
                        mCreateTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(dateInMills)));
                    }
                }).build().show();
    }

    private void showUnitDialog() {
        // The unit dictionary may not have arrived yet, in which case no dialog opens.
        if (MyApplication.getUnitColumn().isEmpty()) {
            ToastUtil.showShort("暂无单位");
            return;
        }
        dialogManager.showUiniDialog(MyApplication.getUnitColumn(), new AdapterItemClickListener<OneColumnBean>() {
            @Override
            public void itemClickListener(OneColumnBean bean, int position) {
                unitCode = bean.dataKey;
                uiniText.setText(bean.dataValue);
                // The dialog is closed through DialogManager's getter once a unit is picked.
                dialogManager.getUiniDialog().dismiss();
            }
        });
    }

    /**
     * Checks step 1 and hands its values to NextStepActivity under the extras it reads.
     */
    private void nextStep() {
        // Without a scope nothing else is checked, since the scope decides which fields are
        // required.
        if (currentScope == null) {
            ToastUtil.showShort("请选择业务类型");
            return;
        }
        String name = mProjectName.getText().toString().trim();
        String time = mCreateTime.getText().toString().trim();
        String number = projectNumber.getText().toString().trim();
        String outOrderCode = orderCode.getText().toString().trim();
        String person = projectPerson.getText().toString().trim();
        String mobile = projectMobile.getText().toString().trim();
        String describe = projectDescribe.getText().toString().trim();
        // Out-order mode needs the order code; every other scope needs a quantity and a unit
        // instead.
        boolean outOrder = isOutOrder();

        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("请输入项目名称");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtil.showShort("请选择交货时间");
            return;
        }
        if (outOrder) {
            if (TextUtils.isEmpty(outOrderCode)) {
                ToastUtil.showShort("请输入外部订单号");
                return;
            }
        } else {
            if (TextUtils.isEmpty(number)) {
                ToastUtil.showShort("请输入数量");
                return;
            }
            // createOrder turns the quantity into a long, so only a positive whole number passes.
            try {
                // "0" and "-3" are refused here, "12.5" and "abc" throw and are refused below, and
                // "12" passes.
                if (Long.parseLong(number) <= 0) {
                    ToastUtil.showShort("请输入正确的数量");
                    return;
                }
            } catch (NumberFormatException e) {
                ToastUtil.showShort("请输入正确的数量");
                return;
            }
            if (TextUtils.isEmpty(unitCode)) {
                ToastUtil.showShort("请选择单位");
                return;
            }
        }
        if (TextUtils.isEmpty(person)) {
            ToastUtil.showShort("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShort(getResources().getString(R.string.bind_mobile_hint));
            return;
        }
        // Only the length of eleven and the leading 1 are checked.
        if (mobile.length() != 11 || !mobile.startsWith("1")) {
            ToastUtil.showShort(getResources().getString(R.string.home_ok_mobile_hint));
            return;
        }

        Intent intent = new Intent(this, NextStepActivity.class);
        intent.putExtra("name", name);
        // The fields that do not belong to the chosen mode are sent as null, so NextStepActivity
        // gets either quantity and unit or the order code, never both.
        intent.putExtra("number", outOrder ? null : number);
        intent.putExtra("time", time);
        intent.putExtra("person", person);
        intent.putExtra("mobile", mobile);
        intent.putExtra("describe", describe);
        intent.putExtra("unitCode", outOrder ? null : unitCode);
        intent.putExtra("businessScope", currentScope.dataKey);
        // The ticked demand types go as one comma-joined string, or null when none are ticked.
        intent.putExtra("demandScope", selectedTypes.isEmpty() ? null : TextUtils.join(",", selectedTypes));
        intent.putExtra("outOrderCode", outOrder ? outOrderCode : null);
        startActivity(intent);
    }

    // ------------------------------------------------------------------------------------------
    // Lists
    // ------------------------------------------------------------------------------------------

    private void initPersonnel() {
        personnelAdapter = new PersonnelAdapter(R.layout.adapter_home_personnel, this, new AdapterItemClickListener<PersonnelBean>() {
            @Override
            public void itemClickListener(PersonnelBean bean, int position) {
                Intent intent = new Intent(HomeActivity.this, PersonnelDetailActivity.class);
                // Both the record id and the partner id go to the detail screen.
                intent.putExtra("id", bean.id);
                intent.putExtra("partnerId", bean.partnerId);
                startActivity(intent);
            }
        });
        personnelRV.setAdapter(personnelAdapter);
        personnelRV.setLayoutManager(new LinearLayoutManager(this));
        // The list scrolls with its refresh layout instead of on its own.
        personnelRV.setNestedScrollingEnabled(false);
        personnelRV.addItemDecoration(new LinearDecoration(this, R.drawable.linear_decoration_shape));
        personnelRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadPersonnel(true);
            }
        });
        personnelRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadPersonnel(false);
            }
        });
    }

    private void loadPersonnel(final boolean refresh) {
        // A refresh asks for page 1 and load-more for the next one. For example, with
        // personnelPage at 3 load-more asks for page 4, and the counter becomes 4 only if showPage
        // takes that page.
        final int page = refresh ? 1 : personnelPage + 1;
        mViewModel.getPersonnel(page, PAGE_SIZE).observe(this, new Observer<BaseResultList<List<PersonnelBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<PersonnelBean>> result) {
                if (showPage(result, refresh, personnelAdapter, personnelEmpty, "暂无专业人才")) {
                    personnelPage = page;
                }
                // Both indicators are stopped whichever gesture started the load, so neither keeps
                // spinning.
                personnelRefresh.finishRefresh();
                personnelRefresh.finishLoadMore();
            }
        });
    }

    private void initRent() {
        // The "全部" entry has no dataKey, so picking it sets rentType to null and lists every
        // rental.
        OneColumnBean all = new OneColumnBean();
        all.dataValue = "全部";
        purposes.add(all);
        rentPurpose.setText(all.dataValue);
        // Starts unchecked, matching the closed purpose list.
        rentPurpose.setChecked(false);
        rentPurpose.setOnClickListener(this);

        rentAdapter = new RentAdapter(R.layout.adapter_home_rent, this, new AdapterItemClickListener<RentBean>() {
            @Override
            public void itemClickListener(RentBean bean, int position) {
                Intent intent = new Intent(HomeActivity.this, RentDetailActivity.class);
                intent.putExtra("id", bean.id);
                // A rental without financeMain opens its detail with a null providerId.
                intent.putExtra("providerId", bean.financeMain == null ? null : bean.financeMain.providerId);
                startActivity(intent);
            }
        });
        rentRV.setAdapter(rentAdapter);
        rentRV.setLayoutManager(new LinearLayoutManager(this));
        rentRV.setNestedScrollingEnabled(false);
        rentRV.addItemDecoration(new LinearDecoration(this, R.drawable.linear_decoration_shape));
        rentRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadRent(true);
            }
        });
        rentRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadRent(false);
            }
        });
    }

    private void loadRent(final boolean refresh) {
        final int page = refresh ? 1 : rentPage + 1;
        mViewModel.getRentList(page, PAGE_SIZE, rentType).observe(this, new Observer<BaseResultList<List<RentBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<RentBean>> result) {
                if (showPage(result, refresh, rentAdapter, rentEmpty, "暂无租厂融资信息")) {
                    rentPage = page;
                }
                rentRefresh.finishRefresh();
                rentRefresh.finishLoadMore();
            }
        });
    }

    /**
     * The purpose list drops down under the check box. DialogManager makes the bottom sheet ignore
     * touches while it is open, so closing it gives them back.
     */
    private void togglePurpose() {
        // The check box has already toggled when the click arrives, so checked means open the list
        // and unchecked means close it.
        if (rentPurpose.isChecked()) {
            dialogManager.showPurpose(rentPurpose, purposes, bottomScroll, new AdapterItemClickListener<OneColumnBean>() {
                @Override
                public void itemClickListener(OneColumnBean bean, int position) {
                    // The chosen dataKey becomes the rent filter; "全部" leaves it null.
                    rentType = bean.dataKey;
                    rentPurpose.setText(bean.dataValue);
                    closePurpose();
                    // A new filter always reloads from page 1.
                    loadRent(true);
                }
            });
        } else {
            closePurpose();
        }
    }

    private void closePurpose() {
        // The null checks let this run from showSection and onDestroy no matter what has been
        // built yet.
        PopupWindow window = dialogManager == null ? null : dialogManager.getPurposeWindow();
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        if (bottomScroll != null) {
            // Removing the touch listener hands touches back to the bottom sheet.
            bottomScroll.setOnTouchListener(null);
        }
        if (rentPurpose != null) {
            // Unchecking keeps the box in step with the closed list, so the next tap opens it
            // again.
            rentPurpose.setChecked(false);
        }
    }

    private void initFactory() {
        factoryAdapter = new FactoryAdapter(R.layout.adapter_home_factory, this, new AdapterItemClickListener<FactoryBean>() {
            @Override
            public void itemClickListener(FactoryBean bean, int position) {
                Intent intent = new Intent(HomeActivity.this, FactoryWebViewActivity.class);
                intent.putExtra("id", bean.id);
                startActivity(intent);
            }
        });
        // HBAdapter fills the same row ids from each item's provider.
        hbAdapter = new HBAdapter(R.layout.adapter_home_factory, this, new AdapterItemClickListener<HBBean>() {
            @Override
            public void itemClickListener(HBBean bean, int position) {
                openFactoryDetail(bean.id);
            }
        });
        // The news adapter is attached first, matching factoryTabPosition's starting value.
        factoryRV.setAdapter(factoryAdapter);
        factoryRV.setLayoutManager(new LinearLayoutManager(this));
        factoryRV.setNestedScrollingEnabled(false);

        for (String title : FACTORY_TAB_TITLES) {
            factoryTab.addTab(factoryTab.newTab().setText(title));
        }
        factoryTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                factoryTabPosition = tab.getPosition();
                // The other list's rows are kept in its own adapter until that tab reloads it.
                factoryRV.setAdapter(factoryTabPosition == FACTORY_TAB_NEWS ? factoryAdapter : hbAdapter);
                // The provider list comes whole, so only the news pages.
                factoryRefresh.setEnableLoadMore(factoryTabPosition == FACTORY_TAB_NEWS);
                // Every tab switch reloads the newly shown list from its start.
                loadFactory(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        factoryRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadFactory(true);
            }
        });
        factoryRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadFactory(false);
            }
        });
    }

    private void loadFactory(boolean refresh) {
        if (factoryTabPosition == FACTORY_TAB_NEWS) {
            // The shown tab decides which list a pull or scroll reloads.
            loadNews(refresh);
        } else {
            loadProviders();
        }
    }

    private void loadNews(final boolean refresh) {
        // Same page stepping as loadPersonnel, kept in newsPage.
        final int page = refresh ? 1 : newsPage + 1;
        mViewModel.getFactoryList(page, PAGE_SIZE, NEWS_TYPE).observe(this, new Observer<BaseResultList<List<FactoryBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<FactoryBean>> result) {
                // The empty view is shared with the provider tab, so a late reply leaves it alone.
                EasyStateView empty = factoryTabPosition == FACTORY_TAB_NEWS ? factoryEmpty : null;
                if (showPage(result, refresh, factoryAdapter, empty, "暂无产业动态")) {
                    newsPage = page;
                }
                factoryRefresh.finishRefresh();
                factoryRefresh.finishLoadMore();
            }
        });
    }

    private void loadProviders() {
        mViewModel.getHBList().observe(this, new Observer<BaseResultList<List<HBBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<HBBean>> result) {
                // Same rule as for news: the empty view changes only while the provider tab is
                // showing.
                EasyStateView empty = factoryTabPosition == FACTORY_TAB_PROVIDER ? factoryEmpty : null;
                // Always treated as a refresh, so each reply replaces the provider rows.
                showPage(result, true, hbAdapter, empty, "暂无推荐工厂");
                factoryRefresh.finishRefresh();
                factoryRefresh.finishLoadMore();
            }
        });
    }

    /**
     * Shows one page of a list. A refresh replaces the rows (an empty first page shows the empty
     * view with its text); a later page is appended only while fewer rows are shown than dataCount.
     * Returns whether the page was taken, so the caller can move its page number on.
     */
    private <T> boolean showPage(BaseResultList<List<T>> result, boolean refresh, BaseAdapter<T> adapter, EasyStateView empty, String emptyText) {
        // A null or empty list counts as no rows.
        boolean hasRows = result.aaData != null && result.aaData.size() > 0;
        if (refresh) {
            // A refresh always clears first, so an empty reply leaves an empty list.
            adapter.clearDatas();
            if (hasRows) {
                adapter.addDatas(result.aaData);
            }
            if (empty != null) {
                if (hasRows) {
                    empty.showViewState(0);
                } else {
                    empty.showViewState(-4);
                    empty.setEmptyText("", emptyText);
                }
            }
            // A refresh is always taken, so the caller's page goes back to 1 even when it came
            // back empty.
            return true;
        }
        // For example, with dataCount 45 and 40 rows shown, the next page is appended; with 45
        // shown, nothing is added and the page number stays.
        if (hasRows && adapter.getItemCount() < result.dataCount) {
            adapter.addDatas(result.aaData);
            return true;
        }
        // Reached on a failed page, an empty page or when every row is already shown; the page
        // number is left unchanged.
        ToastUtil.showShort(getResources().getString(R.string.no_data));
        return false;
    }

    private void openFactoryDetail(String id) {
        // Used both by the map's info window and by the recommended-factory rows.
        Intent intent = new Intent(this, FactoryDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    // ------------------------------------------------------------------------------------------
    // Clicks and lifecycle
    // ------------------------------------------------------------------------------------------

    @Override
    public void onClick(View view) {
        // Every case is a view that one of the init methods registered with this listener; other
        // ids do nothing.
        switch (view.getId()) {
            case R.id.home_head:
                startActivity(new Intent(this, PersonalCenterActivity.class));
                break;
            case R.id.home_message:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.home_sofa:
                // The texts are null until the HOME_DYNAMIC_CONF reply has set them.
                dialogManager.showSofaDialog(oneContent, twoContent, threeContent, fourContent);
                break;
            case R.id.homing_img:
                recenterMap();
                break;
            case R.id.home_address:
                // Toggles the per-province count panel under the region label.
                provinceLL.setVisibility(provinceLL.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.home_bottom_time_rl:
                showTimeDialog();
                break;
            case R.id.home_order_uini:
                showUnitDialog();
                break;
            case R.id.home_next_bt:
                nextStep();
                break;
            case R.id.home_project_name_ll:
                // Tapping anywhere on the name row moves focus to the name field.
                mProjectName.requestFocus();
                break;
            case R.id.home_rent_purpose:
                togglePurpose();
                break;
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the resume to the map view, which needs every lifecycle step.
        mapView.onResume();
        // Reloaded on every return, so the avatar, level and unread count follow what the personal
        // centre and the message screens changed.
        loadUserInformation();
        loadMessageNumber();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to the map view.
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view store its state in the same bundle that onCreate later passes back to
        // it.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Guarded because the view may already be gone when the system reports low memory.
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    /**
     * 方法必须重写. The map is destroyed before super, because the base class unbinds the views,
     * which clears mapView.
     */
    @Override
    protected void onDestroy() {
        // The purpose list is closed first so no popup is still showing while the activity is
        // destroyed.
        closePurpose();
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
