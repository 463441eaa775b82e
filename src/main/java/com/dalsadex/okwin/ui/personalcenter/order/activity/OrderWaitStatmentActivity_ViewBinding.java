/*
 * Binds OrderWaitStatmentActivity's fields to the widgets of its layout and releases them again,
 * following the same pattern as the binder for the wait-receive screen. A constructor searches a
 * root view for each resource id, casts the match to the declared widget class, and assigns it to
 * the activity field. unbind() takes back the activity reference and nulls the same fields in the
 * same order. Many id names, such as order_detail_type_text, factory_label and contact_platform,
 * appear in both binders. Some of them, like order_detail_place, feed fields with different names
 * here.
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
 * Its life runs from construction, which fills every listed field, to one unbind() call, which
 * empties them all. No other method changes the activity.
 */
public class OrderWaitStatmentActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It stays non-null until unbind(), and that method uses its null
     * state to refuse a second release.
     */
    private OrderWaitStatmentActivity target;

    /**
     * Passes the activity's decor view as the root, so lookups cover the full window. Build this
     * binder only after the content view is in place.
     */
    public OrderWaitStatmentActivity_ViewBinding(OrderWaitStatmentActivity target) {
        // Delegates to the two-argument constructor, so both entry points run the same lookups.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * With an explicit source, only views inside that subtree can satisfy the lookups. An id that
     * sits outside source makes construction fail even if the activity shows it.
     */
    public OrderWaitStatmentActivity_ViewBinding(OrderWaitStatmentActivity target, View source) {
        this.target = target;

        // Each call throws if its id is absent under source or is not the named class. The message
        // uses the quoted description, so a failure on this line would name field 'orderStatu'.
        // The lookups run top to bottom, so the first missing view stops the rest.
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
        // The id name order_detail_Project_price_rl has an uppercase letter, and it must match the
        // layout's id exactly for the lookup to succeed.
        target.priceContainer = Utils.findRequiredViewAsType(source, R.id.order_detail_Project_price_rl, "field 'priceContainer'", RelativeLayout.class);
        target.projectMoudlePrice = Utils.findRequiredViewAsType(source, R.id.order_detail_project_mould_money, "field 'projectMoudlePrice'", TextView.class);
        target.projectProductPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_project_productor_money, "field 'projectProductPrice'", TextView.class);
        target.projectProgressSee = Utils.findRequiredViewAsType(source, R.id.order_detail_project_see, "field 'projectProgressSee'", TextView.class);
        target.projectProgressDescribe = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver_inspection_content, "field 'projectProgressDescribe'", TextView.class);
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
        // Here order_detail_place becomes evaluateBt, while the wait-receive binder stores the
        // same id name as cancelOrder. The two names reach the view under one id, each in its own
        // activity.
        target.evaluateBt = Utils.findRequiredViewAsType(source, R.id.order_detail_place, "field 'evaluateBt'", TextView.class);
        target.messageBt = Utils.findRequiredViewAsType(source, R.id.order_detail_place_message, "field 'messageBt'", TextView.class);
        target.offerDetai = Utils.findRequiredViewAsType(source, R.id.offer_detail, "field 'offerDetai'", TextView.class);
        target.titleReturn = Utils.findRequiredViewAsType(source, R.id.order_detail_title_return_img, "field 'titleReturn'", ImageView.class);
        // Complaint text and its wrapping LinearLayout are bound separately, for the factory and
        // then for the person. A change to one pair in the layout leaves the other pair's lookups
        // as they are.
        target.complaintText = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_complaint_text, "field 'complaintText'", TextView.class);
        target.complaintLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_complaint, "field 'complaintLayout'", LinearLayout.class);
        target.personComplaintText = Utils.findRequiredViewAsType(source, R.id.order_detail_person_compaint_text, "field 'personComplaintText'", TextView.class);
        target.personComplaintLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_person_compaint, "field 'personComplaintLayout'", LinearLayout.class);
        target.progressRL = Utils.findRequiredViewAsType(source, R.id.progress_rl, "field 'progressRL'", RelativeLayout.class);
        target.fileRV = Utils.findRequiredViewAsType(source, R.id.file_rv, "field 'fileRV'", RecyclerView.class);
        target.factoryLabelRV = Utils.findRequiredViewAsType(source, R.id.factory_label, "field 'factoryLabelRV'", RecyclerView.class);
        target.personLabelRV = Utils.findRequiredViewAsType(source, R.id.person_label_rv, "field 'personLabelRV'", RecyclerView.class);
        target.progressText = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver_text, "field 'progressText'", TextView.class);
        target.progressTime = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver_time, "field 'progressTime'", TextView.class);
        // order_detail_deliver_time_rl is cast to RelativeLayout. Replacing that container in the
        // layout with another layout class breaks this line at run time.
        target.deliverProgress = Utils.findRequiredViewAsType(source, R.id.order_detail_deliver_time_rl, "field 'deliverProgress'", RelativeLayout.class);
        target.contact = Utils.findRequiredViewAsType(source, R.id.contact_platform, "field 'contact'", TextView.class);
        target.contactFactory = Utils.findRequiredViewAsType(source, R.id.contact_factory, "field 'contactFactory'", LinearLayout.class);
        // The last of the lookups. A new field needs a matching line here and one in unbind(), or
        // the view stays unset or stays referenced.
        target.contactPeople = Utils.findRequiredViewAsType(source, R.id.contact_people, "field 'contactPeople'", LinearLayout.class);
    }

    /**
     * Clears everything the constructor set so the views can be freed together with the activity.
     */
    @Override
    public void unbind() {
        OrderWaitStatmentActivity target = this.target;
        // The check happens before any state changes, so a repeated unbind() throws
        // IllegalStateException and leaves everything as it was.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binder's own reference first means the binder no longer refers to the
        // activity even while the field clearing below is still running.
        this.target = null;

        // Each bound field is nulled here in constructor order. After this, any activity code that
        // reads these fields gets null.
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
        target.progressText = null;
        target.progressTime = null;
        target.deliverProgress = null;
        target.contact = null;
        target.contactFactory = null;
        // Matches the final constructor lookup, so every field bound in the constructor is cleared
        // by the time unbind() returns.
        target.contactPeople = null;
    }
}
