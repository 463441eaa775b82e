/*
 * Hosts a two-tab pager of payment and collection ticket lists, plus a right-side filter drawer
 * that opens when an EventBusTicketBean is posted. The drawer offers project name, order code, two
 * date ranges chosen through a date picker, and order-status chips loaded from the view model's
 * ORDER_STATUS list. Chip taps add or remove status keys in a shared list. Submitting posts the
 * form as an EventBusScreenBean with the active tab index, closes the drawer and resets the form.
 * EventBus registration happens in initData and is undone in onDestroy.
 */
package com.dalsadex.okwin.ui.personalcenter.ticket;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.eventbus.EventBusScreenBean;
import com.dalsadex.okwin.eventbus.EventBusTicketBean;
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

/**
 * Acts as its own click listener for the drawer's date fields and buttons, and as the chip
 * listener for the status grid, receiving select and deselect callbacks.
 */
public class TicketingManagerActivity extends BaseVmActivity<PersonalCenterViewModel> implements View.OnClickListener, AdapterItemDoubleClickListener<OneColumnBean> {

    @BindView(R.id.finance_title_return)
    ImageView titleReturn;
    @BindView(R.id.finance_titl_text)
    TextView titleText;
    @BindView(R.id.finance_container)
    DrawerLayout drawerLayout;
    @BindView(R.id.finance_tab)
    TabLayout tabLayout;
    @BindView(R.id.finance_vp)
    NoScrollViewPager viewPager;
    @BindView(R.id.finance_right_sreen)
    LinearLayout mScreenLL;
    @BindView(R.id.finance_screen_order_statu_rv)
    RecyclerView mOrderStatuRV;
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
    @BindView(R.id.finance_screen_notify)
    TextView screenNotify;
    @BindView(R.id.finance_screen_sub)
    TextView screenSub;

    /**
     * Built once in initData in tab order: index 0 is the payment page and 1 the collection page,
     * which is what currentPosition in a submitted filter refers to.
     */
    private List<Fragment> fragments = new ArrayList<>();
    CityPickerView mPicker;
    private FinanceScreenAdapter screenAdapter;
    /**
     * Status options shown in the chip grid, filled from the ORDER_STATUS response.
     */
    private List<OneColumnBean> screenOrderStatu = new ArrayList<>();
    /**
     * Tab titles, read by the same index as fragments, so both must keep the same length and
     * order.
     */
    private int[] titles = {R.string.ticket_payment_text, R.string.ticket_collection_text};
    private DialogManager dialogManager;
    /**
     * Data keys of the chips currently selected; it grows on select, shrinks on deselect, and is
     * emptied whenever the form is reset.
     */
    private List<String> screenOrderStatus = new ArrayList<>();

    /**
     * Also applies the title-bar drawable as a side effect before the layout id is returned.
     */
    @Override
    protected int getLayoutId() {
        BarUtil.setDrawable(this, R.drawable.finance_title_shape);
        return R.layout.activity_finance_manager;
    }

    @Override
    protected void initData() {
        // The guard keeps a repeated initData call from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//showScreen
        }
        dialogManager = new DialogManager(this);

        fragments.add(new TicketPaymentFragment());
        fragments.add(new TicketCollectionFragment());

        titleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText.setText(R.string.personal_center_tic);
        // getItem hands back the prebuilt instances rather than creating new ones, so the pager
        // shows exactly the two fragments in the list.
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
        // Tab labels come from getPageTitle, so the pager adapter has to be set before this call.
        tabLayout.setupWithViewPager(viewPager);

        // Locked closed so a swipe from the right edge cannot open the filter drawer; only
        // showScreen opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Re-applies the lock each time the drawer closes, undoing the unlock from
                // showScreen, so the next open again needs an event.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        screenAdapter = new FinanceScreenAdapter(this, R.layout.adapter_finance_screen, this);
        mOrderStatuRV.setAdapter(screenAdapter);
        // Chips are laid out three per row.
        mOrderStatuRV.setLayoutManager(new GridLayoutManager(this, 3));
        mOrderStatuRV.addItemDecoration(new GridItemDecorationTwo.Builder(this)
                .setColorResource(R.color.color_tm)
                .setVerticalSpan(R.dimen.dp_15)
                .setHorizontalSpan(R.dimen.dp_10)
                .build());
        // Keeps only options whose dataKey is 7, 4, 5, 6 or 8, in the order the server lists them,
        // and appends them to the adapter; any other key is left out of the grid. The equals calls
        // are made on dataKey, so every entry must carry one.
        mViewModel.getMessageTab("ORDER_STATUS").observe(this, new Observer<BaseResult<List<OneColumnBean>>>() {
            @Override
            public void onChanged(BaseResult<List<OneColumnBean>> listBaseResult) {
                for (OneColumnBean bean :
                        listBaseResult.aaData) {
                    if (bean.dataKey.equals("7")) {
                        screenOrderStatu.add(bean);
                    }
                    if (bean.dataKey.equals("4")) {
                        screenOrderStatu.add(bean);
                    }
                    if (bean.dataKey.equals("5")) {
                        screenOrderStatu.add(bean);
                    }
                    if (bean.dataKey.equals("6")) {
                        screenOrderStatu.add(bean);
                    }
                    if (bean.dataKey.equals("8")) {
                        screenOrderStatu.add(bean);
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

    /**
     * Runs on the main thread, which touching the drawer requires; the event's contents are not
     * read, and its arrival alone opens the filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showScreen(EventBusTicketBean eventBusTicketBean) {
        drawerLayout.openDrawer(Gravity.RIGHT);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
    }

    /**
     * Types 1 and 2 fill the offer start and end fields, and 3 and 4 the deliver start and end
     * fields; showTimeDialog picks the field from this number.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finance_screen_offer_start_time:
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
            // Reads the form as it stands; empty fields are sent as empty strings, not left null.
            case R.id.finance_screen_sub:
                EventBusScreenBean eventBusScreenBean = new EventBusScreenBean();
                eventBusScreenBean.projectName = screenProjectName.getText().toString();
                eventBusScreenBean.orderCode = screenOrderCode.getText().toString();
                eventBusScreenBean.startTime = screenOfferStartTime.getText().toString();
                eventBusScreenBean.endTime = screenOfferEndTime.getText().toString();
                // A copy is handed over, so chip toggles made later leave what subscribers hold.
                eventBusScreenBean.status = new ArrayList<>(screenOrderStatus);
                // Joined with a tilde: start A and end B give A~B, and with neither picked the
                // value is just ~.
                eventBusScreenBean.deliverTime = screenDeliverStartTime.getText().toString() + "~" + screenDeliverEndTime.getText().toString();
                // Tells subscribers which tab was showing: 0 for payment and 1 for collection,
                // following the fragments list.
                eventBusScreenBean.currentPosition = viewPager.getCurrentItem();
                EventBus.getDefault().post(eventBusScreenBean);
                drawerLayout.closeDrawer(Gravity.RIGHT);
                // Runs after the post so the event carries the entered values; the form then
                // starts empty for the next filter.
                screenNofityData();
                break;
        }
    }

    /**
     * Clears the chip highlights in the adapter and the selected keys together so the two stay in
     * step, then empties every text field; the notify button calls it directly and submit calls it
     * after posting.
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
     * Select callback from the chip adapter; the key is appended without a duplicate check.
     */
    @Override
    public void oneClickListener(OneColumnBean bean, int position) {
        screenOrderStatus.add(bean.dataKey);
    }

    /**
     * Deselect callback; List.remove(Object) drops only the first matching key, so one remove
     * undoes one add.
     */
    @Override
    public void twoClickListener(OneColumnBean bean, int position) {
        screenOrderStatus.remove(bean.dataKey);
    }

    /**
     * Opens a date-only, 24-hour picker at the bottom of the screen with str as its title; type
     * decides which field receives the chosen date.
     */
    public void showTimeDialog(final int type, String str) {
        new MDatePickerDialog.Builder(this)
                .setCanceledTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setSupportTime(false)
                .setTwelveHour(false)
                .setTitle(str)
                .setCanceledTouchOutside(false)
                .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                    @Override
                    public void onDateResult(long timestamp) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(timestamp);
                        // Formats the chosen timestamp as year-month-day with zero-padded month
                        // and day, in the device's default time zone.
                        SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
                        sdf.applyPattern("yyyy-MM-dd");
                        String date = sdf.format(new Date(timestamp));
                        // After one end of a range is set, the end field is checked first and then
                        // the start. Picking a start with no end opens the end picker, and picking
                        // an end with no start opens the start picker. Once both ends hold text,
                        // no further picker appears.
                        if (type == 1 || type == 2) {
                            if (type == 1) {
                                screenOfferStartTime.setText(date);
                            } else if (type == 2) {
                                screenOfferEndTime.setText(date);
                            }
                            if (TextUtils.isEmpty(screenOfferEndTime.getText().toString())) {
                                showTimeDialog(2, "结束时间");
                            }
                            if (TextUtils.isEmpty(screenOfferStartTime.getText().toString())) {
                                showTimeDialog(1, "开始时间");
                            }
                        } else {
                            // Same chaining for the deliver range, with types 3 and 4.
                            if (type == 3) {
                                screenDeliverStartTime.setText(date);
                            } else if (type == 4) {
                                screenDeliverEndTime.setText(date);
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
        // Balances the registration from initData so the bus stops holding and calling into a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
