/*
 * Fills TicketCollectionFragment's ten view fields from an inflated view by id and clears them
 * again on unbind.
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

public class TicketCollectionFragment_ViewBinding implements Unbinder {
  private TicketCollectionFragment target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws IllegalStateException
   * naming the field when the id is absent or the view has another type. A layout missing any of
   * these ids therefore fails here, at bind time, rather than later.
   */
  public TicketCollectionFragment_ViewBinding(TicketCollectionFragment target, View source) {
    this.target = target;

    target.screenText = Utils.findRequiredViewAsType(source, R.id.ticket_screen, "field 'screenText'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.ticket_payment_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.ticket_payment_empty, "field 'mEmpty'", EasyStateView.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.ticket_payment_rv, "field 'mRV'", RecyclerView.class);
    target.mAllMoney = Utils.findRequiredViewAsType(source, R.id.finance_payment_money, "field 'mAllMoney'", TextView.class);
    target.moneyOne = Utils.findRequiredViewAsType(source, R.id.finance_money_one, "field 'moneyOne'", TextView.class);
    target.moneyTwo = Utils.findRequiredViewAsType(source, R.id.finance_money_two, "field 'moneyTwo'", TextView.class);
    target.paymentText = Utils.findRequiredViewAsType(source, R.id.ticket_payment_text, "field 'paymentText'", TextView.class);
    target.oneText = Utils.findRequiredViewAsType(source, R.id.ticket_one_text, "field 'oneText'", TextView.class);
    target.twoText = Utils.findRequiredViewAsType(source, R.id.ticket_two_text, "field 'twoText'", TextView.class);
  }

  /**
   * Nulls target first, so a second unbind throws instead of running again. It then releases every
   * view field so the fragment stops holding references to the views.
   */
  @Override
  public void unbind() {
    TicketCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenText = null;
    target.mRefresh = null;
    target.mEmpty = null;
    target.mRV = null;
    target.mAllMoney = null;
    target.moneyOne = null;
    target.moneyTwo = null;
    target.paymentText = null;
    target.oneText = null;
    target.twoText = null;
  }
}
