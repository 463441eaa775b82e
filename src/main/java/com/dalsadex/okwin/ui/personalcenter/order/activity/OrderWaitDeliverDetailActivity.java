/*
 * Shows one order's details, fetched by the id in the launching intent, and reloads them every
 * five seconds while the screen is in the foreground. initData binds the adapters, click handlers
 * and a pull-down gesture, and fetches three lists of chat contacts once. onResume shows a loading
 * dialog and calls loadData, whose observer stores the result in bean and passes it to setData to
 * fill the views. The handler reposts message 0 to itself to repeat loadData, and onPause and
 * onDestroy clear it. Clicks either open related screens with extras from the last loaded bean, or
 * send an order message to a chosen contact through the NIM SDK and open that chat.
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
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.glide.GlideFactory;
import com.dalsadex.okwin.net.BaseResult;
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
 * 待交付订单详情
 */
public class OrderWaitDeliverDetailActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener {
    /**
     * Last order detail delivered by loadData. The click handlers and downIntent read it, so they
     * depend on at least one load having finished.
     */
    private OrderDetailBean bean;
    @BindView(R.id.order_detail_title_return_img)
    ImageView titleReturn;
    @BindView(R.id.order_detail_code)
    TextView orderCode;
    @BindView(R.id.order_detail_place_message)
    TextView messageBt;
    @BindView(R.id.offer_detail)
    TextView offerDetailBt;
    @BindView(R.id.order_detail_deliver_time_rl)
    RelativeLayout deliverProgressRL;
    @BindView(R.id.order_detail_deliver_text)
    TextView deliverProgress;
    @BindView(R.id.order_detail_deliver_time)
    TextView deliverTime;
    @BindView(R.id.order_detail_type_text)
    TextView orderStatu;
    @BindView(R.id.order_detail_place)
    TextView payText;
    //寄送信息
    @BindView(R.id.order_detail_address_name)
    TextView addressName;
    @BindView(R.id.order_detail_address_mobile)
    TextView addressMobile;
    @BindView(R.id.order_detail_address)
    TextView address;
    //项目信息
    @BindView(R.id.order_detail_project_name)
    TextView prjectName;
    @BindView(R.id.order_detail_project_number)
    TextView projectNumber;
    @BindView(R.id.order_detail_project_time)
    TextView projectTime;
    @BindView(R.id.order_detail_project_describe)
    TextView projectDescribe;
    @BindView(R.id.order_detail_project_money)
    TextView projectMoney;
    @BindView(R.id.order_detail_Project_price_rl)
    RelativeLayout priceContainer;
    @BindView(R.id.order_detail_project_mould_money)
    TextView projectMoudlePrice;
    @BindView(R.id.order_detail_project_productor_money)
    TextView projectProductPrice;
    //订单文件
    @BindView(R.id.file_rv)
    RecyclerView fileRV;
    //工厂信息
    @BindView(R.id.order_detail_factory_head)
    ImageView factoryHead;
    @BindView(R.id.order_detail_factory_name)
    TextView factoryName;
    @BindView(R.id.order_detail_factory_complaint)
    LinearLayout factoryComplaint;
    @BindView(R.id.factory_label)
    RecyclerView factoryLabelRV;

    //负责人信息
    @BindView(R.id.order_detail_person_head)
    ImageView personHead;
    @BindView(R.id.order_detail_person_name)
    TextView personName;
    @BindView(R.id.order_detail_person_code)
    TextView personCode;
    @BindView(R.id.order_detail_person_mobile)
    TextView personMobile;
    @BindView(R.id.order_detail_person_experience)
    TextView personExperience;
    @BindView(R.id.person_label_rv)
    RecyclerView personLabelRV;
    @BindView(R.id.order_detail_person_compaint)
    LinearLayout personComplaint;
    //其他
    @BindView(R.id.order_detail_reqult_chargeback)
    TextView requestChargeback;
    @BindView(R.id.order_detail_project_see)
    TextView projectProgressSee;
    @BindView(R.id.order_detail_deliver_inspection_content)
    TextView projectProgressDescribe;
    @BindView(R.id.progress_rl)
    RelativeLayout progressRL;
    @BindView(R.id.order_detail_scroll)
    NestedScrollView scrollView;

    @BindView(R.id.contact_platform)
    TextView contact;
    @BindView(R.id.contact_factory)
    LinearLayout contactFactory;
    @BindView(R.id.contact_people)
    LinearLayout contactPeople;

    @BindView(R.id.order_detail_order_code)
    TextView bottomOrderCode;
    @BindView(R.id.order_customer_code)
    TextView customerCode;
    @BindView(R.id.order_customer_name)
    TextView customerName;
    @BindView(R.id.order_sub_time)
    TextView customerTime;
    @BindView(R.id.order_detail_offer_time)
    TextView bottomOrderTime;
    /**
     * Set when downIntent starts the track screen, so the many MOVE events of one pull-down
     * gesture launch it only once; onResume clears it again.
     */
    private boolean isIntent = false;
    /**
     * Chat contacts for the platform button, appended from the contatctPlatform result. imsFactory
     * and imsPeople below are filled the same way by contactFactory and contactPeople, once each
     * from initData, and are never cleared.
     */
    private List<IMDetailBean> ims = new ArrayList<>();
    private List<IMDetailBean> imsFactory = new ArrayList<>();
    private List<IMDetailBean> imsPeople = new ArrayList<>();
    /**
     * Order id from the "orderId" intent extra; every loadData call sends it to getOrderDetail.
     */
    private String orderId;
    private DialogManager dialogManager;
    /**
     * Order code and, in orderStatuStr, the order id as text. Both are refreshed by each loadData
     * result and are joined into the text sent to a chat contact.
     */
    private String orderCodeStr;
    private String orderStatuStr;
    /**
     * Read from the "intentType" extra, default 0. A value of 1 makes the pull-down gesture finish
     * this screen instead of opening OrderTrackActivity.
     */
    private int intentType = 0;

    @Override
    protected int getLayoutId() {
        // Sets the status bar color as a side effect before returning the layout resource.
        StatuBarUtil.initStatusBar(this, R.color.color_FFF1F1F1);
        return R.layout.activity_order_wait_deliver;
    }

    // 文件
    OrderDetailFileAdapter fileAdapter;
    // 工厂标签
    private LabelAdapter factoryLabelAdapter;
    // 负责人标签
    private LabelAdapter personLabelAdapter;

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        dialogManager = new DialogManager(this);
        intentType = getIntent().getIntExtra("intentType", 0);
        // Pull-down gesture: when the list is already at the top and the finger is dragged down
        // far enough, the screen either closes or opens the track screen, depending on intentType.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            // Y of the last ACTION_DOWN and of the current move event, in pixels within the scroll
            // view.
            float oldY = 0, newY = 0;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        oldY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        newY = event.getY();
                        // Finger moved up by more than 300 px, so return false and let the scroll
                        // view scroll normally.
                        if (newY - oldY < -300) {
                            return false;
                        }
                        // At the top, and pulled down by more than 300 px. Example: down at y=200
                        // and move to y=550 gives 200-550 = -350 < -300, so it fires. Returning
                        // true consumes the event; smaller pulls fall through and return false.
                        if (scrollView.getScrollY() == 0 && oldY - newY < -300) {
                            if (intentType == 1) {
                                finish();
                            } else {
                                downIntent();
                            }
                            return true;
                        }
                        break;
                }
                return false;
            }
        });

        // Tapping a file opens TbsReadActivity with the file's path under "path".
        fileAdapter = new OrderDetailFileAdapter(R.layout.adapter_order_detail_file, this, new AdapterItemClickListener<OrderDetailBean.FileListBean>() {
            @Override
            public void itemClickListener(OrderDetailBean.FileListBean fileListBean, int position) {
                Intent intent = new Intent(OrderWaitDeliverDetailActivity.this, TbsReadActivity.class);
                intent.putExtra("path", fileListBean.getFilePath());
                startActivity(intent);
            }
        });
        // Files scroll horizontally in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        fileRV.setAdapter(fileAdapter);
        fileRV.setLayoutManager(manager);
        //工厂评价
        factoryLabelAdapter = new LabelAdapter(R.layout.adapter_label);
        factoryLabelRV.setAdapter(factoryLabelAdapter);
        // Labels show in a three-column grid; the decoration adds 2 dp horizontal and 10 dp
        // vertical spacing in color_tm. The person label list below is set up the same way.
        factoryLabelRV.setLayoutManager(new GridLayoutManager(this, 3));
        factoryLabelRV.addItemDecoration(new GridItemDecorationTwo.Builder(this).setHorizontalSpan(R.dimen.dp_2).setVerticalSpan(R.dimen.dp_10).setColorResource(R.color.color_tm).build());
        //负责人评价
        personLabelAdapter = new LabelAdapter(R.layout.adapter_label);
        personLabelRV.setAdapter(personLabelAdapter);
        personLabelRV.setLayoutManager(new GridLayoutManager(this, 3));
        personLabelRV.addItemDecoration(new GridItemDecorationTwo.Builder(this).setHorizontalSpan(R.dimen.dp_2).setVerticalSpan(R.dimen.dp_10).setColorResource(R.color.color_tm).build());

        titleReturn.setOnClickListener(this);
        payText.setOnClickListener(this);
        messageBt.setOnClickListener(this);
        offerDetailBt.setOnClickListener(this);
        factoryComplaint.setOnClickListener(this);
        personComplaint.setOnClickListener(this);
        requestChargeback.setOnClickListener(this);
        progressRL.setOnClickListener(this);
        deliverProgressRL.setOnClickListener(this);
        contact.setOnClickListener(this);
        contactFactory.setOnClickListener(this);
        contactPeople.setOnClickListener(this);
        // The three contact fetches start once here. Their lists only grow through addAll, so
        // calling these again would append the results a second time.
        contatctPlatform();
        contactFactory();
        contactPeople();
        // Queues a reload in 5 seconds; handleMessage then keeps rescheduling it.
        mHandler.sendEmptyMessageDelayed(0, 5000);
    }

    /**
     * Fills every view from one detail result. It runs on each load, including the five-second
     * polls, so each section must replace rather than add to what it showed before.
     */
    private void setData(OrderDetailBean bean) {
        // Maps status codes 1 to 8 and 21 to 24 to their string resources. For example, 5 selects
        // order_detail_statu_delivert. Any other code leaves the previous text in place.
        switch (bean.getOrderStatus()) {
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
        orderCode.setText(bean.getCode());
        // progress is a string parsed as an integer. For example, "35" shows the progress row,
        // while null or "0" hides it.
        if (bean.getProgress() != null && Integer.valueOf(bean.getProgress()) > 0) {
            deliverProgressRL.setVisibility(View.VISIBLE);
        } else {
            deliverProgressRL.setVisibility(View.GONE);
        }
        // Text is today_number, today's percent, "% ", hisntory_number, then the history percent.
        // For example, 5 and 40 give "…5% …40%". The time keeps only the first ten characters of
        // createDate.
        if (bean.orderProgressVO != null) {
            deliverProgress.setText(getResources().getString(R.string.today_number) + bean.orderProgressVO.todayRealProgress + "% " + getResources().getString(R.string.hisntory_number)
                    + bean.orderProgressVO.historyAddProgress + "%");
            deliverTime.setText(bean.orderProgressVO.createDate.substring(0, 10));
        }
        // lastPayAmount is parsed as a double. "0.00" hides the pay button; "12.5" shows it.
        if (bean.lastPayAmount != null && Double.valueOf(bean.lastPayAmount) > 0) {
            payText.setVisibility(View.VISIBLE);
        } else {
            payText.setVisibility(View.GONE);
        }
        addressName.setText(bean.getContactsName());
        addressMobile.setText(bean.getContactsMobile());
        address.setText(bean.getDeliveryAddress());
        prjectName.setText(bean.getName());
        // Quantity followed by the text UiniCodeUtil.getUini returns for the unit code.
        projectNumber.setText(bean.getQuantity() + UiniCodeUtil.getUini(bean.getUnitCode()));
        projectTime.setText(bean.getDeliveryTime().substring(0, 10));
        projectDescribe.setText(bean.getDescription());
        projectMoney.setText("¥" + bean.getTotalPrice());
        // The mould and product price row appears only when a non-empty mould price exists; both
        // values get a "¥" prefix.
        if (bean.getMouldPrice() != null && !TextUtils.isEmpty(bean.getMouldPrice())) {
            projectMoudlePrice.setText("¥" + bean.getMouldPrice());
            projectProductPrice.setText("¥" + bean.getProductPrice());
            priceContainer.setVisibility(View.VISIBLE);
        } else {
            priceContainer.setVisibility(View.GONE);
        }
        projectProgressSee.setText(R.string.hinstory_deliver);
        projectProgressDescribe.setText(R.string.adapter_deliver_content);
        // Provider, partner and customer objects are read here without null checks, unlike the
        // label block below.
        factoryName.setText(bean.getProviderVO().getName());
        GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(this, bean.getProviderVO().getHeadPortrait(), factoryHead);
        GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(this, bean.getPartnerVO().getHeadPortrait(), personHead);
        personName.setText(bean.getPartnerVO().getName());
        personCode.setText(bean.getPartnerVO().getCode());
        personMobile.setText(bean.getPartnerVO().getContactsMobile());
        personExperience.setText(bean.getPartnerVO().getExperience());
        customerName.setText(bean.getCustomerVO().getName());
        customerCode.setText(bean.getCustomerVO().getCode());
        if (bean.getOperationVOList() != null && bean.getOperationVOList().size() > 0) {
            for (OrderDetailBean.OperationVOListBean operationVOListBean : bean.getOperationVOList()) {
                // Operation type 1 fills the submit time and type 3 fills the offer time, each
                // with that operation's own date. If neither type appears, the previous text
                // stays.
                if (operationVOListBean.getOperationType() == 1) {
                    customerTime.setText(operationVOListBean.getCreateDate());
                }
                if (operationVOListBean.getOperationType() == 3) {
                    bottomOrderTime.setText(operationVOListBean.getCreateDate());
                }
            }
        }
        bottomOrderCode.setText(bean.getCode());
        // Cleared before refilling, so each poll replaces the file list instead of appending
        // duplicates.
        fileAdapter.clearDatas();
        fileAdapter.addDatas(bean.getFileList());

        // Labels are replaced only when an appraisal is present. Otherwise the labels from an
        // earlier load stay on screen.
        if (bean.getProviderVO() != null && bean.getProviderVO().getAppraise() != null) {
            factoryLabelAdapter.clearDatas();
            factoryLabelAdapter.addDatas(bean.getProviderVO().getAppraise().details);
        }
        if (bean.getPartnerVO() != null && bean.getPartnerVO().getAppraise() != null) {
            personLabelAdapter.clearDatas();
            personLabelAdapter.addDatas(bean.getPartnerVO().getAppraise().details);
        }
        // Dismisses the loading dialog that onResume showed, once data is on screen. This also
        // runs on every polled reload.
        if (dialogManager.getLoadingDialog() != null) {
            dialogManager.getLoadingDialog().dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Allows the pull-down gesture to open the track screen again after returning to this
        // screen.
        isIntent = false;
        // Shows the loading dialog, reloads at once, then restarts the five-second poll. The
        // pending message 0 is removed first so only one chain stays queued.
        dialogManager.showLoadingDialog();
        loadData();
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 5000);
    }

    public void loadData() {
        // Each call observes the LiveData returned by getOrderDetail, bound to this activity's
        // lifecycle, and handles each result it emits.
        mViewModel.getOrderDetail(orderId).observe(this, new Observer<BaseResult<OrderDetailBean>>() {
            @Override
            public void onChanged(BaseResult<OrderDetailBean> orderDetailBeanBaseResult) {
                // The bean and the two strings are stored before setData runs, so later clicks and
                // chat messages use the same data that is on screen.
                bean = orderDetailBeanBaseResult.aaData;
                orderCodeStr = bean.getCode();
                orderStatuStr = bean.getId() + "";
                setData(orderDetailBeanBaseResult.aaData);
            }
        });
    }

    private void downIntent() {
        // Guard against repeated launches during one gesture; see isIntent.
        if (!isIntent) {
            isIntent = true;
            Intent intent = new Intent(this, OrderTrackActivity.class);
            // The track screen receives the order id and type 1.
            intent.putExtra("orderId", bean.getId());
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case opens a screen with extras read from bean, or starts a chat.
        switch (v.getId()) {
            case R.id.order_detail_title_return_img:
                finish();
                break;
            case R.id.order_detail_place:
                // The whole bean goes under "detailBean"; putExtra with an object requires
                // OrderDetailBean to be Serializable or Parcelable.
                Intent payIntent = new Intent(this, PaymentActivity.class);
                payIntent.putExtra("detailBean", bean);
                startActivity(payIntent);
                break;
            case R.id.order_detail_place_message:
                Intent leaveIntent = new Intent(this, ReceiveMessageActivity.class);
                leaveIntent.putExtra("orderId", bean.getId());
                startActivity(leaveIntent);
                break;
            case R.id.order_detail_deliver_time_rl:
                Intent progressIntent = new Intent(this, OrderProgressActivity.class);
                progressIntent.putExtra("orderId", bean.getId());
                progressIntent.putExtra("progress", bean.getProgress());
                startActivity(progressIntent);
                break;
            case R.id.offer_detail:
                Intent offerDetailIntent = new Intent(this, OfferDetailActivity.class);
                offerDetailIntent.putExtra("orderId", bean.getId());
                offerDetailIntent.putExtra("time", bean.getCreateDate());
                startActivity(offerDetailIntent);
                break;
            case R.id.order_detail_factory_complaint:
                // Complaint about the factory: sourceType "4", targetType "3", with the provider's
                // id and name as the target. The person complaint below uses targetType "2" with
                // the partner, and sends no "orderName".
                Intent factoryIntent = new Intent(this, OrderComplaintActivity.class);
                factoryIntent.putExtra("name", bean.getName());
                factoryIntent.putExtra("factory", bean.getProviderVO().getName());
                factoryIntent.putExtra("code", bean.getCode());
                factoryIntent.putExtra("orderId", bean.getId());
                factoryIntent.putExtra("orderName", bean.getName());
                factoryIntent.putExtra("sourceType", "4");
                factoryIntent.putExtra("targetType", "3");
                factoryIntent.putExtra("targetId", bean.getProviderVO().getId());
                factoryIntent.putExtra("targetName", bean.getProviderVO().getName());
                startActivity(factoryIntent);
                break;
            case R.id.order_detail_person_compaint:
                Intent personIntent = new Intent(this, OrderComplaintActivity.class);
                personIntent.putExtra("name", bean.getName());
                personIntent.putExtra("factory", bean.getPartnerName());
                personIntent.putExtra("code", bean.getCode());
                personIntent.putExtra("orderId", bean.getId());
                personIntent.putExtra("sourceType", "4");
                personIntent.putExtra("targetType", "2");
                personIntent.putExtra("targetId", bean.getPartnerVO().getId());
                personIntent.putExtra("targetName", bean.getPartnerVO().getName());
                startActivity(personIntent);
                break;
            case R.id.order_detail_reqult_chargeback:
                Intent chargebackIntent = new Intent(this, RequstChargebackActivity.class);
                chargebackIntent.putExtra("orderId", bean.getId());
                startActivity(chargebackIntent);
                break;
            case R.id.progress_rl:
                Intent deliverIntent = new Intent(this, DeliverMessageActivity.class);
                deliverIntent.putExtra("detailBean", bean);
                startActivity(deliverIntent);
                break;
            case R.id.contact_platform:
                // The platform list is always shown in a dialog, even when empty, unlike the
                // factory and person buttons below.
                dialogManager.showIMDialog(ims, new AdapterItemClickListener<IMDetailBean>() {
                    @Override
                    public void itemClickListener(IMDetailBean imDetailBean, int position) {
                        dialogManager.getImDialog().dismiss();
                        // Message text is im_str_one + order code + im_str_two + orderStatuStr. It
                        // is sent to the chosen contact's yunxinAccId as a one-to-one text
                        // message, then the chat with that same account opens.
                        IMMessage textMessage = MessageBuilder.createTextMessage(imDetailBean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P,
                                getResources().getString(R.string.im_str_one) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr);
                        NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
                        NimUIKit.startChatting(OrderWaitDeliverDetailActivity.this, imDetailBean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                    }
                });
                break;

            case R.id.contact_factory:
                // No factory contact shows a toast and stops. Exactly one starts the chat
                // directly. Two or more let the user pick from a dialog.
                if (imsFactory.size() == 0) {
                    ToastUtil.showShort("暂无厂家联系方式");
                    return;
                }
                if (imsFactory.size() == 1) {
                    IMMessage textMessage = MessageBuilder.createTextMessage(imsFactory.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P,
                            getResources().getString(R.string.im_str_one) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr);
                    NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
                    NimUIKit.startChatting(OrderWaitDeliverDetailActivity.this, imsFactory.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                } else {
                    dialogManager.showIMDialog(imsFactory, new AdapterItemClickListener<IMDetailBean>() {
                        @Override
                        public void itemClickListener(IMDetailBean imDetailBean, int position) {
                            dialogManager.getImDialog().dismiss();
                            IMMessage textMessage = MessageBuilder.createTextMessage(imDetailBean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P,
                                    getResources().getString(R.string.im_str_one) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr);
                            NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
                            NimUIKit.startChatting(OrderWaitDeliverDetailActivity.this, imDetailBean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                        }
                    });
                }
                break;
            case R.id.contact_people:
                // Same three cases as the factory button, applied to the person contacts.
                if (imsPeople.size() == 0) {
                    ToastUtil.showShort("暂无负责人联系方式");
                    return;
                }
                if (imsPeople.size() == 1) {
                    IMMessage textMessage = MessageBuilder.createTextMessage(imsPeople.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P,
                            getResources().getString(R.string.im_str_one) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr);
                    NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
                    NimUIKit.startChatting(OrderWaitDeliverDetailActivity.this, imsPeople.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                } else {
                    dialogManager.showIMDialog(imsPeople, new AdapterItemClickListener<IMDetailBean>() {
                        @Override
                        public void itemClickListener(IMDetailBean imDetailBean, int position) {
                            dialogManager.getImDialog().dismiss();
                            IMMessage textMessage = MessageBuilder.createTextMessage(imDetailBean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P,
                                    getResources().getString(R.string.im_str_one) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr);
                            NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
                            NimUIKit.startChatting(OrderWaitDeliverDetailActivity.this, imDetailBean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                        }
                    });
                }
                break;
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity (the
     * main thread), so polled reloads and view updates run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 reloads and queues itself again in 5 seconds, giving a five-second refresh
            // loop until its messages are removed.
            if (msg.what == 0) {
                loadData();
                mHandler.sendEmptyMessageDelayed(0, 5000);
            }
        }
    };

    //平台
    public void contatctPlatform() {
        // Contact type "1" feeds ims. Only non-empty results are appended; an empty or null result
        // leaves the list as it was.
        mViewModel.getIMDetail(false, "1", "0").observe(this, listBaseResultList -> {
            if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                ims.addAll(listBaseResultList.aaData);
            }
        });
    }

    //工厂
    public void contactFactory() {
        // Contact type "3" feeds imsFactory under the same append rule.
        mViewModel.getIMDetail(false, "3", "0").observe(this, listBaseResultList -> {
            if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                imsFactory.addAll(listBaseResultList.aaData);
            }
        });
    }

    private void contactPeople() {
        // Contact type "2" feeds imsPeople under the same append rule.
        mViewModel.getIMDetail(false, "2", "0").observe(this, listBaseResultList -> {
            if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                imsPeople.addAll(listBaseResultList.aaData);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null token removes every pending message and callback, stopping the poll while the
        // screen is paused; onResume starts it again.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the queue again on destroy, so no queued message calls loadData after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
