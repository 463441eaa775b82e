/*
 * Connects the annotated view fields of OrderFinanceAndTicketActivity to the views in its layout,
 * and later disconnects them. Each field is found by id under a root view and cast to its declared
 * class. unbind sets the same twelve fields back to null so the activity no longer refers to those
 * views. Construct it after the layout is set, and call unbind at most once.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class OrderFinanceAndTicketActivity_ViewBinding implements Unbinder {
  private OrderFinanceAndTicketActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public OrderFinanceAndTicketActivity_ViewBinding(OrderFinanceAndTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderFinanceAndTicketActivity_ViewBinding(OrderFinanceAndTicketActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not of the given class.
    // The quoted field text names the field in that error.
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.moudleName = Utils.findRequiredViewAsType(source, R.id.payment_moudle_text, "field 'moudleName'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.payment_project_name, "field 'projectName'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.payment_order_code, "field 'orderCode'", TextView.class);
    target.paymentFileRV = Utils.findRequiredViewAsType(source, R.id.payment_file_rv, "field 'paymentFileRV'", RecyclerView.class);
    target.paymentBt = Utils.findRequiredViewAsType(source, R.id.payment_bt, "field 'paymentBt'", TextView.class);
    target.paymentAdd = Utils.findRequiredViewAsType(source, R.id.payment_file_add, "field 'paymentAdd'", ImageView.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.payment_money, "field 'moneyEt'", EditText.class);
    target.moneyBig = Utils.findRequiredViewAsType(source, R.id.money_big_text, "field 'moneyBig'", TextView.class);
    target.moneyType = Utils.findRequiredViewAsType(source, R.id.finance_money_type, "field 'moneyType'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.message_add_file_remarks, "field 'remarks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and then cleared before the fields are nulled, so a second call finds null
    // and throws IllegalStateException.
    OrderFinanceAndTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.titleText = null;
    target.moudleName = null;
    target.projectName = null;
    target.orderCode = null;
    target.paymentFileRV = null;
    target.paymentBt = null;
    target.paymentAdd = null;
    target.moneyEt = null;
    target.moneyBig = null;
    target.moneyType = null;
    target.remarks = null;
  }
}
