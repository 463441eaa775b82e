/*
 * Binds the views of an order detail screen into the fields of an OrderWaitDeliverDetailActivity
 * and releases them again. The activity constructor uses the window's decor view as the root to
 * search, then passes it to the two-argument constructor. That constructor looks up each view by
 * its resource id and stores it in the matching activity field. unbind() reverses this by clearing
 * the remembered target and setting every bound field to null, and it works only once per binding
 * instance.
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
 * Implements butterknife's Unbinder so the owner can release its views through one unbind() call.
 */
public class OrderWaitDeliverDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; it is set to null by unbind(), which is how a second
   * unbind() is detected.
   */
  private OrderWaitDeliverDetailActivity target;

  /**
   * Convenience constructor for an activity whose content view is already set; lookups start from
   * the whole window's decor view.
   */
  public OrderWaitDeliverDetailActivity_ViewBinding(OrderWaitDeliverDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same bindings can be made against a view other than the window
   * decor.
   */
  public OrderWaitDeliverDetailActivity_ViewBinding(OrderWaitDeliverDetailActivity target,
      View source) {
    // The target is stored before any lookup, so unbind() can later reach every field assigned
    // below.
    this.target = target;

    // findRequiredViewAsType fails with an IllegalStateException if the id is absent under source
    // or the view is not the requested class; the quoted text names the field in that message.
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
    // Layout containers are bound as well as text views, so the activity can show or hide a whole
    // group such as the price block.
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.order_detail_Project_price_rl, "field 'priceContainer'", RelativeLayout.class);
    target.projectMoudlePrice = Utils.findRequiredViewAsType(source, R.id.order_detail_project_mould_money, "field 'projectMoudlePrice'", TextView.class);
    target.projectProductPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_project_productor_money, "field 'projectProductPrice'", TextView.class);
    target.projectProgressSee = Utils.findRequiredViewAsType(source, R.id.order_detail_project_see, "field 'projectProgressSee'", TextView.class);
    target.projectProgressDescribe = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver_inspection_content, "field 'projectProgressDescribe'", TextView.class);
    target.factoryName = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_name, "field 'factoryName'", TextView.class);
    // The two head images and the title back arrow are the only ImageView bindings; a layout that
    // uses another view class at these ids fails the type check.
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
    // The scroll container is bound as NestedScrollView, so the layout must use that class or a
    // subclass at this id.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.order_detail_scroll, "field 'scrollView'", NestedScrollView.class);
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.order_detail_title_return_img, "field 'titleReturn'", ImageView.class);
    target.payText = Utils.findRequiredViewAsType(source, R.id.order_detail_place, "field 'payText'", TextView.class);
    target.messageBt = Utils.findRequiredViewAsType(source, R.id.order_detail_place_message, "field 'messageBt'", TextView.class);
    target.offerDetailBt = Utils.findRequiredViewAsType(source, R.id.offer_detail, "field 'offerDetailBt'", TextView.class);
    target.factoryComplaint = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_complaint, "field 'factoryComplaint'", LinearLayout.class);
    target.personComplaint = Utils.findRequiredViewAsType(source, R.id.order_detail_person_compaint, "field 'personComplaint'", LinearLayout.class);
    // Three RecyclerViews are bound (files, factory labels, person labels); their adapters and
    // layout managers are left for the activity to set.
    target.fileRV = Utils.findRequiredViewAsType(source, R.id.file_rv, "field 'fileRV'", RecyclerView.class);
    target.factoryLabelRV = Utils.findRequiredViewAsType(source, R.id.factory_label, "field 'factoryLabelRV'", RecyclerView.class);
    target.personLabelRV = Utils.findRequiredViewAsType(source, R.id.person_label_rv, "field 'personLabelRV'", RecyclerView.class);
    target.requestChargeback = Utils.findRequiredViewAsType(source, R.id.order_detail_reqult_chargeback, "field 'requestChargeback'", TextView.class);
    target.progressRL = Utils.findRequiredViewAsType(source, R.id.progress_rl, "field 'progressRL'", RelativeLayout.class);
    target.deliverProgress = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver_text, "field 'deliverProgress'", TextView.class);
    target.deliverTime = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver_time, "field 'deliverTime'", TextView.class);
    target.deliverProgressRL = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver_time_rl, "field 'deliverProgressRL'", RelativeLayout.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact_platform, "field 'contact'", TextView.class);
    target.contactFactory = Utils.findRequiredViewAsType(source, R.id.contact_factory, "field 'contactFactory'", LinearLayout.class);
    target.contactPeople = Utils.findRequiredViewAsType(source, R.id.contact_people, "field 'contactPeople'", LinearLayout.class);
  }

  /**
   * Releases the views so the activity no longer holds references to them after its screen is
   * gone.
   */
  @Override
  public void unbind() {
    // A local copy keeps the activity reachable after the field is cleared on the next lines.
    OrderWaitDeliverDetailActivity target = this.target;
    // A second call finds the field already null and throws, so each binding instance can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset here; a field added to the constructor needs
    // a matching null here or its view stays referenced.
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
    target.titleReturn = null;
    target.payText = null;
    target.messageBt = null;
    target.offerDetailBt = null;
    target.factoryComplaint = null;
    target.personComplaint = null;
    target.fileRV = null;
    target.factoryLabelRV = null;
    target.personLabelRV = null;
    target.requestChargeback = null;
    target.progressRL = null;
    target.deliverProgress = null;
    target.deliverTime = null;
    target.deliverProgressRL = null;
    target.contact = null;
    target.contactFactory = null;
    target.contactPeople = null;
  }
}
