/*
 * Connects the order detail activity to its layout by looking up a view by resource id for each of
 * that activity's view fields, checking its type and storing it in the field, and later clearing
 * those same fields. One constructor uses the window's decor view as the search root and passes it
 * to the other, which does all the lookups. The instance keeps the activity it filled so unbind
 * can reset every field; after that the binding is spent and a second unbind throws.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and call unbind when the
 * views should no longer be held; each field written in the constructor has a matching null
 * assignment in unbind.
 */
public class AllOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private AllOrderDetailActivity target;

  /**
   * Searches the whole window from its decor view, so it must run after the activity has set its
   * content view; otherwise the first required lookup finds nothing and throws.
   */
  public AllOrderDetailActivity_ViewBinding(AllOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the lookups can run against a hierarchy other than the window; every
   * id below must exist somewhere under source.
   */
  public AllOrderDetailActivity_ViewBinding(AllOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view with the given id under source and casts it to the
    // class passed; a missing id or a view of another type raises IllegalStateException, whose
    // message uses the quoted text to name the field. The field cannot be private, since this
    // class writes it directly.
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.order_detail_title_return_img, "field 'titleReturn'", ImageView.class);
    target.orderStatuText = Utils.findRequiredViewAsType(source, R.id.order_detail_type_text, "field 'orderStatuText'", TextView.class);
    target.orderCodeText = Utils.findRequiredViewAsType(source, R.id.order_detail_code, "field 'orderCodeText'", TextView.class);
    // These action ids, from detail_evaluate through detail_deliver, are all checked as TextView,
    // so the layout may use TextView or a subclass such as Button for them, but not a plain View.
    target.evaluate = Utils.findRequiredViewAsType(source, R.id.detail_evaluate, "field 'evaluate'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.detail_cancel, "field 'cancel'", TextView.class);
    target.chargeback = Utils.findRequiredViewAsType(source, R.id.detail_chargeback, "field 'chargeback'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.detail_pay, "field 'pay'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.detail_message, "field 'message'", TextView.class);
    target.palce = Utils.findRequiredViewAsType(source, R.id.detail_place, "field 'palce'", TextView.class);
    target.again = Utils.findRequiredViewAsType(source, R.id.detail_again, "field 'again'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.detail_handle, "field 'handle'", TextView.class);
    target.deliver = Utils.findRequiredViewAsType(source, R.id.detail_deliver, "field 'deliver'", TextView.class);
    // The container here must be a RelativeLayout or a subclass of it, because the cast is checked
    // against that class; the TextViews after it are typed separately.
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver_time_rl, "field 'progressLayout'", RelativeLayout.class);
    target.progressContent = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver_text, "field 'progressContent'", TextView.class);
    target.progressTime = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver_time, "field 'progressTime'", TextView.class);
    target.contactsName = Utils.findRequiredViewAsType(source, R.id.order_detail_address_name, "field 'contactsName'", TextView.class);
    target.contactsMobile = Utils.findRequiredViewAsType(source, R.id.order_detail_address_mobile, "field 'contactsMobile'", TextView.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_address, "field 'detailAddress'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.order_detail_project_name, "field 'projectName'", TextView.class);
    target.platform = Utils.findRequiredViewAsType(source, R.id.contact_platform, "field 'platform'", TextView.class);
    // fileRV, like factoryLable and personLable further down, is bound only as a RecyclerView
    // widget; nothing here gives it an adapter or a layout manager.
    target.fileRV = Utils.findRequiredViewAsType(source, R.id.file_rv, "field 'fileRV'", RecyclerView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.order_detail_project_number, "field 'number'", TextView.class);
    // Each R.id is referenced exactly as written, so renaming or removing an id in the layout
    // means changing the matching line here, or the build no longer compiles.
    target.numberContainer = Utils.findRequiredViewAsType(source, R.id.order_detaio_number_container, "field 'numberContainer'", RelativeLayout.class);
    target.deliverTime = Utils.findRequiredViewAsType(source, R.id.order_detail_project_time, "field 'deliverTime'", TextView.class);
    target.describetion = Utils.findRequiredViewAsType(source, R.id.order_detail_project_describe, "field 'describetion'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_project_money, "field 'orderMoney'", TextView.class);
    // moneyLayout is found from source like every other view; the price TextViews that follow are
    // looked up on their own, not inside this container.
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_Project_price_rl, "field 'moneyLayout'", RelativeLayout.class);
    target.moudleMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_project_mould_money, "field 'moudleMoney'", TextView.class);
    target.productMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_project_productor_money, "field 'productMoney'", TextView.class);
    target.offerDetail = Utils.findRequiredViewAsType(source, R.id.offer_detail, "field 'offerDetail'", TextView.class);
    target.servicePrice = Utils.findRequiredViewAsType(source, R.id.order_detail_service_price, "field 'servicePrice'", TextView.class);
    target.deliverLayout = Utils.findRequiredViewAsType(source, R.id.progress_rl, "field 'deliverLayout'", RelativeLayout.class);
    target.deliverText = Utils.findRequiredViewAsType(source, R.id.order_detail_project_see, "field 'deliverText'", TextView.class);
    target.deliverContetn = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver_inspection_content, "field 'deliverContetn'", TextView.class);
    // The ids from factory_container to contact_factory and from person_container to
    // contact_people are all searched from the same root, so their nesting in the layout does not
    // matter as long as each id is present; if an id appears twice, the first match found is
    // bound.
    target.factoryContainer = Utils.findRequiredViewAsType(source, R.id.factory_container, "field 'factoryContainer'", LinearLayout.class);
    target.factoryName = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_name, "field 'factoryName'", TextView.class);
    target.factoryHead = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_head, "field 'factoryHead'", ImageView.class);
    target.factoryLable = Utils.findRequiredViewAsType(source, R.id.factory_label, "field 'factoryLable'", RecyclerView.class);
    target.factoryComplaintLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_complaint, "field 'factoryComplaintLayout'", LinearLayout.class);
    target.factoryComplaintText = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_complaint_text, "field 'factoryComplaintText'", TextView.class);
    target.FactoryContactLayout = Utils.findRequiredViewAsType(source, R.id.contact_factory, "field 'FactoryContactLayout'", LinearLayout.class);
    target.personContainer = Utils.findRequiredViewAsType(source, R.id.person_container, "field 'personContainer'", LinearLayout.class);
    target.personHead = Utils.findRequiredViewAsType(source, R.id.order_detail_person_head, "field 'personHead'", ImageView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.order_detail_person_name, "field 'personName'", TextView.class);
    target.personLable = Utils.findRequiredViewAsType(source, R.id.person_label_rv, "field 'personLable'", RecyclerView.class);
    target.personCode = Utils.findRequiredViewAsType(source, R.id.order_detail_person_code, "field 'personCode'", TextView.class);
    target.personMobile = Utils.findRequiredViewAsType(source, R.id.order_detail_person_mobile, "field 'personMobile'", TextView.class);
    target.personExperience = Utils.findRequiredViewAsType(source, R.id.order_detail_person_experience, "field 'personExperience'", TextView.class);
    target.personComplaintLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_person_compaint, "field 'personComplaintLayout'", LinearLayout.class);
    target.personComplaintText = Utils.findRequiredViewAsType(source, R.id.order_detail_person_compaint_text, "field 'personComplaintText'", TextView.class);
    target.personContactLayout = Utils.findRequiredViewAsType(source, R.id.contact_people, "field 'personContactLayout'", LinearLayout.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.order_customer_name, "field 'customerName'", TextView.class);
    target.customerCode = Utils.findRequiredViewAsType(source, R.id.order_customer_code, "field 'customerCode'", TextView.class);
    target.customerTime = Utils.findRequiredViewAsType(source, R.id.order_sub_time, "field 'customerTime'", TextView.class);
    target.bottomOrderCode = Utils.findRequiredViewAsType(source, R.id.order_detail_order_code, "field 'bottomOrderCode'", TextView.class);
    target.bottomOrderTime = Utils.findRequiredViewAsType(source, R.id.order_detail_offer_time, "field 'bottomOrderTime'", TextView.class);
    target.bottomTimeContainer = Utils.findRequiredViewAsType(source, R.id.down_order_time_container, "field 'bottomTimeContainer'", RelativeLayout.class);
    target.headDescribe = Utils.findRequiredViewAsType(source, R.id.detail_describe, "field 'headDescribe'", TextView.class);
    // chargebackContainer must be a RelativeLayout; the two chargeBack TextViews after it are
    // found from source like the rest, not from inside it.
    target.chargebackContainer = Utils.findRequiredViewAsType(source, R.id.chargeback_progress_rl, "field 'chargebackContainer'", RelativeLayout.class);
    target.chargeBackDescribe = Utils.findRequiredViewAsType(source, R.id.chargeback_describe, "field 'chargeBackDescribe'", TextView.class);
    target.chargeBackStatu = Utils.findRequiredViewAsType(source, R.id.chargeback_statu, "field 'chargeBackStatu'", TextView.class);
    // scrollView is checked against the androidx NestedScrollView; a framework ScrollView in the
    // layout would fail this type check.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.order_detail_scroll, "field 'scrollView'", NestedScrollView.class);
    target.performOrderCodeLayout = Utils.findRequiredViewAsType(source, R.id.perform_order_code_layout, "field 'performOrderCodeLayout'", RelativeLayout.class);
    target.performOrderCode = Utils.findRequiredViewAsType(source, R.id.perform_order_code, "field 'performOrderCode'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // Last lookup; a view field added to the activity needs a line here and a matching null
    // assignment in unbind.
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_testing_deliver_ll, "field 'addressLayout'", LinearLayout.class);
  }

  /**
   * Drops every reference the constructor set so the activity no longer holds its views; the views
   * themselves are left untouched.
   */
  @Override
  public void unbind() {
    AllOrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this field before the assignments is what lets the check above catch a repeated
    // call; the local copy keeps the activity reachable for the lines below.
    this.target = null;

    // Mirrors the constructor field for field; a field bound above but left out here would keep
    // its view referenced after unbind.
    target.titleReturn = null;
    target.orderStatuText = null;
    target.orderCodeText = null;
    target.evaluate = null;
    target.cancel = null;
    target.chargeback = null;
    target.pay = null;
    target.message = null;
    target.palce = null;
    target.again = null;
    target.handle = null;
    target.deliver = null;
    target.progressLayout = null;
    target.progressContent = null;
    target.progressTime = null;
    target.contactsName = null;
    target.contactsMobile = null;
    target.detailAddress = null;
    target.projectName = null;
    target.platform = null;
    target.fileRV = null;
    target.number = null;
    target.numberContainer = null;
    target.deliverTime = null;
    target.describetion = null;
    target.orderMoney = null;
    target.moneyLayout = null;
    target.moudleMoney = null;
    target.productMoney = null;
    target.offerDetail = null;
    target.servicePrice = null;
    target.deliverLayout = null;
    target.deliverText = null;
    target.deliverContetn = null;
    target.factoryContainer = null;
    target.factoryName = null;
    target.factoryHead = null;
    target.factoryLable = null;
    target.factoryComplaintLayout = null;
    target.factoryComplaintText = null;
    target.FactoryContactLayout = null;
    target.personContainer = null;
    target.personHead = null;
    target.personName = null;
    target.personLable = null;
    target.personCode = null;
    target.personMobile = null;
    target.personExperience = null;
    target.personComplaintLayout = null;
    target.personComplaintText = null;
    target.personContactLayout = null;
    target.customerName = null;
    target.customerCode = null;
    target.customerTime = null;
    target.bottomOrderCode = null;
    target.bottomOrderTime = null;
    target.bottomTimeContainer = null;
    target.headDescribe = null;
    target.chargebackContainer = null;
    target.chargeBackDescribe = null;
    target.chargeBackStatu = null;
    target.scrollView = null;
    target.performOrderCodeLayout = null;
    target.performOrderCode = null;
    target.bottomLayout = null;
    // After this last assignment the activity holds no bound views, and any later use of these
    // fields in the activity sees null.
    target.addressLayout = null;
  }
}
