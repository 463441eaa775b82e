/*
 * Hosts the payment and collection fragments in a tabbed pager and a right-side filter drawer. A
 * fragment posts EventBusFinaceBean, and showScreen opens and unlocks the drawer; closing it locks
 * it again. The drawer collects project name, order code, two date ranges and selected
 * order-status keys. Submitting packs these into an EventBusScreenBean tagged with the current
 * page index, posts it for the fragments, and clears the form. The status choices come from
 * getMessageTab("ORDER_STATUS"), narrowed to five keys.
 */
package com.dalsadex.okwin.ui.personalcenter.finance;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.manu.mdatepicker.MDatePickerDialog;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.callback.AdapterItemDoubleClickListener;
import com.dalsadex.okwin.eventbus.EventBusFinaceBean;
import com.dalsadex.okwin.eventbus.EventBusScreenBean;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.personalcenter.PersonalCenterViewModel;
import com.dalsadex.okwin.ui.personalcenter.adapter.FinanceScreenAdapter;
import com.dalsadex.okwin.utils.BarUtil;
import com.dalsadex.okwin.utils.GridItemDecorationTwo;
import com.dalsadex.okwin.view.NoScrollViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FinanceManagerActivity extends BaseVmActivity<PersonalCenterViewModel> implements AdapterItemDoubleClickListener<OneColumnBean>, View.OnClickListener {

    @BindView(R.id.finance_title_return)
    ImageView titleReturn;
    @BindView(R.id.finance_titl_text)
    TextView titleText;
    @BindView(R.id.finance_screen_sub)
    TextView screenSub;
    @BindView(R.id.finance_vp)
    NoScrollViewPager viewPager;
    @BindView(R.id.finance_tab)
    TabLayout tabLayout;
    @BindView(R.id.finance_container)
    DrawerLayout drawerLayout;
    @BindView(R.id.finance_right_sreen)
    LinearLayout mScreenLL;
    @BindView(R.id.finance_screen_notify)
    TextView screenNotify;
    @BindView(R.id.finance_screen_project_name)
    EditText screenProjectName;
    @BindView(R.id.finance_screen_order_code)
    EditText screenOrderCode;
    @BindView(R.id.finance_screen_offer_start_time)
    TextView screenOfferStartTime;
    @BindView(R.id.finance_screen_offer_end_time)
    TextView screenOfferEndTime;
    @BindView(R.id.ticket_select_time_start)
    TextView screenDeliverStartTime;
    @BindView(R.id.ticket_select_time_end)
    TextView screenDeliverEndTime;
    @BindView(R.id.finance_screen_order_statu_rv)
    RecyclerView mOrderStatuRV;


    private FinanceScreenAdapter screenAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<OneColumnBean> screenOrderStatu = new ArrayList<>();
    /**
     * Indexed by page position, so its order must match the fragments list: 0 is payment, 1 is
     * collection.
     */
    private int[] titles = {R.string.finance_type_payment, R.string.finance_type_collection};
    /**
     * Keys of the selected order statuses. Each posted EventBusScreenBean gets a copy of it.
     */
    private List<String> screenOrderStatus = new ArrayList<>();

    CityPickerView mPicker;

    @Override
    protected int getLayoutId() {
        BarUtil.setDrawable(this, R.drawable.finance_title_shape);
        return R.layout.activity_finance_manager;
    }

    @Override
    protected void initData() {
        // Registration happens before the fragments are created; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//showScreen
        }
        // The order here fixes the pager index that submit sends as currentPosition and that
        // FinanceCollectionFragment checks for 1.
        fragments.add(new FinancePaymentFragment());
        fragments.add(new FinanceCollectionFragment());
        titleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText.setText(R.string.finance_screen_title);
        // The adapter returns the instances kept in fragments rather than creating new ones per
        // position.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getResources().getString(titles[position]);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // Locked closed means the end drawer cannot be swiped open; only showScreen opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Re-locks after any close, so the next opening again requires the event from a
                // fragment.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        screenAdapter = new FinanceScreenAdapter(this, R.layout.adapter_finance_screen, this);
        mOrderStatuRV.setAdapter(screenAdapter);
        // The status options are laid out three per row.
        mOrderStatuRV.setLayoutManager(new GridLayoutManager(this, 3));
        mOrderStatuRV.addItemDecoration(new GridItemDecorationTwo.Builder(this).setColorResource(R.color.color_tm).setVerticalSpan(R.dimen.dp_15).setHorizontalSpan(R.dimen.dp_10).build());
        mViewModel.getMessageTab("ORDER_STATUS").observe(this, new Observer<BaseResult<List<OneColumnBean>>>() {
            @Override
            public void onChanged(BaseResult<List<OneColumnBean>> listBaseResult) {
                // Keeps only entries whose dataKey is 7, 4, 5, 6 or 8, in the order the server
                // lists them; every other status is dropped from the filter choices.
                for (OneColumnBean oneColumnBean : listBaseResult.aaData) {
                    if (oneColumnBean.dataKey.equals("7")) {
                        screenOrderStatu.add(oneColumnBean);
                    }
                    if (oneColumnBean.dataKey.equals("4")) {
                        screenOrderStatu.add(oneColumnBean);
                    }
                    if (oneColumnBean.dataKey.equals("5")) {
                        screenOrderStatu.add(oneColumnBean);
                    }
                    if (oneColumnBean.dataKey.equals("6")) {
                        screenOrderStatu.add(oneColumnBean);
                    }
                    if (oneColumnBean.dataKey.equals("8")) {
                        screenOrderStatu.add(oneColumnBean);
                    }
                }
                screenAdapter.addDatas(screenOrderStatu);
            }
        });
        screenOfferStartTime.setOnClickListener(this);
        screenOfferEndTime.setOnClickListener(this);
        screenDeliverStartTime.setOnClickListener(this);
        screenDeliverEndTime.setOnClickListener(this);
        screenNotify.setOnClickListener(this);
        screenSub.setOnClickListener(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showScreen(EventBusFinaceBean financeBean) {
        drawerLayout.openDrawer(Gravity.RIGHT);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
    }

    /**
     * Adds the key without a duplicate check, so selecting the same option twice would store it
     * twice.
     */
    @Override
    public void oneClickListener(OneColumnBean oneColumnBean, int position) {
        screenOrderStatus.add(oneColumnBean.dataKey);
    }

    @Override
    public void twoClickListener(OneColumnBean oneColumnBean, int position) {
        // List.remove(Object) deletes only the first matching key.
        screenOrderStatus.remove(oneColumnBean.dataKey);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finance_screen_offer_start_time:
                // Types 1 and 2 fill the offer date range, 3 and 4 the delivery range;
                // showTimeDialog picks the target view from this number.
                showTimeDialog(1, "开始时间");
                break;
            case R.id.finance_screen_offer_end_time:
                showTimeDialog(2, "结束时间");
                break;
            case R.id.ticket_select_time_start:
                showTimeDialog(3, "开始时间");
                break;
            case R.id.ticket_select_time_end:
                showTimeDialog(4, "结束时间");
                break;
            case R.id.finance_screen_notify:
                screenNofityData();
                break;
            case R.id.finance_screen_sub:
                EventBusScreenBean screenBean = new EventBusScreenBean();
                // Fields are read as the displayed text, so an untouched field gives an empty
                // string.
                screenBean.projectName = screenProjectName.getText().toString();
                screenBean.orderCode = screenOrderCode.getText().toString();
                screenBean.startTime = screenOfferStartTime.getText().toString();
                screenBean.endTime = screenOfferEndTime.getText().toString();
                screenBean.status = new ArrayList<>(screenOrderStatus);
                // The two delivery dates are joined with a tilde; with neither picked the value is
                // just "~".
                screenBean.deliverTime = screenDeliverStartTime.getText().toString() + "~" + screenDeliverEndTime.getText().toString();
                // Tags the filter with the visible page index so only the matching fragment
                // applies it.
                screenBean.currentPosition = viewPager.getCurrentItem();
                EventBus.getDefault().post(screenBean);
                drawerLayout.closeDrawer(Gravity.RIGHT);
                // Runs after posting, so the values already copied into screenBean are unaffected
                // by the reset.
                screenNofityData();
                break;

        }
    }

    /**
     * Clears the adapter's selection and the key list together so the shown checks and the
     * submitted keys stay in step, then empties every text input.
     */
    public void screenNofityData() {
        screenAdapter.clearAllSelect();
        screenOrderStatus.clear();
        screenProjectName.setText("");
        screenOrderCode.setText("");
        screenOfferStartTime.setText("");
        screenOfferEndTime.setText("");
        screenDeliverStartTime.setText("");
        screenDeliverEndTime.setText("");
    }

    /**
     * Opens a date-only picker and writes the chosen date, formatted yyyy-MM-dd, into the view
     * chosen by type.
     */
    public void showTimeDialog(int type, String title) {
        new MDatePickerDialog.Builder(this).setCanceledTouchOutside(true)//点击空白处是否消失
                .setGravity(Gravity.BOTTOM)  //位于底部
                .setSupportTime(false)    //是否支持选择时、分
                .setTwelveHour(false)    //是否是12小时制
                .setTitle(title)   //dialog的标题文字
                .setCanceledTouchOutside(false)
                .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                    @Override
                    public void onDateResult(long dateInMills) {
                        Calendar calendar = Calendar.getInstance();  //取得当前的日期
                        calendar.setTimeInMillis(dateInMills);
                        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
                        format.applyPattern("yyyy-MM-dd");
                        String currentTime = format.format(new Date(dateInMills));
                        if (type == 1 || type == 2) {
                            if (type == 1) {
                                screenOfferStartTime.setText(currentTime);
                            } else if (type == 2) {
                                screenOfferEndTime.setText(currentTime);
                            }

                            // Prompts for the missing end of a range. Picking a start (type 1)
                            // with no end reopens the picker as type 2; once that end is set both
                            // fields are filled and no further dialog opens.
                            if (TextUtils.isEmpty(screenOfferEndTime.getText().toString())) {
                                showTimeDialog(2, "结束时间");
                            }

                            if (TextUtils.isEmpty(screenOfferStartTime.getText().toString())) {
                                showTimeDialog(1, "开始时间");
                            }
                        } else {
                            // Every type other than 1 or 2 lands here, but only 3 and 4 set a
                            // field.
                            if (type == 3) {
                                screenDeliverStartTime.setText(currentTime);
                            } else if (type == 4) {
                                screenDeliverEndTime.setText(currentTime);
                            }

                            if (TextUtils.isEmpty(screenDeliverEndTime.getText().toString())) {
                                showTimeDialog(4, "结束时间");
                            }

                            if (TextUtils.isEmpty(screenDeliverStartTime.getText().toString())) {
                                showTimeDialog(3, "开始时间");
                            }
                        }

                    }
                }).build().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the destroyed activity receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }
}
