/*
 * Shows an order's detail page for the charged-back state. It reads an order id from the launching
 * intent, asks the shared view model for the order detail and for three contact lists, and fills
 * the bound views when the detail arrives. The loaded OrderDetailBean is kept in the field bean.
 * The click handlers and downIntent read ids and names from it, so those actions expect the detail
 * to have arrived first. The contact lists ims, imsFactory and imsPeople fill in asynchronously,
 * and onClick later uses them to open a chat directly or through a picker dialog. A pull-down
 * gesture on the scroll view either closes the page or opens order tracking, and the isIntent
 * flag, reset in onResume, limits that to one launch.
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
 * Gets mViewModel from BaseVmActivity and uses it for every LiveData request here. All views
 * registered as click targets are handled by the single onClick below, which switches on the view
 * id.
 */
public class AlreadyChargebackActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener {
    @BindView(R.id.order_detail_title_return_img)
    ImageView titleReturn;

    @BindView(R.id.order_detail_type_text)
    TextView orderStatu;

    @BindView(R.id.order_detail_place_message)
    TextView messageBt;

    @BindView(R.id.offer_detail)
    TextView offerDetai;

    @BindView(R.id.back_handle)
    TextView backHanle;
    /**
     * Set by downIntent when order tracking starts, so the repeated move events of one drag do not
     * start it again. onResume clears it when the user comes back.
     */
    private boolean isIntent = false;

    private DialogManager dialogManager;
    /**
     * Platform contacts filled by contatctPlatform and shown in a picker. Each emission that
     * carries data appends to the list rather than replacing it.
     */
    private List<IMDetailBean> ims = new ArrayList<>();
    /**
     * Factory contacts filled by contactFactory; their count decides between a toast, a direct
     * chat or a picker in onClick.
     */
    private List<IMDetailBean> imsFactory = new ArrayList<>();
    /**
     * Person-in-charge contacts filled by contactPeople and used the same way as imsFactory.
     */
    private List<IMDetailBean> imsPeople=new ArrayList<>();
    /**
     * Comes from the "intentType" extra and defaults to 0. The value 1 makes the pull-down gesture
     * finish this page instead of opening tracking.
     */
    private int intentType = 0;

    @Override
    protected int getLayoutId() {
        // Sets the status bar colour as a side effect each time getLayoutId is called, before the
        // layout id is returned.
        StatuBarUtil.initStatusBar(this, R.color.color_FFF1F1F1);
        return R.layout.activity_already_chargeback;
    }

    @Override
    protected void initData() {
        // getStringExtra gives null when the extra is absent, and that value is passed as is to
        // getOrderDetail.
        orderId = getIntent().getStringExtra("orderId");
        dialogManager = new DialogManager(this);
        intentType = getIntent().getIntExtra("intentType", 0);
        // Pulling down while scrolled to the top closes the page or opens order tracking
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            // Kept as fields of the anonymous listener so the down position survives between the
            // DOWN and later MOVE events of one gesture.
            float oldY = 0;
            float newY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        oldY = event.getY();
                    }
                    break;
                    case MotionEvent.ACTION_MOVE: {
                        newY = event.getY();
                        // An upward move of more than 300 pixels is left to the scroll view to
                        // scroll normally. For example, oldY 800 and newY 450 give -350.
                        if ((newY - oldY) < -300) {
                            return false;
                        }
                        // The finger has moved down by more than 300 pixels while the view is at
                        // the top. For example, oldY 200 and newY 560 give 200 - 560 = -360, which
                        // is below -300, so the branch fires. Returning true consumes the event so
                        // the scroll view does not handle it as well.
                        if (scrollView.getScrollY() == 0 && ((oldY - newY) < -300)) {
                            if (intentType == 1) {
                                finish();
                            } else {
                                // Every later move event past the threshold reaches this call
                                // again; isIntent keeps it to one launch until onResume.
                                downIntent();
                            }
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
                // DOWN and any other action return false, so the scroll view still receives them
                // and can scroll.
                return false;
            }
        });
        // Tapping a file opens TbsReadActivity with the file's path under the "path" extra.
        fileAdapter = new OrderDetailFileAdapter(R.layout.adapter_order_detail_file, this, new AdapterItemClickListener<OrderDetailBean.FileListBean>() {
            @Override
            public void itemClickListener(OrderDetailBean.FileListBean bean, int i) {
                Intent intent = new Intent(AlreadyChargebackActivity.this, TbsReadActivity.class);
                intent.putExtra("path", bean.getFilePath());
                startActivity(intent);
            }
        });
        // A horizontal layout keeps the attached files in a single scrolling row.
        LinearLayoutManager manager = new LinearLayoutManager(AlreadyChargebackActivity.this, LinearLayoutManager.HORIZONTAL, false);
        fileRV.setAdapter(fileAdapter);
        fileRV.setLayoutManager(manager);


        // The factory labels use a three-column grid with a spacing decoration; the person label
        // grid below is built with the same settings.
        factoryLabelAdapter = new LabelAdapter(R.layout.adapter_label);
        factoryLabelRV.setAdapter(factoryLabelAdapter);
        factoryLabelRV.setLayoutManager(new GridLayoutManager(AlreadyChargebackActivity.this, 3));
        factoryLabelRV.addItemDecoration(new GridItemDecorationTwo.Builder(AlreadyChargebackActivity.this)
                .setHorizontalSpan(R.dimen.dp_2)
                .setVerticalSpan(R.dimen.dp_10)
                .setColorResource(R.color.color_tm)
                .build());

        personLabelAdapter = new LabelAdapter(R.layout.adapter_label);
        personLabelRV.setAdapter(personLabelAdapter);
        personLabelRV.setLayoutManager(new GridLayoutManager(AlreadyChargebackActivity.this, 3));
        personLabelRV.addItemDecoration(new GridItemDecorationTwo.Builder(AlreadyChargebackActivity.this)
                .setHorizontalSpan(R.dimen.dp_2)
                .setVerticalSpan(R.dimen.dp_10)
                .setColorResource(R.color.color_tm)
                .build());
        // Each listener set here routes to onClick, which tells the views apart by id.
        messageBt.setOnClickListener(this);
        offerDetai.setOnClickListener(this);
        offerDetai.setVisibility(View.VISIBLE);
        titleReturn.setOnClickListener(this);
        factoryComplaint.setOnClickListener(this);
        personComplaint.setOnClickListener(this);
        progressRL.setOnClickListener(this);
        contact.setOnClickListener(this);
        contactFactory.setOnClickListener(this);
        contactPeople.setOnClickListener(this);
        // This text is always set to the already-charged-back string, whatever status the loaded
        // order reports.
        backHanle.setText(R.string.order_detail_statu_already_chargeback);
        // The complaint entries and the factory and person containers are hidden on this page,
        // while the listeners set above stay attached.
        factoryComplaint.setVisibility(View.GONE);
        factoryContainer.setVisibility(View.GONE);
        personComplaint.setVisibility(View.GONE);
        personContainer.setVisibility(View.GONE);
        // This loading dialog is dismissed only at the end of setData.
        dialogManager.showLoadingDialog();
        // The observer is tied to this activity's lifecycle. Each emission stores aaData in bean
        // and then redraws every section from it.
        mViewModel.getOrderDetail(orderId).observe(AlreadyChargebackActivity.this, new Observer<BaseResult<OrderDetailBean>>() {
            @Override
            public void onChanged(BaseResult<OrderDetailBean> baseResult) {
                bean = baseResult.aaData;
                setData(baseResult.aaData);
            }
        });
        // The three contact requests start right away, alongside the detail load, so a list may
        // still be empty when a contact button is tapped.
        contatctPlatform();
        contactFactory();
        contactPeople();
    }

    /**
     * Fills every section from one OrderDetailBean and dismisses the loading dialog as its last
     * step. A failure on an earlier line leaves the dialog showing.
     */
    private void setData(OrderDetailBean bean) {
        // Maps known status codes to labels. Any code outside these cases leaves the status text
        // as it was.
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
        prjectName.setText(bean.getName());
        // Joins the quantity and the unit text from UiniCodeUtil by string concatenation, with no
        // separator.
        projectNumber.setText(bean.getQuantity() + UiniCodeUtil.getUini(bean.getUnitCode()));
        // Keeps the first ten characters of the delivery time. A string shorter than ten
        // characters makes substring throw StringIndexOutOfBoundsException.
        projectTime.setText(bean.getDeliveryTime().substring(0, 10));
        projectDescribe.setText(bean.getDescription());
        // The price text is shown exactly as received, after a yen sign.
        projectMoney.setText("¥" + bean.getTotalPrice());
        // The price breakdown row appears only when the mould price is non-empty. In that case the
        // product price is shown as well, even if it is empty.
        if (bean.getMouldPrice() == null || TextUtils.isEmpty(bean.getMouldPrice())) {
            priceContainer.setVisibility(View.GONE);
        } else {
            projectMoudlePrice.setText("¥" + bean.getMouldPrice());
            projectProductPrice.setText("¥" + bean.getProductPrice());
            priceContainer.setVisibility(View.VISIBLE);
        }
        // The provider and partner sections are optional; when either is null, its views keep
        // their previous content.
        if (bean.getProviderVO() != null) {
            factoryName.setText(bean.getProviderVO().getName());
            GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(AlreadyChargebackActivity.this, bean.getProviderVO().getHeadPortrait(), factoryHead);
        }
        if (bean.getPartnerVO() != null) {
            GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(AlreadyChargebackActivity.this, bean.getPartnerVO().getHeadPortrait(), personHead);
            personName.setText(bean.getPartnerVO().getName());
            personCode.setText(bean.getPartnerVO().getCode());
            personMobile.setText(bean.getPartnerVO().getContactsMobile());
            personExperience.setText(bean.getPartnerVO().getExperience());
        }
        // The customer object is read without a null check, so the detail is expected to include a
        // customer.
        customerName.setText(bean.getCustomerVO().getName());
        customerCode.setText(bean.getCustomerVO().getCode());
        // Each time field shows its operation's own date: type 1 fills the customer row and type 3
        // fills the bottom row.
        if (bean.getOperationVOList() != null && bean.getOperationVOList().size() > 0) {
            // If several operations share type 1 or type 3, the last one in the list sets the time
            // shown.
            for (OrderDetailBean.OperationVOListBean bean1 : bean.getOperationVOList()) {
                if (bean1.getOperationType() == 1) {
                    customerTime.setText(bean1.getCreateDate());
                }
                if (bean1.getOperationType() == 3) {
                    bottomOrderTime.setText(bean1.getCreateDate());
                }
            }
        }
        bottomOrderCode.setText(bean.getCode());
        // Clearing before adding replaces the file list on each emission instead of appending to
        // it.
        fileAdapter.clearDatas();
        fileAdapter.addDatas(bean.getFileList());
        // A label grid is refreshed only when an appraisal exists; otherwise it keeps its earlier
        // items.
        if (bean.getProviderVO() != null && bean.getProviderVO().getAppraise() != null) {
            factoryLabelAdapter.clearDatas();
            factoryLabelAdapter.addDatas(bean.getProviderVO().getAppraise().details);
        }
        if (bean.getPartnerVO() != null && bean.getPartnerVO().getAppraise() != null) {
            personLabelAdapter.clearDatas();
            personLabelAdapter.addDatas(bean.getPartnerVO().getAppraise().details);
        }
        dialogManager.getLoadingDialog().dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the guard on return so the pull-down gesture can open tracking again.
        isIntent = false;
    }

    /**
     * Opens OrderTrackActivity with the loaded order's id and a type of 1. Because it reads bean,
     * the detail must have loaded first.
     */
    private void downIntent() {
        if (!isIntent) {
            isIntent = true;
            Intent intent = new Intent(AlreadyChargebackActivity.this, OrderTrackActivity.class);
            intent.putExtra("orderId", bean.getId());
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // The branches that open other pages read bean, so they expect the order detail to have
        // loaded. The return and contact branches do not read it.
        switch (v.getId()) {
            case R.id.order_detail_title_return_img:
                finish();
                break;
            case R.id.order_detail_place_message:
                // The message page gets only the order id of the loaded order.
                Intent messageIntent = new Intent(AlreadyChargebackActivity.this, ReceiveMessageActivity.class);
                messageIntent.putExtra("orderId", bean.getId());
                startActivity(messageIntent);
                break;
            case R.id.offer_detail:
                // Passes the order id and its creation date under "time" to the offer detail page.
                Intent offerDetailIntent = new Intent(AlreadyChargebackActivity.this, OfferDetailActivity.class);
                offerDetailIntent.putExtra("orderId", bean.getId());
                offerDetailIntent.putExtra("time", bean.getCreateDate());
                startActivity(offerDetailIntent);
                break;
            case R.id.chargeback_progress_rl:
                Intent intent = new Intent(AlreadyChargebackActivity.this, ApplayChargebackActivity.class);
                intent.putExtra("orderId", bean.getId());
                // The status is sent as a string by concatenating it with an empty string; the
                // three party names follow as separate extras.
                intent.putExtra("orderStatu", bean.getOrderStatus() + "");
                intent.putExtra("partnerName", bean.getPartnerName());
                intent.putExtra("providerName", bean.getProviderName());
                intent.putExtra("customerName", bean.getCustomerName());
                startActivity(intent);
                break;
            case R.id.order_detail_factory_complaint:
                // The factory complaint targets the provider with targetType "3". The person
                // variant below uses "2" and the partner, and both use sourceType "4".
                Intent factoryComplaintIntent = new Intent(AlreadyChargebackActivity.this, OrderComplaintActivity.class);
                factoryComplaintIntent.putExtra("name", bean.getName());
                factoryComplaintIntent.putExtra("factory", bean.getProviderVO().getName());
                factoryComplaintIntent.putExtra("code", bean.getCode());
                factoryComplaintIntent.putExtra("orderId", bean.getId());
                factoryComplaintIntent.putExtra("orderName", bean.getName());
                factoryComplaintIntent.putExtra("sourceType", "4");
                factoryComplaintIntent.putExtra("targetType", "3");
                factoryComplaintIntent.putExtra("targetId", bean.getProviderVO().getId());
                factoryComplaintIntent.putExtra("targetName", bean.getProviderVO().getName());
                startActivity(factoryComplaintIntent);
                break;
            case R.id.order_detail_person_compaint:
                Intent personComplaintIntent = new Intent(AlreadyChargebackActivity.this, OrderComplaintActivity.class);
                personComplaintIntent.putExtra("name", bean.getName());
                // The person complaint also reads the provider's name for the "factory" extra, so
                // it needs both the provider and the partner to be present.
                personComplaintIntent.putExtra("factory", bean.getProviderVO().getName());
                personComplaintIntent.putExtra("code", bean.getCode());
                personComplaintIntent.putExtra("orderId", bean.getId());
                personComplaintIntent.putExtra("sourceType", "4");
                personComplaintIntent.putExtra("targetType", "2");
                personComplaintIntent.putExtra("targetId", bean.getPartnerVO().getId());
                personComplaintIntent.putExtra("targetName", bean.getPartnerVO().getName());
                startActivity(personComplaintIntent);
                break;
            case R.id.contact_platform:
                // The platform contacts always go through the picker dialog, whatever the number
                // of entries in ims.
                dialogManager.showIMDialog(ims, new AdapterItemClickListener<IMDetailBean>() {
                    @Override
                    public void itemClickListener(IMDetailBean bean, int i) {
                        // Dismisses the picker before opening the chat, so the dialog does not
                        // stay over the chat screen.
                        dialogManager.getImDialog().dismiss();
                        // Opens a one-to-one NimUIKit chat, using the account id taken from the
                        // picked contact's nested user data.
                        NimUIKit.startChatting(AlreadyChargebackActivity.this,
                                bean.userDTO.userIntegrateAccountEntity.yunxinAccId,
                                SessionTypeEnum.P2P, new SessionCustomization(), null);
                    }
                });
                break;
            case R.id.contact_factory:
                // With no factory contacts, a short toast appears and the method returns early,
                // skipping the break.
                if (imsFactory.size() == 0) {
                    ToastUtil.showShort("暂无厂家联系方式");
                    return;
                }
                // A single contact opens the chat directly; two or more show the picker.
                if (imsFactory.size() == 1) {
                    NimUIKit.startChatting(AlreadyChargebackActivity.this,
                            imsFactory.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId,
                            SessionTypeEnum.P2P, new SessionCustomization(), null);
                } else {
                    dialogManager.showIMDialog(imsFactory, new AdapterItemClickListener<IMDetailBean>() {
                        @Override
                        public void itemClickListener(IMDetailBean bean, int i) {
                            dialogManager.getImDialog().dismiss();
                            NimUIKit.startChatting(AlreadyChargebackActivity.this,
                                    bean.userDTO.userIntegrateAccountEntity.yunxinAccId,
                                    SessionTypeEnum.P2P, new SessionCustomization(), null);
                        }
                    });
                }
                break;
            case R.id.contact_people:
                // Same three-way choice as the factory branch, applied to imsPeople.
                if (imsPeople.size() == 0) {
                    ToastUtil.showShort("暂无负责人联系方式");
                    return;
                }
                if (imsPeople.size() == 1) {
                    NimUIKit.startChatting(AlreadyChargebackActivity.this,
                            imsPeople.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId,
                            SessionTypeEnum.P2P, new SessionCustomization(), null);
                } else {
                    dialogManager.showIMDialog(imsPeople, new AdapterItemClickListener<IMDetailBean>() {
                        @Override
                        public void itemClickListener(IMDetailBean bean, int i) {
                            dialogManager.getImDialog().dismiss();
                            NimUIKit.startChatting(AlreadyChargebackActivity.this,
                                    bean.userDTO.userIntegrateAccountEntity.yunxinAccId,
                                    SessionTypeEnum.P2P, new SessionCustomization(), null);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Asks for contact details with type argument "1". contactFactory and contactPeople repeat
     * this with "3" and "2" and fill their own lists.
     */
    public void contatctPlatform() {
        mViewModel.getIMDetail(false, "1", "0").observe(AlreadyChargebackActivity.this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> listBaseResultList) {
                // A null or empty result leaves ims as it was, so the platform picker may open
                // with no entries.
                if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                    ims.addAll(listBaseResultList.aaData);
                }
            }
        });
    }

    public void contactFactory() {
        mViewModel.getIMDetail(false, "3", "0").observe(AlreadyChargebackActivity.this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> listBaseResultList) {
                // Appends to imsFactory; a null or empty result leaves it unchanged, and onClick
                // then shows the toast.
                if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                    imsFactory.addAll(listBaseResultList.aaData);
                }
            }
        });
    }
    private void contactPeople(){
        mViewModel.getIMDetail(false,"2","0").observe(AlreadyChargebackActivity.this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> listBaseResultList) {
                // Appends to imsPeople under the same rules as imsFactory.
                if (listBaseResultList.aaData != null && listBaseResultList.aaData.size() > 0) {
                    imsPeople.addAll(listBaseResultList.aaData);
                }
            }
        });
    }

    /**
     * Assigned by the detail observer and null until the first result arrives. The click handlers
     * and downIntent read it.
     */
    OrderDetailBean bean;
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
    @BindView(R.id.order_offer_detail)
    RecyclerView fileRV;
    //厂家
    @BindView(R.id.order_detail_factory_name)
    TextView factoryName;
    @BindView(R.id.order_detail_factory_head)
    ImageView factoryHead;
    @BindView(R.id.factory_label)
    RecyclerView factoryLabelRV;
    @BindView(R.id.order_detail_factory_complaint)
    LinearLayout factoryComplaint;
    @BindView(R.id.factory_container)
    LinearLayout factoryContainer;
    /**
     * Created in initData and refilled in setData only when the provider has an appraisal.
     */
    private LabelAdapter factoryLabelAdapter;

    //负责人
    @BindView(R.id.order_detail_person_name)
    TextView personName;
    @BindView(R.id.order_detail_person_head)
    ImageView personHead;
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
    @BindView(R.id.person_container)
    LinearLayout personContainer;


    @BindView(R.id.order_detail_scroll)
    NestedScrollView scrollView;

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

    @BindView(R.id.order_price_rl)
    RelativeLayout priceContainer;

    @BindView(R.id.contact_platform)
    TextView contact;

    @BindView(R.id.contact_factory)
    LinearLayout contactFactory;
    @BindView(R.id.contact_people)
    LinearLayout contactPeople;
    @BindView(R.id.chargeback_progress_rl)
    RelativeLayout progressRL;

    /**
     * Created in initData with a click listener; setData replaces its items on each detail
     * emission.
     */
    OrderDetailFileAdapter fileAdapter;
    /**
     * Read once from the intent in initData and used only for the detail request.
     */
    private String orderId;

    /**
     * Created in initData and refilled in setData only when the partner has an appraisal.
     */
    private LabelAdapter personLabelAdapter;
}
