/*
 * ButterKnife view binding for PlaceOrderActivity. The constructors look up each view by id under
 * a root view and assign it to the matching activity field; findRequiredViewAsType fails with an
 * error naming the field if a view is missing or of the wrong type. unbind later nulls those
 * fields. The ids and field names here must match the @BindView annotations in PlaceOrderActivity.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class PlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as released.
   */
  private PlaceOrderActivity target;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole window.
   */
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a field description that appears in the error message if the view cannot be
   * bound.
   */
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target, View source) {
    this.target = target;

    target.titleRetrun = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleRetrun'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.mFileRV = Utils.findRequiredViewAsType(source, R.id.place_order_rv, "field 'mFileRV'", RecyclerView.class);
    target.addImg = Utils.findRequiredViewAsType(source, R.id.place_order_add, "field 'addImg'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.place_order_name, "field 'mName'", TextView.class);
    target.moudleName = Utils.findRequiredViewAsType(source, R.id.place_order_moudle_one, "field 'moudleName'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.place_order_price, "field 'totalPrice'", TextView.class);
    target.placeOrderBt = Utils.findRequiredViewAsType(source, R.id.place_order_bt, "field 'placeOrderBt'", TextView.class);
    target.placeOrderCB = Utils.findRequiredViewAsType(source, R.id.place_order_cb, "field 'placeOrderCB'", CheckBox.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.place_order_money, "field 'orderMoney'", TextView.class);
    target.moudleText = Utils.findRequiredViewAsType(source, R.id.place_order_moudle, "field 'moudleText'", TextView.class);
    target.kfText = Utils.findRequiredViewAsType(source, R.id.place_order_moudle_two, "field 'kfText'", TextView.class);
    target.offerDetailRL = Utils.findRequiredViewAsType(source, R.id.place_order_offer_detail_rl, "field 'offerDetailRL'", RelativeLayout.class);
    target.mAgreementText = Utils.findRequiredViewAsType(source, R.id.place_order_agreement, "field 'mAgreementText'", TextView.class);
    target.servicePrice = Utils.findRequiredViewAsType(source, R.id.order_service_price, "field 'servicePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaceOrderActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer holds the activity once
    // unbind has run.
    this.target = null;

    target.titleRetrun = null;
    target.titleText = null;
    target.mFileRV = null;
    target.addImg = null;
    target.mName = null;
    target.moudleName = null;
    target.totalPrice = null;
    target.placeOrderBt = null;
    target.placeOrderCB = null;
    target.orderMoney = null;
    target.moudleText = null;
    target.kfText = null;
    target.offerDetailRL = null;
    target.mAgreementText = null;
    target.servicePrice = null;
  }
}
