/*
 * Shows one order's full details and keeps them fresh by reloading every five seconds while the
 * screen is in front. initData wires the views, adapters, click handlers and a pull-down gesture,
 * and starts three fetches that fill the platform, factory and person contact lists. onResume
 * shows a loading dialog, loads once and restarts a Handler loop whose message 0 calls loadData
 * and reposts itself; onPause and onDestroy remove it. Each loaded OrderDetailBean is stored in
 * bean and drawn by setData. The click handlers read that bean to open related order screens or to
 * start a chat prefilled with the order code and id.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
 * 已对帐详情
 */
public class OrderAlreadyStatementActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener {


    /**
     * Guards downIntent so that a drag producing many move events opens OrderTrackActivity at most
     * once; onResume clears it so the gesture works again after returning to this screen.
     */
    private boolean isIntent = false;

    /**
     * Bound by ButterKnife; initData and setData dereference these views, so binding must be
     * complete before either runs.
     */
    @BindView(R.id.order_detail_title_return_img)
    ImageView titleReturn;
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
    @BindView(R.id.order_detail_project_mould_money)
    TextView projectMoudlePrice;
    @BindView(R.id.order_detail_project_productor_money)
    TextView projectProductPrice;
    @BindView(R.id.order_detail_code)
    TextView orderCode;
    @BindView(R.id.order_detail_type_text)
    TextView orderStatu;
    @BindView(R.id.order_detail_factory_name)
    TextView factoryName;
    @BindView(R.id.order_detail_factory_head)
    ImageView factoryHead;
    @BindView(R.id.order_detail_deliver_text)
    TextView deliverProgress;
    @BindView(R.id.order_detail_deliver_time)
    TextView deliverTime;
    @BindView(R.id.order_detail_deliver_inspection_content)
    TextView projectProgressDescribe;
    @BindView(R.id.order_detail_project_see)
    TextView projectProgressSee;
    @BindView(R.id.order_detail_factory_complaint_text)
    TextView complaintText;

    @BindView(R.id.order_detail_address_mobile)
    TextView addressMobile;
    @BindView(R.id.order_detail_address_name)
    TextView addressName;
    @BindView(R.id.order_detail_address)
    TextView address;

    /**
     * messageBt opens the receive-message screen; evaluateBt's text, set by setData, decides in
     * onClick whether a tap goes to the evaluate screen or the view-evaluation screen.
     */
    @BindView(R.id.order_detail_place_message)
    TextView messageBt;
    @BindView(R.id.order_detail_place)
    TextView evaluateBt;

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
    @BindView(R.id.order_detail_person_compaint_text)
    TextView personComplaintText;

    @BindView(R.id.order_customer_name)
    TextView customerName;
    @BindView(R.id.order_customer_code)
    TextView customerCode;
    @BindView(R.id.order_sub_time)
    TextView customerTime;
    @BindView(R.id.order_detail_order_code)
    TextView bottomOrderCode;
    @BindView(R.id.order_detail_offer_time)
    TextView bottomOrderTime;

    @BindView(R.id.file_rv)
    RecyclerView fileRV;
    @BindView(R.id.factory_label)
    RecyclerView factoryLabelRV;
    @BindView(R.id.person_label_rv)
    RecyclerView personLabelRV;

    /**
     * contact and the two layouts below start the platform, factory and person chats in onClick.
     */
    @BindView(R.id.contact_platform)
    TextView contact;
    @BindView(R.id.contact_factory)
    LinearLayout contactFactory;
    @BindView(R.id.contact_people)
    LinearLayout contactPeople;

    @BindView(R.id.offer_detail)
    TextView offerDetai;

    @BindView(R.id.order_detail_scroll)
    NestedScrollView scrollView;

    /**
     * The two complaint rows follow the same evaluate-or-view rule as evaluateBt, and progressRL
     * and deliverRL open the delivery and progress screens.
     */
    @BindView(R.id.order_detail_factory_complaint)
    LinearLayout complaintLayout;
    @BindView(R.id.order_detail_person_compaint)
    LinearLayout personComplaintLayout;
    /**
     * Hidden by setData when the order has no mould price, shown with both prices otherwise.
     */
    @BindView(R.id.order_detail_Project_price_rl)
    RelativeLayout priceContainer;
    @BindView(R.id.order_detail_deliver_time_rl)
    RelativeLayout deliverRL;
    @BindView(R.id.progress_rl)
    RelativeLayout progressRL;

    private DialogManager dialogManager;

    /**
     * Read from the launching Intent's "orderId" extra and sent with every detail request,
     * including each poll.
     */
    private String orderId;

    OrderDetailFileAdapter fileAdapter;

    private LabelAdapter factoryLabelAdapter;
    private LabelAdapter personLabelAdapter;

    /**
     * Latest order delivered to loadData; it stays null until the first result arrives, and
     * onClick and downIntent read it for ids or pass it whole as the detailBean extra.
     */
    OrderDetailBean bean;

    /**
     * Contact lists for the platform, factory and person chats, filled by the three fetches
     * started in initData; each delivery appends to its list without clearing it.
     */
    private List<IMDetailBean> ims = new ArrayList<>();
    private List<IMDetailBean> imsFactory = new ArrayList<>();
    private List<IMDetailBean> imsPeople = new ArrayList<>();
    /**
     * orderCodeStr holds the order code and orderStatuStr the order id as text; loadData sets both
     * from each loaded bean, and every chat message body is built from them.
     */
    private String orderCodeStr;
    private String orderStatuStr;

    /**
     * Read from the "intentType" extra, default 0; the value 1 makes the pull-down gesture finish
     * this screen instead of opening OrderTrackActivity.
     */
    private int intentType = 0;

    @Override
    protected int getLayoutId() {
        // Sets the status bar colour as a side effect before the layout id is returned.
        StatuBarUtil.initStatusBar(this, R.color.color_FFF1F1F1);
        return R.layout.activity_order_detail_already_statement;
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        dialogManager = new DialogManager(this);

        intentType = getIntent().getIntExtra("intentType", 0);

        // Pull-down detection on the scroll view; distances are measured in pixels from the
        // ACTION_DOWN point, not between successive move events.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            // 滑动距离及坐标
            float oldY = 0.0F;
            float newY = 0.0F;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 获取实时坐标
                        oldY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 滑动中的距离
                        newY = event.getY();
                        // An upward drag of more than 300 px (newY below oldY by over 300) is left
                        // to the scroll view by returning false.
                        if (newY - oldY < -300) {
                            // 手指向上滑动时的操作

                            return false;
                        }

                        // Fires only when the content is scrolled to the top and the finger has
                        // moved down more than 300 px. For example, down at y=100 and a move at
                        // y=450 gives oldY - newY = -350, which triggers, while a move at y=350
                        // gives -250, which does not. Returning true consumes the event so the
                        // scroll view does not also handle it.
                        if (scrollView.getScrollY() == 0 && (oldY - newY) < -300) {
                            // 手指正在往下滑动中的操作
                            if (intentType == 1) {
                                finish();
                            } else {
                                downIntent();
                            }

                            return true;
                        } else {
                            return false;
                        }
                    case MotionEvent.ACTION_UP:

                        break;
                }
                return false;
            }
        });

        // Tapping a file opens TbsReadActivity with that file's path in the "path" extra.
        fileAdapter = new OrderDetailFileAdapter(R.layout.adapter_order_detail_file, this, new AdapterItemClickListener<OrderDetailBean.FileListBean>() {
            @Override
            public void itemClickListener(OrderDetailBean.FileListBean bean, int i) {

                Intent intent = new Intent(OrderAlreadyStatementActivity.this, TbsReadActivity.class);
                intent.putExtra("path", bean.getFilePath());
                startActivity(intent);
            }
        });

        // Files are laid out in a single horizontal row.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        fileRV.setAdapter(fileAdapter);
        fileRV.setLayoutManager(layoutManager);

        // Factory and person labels use separate adapters in three-column grids with the same
        // spacing; setData fills them from each party's appraisal details.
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

        // Every one of these views routes to onClick, which tells them apart by view id.
        evaluateBt.setOnClickListener(this);
        messageBt.setOnClickListener(this);
        offerDetai.setOnClickListener(this);
        titleReturn.setOnClickListener(this);
        complaintLayout.setOnClickListener(this);
        personComplaintLayout.setOnClickListener(this);
        progressRL.setOnClickListener(this);
        deliverRL.setOnClickListener(this);
        contact.setOnClickListener(this);
        contactFactory.setOnClickListener(this);
        contactPeople.setOnClickListener(this);

        // The contact lists are fetched only here; the polling loop reloads the order but not
        // these lists.
        contatctPlatform();
        contactFactory();
        contactPeople();

        // Schedules a poll five seconds later; onResume removes any pending message 0 before
        // posting its own, so the loop does not double up.
        mHandler.sendEmptyMessageDelayed(0, 5000);
    }

    /**
     * Polling loop: message 0 reloads the order and posts itself again after 5000 ms, so loads
     * repeat every five seconds until the messages are removed in onPause or onDestroy.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                loadData();
                mHandler.sendEmptyMessageDelayed(0, 5000);
            }
        }
    };

    /**
     * Renders one OrderDetailBean into the views; it runs on every load, including each poll, so
     * views are overwritten with the latest data. providerVO, partnerVO and customerVO are
     * dereferenced without null checks, so the bean must carry all three.
     */
    private void setData(OrderDetailBean bean) {
        // Maps the numeric order status to a label; codes 1 to 8 and 21 to 24 have labels, and any
        // other value leaves the previous text in place.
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

        // Builds text like "<today label>45% <history label>80%" from the two progress fields;
        // without orderProgressVO both delivery views keep their previous text.
        if (bean.orderProgressVO != null) {
            deliverProgress.setText(getResources().getString(R.string.today_number) + bean.orderProgressVO.todayRealProgress + "% " + getResources().getString(R.string.hisntory_number) + bean.orderProgressVO.historyAddProgress + "%");
            deliverTime.setText(bean.orderProgressVO.createDate);
        }

        // A non-null appraiseVOMap switches all three evaluate labels to the view-evaluation text;
        // onClick later compares these labels to choose which screen to open.
        if (bean.appraiseVOMap != null) {
            evaluateBt.setText(getResources().getString(R.string.order_list_see_evaluate));
            complaintText.setText(getResources().getString(R.string.order_list_see_evaluate));
            personComplaintText.setText(getResources().getString(R.string.order_list_see_evaluate));
        } else {
            evaluateBt.setText(getResources().getString(R.string.adapter_order_statement_evaluate));
            complaintText.setText(getResources().getString(R.string.adapter_order_statement_evaluate));
            personComplaintText.setText(getResources().getString(R.string.adapter_order_statement_evaluate));
        }

        addressName.setText(bean.getContactsName());
        addressMobile.setText(bean.getContactsMobile());
        address.setText(bean.getDeliveryAddress());

        prjectName.setText(bean.getName());

        // The quantity is concatenated directly with the unit text returned for unitCode, with no
        // separator between them.
        projectNumber.setText(bean.getQuantity() + UiniCodeUtil.getUini(bean.getUnitCode()));
        // Keeps only the first ten characters of deliveryTime; a shorter string makes substring
        // throw StringIndexOutOfBoundsException, and a null one throws NullPointerException.
        projectTime.setText(bean.getDeliveryTime().substring(0, 10));
        projectDescribe.setText(bean.getDescription());
        projectMoney.setText("¥" + bean.getTotalPrice());

        // TextUtils.isEmpty already treats null as empty, so this one condition covers both cases;
        // when a mould price exists, the mould and product prices are both shown.
        if (bean.getMouldPrice() == null || TextUtils.isEmpty(bean.getMouldPrice())) {
            priceContainer.setVisibility(View.GONE);
        } else {
            projectMoudlePrice.setText("¥" + bean.getMouldPrice());
            projectProductPrice.setText("¥" + bean.getProductPrice());
            priceContainer.setVisibility(View.VISIBLE);
        }

        projectProgressSee.setText(R.string.history_see);
        projectProgressDescribe.setText(R.string.adapter_deliver_content);

        factoryName.setText(bean.getProviderVO().getName());

        GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(this, bean.getProviderVO().getHeadPortrait(), factoryHead);
        GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(this, bean.getPartnerVO().getHeadPortrait(), personHead);

        personName.setText(bean.getPartnerVO().getName());
        personCode.setText(bean.getPartnerVO().getCode());
        personMobile.setText(bean.getPartnerVO().getContactsMobile());
        personExperience.setText(bean.getPartnerVO().getExperience());

        customerName.setText(bean.getCustomerVO().getName());
        customerCode.setText(bean.getCustomerVO().getCode());

        // Only operations of type 1 and 3 set a time label, each with that operation's createDate,
        // and a label keeps its earlier text if no matching operation is present.
        if (bean.getOperationVOList() != null && bean.getOperationVOList().size() > 0) {
            // Later entries overwrite earlier ones, so the last type 1 and last type 3 operations
            // in list order decide the two times.
            for (OrderDetailBean.OperationVOListBean operationVOListBean : bean.getOperationVOList()) {
                if (operationVOListBean.getOperationType() == 1) {
                    Log.e("TAG", "1------------>" + operationVOListBean.getCreateDate());
                    customerTime.setText(operationVOListBean.getCreateDate());
                }
                if (operationVOListBean.getOperationType() == 3) {
                    Log.e("TAG", "2------------>" + operationVOListBean.getCreateDate());
                    bottomOrderTime.setText(operationVOListBean.getCreateDate());
                }
            }
        }


        bottomOrderCode.setText(bean.getCode());

        // Clears before adding, so repeated polls replace the file list instead of piling up
        // duplicates.
        fileAdapter.clearDatas();
        fileAdapter.addDatas(bean.getFileList());

        // Labels are replaced only when that party has an appraisal; otherwise the labels from the
        // previous load stay.
        if (bean.getProviderVO() != null && bean.getProviderVO().getAppraise() != null) {
            factoryLabelAdapter.clearDatas();
            factoryLabelAdapter.addDatas(bean.getProviderVO().getAppraise().details);
        }

        if (bean.getPartnerVO() != null && bean.getPartnerVO().getAppraise() != null) {
            personLabelAdapter.clearDatas();
            personLabelAdapter.addDatas(bean.getPartnerVO().getAppraise().details);
        }

        // Closes the loading dialog shown in onResume once data has been rendered; later polls
        // reach this step too.
        if (dialogManager.getLoadingDialog() != null) {
            dialogManager.getLoadingDialog().dismiss();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-arms the pull-down gesture and shows the loading dialog before reloading.
        isIntent = false;
        dialogManager.showLoadingDialog();

        // Loads immediately, then restarts the poll clock so the next automatic load comes five
        // seconds from now.
        loadData();
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 5000);
    }

    /**
     * Requests the order from the view model. On each emitted result it stores the bean, the order
     * code and the id text used in chat messages, then renders the bean. aaData must be non-null,
     * because it is dereferenced directly. Each call registers another observer, tied to this
     * activity's lifecycle, on whatever getOrderDetail returns.
     */
    public void loadData() {
        mViewModel.getOrderDetail(orderId).observe(this, new Observer<BaseResult<OrderDetailBean>>() {
            @Override
            public void onChanged(BaseResult<OrderDetailBean> orderDetailBeanBaseResult) {
                bean = orderDetailBeanBaseResult.aaData;
                orderCodeStr = bean.getCode();
                orderStatuStr = bean.getId() + "";
                setData(orderDetailBeanBaseResult.aaData);
            }
        });
    }

    /**
     * Opens OrderTrackActivity with the order id and type 1; isIntent limits this to one launch
     * per gesture until onResume resets it.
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
     * Most cases read bean, so they rely on at least one order load having completed.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.order_detail_title_return_img:
                finish();
                break;
            case R.id.offer_detail:
                Intent offerIntent = new Intent(this, OfferDetailActivity.class);
                offerIntent.putExtra("orderId", bean.getId());
                offerIntent.putExtra("time", bean.getCreateDate());
                startActivity(offerIntent);
                break;
            case R.id.order_detail_place_message:
                intent = new Intent(this, ReceiveMessageActivity.class);
                intent.putExtra("orderId", bean.getId());
                startActivity(intent);
                break;
            case R.id.order_detail_place:
                // Compares the label set by setData with a fixed literal; a match opens
                // EvaluateActivity, and any other text opens LookEvaluateActivity. Both screens
                // receive the whole bean as the detailBean extra.
                if (evaluateBt.getText().toString().equals(("去评价"))) {
                    intent = new Intent(this, EvaluateActivity.class);
                    intent.putExtra("detailBean", bean);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, LookEvaluateActivity.class);
                    intent.putExtra("detailBean", bean);
                    startActivity(intent);
                }
                break;
            case R.id.order_detail_factory_complaint:
                // Same rule as the evaluate button, driven here by the factory complaint label.
                if (complaintText.getText().toString().equals(("去评价"))) {
                    intent = new Intent(this, EvaluateActivity.class);
                    intent.putExtra("detailBean", bean);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, LookEvaluateActivity.class);
                    intent.putExtra("detailBean", bean);
                    startActivity(intent);
                }
                break;
            case R.id.order_detail_person_compaint:
                // Same rule again, driven by the person complaint label.
                if (personComplaintText.getText().toString().equals(("去评价"))) {
                    intent = new Intent(this, EvaluateActivity.class);
                    intent.putExtra("detailBean", bean);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, LookEvaluateActivity.class);
                    intent.putExtra("detailBean", bean);
                    startActivity(intent);
                }
                break;
            // The delivery message screen receives the whole bean, while the progress screen below
            // receives only the id and the progress value.
            case R.id.progress_rl:
                intent = new Intent(this, DeliverMessageActivity.class);
                intent.putExtra("detailBean", bean);
                startActivity(intent);
                break;
            case R.id.order_detail_deliver_time_rl:
                intent = new Intent(this, OrderProgressActivity.class);
                intent.putExtra("orderId", bean.getId());
                intent.putExtra("progress", bean.getProgress());
                startActivity(intent);
                break;
            // The platform picker is shown with ims as it stands, without the empty-list check
            // that the factory and person cases make.
            case R.id.contact_platform:
                dialogManager.showIMDialog(ims, new AdapterItemClickListener<IMDetailBean>() {
                    @Override
                    public void itemClickListener(IMDetailBean imDetailBean, int i) {
                        dialogManager.getImDialog().dismiss();
                        // Sends a text carrying the order code and order id to the chosen account,
                        // then opens the P2P chat with it; false tells MsgService this is not a
                        // resend.
                        IMMessage textMessage = MessageBuilder.createTextMessage(
                                imDetailBean.userDTO.userIntegrateAccountEntity.yunxinAccId, // 聊天对象的 ID，如果是单聊，为用户帐号，如果是群聊，为群组 ID
                                SessionTypeEnum.P2P, // 聊天类型，单聊或群组
                                getResources().getString(R.string.im_str_one) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr // 文本内容
                        );
                        NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
                        NimUIKit.startChatting(OrderAlreadyStatementActivity.this,
                                imDetailBean.userDTO.userIntegrateAccountEntity.yunxinAccId,
                                SessionTypeEnum.P2P,
                                new SessionCustomization(), null);
                    }
                });
                break;
            case R.id.contact_factory:
                // No factory contact shows a toast and returns; exactly one skips the picker and
                // chats directly; two or more open the picker.
                if (imsFactory.size() == 0) {
                    ToastUtil.showShort("暂无厂家联系方式");
                    return;
                }
                if (imsFactory.size() == 1) {
                    IMMessage textMessage = MessageBuilder.createTextMessage(
                            imsFactory.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, // 聊天对象的 ID，如果是单聊，为用户帐号，如果是群聊，为群组 ID
                            SessionTypeEnum.P2P, // 聊天类型，单聊或群组
                            getResources().getString(R.string.im_str_one) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr // 文本内容
                    );
                    NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
                    NimUIKit.startChatting(this, imsFactory.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);

                } else {
                    dialogManager.showIMDialog(imsFactory, new AdapterItemClickListener<IMDetailBean>() {
                        @Override
                        public void itemClickListener(IMDetailBean imDetailBean, int i) {
                            dialogManager.getImDialog().dismiss();
                            IMMessage textMessage = MessageBuilder.createTextMessage(
                                    imDetailBean.userDTO.userIntegrateAccountEntity.yunxinAccId, // 聊天对象的 ID，如果是单聊，为用户帐号，如果是群聊，为群组 ID
                                    SessionTypeEnum.P2P, // 聊天类型，单聊或群组
                                    getResources().getString(R.string.im_str_one) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr // 文本内容
                            );
                            NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
                            NimUIKit.startChatting(OrderAlreadyStatementActivity.this,
                                    imDetailBean.userDTO.userIntegrateAccountEntity.yunxinAccId,
                                    SessionTypeEnum.P2P,
                                    new SessionCustomization(), null);
                        }
                    });
                }

                break;
            case R.id.contact_people:
                // Same zero, one and many handling as the factory contact, using the person list.
                if (imsPeople.size() == 0) {
                    ToastUtil.showShort("暂无负责人联系方式");
                    return;
                }
                if (imsPeople.size() == 1) {
                    IMMessage textMessage = MessageBuilder.createTextMessage(
                            imsPeople.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, // 聊天对象的 ID，如果是单聊，为用户帐号，如果是群聊，为群组 ID
                            SessionTypeEnum.P2P, // 聊天类型，单聊或群组
                            getResources().getString(R.string.im_str_one) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr // 文本内容
                    );
                    NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
                    NimUIKit.startChatting(this, imsPeople.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);

                } else {
                    dialogManager.showIMDialog(imsPeople, new AdapterItemClickListener<IMDetailBean>() {
                        @Override
                        public void itemClickListener(IMDetailBean imDetailBean, int i) {
                            dialogManager.getImDialog().dismiss();

                            Log.e("TAG", "---------------------------------3");
                            IMMessage textMessage = MessageBuilder.createTextMessage(
                                    imDetailBean.userDTO.userIntegrateAccountEntity.yunxinAccId, // 聊天对象的 ID，如果是单聊，为用户帐号，如果是群聊，为群组 ID
                                    SessionTypeEnum.P2P, // 聊天类型，单聊或群组
                                    getResources().getString(R.string.im_str_one) + orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr // 文本内容
                            );
                            NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
                            NimUIKit.startChatting(OrderAlreadyStatementActivity.this,
                                    imDetailBean.userDTO.userIntegrateAccountEntity.yunxinAccId,
                                    SessionTypeEnum.P2P,
                                    new SessionCustomization(), null);
                        }
                    });
                }

                break;
        }
    }

    /**
     * Fetches one contact category (argument "1") and appends a non-empty result to ims; null or
     * empty data leaves the list untouched. contactFactory and contactPeople repeat this with "3"
     * and "2".
     */
    public void contatctPlatform() {
        mViewModel.getIMDetail(false, "1", "0").observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> listBaseResultList) {
                if (listBaseResultList.aaData == null || listBaseResultList.aaData.size() <= 0) {
                    return;
                }
                ims.addAll(listBaseResultList.aaData);
            }
        });
    }

    public void contactFactory() {
        mViewModel.getIMDetail(false, "3", "0").observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> listBaseResultList) {
                if (listBaseResultList.aaData == null || listBaseResultList.aaData.size() <= 0) {
                    return;
                }
                imsFactory.addAll(listBaseResultList.aaData);
            }
        });
    }

    private void contactPeople() {
        mViewModel.getIMDetail(false, "2", "0").observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> listBaseResultList) {
                if (listBaseResultList.aaData == null || listBaseResultList.aaData.size() <= 0) {
                    return;
                }
                imsPeople.addAll(listBaseResultList.aaData);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the 5-second polling while the page is not in front. onResume performs one load
        // and posts message 0 again.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending poll so that loadData is not called after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
