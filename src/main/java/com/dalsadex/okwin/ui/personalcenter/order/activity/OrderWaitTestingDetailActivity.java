/*
 * Shows one order's detail screen for the order whose id arrives in the "orderId" intent extra.
 * The data is fetched through OrderManagerViewModel on each resume, and again every 5 seconds
 * through mHandler while the screen is in the foreground. loadData fills the text views, price
 * rows, label grids, avatars and file list from the returned OrderDetailBean and keeps it in bean,
 * which onClick and downIntent read to build intents for follow-up screens. Three IM contact lists
 * are fetched once during setup; the contact buttons use them to send an order text message and
 * open a P2P chat. Pulling the scroll view down from its top either closes the screen or opens
 * OrderTrackActivity, depending on intentType.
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
import com.dalsadex.okwin.glide.IPicture;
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
 * 等检
 */
public class OrderWaitTestingDetailActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener {


    @BindView(R.id.order_detail_code)
    TextView orderCode;
    @BindView(R.id.order_detail_type_text)
    TextView orderStatu;
    @BindView(R.id.order_project_name)
    TextView projectName;
    @BindView(R.id.order_project_number)
    TextView projectNumber;
    @BindView(R.id.order_project_offer_time)
    TextView deliverTime;
    @BindView(R.id.order_project_describe)
    TextView orderDescribe;
    @BindView(R.id.order_detail_deliver_time)
    TextView progressTime;
    @BindView(R.id.order_detail_deliver_text)
    TextView deliverProgress;
    @BindView(R.id.order_detail_title_return_img)
    ImageView titleReturn;
    @BindView(R.id.order_detail_scroll)
    NestedScrollView scrollView;
    @BindView(R.id.order_offer_detail)
    RecyclerView fileRV;
    @BindView(R.id.order_detail_order_code)
    TextView bottomOrderCode;
    @BindView(R.id.order_detail_offer_time)
    TextView bottomOrderTime;
    @BindView(R.id.order_detail_testing_money)
    TextView orderPrice;
    @BindView(R.id.order_detail_testing_mould_money)
    TextView moudlePrice;
    @BindView(R.id.order_detail_testing_productor_money)
    TextView productPrice;
    @BindView(R.id.order_detail_address_name)
    TextView receiveName;
    @BindView(R.id.order_detail_address_mobile)
    TextView receiveMobile;
    @BindView(R.id.order_detail_address)
    TextView receiveAddress;
    @BindView(R.id.order_detail_test_cancel)
    TextView cancelText;
    @BindView(R.id.order_detail_pay)
    TextView payText;
    /**
     * Shown only when the order's progress parses to a number above zero; tapping it opens
     * OrderProgressActivity.
     */
    @BindView(R.id.order_detail_deliver_time_rl)
    RelativeLayout progressRL;
    /**
     * Row holding both the mould price and the product price; loadData hides it when the mould
     * price is empty.
     */
    @BindView(R.id.order_price_rl)
    RelativeLayout mPriceRL;
    @BindView(R.id.order_detail_place_offer)
    TextView offerDetail;
    @BindView(R.id.order_detail_place_message)
    TextView messageText;


    @BindView(R.id.order_detail_factory_name)
    TextView factoryName;
    @BindView(R.id.order_detail_factory_complaint)
    LinearLayout factoryComplaint;
    @BindView(R.id.factory_label)
    RecyclerView factoryLabelRV;
    @BindView(R.id.order_detail_person_head)
    ImageView personHead;
    @BindView(R.id.order_detail_factory_head)
    ImageView factoryHead;
    @BindView(R.id.order_detail_person_name)
    TextView personName;
    @BindView(R.id.order_detail_person_code)
    TextView personCode;
    @BindView(R.id.order_detail_person_mobile)
    TextView personMobile;
    @BindView(R.id.order_detail_person_experience)
    TextView personExperience;
    @BindView(R.id.order_detail_person_compaint)
    LinearLayout personComplaint;
    @BindView(R.id.person_label_rv)
    RecyclerView personLabelRV;

    @BindView(R.id.order_customer_name)
    TextView customerName;
    @BindView(R.id.order_customer_code)
    TextView customerCode;
    @BindView(R.id.order_sub_time)
    TextView customerTime;
    @BindView(R.id.contact_people)
    LinearLayout contactPeople;
    @BindView(R.id.contact_factory)
    LinearLayout contactFactory;
    @BindView(R.id.contact_platform)
    TextView contact;
    /**
     * Horizontal list of the order's files; tapping an item opens TbsReadActivity with that file's
     * path.
     */
    OrderDetailFileAdapter fileAdapter;
    private LabelAdapter factoryLabelAdapter;
    private LabelAdapter personLabelAdapter;
    /**
     * Set on every detail load. orderStatuStr holds the order id as text, not the status code, and
     * both values are concatenated into the text of every IM message this screen sends.
     */
    private String orderCodeStr, orderStatuStr;

    /**
     * Contact lists for platform, factory and person. Each starts empty and is appended once by
     * its fetch in initData, so a tap before the response arrives sees an empty list.
     */
    private List<IMDetailBean> ims = new ArrayList<>();
    private List<IMDetailBean> imsFactory = new ArrayList<>();
    private List<IMDetailBean> imsPeople = new ArrayList<>();

    /**
     * Latest order detail, replaced on every load. onClick and downIntent read it without a null
     * check, so they rely on at least one load having finished.
     */
    OrderDetailBean bean;
    private DialogManager dialogManager;
    private String orderId;
    /**
     * Read from the "intentType" extra, default 0. The value 1 makes the pull-down gesture close
     * this screen; any other value opens the track screen instead.
     */
    private int intentType = 0;

    /**
     * Besides returning the layout resource, tints the status bar as a side effect.
     */
    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this, R.color.color_FFF1F1F1);
        return R.layout.activity_order_wait_testing;
    }

    /**
     * Reads the intent extras, wires every view, and starts the contact fetches and the poll.
     * dialogManager is created here and used by onResume, so this setup has to run before it.
     */
    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        dialogManager = new DialogManager(this);
        intentType = getIntent().getIntExtra("intentType", 0);
        // Records the finger's Y position on ACTION_DOWN and compares it on each ACTION_MOVE.
        // Returning false leaves the event to the NestedScrollView, so normal scrolling keeps
        // working; only the pull gesture is consumed.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            float oldY = 0, newY = 0;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        oldY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        newY = motionEvent.getY();
                        // A finger that has moved more than 300 px upward is plainly a scroll up,
                        // so the event is passed on without checking for a pull.
                        if ((newY - oldY) < -300) {
                            return false;
                        }
                        // A pull only counts when the content is already scrolled to its top. For
                        // example, with oldY 200 and newY 550, oldY - newY is -350, which is below
                        // -300, so the pull fires.
                        if (scrollView.getScrollY() == 0) {
                            if ((oldY - newY) < -300) {
                                // ACTION_MOVE keeps arriving while the finger stays down, so this
                                // branch can run many times per gesture; downIntent's isIntent
                                // flag keeps it from launching more than one screen.
                                if (intentType == 1) {
                                    finish();
                                } else {
                                    downIntent();
                                }
                                return true;
                            }
                        }
                        break;
                }
                return false;
            }
        });
        fileAdapter = new OrderDetailFileAdapter(R.layout.adapter_order_detail_file, this, new AdapterItemClickListener<OrderDetailBean.FileListBean>() {
            @Override
            public void itemClickListener(OrderDetailBean.FileListBean fileListBean, int i) {
                Intent intent = new Intent(OrderWaitTestingDetailActivity.this, TbsReadActivity.class);
                intent.putExtra("path", fileListBean.getFilePath());
                startActivity(intent);
            }
        });
        // Files scroll sideways in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        fileRV.setAdapter(fileAdapter);
        fileRV.setLayoutManager(linearLayoutManager);

        // Both label grids use three columns and the same spacing decoration.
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

        // The cancel button is relabelled with the apply text and opens the chargeback request
        // screen in onClick.
        cancelText.setOnClickListener(this);
        cancelText.setText(R.string.order_detail_bottom_apply_text);
        payText.setOnClickListener(this);
        messageText.setOnClickListener(this);
        offerDetail.setOnClickListener(this);
        factoryComplaint.setOnClickListener(this);
        personComplaint.setOnClickListener(this);
        titleReturn.setOnClickListener(this);
        progressRL.setOnClickListener(this);
        contact.setOnClickListener(this);
        contactFactory.setOnClickListener(this);
        contactPeople.setOnClickListener(this);
        //加载im页面列表
        contatctPlatform();
        contactFactory();
        contactPeople();
        // Starts the self-rescheduling poll in mHandler. onPause removes it and onResume queues it
        // again.
        mHandler.sendEmptyMessageDelayed(0, 5000);
    }

    /**
     * Clears isIntent so the pull gesture can open the track screen again after coming back. The
     * poll is requeued only if onPause removed it; the hasMessages check stops a second 5-second
     * chain from starting on the first resume, when initData has already queued one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isIntent = false;
        if (!mHandler.hasMessages(0)) {
            mHandler.sendEmptyMessageDelayed(0, 5000);
        }
        // Only resume shows the loading dialog, while loadData's callback dismisses it; poll ticks
        // refresh without showing it.
        dialogManager.showLoadingDialog();
        loadData();
    }

    /**
     * Requests the order detail and observes the returned LiveData with this activity as its
     * lifecycle owner, then fills the whole screen in onChanged. It runs from onResume and from
     * every poll tick.
     */
    public void loadData() {
        mViewModel.getOrderDetail(orderId).observe(this, new Observer<BaseResult<OrderDetailBean>>() {
            @Override
            public void onChanged(BaseResult<OrderDetailBean> jsonObjectBaseResult) {
                bean = jsonObjectBaseResult.aaData;
                orderCodeStr = bean.getCode();
                orderStatuStr = bean.getId() + "";
                // Maps the status code to its label. A code not listed here leaves the label text
                // unchanged from the previous load.
                switch (jsonObjectBaseResult.aaData.getOrderStatus()) {
                    case 1:
                        //1报价中
                        orderStatu.setText(R.string.order_detail_statu_offer);
                        break;
                    case 2:
                        //2排产中
                        orderStatu.setText(R.string.order_detail_statu_place);
                        break;
                    case 3:
                        //3待收料
                        orderStatu.setText(R.string.order_detail_statu_recieve);
                        break;
                    case 4:
                        //4等检中
                        orderStatu.setText(R.string.order_detail_statu_test);
                        break;
                    case 5:
                        //5待发货
                        orderStatu.setText(R.string.order_detail_statu_delivert);
                        break;
                    case 6:
                        //6配送中
                        orderStatu.setText(R.string.order_detail_statu_sf);
                        break;
                    case 7:
                        //7待结算
                        orderStatu.setText(R.string.order_detail_statu_wait_statement);
                        break;
                    case 8:
                        //8已结算
                        orderStatu.setText(R.string.order_detail_statu_statement);
                        break;
                    case 21:
                        //21已取消
                        orderStatu.setText(R.string.order_detail_statu_already_cancel);
                        break;
                    case 22:
                        //22已退款
                        orderStatu.setText(R.string.order_detail_statu_already_chargeback);
                        break;
                    case 23:
                        //23退款中
                        orderStatu.setText(R.string.order_detail_statu_chargebacking);
                        break;
                    case 24:
                        //24超时取消
                        orderStatu.setText(R.string.order_detail_statu_overtime);
                        break;
                }
                orderCode.setText(jsonObjectBaseResult.aaData.getCode());
                projectName.setText(jsonObjectBaseResult.aaData.getName());
                // The quantity is joined to the unit text that UiniCodeUtil returns for the unit
                // code.
                projectNumber.setText(jsonObjectBaseResult.aaData.getQuantity() + UiniCodeUtil.getUini(jsonObjectBaseResult.aaData.getUnitCode()));
                // Keeps the first ten characters of the delivery time, which for a yyyy-MM-dd
                // HH:mm:ss value is the date part.
                deliverTime.setText(jsonObjectBaseResult.aaData.getDeliveryTime().substring(0, 10));
                orderDescribe.setText(jsonObjectBaseResult.aaData.getDescription());
                receiveName.setText(jsonObjectBaseResult.aaData.getContactsName());
                receiveMobile.setText(jsonObjectBaseResult.aaData.getContactsMobile());
                receiveAddress.setText(jsonObjectBaseResult.aaData.getDeliveryAddress());
                // The pay button appears only when lastPayAmount parses to a value above zero; for
                // example "12.5" shows it, while "0" or null hides it.
                if (jsonObjectBaseResult.aaData.lastPayAmount != null && Double.valueOf(jsonObjectBaseResult.aaData.lastPayAmount) > 0) {
                    payText.setVisibility(View.VISIBLE);
                } else {
                    payText.setVisibility(View.GONE);
                }
                if (jsonObjectBaseResult.aaData.getProgress() != null && Integer.valueOf(jsonObjectBaseResult.aaData.getProgress()) > 0) {
                    progressRL.setVisibility(View.VISIBLE);
                } else {
                    progressRL.setVisibility(View.GONE);
                }
                orderPrice.setText("¥" + bean.getTotalPrice());
                // An empty mould price hides the mould and product prices together, because both
                // sit in mPriceRL.
                if (bean.getMouldPrice() == null || TextUtils.isEmpty(bean.getMouldPrice())) {
                    mPriceRL.setVisibility(View.GONE);
                } else {
                    mPriceRL.setVisibility(View.VISIBLE);
                    moudlePrice.setText("¥" + bean.getMouldPrice());
                    productPrice.setText("¥" + bean.getProductPrice());
                }
                //标签
                if (bean.getProviderVO() != null && bean.getProviderVO().getAppraise() != null) {
                    // Labels are replaced rather than appended on each refresh. When the appraisal
                    // is missing, the labels from the earlier load stay on screen.
                    factoryLabelAdapter.clearDatas();
                    factoryLabelAdapter.addDatas(bean.getProviderVO().getAppraise().details);
                }
                if (bean.getPartnerVO() != null && bean.getPartnerVO().getAppraise() != null) {
                    personLabelAdapter.clearDatas();
                    personLabelAdapter.addDatas(bean.getPartnerVO().getAppraise().details);
                }
                // The provider's name and circular avatar are set only when a provider is present,
                // and the partner block below follows the same rule.
                if (bean.getProviderVO() != null) {
                    factoryName.setText(bean.getProviderVO().getName());
                    IPicture factoryPicture = GlideFactory.getInstance().getPictureUtile();
                    factoryPicture.loadCircleImgDrawable(OrderWaitTestingDetailActivity.this, bean.getProviderVO().getHeadPortrait(), factoryHead);
                }
                if (bean.getPartnerVO() != null) {
                    IPicture personPicture = GlideFactory.getInstance().getPictureUtile();
                    personPicture.loadCircleImgDrawable(OrderWaitTestingDetailActivity.this, bean.getPartnerVO().getHeadPortrait(), personHead);
                    personName.setText(bean.getPartnerVO().getName());
                    personCode.setText(bean.getPartnerVO().getCode());
                    personMobile.setText(bean.getPartnerVO().getContactsMobile());
                    personExperience.setText(bean.getPartnerVO().getExperience());
                }
                customerName.setText(bean.getCustomerVO().getName());
                customerCode.setText(bean.getCustomerVO().getCode());
                // Scans the operation records: type 1 supplies the customer's time and type 3 the
                // bottom order time. If several records share a type, the last one in the list
                // wins.
                if (jsonObjectBaseResult.aaData.getOperationVOList() != null && jsonObjectBaseResult.aaData.getOperationVOList().size() > 0) {
                    for (OrderDetailBean.OperationVOListBean listBean :
                            jsonObjectBaseResult.aaData.getOperationVOList()) {
                        if (listBean.getOperationType() == 1) {
                            customerTime.setText(listBean.getCreateDate());
                        }
                        if (listBean.getOperationType() == 3) {
                            bottomOrderTime.setText(listBean.getCreateDate());
                        }
                    }
                }
                bottomOrderCode.setText(bean.getCode());

                // The file list is cleared and refilled on every load.
                fileAdapter.clearDatas();
                fileAdapter.addDatas(bean.getFileList());

                // Dismisses the loading dialog shown in onResume once the views are filled.
                if (dialogManager.getLoadingDialog() != null) {
                    dialogManager.getLoadingDialog().dismiss();
                }
                // Builds text such as "<today label>20% <history label>60%" from todayRealProgress
                // 20 and historyAddProgress 60.
                if (bean.orderProgressVO != null) {
                    deliverProgress.setText(getResources().getString(R.string.today_number) + bean.orderProgressVO.todayRealProgress + "% " + getResources().getString(R.string.hisntory_number) + bean.orderProgressVO.historyAddProgress + "%");
                }
            }
        });
    }

    /**
     * Becomes true once the track screen has been launched and is reset in onResume, so the stream
     * of move events starts at most one launch per visit.
     */
    private boolean isIntent = false;

    /**
     * Opens OrderTrackActivity for the current order with type 1. It runs only while isIntent is
     * false and sets the flag first.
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


    /**
     * Dispatches on the tapped view's id. Every branch except the back arrow reads bean to fill
     * the extras for the next screen.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.order_detail_place_offer:
                Intent intent1 = new Intent(this, OfferDetailActivity.class);
                intent1.putExtra("orderId", bean.getId());
                intent1.putExtra("time", bean.getCreateDate());
                startActivity(intent1);
                break;

            case R.id.order_detail_test_cancel:
                Intent intent2 = new Intent(this, RequstChargebackActivity.class);
                intent2.putExtra("orderId", bean.getId());
                startActivity(intent2);
                break;

            case R.id.order_detail_place_message:
                Intent intent3 = new Intent(this, ReceiveMessageActivity.class);
                intent3.putExtra("orderId", bean.getId());
                startActivity(intent3);
                break;

            // Passes the whole detail bean as an extra, so OrderDetailBean has to be Serializable
            // or Parcelable for this call to compile.
            case R.id.order_detail_pay:
                Intent intent4 = new Intent(this, PaymentActivity.class);
                intent4.putExtra("detailBean", bean);
                startActivity(intent4);
                break;

            // Complaint against the provider: sourceType "4" and targetType "3", with the
            // provider's id and name as the target.
            case R.id.order_detail_factory_complaint:
                Intent intent5 = new Intent(this, OrderComplaintActivity.class);
                intent5.putExtra("name", bean.getName());
                intent5.putExtra("factory", bean.getProviderVO().getName());
                intent5.putExtra("code", bean.getCode());
                intent5.putExtra("orderId", bean.getId());
                intent5.putExtra("orderName", bean.getName());
                intent5.putExtra("sourceType", "4");
                intent5.putExtra("targetType", "3");
                intent5.putExtra("targetId", bean.getProviderVO().getId());
                intent5.putExtra("targetName", bean.getProviderVO().getName());
                startActivity(intent5);
                break;

            // Complaint against the person: the same sourceType, targetType "2", the partner as
            // the target, and getPartnerName in the "factory" extra.
            case R.id.order_detail_person_compaint:
                Intent intent6 = new Intent(this, OrderComplaintActivity.class);
                intent6.putExtra("name", bean.getName());
                intent6.putExtra("factory", bean.getPartnerName());
                intent6.putExtra("code", bean.getCode());
                intent6.putExtra("orderId", bean.getId());
                intent6.putExtra("sourceType", "4");
                intent6.putExtra("targetType", "2");
                intent6.putExtra("targetId", bean.getPartnerVO().getId());
                intent6.putExtra("targetName", bean.getPartnerVO().getName());
                startActivity(intent6);
                break;

            case R.id.order_detail_title_return_img:
                finish();
                break;

            case R.id.order_detail_deliver_time_rl:
                Intent intent7 = new Intent(this, OrderProgressActivity.class);
                intent7.putExtra("orderId", bean.getId());
                intent7.putExtra("progress", bean.getProgress());
                startActivity(intent7);
                break;

            // The platform contact always goes through the picker dialog, whatever the size of
            // ims.
            case R.id.contact_platform:
                dialogManager.showIMDialog(ims, new AdapterItemClickListener<IMDetailBean>() {
                    @Override
                    public void itemClickListener(IMDetailBean bean, int i) {
                        dialogManager.getImDialog().dismiss();
                        // The message text is im_str_one + order code + im_str_two + order id. It
                        // is sent before the chat opens, so it is already in the conversation when
                        // the chat appears.
                        IMMessage message2 = MessageBuilder.createTextMessage(bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, getResources().getString(R.string.im_str_one) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr);
                        NIMClient.getService(MsgService.class).sendMessage(message2, false);
                        NimUIKit.startChatting(OrderWaitTestingDetailActivity.this, bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                    }
                });
                break;

            // No factory contacts shows a short toast, exactly one opens that chat straight away,
            // and more than one opens the picker dialog.
            case R.id.contact_factory:
                if (imsFactory.size() == 0) {
                    ToastUtil.showShort("暂无厂家联系方式");
                } else if (imsFactory.size() == 1) {
                    IMMessage message2 = MessageBuilder.createTextMessage(imsFactory.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, getResources().getString(R.string.im_str_one) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr);
                    NIMClient.getService(MsgService.class).sendMessage(message2, false);
                    NimUIKit.startChatting(OrderWaitTestingDetailActivity.this, imsFactory.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                } else {
                    dialogManager.showIMDialog(imsFactory, new AdapterItemClickListener<IMDetailBean>() {
                        @Override
                        public void itemClickListener(IMDetailBean bean, int i) {
                            dialogManager.getImDialog().dismiss();
                            IMMessage message2 = MessageBuilder.createTextMessage(bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, getResources().getString(R.string.im_str_one) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr);
                            NIMClient.getService(MsgService.class).sendMessage(message2, false);
                            NimUIKit.startChatting(OrderWaitTestingDetailActivity.this, bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                        }
                    });
                }
                break;

            // Same zero, one or many handling as the factory contact, applied to imsPeople.
            case R.id.contact_people:
                if (imsPeople.size() == 0) {
                    ToastUtil.showShort("暂无负责人联系方式");
                } else if (imsPeople.size() == 1) {
                    IMMessage message2 = MessageBuilder.createTextMessage(imsPeople.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, getResources().getString(R.string.im_str_one) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr);
                    NIMClient.getService(MsgService.class).sendMessage(message2, false);
                    NimUIKit.startChatting(OrderWaitTestingDetailActivity.this, imsPeople.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);

                } else {
                    dialogManager.showIMDialog(imsPeople, new AdapterItemClickListener<IMDetailBean>() {
                        @Override
                        public void itemClickListener(IMDetailBean bean, int i) {
                            dialogManager.getImDialog().dismiss();
                            IMMessage message2 = MessageBuilder.createTextMessage(bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, getResources().getString(R.string.im_str_one) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr);
                            NIMClient.getService(MsgService.class).sendMessage(message2, false);
                            NimUIKit.startChatting(OrderWaitTestingDetailActivity.this, bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Fetches platform contacts with type "1" and appends any non-empty result to ims.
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

    /**
     * Same fetch with type "3", feeding imsFactory.
     */
    public void contactFactory() {
        mViewModel.getIMDetail(false, "3", "0").observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> listBaseResultList) {
                if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                    imsFactory.addAll(listBaseResultList.aaData);
                }
            }
        });
    }

    /**
     * Same fetch with type "2", feeding imsPeople.
     */
    private void contactPeople() {
        mViewModel.getIMDetail(false, "2", "0").observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> listBaseResultList) {
                if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                    imsPeople.addAll(listBaseResultList.aaData);
                }
            }
        });
    }

    // reloads the order detail every 5 seconds
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is the only one used. Each tick queues the next one, so the chain runs
            // until removeCallbacksAndMessages clears it.
            if (msg.what == 0) {
                loadData();
                mHandler.sendEmptyMessageDelayed(0, 5000);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the whole queue so no reload runs while the screen is hidden; onResume starts the
        // chain again.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops anything still queued so no tick calls loadData after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
