/*
 * Connects an OrderWaitTestingDetailActivity to the views of its layout and later disconnects
 * them, following ButterKnife's Unbinder contract. Construction looks up each view by resource id
 * under a root view and writes it straight into a field of the activity, so those fields must be
 * non-private and declared with a compatible type. unbind clears the same fields, so the set of
 * fields assigned in the constructor and the set nulled in unbind have to change together. A
 * second call to unbind is rejected, not ignored.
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

public class OrderWaitTestingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private OrderWaitTestingDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's full view hierarchy, and the content view must already be set when this runs or the
   * lookups fail.
   */
  public OrderWaitTestingDetailActivity_ViewBinding(OrderWaitTestingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups search only below source. Each findRequiredViewAsType call throws
   * IllegalStateException, with the quoted field description in its message, if the id is absent
   * or the view is not of the given class, so one missing view aborts the whole binding and leaves
   * every later field unset.
   */
  public OrderWaitTestingDetailActivity_ViewBinding(OrderWaitTestingDetailActivity target,
      View source) {
    this.target = target;

    // Order header texts: status, code, project name and number, delivery time and description.
    target.orderStatu = Utils.findRequiredViewAsType(source, R.id.order_detail_type_text, "field 'orderStatu'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_detail_code, "field 'orderCode'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.order_project_name, "field 'projectName'", TextView.class);
    target.projectNumber = Utils.findRequiredViewAsType(source, R.id.order_project_number, "field 'projectNumber'", TextView.class);
    target.deliverTime = Utils.findRequiredViewAsType(source, R.id.order_project_offer_time, "field 'deliverTime'", TextView.class);
    target.orderDescribe = Utils.findRequiredViewAsType(source, R.id.order_project_describe, "field 'orderDescribe'", TextView.class);
    // Three price texts plus a RelativeLayout under order_price_rl; each class passed here must
    // match the view's real class in the layout or the cast check throws.
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_testing_money, "field 'orderPrice'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_testing_productor_money, "field 'productPrice'", TextView.class);
    target.moudlePrice = Utils.findRequiredViewAsType(source, R.id.order_detail_testing_mould_money, "field 'moudlePrice'", TextView.class);
    target.mPriceRL = Utils.findRequiredViewAsType(source, R.id.order_price_rl, "field 'mPriceRL'", RelativeLayout.class);
    // Factory and person cards: name texts, head ImageViews, and the person's code, mobile and
    // experience texts.
    target.factoryName = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_name, "field 'factoryName'", TextView.class);
    target.factoryHead = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_head, "field 'factoryHead'", ImageView.class);
    target.personHead = Utils.findRequiredViewAsType(source, R.id.order_detail_person_head, "field 'personHead'", ImageView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.order_detail_person_name, "field 'personName'", TextView.class);
    target.personCode = Utils.findRequiredViewAsType(source, R.id.order_detail_person_code, "field 'personCode'", TextView.class);
    target.personMobile = Utils.findRequiredViewAsType(source, R.id.order_detail_person_mobile, "field 'personMobile'", TextView.class);
    target.personExperience = Utils.findRequiredViewAsType(source, R.id.order_detail_person_experience, "field 'personExperience'", TextView.class);
    // Customer block and the bottom code and time texts; bottomOrderTime is bound to
    // order_detail_offer_time, while deliverTime above uses the different id
    // order_project_offer_time.
    target.customerName = Utils.findRequiredViewAsType(source, R.id.order_customer_name, "field 'customerName'", TextView.class);
    target.customerCode = Utils.findRequiredViewAsType(source, R.id.order_customer_code, "field 'customerCode'", TextView.class);
    target.customerTime = Utils.findRequiredViewAsType(source, R.id.order_sub_time, "field 'customerTime'", TextView.class);
    target.bottomOrderCode = Utils.findRequiredViewAsType(source, R.id.order_detail_order_code, "field 'bottomOrderCode'", TextView.class);
    target.bottomOrderTime = Utils.findRequiredViewAsType(source, R.id.order_detail_offer_time, "field 'bottomOrderTime'", TextView.class);
    // Plain TextViews; this class only stores them and attaches no click handlers.
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.order_detail_test_cancel, "field 'cancelText'", TextView.class);
    target.payText = Utils.findRequiredViewAsType(source, R.id.order_detail_pay, "field 'payText'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.order_detail_place_message, "field 'messageText'", TextView.class);
    // Receiver name, mobile and address texts, followed by the delivery-progress RelativeLayout.
    target.receiveName = Utils.findRequiredViewAsType(source, R.id.order_detail_address_name, "field 'receiveName'", TextView.class);
    target.receiveMobile = Utils.findRequiredViewAsType(source, R.id.order_detail_address_mobile, "field 'receiveMobile'", TextView.class);
    target.receiveAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_address, "field 'receiveAddress'", TextView.class);
    target.progressRL = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver_time_rl, "field 'progressRL'", RelativeLayout.class);
    target.offerDetail = Utils.findRequiredViewAsType(source, R.id.order_detail_place_offer, "field 'offerDetail'", TextView.class);
    // Complaint entries are LinearLayouts, not TextViews; the person entry's id is
    // order_detail_person_compaint exactly as it appears in R.
    target.factoryComplaint = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_complaint, "field 'factoryComplaint'", LinearLayout.class);
    target.personComplaint = Utils.findRequiredViewAsType(source, R.id.order_detail_person_compaint, "field 'personComplaint'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.order_detail_scroll, "field 'scrollView'", NestedScrollView.class);
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.order_detail_title_return_img, "field 'titleReturn'", ImageView.class);
    // Three RecyclerViews; binding only stores them, and no adapter or layout manager is attached
    // here.
    target.fileRV = Utils.findRequiredViewAsType(source, R.id.order_offer_detail, "field 'fileRV'", RecyclerView.class);
    target.factoryLabelRV = Utils.findRequiredViewAsType(source, R.id.factory_label, "field 'factoryLabelRV'", RecyclerView.class);
    target.personLabelRV = Utils.findRequiredViewAsType(source, R.id.person_label_rv, "field 'personLabelRV'", RecyclerView.class);
    target.deliverProgress = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver_text, "field 'deliverProgress'", TextView.class);
    target.progressTime = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver_time, "field 'progressTime'", TextView.class);
    // Contact entries: the platform one is a TextView, the factory and people ones are
    // LinearLayouts.
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact_platform, "field 'contact'", TextView.class);
    target.contactFactory = Utils.findRequiredViewAsType(source, R.id.contact_factory, "field 'contactFactory'", LinearLayout.class);
    target.contactPeople = Utils.findRequiredViewAsType(source, R.id.contact_people, "field 'contactPeople'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field so the nulling below still has the
    // activity to work on.
    OrderWaitTestingDetailActivity target = this.target;
    // Repeated unbind is treated as a lifecycle error and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every reference set in the constructor so the activity no longer holds its views after
    // teardown; a field bound above but left out here would keep its view reachable.
    target.orderStatu = null;
    target.orderCode = null;
    target.projectName = null;
    target.projectNumber = null;
    target.deliverTime = null;
    target.orderDescribe = null;
    target.orderPrice = null;
    target.productPrice = null;
    target.moudlePrice = null;
    target.mPriceRL = null;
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
    target.cancelText = null;
    target.payText = null;
    target.messageText = null;
    target.receiveName = null;
    target.receiveMobile = null;
    target.receiveAddress = null;
    target.progressRL = null;
    target.offerDetail = null;
    target.factoryComplaint = null;
    target.personComplaint = null;
    target.scrollView = null;
    target.titleReturn = null;
    target.fileRV = null;
    target.factoryLabelRV = null;
    target.personLabelRV = null;
    target.deliverProgress = null;
    target.progressTime = null;
    target.contact = null;
    target.contactFactory = null;
    target.contactPeople = null;
  }
}
