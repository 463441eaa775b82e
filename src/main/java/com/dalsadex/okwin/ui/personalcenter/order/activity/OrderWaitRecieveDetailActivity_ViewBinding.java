/*
 * Connects OrderWaitRecieveDetailActivity's view fields to the widgets in its window, and later
 * cuts those links. A constructor looks up each widget by resource id in a root view and stores it
 * in the activity field of matching type. unbind() then sets every one of those fields back to
 * null and drops the binder's own reference to the activity. The activity's content view has to
 * exist before the binder is built, and unbind() may be called only once per binder.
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
 * Holds exactly one activity from construction until unbind(). Every field assigned in the
 * constructor is cleared again in unbind(), in the same order.
 */
public class OrderWaitRecieveDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(). A null value marks a binder that has already
     * been released.
     */
    private OrderWaitRecieveDetailActivity target;

    /**
     * Uses the whole activity window as the search root. Call it only after the activity's layout
     * has been set, or the required lookups below find no views and fail.
     */
    public OrderWaitRecieveDetailActivity_ViewBinding(OrderWaitRecieveDetailActivity target) {
        // The decor view is the top of the window's view tree, so any id placed anywhere in the
        // activity layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lets a caller pick a narrower root view to search. Each id must resolve inside source, not
     * merely somewhere in the activity.
     */
    public OrderWaitRecieveDetailActivity_ViewBinding(OrderWaitRecieveDetailActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType finds the id under source and casts the result to
        // the given class. If the id is missing or the view has another type, it throws, and the
        // quoted text, here field 'orderStatu', names the field in the error. So one absent or
        // retyped widget stops the whole binding.
        target.orderStatu = Utils.findRequiredViewAsType(source, R.id.order_detail_type_text, "field 'orderStatu'", TextView.class);
        target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_detail_code, "field 'orderCode'", TextView.class);
        target.contactsName = Utils.findRequiredViewAsType(source, R.id.order_receive_person, "field 'contactsName'", TextView.class);
        target.contactsMobile = Utils.findRequiredViewAsType(source, R.id.order_receive_mobile, "field 'contactsMobile'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.order_receive_address, "field 'address'", TextView.class);
        target.projectName = Utils.findRequiredViewAsType(source, R.id.order_project_name, "field 'projectName'", TextView.class);
        target.projectNumber = Utils.findRequiredViewAsType(source, R.id.order_project_number, "field 'projectNumber'", TextView.class);
        target.offerTime = Utils.findRequiredViewAsType(source, R.id.order_project_offer_time, "field 'offerTime'", TextView.class);
        target.projectDescribe = Utils.findRequiredViewAsType(source, R.id.order_project_describe, "field 'projectDescribe'", TextView.class);
        target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_testing_money, "field 'orderPrice'", TextView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_testing_productor_money, "field 'productPrice'", TextView.class);
        target.moudlePrice = Utils.findRequiredViewAsType(source, R.id.order_detail_testing_mould_money, "field 'moudlePrice'", TextView.class);
        // Container layouts are bound as well as text views, using their concrete class. If the
        // layout changes this view's type, this cast fails at run time rather than at compile
        // time.
        target.mPriceRL = Utils.findRequiredViewAsType(source, R.id.order_price_rl, "field 'mPriceRL'", RelativeLayout.class);
        target.costomerCode = Utils.findRequiredViewAsType(source, R.id.order_customer_code, "field 'costomerCode'", TextView.class);
        target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.order_customer_name, "field 'mCustomerName'", TextView.class);
        target.orderSubTime = Utils.findRequiredViewAsType(source, R.id.order_sub_time, "field 'orderSubTime'", TextView.class);
        target.factoryName = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_name, "field 'factoryName'", TextView.class);
        target.facttoryBottomLL = Utils.findRequiredViewAsType(source, R.id.factory_bottom_ll, "field 'facttoryBottomLL'", LinearLayout.class);
        target.factoryHead = Utils.findRequiredViewAsType(source, R.id.order_detail_factory_head, "field 'factoryHead'", ImageView.class);
        target.personCode = Utils.findRequiredViewAsType(source, R.id.order_detail_person_code, "field 'personCode'", TextView.class);
        target.personMobile = Utils.findRequiredViewAsType(source, R.id.order_detail_person_mobile, "field 'personMobile'", TextView.class);
        target.personExperience = Utils.findRequiredViewAsType(source, R.id.order_detail_person_experience, "field 'personExperience'", TextView.class);
        target.personBottomLL = Utils.findRequiredViewAsType(source, R.id.order_detail_person_bottom_ll, "field 'personBottomLL'", LinearLayout.class);
        target.bottomOrderCode = Utils.findRequiredViewAsType(source, R.id.order_detail_order_code, "field 'bottomOrderCode'", TextView.class);
        target.bottomOfferTime = Utils.findRequiredViewAsType(source, R.id.order_detail_offer_time, "field 'bottomOfferTime'", TextView.class);
        // The id order_offer_detail goes to a RecyclerView here. Changing its widget type in the
        // layout means changing this class argument and the field type together.
        target.mFileRV = Utils.findRequiredViewAsType(source, R.id.order_offer_detail, "field 'mFileRV'", RecyclerView.class);
        target.mTitleReturn = Utils.findRequiredViewAsType(source, R.id.order_detail_title_return_img, "field 'mTitleReturn'", ImageView.class);
        target.personHead = Utils.findRequiredViewAsType(source, R.id.order_detail_person_head, "field 'personHead'", ImageView.class);
        target.persongName = Utils.findRequiredViewAsType(source, R.id.order_detail_person_name, "field 'persongName'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.order_detail_receive_scroll, "field 'scrollView'", NestedScrollView.class);
        target.facoryContainer = Utils.findRequiredViewAsType(source, R.id.factory_container, "field 'facoryContainer'", LinearLayout.class);
        target.personContainer = Utils.findRequiredViewAsType(source, R.id.person_container, "field 'personContainer'", LinearLayout.class);
        target.factoryLabelRV = Utils.findRequiredViewAsType(source, R.id.factory_label, "field 'factoryLabelRV'", RecyclerView.class);
        target.personLabelRV = Utils.findRequiredViewAsType(source, R.id.person_label_rv, "field 'personLabelRV'", RecyclerView.class);
        target.offerDetail = Utils.findRequiredViewAsType(source, R.id.order_detail_place_offer, "field 'offerDetail'", TextView.class);
        // In this screen the id order_detail_place is bound as cancelOrder. The other binder below
        // maps the same id name to evaluateBt.
        target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.order_detail_place, "field 'cancelOrder'", TextView.class);
        target.messageBt = Utils.findRequiredViewAsType(source, R.id.order_detail_place_message, "field 'messageBt'", TextView.class);
        target.contact = Utils.findRequiredViewAsType(source, R.id.contact_platform, "field 'contact'", TextView.class);
        // This is the last lookup. A field added to the activity needs a line here and a matching
        // null assignment in unbind().
        target.explaintText = Utils.findRequiredViewAsType(source, R.id.order_detail_offer_statu, "field 'explaintText'", TextView.class);
    }

    /**
     * Releases the views so the activity stops holding references to them, for example once the
     * screen is being destroyed.
     */
    @Override
    public void unbind() {
        OrderWaitRecieveDetailActivity target = this.target;
        // A second call finds target already null and throws. The check runs before any field is
        // touched, so a repeated call changes nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder drops the activity first, so it no longer references the activity even while
        // the field clearing below is still running.
        this.target = null;

        // From here on every bound field is null. Activity code running after unbind() must not
        // read these fields without a null check.
        target.orderStatu = null;
        target.orderCode = null;
        target.contactsName = null;
        target.contactsMobile = null;
        target.address = null;
        target.projectName = null;
        target.projectNumber = null;
        target.offerTime = null;
        target.projectDescribe = null;
        target.orderPrice = null;
        target.productPrice = null;
        target.moudlePrice = null;
        target.mPriceRL = null;
        target.costomerCode = null;
        target.mCustomerName = null;
        target.orderSubTime = null;
        target.factoryName = null;
        target.facttoryBottomLL = null;
        target.factoryHead = null;
        target.personCode = null;
        target.personMobile = null;
        target.personExperience = null;
        target.personBottomLL = null;
        target.bottomOrderCode = null;
        target.bottomOfferTime = null;
        target.mFileRV = null;
        target.mTitleReturn = null;
        target.personHead = null;
        target.persongName = null;
        target.scrollView = null;
        target.facoryContainer = null;
        target.personContainer = null;
        target.factoryLabelRV = null;
        target.personLabelRV = null;
        target.offerDetail = null;
        target.cancelOrder = null;
        target.messageBt = null;
        target.contact = null;
        // Mirrors the last assignment in the constructor. A field bound there but not cleared here
        // would keep its view alive after unbind().
        target.explaintText = null;
    }
}
