/*
 * Shows the detail of a cancelled or timed-out order and offers ways to contact people about it or
 * act on it. initData reads the order id and an entry type from the intent, wires the views and
 * adapters, and starts three IM contact lookups that fill the ims, imsFactory and imsPeople lists.
 * onResume then calls loadData, which shows a loading dialog, fetches the order through the view
 * model and hands it to setData; setData fills the views and dismisses the dialog. The fetched
 * order is kept in the bean field, which the click handlers and the pull-down gesture read for ids
 * and names. A downward pull at the top of the scroll view either closes the screen or opens the
 * order track screen, depending on intentType.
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
import com.dalsadex.okwin.ui.home.HomeActivity;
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

// 已经取消的订单
public class AlreadyCancelActivity extends BaseVmActivity<OrderManagerViewModel> implements View.OnClickListener {
    @BindView(R.id.order_detail_title_return_img)
    ImageView titleReturn;
    @BindView(R.id.offer_detail)
    TextView offerDetai;


    @BindView(R.id.order_detail_scroll)
    NestedScrollView scrollView;


    @BindView(R.id.order_detail_factory_complaint)
    LinearLayout factoryComplaint;
    @BindView(R.id.order_detail_person_compaint)
    LinearLayout personComplaint;
    @BindView(R.id.contact_platform)
    TextView contact;
    @BindView(R.id.contact_factory)
    LinearLayout contactFactory;
    @BindView(R.id.contact_people)
    LinearLayout contactPeople;

    @BindView(R.id.order_detail_place)
    TextView evaluateBt;
    @BindView(R.id.order_detail_place_message)
    TextView messageBt;


    @BindView(R.id.order_detail_person_head)
    ImageView personHead;
    @BindView(R.id.order_detail_person_name)
    TextView personName;
    @BindView(R.id.order_detail_person_experience)
    TextView personExperience;
    @BindView(R.id.order_detail_person_code)
    TextView personCode;
    @BindView(R.id.order_detail_person_mobile)
    TextView personMobile;


    @BindView(R.id.order_detail_factory_head)
    ImageView factoryHead;
    @BindView(R.id.order_detail_factory_name)
    TextView factoryName;

    @BindView(R.id.factory_container)
    LinearLayout factoryContainer;
    @BindView(R.id.person_container)
    LinearLayout personContainer;

    @BindView(R.id.order_detail_code)
    TextView orderCode;
    @BindView(R.id.order_detail_testing_money)
    TextView projectMoney;
    @BindView(R.id.order_detail_testing_mould_money)
    TextView projectMoudlePrice;
    @BindView(R.id.order_detail_testing_productor_money)
    TextView projectProductPrice;
    @BindView(R.id.order_project_describe)
    TextView projectDescribe;
    @BindView(R.id.order_project_offer_time)
    TextView projectTime;
    @BindView(R.id.order_project_number)
    TextView projectNumber;
    @BindView(R.id.order_project_name)
    TextView prjectName;
    @BindView(R.id.order_detail_type_text)
    TextView orderStatu;
    @BindView(R.id.order_detail_order_code)
    TextView bottomOrderCode;
    @BindView(R.id.order_detail_offer_time)
    TextView bottomOrderTime;
    @BindView(R.id.order_customer_name)
    TextView customerName;
    @BindView(R.id.order_customer_code)
    TextView customerCode;
    @BindView(R.id.order_sub_time)
    TextView customerTime;

    @BindView(R.id.order_detail_cancel)
    TextView cancelText;

    @BindView(R.id.factory_label)
    RecyclerView factoryLabelRV;
    @BindView(R.id.person_label_rv)
    RecyclerView personLabelRV;

    @BindView(R.id.order_price_rl)RelativeLayout priceContainer;

    /**
     * Set by the loadData observer before setData runs. onClick and downIntent read it for the
     * order id, name and code and for the provider and partner records, so they depend on a load
     * having completed.
     */
    OrderDetailBean bean;
    OrderDetailFileAdapter fileAdapter;
    @BindView(R.id.order_offer_detail)
    RecyclerView fileRV;

    /**
     * Guards downIntent so that the many ACTION_MOVE events of one pull start the track screen
     * only once; onResume sets it back to false.
     */
    private boolean isIntent = false;

    /**
     * Contacts for the platform chat option, filled by contatctPlatform. Unlike the factory and
     * person lists, it is shown in a dialog even when it is empty.
     */
    private List<IMDetailBean> ims = new ArrayList<>();
    //厂家
    private List<IMDetailBean> imsFactory = new ArrayList<>();
    //负责人
    private List<IMDetailBean> imsPeople = new ArrayList<>();

    private LabelAdapter factoryLabelAdapter;
    private LabelAdapter personLabelAdapter;
    /**
     * Read from the "orderId" extra in initData and passed to getOrderDetail on every load.
     */
    private String orderId;
    private DialogManager dialogManager;
    /**
     * Read from the "intentType" extra, default 0. A value of 1 makes the pull-down gesture finish
     * this screen; any other value opens OrderTrackActivity instead.
     */
    private int intentType = 0;

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this tints the status bar with a fixed colour as a side
        // effect.
        StatuBarUtil.initStatusBar(this, R.color.color_FFF1F1F1);
        return R.layout.activity_already_cancel;
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        dialogManager = new DialogManager(this);
        intentType = getIntent().getIntExtra("intentType",0);
        // Detects a pull-down at the top of the scroll. oldY is taken at ACTION_DOWN, and each
        // ACTION_MOVE compares the current y with it. Example: pressing at y=100 and moving to
        // y=450 gives newY - oldY = 350, so the upward check fails. oldY - newY = -350 is below
        // -300, so with scrollY 0 the gesture fires and returns true to consume the event. Moving
        // from 500 to 150 instead gives -350 and returns false at once, leaving the scroll to the
        // view.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            float oldY = 0;
            float newY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //按下
                        oldY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //移动
                        newY = event.getY();
                        if (newY - oldY < -300) {
                            return false;
                        }
                        // 在顶部下拉超过阈值时跳转
                        if (scrollView.getScrollY() == 0 && oldY - newY < -300) {
                            //发生跳转
                            if (intentType==1){
                                finish();
                            }else {
                                downIntent();
                            }
                            return true;
                        }

                        break;
                }
                return false;
            }
        });
        // Tapping a file opens TbsReadActivity with the file's path in the "path" extra; the file
        // list scrolls horizontally.
        fileAdapter = new OrderDetailFileAdapter(R.layout.adapter_order_detail_file, this, new AdapterItemClickListener<OrderDetailBean.FileListBean>() {
            @Override
            public void itemClickListener(OrderDetailBean.FileListBean bean, int position) {
                Intent intent = new Intent(AlreadyCancelActivity.this, TbsReadActivity.class);
                intent.putExtra("path", bean.getFilePath());
                startActivity(intent);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        fileRV.setAdapter(fileAdapter);
        fileRV.setLayoutManager(manager);

        // Factory and person labels each use their own adapter in a three-column grid with the
        // same spacing decoration; setData fills them from the appraise details.
        factoryLabelAdapter = new LabelAdapter(R.layout.adapter_label);
        factoryLabelRV.setAdapter(factoryLabelAdapter);
        factoryLabelRV.setLayoutManager(new GridLayoutManager(this, 3));
        factoryLabelRV.addItemDecoration(new GridItemDecorationTwo.Builder(this).setHorizontalSpan(R.dimen.dp_2).setVerticalSpan(R.dimen.dp_10).setColorResource(R.color.color_tm).build());

        personLabelAdapter = new LabelAdapter(R.layout.adapter_label);
        personLabelRV.setAdapter(personLabelAdapter);
        personLabelRV.setLayoutManager(new GridLayoutManager(this, 3));
        personLabelRV.addItemDecoration(new GridItemDecorationTwo.Builder(this).setHorizontalSpan(R.dimen.dp_2).setVerticalSpan(R.dimen.dp_10).setColorResource(R.color.color_tm).build());

        evaluateBt.setOnClickListener(this);
        messageBt.setOnClickListener(this);

        offerDetai.setOnClickListener(this);
        offerDetai.setVisibility(View.VISIBLE);

        titleReturn.setOnClickListener(this);
        factoryComplaint.setOnClickListener(this);
        personComplaint.setOnClickListener(this);
        contact.setOnClickListener(this);
        contactFactory.setOnClickListener(this);
        contactPeople.setOnClickListener(this);

        // Both complaint entries and both contact containers start hidden. setData shows a
        // container again when the order carries a partner or provider id.
        factoryComplaint.setVisibility(View.GONE);
        factoryContainer.setVisibility(View.GONE);
        personComplaint.setVisibility(View.GONE);
        personContainer.setVisibility(View.GONE);
        // The three lookups run once per activity creation, not on each resume, so the contact
        // lists stay empty until their results arrive.
        contatctPlatform();
        contactFactory();
        contactPeople();
    }

    /**
     * Fills every view from one order detail and closes the loading dialog that loadData showed.
     * Views whose source is missing keep what they showed before: a status not handled below
     * leaves both status texts unchanged, and a null provider, partner or customer record leaves
     * its texts as they were.
     */
    private void setData(OrderDetailBean bean) {
        if (bean.getOrderStatus() == 21){
            cancelText.setText("您的订单已取消");
        }else if (bean.getOrderStatus() == 24){
            cancelText.setText("您的订单已超时");
        }
        // Maps each known status code to a string resource; codes not listed here leave orderStatu
        // unchanged.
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
            case 23:
                orderStatu.setText(R.string.order_detail_statu_chargebacking);
                break;
            case 22:
                orderStatu.setText(R.string.order_detail_statu_already_chargeback);
                break;
            case 21:
                orderStatu.setText(R.string.order_detail_statu_already_cancel);
                break;
            case 24:
                orderStatu.setText(R.string.order_detail_statu_overtime);
                break;
        }
        // Container visibility follows the id fields, while the container contents come from the
        // VO records below. A present id with a null record therefore shows the container with its
        // old texts.
        if (bean.getPartnerId() != null) {
            personContainer.setVisibility(View.VISIBLE);
        } else {
            personContainer.setVisibility(View.GONE);
        }
        if (bean.getProviderId() != null) {
            factoryContainer.setVisibility(View.VISIBLE);
        } else {
            factoryContainer.setVisibility(View.GONE);
        }
        orderCode.setText(bean.getCode());
        prjectName.setText(bean.getName());
        // The string that UiniCodeUtil.getUini returns for the unit code is appended straight
        // after the quantity, with no separator.
        projectNumber.setText(bean.getQuantity() + UiniCodeUtil.getUini(bean.getUnitCode()));
        // Keeps the first 10 characters of the delivery time. A shorter or null value is shown as
        // it is.
        String deliveryTime = bean.getDeliveryTime();
        projectTime.setText(deliveryTime != null && deliveryTime.length() > 10 ? deliveryTime.substring(0, 10) : deliveryTime);
        projectDescribe.setText(bean.getDescription());
        // Prices get the yuan sign as a prefix and are shown as given, with no formatting.
        projectMoney.setText("¥" + bean.getTotalPrice());
        // The mould and product price row is shown only when the mould price is non-empty.
        // Otherwise the whole row is hidden and the product price is not set.
        if (bean.getMouldPrice()!=null&&!TextUtils.isEmpty(bean.getMouldPrice())){
            projectMoudlePrice.setText("¥" + bean.getMouldPrice());
            projectProductPrice.setText("¥" + bean.getProductPrice());
            priceContainer.setVisibility(View.VISIBLE);
        }else {
            priceContainer.setVisibility(View.GONE);
        }

        if (bean.getProviderVO() != null) {
            factoryName.setText(bean.getProviderVO().getName());
            GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(this, bean.getProviderVO().getHeadPortrait(), factoryHead);
        }
        if (bean.getPartnerVO() != null) {
            personName.setText(bean.getPartnerVO().getName());
            personCode.setText(bean.getPartnerVO().getCode());
            personMobile.setText(bean.getPartnerVO().getContactsMobile());
            personExperience.setText(bean.getPartnerVO().getExperience());
            GlideFactory.getInstance().getPictureUtile().loadCircleImgDrawable(this, bean.getPartnerVO().getHeadPortrait(), personHead);
        }
        if (bean.getCustomerVO() != null) {
            customerName.setText(bean.getCustomerVO().getName());
            customerCode.setText(bean.getCustomerVO().getCode());
        }
        // Operation type 1 fills the customer time and type 3 fills the bottom order time, each
        // with that operation's own date. If the list is null or empty, both keep their layout
        // text.
        if (bean.getOperationVOList() != null && bean.getOperationVOList().size() > 0) {
            // Entries of other types are ignored. A later entry of type 1 or 3 overwrites an
            // earlier one, so the last matching entry wins.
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
        // The file list is replaced rather than appended because onResume reloads the order each
        // time the screen returns.
        fileAdapter.clearDatas();
        fileAdapter.addDatas( bean.getFileList());
        // Labels are replaced only when an appraise record exists; without one, the grid keeps any
        // labels from an earlier load.
        if (bean.getProviderVO() != null && bean.getProviderVO().getAppraise() != null) {
            factoryLabelAdapter.clearDatas();
            factoryLabelAdapter.addDatas( bean.getProviderVO().getAppraise().details);
        }
        if (bean.getPartnerVO() != null && bean.getPartnerVO().getAppraise() != null) {
            personLabelAdapter.clearDatas();
            personLabelAdapter.addDatas( bean.getPartnerVO().getAppraise().details);
        }
        // Closes the dialog opened in loadData; this is the only place in the class that dismisses
        // it.
        dialogManager.getLoadingDialog().dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the pull gesture after the user returns from the track screen, and reloads
        // the order so the detail is current each time the screen shows.
        isIntent = false;
        loadData();

    }

    /**
     * Shows the loading dialog, then observes the view model's result for orderId. The observer
     * stores aaData in bean before calling setData, so the click handlers see the same order that
     * is on screen.
     */
    public void loadData() {
        dialogManager.showLoadingDialog();
        mViewModel.getOrderDetail(orderId).observe(this, new Observer<BaseResult<OrderDetailBean>>() {
            @Override
            public void onChanged(BaseResult<OrderDetailBean> bean) {
                AlreadyCancelActivity.this.bean = bean.aaData;
                setData(bean.aaData);
            }
        });
    }

    /**
     * Opens OrderTrackActivity with the loaded order's id and a type extra of 1, at most once
     * until onResume clears isIntent.
     */
    private void downIntent() {
        if (!isIntent) {
            isIntent = true;
            Intent intent = new Intent(AlreadyCancelActivity.this, OrderTrackActivity.class);
            intent.putExtra("orderId", bean.getId());
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Every chat is started with NimUIKit as a P2P session, using the yunxinAccId nested under
        // the contact's user record.
        switch (v.getId()) {
            case R.id.contact_platform:
                // The platform option always opens the selection dialog, even while ims is still
                // empty. Tapping a contact closes the dialog before the chat starts.
                dialogManager.showIMDialog(ims, new AdapterItemClickListener<IMDetailBean>() {
                    @Override
                    public void itemClickListener(IMDetailBean bean, int position) {
                        dialogManager.getImDialog().dismiss();
                        NimUIKit.startChatting(AlreadyCancelActivity.this, bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                    }
                });
                break;
            case R.id.contact_factory:
                // Factory and person contacts follow one rule: no contacts shows a toast, one
                // contact opens the chat directly, and two or more open the selection dialog.
                if (imsFactory.size() == 0) {
                    ToastUtil.showShort("暂无厂家联系方式");
                    return;
                }
                if (imsFactory.size() == 1) {
                    NimUIKit.startChatting(this, imsFactory.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                } else {
                    dialogManager.showIMDialog(imsFactory, new AdapterItemClickListener<IMDetailBean>() {
                        @Override
                        public void itemClickListener(IMDetailBean bean, int position) {
                            dialogManager.getImDialog().dismiss();
                            NimUIKit.startChatting(AlreadyCancelActivity.this, bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                        }
                    });
                }
                break;
            case R.id.contact_people:
                if (imsPeople.size() == 0) {
                    ToastUtil.showShort("暂无负责人联系方式");
                    return;
                }
                if (imsPeople.size() == 1) {
                    NimUIKit.startChatting(this, imsPeople.get(0).userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                } else {
                    dialogManager.showIMDialog(imsPeople, new AdapterItemClickListener<IMDetailBean>() {
                        @Override
                        public void itemClickListener(IMDetailBean bean, int position) {
                            dialogManager.getImDialog().dismiss();
                            NimUIKit.startChatting(AlreadyCancelActivity.this, bean.userDTO.userIntegrateAccountEntity.yunxinAccId, SessionTypeEnum.P2P, new SessionCustomization(), null);
                        }
                    });
                }
                break;
            case R.id.order_detail_title_return_img:
                finish();
                break;
            case R.id.offer_detail:
                // Passes the order id and its creation date to OfferDetailActivity.
                Intent intent = new Intent(this, OfferDetailActivity.class);
                intent.putExtra("orderId", bean.getId());
                intent.putExtra("time", bean.getCreateDate());
                startActivity(intent);
                break;
            case R.id.order_detail_factory_complaint:
                // The complaint screen gets the order details plus a target. The source type "4"
                // is fixed, and the target here is the provider with type "3"; the person
                // complaint below sends the partner with type "2".
                Intent intent1 = new Intent(this, OrderComplaintActivity.class);
                intent1.putExtra("name", bean.getName());
                intent1.putExtra("factory", bean.getProviderVO().getName());
                intent1.putExtra("code", bean.getCode());
                intent1.putExtra("orderId", bean.getId());
                intent1.putExtra("orderName", bean.getName());
                intent1.putExtra("orderName", bean.getName());
                intent1.putExtra("sourceType", "4");
                intent1.putExtra("targetType", "3");//被投诉人类人类型 1平台 2负责人 3厂家  4：平台用户
                intent1.putExtra("targetId", bean.getProviderVO().getId());
                intent1.putExtra("targetName", bean.getProviderVO().getName());
                startActivity(intent1);
                break;
            case R.id.order_detail_person_compaint:
                Intent intent2 = new Intent(this, OrderComplaintActivity.class);
                intent2.putExtra("name", bean.getName());
                intent2.putExtra("factory", bean.getProviderVO().getName());
                intent2.putExtra("code", bean.getCode());
                intent2.putExtra("orderId", bean.getId());
                intent2.putExtra("sourceType", "4");
                intent2.putExtra("targetType", "2");//被投诉人类人类型 1平台 2负责人 3厂家 4: 平台用户
                intent2.putExtra("targetId", bean.getPartnerVO().getId());
                intent2.putExtra("targetName", bean.getPartnerVO().getName());
                startActivity(intent2);
                break;
            case R.id.order_detail_place:
                // Starts HomeActivity with NEW_TASK and CLEAR_TASK, which removes every activity
                // of the current task, this one included, so home becomes the only screen left.
                Intent intent3 = new Intent(this, HomeActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent3);
                break;
            case R.id.order_detail_place_message:
                // Opens ReceiveMessageActivity for the loaded order's id.
                Intent intent4 = new Intent(this, ReceiveMessageActivity.class);
                intent4.putExtra("orderId", bean.getId());
                startActivity(intent4);
                break;
        }
    }


    /**
     * Fetches IM contacts with first argument "1" and appends them to ims. A null or empty result
     * adds nothing, and because items are appended rather than replaced, each response adds to the
     * list.
     */
    public void contatctPlatform() {
        mViewModel.getIMDetail(false, "1", "0").observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> bean) {
                if (bean.aaData != null && bean.aaData.size() > 0) {
                    ims.addAll(bean.aaData);
                }
            }
        });
    }

    /**
     * Same pattern as contatctPlatform, with first argument "3" feeding imsFactory, which the
     * contact_factory button reads.
     */
    public void contactFactory() {
        mViewModel.getIMDetail(false, "3", "0").observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> bean) {
                if (bean.aaData != null && bean.aaData.size() > 0) {
                    imsFactory.addAll(bean.aaData);
                }
            }
        });
    }

    /**
     * Same pattern with first argument "2", feeding imsPeople for the contact_people button.
     */
    private void contactPeople() {
        mViewModel.getIMDetail(false, "2", "0").observe(this, new Observer<BaseResultList<List<IMDetailBean>>>() {
            @Override
            public void onChanged(BaseResultList<List<IMDetailBean>> bean) {
                if (bean.aaData != null && bean.aaData.size() > 0) {
                    imsPeople.addAll(bean.aaData);
                }
            }
        });
    }

}
