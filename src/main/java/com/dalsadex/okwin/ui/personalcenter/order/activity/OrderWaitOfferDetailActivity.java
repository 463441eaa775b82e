/*
 * Shows the details of one order, read by the "orderId" intent extra, and keeps them current by
 * reloading every five seconds while the screen is in front. A Handler reposts message 0 to itself
 * each 5000 ms. onResume restarts that loop and onPause and onDestroy stop it. Each load fills the
 * bound text views and replaces the file list in a horizontal RecyclerView. Tapping a file opens
 * it in TbsReadActivity. Dragging down far enough at the top of the scroll view either closes the
 * screen or opens OrderTrackActivity. The contact button offers platform chat accounts, loaded
 * once, and starts an IM chat that opens with a message quoting this order.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
 * Gets its view model from BaseVmActivity and handles its own button clicks through
 * View.OnClickListener.
 */
public class OrderWaitOfferDetailActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener {

    @BindView(R.id.order_detail_type_text)
    TextView orderStatu;

    @BindView(R.id.order_detail_code)
    TextView orderCode;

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

    @BindView(R.id.order_price_rl)
    RelativeLayout mPriceRL;

    @BindView(R.id.order_detail_testing_money)
    TextView orderPrice;

    @BindView(R.id.order_detail_testing_mould_money)
    TextView moudlePrice;

    @BindView(R.id.order_detail_testing_productor_money)
    TextView productPrice;

    @BindView(R.id.order_customer_name)
    TextView mCustomerName;
    @BindView(R.id.order_customer_code)
    TextView costomerCode;

    @BindView(R.id.order_sub_time)
    TextView orderSubTime;

    @BindView(R.id.order_offer_scroll)
    NestedScrollView scrollView;
    @BindView(R.id.order_detail_title_return_img)
    ImageView titleReturn;

    @BindView(R.id.order_detail_offer_message)
    TextView messageBt;

    /**
     * Created in initData, because it needs the activity as context and a click listener that
     * opens files.
     */
    OrderDetailFileAdapter fileAdapter;

    @BindView(R.id.order_offer_detail)
    RecyclerView mFileRV;

    @BindView(R.id.contact_platform)
    TextView contact;

    /**
     * Read from the "orderId" extra in initData and used on every load; a missing extra leaves it
     * null.
     */
    private String orderId;
    /**
     * Guard for downIntent so a single drag opens the tracking screen only once; onResume clears
     * it.
     */
    private boolean isIntent = false;
    private OrderDetailBean orderDetailBean;
    /**
     * A value of 1 makes the pull-down gesture close this screen; any other value, including the
     * default 0, opens order tracking instead.
     */
    private int intentType = 0;
    /**
     * Copied from the latest load and inserted into the first chat message.
     */
    private String orderCodeStr;
    /**
     * Holds the loaded order's id as text, not its status code, and is appended to the chat
     * message after the second template string.
     */
    private String orderStatuStr;
    /**
     * Filled once by contatctPlatform and shown as the choices in the IM dialog.
     */
    private List<IMDetailBean> ims = new ArrayList<>();
    private DialogManager dialogManager;



    @Override
    protected int getLayoutId() {
        // Sets the status bar colour as a side effect, because this method runs when the layout is
        // chosen.
        StatuBarUtil.initStatusBar(this, R.color.color_FFF1F1F1);
        return R.layout.activity_order_wait_offer;
    }

    @Override
    protected void initData() {
        dialogManager = new DialogManager(this);
        orderId = getIntent().getStringExtra("orderId");
        // Defaults to 0 when the extra is absent, which selects the tracking-screen branch of the
        // pull-down gesture.
        intentType = getIntent().getIntExtra("intentType", 0);
        // Turns a downward pull on the scroll view into navigation; the listener returns true only
        // when it acts, so normal scrolling continues otherwise.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            float oldY = 0;
            float newY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The press position is the reference point for measuring the pull during
                        // each later move event.
                        oldY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        newY = event.getY();
                        // A finger moving up gives a negative difference and is left to the scroll
                        // view.
                        if (newY - oldY < 0) {
                            return false;
                        }
                        // Acts only when scrolled to the top and the finger has moved down more
                        // than 300 pixels; for example oldY 100 and newY 450 give 100 - 450 =
                        // -350, which passes.
                        if (scrollView.getScrollY() == 0 && oldY - newY < -300) {
                            if (intentType == 1) {
                                finish();
                            } else {
                                downIntent();
                            }
                            return true;
                        } else {
                            return false;
                        }
                }
                return false;
            }
        });
        // Tapping a file passes its path to TbsReadActivity under the "path" extra.
        fileAdapter = new OrderDetailFileAdapter(R.layout.adapter_order_detail_file, OrderWaitOfferDetailActivity.this, new AdapterItemClickListener<OrderDetailBean.FileListBean>() {
            @Override
            public void itemClickListener(OrderDetailBean.FileListBean bean, int i) {
                Intent intent = new Intent(OrderWaitOfferDetailActivity.this, TbsReadActivity.class);
                intent.putExtra("path", bean.getFilePath());
                OrderWaitOfferDetailActivity.this.startActivity(intent);
            }
        });
        // Horizontal layout, so attached files sit in one row that scrolls sideways.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mFileRV.setAdapter(fileAdapter);
        mFileRV.setLayoutManager(manager);
        messageBt.setOnClickListener(this);
        titleReturn.setOnClickListener(this);
        contact.setOnClickListener(this);
        // Platform contacts are requested once here, not on every refresh, so ims collects a
        // single copy of the list.
        contatctPlatform();
        // Starts the five-second reload loop; onResume removes this pending message before posting
        // its own.
        mHandler.sendEmptyMessageDelayed(0,5000);
    }


    private void loadData() {
        // Each call adds a new observer for the result; the callback fills every bound view from
        // the response's aaData.
        mViewModel.getOrderDetail(orderId).observe(this, new Observer<BaseResult<OrderDetailBean>>() {
            @Override
            public void onChanged(BaseResult<OrderDetailBean> beanBaseResult) {
                // The callback reads aaData without a null check, so it relies on the response
                // carrying an order.
                orderCodeStr = beanBaseResult.aaData.getCode();
                orderStatuStr = beanBaseResult.aaData.getId() + "";
                orderDetailBean = beanBaseResult.aaData;
                // Hides the loading dialog shown by onResume; later timed reloads reach this with
                // it already dismissed.
                if (dialogManager.getLoadingDialog() != null) {
                    dialogManager.getLoadingDialog().dismiss();
                }
                // Maps status codes 1 to 8 and 21 to 24 to their text; any other code leaves the
                // previous status text on screen.
                switch (beanBaseResult.aaData.getOrderStatus()) {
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

                orderCode.setText(beanBaseResult.aaData.getCode());
                orderPerson.setText(beanBaseResult.aaData.getContactsName());
                orderMobile.setText(beanBaseResult.aaData.getContactsMobile());
                orderAddress.setText(beanBaseResult.aaData.getDeliveryAddress());
                projectName.setText(beanBaseResult.aaData.getName());
                // The quantity is followed directly, with no separator, by the text
                // UiniCodeUtil.getUini returns for the unit code.
                projectNumber.setText(beanBaseResult.aaData.getQuantity() + UiniCodeUtil.getUini(beanBaseResult.aaData.getUnitCode()));
                // Only the first ten characters of the delivery time are shown, so the string must
                // have at least ten characters.
                offerTime.setText(beanBaseResult.aaData.getDeliveryTime().substring(0, 10));
                projectDescribe.setText(beanBaseResult.aaData.getDescription());

                // Customer code and name are set only when present; otherwise the views keep
                // whatever they showed before.
                if (beanBaseResult.aaData.getCustomerVO() != null) {
                    if (beanBaseResult.aaData.getCustomerVO().getCode() != null) {
                        costomerCode.setText(beanBaseResult.aaData.getCustomerVO().getCode());
                    }
                }
                if (beanBaseResult.aaData.getCustomerVO() != null) {
                    if (beanBaseResult.aaData.getCustomerVO().getName() != null) {
                        mCustomerName.setText(beanBaseResult.aaData.getCustomerVO().getName());
                    }
                }
                // Every operation of type 1 writes its creation date, so when several match, the
                // last one in the list is shown.
                if (beanBaseResult.aaData.getOperationVOList() != null) {
                    if (beanBaseResult.aaData.getOperationVOList().size() > 0) {
                        for (OrderDetailBean.OperationVOListBean bean : beanBaseResult.aaData.getOperationVOList()) {
                            if (bean.getOperationType() == 1) {
                                orderSubTime.setText(bean.getCreateDate());
                            }
                        }
                    }
                }
                // The file list is cleared before adding, so each five-second reload replaces the
                // files and does not append copies.
                fileAdapter.clearDatas();
                fileAdapter.addDatas(beanBaseResult.aaData.getFileList());
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the tracking screen re-arms the pull-down gesture.
        isIntent = false;
        dialogManager.showLoadingDialog();
        loadData();
        // Removing the pending message first keeps a single reload chain running; otherwise the
        // one from initData and this one would both repeat.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0,5000);
    }

    private void downIntent() {
        // ACTION_MOVE fires many times during one drag, and this flag stops each later event from
        // starting another OrderTrackActivity.
        if (!isIntent) {
            isIntent = true;
            Intent intent = new Intent(OrderWaitOfferDetailActivity.this, OrderTrackActivity.class);
            // Uses the id of the last loaded order, so it needs a completed load; type 1 is passed
            // with it.
            intent.putExtra("orderId", orderDetailBean.getId());
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    /**
     * Message 0 triggers a reload and posts the next one 5000 ms later, giving a refresh every
     * five seconds until the messages are removed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                loadData();
                mHandler.sendEmptyMessageDelayed(0,5000);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_detail_title_return_img:
                finish();
                break;
            case R.id.order_detail_offer_message:
                // Opens ReceiveMessageActivity for the loaded order, which must have finished
                // loading for its id to be read.
                Intent intent = new Intent(OrderWaitOfferDetailActivity.this, ReceiveMessageActivity.class);
                intent.putExtra("orderId", orderDetailBean.getId());
                startActivity(intent);
                break;

            case R.id.contact_platform:
                // Shows the current contents of ims; choosing an entry closes the dialog and
                // starts a peer-to-peer chat with that account.
                dialogManager.showIMDialog(ims, new AdapterItemClickListener<IMDetailBean>() {
                    @Override
                    public void itemClickListener(IMDetailBean bean, int i) {
                        dialogManager.getImDialog().dismiss();
                        // The text is the first template string, then the order code, then the
                        // second template string, then the order id, all sent to the chosen
                        // account's yunxinAccId.
                        IMMessage message = MessageBuilder.createTextMessage(bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, getResources().getString(R.string.im_str_one)
                                + orderCodeStr +getResources().getString(R.string.im_str_two) + orderStatuStr);
                        // The message is sent before the chat screen opens, so it appears in the
                        // conversation at once; the false argument marks it as a first send.
                        NIMClient.getService(MsgService.class).sendMessage(message, false);
                        NimUIKit.startChatting(OrderWaitOfferDetailActivity.this, bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                    }
                });
                break;
        }


    }

    /**
     * 获取平台客服的 IM 联系人列表
     */
    public void contatctPlatform() {
        // Fetches the platform contact accounts with the fixed arguments false, "1" and "0" and
        // adds any returned entries to ims.
        mViewModel.getIMDetail(false, "1", "0").observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> listBaseResult) {
                // A null or empty list adds nothing, and the dialog then shows whatever ims
                // already holds.
                if (listBaseResult.aaData != null) {
                    if (listBaseResult.aaData.size() > 0) {
                        ims.addAll(listBaseResult.aaData);
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing null removes every pending message, which stops the reload loop while the screen
        // is not in front.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any message still queued so no reload runs after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
