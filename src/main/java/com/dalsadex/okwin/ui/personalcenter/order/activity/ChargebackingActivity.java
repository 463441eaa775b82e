/*
 * Shows an order that is under chargeback and sends the user on to related screens. initData reads
 * the order id, wires the views and starts three contact lookups. Each onResume calls loadData,
 * whose observer stores the response in bean and passes it to setData to fill the views. The bean
 * field is shared by the click handler and the pull-down gesture, so those paths depend on a
 * loaded order. The contact lists ims, imsFactory and imsPeople fill asynchronously and are read
 * when a contact button is tapped.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.content.Intent;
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
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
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
 * Implements View.OnClickListener itself, so one onClick switch on the view id handles every view
 * registered in initData.
 */
public class ChargebackingActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener {
    @BindView(R.id.order_detail_title_return_img)
    ImageView titleReturn;

    @BindView(R.id.order_detail_type_text)
    TextView orderStatu;
    @BindView(R.id.order_detail_code)
    TextView orderCode;
    @BindView(R.id.order_project_name)
    TextView prjectName;
    @BindView(R.id.order_project_number)
    TextView projectNumber;
    @BindView(R.id.order_project_offer_time)
    TextView projectTime;
    @BindView(R.id.order_project_describe)
    TextView projectDescribe;
    @BindView(R.id.order_detail_testing_money)
    TextView projectMoney;
    @BindView(R.id.order_detail_testing_mould_money)
    TextView projectMoudlePrice;
    @BindView(R.id.order_detail_testing_productor_money)
    TextView projectProductPrice;
    @BindView(R.id.order_price_rl)
    RelativeLayout priceContainer;


    @BindView(R.id.order_detail_factory_head)
    ImageView factoryHead;
    @BindView(R.id.order_detail_factory_name)
    TextView factoryName;
    @BindView(R.id.order_detail_factory_complaint)
    LinearLayout factoryComplaint;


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
    @BindView(R.id.order_detail_person_compaint)
    LinearLayout personComplaint;

    @BindView(R.id.offer_detail)
    TextView offerDetai;

    @BindView(R.id.order_offer_detail)
    RecyclerView fileRV;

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

    @BindView(R.id.order_detail_place)
    TextView evaluateBt;
    @BindView(R.id.order_detail_place_message)
    TextView messageBt;

    @BindView(R.id.factory_label)
    RecyclerView factoryLabelRV;
    @BindView(R.id.person_label_rv)
    RecyclerView personLabelRV;

    /**
     * Horizontal list of the order's files; tapping one opens TbsReadActivity with that file's
     * path.
     */
    OrderDetailFileAdapter fileAdapter;

    @BindView(R.id.chargeback_progress_rl)
    RelativeLayout progressRL;

    @BindView(R.id.order_detail_scroll)
    NestedScrollView scrollView;

    @BindView(R.id.contact_platform)
    TextView contact;
    @BindView(R.id.contact_factory)
    LinearLayout contactFactory;
    @BindView(R.id.contact_people)
    LinearLayout contactPeople;
    @BindView(R.id.factory_container)
    LinearLayout factoryContainer;
    @BindView(R.id.person_container)
    LinearLayout personContainer;
    @BindView(R.id.cancel_request)
    TextView cancelRequest;

    /**
     * Order id taken from the launching Intent; it keys both the detail request and the cancel
     * request.
     */
    private String orderId;
    /**
     * Latest order detail from loadData; null until the first response arrives, and read by
     * onClick and downIntent.
     */
    OrderDetailBean bean;
    /**
     * Set when the pull-down gesture opens order tracking and cleared in onResume, so one gesture
     * opens at most one screen.
     */
    private boolean isIntent = false;
    private DialogManager dialogManager;

    /**
     * Contact accounts for the platform, factory and responsible person, filled by the lookups
     * started in initData; they only grow through addAll.
     */
    private List<IMDetailBean> ims = new ArrayList<>();
    private List<IMDetailBean> imsFactory = new ArrayList<>();
    private List<IMDetailBean> imsPeople = new ArrayList<>();

    /**
     * Read from the "intentType" extra with default 0; value 1 makes the pull-down gesture close
     * this screen instead of opening order tracking.
     */
    private int intentType = 0;

    private LabelAdapter factoryLabelAdapter;
    private LabelAdapter personLabelAdapter;

    @Override
    protected int getLayoutId() {
        // Sets the status bar colour as a side effect before handing the layout id to the base
        // class.
        StatuBarUtil.initStatusBar(this, R.color.color_FFF1F1F1);
        return R.layout.activity_chargebacking;
    }

    @Override
    protected void initData() {
        // A missing extra leaves orderId null, and a missing intentType falls back to 0.
        orderId = getIntent().getStringExtra("orderId");
        dialogManager = new DialogManager(this);
        intentType = getIntent().getIntExtra("intentType", 0);
        // Detects a pull-down from the top of the scroll view: oldY is recorded on ACTION_DOWN and
        // each ACTION_MOVE compares the current y with it, using 300 pixels as the threshold in
        // either direction.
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
                        // Example: down at y 500 and move to 150 gives newY - oldY = -350, so the
                        // first branch runs. Down at 200 and move to 550 gives oldY - newY = -350,
                        // so the second branch runs if the view is at the top.
                        if (newY - oldY < -300) {
                            // upward swipe: let the scroll view handle it
                        } else if (scrollView.getScrollY() == 0 && oldY - newY < -300) {
                            // pulled down at the top: close or open order tracking
                            if (intentType == 1) {
                                finish();
                            } else {
                                // ACTION_MOVE keeps firing while the finger stays past the
                                // threshold, so downIntent relies on isIntent to start only one
                                // screen.
                                downIntent();
                            }
                            // Returning true consumes the move so the scroll view does not also
                            // react; every other path returns false and scrolls normally.
                            return true;
                        }
                        break;
                }
                return false;
            }
        });
        fileAdapter = new OrderDetailFileAdapter(R.layout.adapter_order_detail_file, this, new AdapterItemClickListener<OrderDetailBean.FileListBean>() {
            @Override
            public void itemClickListener(OrderDetailBean.FileListBean s, int position) {
                Intent intent = new Intent(ChargebackingActivity.this, TbsReadActivity.class);
                intent.putExtra("path", s.getFilePath());
                startActivity(intent);
            }
        });
        // Horizontal and not reversed, so the files scroll sideways in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        fileRV.setAdapter(fileAdapter);
        fileRV.setLayoutManager(manager);

        factoryLabelAdapter = new LabelAdapter(R.layout.adapter_label);
        factoryLabelRV.setAdapter(factoryLabelAdapter);
        // Three labels per row, with gaps taken from the dp_2 and dp_10 dimension resources and
        // painted in color_tm.
        factoryLabelRV.setLayoutManager(new GridLayoutManager(this, 3));
        factoryLabelRV.addItemDecoration(new GridItemDecorationTwo.Builder(this)
                .setHorizontalSpan(R.dimen.dp_2)
                .setVerticalSpan(R.dimen.dp_10)
                .setColorResource(R.color.color_tm)
                .build());

        // Set up exactly like the factory labels so both grids match.
        personLabelAdapter = new LabelAdapter(R.layout.adapter_label);
        personLabelRV.setAdapter(personLabelAdapter);
        personLabelRV.setLayoutManager(new GridLayoutManager(this, 3));
        personLabelRV.addItemDecoration(new GridItemDecorationTwo.Builder(this)
                .setHorizontalSpan(R.dimen.dp_2)
                .setVerticalSpan(R.dimen.dp_10)
                .setColorResource(R.color.color_tm)
                .build());


        // All these views share this activity's onClick, which dispatches on the view id.
        evaluateBt.setOnClickListener(this);
        messageBt.setOnClickListener(this);
        offerDetai.setOnClickListener(this);
        offerDetai.setVisibility(View.VISIBLE);
        titleReturn.setOnClickListener(this);
        factoryComplaint.setOnClickListener(this);
        personComplaint.setOnClickListener(this);
        progressRL.setOnClickListener(this);
        cancelRequest.setOnClickListener(this);
        contact.setOnClickListener(this);
        contactFactory.setOnClickListener(this);
        contactPeople.setOnClickListener(this);

        // The complaint buttons and both containers start hidden; setData does not change their
        // visibility.
        factoryComplaint.setVisibility(View.GONE);
        factoryContainer.setVisibility(View.GONE);
        personComplaint.setVisibility(View.GONE);
        personContainer.setVisibility(View.GONE);
        // The lookups answer later, so a contact tap before a response arrives sees an empty list.
        contatctPlatform();
        contactFactory();
        contactPeople();
    }

    private void setData(OrderDetailBean bean) {

        // Maps the numeric status code to its label; a code not listed here leaves the previous
        // text in place.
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
                cancelRequest.setText(R.string.order_detail_bottom_apply_text);
                break;
            case 5:
                orderStatu.setText(R.string.order_detail_statu_delivert);
                cancelRequest.setText(R.string.order_detail_bottom_apply_text);
                break;
            case 6:
                orderStatu.setText(R.string.order_detail_statu_sf);
                cancelRequest.setText(R.string.order_detail_bottom_apply_text);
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
        // The action button label depends on whether a retreat record exists and belongs to the
        // current user; onClick reads this label back to choose between cancelling and opening the
        // chargeback screen.
        if (bean.orderRetreatPageVO != null && bean.orderRetreatPageVO.isMy) {
            cancelRequest.setText(R.string.cancle_request);
        } else {
            cancelRequest.setText(R.string.handle_text);
        }
        orderCode.setText(bean.getCode());

        prjectName.setText(bean.getName());
        // The empty string keeps the expression a string join whatever type getQuantity returns;
        // quantity and unit text are joined with no space.
        projectNumber.setText(bean.getQuantity() + "" + UiniCodeUtil.getUini(bean.getUnitCode()));
        // Keeps the first ten characters, the date part of a value shaped like YYYY-MM-DD
        // hh:mm:ss; a shorter or null string makes this line throw.
        projectTime.setText(bean.getDeliveryTime().substring(0, 10));
        projectDescribe.setText(bean.getDescription());
        projectMoney.setText("¥" + bean.getTotalPrice());
        // The breakdown row appears only when a mould price is present, and only then are the
        // mould and product prices written.
        if (bean.getMouldPrice() == null || TextUtils.isEmpty(bean.getMouldPrice())) {
            priceContainer.setVisibility(View.GONE);
        } else {
            projectMoudlePrice.setText("¥" + bean.getMouldPrice());
            projectProductPrice.setText("¥" + bean.getProductPrice());
            priceContainer.setVisibility(View.VISIBLE);
        }

        // These lines read getProviderVO, getPartnerVO and getCustomerVO without null checks, so
        // the detail response must include all three parties.
        factoryName.setText(bean.getProviderVO().getName());
        GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(this, bean.getProviderVO().getHeadPortrait(), factoryHead);
        GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(this, bean.getPartnerVO().getHeadPortrait(), personHead);
        personName.setText(bean.getPartnerVO().getName());
        personCode.setText(bean.getPartnerVO().getCode());
        personMobile.setText(bean.getPartnerVO().getContactsMobile());
        personExperience.setText(bean.getPartnerVO().getExperience());

        customerName.setText(bean.getCustomerVO().getName());
        customerCode.setText(bean.getCustomerVO().getCode());
        // Each time shows its operation's own date. Operation type 1 fills the submit time and
        // type 3 fills the bottom order time. A null or empty list leaves both fields unchanged.
        if (bean.getOperationVOList() != null && bean.getOperationVOList().size() > 0) {
            // When several operations share a type, the last one in list order sets the field.
            for (OrderDetailBean.OperationVOListBean startBean : bean.getOperationVOList()) {
                if (startBean.getOperationType() == 1) {
                    customerTime.setText(startBean.getCreateDate());
                }
                if (startBean.getOperationType() == 3) {
                    bottomOrderTime.setText(startBean.getCreateDate());
                }
            }
        }
        bottomOrderCode.setText(bean.getCode());
        // Clearing first stops a reload from onResume from appending the same files twice.
        fileAdapter.clearDatas();
        fileAdapter.addDatas(bean.getFileList());
        // Labels are replaced only when an appraisal is present; otherwise the grid keeps what it
        // showed before.
        if (bean.getProviderVO() != null && bean.getProviderVO().getAppraise() != null) {
            factoryLabelAdapter.clearDatas();
            factoryLabelAdapter.addDatas(bean.getProviderVO().getAppraise().details);
        }
        if (bean.getPartnerVO() != null && bean.getPartnerVO().getAppraise() != null) {
            personLabelAdapter.clearDatas();
            personLabelAdapter.addDatas(bean.getPartnerVO().getAppraise().details);
        }
        // Closes the loading dialog that loadData opened, once all views are filled.
        dialogManager.getLoadingDialog().dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag lets a new pull-down open order tracking again after the user comes
        // back.
        isIntent = false;
        // Reloading on every resume keeps the view current after a screen opened from here changes
        // the order.
        loadData();
    }

    public void loadData() {
        // The dialog is dismissed at the end of setData, not in this method.
        dialogManager.showLoadingDialog();
        mViewModel.getOrderDetail(orderId).observe(this, new Observer<BaseResult<OrderDetailBean>>() {
            @Override
            public void onChanged(BaseResult<OrderDetailBean> bean) {
                // The response is stored before setData, so onClick and downIntent use the same
                // object the views display.
                ChargebackingActivity.this.bean = bean.aaData;
                setData(bean.aaData);
            }
        });
    }

    private void downIntent() {
        if (!isIntent) {
            isIntent = true;
            Intent intent = new Intent(ChargebackingActivity.this, OrderTrackActivity.class);
            // Uses the loaded bean's id rather than orderId, so a response must have arrived; the
            // extra "type" is sent as 1.
            intent.putExtra("orderId", bean.getId());
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chargeback_progress_rl:
                // Sends the order id, its status turned into a string and the three party names;
                // the non-cancel branch of cancel_request sends the same extras.
                Intent intent = new Intent(ChargebackingActivity.this, ApplayChargebackActivity.class);
                intent.putExtra("orderId", bean.getId());
                intent.putExtra("orderStatu", bean.getOrderStatus() + "");
                intent.putExtra("partnerName", bean.getPartnerName());
                intent.putExtra("providerName", bean.getProviderName());
                intent.putExtra("customerName", bean.getCustomerName());
                startActivity(intent);
                break;
            case R.id.order_detail_factory_complaint:
                // The factory and person complaints differ in targetType and in which party's id
                // and name they send; both use sourceType "4".
                Intent intentFactory = new Intent(ChargebackingActivity.this, OrderComplaintActivity.class);
                intentFactory.putExtra("name", bean.getName());
                intentFactory.putExtra("factory", bean.getProviderVO().getName());
                intentFactory.putExtra("code", bean.getCode());
                intentFactory.putExtra("orderId", bean.getId());
                intentFactory.putExtra("orderName", bean.getName());
                intentFactory.putExtra("sourceType", "4");
                intentFactory.putExtra("targetType", "3");
                intentFactory.putExtra("targetId", bean.getProviderVO().getId());
                intentFactory.putExtra("targetName", bean.getProviderVO().getName());
                startActivity(intentFactory);
                break;
            case R.id.order_detail_person_compaint:
                Intent intentPerson = new Intent(ChargebackingActivity.this, OrderComplaintActivity.class);
                intentPerson.putExtra("name", bean.getName());
                intentPerson.putExtra("factory", bean.getProviderVO().getName());
                intentPerson.putExtra("code", bean.getCode());
                intentPerson.putExtra("orderId", bean.getId());
                intentPerson.putExtra("sourceType", "4");
                intentPerson.putExtra("targetType", "2");
                intentPerson.putExtra("targetId", bean.getPartnerVO().getId());
                intentPerson.putExtra("targetName", bean.getPartnerVO().getName());
                startActivity(intentPerson);
                break;

            case R.id.order_detail_place:
                Intent intentPalce = new Intent(ChargebackingActivity.this, PaymentActivity.class);
                // Passes the whole bean, so OrderDetailBean must be Parcelable or Serializable for
                // this putExtra overload.
                intentPalce.putExtra("detailBean", bean);
                startActivity(intentPalce);
                break;
            case R.id.order_detail_place_message:
                Intent intentMessage = new Intent(ChargebackingActivity.this, ReceiveMessageActivity.class);
                intentMessage.putExtra("orderId", bean.getId());
                startActivity(intentMessage);
                break;
            case R.id.offer_detail:
                Intent offfer = new Intent(ChargebackingActivity.this, OfferDetailActivity.class);
                offfer.putExtra("orderId", bean.getId());
                offfer.putExtra("time", bean.getCreateDate());
                startActivity(offfer);
                break;
            case R.id.order_detail_title_return_img:
                finish();
                break;
            case R.id.contact_factory:
                // Zero entries shows a toast, one entry opens the chat directly and more entries
                // let the user pick from a dialog. The chat account is
                // userDTO.userIntegrateAccountEntity.yunxinAccId.
                if (imsFactory.size() == 0) {
                    ToastUtil.showShort("暂无厂家联系方式");
                } else if (imsFactory.size() == 1) {
                    NimUIKit.startChatting(this, imsFactory.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                } else {
                    dialogManager.showIMDialog(imsFactory, new AdapterItemClickListener<IMDetailBean>() {
                        @Override
                        public void itemClickListener(IMDetailBean s, int position) {
                            // The picker closes before the chat opens.
                            dialogManager.getImDialog().dismiss();
                            NimUIKit.startChatting(ChargebackingActivity.this, s.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                        }
                    });
                }
                break;
            case R.id.cancel_request:
                // The choice depends on the label text: when it equals this literal the chargeback
                // is cancelled, and any other label opens the chargeback screen.
                if (cancelRequest.getText().equals("取消申请")) {
                    dialogManager.showLoadingDialog();
                    mViewModel.cancelChargeback(orderId).observe(this, new Observer<BaseResult<String>>() {
                        @Override
                        public void onChanged(BaseResult<String> result) {
                            dialogManager.getLoadingDialog().dismiss();
                            // The result is not inspected, and the reload refreshes the status and
                            // button label either way.
                            loadData();
                        }
                    });
                } else {
                    Intent chargebackIntent = new Intent(ChargebackingActivity.this, ApplayChargebackActivity.class);
                    chargebackIntent.putExtra("orderId", bean.getId());
                    chargebackIntent.putExtra("orderStatu", bean.getOrderStatus() + "");
                    chargebackIntent.putExtra("partnerName", bean.getPartnerName());
                    chargebackIntent.putExtra("providerName", bean.getProviderName());
                    chargebackIntent.putExtra("customerName", bean.getCustomerName());
                    startActivity(chargebackIntent);
                }

                break;
            case R.id.contact_platform:
                // Unlike the factory and person buttons, the platform list always goes through the
                // picker dialog whatever its size.
                dialogManager.showIMDialog(ims, new AdapterItemClickListener<IMDetailBean>() {
                    @Override
                    public void itemClickListener(IMDetailBean s, int position) {
                        dialogManager.getImDialog().dismiss();
                        NimUIKit.startChatting(ChargebackingActivity.this, s.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                    }
                });
                break;
            case R.id.contact_people:
                // Same zero, one or many handling as the factory button, applied to the
                // responsible person's accounts.
                if (imsPeople.size() == 0) {
                    ToastUtil.showShort("暂无负责人联系方式");
                } else if (imsPeople.size() == 1) {
                    NimUIKit.startChatting(this, imsPeople.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                } else {
                    dialogManager.showIMDialog(imsPeople, new AdapterItemClickListener<IMDetailBean>() {
                        @Override
                        public void itemClickListener(IMDetailBean s, int position) {
                            dialogManager.getImDialog().dismiss();
                            NimUIKit.startChatting(ChargebackingActivity.this, s.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                        }
                    });
                }
                break;
        }
    }

    public void contatctPlatform() {
        // The three lookups differ only in the second argument and the list they fill; a null or
        // empty aaData leaves the list unchanged.
        mViewModel.getIMDetail(false, "1", "0").observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> listBaseResultList) {
                if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                    ims.addAll(listBaseResultList.aaData);
                }
            }
        });
    }

    public void contactFactory() {
        // Fills imsFactory, which the contact_factory branch of onClick reads.
        mViewModel.getIMDetail(false, "3", "0").observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> listBaseResultList) {
                if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                    imsFactory.addAll(listBaseResultList.aaData);
                }
            }
        });
    }

    private void contactPeople() {
        // Fills imsPeople, which the contact_people branch of onClick reads.
        mViewModel.getIMDetail(false, "2", "0").observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> listBaseResultList) {
                if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                    imsPeople.addAll(listBaseResultList.aaData);
                }
            }
        });
    }
}
