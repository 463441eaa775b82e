/*
 * Binds the views of an order detail screen, covering address, project, price, progress, factory,
 * person and customer sections, to fields of OrderWaitPaymentActivity and later releases them. The
 * constructor resolves 45 views by resource id under a root view and stores each in an activity
 * field. unbind nulls those same 45 fields and clears the held activity, so it can succeed only
 * once per binding. Several ids used here also appear in the offer detail binding, including
 * order_detail_type_text, order_detail_code, order_customer_name, order_customer_code,
 * order_sub_time and contact_platform. Changing those ids in resources affects both screens.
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

public class OrderWaitPaymentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set by the constructor and nulled by unbind, and a null value means
   * the binding has already been released.
   */
  private OrderWaitPaymentActivity target;

  /**
   * Uses the decor view, so each id may sit anywhere in the activity's window. The content view
   * must already be set or the first required lookup throws.
   */
  public OrderWaitPaymentActivity_ViewBinding(OrderWaitPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view whose class does not fit the requested type,
   * makes ButterKnife throw with the quoted field description in its message. The lookups stop at
   * the first such failure, leaving earlier fields set and later ones untouched.
   */
  public OrderWaitPaymentActivity_ViewBinding(OrderWaitPaymentActivity target, View source) {
    this.target = target;

    // Lookup order does not match the layout's visual order; for example scrollView is resolved
    // well after the text fields. Order matters only in deciding which fields were already
    // assigned when a lookup fails.
    target.orderStatu = Utils.findRequiredViewAsType(source, R.id.order_detail_type_text, "field 'orderStatu'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_detail_code, "field 'orderCode'", TextView.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.order_detail_address_name, "field 'addressName'", TextView.class);
    target.addressMobile = Utils.findRequiredViewAsType(source, R.id.order_detail_address_mobile, "field 'addressMobile'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.order_detail_address, "field 'address'", TextView.class);
    target.prjectName = Utils.findRequiredViewAsType(source, R.id.order_detail_project_name, "field 'prjectName'", TextView.class);
    target.projectNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_project_number, "field 'projectNumber'", TextView.class);
    target.projectTime = Utils.findRequiredViewAsType(source, R.id.order_detail_project_time, "field 'projectTime'", TextView.class);
    target.projectDescribe = Utils.findRequiredViewAsType(source, R.id.order_detail_project_describe, "field 'projectDescribe'", TextView.class);
    target.projectMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_project_money, "field 'projectMoney'", TextView.class);
    // The id order_detail_Project_price_rl has a capital P, unlike its neighbours. Resource ids
    // are case-sensitive, so it must be spelled exactly this way to match.
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.order_detail_Project_price_rl, "field 'priceContainer'", RelativeLayout.class);
    target.projectMoudlePrice = Utils.findRequiredViewAsType(source, R.id.order_detail_project_mould_money, "field 'projectMoudlePrice'", TextView.class);
    target.projectProductPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_project_productor_money, "field 'projectProductPrice'", TextView.class);
    target.projectProgressSee = Utils.findRequiredViewAsType(source, R.id.order_detail_project_see, "field 'projectProgressSee'", TextView.class);
    target.projectProgressDescribe = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver_inspection_content, "field 'projectProgressDescribe'", TextView.class);
    target.factoryName = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_name, "field 'factoryName'", TextView.class);
    // factoryHead and personHead are the only ImageView fields in this binding; all other
    // single-value fields here are TextViews.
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
    target.deliverText = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver, "field 'deliverText'", TextView.class);
    target.payBt = Utils.findRequiredViewAsType(source, R.id.order_detail_place, "field 'payBt'", TextView.class);
    target.messageBt = Utils.findRequiredViewAsType(source, R.id.order_detail_place_message, "field 'messageBt'", TextView.class);
    target.offerDetai = Utils.findRequiredViewAsType(source, R.id.offer_detail, "field 'offerDetai'", TextView.class);
    // The two complaint areas are LinearLayouts, so the layout elements must be LinearLayout or a
    // subclass for the cast check to pass.
    target.factoryComplaint = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_complaint, "field 'factoryComplaint'", LinearLayout.class);
    target.personComplaint = Utils.findRequiredViewAsType(source, R.id.order_detail_person_compaint, "field 'personComplaint'", LinearLayout.class);
    target.progressRL = Utils.findRequiredViewAsType(source, R.id.progress_rl, "field 'progressRL'", RelativeLayout.class);
    // Three RecyclerViews are bound: the file list and the factory and person label lists. The
    // activity attaches their adapters and layout managers.
    target.fileRV = Utils.findRequiredViewAsType(source, R.id.file_rv, "field 'fileRV'", RecyclerView.class);
    target.factoryLabelRV = Utils.findRequiredViewAsType(source, R.id.factory_label, "field 'factoryLabelRV'", RecyclerView.class);
    target.personLabelRV = Utils.findRequiredViewAsType(source, R.id.person_label_rv, "field 'personLabelRV'", RecyclerView.class);
    target.requestChargeback = Utils.findRequiredViewAsType(source, R.id.order_detail_request_chargeback, "field 'requestChargeback'", TextView.class);
    target.deliverProgress = Utils.findRequiredViewAsType(source, R.id.order_detail_progress, "field 'deliverProgress'", TextView.class);
    target.deliverTime = Utils.findRequiredViewAsType(source, R.id.progress_time, "field 'deliverTime'", TextView.class);
    // contactFactory and contactPeople below are LinearLayouts, not TextViews like contact.
    // Swapping any of them in the layout to another widget type makes binding fail.
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact_platform, "field 'contact'", TextView.class);
    target.contactFactory = Utils.findRequiredViewAsType(source, R.id.contact_factory, "field 'contactFactory'", LinearLayout.class);
    target.contactPeople = Utils.findRequiredViewAsType(source, R.id.contact_people, "field 'contactPeople'", LinearLayout.class);
    // mProgressRL and progressRL point to different ids (order_detail_deliver_time_rl and
    // progress_rl), so they are two separate containers despite the similar names.
    target.mProgressRL = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver_time_rl, "field 'mProgressRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared before the activity's fields are nulled. The null
    // check turns a repeated unbind into an IllegalStateException instead of a silent no-op.
    OrderWaitPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 45 fields assigned in the constructor is nulled here. A field bound above but
    // left out of this list would keep its view referenced after unbinding.
    target.orderStatu = null;
    target.orderCode = null;
    target.addressName = null;
    target.addressMobile = null;
    target.address = null;
    target.prjectName = null;
    target.projectNumber = null;
    target.projectTime = null;
    target.projectDescribe = null;
    target.projectMoney = null;
    target.priceContainer = null;
    target.projectMoudlePrice = null;
    target.projectProductPrice = null;
    target.projectProgressSee = null;
    target.projectProgressDescribe = null;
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
    target.deliverText = null;
    target.payBt = null;
    target.messageBt = null;
    target.offerDetai = null;
    target.factoryComplaint = null;
    target.personComplaint = null;
    target.progressRL = null;
    target.fileRV = null;
    target.factoryLabelRV = null;
    target.personLabelRV = null;
    target.requestChargeback = null;
    target.deliverProgress = null;
    target.deliverTime = null;
    target.contact = null;
    target.contactFactory = null;
    target.contactPeople = null;
    // Clearing finishes with mProgressRL, the last field bound in the constructor, so the two
    // lists stay in the same order for side-by-side checking.
    target.mProgressRL = null;
  }
}
