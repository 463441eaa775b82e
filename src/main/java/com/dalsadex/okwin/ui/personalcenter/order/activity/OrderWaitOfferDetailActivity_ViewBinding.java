/*
 * Binds the views of an order detail screen to fields of OrderWaitOfferDetailActivity and later
 * releases them. The constructor looks up 21 views by resource id under a root view and assigns
 * each to the matching activity field. unbind nulls the same 21 fields and drops the held
 * activity, and a second call throws. The constructor list and the unbind list must name the same
 * fields, so adding or removing a view means editing both.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class OrderWaitOfferDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity: non-null from construction until unbind, where setting it to null marks
   * this binding as already released.
   */
  private OrderWaitOfferDetailActivity target;

  /**
   * Searches the activity's whole window from its decor view. Call it only after the content view
   * is in place, or the required lookups below will not find their views.
   */
  public OrderWaitOfferDetailActivity_ViewBinding(OrderWaitOfferDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. If an id is absent under source, or the view found is not of the
   * given class, ButterKnife throws, and the quoted field description in the message names the
   * field that failed.
   */
  public OrderWaitOfferDetailActivity_ViewBinding(OrderWaitOfferDetailActivity target, View source) {
    this.target = target;

    // Lookups run top to bottom and stop at the first failure. Fields assigned before it stay set
    // and later ones stay unassigned, so a half-bound activity is possible if an exception
    // escapes.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.order_offer_scroll, "field 'scrollView'", NestedScrollView.class);
    target.orderStatu = Utils.findRequiredViewAsType(source, R.id.order_detail_type_text, "field 'orderStatu'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_detail_code, "field 'orderCode'", TextView.class);
    target.orderPerson = Utils.findRequiredViewAsType(source, R.id.order_receive_person, "field 'orderPerson'", TextView.class);
    target.orderMobile = Utils.findRequiredViewAsType(source, R.id.order_receive_mobile, "field 'orderMobile'", TextView.class);
    target.orderAddress = Utils.findRequiredViewAsType(source, R.id.order_receive_address, "field 'orderAddress'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.order_project_name, "field 'projectName'", TextView.class);
    target.projectNumber = Utils.findRequiredViewAsType(source, R.id.order_project_number, "field 'projectNumber'", TextView.class);
    target.offerTime = Utils.findRequiredViewAsType(source, R.id.order_project_offer_time, "field 'offerTime'", TextView.class);
    target.projectDescribe = Utils.findRequiredViewAsType(source, R.id.order_project_describe, "field 'projectDescribe'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_testing_money, "field 'orderPrice'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_testing_productor_money, "field 'productPrice'", TextView.class);
    target.moudlePrice = Utils.findRequiredViewAsType(source, R.id.order_detail_testing_mould_money, "field 'moudlePrice'", TextView.class);
    // The declared class must match the layout element or one of its supertypes. Here the price
    // block must be a RelativeLayout, not just any ViewGroup.
    target.mPriceRL = Utils.findRequiredViewAsType(source, R.id.order_price_rl, "field 'mPriceRL'", RelativeLayout.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.order_customer_name, "field 'mCustomerName'", TextView.class);
    target.orderSubTime = Utils.findRequiredViewAsType(source, R.id.order_sub_time, "field 'orderSubTime'", TextView.class);
    target.mFileRV = Utils.findRequiredViewAsType(source, R.id.order_offer_detail, "field 'mFileRV'", RecyclerView.class);
    target.costomerCode = Utils.findRequiredViewAsType(source, R.id.order_customer_code, "field 'costomerCode'", TextView.class);
    target.messageBt = Utils.findRequiredViewAsType(source, R.id.order_detail_offer_message, "field 'messageBt'", TextView.class);
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.order_detail_title_return_img, "field 'titleReturn'", ImageView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact_platform, "field 'contact'", TextView.class);
  }

  @Override
  public void unbind() {
    // The activity is read into a local so this.target can be cleared before its fields are
    // nulled. The null check makes a repeated unbind fail loudly rather than run twice.
    OrderWaitOfferDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field bound above keeps the activity from holding views after unbinding.
    target.scrollView = null;
    target.orderStatu = null;
    target.orderCode = null;
    target.orderPerson = null;
    target.orderMobile = null;
    target.orderAddress = null;
    target.projectName = null;
    target.projectNumber = null;
    target.offerTime = null;
    target.projectDescribe = null;
    target.orderPrice = null;
    target.productPrice = null;
    target.moudlePrice = null;
    target.mPriceRL = null;
    target.mCustomerName = null;
    target.orderSubTime = null;
    target.mFileRV = null;
    target.costomerCode = null;
    target.messageBt = null;
    target.titleReturn = null;
    target.contact = null;
  }
}
