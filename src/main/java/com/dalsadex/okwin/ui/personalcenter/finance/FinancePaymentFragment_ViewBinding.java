/*
 * Finds the seven views the finance payment fragment uses under a given root view, assigns them to
 * its fields, and clears them again in unbind. Every lookup is required, so a missing id or a view
 * of another type makes construction throw. unbind works once and throws if called again.
 */
package com.dalsadex.okwin.ui.personalcenter.finance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FinancePaymentFragment_ViewBinding implements Unbinder {
  private FinancePaymentFragment target;

  /**
   * The root passed in must be the fragment's inflated layout, since all seven ids are searched
   * under it.
   */
  @UiThread
  public FinancePaymentFragment_ViewBinding(FinancePaymentFragment target, View source) {
    this.target = target;

    target.screenText = Utils.findRequiredViewAsType(source, R.id.finance_screen, "field 'screenText'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.finance_payment_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.finance_payment_empty, "field 'mEmpty'", EasyStateView.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.finance_payment_rv, "field 'mRV'", RecyclerView.class);
    target.mAllMoney = Utils.findRequiredViewAsType(source, R.id.finance_payment_money, "field 'mAllMoney'", TextView.class);
    target.moneyOne = Utils.findRequiredViewAsType(source, R.id.finance_money_one, "field 'moneyOne'", TextView.class);
    target.moneyTwo = Utils.findRequiredViewAsType(source, R.id.finance_money_two, "field 'moneyTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancePaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a later unbind hit the exception above instead of clearing the
    // fields twice.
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
