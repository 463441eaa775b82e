/*
 * Binds the views of the chargeback order-detail screen to fields of an AlreadyChargebackActivity,
 * and later clears those fields again. The constructor looks up each view by resource id under a
 * root view, casts it to the declared widget type and stores it in the matching activity field.
 * unbind() sets every one of those fields back to null and marks this binding as spent. The two
 * steps run in order: bind once, then unbind at most once. A second unbind throws.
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

public class AlreadyChargebackActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(). Null afterwards, which is how unbind() detects a
   * repeated call.
   */
  private AlreadyChargebackActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise the required lookups below find nothing and throw.
   */
  public AlreadyChargebackActivity_ViewBinding(AlreadyChargebackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: ButterKnife throws IllegalStateException when the id is absent under
   * source or the view is not of the requested class. A failure stops the constructor partway, so
   * fields assigned before it stay set.
   */
  public AlreadyChargebackActivity_ViewBinding(AlreadyChargebackActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception message when the lookup fails. It
    // does not affect which view is found.
    target.orderStatu = Utils.findRequiredViewAsType(source, R.id.order_detail_type_text, "field 'orderStatu'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_detail_code, "field 'orderCode'", TextView.class);
    target.prjectName = Utils.findRequiredViewAsType(source, R.id.order_project_name, "field 'prjectName'", TextView.class);
    target.projectNumber = Utils.findRequiredViewAsType(source, R.id.order_project_number, "field 'projectNumber'", TextView.class);
    target.projectTime = Utils.findRequiredViewAsType(source, R.id.order_project_offer_time, "field 'projectTime'", TextView.class);
    target.projectDescribe = Utils.findRequiredViewAsType(source, R.id.order_project_describe, "field 'projectDescribe'", TextView.class);
    target.projectMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_testing_money, "field 'projectMoney'", TextView.class);
    // Bound as a RelativeLayout, so the layout element with this id must be a RelativeLayout or a
    // subclass of it, or binding throws.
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
    // The scroll container must be an androidx NestedScrollView, not a plain ScrollView, for the
    // cast to succeed.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.order_detail_scroll, "field 'scrollView'", NestedScrollView.class);
    target.messageBt = Utils.findRequiredViewAsType(source, R.id.order_detail_place_message, "field 'messageBt'", TextView.class);
    target.offerDetai = Utils.findRequiredViewAsType(source, R.id.offer_detail, "field 'offerDetai'", TextView.class);
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.order_detail_title_return_img, "field 'titleReturn'", ImageView.class);
    target.factoryComplaint = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_complaint, "field 'factoryComplaint'", LinearLayout.class);
    target.personComplaint = Utils.findRequiredViewAsType(source, R.id.order_detail_person_compaint, "field 'personComplaint'", LinearLayout.class);
    target.factoryContainer = Utils.findRequiredViewAsType(source, R.id.factory_container, "field 'factoryContainer'", LinearLayout.class);
    target.personContainer = Utils.findRequiredViewAsType(source, R.id.person_container, "field 'personContainer'", LinearLayout.class);
    target.progressRL = Utils.findRequiredViewAsType(source, R.id.chargeback_progress_rl, "field 'progressRL'", RelativeLayout.class);
    // The three RecyclerViews are only located here. No adapter or layout manager is attached by
    // this binding.
    target.fileRV = Utils.findRequiredViewAsType(source, R.id.order_offer_detail, "field 'fileRV'", RecyclerView.class);
    target.factoryLabelRV = Utils.findRequiredViewAsType(source, R.id.factory_label, "field 'factoryLabelRV'", RecyclerView.class);
    target.personLabelRV = Utils.findRequiredViewAsType(source, R.id.person_label_rv, "field 'personLabelRV'", RecyclerView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact_platform, "field 'contact'", TextView.class);
    target.contactFactory = Utils.findRequiredViewAsType(source, R.id.contact_factory, "field 'contactFactory'", LinearLayout.class);
    target.contactPeople = Utils.findRequiredViewAsType(source, R.id.contact_people, "field 'contactPeople'", LinearLayout.class);
    // The last field bound. Adding a field here needs a matching null assignment in unbind().
    target.backHanle = Utils.findRequiredViewAsType(source, R.id.back_handle, "field 'backHanle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after this.target
    // is reset.
    AlreadyChargebackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released. Any later unbind() call then sees null
    // and throws, rather than running twice.
    this.target = null;

    // Nulling each field drops the activity's references to its views. Code in the activity must
    // not touch these fields after unbind().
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
    target.messageBt = null;
    target.offerDetai = null;
    target.titleReturn = null;
    target.factoryComplaint = null;
    target.personComplaint = null;
    target.factoryContainer = null;
    target.personContainer = null;
    target.progressRL = null;
    target.fileRV = null;
    target.factoryLabelRV = null;
    target.personLabelRV = null;
    target.contact = null;
    target.contactFactory = null;
    target.contactPeople = null;
    // Closes the same field list the constructor fills, in the same order.
    target.backHanle = null;
  }
}
