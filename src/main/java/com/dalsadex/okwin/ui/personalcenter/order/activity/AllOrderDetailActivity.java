/*
 * Shows the detail screen for one order. It reads an order id from the launching intent, fetches
 * the order through the view model on every resume, and maps the order's status code, prices,
 * parties, files and operation log onto the bound views. Clicks on the action buttons and panels
 * either open other screens or call the view model (cancel, receipt, cancel chargeback), and most
 * of those calls reload the order afterwards through loadData. The fetched order is kept in the
 * bean field, which the click handlers, the pull-down gesture and the provider and partner contact
 * lookups all read, so they rely on a load having finished. Contact lists are fetched separately
 * and used to send a prefilled text message before opening a chat, while an IM login runs at
 * start-up with a bounded retry.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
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
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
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
import com.dalsadex.okwin.ui.home.HomeActivity;
import com.dalsadex.okwin.ui.personalcenter.finance.FinanceManagerActivity;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.LabelAdapter;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.OrderDetailFileAdapter;
import com.dalsadex.okwin.ui.personalcenter.other.TbsReadActivity;
import com.dalsadex.okwin.ui.personalcenter.ticket.TicketingManagerActivity;
import com.dalsadex.okwin.utils.FormatUtil;
import com.dalsadex.okwin.utils.GridItemDecorationTwo;
import com.dalsadex.okwin.utils.MathUtil;
import com.dalsadex.okwin.utils.PreferenceUtil;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.ToastUtil;
import com.dalsadex.okwin.utils.UiniCodeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Single activity-level OnClickListener: every clickable view registered in initData is routed to
 * onClick, which switches on the view id. mViewModel, used by every network call here, is
 * inherited from BaseVmActivity.
 */
public class AllOrderDetailActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener {
    @BindView(R.id.order_detail_title_return_img)
    ImageView titleReturn;
    @BindView(R.id.detail_describe)
    TextView headDescribe;
    @BindView(R.id.detail_message)
    TextView message;
    @BindView(R.id.order_detail_scroll)
    NestedScrollView scrollView;
    @BindView(R.id.order_detail_deliver_text)
    TextView progressContent;
    @BindView(R.id.order_detail_deliver_time)
    TextView progressTime;
    @BindView(R.id.contact_platform)
    TextView platform;
    @BindView(R.id.progress_rl)
    RelativeLayout deliverLayout;
    @BindView(R.id.order_detail_type_text)
    TextView orderStatuText;
    @BindView(R.id.detail_evaluate)
    TextView evaluate;
    @BindView(R.id.detail_cancel)
    TextView cancel;
    @BindView(R.id.detail_chargeback)
    TextView chargeback;
    @BindView(R.id.detail_pay)
    TextView pay;
    /**
     * Place-order button, only made visible for status 2; a click opens PlaceOrderActivity with
     * the whole order.
     */
    @BindView(R.id.detail_place)
    TextView palce;
    @BindView(R.id.detail_again)
    TextView again;
    @BindView(R.id.detail_handle)
    TextView handle;
    @BindView(R.id.detail_deliver)
    TextView deliver;


    //地址
    @BindView(R.id.order_detail_address_name)
    TextView contactsName;
    @BindView(R.id.order_detail_address_mobile)
    TextView contactsMobile;
    @BindView(R.id.order_detail_address)
    TextView detailAddress;
    //项目信息
    @BindView(R.id.order_detail_project_name)
    TextView projectName;
    @BindView(R.id.order_detail_project_number)
    TextView number;
    @BindView(R.id.order_detail_project_time)
    TextView deliverTime;
    @BindView(R.id.order_detail_project_describe)
    TextView describetion;
    //服务业务
    @BindView(R.id.order_detail_service_price)
    TextView servicePrice;
    @BindView(R.id.order_detail_project_money)
    TextView orderMoney;
    @BindView(R.id.order_detail_deliver_inspection_content)
    TextView deliverContetn;
    @BindView(R.id.order_detail_project_see)
    TextView deliverText;
    //费用
    @BindView(R.id.order_detail_Project_price_rl)
    RelativeLayout moneyLayout;
    @BindView(R.id.order_detail_project_mould_money)
    TextView moudleMoney;
    @BindView(R.id.order_detail_project_productor_money)
    TextView productMoney;
    //file
    @BindView(R.id.file_rv)
    RecyclerView fileRV;
    //编号
    @BindView(R.id.order_detail_code)
    TextView orderCodeText;
    //进度
    @BindView(R.id.order_detail_deliver_time_rl)
    RelativeLayout progressLayout;
    /**
     * Horizontal list of the order's attached files, refilled on every load.
     */
    OrderDetailFileAdapter fileAdapter;

    @BindView(R.id.order_detail_bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.order_detail_offer_time)
    TextView bottomOrderTime;
    @BindView(R.id.down_order_time_container)
    RelativeLayout bottomTimeContainer;
    @BindView(R.id.order_detail_order_code)
    TextView bottomOrderCode;
    @BindView(R.id.offer_detail)
    TextView offerDetail;
    @BindView(R.id.order_sub_time)
    TextView customerTime;
    @BindView(R.id.order_customer_code)
    TextView customerCode;
    @BindView(R.id.order_customer_name)
    TextView customerName;
    //厂家
    @BindView(R.id.order_detail_factory_head)
    ImageView factoryHead;
    @BindView(R.id.order_detail_factory_name)
    TextView factoryName;
    @BindView(R.id.factory_label)
    RecyclerView factoryLable;
    /**
     * Grid of the provider's appraisal labels; it is only refilled when the provider has an
     * appraisal, so otherwise the previous labels stay.
     */
    private LabelAdapter factoryLabelAdapter;
    //个人
    @BindView(R.id.order_detail_person_head)
    ImageView personHead;
    @BindView(R.id.order_detail_person_name)
    TextView personName;
    @BindView(R.id.person_label_rv)
    RecyclerView personLable;
    @BindView(R.id.order_detail_person_code)
    TextView personCode;
    @BindView(R.id.order_detail_person_mobile)
    TextView personMobile;
    @BindView(R.id.order_detail_person_experience)
    TextView personExperience;
    /**
     * Same three-column label grid as the provider one, fed from the partner's appraisal.
     */
    private LabelAdapter personLabelAdapter;

    /**
     * Owns the loading, cancel, receipt, receipt-abnormal and IM picker dialogs; handlers reach
     * back into it to dismiss the dialog they opened.
     */
    private DialogManager dialogManager;

    @BindView(R.id.perform_order_code)
    TextView performOrderCode;
    @BindView(R.id.perform_order_code_layout)
    RelativeLayout performOrderCodeLayout;

    @BindView(R.id.order_detaio_number_container)
    RelativeLayout numberContainer;

    //退单
    @BindView(R.id.chargeback_statu)
    TextView chargeBackStatu;
    @BindView(R.id.chargeback_describe)
    TextView chargeBackDescribe;
    @BindView(R.id.chargeback_progress_rl)
    RelativeLayout chargebackContainer;

    //投诉
    @BindView(R.id.order_detail_factory_complaint)
    LinearLayout factoryComplaintLayout;
    @BindView(R.id.order_detail_factory_complaint_text)
    TextView factoryComplaintText;
    @BindView(R.id.order_detail_person_compaint)
    LinearLayout personComplaintLayout;
    @BindView(R.id.order_detail_person_compaint_text)
    TextView personComplaintText;

    @BindView(R.id.order_detail_testing_deliver_ll)
    LinearLayout addressLayout;

    //联系
    @BindView(R.id.contact_factory)
    LinearLayout FactoryContactLayout;
    @BindView(R.id.contact_people)
    LinearLayout personContactLayout;

    /**
     * Last order returned by getOrderDetail; null until the first load completes, then replaced on
     * each reload.
     */
    OrderDetailBean bean;
    /**
     * Pieces of the prefilled IM message. orderCodeStr and orderNameStr come from the order's code
     * and name, and orderStatuStr is filled from the order id as text, not from its status.
     */
    private String orderCodeStr,orderStatuStr,orderNameStr;
    /**
     * Platform contacts (type "1"); appended to once at start-up and never cleared.
     */
    private List<IMDetailBean> ims = new ArrayList<>();
    /**
     * Provider contacts (type "3", keyed by the provider id) and partner contacts (type "2", keyed
     * by the partner id); each is replaced after every load when the lookup returns at least one
     * entry.
     */
    private List<IMDetailBean> imsFactory = new ArrayList<>();
    private List<IMDetailBean> imsPeople = new ArrayList<>();

    /**
     * Chooses what the pull-down gesture does: 1 finishes this screen, any other value opens order
     * tracking; it starts at 0.
     */
    private int intentType = 0;
    private String orderId;
    /**
     * Set once a pull-down has launched OrderTrackActivity so further ACTION_MOVE events in the
     * same drag do not start it again; onResume clears it.
     */
    private boolean isIntent = false;

    /**
     * Becomes true when the operation log holds a type 3 entry and then decides whether the bottom
     * order-time row is shown.
     */
    private boolean isHaveBottomTime = false;

    @BindView(R.id.factory_container)
    LinearLayout factoryContainer;
    @BindView(R.id.person_container)
    LinearLayout personContainer;

    /**
     * Counts failed IM login attempts; retries stop once it passes 5, so one instance makes at
     * most six attempts in total.
     */
    private int loginNumber = 0;
    @Override
    protected int getLayoutId() {
        // Besides supplying the layout, this hook styles the status bar and registers for EventBus
        // so refresh() can receive events; the isRegistered check prevents a second register call,
        // which EventBus rejects with an exception.
        StatuBarUtil.initStatusBar(this, R.color.color_FFF1F1F1);
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_all_order_detail;
    }

    @Override
    protected void initData() {

        // Id used by loadData and cancelChargeback; every other call reads the id from the loaded
        // order instead.
        orderId = getIntent().getStringExtra("orderId");
        dialogManager = new DialogManager(this);
        // All of these share onClick; a view left out here never reaches its case in the switch.
        titleReturn.setOnClickListener(this);

        evaluate.setOnClickListener(this);
        cancel.setOnClickListener(this);
        chargeback.setOnClickListener(this);
        pay.setOnClickListener(this);
        palce.setOnClickListener(this);
        again.setOnClickListener(this);
        handle.setOnClickListener(this);
        deliver.setOnClickListener(this);
        offerDetail.setOnClickListener(this);

        platform.setOnClickListener(this);
        message.setOnClickListener(this);

        factoryComplaintLayout.setOnClickListener(this);
        FactoryContactLayout.setOnClickListener(this);
        personComplaintLayout.setOnClickListener(this);
        personContactLayout.setOnClickListener(this);
        chargebackContainer.setOnClickListener(this);

        deliverLayout.setOnClickListener(this);
        progressLayout.setOnClickListener(this);

        //在顶部下拉超过300时关闭或进入订单跟踪
        scrollView.setOnTouchListener(new View.OnTouchListener()
        {
            float oldY = 0 ;
            float newY = 0 ;
            @Override
            public boolean onTouch (View v, MotionEvent ev)
            {
                // Returning false by default lets NestedScrollView process the event normally;
                // only the pull-down case consumes it.
                switch (ev.getAction())
                {
                    case MotionEvent.ACTION_DOWN: //按下时候的Y坐标
                        oldY = ev.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        newY = ev.getY();
                        // The finger has moved up by more than 300 px, a normal scroll, so the
                        // event is passed on untouched.
                        if(newY - oldY < -300){
                            return false;
                        }else{
                            // Triggers only at scroll position 0 with a downward move above 300
                            // px. For example oldY 100 and newY 450 give 100 - 450 = -350 < -300,
                            // so the gesture fires. Because ACTION_MOVE repeats while the finger
                            // keeps moving, downIntent relies on isIntent to start tracking once.
                            if(scrollView.getScrollY() == 0 && oldY - newY < -300){
                                if(intentType == 1){
                                    finish();
                                }else{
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


        // A tapped file opens in TbsReadActivity only when FormatUtil.isLook accepts its path; any
        // other path only shows a toast.
        fileAdapter = new OrderDetailFileAdapter(R.layout.adapter_order_detail_file,this,new AdapterItemClickListener<OrderDetailBean.FileListBean>() {
            @Override
            public void itemClickListener(OrderDetailBean.FileListBean data, int i) {
                if(FormatUtil.isLook(data.getFilePath())){//文档
                    Intent intent = new Intent(AllOrderDetailActivity.this, TbsReadActivity.class);
                    intent.putExtra("path",data.getFilePath());
                    startActivity(intent);
                }else{
                    ToastUtil.showShort(getResources().getString(R.string.no_chichi));
                }
            }
        });
        // Files scroll horizontally in one row.
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        fileRV.setAdapter(fileAdapter);
        fileRV.setLayoutManager(manager);

        //标签适配
        factoryLabelAdapter = new LabelAdapter(R.layout.adapter_label);
        factoryLable.setAdapter(factoryLabelAdapter);
        // Labels are laid out three per row, with the spacing set by the decoration below.
        factoryLable.setLayoutManager(new GridLayoutManager(this,3));
        factoryLable.addItemDecoration(new GridItemDecorationTwo.Builder(this).setHorizontalSpan(R.dimen.dp_2).setVerticalSpan(R.dimen.dp_10).setColorResource(R.color.color_tm).build());

        personLabelAdapter = new LabelAdapter(R.layout.adapter_label);
        personLable.setAdapter(personLabelAdapter);
        personLable.setLayoutManager(new GridLayoutManager(this,3));
        personLable.addItemDecoration(new GridItemDecorationTwo.Builder(this).setHorizontalSpan(R.dimen.dp_2).setVerticalSpan(R.dimen.dp_10).setColorResource(R.color.color_tm).build());

        // Platform contacts are fetched once here, unlike the provider and partner contacts, which
        // depend on the loaded order and are refetched after every load.
        contatctPlatform();

        // The IM login is started here so a chat can be opened once the contact lists arrive.
        loginIM();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing isIntent here lets the pull-down gesture work again after returning from
        // OrderTrackActivity. The reload on every resume also picks up changes made on child
        // screens such as payment or evaluation.
        isIntent = false;
        // The loading dialog opened here is dismissed by loadData's observer when the order
        // arrives.
        dialogManager.showLoadingDialog();
        loadData();//方案编号及订单状态
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in getLayoutId so this activity stops receiving events after it
        // is destroyed.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Opens order tracking for the loaded order with type extra 1, guarded by isIntent so one drag
     * starts it at most once.
     */
    private void downIntent(){
        if(!isIntent){
            isIntent = true;
            Intent intent = new Intent(this, OrderTrackActivity.class);
            intent.putExtra("orderId", bean.getId());
            intent.putExtra("type",1);
            startActivity(intent);
        }
    }

    /**
     * Each call observes a LiveData from getOrderDetail bound to this activity's lifecycle. The
     * order of steps matters: the field is set before setData because setData reads this.bean as
     * well as its argument, and the provider and partner lookups come last because they read ids
     * from the stored order.
     */
    private void loadData(){
        mViewModel.getOrderDetail(orderId).observe(this, new Observer<BaseResult<OrderDetailBean>>() {
            @Override
            public void onChanged(BaseResult<OrderDetailBean> bean) {
                dialogManager.getLoadingDialog().dismiss();
                // The observer's parameter shadows the field, so the qualified
                // AllOrderDetailActivity.this.bean is the field being assigned.
                AllOrderDetailActivity.this.bean = bean.aaData;
                orderCodeStr = AllOrderDetailActivity.this.bean.getCode();
                orderStatuStr = AllOrderDetailActivity.this.bean.getId() + "";
                orderNameStr = AllOrderDetailActivity.this.bean.getName();
                setData(bean.aaData);
                contactFactory();

                contactPeople();
            }
        });
    }

    /**
     * Resets a baseline first (most panels visible, chargeback panel hidden) so a reload after a
     * status change does not keep the previous status's layout, then lets the status switch adjust
     * it. Later steps override some of the switch's choices: the progress row is decided only by
     * the progress value, and the deliver row by deliverState for every status except 22 and 24.
     */
    private void setData(OrderDetailBean bean){
        orderCodeText.setText(bean.getCode());
        offerDetail.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        deliverLayout.setVisibility(View.VISIBLE);
        detailAddress.setVisibility(View.VISIBLE);
        addressLayout.setVisibility(View.VISIBLE);
        factoryComplaintLayout.setVisibility(View.VISIBLE);
        personComplaintLayout.setVisibility(View.VISIBLE);
        chargebackContainer.setVisibility(View.GONE);

        // Status codes outside the listed cases change none of the action buttons, so they keep
        // whatever visibility they already had.
        switch (bean.getOrderStatus()){
            case 1://已生效
                orderStatuText.setText(R.string.order_detail_statu_offer);
                evaluate.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                chargeback.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                palce.setVisibility(View.GONE);
                again.setVisibility(View.GONE);
                handle.setVisibility(View.GONE);
                deliver.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                headDescribe.setVisibility(View.VISIBLE);
                headDescribe.setText(R.string.order_detail_offer_statu);
                deliverLayout.setVisibility(View.GONE);
                offerDetail.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                break;
            case 2://已下单
                orderStatuText.setText(R.string.order_detail_statu_place);
                evaluate.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                chargeback.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                palce.setVisibility(View.VISIBLE);
                again.setVisibility(View.GONE);
                handle.setVisibility(View.GONE);
                deliver.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                headDescribe.setVisibility(View.VISIBLE);
                headDescribe.setText(R.string.offer_title_describe);
                deliverLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                break;
            case 3://已接单
                orderStatuText.setText(R.string.order_detail_statu_recieve);
                evaluate.setVisibility(View.GONE);
                cancel.setVisibility(View.VISIBLE);
                chargeback.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                palce.setVisibility(View.GONE);
                again.setVisibility(View.GONE);
                handle.setVisibility(View.GONE);
                deliver.setVisibility(View.GONE);
                headDescribe.setVisibility(View.VISIBLE);

                // Status 3 with a partner: receiveState "2" or "3" picks the header text. The
                // baseline leaves both complaint panels visible, so in those two cases both stay
                // shown; otherwise both are hidden.
                if(this.bean.getPartnerId() != null){
                    if(this.bean.getReceiveState() != null && this.bean.getReceiveState().equals("2")){
                        headDescribe.setText(R.string.order_detail_tishi_one);
                        factoryComplaintLayout.setVisibility(View.VISIBLE);
                    }else if(this.bean.getReceiveState() != null && this.bean.getReceiveState().equals("3")){
                        headDescribe.setText(R.string.order_detail_tishi_two);
                        personComplaintLayout.setVisibility(View.VISIBLE);
                    }else{
                        headDescribe.setText(R.string.order_detail_tishi_three);
                        factoryComplaintLayout.setVisibility(View.GONE);
                        personComplaintLayout.setVisibility(View.GONE);
                    }
                }else{
                    // No partner assigned, so neither complaint panel is offered and the third
                    // header text is shown.
                    factoryComplaintLayout.setVisibility(View.GONE);
                    personComplaintLayout.setVisibility(View.GONE);
                    headDescribe.setText(R.string.order_detail_tishi_three);
                }

                deliverLayout.setVisibility(View.GONE);
                break;
            case 4://待收货
                orderStatuText.setText(R.string.order_detail_statu_test);
                evaluate.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                chargeback.setVisibility(View.VISIBLE);
                pay.setVisibility(View.VISIBLE);
                palce.setVisibility(View.GONE);
                again.setVisibility(View.GONE);
                handle.setVisibility(View.GONE);
                deliver.setVisibility(View.GONE);
                headDescribe.setVisibility(View.GONE);
                deliverLayout.setVisibility(View.GONE);
                break;
            case 5://交付中
                orderStatuText.setText(R.string.order_detail_statu_delivert);
                evaluate.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                chargeback.setVisibility(View.VISIBLE);
                pay.setVisibility(View.VISIBLE);
                palce.setVisibility(View.GONE);
                again.setVisibility(View.GONE);
                handle.setVisibility(View.GONE);
                deliver.setVisibility(View.GONE);
                headDescribe.setVisibility(View.GONE);
                deliverLayout.setVisibility(View.VISIBLE);
                break;
            case 6://送样中
                orderStatuText.setText(R.string.order_detail_statu_sf);
                evaluate.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                chargeback.setVisibility(View.VISIBLE);
                pay.setVisibility(View.VISIBLE);
                palce.setVisibility(View.GONE);
                again.setVisibility(View.GONE);
                handle.setVisibility(View.GONE);
                deliver.setVisibility(View.VISIBLE);
                headDescribe.setVisibility(View.GONE);
                deliverLayout.setVisibility(View.VISIBLE);
                break;
            case 7://待对账
                orderStatuText.setText(R.string.order_detail_statu_wait_statement);
                deliver.setVisibility(View.GONE);
                evaluate.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.GONE);
                chargeback.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                palce.setVisibility(View.GONE);
                again.setVisibility(View.GONE);
                handle.setVisibility(View.GONE);
                headDescribe.setVisibility(View.GONE);
                deliverLayout.setVisibility(View.VISIBLE);
                // For statuses 7 and 8 the complaint panels become evaluation entries, and onClick
                // reads their label text to choose between writing and viewing an evaluation.
                factoryComplaintText.setText(R.string.adapter_order_statement_evaluate);
                personComplaintText.setText(R.string.adapter_order_statement_evaluate);
                // A non-null appraiseVOMap switches all three labels to the view-evaluation text.
                // Since onClick compares these labels with a fixed string, the label text is the
                // only record of whether an evaluation exists.
                if(this.bean.appraiseVOMap != null){
                    evaluate.setText(getResources().getString(R.string.order_list_see_evaluate));
                    factoryComplaintText.setText(getResources().getString(R.string.order_list_see_evaluate));
                    personComplaintText.setText(getResources().getString(R.string.order_list_see_evaluate));
                }else{
                    evaluate.setText(getResources().getString(R.string.adapter_order_statement_evaluate));
                    factoryComplaintText.setText(getResources().getString(R.string.adapter_order_statement_evaluate));
                    personComplaintText.setText(getResources().getString(R.string.adapter_order_statement_evaluate));
                }

                break;
            case 8://已对账
                orderStatuText.setText(R.string.order_detail_statu_statement);
                evaluate.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.GONE);
                chargeback.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                palce.setVisibility(View.GONE);
                again.setVisibility(View.GONE);
                handle.setVisibility(View.GONE);
                factoryComplaintText.setText(R.string.adapter_order_statement_evaluate);
                personComplaintText.setText(R.string.adapter_order_statement_evaluate);
                headDescribe.setVisibility(View.GONE);
                deliverLayout.setVisibility(View.VISIBLE);
                // Same label rule as status 7: an existing appraisal switches the evaluate button
                // and both complaint panels to the view-evaluation text.
                if(this.bean.appraiseVOMap != null){
                    evaluate.setText(getResources().getString(R.string.order_list_see_evaluate));
                    factoryComplaintText.setText(getResources().getString(R.string.order_list_see_evaluate));
                    personComplaintText.setText(getResources().getString(R.string.order_list_see_evaluate));
                }else{
                    evaluate.setText(getResources().getString(R.string.adapter_order_statement_evaluate));
                    factoryComplaintText.setText(getResources().getString(R.string.adapter_order_statement_evaluate));
                    personComplaintText.setText(getResources().getString(R.string.adapter_order_statement_evaluate));
                }

                break;
            case 21:
                orderStatuText.setText(R.string.order_detail_statu_already_cancel);
                evaluate.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                chargeback.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                palce.setVisibility(View.GONE);
                // Cancelled orders only offer the again button, which returns to the home screen,
                // and hide the address.
                again.setVisibility(View.VISIBLE);
                deliverLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                headDescribe.setVisibility(View.VISIBLE);
                headDescribe.setText(R.string.order_already_cancle);
                deliverLayout.setVisibility(View.GONE);
                detailAddress.setVisibility(View.GONE);
                addressLayout.setVisibility(View.GONE);
                break;
            case 22:
                orderStatuText.setText(R.string.order_detail_statu_already_chargeback);
                handle.setVisibility(View.GONE);
                evaluate.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                chargeback.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                palce.setVisibility(View.GONE);
                again.setVisibility(View.GONE);
                deliver.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                deliverLayout.setVisibility(View.GONE);
                deliverLayout.setVisibility(View.GONE);
                detailAddress.setVisibility(View.GONE);
                addressLayout.setVisibility(View.GONE);

                // Status 22 replaces the normal progress area with the chargeback panel, which
                // opens ApplayChargebackActivity when tapped.
                chargebackContainer.setVisibility(View.VISIBLE);
                chargeBackDescribe.setText(R.string.order_already_charge);
                chargeBackStatu.setText(R.string.order_track_start_two);
                deliverLayout.setVisibility(View.GONE);
                break;
            case 23:
                orderStatuText.setText(R.string.order_detail_statu_chargebacking);
                evaluate.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                chargeback.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                palce.setVisibility(View.GONE);
                again.setVisibility(View.GONE);
                deliver.setVisibility(View.GONE);
                handle.setVisibility(View.VISIBLE);
                chargebackContainer.setVisibility(View.VISIBLE);
                // Status 23 assumes orderRetreatPageVO is present. isMy picks the icon and label
                // of the handle button, and the label set here is overwritten later in this method
                // from string resources by the same isMy rule.
                if(this.bean.orderRetreatPageVO.isMy){
                    Drawable d1 = getResources().getDrawable(R.mipmap.list_re_icon_quxiao);
                    handle.setCompoundDrawablesWithIntrinsicBounds(null,d1,null,null);
                    handle.setText("取消申请");
                }else{
                    Drawable d1 = getResources().getDrawable(R.mipmap.list_re_icon_handle);
                    handle.setCompoundDrawablesWithIntrinsicBounds(null,d1,null,null);
                    handle.setText("去处理");
                }

                chargeBackDescribe.setText("" + "订单正在退单中");
                break;
            case 24:
                orderStatuText.setText(R.string.order_detail_statu_overtime);
                evaluate.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                chargeback.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                palce.setVisibility(View.GONE);
                again.setVisibility(View.VISIBLE);
                handle.setVisibility(View.GONE);
                deliver.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                deliverLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                headDescribe.setVisibility(View.VISIBLE);
                headDescribe.setText(R.string.order_already_out_time);
                deliverLayout.setVisibility(View.GONE);
                detailAddress.setVisibility(View.GONE);
                addressLayout.setVisibility(View.GONE);
                break;
        }
        // Prices arrive as strings and are formatted by MathUtil.getStr behind the currency
        // prefix; null or empty shows the prefix followed by 0.00.
        if(this.bean.tipPrice != null && !TextUtils.isEmpty(this.bean.tipPrice)){
            servicePrice.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(this.bean.tipPrice));
        }else{
            servicePrice.setText(getResources().getString(R.string.money_f) + "0.00");
        }
        // The progress row shows only when the progress string parses to an integer above 0. For
        // example "0" or null hides it and "35" shows it, whatever the status switch set.
        if(this.bean.getProgress() != null && Integer.valueOf(this.bean.getProgress()) > 0){
            progressLayout.setVisibility(View.VISIBLE);
        }else{
            progressLayout.setVisibility(View.GONE);
        }

        if(this.bean.orderProgressVO != null){
            // Builds one line from two percentages. A todayRealProgress of 20 and a
            // historyAddProgress of 60 give the today label plus "20% " and then the history label
            // plus "60%". Only the first ten characters of the createDate string are shown.
            progressContent.setText(getResources().getString(R.string.today_number) + this.bean.orderProgressVO.todayRealProgress + "% " + getResources().getString(R.string.hisntory_number) + this.bean.orderProgressVO.historyAddProgress + "%");
            progressTime.setText(this.bean.orderProgressVO.createDate.substring(0,10));
        }
        contactsName.setText(this.bean.getContactsName());
        contactsMobile.setText(this.bean.getContactsMobile());
        detailAddress.setText(this.bean.getDeliveryAddress());
        projectName.setText(this.bean.getName());
        // Like the progress date, the delivery time keeps only its first ten characters.
        deliverTime.setText(this.bean.getDeliveryTime().substring(0,10));
        describetion.setText(this.bean.getDescription());
        if(this.bean.getTotalPrice() != null && !TextUtils.isEmpty(this.bean.getTotalPrice())){
            orderMoney.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(this.bean.getTotalPrice()));
        }else{
            orderMoney.setText(getResources().getString(R.string.money_f) + "0.00");
        }
        // A mould price of "-1" is treated like a missing one and hides the whole price breakdown;
        // the product price is shown only together with a mould price.
        if(this.bean.getMouldPrice() != null && !TextUtils.isEmpty(this.bean.getMouldPrice()) && !this.bean.getMouldPrice().equals("-1")){
            moneyLayout.setVisibility(View.VISIBLE);
            moudleMoney.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(this.bean.getMouldPrice()));
            productMoney.setText(getResources().getString(R.string.money_f) + MathUtil.getStr(this.bean.getProductPrice()));
        }else{
            moneyLayout.setVisibility(View.GONE);
        }
        // Clearing first keeps a reload from appending the same files a second time.
        fileAdapter.clearDatas();
        fileAdapter.addDatas(this.bean.getFileList());

        //厂家
        if(this.bean.getProviderVO() != null){
            factoryContainer.setVisibility(View.VISIBLE);
            if(this.bean.getProviderVO().getAppraise() != null){
                factoryLabelAdapter.clearDatas();
                factoryLabelAdapter.addDatas(this.bean.getProviderVO().getAppraise().details);
            }
            factoryName.setText(this.bean.getProviderVO().getName());
            GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(this,this.bean.getProviderVO().getHeadPortrait(),factoryHead);
        }else{
            factoryContainer.setVisibility(View.GONE);
        }
        if(this.bean.getPartnerVO() != null){
            personContainer.setVisibility(View.VISIBLE);
            if(this.bean.getPartnerVO().getAppraise() != null){
                personLabelAdapter.clearDatas();
                personLabelAdapter.addDatas(this.bean.getPartnerVO().getAppraise().details);
            }
            GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(this,this.bean.getPartnerVO().getHeadPortrait(),personHead);
            personName.setText(this.bean.getPartnerVO().getName());
            personCode.setText(this.bean.getPartnerVO().getCode());
            personMobile.setText(this.bean.getPartnerVO().getContactsMobile());
            // Years of experience are shown with the Chinese year suffix appended.
            personExperience.setText(this.bean.getPartnerVO().getExperience() + "年");
        }else{
            personContainer.setVisibility(View.GONE);
        }

        // The customer section is filled without a null check, so the order is expected to carry a
        // customer.
        customerName.setText(this.bean.getCustomerVO().getName());
        customerCode.setText(this.bean.getCustomerVO().getCode());
        // Scans the operation log: type 1 entries set the customer's submission time and type 3
        // entries set the bottom order time. When a type repeats, the later entry overwrites the
        // earlier one, so the last one wins.
        if(this.bean.getOperationVOList() != null && this.bean.getOperationVOList().size() > 0){
            for(OrderDetailBean.OperationVOListBean ls : this.bean.getOperationVOList() ){
                if(ls.getOperationType() == 1){
                    customerTime.setText(ls.getCreateDate());
                }
                if(ls.getOperationType() == 3){
                    isHaveBottomTime = true;
                    bottomOrderTime.setText(ls.getCreateDate());
                }
            }
        }
        bottomOrderCode.setText(this.bean.getCode());

        if(isHaveBottomTime){
            bottomTimeContainer.setVisibility(View.VISIBLE);
        }else{
            bottomTimeContainer.setVisibility(View.GONE);
        }

        // Final label of the handle button: the cancel-request string when the pending chargeback
        // is the user's own, else the handle string. onClick's handle case depends on this text.
        if(this.bean.orderRetreatPageVO != null && this.bean.orderRetreatPageVO.isMy){
            handle.setText(R.string.cancle_request);
        }else{
            handle.setText(R.string.handle_text);
        }


        // Skipped for statuses 24 and 22, which keep their deliver row hidden. Otherwise
        // deliverState "2" shows the payment and inspection texts, "1" hides the row, and any
        // other value shows the waiting and history texts.
        if(!((this.bean.getOrderStatus() == 24) || this.bean.getOrderStatus() == 22)){
            if(this.bean.deliverState.equals("2")){
                deliverLayout.setVisibility(View.VISIBLE);
                deliverContetn.setText(R.string.payment_text);
                    deliverText.setText(R.string.order_detail_inspection_to);
            }else if(this.bean.deliverState.equals("1")){
                deliverLayout.setVisibility(View.GONE);
            }else{
                deliverLayout.setVisibility(View.VISIBLE);
                deliverContetn.setText(R.string.order_detail_wait_text);
                deliverText.setText(R.string.hinstory_deliver);
            }
        }
        // businessScope "5" swaps the quantity row for the external order code. In all other
        // scopes the quantity is shown followed by the unit text that UiniCodeUtil derives from
        // the unit code.
        if(this.bean.getBusinessScope().equals("5")){//绩效
            performOrderCodeLayout.setVisibility(View.VISIBLE);
            performOrderCode.setText(this.bean.getOutOrderCode());
            numberContainer.setVisibility(View.GONE);
        }else{
            performOrderCodeLayout.setVisibility(View.GONE);
            numberContainer.setVisibility(View.VISIBLE);
            number.setText(this.bean.getQuantity() + UiniCodeUtil.getUini(this.bean.getUnitCode()));
        }
    }

    @Override
    public void onClick(View v) {
        // Most cases read the loaded order, so they act on the data from the latest load.
        switch (v.getId()){
            case R.id.order_detail_title_return_img:
                finish();
                break;
            case R.id.detail_evaluate:
                // A retreatStatus of 5 blocks evaluation. Otherwise the button's current label
                // decides: the literal match opens EvaluateActivity and any other text opens
                // LookEvaluateActivity, both with the whole order.
                if (bean.getRetreatStatus() == 5) {
                    ToastUtil.showShort("订单异常无法评价");
                    return;
                }
                if(evaluate.getText().toString().equals("去评价")){
                    Intent intent = new Intent(this,EvaluateActivity.class);
                    intent.putExtra("detailBean",bean);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(this,LookEvaluateActivity.class);
                    intent.putExtra("detailBean",bean);
                    startActivity(intent);
                }

                break;
            case R.id.detail_cancel:
                // Confirming the dialog cancels the order through the view model. State 0 closes
                // the dialog and reloads; any other state shows the server's message and leaves
                // the dialog open so the user can retry or dismiss it.
                dialogManager.showCancleOrderDialog(new DialogListener() {
                    @Override
                    public void cancel() {
                        dialogManager.getCancelOrderDialog().dismiss();
                    }

                    @Override
                    public void submit() {
                        dialogManager.showLoadingDialog();
                        mViewModel.cancelOrder(bean.getId()).observe(AllOrderDetailActivity.this, new Observer<BaseResult<String>>() {
                            @Override
                            public void onChanged(BaseResult<String> stringBaseResult) {
                                dialogManager.getLoadingDialog().dismiss();
                                if(stringBaseResult.state == 0){
                                    dialogManager.getCancelOrderDialog().dismiss();
                                    loadData();
                                }else{
                                    ToastUtil.showShort(stringBaseResult.msg);
                                }
                            }
                        });
                    }
                });
                break;
            case R.id.detail_chargeback:
                // Chargeback requests are made on RequstChargebackActivity, which gets only the
                // order id.
                Intent chargebackIntent = new Intent(this, RequstChargebackActivity.class);
                chargebackIntent.putExtra("orderId", bean.getId());
                startActivity(chargebackIntent);
                break;
            case R.id.detail_pay:
                Intent payintent = new Intent(this, PaymentActivity.class);
                payintent.putExtra("detailBean", bean);
                startActivity(payintent);
                break;
            case R.id.detail_place:
                Intent placeintent = new Intent(this, PlaceOrderActivity.class);
                placeintent.putExtra("detailBean", bean);
                startActivity(placeintent);
                break;
            case R.id.detail_handle:
                // Compares the handle label with a literal. A match withdraws the pending
                // chargeback and reloads whatever the result; any other label opens
                // ApplayChargebackActivity with the order id, its status as text and the three
                // party names.
                if(handle.getText().equals("取消申请")){
                    dialogManager.showLoadingDialog();
                    mViewModel.cancelChargeback(orderId).observe(this, new Observer<BaseResult<String>>() {
                        @Override
                        public void onChanged(BaseResult<String> stringBaseResult) {
                            dialogManager.getLoadingDialog().dismiss();
                            loadData();
                        }
                    });
                }else{
                    Intent handleintent = new Intent(this, ApplayChargebackActivity.class);
                    handleintent.putExtra("orderId", bean.getId());
                    handleintent.putExtra("orderStatu", "" + bean.getOrderStatus());
                    handleintent.putExtra("partnerName", bean.getPartnerName());
                    handleintent.putExtra("providerName", bean.getProviderName());
                    handleintent.putExtra("customerName", bean.getCustomerName());
                    startActivity(handleintent);
                }
                break;
            case R.id.detail_again:
                Intent againIntent = new Intent(this, HomeActivity.class);
                // NEW_TASK with CLEAR_TASK empties the back stack, so HomeActivity becomes the
                // only screen and back does not return here.
                againIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(againIntent);
                break;
            case R.id.detail_message://项目管理
                // Reset first so permission from an earlier tap does not carry over. Keys
                // project_manage_1 to project_manage_11 are checked (i runs 1 to 11), and any one
                // non-empty value grants access to ReceiveMessageActivity.
                isIntentMessage = false;
                for(int i = 1;i<12;i++){
                    String code = PreferenceUtil.get("project_manage_" + i, "").toString();
                    if(code != null && !TextUtils.isEmpty(code)){
                        isIntentMessage = true;
                    }
                }
                if(isIntentMessage){
                    Intent messageintent = new Intent(this, ReceiveMessageActivity.class);
                    messageintent.putExtra("orderId", bean.getId());
                    startActivity(messageintent);
                }else{
                    ToastUtil.showShort("暂无操作权限");
                }
                break;
            case R.id.detail_deliver://验收
                deliverOrder();
                break;
            // Tapping the deliver row opens DeliverMessageActivity with the whole order.
            case R.id.progress_rl://送样
                Intent textintent = new Intent(this, DeliverMessageActivity.class);
                textintent.putExtra("detailBean",bean);
                startActivity(textintent);
                break;
            case R.id.offer_detail:
                // A total price of "-1" means the offer detail is not available to this user, so
                // only a toast is shown.
                if("-1".equals(bean.getTotalPrice())){
                    ToastUtil.showShort("暂无操作权限");
                }else{
                    Intent offerIntent = new Intent(this, OfferDetailActivity.class);
                    offerIntent.putExtra("orderId",bean.getId());
                    offerIntent.putExtra("time",bean.getCreateDate());
                    startActivity(offerIntent);
                }
                break;
            // The progress row passes the order id and the raw progress string to
            // OrderProgressActivity.
            case R.id.order_detail_deliver_time_rl:
                Intent progressIntent = new Intent(this, OrderProgressActivity.class);
                progressIntent.putExtra("orderId",bean.getId());
                progressIntent.putExtra("progress",bean.getProgress());
                startActivity(progressIntent);
                break;
            case R.id.contact_factory:
                // Provider contact: none shows a toast; exactly one is contacted directly; two or
                // more open a picker. In each path a text message built from the order name, code
                // and orderStatuStr is sent first, then the chat with that account is opened.
                if(imsFactory.size() == 0){
                    ToastUtil.showShort("暂无厂家联系方式");
                    return;
                }
                if(imsFactory.size() == 1){
                    IMMessage message = MessageBuilder.createTextMessage(imsFactory.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, getResources().getString(R.string.im_str_one) + orderNameStr + getResources().getString(R.string.im_str_three) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr);
                    NIMClient.getService(MsgService.class).sendMessage(message, false);
                    NimUIKit.startChatting(this, imsFactory.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                }else{
                    dialogManager.showIMDialog(imsFactory,new AdapterItemClickListener<IMDetailBean>(){
                        @Override
                        public void itemClickListener(IMDetailBean bean, int position) {
                            dialogManager.getImDialog().dismiss();
                            IMMessage message = MessageBuilder.createTextMessage(bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, getResources().getString(R.string.im_str_one) + orderNameStr + getResources().getString(R.string.im_str_three) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr);
                            NIMClient.getService(MsgService.class).sendMessage(message, false);
                            NimUIKit.startChatting(AllOrderDetailActivity.this, bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                        }
                    });
                }


                break;
            case R.id.contact_people:
                // Partner contact follows the same none, one or picker rule as the provider, using
                // imsPeople.
                if(imsPeople.size() == 0){
                    ToastUtil.showShort("暂无负责人联系方式");
                    return;
                }
                if(imsPeople.size() == 1){
                    IMMessage message = MessageBuilder.createTextMessage(imsPeople.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, getResources().getString(R.string.im_str_one) + orderNameStr + getResources().getString(R.string.im_str_three) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr);
                    NIMClient.getService(MsgService.class).sendMessage(message, false);
                    NimUIKit.startChatting(this, imsPeople.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                }else{
                    dialogManager.showIMDialog(imsPeople,new AdapterItemClickListener<IMDetailBean>(){
                        @Override
                        public void itemClickListener(IMDetailBean bean, int position) {
                            dialogManager.getImDialog().dismiss();
                            IMMessage message = MessageBuilder.createTextMessage(bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, getResources().getString(R.string.im_str_one) + orderNameStr + getResources().getString(R.string.im_str_three) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr);
                            NIMClient.getService(MsgService.class).sendMessage(message, false);
                            NimUIKit.startChatting(AllOrderDetailActivity.this, bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                        }
                    });
                }

                break;
            case R.id.contact_platform:
                // Platform contact always goes through the picker dialog, even when ims holds a
                // single entry.
                dialogManager.showIMDialog(ims,new AdapterItemClickListener<IMDetailBean>(){
                    @Override
                    public void itemClickListener(IMDetailBean bean, int position) {
                        dialogManager.getImDialog().dismiss();
                        IMMessage message = MessageBuilder.createTextMessage(bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, getResources().getString(R.string.im_str_one) + orderNameStr + getResources().getString(R.string.im_str_three) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr);
                        NIMClient.getService(MsgService.class).sendMessage(message, false);
                        NimUIKit.startChatting(AllOrderDetailActivity.this, bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                    }
                });
                break;

            case R.id.order_detail_factory_complaint:
                // For statuses 7 and 8 this panel acts as an evaluation entry with the same
                // retreatStatus 5 block and label rule as the evaluate button. Any other status
                // opens a complaint against the provider.
                if (this.bean.getOrderStatus() == 8 || this.bean.getOrderStatus() == 7) {
                    if (bean.getRetreatStatus() == 5) {
                        ToastUtil.showShort("订单异常无法评价");
                        return;
                    }
                    if(factoryComplaintText.getText().toString().equals("去评价")){
                        Intent intent = new Intent(this,EvaluateActivity.class);
                        intent.putExtra("detailBean",bean);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(this,LookEvaluateActivity.class);
                        intent.putExtra("detailBean",bean);
                        startActivity(intent);
                    }
                    return;
                }
                Intent factorintent = new Intent(this, OrderComplaintActivity.class);
                factorintent.putExtra("name", bean.getName());
                factorintent.putExtra("factory", bean.getProviderVO().getName());
                factorintent.putExtra("code", bean.getCode());
                factorintent.putExtra("orderId", bean.getId());
                factorintent.putExtra("orderName", bean.getName());
                factorintent.putExtra("sourceType", "4");
                // sourceType is fixed to "4", and targetType "3" selects the provider, with its id
                // and name as the target.
                factorintent.putExtra("targetType", "3");//对方类型  1客户2个人3厂家
                factorintent.putExtra("targetId", bean.getProviderVO().getId());//对方id
                factorintent.putExtra("targetName", bean.getProviderVO().getName());//对方名称
                startActivity(factorintent);
                break;
            case R.id.order_detail_person_compaint:
                if (this.bean.getOrderStatus() == 8 || this.bean.getOrderStatus() == 7) {
                    if (bean.getRetreatStatus() == 5) {
                        ToastUtil.showShort("订单异常无法评价");
                        return;
                    }
                    if(personComplaintText.getText().toString().equals("去评价")){
                        Intent intent = new Intent(this,EvaluateActivity.class);
                        intent.putExtra("detailBean",bean);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(this,LookEvaluateActivity.class);
                        intent.putExtra("detailBean",bean);
                        startActivity(intent);
                    }
                    return;
                }
                // Partner complaint: the "factory" extra carries the partner's name here, and
                // targetType "2" with the partner's id and name marks the partner as the target.
                Intent personintent = new Intent(this, OrderComplaintActivity.class);
                personintent.putExtra("name", bean.getName());
                personintent.putExtra("factory", bean.getPartnerName());
                personintent.putExtra("code", bean.getCode());
                personintent.putExtra("orderId", bean.getId());
                personintent.putExtra("orderName", bean.getName());
                personintent.putExtra("sourceType", "4");
                personintent.putExtra("targetType", "2");//对方类型  1客户2个人3厂家
                personintent.putExtra("targetId", bean.getPartnerVO().getId());//对方id
                personintent.putExtra("targetName", bean.getPartnerVO().getName());//对方名称
                startActivity(personintent);
                break;
            case R.id.chargeback_progress_rl:
                // Opens the same chargeback screen with the same extras as the handle button's
                // non-cancel path.
                Intent chargebackintent = new Intent(this,ApplayChargebackActivity.class);
                chargebackintent.putExtra("orderId", bean.getId());
                chargebackintent.putExtra("orderStatu", "" + bean.getOrderStatus());
                chargebackintent.putExtra("partnerName", bean.getPartnerName());
                chargebackintent.putExtra("providerName", bean.getProviderName());
                chargebackintent.putExtra("customerName", bean.getCustomerName());
                startActivity(chargebackintent);
                break;
        }
    }

    /**
     * Confirms receipt through a dialog and the view model. State 0 reloads the order, state 55
     * explains which amount is still short, and any other state shows the server message.
     */
    public void deliverOrder(){
        dialogManager.showReceiptDialog(new DialogListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void submit() {
                dialogManager.showLoadingDialog();
                mViewModel.receipt(bean.getId()).observe(AllOrderDetailActivity.this, new Observer<ReceiptBean>() {
                    @Override
                    public void onChanged(ReceiptBean bean) {
                        dialogManager.getLoadingDialog().dismiss();
                        if(bean.state == 0){
                            loadData();
                        }else if(bean.state == 55){
                            // Amounts arrive as strings and are parsed to doubles, so the
                            // shortfalls below are plain double differences formatted by
                            // MathUtil.getStr.
                            double orderAmount = Double.valueOf(bean.orderAmount);
                            double realPayAmount = Double.valueOf(bean.realPayAmount);
                            double realPayInvoice = Double.valueOf(bean.realPayInvoice) ;
                            // Payment short: with an order amount of 100 and a paid amount of 60,
                            // the finance dialog shows getStr("40.0"), and confirming it opens
                            // FinanceManagerActivity.
                            if(realPayAmount <  orderAmount){
                                dialogManager.showReceiptAnnormalDialog(getResources().getString(R.string.dialog_receipt_abnormal_finance_content), getResources().getString(R.string.dialog_receipt_abnormal_finance), MathUtil.getStr(String.valueOf(orderAmount - realPayAmount)), getResources().getString(R.string.dialog_receipt_abnormal_see), new DialogListener() {
                                    @Override
                                    public void cancel() {

                                    }

                                    @Override
                                    public void submit() {
                                        Intent intent = new Intent(AllOrderDetailActivity.this,FinanceManagerActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }
                            // Reached only when the payment covers the order but invoicing does
                            // not. With 100 ordered, 100 paid and 70 invoiced, the ticket dialog
                            // shows getStr("30.0"). The payment condition excludes the one above,
                            // so at most one of the two dialogs opens.
                            if(realPayAmount >=  orderAmount && realPayInvoice < orderAmount){
                                dialogManager.showReceiptAnnormalDialog(getResources().getString(R.string.dialog_receip_abnormal_ticket_content), getResources().getString(R.string.dialog_receipt_abnormal_ticket), MathUtil.getStr(String.valueOf(orderAmount - realPayInvoice)), getResources().getString(R.string.dialog_receipt_abnormal_ticket_see), new DialogListener() {
                                    @Override
                                    public void cancel() {

                                    }

                                    @Override
                                    public void submit() {
                                        // The abnormal dialog is dismissed before
                                        // TicketingManagerActivity opens.
                                        dialogManager.getReceiptAbnormalDialog().dismiss();
                                        Intent intent = new Intent(AllOrderDetailActivity.this,TicketingManagerActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                        else{
                            ToastUtil.showShort(bean.msg);
                        }
                    }
                });
            }
        });
    }
    /**
     * Platform contacts are requested with type "1" and id "0". Results are appended without
     * clearing, and this runs once from initData.
     */
    public void contatctPlatform(){
        mViewModel.getIMDetail(false,"1","0").observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> bean) {
                if(bean.aaData != null && bean.aaData.size() > 0){
                    ims.addAll(bean.aaData);
                }
            }
        });
    }

    /**
     * Provider contacts are keyed by the loaded order's provider id. The list is replaced only on
     * a non-empty result, so an empty reply keeps the previous contacts.
     */
    public void contactFactory(){
        mViewModel.getIMDetail(false,"3",bean.getProviderId()).observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> bean) {
                if(bean.aaData != null && bean.aaData.size() > 0){
                    imsFactory.clear();
                    imsFactory.addAll(bean.aaData);
                }
            }
        });
    }

    /**
     * Partner contacts use type "2" with the partner id, under the same replace-only-on-non-empty
     * rule as the provider lookup.
     */
    private void contactPeople(){
        mViewModel.getIMDetail(false,"2", bean.getPartnerId()).observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> bean) {
                if(bean.aaData != null && bean.aaData.size() > 0){
                    imsPeople.clear();
                    imsPeople.addAll(bean.aaData);
                }
            }
        });
    }

    /**
     * Logs in with the account, token and app key saved in preferences. On failure or exception it
     * waits one second with Thread.sleep on the callback's thread, raises loginNumber and tries
     * again while the count is 5 or less.
     */
    private void loginIM(){
        String account = PreferenceUtil.get("yunxinAccId", "").toString();
        String token = PreferenceUtil.get("yunxinToken","").toString();
        String appkey = PreferenceUtil.get("yunxinAppKey","").toString();

        Log.e("TAG","--------->" + account);

        NimUIKit.login(new LoginInfo(account, token,appkey), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Log.e("TAG","----------->登录成功");
            }

            @Override
            public void onFailed(int code) {
                loginNumber++;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The counter is increased before this check, so failures 1 to 5 each trigger a
                // retry and the sixth ends the attempts.
                if(loginNumber <= 5){
                    loginIM();
                }
                Log.e("TAG","----------->登录失败" + code);
            }

            @Override
            public void onException(Throwable exception) {
                loginNumber++;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if(loginNumber <= 5){
                    loginIM();
                }
                Log.e("TAG","----------->登录失败" + exception.toString());
            }
        });
    }

    /**
     * Set by the message-button case when any project_manage_ preference is non-empty, and read
     * right after to choose between opening messages and showing a toast.
     */
    private boolean isIntentMessage = false;

    /**
     * Delivered on the main thread, so loadData can touch views. Only the exact string "refresh"
     * reloads; any other String event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String event){
        if("refresh".equals(event)){
            loadData();
            Log.e("TAG","舒心数据");
        }
    }
}
