/*
 * Binds the ten annotated PaymentActivity views by id, writing each into the activity's field, and
 * clears them again in unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType throws IllegalStateException if an id is missing or its view has another
 * class. unbind refuses a second call and nulls the same ten fields it set.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.moudleName = Utils.findRequiredViewAsType(source, R.id.payment_moudle_text, "field 'moudleName'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.payment_project_name, "field 'projectName'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.payment_order_code, "field 'orderCode'", TextView.class);
    target.paymentFileRV = Utils.findRequiredViewAsType(source, R.id.payment_file_rv, "field 'paymentFileRV'", RecyclerView.class);
    target.paymentAdd = Utils.findRequiredViewAsType(source, R.id.payment_file_add, "field 'paymentAdd'", ImageView.class);
    // Must resolve to an EditText, since the activity reads the typed amount from it and rewrites
    // its text.
    target.paymentMoney = Utils.findRequiredViewAsType(source, R.id.payment_money, "field 'paymentMoney'", EditText.class);
    target.paymentBt = Utils.findRequiredViewAsType(source, R.id.payment_bt, "field 'paymentBt'", TextView.class);
    target.moneyBig = Utils.findRequiredViewAsType(source, R.id.money_big_text, "field 'moneyBig'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above.
    this.target = null;

    target.titleReturn = null;
    target.titleText = null;
    target.moudleName = null;
    target.projectName = null;
    target.orderCode = null;
    target.paymentFileRV = null;
    target.paymentAdd = null;
    target.paymentMoney = null;
    target.paymentBt = null;
    target.moneyBig = null;
  }
}
