/*
 * Wires ConductOrderFragment's three views by id when constructed, and clears them again on
 * unbind. findRequiredViewAsType fails at once if a view id is missing from the layout or has a
 * different type.
 */
package com.dalsadex.okwin.ui.personalcenter.order.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ConductOrderFragment_ViewBinding implements Unbinder {
  private ConductOrderFragment target;

  @UiThread
  public ConductOrderFragment_ViewBinding(ConductOrderFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.conduct_order_fragment_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.conduct_order_fragment_empty, "field 'mEmptyView'", EasyStateView.class);
    target.mReclerView = Utils.findRequiredViewAsType(source, R.id.conduct_order_fragment_rv, "field 'mReclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConductOrderFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mEmptyView = null;
    target.mReclerView = null;
  }
}
