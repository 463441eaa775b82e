/*
 * Connects OrderWaitPlaceDetailActivity's view fields to the views in its layout and later
 * disconnects them. The one-argument constructor uses the activity window's decor view as the
 * search root and delegates to the two-argument one, which looks up each id and casts the view to
 * the field's type. unbind then nulls the same fields and clears target, so a second call fails.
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

/**
 * Binds only view references; the click listeners are set by the activity's initData, not here.
 */
public class OrderWaitPlaceDetailActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind and null afterwards, which is how unbind detects a repeated call.
     */
    private OrderWaitPlaceDetailActivity target;

    public OrderWaitPlaceDetailActivity_ViewBinding(OrderWaitPlaceDetailActivity target) {
        // Searches the whole activity window, so every id below must be inside the activity's
        // content.
        this(target,target.getWindow().getDecorView());
    }

    public OrderWaitPlaceDetailActivity_ViewBinding(OrderWaitPlaceDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the view has another type, naming
        // the field from the description string, so the layout must contain each of these ids.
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
        // moudleName is bound here even though the activity's code never writes to it.
        target.moudleName = Utils.findRequiredViewAsType(source, R.id.order_detail_testing_mould_name, "field 'moudleName'", TextView.class);
        target.mPriceRL = Utils.findRequiredViewAsType(source, R.id.order_price_rl, "field 'mPriceRL'", RelativeLayout.class);

        target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.order_customer_name, "field 'mCustomerName'", TextView.class);
        target.orderSubTime = Utils.findRequiredViewAsType(source, R.id.order_sub_time, "field 'orderSubTime'", TextView.class);
        target.costomerCode = Utils.findRequiredViewAsType(source, R.id.order_customer_code, "field 'costomerCode'", TextView.class);
        // The file RecyclerView must exist before initData sets its adapter and layout manager.
        target.mFileRV = Utils.findRequiredViewAsType(source, R.id.order_offer_detail, "field 'mFileRV'", RecyclerView.class);

        target.messageBt = Utils.findRequiredViewAsType(source, R.id.order_detail_place_message, "field 'messageBt'", TextView.class);
        target.placeBt = Utils.findRequiredViewAsType(source, R.id.order_detail_place, "field 'placeBt'", TextView.class);
        target.offerDetail = Utils.findRequiredViewAsType(source, R.id.order_detail_place_offer, "field 'offerDetail'", TextView.class);
        target.titleReturn = Utils.findRequiredViewAsType(source, R.id.order_detail_title_return_img, "field 'titleReturn'", ImageView.class);
        target.contact = Utils.findRequiredViewAsType(source, R.id.contact_platform, "field 'contact'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy lets target be cleared before the fields are nulled.
        OrderWaitPlaceDetailActivity target = this.target;
        if (target == null) {
            // Guards against a second unbind, since the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls exactly the fields that the constructor set, dropping the activity's references to
        // the views.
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
        target.moudleName = null;
        target.mPriceRL = null;

        target.mCustomerName = null;
        target.orderSubTime = null;
        target.costomerCode = null;
        target.mFileRV = null;

        target.messageBt = null;
        target.placeBt = null;
        target.offerDetail = null;
        target.titleReturn = null;
        target.contact = null;
    }
}
