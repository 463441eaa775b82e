/*
 * Shows the detail of one order, loaded by the id passed in the intent, and keeps it current by
 * reloading every five seconds while the screen is in the foreground. initData binds the adapters,
 * the click handlers and a pull-down gesture, and asks once for the list of platform contacts.
 * onResume shows a loading dialog, loads the detail and restarts the poll; onPause and onDestroy
 * stop it. Each load fills the status, contact, project, price and file views and, when a partner
 * is assigned, the provider and partner sections, and stores the bean that later clicks and
 * gestures read the order id from. Buttons open offer, message and tracking screens, cancel the
 * order, or start a chat with a chosen contact after sending it a text naming the order.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseVmActivity;
import com.dalsadex.okwin.bean.IMDetailBean;
import com.dalsadex.okwin.bean.OrderDetailBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.callback.DialogListener;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.glide.GlideFactory;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.LabelAdapter;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.OrderDetailFileAdapter;
import com.dalsadex.okwin.ui.personalcenter.other.TbsReadActivity;
import com.dalsadex.okwin.utils.GridItemDecorationTwo;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;
import com.dalsadex.okwin.utils.UiniCodeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity bound to OrderManagerViewModel through BaseVmActivity, which supplies mViewModel; it
 * also acts as the click listener for the title, offer, message, cancel and contact views.
 */
public class OrderWaitRecieveDetailActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener {

    @BindView(R.id.order_detail_title_return_img)
    ImageView mTitleReturn;
    @BindView(R.id.order_detail_receive_scroll)
    NestedScrollView scrollView;
    /**
     * Guards downIntent so a single pull-down drag, which delivers many ACTION_MOVE events, starts
     * only one tracking screen; onResume clears it so the gesture works again after returning.
     */
    private boolean isIntent = false;
    @BindView(R.id.order_customer_name)
    TextView mCustomerName;
    @BindView(R.id.order_price_rl)
    RelativeLayout mPriceRL;
    @BindView(R.id.order_customer_code)
    TextView costomerCode;
    @BindView(R.id.order_detail_offer_statu)
    TextView explaintText;
    @BindView(R.id.order_detail_offer_time)
    TextView bottomOfferTime;
    @BindView(R.id.order_detail_order_code)
    TextView bottomOrderCode;
    @BindView(R.id.order_sub_time)
    TextView orderSubTime;
    /**
     * 基本参数
     */
    @BindView(R.id.order_detail_code)
    TextView orderCode;
    @BindView(R.id.order_receive_person)
    TextView contactsName;
    @BindView(R.id.order_receive_mobile)
    TextView contactsMobile;
    @BindView(R.id.order_receive_address)
    TextView address;
    /**
     * 订单信息
     */
    @BindView(R.id.order_project_name)
    TextView projectName;
    @BindView(R.id.order_project_number)
    TextView projectNumber;
    @BindView(R.id.order_project_offer_time)
    TextView offerTime;
    @BindView(R.id.order_project_describe)
    TextView projectDescribe;
    @BindView(R.id.order_detail_testing_productor_money)
    TextView productPrice;
    @BindView(R.id.order_detail_testing_mould_money)
    TextView moudlePrice;
    @BindView(R.id.order_detail_testing_money)
    TextView orderPrice;
    /**
     * Horizontal list of the order's attached files; refilled from scratch on every load so
     * polling does not duplicate entries.
     */
    OrderDetailFileAdapter fileAdapter;
    /**
     * 详情信息
     */
    @BindView(R.id.order_offer_detail)
    RecyclerView mFileRV;
    @BindView(R.id.order_detail_type_text)
    TextView orderStatu;

    /**
     * 工厂信息
     */

    @BindView(R.id.factory_container)
    LinearLayout facoryContainer;
    @BindView(R.id.order_detail_factory_head)
    ImageView factoryHead;
    @BindView(R.id.order_detail_factory_name)
    TextView factoryName;
    @BindView(R.id.factory_label)
    RecyclerView factoryLabelRV;
    private LabelAdapter factoryLabelAdapter;
    @BindView(R.id.order_detail_place_message)
    TextView messageBt;
    @BindView(R.id.order_detail_place_offer)
    TextView offerDetail;
    @BindView(R.id.factory_bottom_ll)
    LinearLayout facttoryBottomLL;

    /**
     * 人员信息
     */
    @BindView(R.id.person_container)
    LinearLayout personContainer;
    @BindView(R.id.order_detail_person_head)
    ImageView personHead;
    @BindView(R.id.order_detail_person_name)
    TextView persongName;
    @BindView(R.id.person_label_rv)
    RecyclerView personLabelRV;
    private LabelAdapter personLabelAdapter;
    @BindView(R.id.order_detail_person_code)
    TextView personCode;
    @BindView(R.id.order_detail_person_mobile)
    TextView personMobile;
    @BindView(R.id.order_detail_person_experience)
    TextView personExperience;
    @BindView(R.id.order_detail_person_bottom_ll)
    LinearLayout personBottomLL;

    /**
     * 联系平台
     */
    @BindView(R.id.contact_platform)
    TextView contact;
    @BindView(R.id.order_detail_place)
    TextView cancelOrder;

    /**
     * Latest detail delivered by loadData; the click handlers and downIntent read its id, so those
     * actions depend on at least one load having arrived.
     */
    private OrderDetailBean orderDetailBean;

    private DialogManager dialogManager;

    /**
     * Platform contacts shown in the chat picker dialog; filled asynchronously by
     * contatctPlatform, so the dialog lists whatever has arrived by the time it is opened.
     */
    private List<IMDetailBean> ims = new ArrayList<>();

    /**
     * Read from the intent extra "intentType" (default 0); value 1 makes the pull-down gesture
     * close this screen, any other value opens the tracking screen instead.
     */
    private int intentType = 0;

    private String orderId;
    /**
     * Order code copied from each load, inserted into the text sent when starting a chat.
     */
    private String orderCodeStr;
    /**
     * Holds the order id (not a status) as a string, built with "" + getId(), and appended to the
     * chat text after the code.
     */
    private String orderStatuStr;

    /**
     * Sets the status bar colour as a side effect before handing the layout id to the base class.
     */
    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_FFF1F1F1);
        return R.layout.activity_order_wait_recieve;
    }

    @Override
    protected void initData() {
        dialogManager = new DialogManager(this);
        // Missing extras fall back to 0 for intentType and null for orderId, which is then passed
        // as is to getOrderDetail.
        intentType = getIntent().getIntExtra("intentType", 0);
        orderId = getIntent().getStringExtra("orderId");
        mTitleReturn.setOnClickListener(this);
        // Pull-down gesture. ACTION_DOWN records the start Y; on each move, a downward drag of
        // more than 300 px while the list is scrolled to the very top is consumed and acts as a
        // gesture. Any other movement returns false so the scroll view still scrolls normally.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            float oldY = 0;
            float newY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        oldY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        newY = event.getY();
                        // Finger moved up by more than 300 px, e.g. oldY 500 to newY 150 gives
                        // -350; the event is left to the scroll view.
                        if (newY - oldY < -300) {
                            return false;
                        }
                        // Example: oldY 100, newY 450 gives oldY - newY = -350, below -300, so at
                        // scroll position 0 the gesture fires; at scroll position 20 it does not.
                        if (scrollView.getScrollY() == 0 && oldY - newY < -300) {
                            if (intentType == 1) {
                                finish();
                            } else {
                                downIntent();
                            }
                            // Returning true consumes this move so the scroll view does not also
                            // handle it.
                            return true;
                        } else {
                            return false;
                        }

                }
                return false;
            }
        });
        // Tapping a file opens TbsReadActivity with the file's path under the "path" extra.
        fileAdapter = new OrderDetailFileAdapter(R.layout.adapter_order_detail_file, this, new AdapterItemClickListener<OrderDetailBean.FileListBean>() {
            @Override
            public void itemClickListener(OrderDetailBean.FileListBean data, int position) {
                Intent intent = new Intent(OrderWaitRecieveDetailActivity.this, TbsReadActivity.class);
                intent.putExtra("path", data.getFilePath());
                startActivity(intent);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(OrderWaitRecieveDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mFileRV.setAdapter(fileAdapter);
        mFileRV.setLayoutManager(manager);

        // Provider and partner labels are laid out in three-column grids with the same spacing
        // decoration.
        factoryLabelAdapter = new LabelAdapter(R.layout.adapter_label);
        factoryLabelRV.setAdapter(factoryLabelAdapter);
        factoryLabelRV.setLayoutManager(new GridLayoutManager(this, 3));
        factoryLabelRV.addItemDecoration(new GridItemDecorationTwo.Builder(this)
                .setHorizontalSpan(R.dimen.dp_2)
                .setVerticalSpan(R.dimen.dp_10)
                .setColorResource(R.color.color_tm)
                .build());
        personLabelAdapter = new LabelAdapter(R.layout.adapter_label);
        personLabelRV.setAdapter(personLabelAdapter);
        personLabelRV.setLayoutManager(new GridLayoutManager(this, 3));
        personLabelRV.addItemDecoration(new GridItemDecorationTwo.Builder(this)
                .setHorizontalSpan(R.dimen.dp_2)
                .setVerticalSpan(R.dimen.dp_10)
                .setColorResource(R.color.color_tm)
                .build());

        offerDetail.setOnClickListener(this);
        cancelOrder.setOnClickListener(this);
        messageBt.setOnClickListener(this);
        contact.setOnClickListener(this);
        // Contacts are requested once here, not on every poll.
        contatctPlatform();
        // Queues the first poll; onResume removes and requeues it, so only one poll message with
        // what 0 stays pending.
        mHandler.sendEmptyMessageDelayed(0, 5 * 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms the pull-down gesture after returning from the tracking screen.
        isIntent = false;
        dialogManager.showLoadingDialog();
        loadData();
        // Removing pending polls before queueing keeps a single five-second chain instead of
        // stacking one per resume.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 5 * 1000);
    }

    /**
     * Requests the detail for orderId and, in the observer, refreshes every section of the screen.
     * It is called from onResume and from each poll tick; the loading dialog is shown only in
     * onResume, and the end of each update dismisses it when the manager holds one.
     */
    public void loadData() {
        mViewModel.getOrderDetail(orderId).observe(this, new Observer<BaseResult<OrderDetailBean>>() {
            @Override
            public void onChanged(BaseResult<OrderDetailBean> orderDetailBeanBaseResult) {
                // The code and the id are kept in fields because the chat message built in onClick
                // needs them after this callback has returned.
                orderCodeStr = orderDetailBeanBaseResult.aaData.getCode();
                orderStatuStr = "" + orderDetailBeanBaseResult.aaData.getId();
                orderDetailBean = orderDetailBeanBaseResult.aaData;
                // Each known status code selects a string resource; a code outside the listed
                // cases leaves the previous status text unchanged.
                switch (orderDetailBeanBaseResult.aaData.getOrderStatus()) {
                    case 1:
                        orderStatu.setText(R.string.order_detail_statu_offer);
                        break;
                    case 2:
                        orderStatu.setText(R.string.order_detail_statu_place);
                        break;
                    case 3:
                        orderStatu.setText(R.string.order_detail_statu_recieve);
                        break;
                    case 4:
                        orderStatu.setText(R.string.order_detail_statu_test);
                        break;
                    case 5:
                        orderStatu.setText(R.string.order_detail_statu_delivert);
                        break;
                    case 6:
                        orderStatu.setText(R.string.order_detail_statu_sf);
                        break;
                    case 7:
                        orderStatu.setText(R.string.order_detail_statu_wait_statement);
                        break;
                    case 8:
                        orderStatu.setText(R.string.order_detail_statu_statement);
                        break;
                    case 21:
                        orderStatu.setText(R.string.order_detail_statu_already_cancel);
                        break;
                    case 22:
                        orderStatu.setText(R.string.order_detail_statu_already_chargeback);
                        break;
                    case 23:
                        orderStatu.setText(R.string.order_detail_statu_chargebacking);
                        break;
                    case 24:
                        orderStatu.setText(R.string.order_detail_statu_overtime);
                        break;
                }
                // The hint text depends on receiveState only when a partner is assigned: "2" picks
                // the first hint, "3" the second, anything else including null the third; with no
                // partner the third is always used.
                if (orderDetailBean.getPartnerId() != null) {
                    if (orderDetailBean.getReceiveState() != null && orderDetailBean.getReceiveState().equals("2")) {
                        explaintText.setText(R.string.order_detail_tishi_one);
                    } else if (orderDetailBean.getReceiveState() != null && orderDetailBean.getReceiveState().equals("3")) {
                        explaintText.setText(R.string.order_detail_tishi_two);
                    } else {
                        explaintText.setText(R.string.order_detail_tishi_three);
                    }
                } else {
                    explaintText.setText(R.string.order_detail_tishi_three);
                }
                orderCode.setText(orderDetailBeanBaseResult.aaData.getCode());
                contactsName.setText(orderDetailBeanBaseResult.aaData.getContactsName());
                contactsMobile.setText(orderDetailBeanBaseResult.aaData.getContactsMobile());
                address.setText(orderDetailBeanBaseResult.aaData.getDeliveryAddress());
                projectName.setText(orderDetailBeanBaseResult.aaData.getName());
                // Quantity is followed directly by the unit text that UiniCodeUtil derives from
                // the unit code.
                projectNumber.setText(orderDetailBeanBaseResult.aaData.getQuantity() + UiniCodeUtil.getUini(orderDetailBeanBaseResult.aaData.getUnitCode()));
                // Keeps only the first ten characters of the delivery time; for a value such as
                // "yyyy-MM-dd HH:mm:ss" that leaves the date.
                offerTime.setText(orderDetailBeanBaseResult.aaData.getDeliveryTime().substring(0, 10));
                projectDescribe.setText(orderDetailBeanBaseResult.aaData.getDescription());
                orderPrice.setText("¥" + orderDetailBeanBaseResult.aaData.getTotalPrice());
                // Clearing before adding keeps repeated polls from appending the same files again.
                fileAdapter.clearDatas();
                fileAdapter.addDatas(orderDetailBeanBaseResult.aaData.getFileList());
                // With no mould price the whole price row is hidden; otherwise both mould and
                // product prices are shown with a ¥ prefix, while the total is always shown.
                if (orderDetailBeanBaseResult.aaData.getMouldPrice() == null || TextUtils.isEmpty(orderDetailBeanBaseResult.aaData.getMouldPrice())) {
                    mPriceRL.setVisibility(View.GONE);
                } else {
                    mPriceRL.setVisibility(View.VISIBLE);
                    moudlePrice.setText("¥" + orderDetailBeanBaseResult.aaData.getMouldPrice());
                    productPrice.setText("¥" + orderDetailBeanBaseResult.aaData.getProductPrice());
                }
                // Customer code and name are written only when present, so a missing value leaves
                // whatever text was already in the view.
                if (orderDetailBeanBaseResult.aaData.getCustomerVO() != null && orderDetailBeanBaseResult.aaData.getCustomerVO().getCode() != null) {
                    costomerCode.setText(orderDetailBeanBaseResult.aaData.getCustomerVO().getCode());
                }
                if (orderDetailBeanBaseResult.aaData.getCustomerVO() != null && orderDetailBeanBaseResult.aaData.getCustomerVO().getName() != null) {
                    mCustomerName.setText(orderDetailBeanBaseResult.aaData.getCustomerVO().getName());
                }

                // Operation type 1 sets the submit time and type 3 the offer time; if several
                // entries share a type, the last one in the list wins.
                if (orderDetailBeanBaseResult.aaData.getOperationVOList() != null && orderDetailBeanBaseResult.aaData.getOperationVOList().size() > 0) {
                    for (OrderDetailBean.OperationVOListBean vo : orderDetailBeanBaseResult.aaData.getOperationVOList()) {
                        if (vo.getOperationType() == 1) {
                            orderSubTime.setText(vo.getCreateDate());
                        }
                        if (vo.getOperationType() == 3) {
                            bottomOfferTime.setText(vo.getCreateDate());
                        }
                    }
                }

                // An assigned partner shows both the provider and partner sections with their
                // bottom action bars hidden; without one both sections are hidden.
                if (orderDetailBeanBaseResult.aaData.getPartnerId() != null) {
                    facoryContainer.setVisibility(View.VISIBLE);
                    personContainer.setVisibility(View.VISIBLE);
                    facttoryBottomLL.setVisibility(View.GONE);
                    //facillity
                    if (orderDetailBeanBaseResult.aaData.getProviderVO() != null) {
                        factoryName.setText(orderDetailBeanBaseResult.aaData.getProviderVO().getName());
                        GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(OrderWaitRecieveDetailActivity.this, orderDetailBeanBaseResult.aaData.getProviderVO().getHeadPortrait(), factoryHead);
                    }
                    // Both label lists are cleared before refilling so each poll replaces rather
                    // than appends labels.
                    factoryLabelAdapter.clearDatas();
                    personLabelAdapter.clearDatas();
                    if (orderDetailBeanBaseResult.aaData.getProviderVO() != null) {
                        factoryLabelAdapter.addDatas(orderDetailBeanBaseResult.aaData.getProviderVO().getAppraise().details);
                    }
                    personLabelAdapter.addDatas(orderDetailBeanBaseResult.aaData.getPartnerVO().getAppraise().details);
                    //person
                    persongName.setText(orderDetailBeanBaseResult.aaData.getPartnerVO().getName());
                    personCode.setText(orderDetailBeanBaseResult.aaData.getPartnerVO().getCode());
                    personMobile.setText(orderDetailBeanBaseResult.aaData.getPartnerVO().getContactsMobile());
                    personExperience.setText(orderDetailBeanBaseResult.aaData.getPartnerVO().getExperience());
                    personBottomLL.setVisibility(View.GONE);
                    GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(OrderWaitRecieveDetailActivity.this, orderDetailBeanBaseResult.aaData.getPartnerVO().getHeadPortrait(), personHead);
                } else {
                    facoryContainer.setVisibility(View.GONE);
                    personContainer.setVisibility(View.GONE);
                }
                bottomOrderCode.setText(orderDetailBeanBaseResult.aaData.getCode());
                // Dismissed only when the manager holds a dialog, since polls reach here without
                // showing one.
                if (dialogManager.getLoadingDialog() != null) {
                    dialogManager.getLoadingDialog().dismiss();
                }
            }
        });
    }

    /**
     * Opens OrderTrackActivity with the current order id and type 1, at most once until onResume
     * resets isIntent.
     */
    private void downIntent() {
        if (!isIntent) {
            isIntent = true;
            Intent intent = new Intent(this, OrderTrackActivity.class);
            intent.putExtra("orderId", orderDetailBean.getId());
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    /**
     * Dispatches by view id; the offer, message and cancel actions read the id from the last
     * loaded detail.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_detail_title_return_img:
                finish();
                break;
            case R.id.order_detail_place_offer:
                // The offer screen also receives the order's create date under "time".
                Intent intent = new Intent(this, OfferDetailActivity.class);
                intent.putExtra("orderId", orderDetailBean.getId());
                intent.putExtra("time", orderDetailBean.getCreateDate());
                startActivity(intent);
                break;
            case R.id.order_detail_place_message:
                Intent intent2 = new Intent(this, ReceiveMessageActivity.class);
                intent2.putExtra("orderId", orderDetailBean.getId());
                startActivity(intent2);
                break;
            case R.id.order_detail_place:
                // Asks for confirmation first; cancel only closes the dialog, submit calls the
                // view model.
                dialogManager.showCancleOrderDialog(new DialogListener() {
                    @Override
                    public void cancel() {
                        dialogManager.getCancelOrderDialog().dismiss();
                    }

                    @Override
                    public void submit() {
                        dialogManager.showLoadingDialog();
                        mViewModel.cancelOrder(orderDetailBean.getId()).observe(OrderWaitRecieveDetailActivity.this, new Observer<BaseResult<String>>() {
                            @Override
                            public void onChanged(BaseResult<String> stringBaseResult) {
                                dialogManager.getLoadingDialog().dismiss();
                                // State 0 closes the confirmation dialog; any other state keeps it
                                // open and shows the server message. No reload is made here, so
                                // the displayed status changes only with a later load.
                                if (stringBaseResult.state == 0) {
                                    dialogManager.getCancelOrderDialog().dismiss();
                                } else {
                                    ToastUtil.showShort(stringBaseResult.msg);
                                }
                            }
                        });
                    }
                });

                break;
            case R.id.contact_platform:
                // Lets the user pick one of the loaded platform contacts to chat with about this
                // order.
                dialogManager.showIMDialog(ims, new AdapterItemClickListener<IMDetailBean>() {
                    @Override
                    public void itemClickListener(IMDetailBean data, int position) {
                        dialogManager.getImDialog().dismiss();
                        IMMessage message = null;
                        // The text is the first resource string, the order code, the second
                        // resource string and the order id, sent to the picked contact's account
                        // as a one-to-one message.
                        message = MessageBuilder.createTextMessage(
                                data.userDTO.userIntegrateAccountEntity.yunxinAccId, // 聊天对象的 ID，如果是单聊，为用户帐号，如果是群聊，为群组 ID
                                SessionTypeEnum.P2P, // 聊天类型，单聊或群组
                                getResources().getString(R.string.im_str_one)+orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr
                                // 文本内容
                        );
                        NIMClient.getService(MsgService.class).sendMessage(message, false);
                        // Opens the chat screen with the same account right after sending, so the
                        // message just sent is part of that conversation.
                        NimUIKit.startChatting(OrderWaitRecieveDetailActivity.this, data.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                    }
                });
                break;
        }
    }

    /**
     * Polls the order detail every 5 seconds. initData starts it, onResume restarts it, and each
     * handled message schedules the next one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 0 is handled; each tick reloads and queues the next, so the chain
            // continues until onPause or onDestroy clears the queue.
            if (msg.what == 0) {
                loadData();
                mHandler.sendEmptyMessageDelayed(0, 5 * 1000);
            }
        }
    };

    /**
     * Fetches the platform contacts with fixed arguments and appends a non-empty result to ims; an
     * empty or null result leaves the list as it was.
     */
    public void contatctPlatform() {
        mViewModel.getIMDetail(false, "1", "0").observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> listBaseResultList) {
                if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                    ims.addAll(listBaseResultList.aaData);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops polling while the screen is not in the foreground; onResume starts it again.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any message still queued so no poll runs after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
