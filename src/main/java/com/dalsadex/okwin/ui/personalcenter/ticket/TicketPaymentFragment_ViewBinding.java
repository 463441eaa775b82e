/*
 * Wires the payment fragment's screen label, refresh layout, empty-state view, list and three
 * money labels from an inflated view into the fragment's fields, and unbind later sets those same
 * fields back to null.
 */
package com.dalsadex.okwin.ui.personalcenter.ticket;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TicketPaymentFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound; unbind sets it to null, which marks the binding as released.
   */
  private TicketPaymentFragment target;

  /**
   * Each lookup is by resource id under source and casts to the stated type; the quoted field text
   * only names the field in the error raised when a view is missing.
   */
  public TicketPaymentFragment_ViewBinding(TicketPaymentFragment target, View source) {
    this.target = target;

    target.screenText = Utils.findRequiredViewAsType(source, R.id.ticket_screen, "field 'screenText'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.ticket_payment_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.ticket_payment_empty, "field 'mEmpty'", EasyStateView.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.ticket_payment_rv, "field 'mRV'", RecyclerView.class);
    target.mAllMoney = Utils.findRequiredViewAsType(source, R.id.finance_payment_money, "field 'mAllMoney'", TextView.class);
    target.moneyOne = Utils.findRequiredViewAsType(source, R.id.finance_money_one, "field 'moneyOne'", TextView.class);
    target.moneyTwo = Utils.findRequiredViewAsType(source, R.id.finance_money_two, "field 'moneyTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenText = null;
    target.mRefresh = null;
    target.mEmpty = null;
    target.mRV = null;
    target.mAllMoney = null;
    target.moneyOne = null;
    target.moneyTwo = null;
  }
}
