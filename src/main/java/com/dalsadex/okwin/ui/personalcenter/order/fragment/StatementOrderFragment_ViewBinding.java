/*
 * Assigns the three views that StatementOrderFragment marks with @BindView, looking each up by id
 * in the inflated view and casting it to the field type, and clears them again in unbind.
 */
package com.dalsadex.okwin.ui.personalcenter.order.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StatementOrderFragment_ViewBinding implements Unbinder {
  private StatementOrderFragment target;

  public StatementOrderFragment_ViewBinding(StatementOrderFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is absent or the view has another
    // type, naming the field in the message.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.statement_order_fragment_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.statement_order_fragment_empty, "field 'mEmptyView'", EasyStateView.class);
    target.mReclerView = Utils.findRequiredViewAsType(source, R.id.statement_order_fragment_rv, "field 'mReclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StatementOrderFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mEmptyView = null;
    target.mReclerView = null;
  }
}
