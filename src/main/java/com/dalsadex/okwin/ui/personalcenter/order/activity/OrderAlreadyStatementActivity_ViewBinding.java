/*
 * Binds the views of the order-detail screen into fields of an OrderAlreadyStatementActivity and
 * later releases them. The one-argument constructor passes the activity's window decor view to the
 * two-argument constructor. That constructor looks up each id under the given root and stores the
 * cast view in the matching field. unbind clears the same fields and works only once per binding,
 * because it nulls its own target reference first. The activity's layout must already be inflated
 * before either constructor runs, or the first lookup fails.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class OrderAlreadyStatementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the "already cleared"
   * marker.
   */
  private OrderAlreadyStatementActivity target;

  /**
   * Searches the whole window hierarchy, so any view in the activity's content can be found from
   * the decor view.
   */
  @UiThread
  public OrderAlreadyStatementActivity_ViewBinding(OrderAlreadyStatementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns every field before returning. Each lookup throws IllegalStateException if the id is
   * absent under source, and the message includes the third argument, which names the field. A
   * lookup also fails if the view is not of the given class. So a layout change that drops or
   * retypes one of these ids breaks the screen when it is bound, not when the field is first used.
   */
  @UiThread
  public OrderAlreadyStatementActivity_ViewBinding(OrderAlreadyStatementActivity target,
      View source) {
    // Stored first so unbind can later reach the same activity and clear its fields.
    this.target = target;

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
    // Container views are bound with their layout class, not TextView; the class argument must
    // match the real type of the view in the layout.
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.order_detail_Project_price_rl, "field 'priceContainer'", RelativeLayout.class);
    target.projectMoudlePrice = Utils.findRequiredViewAsType(source, R.id.order_detail_project_mould_money, "field 'projectMoudlePrice'", TextView.class);
    target.projectProductPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_project_productor_money, "field 'projectProductPrice'", TextView.class);
    target.projectProgressSee = Utils.findRequiredViewAsType(source, R.id.order_detail_project_see, "field 'projectProgressSee'", TextView.class);
    target.projectProgressDescribe = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver_inspection_content, "field 'projectProgressDescribe'", TextView.class);
    target.factoryName = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_name, "field 'factoryName'", TextView.class);
    // The two head fields are ImageViews, so the activity can load pictures into them rather than
    // text.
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
    // The field is typed as NestedScrollView, so the layout element with this id must be one or a
    // subclass.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.order_detail_scroll, "field 'scrollView'", NestedScrollView.class);
    // The field name and the id differ here. Only the id drives the lookup; the name appears only
    // in the error message.
    target.evaluateBt = Utils.findRequiredViewAsType(source, R.id.order_detail_place, "field 'evaluateBt'", TextView.class);
    target.messageBt = Utils.findRequiredViewAsType(source, R.id.order_detail_place_message, "field 'messageBt'", TextView.class);
    target.offerDetai = Utils.findRequiredViewAsType(source, R.id.offer_detail, "field 'offerDetai'", TextView.class);
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.order_detail_title_return_img, "field 'titleReturn'", ImageView.class);
    target.complaintText = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_complaint_text, "field 'complaintText'", TextView.class);
    target.complaintLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_complaint, "field 'complaintLayout'", LinearLayout.class);
    target.personComplaintText = Utils.findRequiredViewAsType(source, R.id.order_detail_person_compaint_text, "field 'personComplaintText'", TextView.class);
    target.personComplaintLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_person_compaint, "field 'personComplaintLayout'", LinearLayout.class);
    target.progressRL = Utils.findRequiredViewAsType(source, R.id.progress_rl, "field 'progressRL'", RelativeLayout.class);
    // Only the RecyclerView itself is bound here; no adapter or layout manager is set, so the
    // activity must attach them before any items appear.
    target.fileRV = Utils.findRequiredViewAsType(source, R.id.file_rv, "field 'fileRV'", RecyclerView.class);
    target.factoryLabelRV = Utils.findRequiredViewAsType(source, R.id.factory_label, "field 'factoryLabelRV'", RecyclerView.class);
    target.personLabelRV = Utils.findRequiredViewAsType(source, R.id.person_label_rv, "field 'personLabelRV'", RecyclerView.class);
    target.deliverProgress = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver_text, "field 'deliverProgress'", TextView.class);
    target.deliverTime = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver_time, "field 'deliverTime'", TextView.class);
    target.deliverRL = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver_time_rl, "field 'deliverRL'", RelativeLayout.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact_platform, "field 'contact'", TextView.class);
    target.contactFactory = Utils.findRequiredViewAsType(source, R.id.contact_factory, "field 'contactFactory'", LinearLayout.class);
    target.contactPeople = Utils.findRequiredViewAsType(source, R.id.contact_people, "field 'contactPeople'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local so the fields can still be cleared after the member reference is
    // nulled.
    OrderAlreadyStatementActivity target = this.target;
    // A second unbind call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call is caught by the check above.
    this.target = null;

    // Clears exactly the fields the constructor set, so these views are no longer reachable
    // through the activity. After this, activity code that reads any of these fields gets null.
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
    target.evaluateBt = null;
    target.messageBt = null;
    target.offerDetai = null;
    target.titleReturn = null;
    target.complaintText = null;
    target.complaintLayout = null;
    target.personComplaintText = null;
    target.personComplaintLayout = null;
    target.progressRL = null;
    target.fileRV = null;
    target.factoryLabelRV = null;
    target.personLabelRV = null;
    target.deliverProgress = null;
    target.deliverTime = null;
    target.deliverRL = null;
    target.contact = null;
    target.contactFactory = null;
    target.contactPeople = null;
  }
}
