/*
 * Binds the views of ChargebackingActivity's layout to that activity's fields by resource id, and
 * clears them again on unbind. The constructor looks up each id under a source view and assigns
 * the cast result straight into the activity's field, so the activity can use those fields only
 * after this binding has been built. unbind() drops the activity reference, nulls every field it
 * set, and refuses a second call, so binding and unbinding each happen once, in that order.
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

public class ChargebackingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled in; non-null from construction until the first unbind(), and
   * the only sign unbind() uses to tell whether the bindings are still live.
   */
  private ChargebackingActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below is searched across the
   * activity's whole view tree; before the activity has its content view the required lookups find
   * nothing and fail.
   */
  public ChargebackingActivity_ViewBinding(ChargebackingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws
   * IllegalStateException naming the quoted field if the id is absent under source or the view is
   * not of the given class. A layout change that drops or retypes one of these views therefore
   * fails here rather than later with a null field.
   */
  public ChargebackingActivity_ViewBinding(ChargebackingActivity target, View source) {
    this.target = target;

    // The quoted string only feeds that error message and has no effect when the view is found.
    target.orderStatu = Utils.findRequiredViewAsType(source, R.id.order_detail_type_text, "field 'orderStatu'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_detail_code, "field 'orderCode'", TextView.class);
    target.prjectName = Utils.findRequiredViewAsType(source, R.id.order_project_name, "field 'prjectName'", TextView.class);
    target.projectNumber = Utils.findRequiredViewAsType(source, R.id.order_project_number, "field 'projectNumber'", TextView.class);
    target.projectTime = Utils.findRequiredViewAsType(source, R.id.order_project_offer_time, "field 'projectTime'", TextView.class);
    target.projectDescribe = Utils.findRequiredViewAsType(source, R.id.order_project_describe, "field 'projectDescribe'", TextView.class);
    target.projectMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_testing_money, "field 'projectMoney'", TextView.class);
    // Containers are bound with their exact layout class, so changing this RelativeLayout's type
    // in the XML needs the class here changed too.
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.order_price_rl, "field 'priceContainer'", RelativeLayout.class);
    target.projectMoudlePrice = Utils.findRequiredViewAsType(source, R.id.order_detail_testing_mould_money, "field 'projectMoudlePrice'", TextView.class);
    target.projectProductPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_testing_productor_money, "field 'projectProductPrice'", TextView.class);
    target.factoryName = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_name, "field 'factoryName'", TextView.class);
    target.factoryHead = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_head, "field 'factoryHead'", ImageView.class);
    target.personHead = Utils.findRequiredViewAsType(source, R.id.order_detail_person_head, "field 'personHead'", ImageView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.order_detail_person_name, "field 'personName'", TextView.class);
    target.personCode = Utils.findRequiredViewAsType(source, R.id.order_detail_person_code, "field 'personCode'", TextView.class);
    target.personMobile = Utils.findRequiredViewAsType(source, R.id.order_detail_person_mobile, "field 'personMobile'", TextView.class);
    target.personExperience = Utils.findRequiredViewAsType(source, R.id.order_detail_person_experience, "field 'personExperience'", TextView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.order_customer_name, "field 'customerName'", TextView.class);
    target.customerCode = Utils.findRequiredViewAsType(source, R.id.order_customer_code, "field 'customerCode'", TextView.class);
    target.customerTime = Utils.findRequiredViewAsType(source, R.id.order_sub_time, "field 'customerTime'", TextView.class);
    target.bottomOrderCode = Utils.findRequiredViewAsType(source, R.id.order_detail_order_code, "field 'bottomOrderCode'", TextView.class);
    target.bottomOrderTime = Utils.findRequiredViewAsType(source, R.id.order_detail_offer_time, "field 'bottomOrderTime'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.order_detail_scroll, "field 'scrollView'", NestedScrollView.class);
    // Field names do not always echo their ids: evaluateBt is bound to order_detail_place and
    // messageBt to order_detail_place_message, so trace a view to the layout by its id, not by its
    // field name.
    target.evaluateBt = Utils.findRequiredViewAsType(source, R.id.order_detail_place, "field 'evaluateBt'", TextView.class);
    target.messageBt = Utils.findRequiredViewAsType(source, R.id.order_detail_place_message, "field 'messageBt'", TextView.class);
    target.offerDetai = Utils.findRequiredViewAsType(source, R.id.offer_detail, "field 'offerDetai'", TextView.class);
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.order_detail_title_return_img, "field 'titleReturn'", ImageView.class);
    target.factoryComplaint = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_complaint, "field 'factoryComplaint'", LinearLayout.class);
    target.personComplaint = Utils.findRequiredViewAsType(source, R.id.order_detail_person_compaint, "field 'personComplaint'", LinearLayout.class);
    target.factoryContainer = Utils.findRequiredViewAsType(source, R.id.factory_container, "field 'factoryContainer'", LinearLayout.class);
    target.personContainer = Utils.findRequiredViewAsType(source, R.id.person_container, "field 'personContainer'", LinearLayout.class);
    target.progressRL = Utils.findRequiredViewAsType(source, R.id.chargeback_progress_rl, "field 'progressRL'", RelativeLayout.class);
    target.cancelRequest = Utils.findRequiredViewAsType(source, R.id.cancel_request, "field 'cancelRequest'", TextView.class);
    // The three RecyclerViews are bound here only as views; this class sets no adapter or layout
    // manager on them.
    target.fileRV = Utils.findRequiredViewAsType(source, R.id.order_offer_detail, "field 'fileRV'", RecyclerView.class);
    target.factoryLabelRV = Utils.findRequiredViewAsType(source, R.id.factory_label, "field 'factoryLabelRV'", RecyclerView.class);
    target.personLabelRV = Utils.findRequiredViewAsType(source, R.id.person_label_rv, "field 'personLabelRV'", RecyclerView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact_platform, "field 'contact'", TextView.class);
    target.contactFactory = Utils.findRequiredViewAsType(source, R.id.contact_factory, "field 'contactFactory'", LinearLayout.class);
    target.contactPeople = Utils.findRequiredViewAsType(source, R.id.contact_people, "field 'contactPeople'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the reference into a local and clears the field before touching the activity, so a
    // second call finds null and throws instead of silently doing nothing.
    ChargebackingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field assigned in the constructor, in the same order, so the activity keeps no
    // view references after unbind; a field added to the constructor needs a matching line here.
    target.orderStatu = null;
    target.orderCode = null;
    target.prjectName = null;
    target.projectNumber = null;
    target.projectTime = null;
    target.projectDescribe = null;
    target.projectMoney = null;
    target.priceContainer = null;
    target.projectMoudlePrice = null;
    target.projectProductPrice = null;
    target.factoryName = null;
    target.factoryHead = null;
    target.personHead = null;
    target.personName = null;
    target.personCode = null;
    target.personMobile = null;
    target.personExperience = null;
    target.customerName = null;
    target.customerCode = null;
    target.customerTime = null;
    target.bottomOrderCode = null;
    target.bottomOrderTime = null;
    target.scrollView = null;
    target.evaluateBt = null;
    target.messageBt = null;
    target.offerDetai = null;
    target.titleReturn = null;
    target.factoryComplaint = null;
    target.personComplaint = null;
    target.factoryContainer = null;
    target.personContainer = null;
    target.progressRL = null;
    target.cancelRequest = null;
    target.fileRV = null;
    target.factoryLabelRV = null;
    target.personLabelRV = null;
    target.contact = null;
    target.contactFactory = null;
    target.contactPeople = null;
  }
}
