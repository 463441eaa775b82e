/*
 * Shows the detail of one order, named by the "orderId" intent extra, and keeps it current by
 * reloading it from OrderManagerViewModel every five seconds while the screen is resumed. Each
 * response is stored in bean and drawn by setData, which fills the status, prices, progress,
 * contacts, file and label lists, then closes the loading dialog. Three chat-contact lists are
 * fetched once in initData; the contact buttons use them to send an order greeting over the NIM
 * SDK and open a P2P chat. Most other buttons read fields of bean to start another screen, so they
 * expect a detail response to have arrived first.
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
import com.dalsadex.okwin.bean.ReceiptBean;
import com.dalsadex.okwin.callback.AdapterItemClickListener;
import com.dalsadex.okwin.callback.DialogListener;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.glide.GlideFactory;
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.personalcenter.finance.FinanceManagerActivity;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.LabelAdapter;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.OrderDetailFileAdapter;
import com.dalsadex.okwin.ui.personalcenter.other.TbsReadActivity;
import com.dalsadex.okwin.ui.personalcenter.ticket.TicketingManagerActivity;
import com.dalsadex.okwin.utils.GridItemDecorationTwo;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;
import com.dalsadex.okwin.utils.UiniCodeUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderWaitPaymentActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener {
    /**
     * Latest order detail from loadData. It is null until the first response arrives, and the
     * click handlers and downIntent read it directly.
     */
    private OrderDetailBean bean;
    /**
     * Guards downIntent so the many ACTION_MOVE events of one drag start OrderTrackActivity at
     * most once. onResume resets it on return.
     */
    private boolean isIntent = false;
    @BindView(R.id.order_detail_code)
    TextView orderCode;
    @BindView(R.id.order_detail_type_text)
    TextView orderStatu;
    @BindView(R.id.order_detail_place)
    TextView payBt;
    @BindView(R.id.order_detail_place_message)
    TextView messageBt;
    @BindView(R.id.offer_detail)
    TextView offerDetai;
    @BindView(R.id.order_detail_address_name)
    TextView addressName;
    @BindView(R.id.order_detail_address_mobile)
    TextView addressMobile;
    @BindView(R.id.order_detail_address)
    TextView address;
    @BindView(R.id.order_detail_project_name)
    TextView prjectName;
    @BindView(R.id.contact_factory)
    LinearLayout contactFactory;
    @BindView(R.id.contact_people)
    LinearLayout contactPeople;
    @BindView(R.id.contact_platform)
    TextView contact;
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
    @BindView(R.id.order_detail_scroll)
    NestedScrollView scrollView;
    @BindView(R.id.order_detail_project_see)
    TextView projectProgressSee;
    @BindView(R.id.order_detail_deliver_inspection_content)
    TextView projectProgressDescribe;
    @BindView(R.id.order_detail_factory_head)
    ImageView factoryHead;
    @BindView(R.id.order_detail_factory_name)
    TextView factoryName;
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
    @BindView(R.id.order_customer_name)
    TextView customerName;
    @BindView(R.id.order_customer_code)
    TextView customerCode;
    @BindView(R.id.order_sub_time)
    TextView customerTime;
    @BindView(R.id.order_detail_offer_time)
    TextView bottomOrderTime;

    @BindView(R.id.order_detail_deliver)
    TextView deliverText;

    @BindView(R.id.order_detail_order_code)
    TextView bottomOrderCode;

    @BindView(R.id.order_detail_factory_complaint)
    LinearLayout factoryComplaint;
    @BindView(R.id.order_detail_person_compaint)
    LinearLayout personComplaint;
    @BindView(R.id.order_detail_request_chargeback)
    TextView requestChargeback;

    @BindView(R.id.progress_rl)
    RelativeLayout progressRL;
    @BindView(R.id.file_rv)
    RecyclerView fileRV;

    @BindView(R.id.factory_label)
    RecyclerView factoryLabelRV;

    private LabelAdapter factoryLabelAdapter;

    @BindView(R.id.person_label_rv)
    RecyclerView personLabelRV;

    private LabelAdapter personLabelAdapter;

    @BindView(R.id.order_detail_deliver_time_rl)
    RelativeLayout mProgressRL;
    @BindView(R.id.order_detail_progress)
    TextView deliverProgress;
    @BindView(R.id.progress_time)
    TextView deliverTime;

    private DialogManager dialogManager;

    OrderDetailFileAdapter fileAdapter;

    /**
     * Platform contacts used by the contact_platform button. The contact-loading methods only
     * append to this list and its two siblings, and initData calls each of those methods once per
     * activity instance.
     */
    private List<IMDetailBean> ims = new ArrayList<>();
    private List<IMDetailBean> imsFactory = new ArrayList<>();
    private List<IMDetailBean> imsPeople = new ArrayList<>();
    /**
     * Order code taken from the last detail response and put into the chat greeting. Until that
     * response arrives it is null, so string concatenation writes the text "null" in its place.
     */
    private String orderCodeStr;
    /**
     * Despite its name, this holds the order id as a string ("" + bean.getId()), and it is the
     * last part of the chat greeting text.
     */
    private String orderStatuStr;
    /**
     * Read from the "intentType" extra with a default of 0. A value of 1 makes the pull-down
     * gesture finish this screen instead of opening OrderTrackActivity.
     */
    private int intentType = 0;

    private String orderId;


    @Override
    protected int getLayoutId() {
        // Sets the status bar colour here so it is in place before the layout id is returned.
        StatuBarUtil.initStatusBar(this, R.color.color_FFF1F1F1);
        return R.layout.activity_order_detail_payment;
    }

    @Override
    protected void initData() {
        // A missing extra leaves orderId null, and every later detail request passes it on
        // unchanged.
        orderId = getIntent().getStringExtra("orderId");
        intentType = getIntent().getIntExtra("intentType", 0);
        dialogManager = new DialogManager(this);
        deliverText.setOnClickListener(this);
        payBt.setOnClickListener(this);
        messageBt.setOnClickListener(this);
        offerDetai.setOnClickListener(this);
        factoryComplaint.setOnClickListener(this);
        personComplaint.setOnClickListener(this);
        progressRL.setOnClickListener(this);
        requestChargeback.setOnClickListener(this);

        contact.setOnClickListener(this);
        contactFactory.setOnClickListener(this);
        contactPeople.setOnClickListener(this);
        mProgressRL.setOnClickListener(this);
        // Pulling down at the top of the page closes it or opens the order track
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            // Y position where the current touch went down. It is the reference for the drag
            // distance measured on each ACTION_MOVE.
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
                        // A finger that has moved more than 300 px upward is ordinary scrolling,
                        // so the gesture check is skipped.
                        if ((newY - oldY) < -300) {
                            break;
                        }
                        // The gesture counts only when the content is scrolled to the very top.
                        // Example: a down at y=100 and a move to y=450 gives oldY - newY = -350,
                        // which is below -300, so the action fires and the event is consumed.
                        if (scrollView.getScrollY() == 0) {
                            if (oldY - newY < -300) {
                                if (intentType == 1) {
                                    finish();
                                } else {
                                    downIntent();
                                }
                                return true;
                            }
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // Tapping a file opens TbsReadActivity with that file's path in the "path" extra.
        fileAdapter = new OrderDetailFileAdapter(R.layout.adapter_order_detail_file, this, new AdapterItemClickListener<OrderDetailBean.FileListBean>() {
            @Override
            public void itemClickListener(OrderDetailBean.FileListBean bean, int pos) {
                Intent intent = new Intent(OrderWaitPaymentActivity.this, TbsReadActivity.class);
                intent.putExtra("path", bean.getFilePath());
                startActivity(intent);
            }
        });
        // The attachment list scrolls horizontally in one row.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        fileRV.setAdapter(fileAdapter);
        fileRV.setLayoutManager(manager);

        factoryLabelAdapter = new LabelAdapter(R.layout.adapter_label);
        factoryLabelRV.setAdapter(factoryLabelAdapter);
        // Each label grid has 3 columns and uses the same spacing decoration as the other label
        // grid.
        factoryLabelRV.setLayoutManager(new GridLayoutManager(this, 3));
        factoryLabelRV.addItemDecoration(new GridItemDecorationTwo.Builder(this)
                .setHorizontalSpan(R.dimen.dp_2)
                .setVerticalSpan(R.dimen.dp_10)
                .setColorResource(R.color.color_tm).build());

        personLabelAdapter = new LabelAdapter(R.layout.adapter_label);
        personLabelRV.setAdapter(personLabelAdapter);
        personLabelRV.setLayoutManager(new GridLayoutManager(this, 3));
        personLabelRV.addItemDecoration(new GridItemDecorationTwo.Builder(this)
                .setHorizontalSpan(R.dimen.dp_2)
                .setVerticalSpan(R.dimen.dp_10)
                .setColorResource(R.color.color_tm).build());

        // Each of these three calls observes its own getIMDetail request, and the results land in
        // ims, imsFactory and imsPeople.
        contatctPlatform();
        contactFactory();
        contactPeople();

        // Queues the first background reload. onResume removes message 0 before posting it again,
        // so only one reload is left queued at a time.
        mHandler.sendEmptyMessageDelayed(0, 5000);
    }

    /**
     * Fills every view from one detail response. It runs on each five-second reload, so it must be
     * safe to call repeatedly: the lists are cleared before they are filled again.
     */
    private void setData(OrderDetailBean bean) {
        // Status codes 1 to 8 and 21 to 24 each map to a string. Any other code leaves the text
        // from the last render unchanged.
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
        // lastPayAmount is a decimal string. For example, "0.00" parses to 0 and hides the pay
        // button, while "12.5" shows it. A null amount also hides the button, but a non-numeric
        // string makes Double.valueOf throw NumberFormatException.
        if (bean.lastPayAmount != null && Double.valueOf(bean.lastPayAmount) > 0) {
            payBt.setVisibility(View.VISIBLE);
        } else {
            payBt.setVisibility(View.GONE);
        }
        // The progress row is shown only when the progress string parses to a positive integer,
        // and it is hidden when the value is null or 0.
        if (bean.getProgress() != null && Integer.valueOf(bean.getProgress()) > 0) {
            mProgressRL.setVisibility(View.VISIBLE);
        } else {
            mProgressRL.setVisibility(View.GONE);
        }

        if (bean.orderProgressVO != null) {
            // Builds the two-part progress line. For example, todayRealProgress 5 and
            // historyAddProgress 40 give "<today_number>5% <hisntory_number>40%".
            deliverProgress.setText(getResources().getString(R.string.today_number) + bean.orderProgressVO.todayRealProgress + "%" + " " + getResources().getString(R.string.hisntory_number) + bean.orderProgressVO.historyAddProgress + "%");
            // Keeps only the first 10 characters of createDate, so the string must be at least
            // that long. The same rule applies to getDeliveryTime() below.
            deliverTime.setText(bean.orderProgressVO.createDate.substring(0, 10));
        }

        addressName.setText(bean.getContactsName());
        addressMobile.setText(bean.getContactsMobile());
        address.setText(bean.getDeliveryAddress());
        prjectName.setText(bean.getName());
        projectNumber.setText(bean.getQuantity() + UiniCodeUtil.getUini(bean.getUnitCode()));
        projectTime.setText(bean.getDeliveryTime().substring(0, 10));
        projectDescribe.setText(bean.getDescription());
        projectMoney.setText("¥" + bean.getTotalPrice());
        // The mould and product price breakdown is shown only when a mould price is present and
        // non-empty. Otherwise only the total price stays visible.
        if (bean.getMouldPrice() != null && !TextUtils.isEmpty(bean.getMouldPrice())) {
            projectMoudlePrice.setText("¥" + bean.getMouldPrice());
            projectProductPrice.setText("¥" + bean.getProductPrice());
            priceContainer.setVisibility(View.VISIBLE);
        } else {
            priceContainer.setVisibility(View.GONE);
        }

        projectProgressSee.setText(R.string.hinstory_deliver);
        projectProgressDescribe.setText(R.string.adapter_deliver_content);

        if (bean.getProviderVO() != null) {
            factoryName.setText(bean.getProviderVO().getName());
            GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(this,
                    bean.getProviderVO().getHeadPortrait(), factoryHead);
        }
        if (bean.getPartnerVO() != null) {
            GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(this,
                    bean.getPartnerVO().getHeadPortrait(), personHead);

            personName.setText(bean.getPartnerVO().getName());
            personCode.setText(bean.getPartnerVO().getCode());
            personMobile.setText(bean.getPartnerVO().getContactsMobile());
            personExperience.setText(bean.getPartnerVO().getExperience());
        }

        // Unlike the provider and partner blocks, the customer block is not null-checked, so
        // getCustomerVO() must always be present in the response.
        customerName.setText(bean.getCustomerVO().getName());
        customerCode.setText(bean.getCustomerVO().getCode());
        if (bean.getOperationVOList() != null && bean.getOperationVOList().size() > 0) {
            for (OrderDetailBean.OperationVOListBean operationVO : bean.getOperationVOList()) {
                // Each row shows its operation's own createDate: type 1 the customer row, type 3
                // the bottom row.
                if (operationVO.getOperationType() == 1) {
                    customerTime.setText(operationVO.getCreateDate());
                }
                if (operationVO.getOperationType() == 3) {
                    bottomOrderTime.setText(operationVO.getCreateDate());
                }
            }
        }
        bottomOrderCode.setText(bean.getCode());

        // The list is cleared before items are added, so the five-second reloads replace the file
        // list instead of stacking copies.
        fileAdapter.clearDatas();
        fileAdapter.addDatas(bean.getFileList());

        // The label lists are refreshed only when an appraise object exists. If it is missing, the
        // labels from the previous render stay on screen.
        if (bean.getProviderVO() != null && bean.getProviderVO().getAppraise() != null) {
            factoryLabelAdapter.clearDatas();
            factoryLabelAdapter.addDatas(bean.getProviderVO().getAppraise().details);
        }
        if (bean.getPartnerVO() != null && bean.getPartnerVO().getAppraise() != null) {
            personLabelAdapter.clearDatas();
            personLabelAdapter.addDatas(bean.getPartnerVO().getAppraise().details);
        }
        // This closes the loading dialog that onResume opened, so it stays up until the first
        // response after resume has been drawn.
        if (dialogManager.getLoadingDialog() != null) {
            dialogManager.getLoadingDialog().dismiss();
        }
    }

    // Reloads the order detail every 5 seconds
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is the only poll message. After each reload it posts itself again, and
            // this loop runs until onPause or onDestroy removes it.
            if (msg.what == 0) {
                loadData();
                mHandler.sendEmptyMessageDelayed(0, 5000);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from OrderTrackActivity re-arms the pull-down gesture.
        isIntent = false;
        // Each resume shows the loading dialog and loads at once. The dialog is closed at the end
        // of setData.
        dialogManager.showLoadingDialog();
        loadData();
        // Removing message 0 first stops a second polling loop from starting alongside the one
        // that initData or an earlier resume queued.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops polling while the screen is not in front. onResume starts it again.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Each call observes a fresh LiveData from the view model, tied to this activity's lifecycle,
     * and the result flows through bean into setData.
     */
    public void loadData() {
        mViewModel.getOrderDetail(orderId).observe(this, new Observer<BaseResult<OrderDetailBean>>() {
            @Override
            public void onChanged(BaseResult<OrderDetailBean> result) {
                // bean, orderCodeStr and orderStatuStr are updated before rendering, so the click
                // handlers and chat greeting use the newest response.
                bean = result.aaData;
                orderCodeStr = bean.getCode();
                orderStatuStr = "" + bean.getId();
                setData(result.aaData);
            }
        });
    }

    /**
     * Opens the order track with type 1 for the current order, and it needs bean to be loaded.
     */
    private void downIntent() {
        if (!isIntent) {
            isIntent = true;
            Intent intent = new Intent(this, OrderTrackActivity.class);
            intent.putExtra("orderId", bean.getId());
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Only some branches below use this shared intent variable. The chat branches send a
        // message and open NIM instead.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.contact_factory:
                // Shows a short toast and stops when no factory contact has loaded, for example
                // before the contact request returns.
                if (imsFactory.size() == 0) {
                    ToastUtil.showShort("暂无厂家联系方式");
                    return;
                }
                // With exactly one contact the greeting is sent straight away and the chat opens,
                // and the picker dialog is skipped.
                if (imsFactory.size() == 1) {
                    IMMessage message = MessageBuilder.createTextMessage(imsFactory.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, getResources().getString(R.string.im_str_one) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr);
                    // The greeting is sent as a new message (resend false) before the chat opens,
                    // so it is already in the session when the chat screen shows.
                    NIMClient.getService(MsgService.class).sendMessage(message, false);
                    NimUIKit.startChatting(OrderWaitPaymentActivity.this, imsFactory.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                    return;
                }
                // With two or more contacts, the user picks one in the IM dialog, and the chosen
                // contact gets the same greeting and chat as the single-contact path.
                dialogManager.showIMDialog(imsFactory, new AdapterItemClickListener<IMDetailBean>() {
                    @Override
                    public void itemClickListener(IMDetailBean bean, int pos) {
                        dialogManager.getImDialog().dismiss();
                        IMMessage message = MessageBuilder.createTextMessage(bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P,
                                getResources().getString(R.string.im_str_one) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr);
                        NIMClient.getService(MsgService.class).sendMessage(message, false);
                        NimUIKit.startChatting(OrderWaitPaymentActivity.this, bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                    }
                });
                break;
            case R.id.offer_detail:
                // Passes the order id and its creation date. Like the branches below, it needs
                // bean to be loaded.
                intent = new Intent(this, OfferDetailActivity.class);
                intent.putExtra("orderId", bean.getId());
                intent.putExtra("time", bean.getCreateDate());
                startActivity(intent);
                break;
            case R.id.contact_people:
                if (imsPeople.size() == 0) {
                    ToastUtil.showShort("暂无负责人联系方式");
                    return;
                }
                if (imsPeople.size() == 1) {
                    IMMessage message = MessageBuilder.createTextMessage(imsPeople.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, getResources().getString(R.string.im_str_one) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr);
                    NIMClient.getService(MsgService.class).sendMessage(message, false);
                    NimUIKit.startChatting(OrderWaitPaymentActivity.this, imsPeople.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                    return;
                }
                dialogManager.showIMDialog(imsPeople, new AdapterItemClickListener<IMDetailBean>() {
                    @Override
                    public void itemClickListener(IMDetailBean bean, int pos) {
                        dialogManager.getImDialog().dismiss();
                        IMMessage message = MessageBuilder.createTextMessage(bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P,
                                getResources().getString(R.string.im_str_one) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr);
                        NIMClient.getService(MsgService.class).sendMessage(message, false);
                        NimUIKit.startChatting(OrderWaitPaymentActivity.this, bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                    }
                });
                break;
            case R.id.contact_platform:
                // Unlike the factory and people buttons, this one always shows the picker dialog,
                // even when ims is empty or holds just one entry.
                dialogManager.showIMDialog(ims, new AdapterItemClickListener<IMDetailBean>() {
                    @Override
                    public void itemClickListener(IMDetailBean bean, int pos) {
                        dialogManager.getImDialog().dismiss();
                        dialogManager.getImDialog().dismiss();
                        IMMessage message = MessageBuilder.createTextMessage(bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P,
                                getResources().getString(R.string.im_str_one) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr);
                        NIMClient.getService(MsgService.class).sendMessage(message, false);
                        NimUIKit.startChatting(OrderWaitPaymentActivity.this, bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                    }
                });
                break;
            case R.id.order_detail_factory_complaint:
                intent = new Intent(this, OrderComplaintActivity.class);
                intent.putExtra("name", bean.getName());
                // The factory complaint targets the provider with targetType "3" and also passes
                // "orderName". The person complaint below targets the partner with targetType "2".
                intent.putExtra("factory", bean.getProviderVO().getName());
                intent.putExtra("code", bean.getCode());
                intent.putExtra("orderId", bean.getId());
                intent.putExtra("orderName", bean.getName());
                intent.putExtra("sourceType", "4");
                intent.putExtra("targetType", "3");
                intent.putExtra("targetId", bean.getProviderVO().getId());
                intent.putExtra("targetName", bean.getProviderVO().getName());
                startActivity(intent);
                break;
            case R.id.order_detail_person_compaint:
                intent = new Intent(this, OrderComplaintActivity.class);
                intent.putExtra("name", bean.getName());
                // The "factory" extra here carries the partner name from bean.getPartnerName(),
                // while target id and name come from getPartnerVO().
                intent.putExtra("factory", bean.getPartnerName());
                intent.putExtra("code", bean.getCode());
                intent.putExtra("orderId", bean.getId());
                intent.putExtra("sourceType", "4");
                intent.putExtra("targetType", "2");
                intent.putExtra("targetId", bean.getPartnerVO().getId());
                intent.putExtra("targetName", bean.getPartnerVO().getName());
                startActivity(intent);
                break;
            case R.id.order_detail_request_chargeback:
                intent = new Intent(this, RequstChargebackActivity.class);
                intent.putExtra("orderId", bean.getId());
                startActivity(intent);
                break;
            case R.id.progress_rl:
                intent = new Intent(this, DeliverMessageActivity.class);
                // The whole detail bean is put into the intent, the same as for the payment
                // screen.
                intent.putExtra("detailBean", bean);
                startActivity(intent);
                break;
            case R.id.order_detail_deliver:
                dialogManager.showReceiptDialog(new DialogListener() {
                    @Override
                    public void submit() {
                        //确认收货
                        dialogManager.showLoadingDialog();
                        // Receipt confirmation. The outer bean is used for the id, and the
                        // callback parameter, also named bean, is the ReceiptBean answer.
                        mViewModel.receipt(bean.getId()).observe(OrderWaitPaymentActivity.this, new Observer<ReceiptBean>() {
                            @Override
                            public void onChanged(ReceiptBean bean) {
                                dialogManager.getLoadingDialog().dismiss();
                                // State 0 means receipt was accepted. The deliver, chargeback and
                                // pay buttons are hidden at once, and then the detail is reloaded.
                                if (bean.state == 0) {
                                    deliverText.setVisibility(View.GONE);
                                    requestChargeback.setVisibility(View.GONE);
                                    payBt.setVisibility(View.GONE);
                                    loadData();
                                } else if (bean.state == 55) {
                                    // State 55 carries three amount strings. Comparing them
                                    // decides which follow-up dialog to show, if any.
                                    double orderAmountValue = Double.valueOf(bean.orderAmount);
                                    double realPayValue = Double.valueOf(bean.realPayAmount);
                                    double invoiceValue = Double.valueOf(bean.realPayInvoice);
                                    // If less has been paid than the order amount, the finance
                                    // dialog shows the gap. For example, an orderAmount of "100"
                                    // and a realPayAmount of "80" pass "20.0" to the dialog, and
                                    // confirming opens FinanceManagerActivity.
                                    if (realPayValue < orderAmountValue) {
                                        dialogManager.showReceiptAnnormalDialog(getResources().getString(R.string.dialog_receipt_abnormal_finance_content),
                                                getResources().getString(R.string.dialog_receipt_abnormal_finance), String.valueOf(orderAmountValue - realPayValue), getResources().getString(R.string.dialog_receipt_abnormal_see),
                                                new DialogListener() {
                                                    @Override
                                                    public void submit() {
                                                        Intent intent = new Intent(OrderWaitPaymentActivity.this, FinanceManagerActivity.class);
                                                        startActivity(intent);
                                                    }

                                                    @Override
                                                    public void cancel() {

                                                    }
                                                });
                                    }
                                    // Only when payment covers the order is the invoiced amount
                                    // checked. For example, 100 paid and 60 invoiced pass "40.0"
                                    // and lead to TicketingManagerActivity. If both payment and
                                    // invoice cover the order, no dialog is shown.
                                    if (realPayValue >= orderAmountValue) {
                                        if (invoiceValue < orderAmountValue) {
                                            dialogManager.showReceiptAnnormalDialog(getResources().getString(R.string.dialog_receip_abnormal_ticket_content), getResources().getString(R.string.dialog_receipt_abnormal_ticket), String.valueOf(orderAmountValue - invoiceValue), getResources().getString(R.string.dialog_receipt_abnormal_ticket_see),
                                                    new DialogListener() {
                                                        @Override
                                                        public void submit() {
                                                            dialogManager.getReceiptAbnormalDialog().dismiss();
                                                            Intent intent = new Intent(OrderWaitPaymentActivity.this, TicketingManagerActivity.class);
                                                            startActivity(intent);
                                                        }

                                                        @Override
                                                        public void cancel() {

                                                        }
                                                    });
                                        }
                                    }
                                } else {
                                    // Any other state shows the server's msg text as a toast.
                                    ToastUtil.showShort(bean.msg);
                                }
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.order_detail_place:
                // Opens payment with the full detail bean. This button is visible only while
                // lastPayAmount is positive.
                intent = new Intent(this, PaymentActivity.class);
                intent.putExtra("detailBean", bean);
                startActivity(intent);
                break;
            case R.id.order_detail_place_message:
                intent = new Intent(this, ReceiveMessageActivity.class);
                intent.putExtra("orderId", bean.getId());
                startActivity(intent);
                break;

        }
    }


    /**
     * Requests the platform contacts ("1", "0") and appends any non-empty result to ims. An empty
     * or null aaData leaves the list unchanged.
     */
    public void contatctPlatform() {
        mViewModel.getIMDetail(false, "1", "0").observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> data) {
                if (data.aaData != null && data.aaData.size() > 0) {
                    // The list is appended to and never cleared, so if the same LiveData emitted
                    // twice, its entries would appear twice.
                    ims.addAll(data.aaData);
                }
            }
        });
    }

    /**
     * Requests the factory contacts ("3", "0") into imsFactory. The contact_factory button checks
     * this list's size to choose between the toast, a direct chat and the picker.
     */
    public void contactFactory() {
        mViewModel.getIMDetail(false, "3", "0").observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> data) {
                if (data.aaData != null && data.aaData.size() > 0) {
                    imsFactory.addAll(data.aaData);
                }

            }
        });
    }

    /**
     * Requests the people contacts ("2", "0") into imsPeople, which the contact_people button uses
     * the same way.
     */
    private void contactPeople() {
        mViewModel.getIMDetail(false, "2", "0").observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> data) {
                if (data.aaData != null && data.aaData.size() > 0) {
                    imsPeople.addAll(data.aaData);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every queued message, including the pending poll, so the Handler does not call
        // loadData after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
