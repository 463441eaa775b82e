/*
 * Shows an order's message files under category tabs along the top, with a sent page and a
 * collected page below, and acts on whichever file is reported as checked. On start it reads
 * orderId and type from the intent, registers with EventBus, builds both pages, and requests three
 * things: the category list, the order detail and a tax-rate list. The categories filtered by
 * stored preferences become the tabs. Pages are told what to load by posting an
 * EventBusMessageBean with the current category key and orderId whenever the tab or page changes
 * or an action finishes. An EventBusMessageItemBean received in checkBoxChange becomes the
 * selected file and locks or unlocks the tabs through setTabEnable. The download, delete, move and
 * permission actions then work on that file, while selectTabPosition tells every handler the
 * current category.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.dalsadex.okwin.MyApplication;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.FileTypeBean;
import com.dalsadex.okwin.bean.OneColumnBean;
import com.dalsadex.okwin.bean.OrderDetailBean;
import com.dalsadex.okwin.bean.SendFileBody;
import com.dalsadex.okwin.bean.UpFileBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.callback.AdapterItemDoubleClickListener;
import com.dalsadex.okwin.callback.DialogDoubleListener;
import com.dalsadex.okwin.callback.FileDownListener;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.eventbus.EventBusMessageBean;
import com.dalsadex.okwin.eventbus.EventBusMessageItemBean;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.MessageTabAdapter;
import com.dalsadex.okwin.ui.personalcenter.order.fragment.MyCollectMessageFragment;
import com.dalsadex.okwin.ui.personalcenter.order.fragment.MySendMessageFragment;
import com.dalsadex.okwin.utils.AppendUtil;
import com.dalsadex.okwin.utils.FileUtil;
import com.dalsadex.okwin.utils.PahtUtil;
import com.dalsadex.okwin.utils.PreferenceUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;
import com.dalsadex.okwin.view.MyTabLayout;
import com.dalsadex.okwin.view.NoScrollViewPager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiveMessageActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener {
    @BindView(R.id.message_title_return)
    ImageView titleReturn;
    @BindView(R.id.message_title_text)
    TextView titleText;
    @BindView(R.id.message_down_file)
    TextView downFile;
    @BindView(R.id.message_del_file)
    TextView delFile;
    @BindView(R.id.message_move_file)
    TextView moveFile;
    @BindView(R.id.message_tab)
    MyTabLayout messageTab;
    @BindView(R.id.message_framlayout)
    NoScrollViewPager viewPager;
    @BindView(R.id.message_send_text)
    TextView sendText;//底部发送文件TextView
    @BindView(R.id.message_bottom_ll)
    LinearLayout bottomLL;//底部列表与发送列表
    @BindView(R.id.message_send_ll)
    LinearLayout sendMessageLL;//底部文件TextView与发送文件TextView
    @BindView(R.id.message_my_send)
    RadioButton sendRB;
    @BindView(R.id.message_my_collect)
    RadioButton collectRB;
    @BindView(R.id.message_permission_file)
    TextView permissionBt;//底部权限Button
    @BindView(R.id.message_bottom_rl)
    RelativeLayout sendMessageLayout;
    @BindView(R.id.message_position)
    TextView positionText;

    /**
     * orderId and type come from the launching intent. A type of 1 to 4 preselects a tab by its
     * label in initChildTiles, and any other value, including the default 0, leaves the first tab
     * selected.
     */
    private String orderId;
    private int type;
    private DialogManager dialogManager;//dialog管理
    /**
     * Holds the same bean as selectFile, but the action handlers never reset it, so
     * getPermissionList reads the last bean checkBoxChange received.
     */
    EventBusMessageItemBean eventBusMessageItemBean;//底部权限变更Dialog数据
    /**
     * checkBoxChange sets this whether the bean is checked or not, and the action handlers set it
     * back to null. Tab taps only switch category while it is null or unchecked.
     */
    private EventBusMessageItemBean selectFile;//选中的文件
    private MessageTabAdapter tabAdapter;//顶部Tab的adapter
    /**
     * Only the move dialog's item listener assigns this, and a finished move does not reset it. A
     * later move dialog can therefore submit the earlier pick if nothing new is tapped.
     */
    private OneColumnBean moveBean;//移动时选择的tab
    private MySendMessageFragment sendMessageFragment;//我发送的消息页面
    private MyCollectMessageFragment collectMessageFragment;//我收藏的消息页面
    OrderDetailBean orderDetailBean;//订单详情
    /**
     * Index into headVisibleList rather than tabs. Every handler that calls
     * headVisibleList.get(selectTabPosition) needs at least one visible tab.
     */
    private int selectTabPosition = 0;//选择的tab
    private List<EventBusMessageItemBean> selectFiles = new ArrayList<>();//选中的文件
    /**
     * Full category list from the server, used by the move dialog and by the clamp in
     * setDefaultTable.
     */
    private List<OneColumnBean> tabs = new ArrayList<>();//顶部Tab的列表
    /**
     * Categories whose "project_manage_add_<n>" preference is non-empty. When the selected visible
     * category is in this list, the send bar is shown. Both lists hold the same objects from one
     * response, so contains finds them.
     */
    public List<OneColumnBean> footVisibleList = new ArrayList<>();//底部显示发送的集合
    /**
     * Categories whose "project_manage_<n>" preference is non-empty, kept in response order. Each
     * becomes one top tab, so tab positions and indexes here line up.
     */
    public List<OneColumnBean> headVisibleList = new ArrayList<>();//顶部显示的集合
    private List<Fragment> mFragments = new ArrayList<>();//底部Viewpager集合
    /**
     * Working set of member-type keys for the visibility dialog, re-seeded from the file's
     * comma-separated permissions each time the dialog opens.
     */
    private List<String> selectPermission = new ArrayList<>();//底部权限变更Dialog传过来的ids
    /**
     * Joined by AppendUtil.appendStr into the viewScope of files sent from onActivityResult.
     */
    private List<String> selectTypes = new ArrayList<>();

    /**
     * Applies the status bar color as a side effect before returning the layout resource.
     */
    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_fff);
        return R.layout.activity_receive_message;
    }

    /**
     * Both fragments are listed before the pager adapter reads mFragments. The loading dialog
     * shown below is dismissed either in initChildTiles or in the empty-list branch. The three
     * requests are observed independently, so their responses may arrive in any order.
     */
    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getIntExtra("type", 0);
        // The isRegistered check stops a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//checkBoxChange
        }
        sendMessageFragment = new MySendMessageFragment();
        collectMessageFragment = new MyCollectMessageFragment();
        mFragments.add(sendMessageFragment);//添加到底部Viewpager集合
        mFragments.add(collectMessageFragment);//添加到底部Viewpager集合
        dialogManager = new DialogManager(this);
        titleReturn.setOnClickListener(this);
        titleText.setText(R.string.adapter_order_bt_one);
        downFile.setOnClickListener(this);//下载
        delFile.setOnClickListener(this);//删除
        moveFile.setOnClickListener(this);//移动
        sendMessageLL.setOnClickListener(this);//发送消息
        permissionBt.setOnClickListener(this);//底部权限的Button

        // Only recolors the custom label. Which category the page loads is decided by the click
        // listeners attached through reflection in initChildTiles.
        messageTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            //设置Tab选中监听事件
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.adapter_message_tab_text);
                    textView.setTextColor(ContextCompat.getColor(ReceiveMessageActivity.this, R.color.color_FF3385FF));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.adapter_message_tab_text);
                    textView.setTextColor(ContextCompat.getColor(ReceiveMessageActivity.this, R.color.color_FF323232));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        sendRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//设置底部Viewpager的选中监听事件
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    viewPager.setCurrentItem(0);
                    sendRB.setTextColor(ContextCompat.getColor(ReceiveMessageActivity.this, R.color.color_FF3385FF));
                    // Switching pages re-posts the current category so the page now shown reloads
                    // it when at least one tab is visible.
                    if (!headVisibleList.isEmpty()) {
                        EventBus.getDefault().post(new EventBusMessageBean(headVisibleList.get(selectTabPosition).dataKey, orderId));//发送信息给Fragment更新信息
                    }
                } else {
                    sendRB.setTextColor(ContextCompat.getColor(ReceiveMessageActivity.this, R.color.color_FF323232));
                }
            }
        });

        // Same behavior as the sent button for page 1: the page switches and the current category
        // is re-posted when any tab is visible.
        collectRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    viewPager.setCurrentItem(1);
                    if (!headVisibleList.isEmpty()) {
                        EventBus.getDefault().post(new EventBusMessageBean(headVisibleList.get(selectTabPosition).dataKey, orderId));//发送信息给Fragment更新信息
                    }
                    collectRB.setTextColor(ContextCompat.getColor(ReceiveMessageActivity.this, R.color.color_FF3385FF));
                } else {
                    collectRB.setTextColor(ContextCompat.getColor(ReceiveMessageActivity.this, R.color.color_FF323232));
                }
            }
        });

        // The adapter serves the fixed two-entry mFragments list. Page 0 is therefore the sent
        // page and page 1 the collected page, matching the indexes the radio buttons switch to.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);


        dialogManager.showLoadingDialog();
        // A missing or empty category list dismisses the loading dialog and shows the server
        // message, and no tabs are built. Otherwise tabs keeps the full list and initChildTiles
        // builds the visible tabs from it.
        mViewModel.getMessageTab("PROJECT_MANAGE_CATEGORY").observe(this, new Observer<BaseResult<List<OneColumnBean>>>() {
            @Override
            public void onChanged(BaseResult<List<OneColumnBean>> listBaseResult) {
                if (listBaseResult.aaData != null && listBaseResult.aaData.size() > 0) {
                    tabs.clear();
                    tabs.addAll(listBaseResult.aaData);//赋值
                    initChildTiles(listBaseResult);//初始化底部状态
                } else {
                    dialogManager.getLoadingDialog().dismiss();
                    Toast.makeText(ReceiveMessageActivity.this, listBaseResult.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });

        mViewModel.getOrderDetail(orderId).observe(this, new Observer<BaseResult<OrderDetailBean>>() {
            @Override
            public void onChanged(BaseResult<OrderDetailBean> orderDetailBeanBaseResult) {
                orderDetailBean = orderDetailBeanBaseResult.aaData;
                // An order status of 8 or above hides delete and move, so 8 hides them and 7 shows
                // them. checkBoxChange applies the same threshold again each time a file is
                // checked.
                if (orderDetailBean.getOrderStatus() >= 8) {
                    delFile.setVisibility(View.GONE);
                    moveFile.setVisibility(View.GONE);
                } else {
                    delFile.setVisibility(View.VISIBLE);
                    moveFile.setVisibility(View.VISIBLE);
                }
            }
        });

        // The tax-rate list is stored on MyApplication only when state is 0, and this class does
        // not read it back.
        mViewModel.getMessageTab("TAX_RATE_TYPE").observe(this, new Observer<BaseResult<List<OneColumnBean>>>() {
            @Override
            public void onChanged(BaseResult<List<OneColumnBean>> listBaseResult) {
                if (listBaseResult.state == 0) {
                    MyApplication.setMessageType(listBaseResult.aaData);//税率类型
                }
            }
        });
    }

    /**
     * Preference keys are 1-based, so the category at index 0 is tested with "project_manage_1"
     * and "project_manage_add_1". A category can be in footVisibleList without being in
     * headVisibleList, but only head entries get tabs. For example, with [A, B, C] and only the _1
     * and _3 keys set, the tabs are A at position 0 and C at position 1.
     */
    private void initChildTiles(BaseResult<List<OneColumnBean>> listBaseResult) {
        headVisibleList.clear();
        footVisibleList.clear();
        for (int i = 0; i < listBaseResult.aaData.size(); i++) {
            String dateVisible = PreferenceUtil.get("project_manage_" + (i + 1), "").toString();
            if (dateVisible != null && !TextUtils.isEmpty(dateVisible)) {
                headVisibleList.add(listBaseResult.aaData.get(i));//添加到显示的集合中
            }

            String footDateVisible = PreferenceUtil.get("project_manage_add_" + (i + 1), "").toString();
            if (footDateVisible != null && !TextUtils.isEmpty(footDateVisible)) {
                footVisibleList.add(listBaseResult.aaData.get(i));//添加到底部显示发送的集合中
            }
        }
        // The adapter supplies one custom tab view per visible category. The loading dialog closes
        // here even when no category is visible, and in that case no tab is added.
        tabAdapter = new MessageTabAdapter(this, headVisibleList);
        dialogManager.getLoadingDialog().dismiss();
        // The first pass creates every tab, activates the first one and wires click handling. The
        // second pass then applies the intent's type, so a preselected tab overrides the first-tab
        // defaults.
        for (int i = 0; i < headVisibleList.size(); i++) {
            final TabLayout.Tab tab = messageTab.newTab();
            messageTab.addTab(tab);
            if (tab != null) {
                tab.setCustomView(tabAdapter.getView(i));
            }
            TextView textView = tab.getCustomView().findViewById(R.id.adapter_message_tab_text);
            if (i == 0) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_FF3385FF));
                // Tab 0 is posted at once so the current page loads the first visible category
                // before any tap.
                EventBus.getDefault().post(new EventBusMessageBean(headVisibleList.get(0).dataKey, orderId));//发送信息给Fragment更新信息
                positionText.setText(textView.getText());

                // The first tab's send bar follows whether the first visible category is in
                // footVisibleList.
                if (footVisibleList.contains(headVisibleList.get(0))) {
                    sendMessageLL.setVisibility(View.VISIBLE);//发送
                    sendMessageLayout.setVisibility(View.VISIBLE);//底部栏
                } else {
                    sendMessageLL.setVisibility(View.GONE);//发送
                    sendMessageLayout.setVisibility(View.GONE);//底部栏
                }
            }

            //反射到View来触发点击事件
            Class c = tab.getClass();
            // The tab's view is read by reflection from its declared field "view" so a click
            // listener can be set on it. If that value is null, return leaves initChildTiles
            // entirely, skipping later tabs and the type preselection.
            Field field = null;
            try {
                field = c.getDeclaredField("view");
                field.setAccessible(true);
                final View tabView = (View) field.get(tab);
                if (tabView == null) {
                    return;
                }
                tabView.setTag(i);//标记第几位
                // Each tap refreshes the position label and the send bar. It moves
                // selectTabPosition and reloads the page only while no checked file is held, so a
                // checked file keeps its category; setTabEnable also disables the tabs in that
                // state.
                tabView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        TextView textView = tab.getCustomView().findViewById(R.id.adapter_message_tab_text);
                        tab.setText(tab.getText());
                        positionText.setText(textView.getText());

                        String footDateVisible = "project_manage_add_" + headVisibleList.get(tab.getPosition()).dataKey;
                        Log.e("TAG", "------------>" + footDateVisible);
                        if (footVisibleList.contains(headVisibleList.get(tab.getPosition()))) {
                            sendMessageLL.setVisibility(View.VISIBLE);//发送
                            sendMessageLayout.setVisibility(View.VISIBLE);//底部栏
                        } else {
                            sendMessageLL.setVisibility(View.GONE);//发送
                            sendMessageLayout.setVisibility(View.GONE);//底部栏
                        }

                        if (selectFile == null || !selectFile.checked) {
                            //未选中文件时切换当前Tab
                            selectTabPosition = tab.getPosition();
                            EventBus.getDefault().post(new EventBusMessageBean(headVisibleList.get(tab.getPosition()).dataKey, orderId));//发送信息给Fragment更新信息
                        }

                        // Category keys "9" and "10" get their own send label and hide the
                        // permission and move buttons. Every other key restores the default label
                        // and shows both.
                        if (headVisibleList.get(tab.getPosition()).dataKey.equals("9")) {
                            sendText.setText(R.string.message_ticket);
                            permissionBt.setVisibility(View.GONE);
                            moveFile.setVisibility(View.GONE);
                        } else if (headVisibleList.get(tab.getPosition()).dataKey.equals("10")) {
                            sendText.setText(R.string.message_pay);
                            permissionBt.setVisibility(View.GONE);
                            moveFile.setVisibility(View.GONE);
                        } else {
                            sendText.setText(R.string.message_send_text);
                            permissionBt.setVisibility(View.VISIBLE);
                            moveFile.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // In this second pass, types 1, 2, 3 and 4 each match one fixed tab label. A match selects
        // the tab, stores its position, scrolls it into view through setDefaultTable and posts its
        // category. Types 1 and 2 also set the send labels the tap handler uses for keys "10" and
        // "9" and hide the permission and move buttons.
        for (int i = 0; i < headVisibleList.size(); i++) {
            TabLayout.Tab tab = messageTab.getTabAt(i);
            TextView textView = tab.getCustomView().findViewById(R.id.adapter_message_tab_text);
            if (type == 1 && textView.getText().toString().equals("支付信息")) {

                tab.select();
                selectTabPosition = tab.getPosition();
                sendText.setText(R.string.message_pay);
                positionText.setText("支付信息");

                permissionBt.setVisibility(View.GONE);
                moveFile.setVisibility(View.GONE);
                setDefaultTable(tab.getPosition(), true);
                EventBus.getDefault().post(new EventBusMessageBean(headVisibleList.get(tab.getPosition()).dataKey, orderId));//发送信息给Fragment更新信息
            }

            if (type == 2 && textView.getText().toString().equals("发票信息")) {

                tab.select();
                selectTabPosition = tab.getPosition();
                sendText.setText(R.string.message_ticket);
                permissionBt.setVisibility(View.GONE);
                moveFile.setVisibility(View.GONE);
                positionText.setText("发票信息");
                setDefaultTable(tab.getPosition(), true);
                EventBus.getDefault().post(new EventBusMessageBean(headVisibleList.get(tab.getPosition()).dataKey, orderId));//发送信息给Fragment更新信息
            }

            if (type == 3 && textView.getText().toString().equals("报价信息")) {
                tab.select();
                selectTabPosition = tab.getPosition();
                setDefaultTable(tab.getPosition(), true);
                positionText.setText("报价信息");
                EventBus.getDefault().post(new EventBusMessageBean(headVisibleList.get(tab.getPosition()).dataKey, orderId));//发送信息给Fragment更新信息
            }

            if (type == 4 && textView.getText().toString().equals("物流信息")) {
                tab.select();
                selectTabPosition = tab.getPosition();
                positionText.setText("物流信息");
                setDefaultTable(tab.getPosition(), true);
                EventBus.getDefault().post(new EventBusMessageBean(headVisibleList.get(tab.getPosition()).dataKey, orderId));//发送信息给Fragment更新信息
            }
        }

    }

    /**
     * The download, delete, move and permission cases all act on the file last received by
     * checkBoxChange.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_title_return:
                finish();
                break;
            case R.id.message_down_file:
                // Storage write permission is requested at runtime first. The download starts only
                // when every requested permission is granted, and a denial does nothing.
                XXPermissions.with(this)
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    dialogManager.showLoadingDialog();
                                    // setPath with true treats FileUtil.getPath() as a directory.
                                    // Completion clears the selection and hides the bar. An error
                                    // only closes the loading dialog, so the file stays selected
                                    // and the download can be tried again.
                                    FileDownloader.getImpl().create(selectFile.itemBean.fileUrl).setPath(FileUtil.getPath(), true).setListener(new FileDownListener() {
                                        @Override
                                        protected void completed(BaseDownloadTask task) {
                                            dialogManager.getLoadingDialog().dismiss();
                                            bottomLL.setVisibility(View.GONE);
                                            setTabEnable(true);
                                            selectFile = null;
                                            // Posts the plain String "i" to whatever String
                                            // subscribers exist, not the category-specific
                                            // EventBusMessageBean used elsewhere.
                                            EventBus.getDefault().post("i");
                                            ToastUtil.showShort("下载成功");
                                        }

                                        @Override
                                        protected void error(BaseDownloadTask task, Throwable e) {
                                            dialogManager.getLoadingDialog().dismiss();
                                            Log.e("TAG", "下载报错" + e.toString());
                                        }
                                    }).start();
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {

                            }
                        });
                break;
            case R.id.message_del_file:
                // setTabEnable picks this label from the file status, and status "1" gives the
                // text tested here. A tap in that state only shows a toast and opens no dialog.
                if (delFile.getText().toString().equals("已作废")) {
                    ToastUtil.showShort("文件已作废");
                    return;
                }

                dialogManager.showDelFileDialog(new DialogDoubleListener<String>() {
                    @Override
                    public void close() {
                        dialogManager.getDelFileDialog().dismiss();
                    }

                    @Override
                    public void clickListener(String s) {
                        dialogManager.getDelFileDialog().dismiss();
                        dialogManager.showLoadingDialog();
                        // The delete result state is not checked, so any response hides the bar,
                        // unlocks the tabs and clears selectFile.
                        mViewModel.delFile(selectFile.itemBean.id).observe(ReceiveMessageActivity.this, new Observer<BaseResult<String>>() {
                            @Override
                            public void onChanged(BaseResult<String> stringBaseResult) {
                                dialogManager.getLoadingDialog().dismiss();
                                bottomLL.setVisibility(View.GONE);
                                setTabEnable(true);
                                selectFile = null;
                                EventBus.getDefault().post("i");
                            }
                        });
                    }
                });
                break;
            case R.id.message_move_file:
                // The move dialog lists every category in tabs, including ones hidden from the tab
                // bar.
                dialogManager.showMoveFileDialog(tabs, new AdapterItemClickListener<OneColumnBean>() {
                    @Override
                    public void itemClickListener(OneColumnBean oneColumnBean, int position) {
                        moveBean = oneColumnBean;
                    }
                }, new DialogDoubleListener<String>() {
                    @Override
                    public void close() {
                        dialogManager.getMoveFileDialog().dismiss();
                    }

                    @Override
                    public void clickListener(String s) {
                        // Confirming without a pick shows a toast and leaves the dialog open.
                        if (moveBean == null) {
                            ToastUtil.showShort("请选择移动到什么类型下");
                            return;
                        }

                        dialogManager.getMoveFileDialog().dismiss();
                        dialogManager.showLoadingDialog();
                        // After the move request returns, the current category is re-posted so the
                        // page reloads. The result state is not checked.
                        mViewModel.moveFile(moveBean.dataKey, selectFile.itemBean.id).observe(ReceiveMessageActivity.this, new Observer<BaseResult<String>>() {
                            @Override
                            public void onChanged(BaseResult<String> stringBaseResult) {
                                dialogManager.getLoadingDialog().dismiss();
                                bottomLL.setVisibility(View.GONE);
                                setTabEnable(true);
                                selectFile = null;
                                EventBus.getDefault().post(new EventBusMessageBean(headVisibleList.get(selectTabPosition).dataKey, orderId));//发送信息给Fragment更新信息
                            }
                        });
                    }
                });
                break;
            // The loading dialog shown here is dismissed by the member-type response in
            // getPermissionList.
            case R.id.message_permission_file://可见权限
                dialogManager.showLoadingDialog();
                getPermissionList();
                break;
            case R.id.message_send_ll:
                if (headVisibleList.isEmpty()) {
                    break;
                }
                // Keys "9" and "10" open OrderFinanceAndTicketActivity and all other keys open
                // MessageAddFileActivity. Both receive the category key as a String extra "type",
                // unlike the int "type" this activity reads.
                if (headVisibleList.get(selectTabPosition).dataKey.equals("9") || headVisibleList.get(selectTabPosition).dataKey.equals("10")) {
                    Intent intent = new Intent(this, OrderFinanceAndTicketActivity.class);
                    intent.putExtra("type", headVisibleList.get(selectTabPosition).dataKey);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, MessageAddFileActivity.class);
                    intent.putExtra("type", headVisibleList.get(selectTabPosition).dataKey);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Fetches the member-type list, drops entries keyed "4" and opens a dialog with the file's
     * current permission keys preselected. One click listener adds a key and the other removes it.
     * Confirming adds "1" and sends the joined keys for eventBusMessageItemBean's file.
     */
    public void getPermissionList() {
        mViewModel.getMessageTab("MEMBER_TYPE").observe(this, new Observer<BaseResult<List<OneColumnBean>>>() {
            @Override
            public void onChanged(BaseResult<List<OneColumnBean>> listBaseResult) {
                dialogManager.getLoadingDialog().dismiss();
                selectPermission.clear();
                if (listBaseResult.state == 0) {
                    List<OneColumnBean> list = new ArrayList<>();
                    list.addAll(listBaseResult.aaData);

                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).dataKey.equals("4")) {
                            list.remove(i);
                        }
                    }

                    // A permissions value of "2,3" splits into ["2","3"], which both preselects
                    // the dialog and seeds selectPermission. A null or empty value leaves both
                    // empty.
                    String[] perSelect = new String[0];
                    if (eventBusMessageItemBean.permissions != null && !TextUtils.isEmpty(eventBusMessageItemBean.permissions)) {
                        perSelect = eventBusMessageItemBean.permissions.split(",");
                        for (String id : perSelect) {
                            selectPermission.add(id);
                        }
                    }

                    dialogManager.showPermissionDialog(list, perSelect, new AdapterItemDoubleClickListener<OneColumnBean>() {
                        @Override
                        public void oneClickListener(OneColumnBean oneColumnBean, int position) {
                            // The contains check keeps a key that is already in the set from being
                            // added again.
                            if (!selectPermission.contains(oneColumnBean.dataKey)) {
                                selectPermission.add(oneColumnBean.dataKey);
                            }

                            Log.e("TAG", selectPermission.toString());
                        }

                        @Override
                        public void twoClickListener(OneColumnBean oneColumnBean, int position) {
                            if (selectPermission.size() > 0) {
                                //有选中的身份
                                for (int i = 0; i < selectPermission.size(); i++) {
                                    if (selectPermission.get(i).equals(oneColumnBean.dataKey)) {
                                        selectPermission.remove(i);
                                    }
                                }
                            }
                        }
                    }, new AdapterItemClickListener<String>() {
                        @Override
                        public void itemClickListener(String o, int position) {
                            StringBuffer buffer = new StringBuffer();
                            // "1" is added before joining, so the list always has at least one
                            // entry and the substring end is never negative. For example,
                            // ["2","3"] becomes ["2","3","1"], builds "2,3,1," and is trimmed to
                            // "2,3,1".
                            if (!selectPermission.contains("1")) {
                                selectPermission.add("1");
                            }

                            String params = "";
                            if (selectPermission.size() > 0) {
                                for (String str : selectPermission) {
                                    buffer.append(str + ",");
                                }
                                params = buffer.toString().substring(0, buffer.toString().length() - 1);
                            }

                            Log.e("TAG", "上传的参数" + params);
                            mViewModel.changePermission(params, eventBusMessageItemBean.itemBean.id).observe(ReceiveMessageActivity.this, new Observer<BaseResult<String>>() {
                                @Override
                                public void onChanged(BaseResult<String> stringBaseResult) {
                                    // Only state 0 clears the selection and reloads the current
                                    // category. Any other state leaves the bar and the tab lock as
                                    // they were and shows no message.
                                    if (stringBaseResult.state == 0) {
                                        bottomLL.setVisibility(View.GONE);
                                        setTabEnable(true);
                                        selectFile = null;
                                        //底部栏选择的tab刷新
                                        EventBus.getDefault().post(new EventBusMessageBean(headVisibleList.get(selectTabPosition).dataKey, orderId));//发送信息给Fragment更新信息
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs on the main thread for every posted EventBusMessageItemBean. A checked bean locks the
     * tabs and shows the bottom bar, and an unchecked one unlocks them. Delete, move and
     * permission visibility is then recomputed from the file type, order status, current page,
     * category key and owner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkBoxChange(EventBusMessageItemBean bean) {
        this.eventBusMessageItemBean = bean;
        selectFile = bean;//设置选中的文件
        if (bean.checked) {//如果选中
            titleReturn.setVisibility(View.VISIBLE);
            setTabEnable(false);
        } else {
            eventInintView(bean);
        }

        // Each visibility block below overwrites what the blocks above set, so the last one that
        // applies decides. The order status check keeps delete and move hidden for type "2"
        // files.
        if (bean.type.equals("2")) {
            delFile.setVisibility(View.GONE);
            moveFile.setVisibility(View.GONE);
        } else {
            delFile.setVisibility(View.VISIBLE);
            moveFile.setVisibility(View.VISIBLE);
        }

        // orderDetailBean is filled by the detail request in initData. Before that response
        // arrives only the type "2" check applies.
        if (bean.type.equals("2") || (orderDetailBean != null && orderDetailBean.getOrderStatus() >= 8)) {
            delFile.setVisibility(View.GONE);
            moveFile.setVisibility(View.GONE);
        } else {
            delFile.setVisibility(View.VISIBLE);
            moveFile.setVisibility(View.VISIBLE);
        }

        // On the collected page delete, move and permission are hidden. On the sent page the send
        // label and the permission button follow the category key, and keys "9" and "10" hide
        // permission.
        if (collectRB.isChecked()) {
            delFile.setVisibility(View.GONE);
            moveFile.setVisibility(View.GONE);
            permissionBt.setVisibility(View.GONE);
        } else {
            if (headVisibleList.get(selectTabPosition).dataKey.equals("9")) {
                sendText.setText(R.string.message_ticket);
                permissionBt.setVisibility(View.GONE);
            } else if (headVisibleList.get(selectTabPosition).dataKey.equals("10")) {
                sendText.setText(R.string.message_pay);
                permissionBt.setVisibility(View.GONE);
            } else {
                sendText.setText(R.string.message_send_text);
                permissionBt.setVisibility(View.VISIBLE);
            }
        }

        // Keys "9" and "10" also hide move on either page, overriding the blocks above.
        if (headVisibleList.get(selectTabPosition).dataKey.equals("9")) {
            sendText.setText(R.string.message_ticket);
            permissionBt.setVisibility(View.GONE);
            moveFile.setVisibility(View.GONE);
        } else if (headVisibleList.get(selectTabPosition).dataKey.equals("10")) {
            sendText.setText(R.string.message_pay);
            permissionBt.setVisibility(View.GONE);
            moveFile.setVisibility(View.GONE);
        }

        // Unless the stored "extend" preference equals "main", a file whose userId differs from
        // the stored userId has delete, move and permission hidden, whatever the blocks above set.
        String userId = PreferenceUtil.get("userId", "").toString();
        if (!"main".equals(PreferenceUtil.get("extend", "").toString()) && !bean.userId.equals(userId)) {
            delFile.setVisibility(View.GONE);
            moveFile.setVisibility(View.GONE);
            permissionBt.setVisibility(View.GONE);
        }
    }

    /**
     * Both branches show the return button and unlock the tabs, so the result does not depend on
     * bean.checked.
     */
    public void eventInintView(EventBusMessageItemBean bean) {
        if (!bean.checked) {
            titleReturn.setVisibility(View.VISIBLE);
            setTabEnable(true);
        } else {
            titleReturn.setVisibility(View.VISIBLE);
            setTabEnable(true);
        }
    }

    /**
     * false shows the bottom bar, labels delete from selectFile's status, and greys and disables
     * the unchecked radio button and the other tabs. true hides the bar and re-enables them. The
     * checked radio button and the selected tab keep their color either way. Calling with false
     * needs selectFile to be set.
     */
    public void setTabEnable(boolean clickEnable) {
        if (clickEnable) {
            bottomLL.setVisibility(View.GONE);
            if (!sendRB.isChecked()) {
                sendRB.setTextColor(ContextCompat.getColor(this, R.color.color_FF323232));
                sendRB.setEnabled(true);
            }
            if (!collectRB.isChecked()) {
                collectRB.setTextColor(ContextCompat.getColor(this, R.color.color_FF323232));
                collectRB.setEnabled(true);
            }
        } else {
            bottomLL.setVisibility(View.VISIBLE);
            // Status "1" selects the label that the delete handler checks before stopping with a
            // toast. Any other status selects the other label.
            if (selectFile.itemBean.status.equals("1")) {
                delFile.setText("已作废");
            } else {
                delFile.setText("作废");
            }
            if (!sendRB.isChecked()) {
                sendRB.setTextColor(ContextCompat.getColor(this, R.color.color_FF999999));
                sendRB.setEnabled(false);
            }
            if (!collectRB.isChecked()) {
                collectRB.setTextColor(ContextCompat.getColor(this, R.color.color_FF999999));
                collectRB.setEnabled(false);
            }
        }
        //不可点击时拦截Tab的触摸事件
        messageTab.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !clickEnable;
            }
        });
        // Each tab's view is enabled or disabled through the same reflected "view" field used in
        // initChildTiles. A null view returns from the method and leaves later tabs unchanged.
        for (int i = 0; i < headVisibleList.size(); i++) {
            TabLayout.Tab tab = messageTab.getTabAt(i);
            if (i != selectTabPosition) {
                TextView textView = tab.getCustomView().findViewById(R.id.adapter_message_tab_text);
                if (clickEnable) {
                    textView.setTextColor(ContextCompat.getColor(this, R.color.color_FF323232));
                } else {
                    textView.setTextColor(ContextCompat.getColor(this, R.color.color_FF999999));
                }
            }
            //反射拿到Tab的View设置是否可点击
            Class c = tab.getClass();
            Field field = null;
            try {
                field = c.getDeclaredField("view");
                field.setAccessible(true);
                final View tabView = (View) field.get(tab);
                if (tabView == null) {
                    return;
                }
                tabView.setTag(i);//标记第几位
                tabView.setEnabled(clickEnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clamps posi into 0 to tabs.size() - 1, so with 5 categories 7 becomes 4 and -2 becomes 0. It
     * then selects that tab and centers its label. When showRight is true it also measures the
     * label and scrolls the strip from that width.
     */
    public void setDefaultTable(int posi, boolean showRight) {

        if (posi < 0) {
            posi = 0;
        }
        if (posi >= tabs.size()) {
            posi = tabs.size() - 1;
        }
        messageTab.getTabAt(posi).select();
        //重新计算偏移量，当前text宽度
        if (messageTab.getTabAt(posi).isSelected()) {
            TextView tv_item = (TextView) messageTab.getTabAt(posi).getCustomView().findViewById(R.id.adapter_message_tab_text);
            tv_item.setGravity(Gravity.CENTER);

            if (showRight) {
                // A size-0 UNSPECIFIED spec in both directions measures the label at its natural
                // text width, independent of the width it was laid out with.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tv_item.measure(w, w);
                int width = tv_item.getMeasuredWidth();
                recomputeTlOffset1(posi, width);
            }
        }
    }

    /**
     * The scroll target is 1.5 label widths per preceding tab, using integer division. Width 100
     * at index 3 gives (100 + 50) × 3 = 450 px, and width 101 gives (101 + 50) × 3 = 453. Posting
     * the scroll runs it after work already queued on the tab layout.
     */
    private void recomputeTlOffset1(int tabIndex, int maxTitleWidth) {


        if (messageTab.getTabAt(tabIndex) != null) {
            messageTab.getTabAt(tabIndex).select();
        }
        //间距乘个系数，然后设置文字选中的居中
        int offlneft = (maxTitleWidth + maxTitleWidth / 2) * tabIndex;
        messageTab.post(new Runnable() {
            @Override
            public void run() {
                messageTab.smoothScrollTo(offlneft, 0);
            }
        });

    }


    /**
     * Any RESULT_OK result is treated as a picked file, whatever the requestCode. The URI is
     * turned into a path and the file uploaded. On success a SendFileBody for the current category
     * is sent with the returned url and size. A failure at either step closes the loading dialog
     * and toasts the server message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            File file = new File(PahtUtil.uriToString(this, data.getData()));
            FileTypeBean fileTypeBean = new FileTypeBean();
            fileTypeBean.name = file.getName();
            fileTypeBean.type = file.getPath();
            dialogManager.showLoadingDialog();
            mViewModel.upFile(file.getName(), "test", "", file, "").observe(this, new Observer<BaseResult<UpFileBean>>() {
                @Override
                public void onChanged(BaseResult<UpFileBean> upFileBeanBaseResult) {
                    if (upFileBeanBaseResult.state == 0) {
                        SendFileBody body = new SendFileBody();
                        body.orderId = orderId;
                        // The file goes under the category selected when the result arrives, read
                        // through selectTabPosition.
                        body.type = headVisibleList.get(selectTabPosition).dataKey;
                        SendFileBody.DetailAddParamList detailAddParamList = new SendFileBody.DetailAddParamList();
                        detailAddParamList.fileUrl = upFileBeanBaseResult.aaData.url;
                        detailAddParamList.fileSize = upFileBeanBaseResult.aaData.fileSize;
                        detailAddParamList.fileName = file.getName();
                        detailAddParamList.viewScope = AppendUtil.appendStr(selectTypes);
                        body.detailAddParamList.add(detailAddParamList);
                        mViewModel.senFile(body).observe(ReceiveMessageActivity.this, new Observer<BaseResult<String>>() {
                            @Override
                            public void onChanged(BaseResult<String> stringBaseResult) {
                                dialogManager.getLoadingDialog().dismiss();
                                if (stringBaseResult.state == 0) {
                                    // A successful send posts the same String event "i" as
                                    // download and delete.
                                    EventBus.getDefault().post("i");
                                } else {
                                    ToastUtil.showShort(stringBaseResult.msg);
                                }
                            }
                        });
                    } else {
                        dialogManager.getLoadingDialog().dismiss();
                        ToastUtil.showShort(upFileBeanBaseResult.msg);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData. Without it EventBus would keep delivering beans to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
