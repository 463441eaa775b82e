/*
 * Shows one order's detail page and keeps it current by reloading it from OrderManagerViewModel
 * every five seconds while the page is in front. loadData stores each result in bean, orderCodeStr
 * and orderStatuStr and passes it to setData, which fills the views. The click handlers and
 * downIntent later read bean, so they depend on at least one load having finished. Three contact
 * lists are fetched once in initData and feed the IM buttons, which send a text message naming the
 * order and then open a chat. A pull-down at the top of the scroll view either closes the page or
 * opens order tracking, depending on the intentType extra.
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
 * mViewModel comes from BaseVmActivity, typed here as OrderManagerViewModel. The activity itself
 * is the click listener for every view wired in initData, so onClick dispatches on the view id.
 */
public class OrderWaitStatmentActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener {
    /**
     * ButterKnife assigns these view fields by id when the activity is bound. Each id must exist
     * in the layout returned by getLayoutId, or the view cannot be bound.
     */
    @BindView(R.id.order_detail_title_return_img)
    ImageView titleReturn;

    @BindView(R.id.order_detail_type_text)
    TextView orderStatu;
    @BindView(R.id.order_detail_code)
    TextView orderCode;
    @BindView(R.id.progress_rl)
    RelativeLayout progressRL;
    @BindView(R.id.order_detail_factory_complaint)
    LinearLayout complaintLayout;
    @BindView(R.id.factory_label)
    RecyclerView factoryLabelRV;
    @BindView(R.id.person_label_rv)
    RecyclerView personLabelRV;
    @BindView(R.id.order_detail_address_name)
    TextView addressName;
    @BindView(R.id.order_detail_address_mobile)
    TextView addressMobile;
    @BindView(R.id.order_detail_address)
    TextView address;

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
    @BindView(R.id.file_rv)
    RecyclerView fileRV;
    @BindView(R.id.offer_detail)
    TextView offerDetai;

    @BindView(R.id.order_detail_project_see)
    TextView projectProgressSee;
    @BindView(R.id.order_detail_deliver_time_rl)
    RelativeLayout deliverProgress;
    @BindView(R.id.order_detail_deliver_time)
    TextView progressTime;
    @BindView(R.id.order_detail_deliver_text)
    TextView progressText;
    @BindView(R.id.order_detail_deliver_inspection_content)
    TextView projectProgressDescribe;

    @BindView(R.id.order_detail_factory_name)
    TextView factoryName;
    @BindView(R.id.order_detail_factory_head)
    ImageView factoryHead;

    @BindView(R.id.order_detail_person_compaint)
    LinearLayout personComplaintLayout;
    @BindView(R.id.order_detail_person_head)
    ImageView personHead;
    @BindView(R.id.order_detail_person_name)
    TextView personName;
    @BindView(R.id.order_detail_person_mobile)
    TextView personMobile;

    @BindView(R.id.order_customer_name)
    TextView customerName;
    @BindView(R.id.order_customer_code)
    TextView customerCode;
    @BindView(R.id.order_sub_time)
    TextView customerTime;

    @BindView(R.id.order_detail_person_code)
    TextView personCode;

    @BindView(R.id.order_detail_order_code)
    TextView bottomOrderCode;
    @BindView(R.id.order_detail_offer_time)
    TextView bottomOrderTime;

    /**
     * Its current text also acts as state: onClick compares it with a literal to choose between
     * writing an evaluation and viewing one.
     */
    @BindView(R.id.order_detail_place)
    TextView evaluateBt;
    @BindView(R.id.order_detail_place_message)
    TextView messageBt;
    @BindView(R.id.contact_platform)
    TextView contact;
    @BindView(R.id.contact_factory)
    LinearLayout contactFactory;
    @BindView(R.id.contact_people)
    LinearLayout contactPeople;

    /**
     * Like evaluateBt, setData sets this label's text, and onClick reads it back to pick the next
     * screen.
     */
    @BindView(R.id.order_detail_factory_complaint_text)
    TextView complaintText;
    @BindView(R.id.order_detail_person_experience)
    TextView personExperience;
    @BindView(R.id.order_detail_person_compaint_text)
    TextView personComplaintText;

    @BindView(R.id.order_detail_scroll)
    NestedScrollView scrollView;

    /**
     * Makes one pull-down gesture open OrderTrackActivity only once, even though ACTION_MOVE fires
     * many times. onResume clears it when the user comes back.
     */
    private  boolean isIntent = false;

    /**
     * Contact lists, each filled once by its own fetch method called from initData. They start
     * empty, so a click that arrives before a fetch returns sees size zero.
     */
    private List<IMDetailBean> ims=new ArrayList<>();
    private List<IMDetailBean> imsFactory=new ArrayList<>();
    private List<IMDetailBean> imsPeople=new ArrayList<>();
    /**
     * Read from the launching intent and defaults to 0. The value 1 makes the pull-down gesture
     * finish this page instead of opening tracking.
     */
    private  int intentType =0;
    private String orderId;
    /**
     * Set by loadData and placed into every IM text sent from onClick. orderStatuStr holds the
     * order id turned into a string.
     */
    private String orderCodeStr;
    private String orderStatuStr;
    private DialogManager dialogManager;
    private LabelAdapter factoryLabelAdapter;
    private LabelAdapter personLabelAdapter;
    /**
     * Its item click opens TbsReadActivity with the clicked file's path.
     */
    OrderDetailFileAdapter fileAdapter;

    /**
     * Latest order detail stored by loadData. It is null until the first response, yet the
     * navigation clicks and downIntent dereference it.
     */
    OrderDetailBean bean;

    /**
     * Besides returning the layout id, this colors the status bar as a side effect.
     */
    @Override
    protected int getLayoutId() {
        StatuBarUtil.initStatusBar(this,R.color.color_FFF1F1F1);
        return R.layout.activity_order_detail_already_statement;
    }

    @Override
    protected void initData() {

        // Key passed to getOrderDetail on every reload. If the extra is missing it stays null.
        orderId=getIntent().getStringExtra("orderId");
        dialogManager=new DialogManager(this);

        // The second argument, 0, is the value used when the caller did not supply the extra.
        intentType=getIntent().getIntExtra("intentType",0);


        // Pulling down at the top of the page leaves or opens order tracking
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            // oldY is updated only on ACTION_DOWN, so every MOVE is measured from where the finger
            // first touched, not from the previous move.
            float oldY=0;
            float newY=0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        oldY=event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        break;

                    case MotionEvent.ACTION_MOVE:
                        newY=event.getY();
                        // A finger more than 300 px above its starting point is an upward scroll.
                        // Returning false leaves it to the scroll view.
                        if (newY-oldY<-300){
                            return false;
                        }
                        // Fires only when the content is at the very top and the finger is more
                        // than 300 px below its start. For example, down at y=100 and moved to
                        // y=450 gives oldY-newY = -350, which passes. Later MOVE events in the
                        // same gesture also pass, which is why downIntent keeps its own guard.
                        if(scrollView.getScrollY()==0 && oldY-newY<-300){
                            if (intentType==1){
                                finish();
                            }else {
                                downIntent();
                            }
                            // Returning true consumes the move, so the scroll view does not also
                            // act on it. Every other case returns false and scrolls normally.
                            return true;
                        }else {

                            return false;
                        }

                }
                return false;
            }
        });
        fileAdapter=new OrderDetailFileAdapter(R.layout.adapter_order_detail_file, this, new AdapterItemClickListener<OrderDetailBean.FileListBean>() {
            @Override
            public void itemClickListener(OrderDetailBean.FileListBean fileListBean, int position) {
                Intent intent=new Intent(OrderWaitStatmentActivity.this, TbsReadActivity.class);
                intent.putExtra("path",fileListBean.getFilePath());
                startActivity(intent);
            }
        });
        // Files scroll sideways in a single row.
        LinearLayoutManager manager=new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
        fileRV.setAdapter(fileAdapter);
        fileRV.setLayoutManager(manager);

        // Both label grids use three columns and identical spacing decorations. Their contents are
        // replaced only in setData.
        factoryLabelAdapter=new LabelAdapter(R.layout.adapter_label);
        factoryLabelRV.setAdapter(factoryLabelAdapter);
        factoryLabelRV.setLayoutManager(new GridLayoutManager(this,3));
        factoryLabelRV.addItemDecoration(new GridItemDecorationTwo.Builder(this).setHorizontalSpan(R.dimen.dp_2).setVerticalSpan(R.dimen.dp_10).setColorResource(R.color.color_tm).build());

        personLabelAdapter=new LabelAdapter(R.layout.adapter_label);
        personLabelRV.setAdapter(personLabelAdapter);
        personLabelRV.setLayoutManager(new GridLayoutManager(this,3));
        personLabelRV.addItemDecoration(new GridItemDecorationTwo.Builder(this).setHorizontalSpan(R.dimen.dp_2).setVerticalSpan(R.dimen.dp_10).setColorResource(R.color.color_tm).build());


        // All of these views share onClick, which tells them apart by id. A view not listed here
        // never reaches it.
        evaluateBt.setOnClickListener(this);
        messageBt.setOnClickListener(this);
        offerDetai.setOnClickListener(this);
        titleReturn.setOnClickListener(this);
        complaintLayout.setOnClickListener(this);
        personComplaintLayout.setOnClickListener(this);
        progressRL.setOnClickListener(this);
        deliverProgress.setOnClickListener(this);

        contact.setOnClickListener(this);
        contactFactory.setOnClickListener(this);
        contactPeople.setOnClickListener(this);

        // Each fetch starts once per activity instance. The results arrive asynchronously and only
        // append to their list.
        contatctPlatform();
        contactFactory();
        contactPeople();
        // Starts the five-second reload loop that mHandler keeps rescheduling. onPause and
        // onDestroy remove the pending message, which ends the loop; onResume starts it again.
        mHandler.sendEmptyMessageDelayed(0,5000);
    }


    /**
     * Fills every view from one detail response. It runs on each five-second reload, so each step
     * overwrites or clears what the previous call wrote.
     */
    private void setData(OrderDetailBean bean) {
        // Maps the numeric status to a label. A code not listed here, for example 9, leaves the
        // previous text unchanged.
        switch (bean.getOrderStatus()){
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

        // For today 40 and history 75, the text becomes the today label, then "40% ", then the
        // history label, then "75%". When orderProgressVO is null, the old text stays.
        if (bean.orderProgressVO!=null){
            progressText.setText(getResources().getString(R.string.today_number)+bean.orderProgressVO.todayRealProgress+"% "+getResources().getString(R.string.hisntory_number)+bean.orderProgressVO.historyAddProgress+"%");
            progressTime.setText(bean.orderProgressVO.createDate);
        }
        // Only the presence of appraiseVOMap decides which of the two labels all three evaluation
        // buttons show. onClick later reads these labels back to decide where to go.
        if (bean.appraiseVOMap!=null){
            evaluateBt.setText(getResources().getString(R.string.order_list_see_evaluate));
            complaintText.setText(getResources().getString(R.string.order_list_see_evaluate));
            personComplaintText.setText(getResources().getString(R.string.order_list_see_evaluate));
        }else {
            evaluateBt.setText(getResources().getString(R.string.adapter_order_statement_evaluate));
            complaintText.setText(getResources().getString(R.string.adapter_order_statement_evaluate));
            personComplaintText.setText(getResources().getString(R.string.adapter_order_statement_evaluate));
        }

        addressName.setText(bean.getContactsName());
        addressMobile.setText(bean.getContactsMobile());
        address.setText(bean.getDeliveryAddress());

        prjectName.setText(bean.getName());
        // Quantity is followed directly by the unit text that UiniCodeUtil returns for the unit
        // code, with no separator.
        projectNumber.setText(bean.getQuantity()+ UiniCodeUtil.getUini(bean.getUnitCode()));
        // Keeps the first ten characters, so a value such as "2000-01-01 12:00:00" becomes
        // "2000-01-01". A shorter string throws StringIndexOutOfBoundsException.
        projectTime.setText(bean.getDeliveryTime().substring(0,10));
        projectDescribe.setText(bean.getDescription());
        projectMoney.setText("¥"+bean.getTotalPrice());
        // The mould and product prices are shown only when the mould price is non-empty. Otherwise
        // the whole price block is hidden, while the total is still shown.
        if (bean.getMouldPrice()!=null&&!TextUtils.isEmpty(bean.getMouldPrice())){
            projectMoudlePrice.setText("¥"+bean.getMouldPrice());
            projectProductPrice.setText("¥"+bean.getProductPrice());
            priceContainer.setVisibility(View.VISIBLE);
        }else {
            priceContainer.setVisibility(View.GONE);
        }

        projectProgressSee.setText(R.string.history_see);
        projectProgressDescribe.setText(R.string.adapter_deliver_content);

        // Reads provider, partner and customer objects directly, with no null check before these
        // calls.
        factoryName.setText(bean.getProviderVO().getName());
        GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(this,bean.getProviderVO().getHeadPortrait(),factoryHead);

        GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(this,bean.getPartnerVO().getHeadPortrait(),personHead);

        personName.setText(bean.getPartnerVO().getName());
        personCode.setText(bean.getPartnerVO().getCode());
        personMobile.setText(bean.getPartnerVO().getContactsMobile());
        personExperience.setText(bean.getPartnerVO().getExperience());

        customerName.setText(bean.getCustomerVO().getName());
        customerCode.setText(bean.getCustomerVO().getCode());

        // Both branches write the order's own creation date. The operation type only decides which
        // of the two time fields receives it, and a missing type leaves that field untouched.
        if (bean.getOperationVOList()!=null&&bean.getOperationVOList().size()>0){
            for (OrderDetailBean.OperationVOListBean bean1:bean.getOperationVOList()){
                if (bean1.getOperationType()==1){
                    customerTime.setText(bean.getCreateDate());
                }
                if (bean1.getOperationType()==3){
                    bottomOrderTime.setText(bean.getCreateDate());
                }
            }
        }

        bottomOrderCode.setText(bean.getCode());

        // The file list is cleared before it is refilled, so repeated reloads do not pile up
        // duplicate files.
        fileAdapter.clearDatas();
        fileAdapter.addDatas(bean.getFileList());

        // Labels are replaced only when an appraisal exists. Without one, any labels shown by an
        // earlier reload stay.
        if (bean.getProviderVO() != null&&bean.getProviderVO().getAppraise()!=null) {
            factoryLabelAdapter.clearDatas();
            factoryLabelAdapter.addDatas(bean.getProviderVO().getAppraise().details);
        }
        if (bean.getPartnerVO() != null&&bean.getPartnerVO().getAppraise()!=null) {
            personLabelAdapter.clearDatas();
            personLabelAdapter.addDatas(bean.getPartnerVO().getAppraise().details);
        }

        // Closes the loading dialog that onResume opened. The dialog is dismissed only once a
        // response has been applied.
        if (dialogManager.getLoadingDialog()!=null) {
            dialogManager.getLoadingDialog().dismiss();
        }
    }

    /**
     * Each return to the page resets the tracking guard, shows the loading dialog, loads right
     * away, and then restarts the polling loop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.isIntent=false;
        dialogManager.showLoadingDialog();
        loadData();
        // Removing first keeps at most one pending reload, even though initData has already
        // scheduled one.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0,5000);

    }

    /**
     * Each call fetches afresh and attaches a new observer tied to this activity's lifecycle.
     * Every emission replaces bean and redraws the page through setData.
     */
    public void loadData(){
        mViewModel.getOrderDetail(orderId).observe(this, new Observer<BaseResult<OrderDetailBean>>() {
            @Override
            public void onChanged(BaseResult<OrderDetailBean> bean) {
                // Stores the response before setData runs, so the click handlers see the same
                // order that is on screen.
                OrderWaitStatmentActivity.this.bean=bean.aaData;
                orderCodeStr=bean.aaData.getCode();
                // The id is turned into text by concatenating it with an empty string.
                orderStatuStr=bean.aaData.getId()+"";
                setData(bean.aaData);
            }
        });
    }

    /**
     * Opens OrderTrackActivity with this order's id and type 1. The isIntent flag lets it start
     * only once until onResume clears the flag.
     */
    private void downIntent() {
        if (isIntent==false){
            isIntent=true;
            Intent intent=new Intent(this, OrderTrackActivity.class);
            intent.putExtra("orderId",bean.getId());
            intent.putExtra("type",1);
            startActivity(intent);
        }
    }

    /**
     * Navigation cases pass bean or its id, so they rely on loadData having delivered a response.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.order_detail_title_return_img:
                finish();
                break;
            // Shows a picker over ims without checking its size. Picking an entry closes the
            // dialog, sends the order text to that account, and opens the chat.
            case R.id.contact_platform:
                dialogManager.showIMDialog(ims, new AdapterItemClickListener<IMDetailBean>() {
                    @Override
                    public void itemClickListener(IMDetailBean data, int position) {
                        dialogManager.getImDialog().dismiss();


                        // The text is im_str_one, then the order code, then im_str_two, then
                        // orderStatuStr, sent to the picked account's IM id as a one-to-one
                        // session.
                        IMMessage message = MessageBuilder.createTextMessage(data.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P,
                                getResources().getString(R.string.im_str_one)+orderCodeStr+getResources().getString(R.string.im_str_two)+orderStatuStr);
                        // The false argument sends it as a first send rather than a resend. The
                        // chat opens right after, without waiting for delivery.
                        NIMClient.getService(MsgService.class).sendMessage(message, false);

                        NimUIKit.startChatting(OrderWaitStatmentActivity.this, data.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                    }
                });

                break;
            case R.id.contact_people:
                // An empty list, including one whose fetch has not returned yet, only shows a
                // short toast.
                if (imsPeople.size()==0){
                    ToastUtil.showShort("暂无负责人联系方式");
                }else {
                    // With exactly one contact, the message goes straight to that person. With two
                    // or more, the user picks from a dialog first.
                    if (imsPeople.size()==1){
                        IMMessage message = MessageBuilder.createTextMessage(imsPeople.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P,
                                getResources().getString(R.string.im_str_one)+orderCodeStr+getResources().getString(R.string.im_str_two)+orderStatuStr);
                        NIMClient.getService(MsgService.class).sendMessage(message, false);


                        NimUIKit.startChatting(OrderWaitStatmentActivity.this, imsPeople.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                    }else {
                        dialogManager.showIMDialog(imsPeople, new AdapterItemClickListener<IMDetailBean>() {
                            @Override
                            public void itemClickListener(IMDetailBean data, int position) {
                                dialogManager.getImDialog().dismiss();


                                IMMessage message = MessageBuilder.createTextMessage(data.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P,
                                        getResources().getString(R.string.im_str_one)+orderCodeStr+getResources().getString(R.string.im_str_two)+orderStatuStr);
                                NIMClient.getService(MsgService.class).sendMessage(message, false);

                                NimUIKit.startChatting(OrderWaitStatmentActivity.this, data.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                            }
                        });
                    }

                }
                break;
            case R.id.contact_factory:
                if (imsFactory.size()==0){
                    ToastUtil.showShort("暂无厂家联系方式");
                }else {
                    // Same three-way choice as contact_people, for the factory list: none shows a
                    // toast, one chats directly, and more opens a picker.
                    if (imsFactory.size()==1){
                        IMMessage message = MessageBuilder.createTextMessage(imsFactory.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P,
                                getResources().getString(R.string.im_str_one)+orderCodeStr+getResources().getString(R.string.im_str_two)+orderStatuStr);
                        NIMClient.getService(MsgService.class).sendMessage(message, false);


                        NimUIKit.startChatting(OrderWaitStatmentActivity.this, imsFactory.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                    }else {
                        dialogManager.showIMDialog(imsFactory, new AdapterItemClickListener<IMDetailBean>() {
                            @Override
                            public void itemClickListener(IMDetailBean data, int position) {
                                dialogManager.getImDialog().dismiss();


                                IMMessage message = MessageBuilder.createTextMessage(data.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P,
                                        getResources().getString(R.string.im_str_one)+orderCodeStr+getResources().getString(R.string.im_str_two)+orderStatuStr);
                                NIMClient.getService(MsgService.class).sendMessage(message, false);

                                NimUIKit.startChatting(OrderWaitStatmentActivity.this, data.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                            }
                        });
                    }

                }
                break;
            // Passes the order id and its creation date to OfferDetailActivity.
            case R.id.offer_detail:
                Intent intent=new Intent(this, OfferDetailActivity.class);
                intent.putExtra("orderId",bean.getId());
                intent.putExtra("time",bean.getCreateDate());
                startActivity(intent);
                break;

            // Passes the whole bean as an extra, so OrderDetailBean must be a type that Intent
            // extras accept.
            case R.id.progress_rl:

                Intent intent1=new Intent(this, DeliverMessageActivity.class);
                intent1.putExtra("detailBean",bean);
                startActivity(intent1);
                break;
            // Sends the order id and its progress value to the progress screen.
            case R.id.order_detail_deliver_time_rl:
                Intent intent2=new Intent(this, OrderProgressActivity.class);
                intent2.putExtra("orderId",bean.getId());
                intent2.putExtra("progress",bean.getProgress());
                startActivity(intent2);
                break;
            case R.id.order_detail_place_message:
                Intent intent3=new Intent(this, ReceiveMessageActivity.class);
                intent3.putExtra("orderId",bean.getId());
                startActivity(intent3);
                break;
            // Opens EvaluateActivity only when the label equals the literal exactly. Any other
            // text, including the view-evaluation label set in setData, opens
            // LookEvaluateActivity.
            case R.id.order_detail_place:
                if (evaluateBt.getText().toString().equals("去评价")){
                    Intent intent4=new Intent(this, EvaluateActivity.class);
                    intent4.putExtra("detailBean",bean);
                    startActivity(intent4);
                }else {
                    Intent intent4=new Intent(this, LookEvaluateActivity.class);
                    intent4.putExtra("detailBean",bean);
                    startActivity(intent4);
                }
                break;
            // Same label test as order_detail_place, but it reads personComplaintText. setData
            // always gives it the same text as the other two buttons.
            case R.id.order_detail_person_compaint:
                if (personComplaintText.getText().toString().equals("去评价")){
                    Intent intent5=new Intent(this, EvaluateActivity.class);
                    intent5.putExtra("detailBean",bean);
                    startActivity(intent5);
                }else {
                    Intent intent5=new Intent(this, LookEvaluateActivity.class);
                    intent5.putExtra("detailBean",bean);
                    startActivity(intent5);
                }
                break;
            case R.id.order_detail_factory_complaint:
                if (complaintText.getText().toString().equals("去评价")){
                    Intent intent6=new Intent(this, EvaluateActivity.class);
                    intent6.putExtra("detailBean",bean);
                    startActivity(intent6);
                }else {
                    Intent intent6=new Intent(this, LookEvaluateActivity.class);
                    intent6.putExtra("detailBean",bean);
                    startActivity(intent6);
                }
                break;
        }
    }

    /**
     * Asks for IM contacts with the given arguments and appends any non-empty result to ims. A
     * null or empty result leaves the list as it was.
     */
    public void contatctPlatform() {
        mViewModel.getIMDetail(false, "1", "0").observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> bean) {

                if (bean.aaData!=null&&bean.aaData.size()>0){
                    ims.addAll(bean.aaData);
                }
            }
        });
    }

    /**
     * Same pattern as contatctPlatform, with "3" as the second argument, and it fills imsFactory.
     */
    public void contactFactory() {
        mViewModel.getIMDetail(false, "3", "0").observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> bean) {

                if (bean.aaData!=null&&bean.aaData.size()>0){
                    imsFactory.addAll(bean.aaData);
                }
            }
        });
    }

    /**
     * Same pattern with "2" as the second argument, filling imsPeople for the person-in-charge
     * button.
     */
    private void contactPeople() {
        mViewModel.getIMDetail(false, "2", "0").observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> bean) {

                if (bean.aaData!=null&&bean.aaData.size()>0){
                    imsPeople.addAll(bean.aaData);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops every pending reload, so no loadData call arrives while the page is paused.
        // onResume loads once and starts the loop again.
        mHandler.removeCallbacksAndMessages(null);
    }

    // Reloads the order detail every five seconds
    private Handler mHandler = new Handler() {
        // Created without a Looper, so it runs on the looper of the thread that builds the
        // activity, here the main thread, and can touch views.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Message 0 is the only kind handled. It reloads, then schedules the next message
                // 0 five seconds later, which keeps the loop alive until a remove call drops it.
                case 0:
                    loadData();
                    mHandler.sendEmptyMessageDelayed(0,5000);
                    break;
            }
        }
    };

    /**
     * Clears every pending message so the loop cannot call loadData after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }
}
