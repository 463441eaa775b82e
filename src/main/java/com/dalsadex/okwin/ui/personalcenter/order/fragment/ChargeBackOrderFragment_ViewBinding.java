/*
 * Binds the fragment's refresh layout, state view and list to their views in the inflated layout,
 * and sets them back to null on unbind.
 */
package com.dalsadex.okwin.ui.personalcenter.order.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChargeBackOrderFragment_ViewBinding implements Unbinder {
  private ChargeBackOrderFragment target;

  /**
   * findRequiredViewAsType looks up each id in source and casts it to the given class. The quoted
   * field name is passed along with each lookup.
   */
  public ChargeBackOrderFragment_ViewBinding(ChargeBackOrderFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.chargeback_order_fragment_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.chargeback_order_fragment_empty, "field 'mEmptyView'", EasyStateView.class);
    target.mReclerView = Utils.findRequiredViewAsType(source, R.id.chargeback_order_fragment_rv, "field 'mReclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChargeBackOrderFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mEmptyView = null;
    target.mReclerView = null;
  }
}
