/*
 * Binds and unbinds the view fields of FinanceCollectionFragment. The constructor looks up each
 * view by id in the given root and casts it to the field's type. unbind clears the fields again so
 * the fragment keeps no views.
 */
package com.dalsadex.okwin.ui.personalcenter.finance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FinanceCollectionFragment_ViewBinding implements Unbinder {
  private FinanceCollectionFragment target;

  public FinanceCollectionFragment_ViewBinding(FinanceCollectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent or
    // the view has a different type.
    target.screenText = Utils.findRequiredViewAsType(source, R.id.finance_screen, "field 'screenText'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.finance_collection_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.finance_collection_empty, "field 'mEmpty'", EasyStateView.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.finance_collection_rv, "field 'mRV'", RecyclerView.class);
    target.mAllMoney = Utils.findRequiredViewAsType(source, R.id.finance_payment_money, "field 'mAllMoney'", TextView.class);
    target.moneyOne = Utils.findRequiredViewAsType(source, R.id.finance_money_one, "field 'moneyOne'", TextView.class);
    target.moneyTwo = Utils.findRequiredViewAsType(source, R.id.finance_money_two, "field 'moneyTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    FinanceCollectionFragment target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of silently
    // clearing twice.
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
