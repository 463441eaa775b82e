/*
 * Shows one order's details and reloads them from OrderManagerViewModel every five seconds while
 * the screen is in the foreground. initData reads the order id and intentType from the Intent,
 * wires the pull-down gesture, the file list and the buttons, and starts loading the contact list.
 * onResume shows a loading dialog and loads the order, and a Handler message with what 0 repeats
 * that load until onPause or onDestroy clears the queue. Each load overwrites orderDetailBean and
 * the two strings that the click handlers and the order-track jump read, so those actions depend
 * on at least one load having arrived.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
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
import com.dalsadex.okwin.net.BaseResult;
import com.dalsadex.okwin.net.BaseResultList;
import com.dalsadex.okwin.ui.personalcenter.order.OrderManagerViewModel;
import com.dalsadex.okwin.ui.personalcenter.order.adapter.OrderDetailFileAdapter;
import com.dalsadex.okwin.ui.personalcenter.other.TbsReadActivity;
import com.dalsadex.okwin.utils.StatuBarUtil;
import com.dalsadex.okwin.utils.UiniCodeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own View.OnClickListener, so one onClick switch on view id serves the five buttons
 * registered in initData.
 */
public class OrderWaitPlaceDetailActivity extends BaseVmActivity<OrderManagerViewModel>
        implements View.OnClickListener {


    @BindView(R.id.order_detail_title_return_img)
    ImageView titleReturn;

    /*订单编号*/
    @BindView(R.id.order_detail_code)
    TextView orderCode;
    /*订单状态*/
    @BindView(R.id.order_detail_type_text)
    TextView orderStatu;

    @BindView(R.id.order_receive_person)
    TextView orderPerson;
    @BindView(R.id.order_receive_mobile)
    TextView orderMobile;
    @BindView(R.id.order_receive_address)
    TextView orderAddress;

    @BindView(R.id.order_project_name)
    TextView projectName;
    @BindView(R.id.order_project_number)
    TextView projectNumber;
    @BindView(R.id.order_project_offer_time)
    TextView offerTime;
    @BindView(R.id.order_project_describe)
    TextView projectDescribe;

    @BindView(R.id.order_detail_testing_money)
    TextView orderPrice;
    @BindView(R.id.order_detail_testing_productor_money)
    TextView productPrice;
    @BindView(R.id.order_detail_testing_mould_money)
    TextView moudlePrice;
    @BindView(R.id.order_detail_testing_mould_name)
    TextView moudleName;
    /**
     * Row holding the mould and product prices; loadData shows it only when the order has a
     * non-empty mould price string.
     */
    @BindView(R.id.order_price_rl)
    RelativeLayout mPriceRL;

    @BindView(R.id.order_customer_name)
    TextView mCustomerName;
    /**
     * Filled from the operation entry whose type is 1, not from a field of the order itself.
     */
    @BindView(R.id.order_sub_time)
    TextView orderSubTime;
    @BindView(R.id.order_customer_code)
    TextView costomerCode;

    @BindView(R.id.order_offer_scroll)
    NestedScrollView scrollView;

    @BindView(R.id.order_detail_place_message)
    TextView messageBt;
    @BindView(R.id.order_detail_place)
    TextView placeBt;
    @BindView(R.id.order_detail_place_offer)
    TextView offerDetail;
    @BindView(R.id.contact_platform)
    TextView contact;

    @BindView(R.id.order_offer_detail)
    RecyclerView mFileRV;

    /**
     * Lists the order's attached files horizontally and is cleared and refilled on every load.
     */
    OrderDetailFileAdapter fileAdapter;

    /**
     * Read from the "orderId" extra and passed unchanged to every getOrderDetail call.
     */
    private String orderId;
    /**
     * Latest order from loadData; null until the first response arrives, and read by onClick and
     * downIntent.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Set on the first pull-down jump so that repeated move events in one drag start
     * OrderTrackActivity only once; onResume clears it.
     */
    private boolean isIntent = false;
    private DialogManager dialogManager;

    /**
     * orderCodeStr holds the order code and orderStatuStr holds the order id as text; both go into
     * the text message sent from the contact dialog.
     */
    private String orderCodeStr, orderStatuStr;
    /**
     * Contact entries for the platform dialog; empty until contatctPlatform's response is
     * appended.
     */
    private List<IMDetailBean> ims = new ArrayList<>();

    //为1时下拉直接关闭页面，否则下拉跳转到订单跟踪
    private int intentType =0;

    @Override
    protected int getLayoutId() {
        // Sets the status bar colour as a side effect before returning the layout id.
        StatuBarUtil.initStatusBar(this, R.color.color_FFF1F1F1);
        return R.layout.activity_order_wait_place;
    }

    @Override
    protected void initData() {
        // Created here because onResume calls showLoadingDialog on it straight afterwards.
        dialogManager = new DialogManager(this);
        orderId = getIntent().getStringExtra("orderId");
        // Defaults to 0, so a pull-down opens order tracking unless the caller passes 1.
        intentType = getIntent().getIntExtra("intentType",0);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            // Kept across events so each move compares against the y recorded on the last
            // ACTION_DOWN.
            float oldY = 0;
            float newY = 0;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Returning false lets the scroll view still handle the press.
                        oldY = motionEvent.getY();
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        newY = motionEvent.getY();
                        // Finger moving up means normal scrolling, so the event is passed on.
                        if (newY - oldY < 0) {
                            return false;
                        } else {
                            // Needs the list at its top and a drag of over 300 px down: oldY 100
                            // and newY 450 give -350, which triggers; newY 350 gives -250, which
                            // does not.
                            if (scrollView.getScrollY() == 0 && oldY - newY < -300) {
                                if (intentType==1) {
                                    finish();
                                }else{
                                    downIntent();
                                }
                                // Consuming the move stops the scroll view from also reacting to
                                // it.
                                return true;
                            }
                        }
                        return false;
                    default:
                        return false;
                }
            }
        });
        fileAdapter = new OrderDetailFileAdapter(R.layout.adapter_order_detail_file, this,
                new AdapterItemClickListener<OrderDetailBean.FileListBean>() {
            @Override
            public void itemClickListener(OrderDetailBean.FileListBean bean, int pos) {
                // Opens the tapped file in TbsReadActivity, passing its path as the "path" extra.
                Intent intent = new Intent(OrderWaitPlaceDetailActivity.this, TbsReadActivity.class);
                intent.putExtra("path",bean.getFilePath());
                startActivity(intent);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mFileRV.setAdapter(fileAdapter);
        mFileRV.setLayoutManager(manager);
        messageBt.setOnClickListener(this);
        placeBt.setOnClickListener(this);
        offerDetail.setOnClickListener(this);
        titleReturn.setOnClickListener(this);
        contact.setOnClickListener(this);
        // The contact list is fetched only once per activity, unlike the order details.
        contatctPlatform();
        // First poll, five seconds after setup.
        mHandler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Allows another pull-down jump after coming back from OrderTrackActivity.
        isIntent = false;
        dialogManager.showLoadingDialog();
        loadData();
        // Polling is stopped in onPause, so it is scheduled again here.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 5000);
    }

    /**
     * 加载订单详情
     */
    public void loadData() {
        // Each call registers another observer, tied to this activity's lifecycle, on what
        // getOrderDetail returns; the handler calls this every five seconds.
        mViewModel.getOrderDetail(orderId)
                .observe(this, new Observer<BaseResult<OrderDetailBean>>() {
            @Override
            public void onChanged(BaseResult<OrderDetailBean> orderDetailBeanBaseResult) {
                // Runs on every response, including silent polls, where the dialog may already be
                // gone.
                if (dialogManager.getLoadingDialog() != null) {
                    dialogManager.getLoadingDialog().dismiss();
                }
                orderDetailBean = orderDetailBeanBaseResult.aaData;
                orderCodeStr = orderDetailBeanBaseResult.aaData.getCode();
                orderStatuStr = orderDetailBeanBaseResult.aaData.getId() + "";
                // Only status 2 shows the place-order button; any status not listed leaves the
                // previous text and button visibility unchanged.
                switch (orderDetailBeanBaseResult.aaData.getOrderStatus()) {
                    case 1://报价中
                        orderStatu.setText(R.string.order_detail_statu_offer);
                        placeBt.setVisibility(View.GONE);
                        break;
                    case 2://待下单
                        placeBt.setVisibility(View.VISIBLE);
                        orderStatu.setText(R.string.order_detail_statu_place);
                        break;
                    case 3:
                        placeBt.setVisibility(View.GONE);
                        orderStatu.setText(R.string.order_detail_statu_recieve);
                        break;
                    case 4://检测中
                        placeBt.setVisibility(View.GONE);
                        orderStatu.setText(R.string.order_detail_statu_test);
                        break;
                    case 5://发货中
                        placeBt.setVisibility(View.GONE);
                        orderStatu.setText(R.string.order_detail_statu_delivert);
                        break;
                    case 6:
                        placeBt.setVisibility(View.GONE);
                        orderStatu.setText(R.string.order_detail_statu_sf);
                        break;
                    case 7://待结算
                        placeBt.setVisibility(View.GONE);
                        orderStatu.setText(R.string.order_detail_statu_wait_statement);
                        break;
                    case 8://已结算
                        placeBt.setVisibility(View.GONE);
                        orderStatu.setText(R.string.order_detail_statu_statement);
                        break;
                    case 21://订单取消
                        placeBt.setVisibility(View.GONE);
                        orderStatu.setText(R.string.order_detail_statu_already_cancel);
                        break;
                    case 22://订单退款
                        placeBt.setVisibility(View.GONE);
                        orderStatu.setText(R.string.order_detail_statu_already_chargeback);
                        break;
                    case 23://退款中
                        placeBt.setVisibility(View.GONE);
                        orderStatu.setText(R.string.order_detail_statu_chargebacking);
                        break;
                    case 24://超时
                        placeBt.setVisibility(View.GONE);
                        orderStatu.setText(R.string.order_detail_statu_overtime);
                        break;
                }

                orderCode.setText(orderDetailBeanBaseResult.aaData.getCode());
                orderPerson.setText(orderDetailBeanBaseResult.aaData.getContactsName());
                orderMobile.setText(orderDetailBeanBaseResult.aaData.getContactsMobile());
                orderAddress.setText(orderDetailBeanBaseResult.aaData.getDeliveryAddress());

                projectName.setText(orderDetailBeanBaseResult.aaData.getName());
                // Quantity followed by the unit text that UiniCodeUtil maps from the unit code,
                // with no space between them.
                projectNumber.setText(orderDetailBeanBaseResult.aaData.getQuantity() + UiniCodeUtil.getUini(orderDetailBeanBaseResult.aaData.getUnitCode()));
                // Keeps the first ten characters of the delivery time string.
                offerTime.setText(orderDetailBeanBaseResult.aaData.getDeliveryTime().substring(0, 10));
                projectDescribe.setText(orderDetailBeanBaseResult.aaData.getDescription());

                // Prefixes the yuan sign to the total price.
                orderPrice.setText("¥" + orderDetailBeanBaseResult.aaData.getTotalPrice() + "");

                // The product price is shown only together with a mould price; with no mould price
                // the whole price row is hidden.
                if (orderDetailBeanBaseResult.aaData.getMouldPrice() != null && !TextUtils.isEmpty(orderDetailBeanBaseResult.aaData.getMouldPrice())) {
                    mPriceRL.setVisibility(View.VISIBLE);
                    moudlePrice.setText("¥" + orderDetailBeanBaseResult.aaData.getMouldPrice());
                    productPrice.setText("¥" + orderDetailBeanBaseResult.aaData.getProductPrice() + "");
                }else{
                    mPriceRL.setVisibility(View.GONE);
                }

                // Customer code and name are set only when present, so a later response lacking
                // them keeps the earlier text.
                if (orderDetailBeanBaseResult.aaData.getCustomerVO() != null && orderDetailBeanBaseResult.aaData.getCustomerVO().getCode()!=null) {
                    costomerCode.setText(orderDetailBeanBaseResult.aaData.getCustomerVO().getCode());
                }

                if (orderDetailBeanBaseResult.aaData.getCustomerVO() != null && orderDetailBeanBaseResult.aaData.getCustomerVO().getName()!=null) {
                    mCustomerName.setText(orderDetailBeanBaseResult.aaData.getCustomerVO().getName());
                }

                if (orderDetailBeanBaseResult.aaData.getOperationVOList()!=null&&orderDetailBeanBaseResult.aaData.getOperationVOList().size() > 0) {
                    // If several entries have type 1, the last one in the list sets the submission
                    // time.
                    for (OrderDetailBean.OperationVOListBean bean : orderDetailBeanBaseResult.aaData.getOperationVOList()) {
                        if (bean.getOperationType()==1) {
                            orderSubTime.setText(bean.getCreateDate());
                        }
                    }
                }


                // Clearing before adding stops each five-second poll from appending the same files
                // again.
                fileAdapter.clearDatas();
                fileAdapter.addDatas(orderDetailBeanBaseResult.aaData.getFileList());
            }
        });
    }

    /**
     * 下拉跳转到订单跟踪
     */
    private void downIntent() {
        // Starts OrderTrackActivity with the loaded order's id and type 1, once per resume.
        if (!isIntent) {
            isIntent = true;
            Intent intent = new Intent(OrderWaitPlaceDetailActivity.this, OrderTrackActivity.class);
            intent.putExtra("orderId", orderDetailBean.getId());
            intent.putExtra("type",1);
            startActivity(intent);
        }
    }


    @Override
    public void onClick(View view) {
        // Every branch except return and contact reads orderDetailBean, so it needs a completed
        // load.
        switch (view.getId()) {
            case R.id.order_detail_place_offer://报价明细
                Intent intent1 = new Intent(OrderWaitPlaceDetailActivity.this, OfferDetailActivity.class);
                intent1.putExtra("orderId", orderDetailBean.getId());
                intent1.putExtra("time", orderDetailBean.getCreateDate());
                startActivity(intent1);
                break;
            case R.id.order_detail_place://去确认下单
                Intent intent = new Intent(OrderWaitPlaceDetailActivity.this, PlaceOrderActivity.class);
                // Passes the whole order object as an extra, so OrderDetailBean must be
                // Serializable or Parcelable.
                intent.putExtra("detailBean", orderDetailBean);
                startActivity(intent);
                break;
            case R.id.order_detail_place_message://报价消息
                Intent intent2 = new Intent(OrderWaitPlaceDetailActivity.this, ReceiveMessageActivity.class);
                intent2.putExtra("orderId", orderDetailBean.getId());
                startActivity(intent2);

                break;
            case R.id.order_detail_title_return_img://返回
                finish();
                break;
            case R.id.contact_platform://联系平台
                // Shows the contact entries collected in ims; selecting one closes the dialog
                // before messaging.
                dialogManager.showIMDialog(ims, new AdapterItemClickListener<IMDetailBean>() {
                    @Override
                    public void itemClickListener(IMDetailBean bean, int pos) {
                        dialogManager.getImDialog().dismiss();
                        // Sends a P2P text built from two string resources, the order code and
                        // orderStatuStr to the chosen account, then opens a chat with the same
                        // account.
                        IMMessage message = MessageBuilder.createTextMessage
                                (bean.userDTO.userIntegrateAccountEntity.yunxinAccId,
                                        SessionTypeEnum.P2P, getResources().getString(R.string.im_str_one) +
                                                orderCodeStr + getResources().getString(R.string.im_str_two) + orderStatuStr);
                        NIMClient.getService(MsgService.class).sendMessage(message, false);
                        NimUIKit.startChatting(OrderWaitPlaceDetailActivity.this, bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P,
                                new SessionCustomization(), null);
                    }
                });
                break;
        }
    }

    public void contatctPlatform() {
        // Response lists are appended to ims, not replacing it.
        mViewModel.getIMDetail(false, "1", "0")
                .observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> baseResultList) {
                // Null or empty lists are ignored, leaving ims as it was.
                if (baseResultList.aaData != null && baseResultList.aaData.size() > 0) {
                    ims.addAll(baseResultList.aaData);
                }
            }
        });
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each what-0 message reloads the order and queues the next one, forming a five-second
            // loop that only removing messages stops.
            if (msg.what == 0) {
                //订单状态每隔5秒查询一次
                loadData();
                mHandler.sendEmptyMessageDelayed(0, 5000);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Clears every pending message, so no reload runs while the screen is paused.
        mHandler.removeCallbacksAndMessages(null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the queue again so no reload runs after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
