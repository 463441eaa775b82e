/*
 * Fills the fragment's three view fields by looking up their ids in the inflated layout, and nulls
 * them again on unbind; findRequiredViewAsType fails at bind time if a view is missing or of
 * another type.
 */
package com.dalsadex.okwin.ui.personalcenter.order.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllOrderFragment_ViewBinding implements Unbinder {
  private AllOrderFragment target;

  public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.all_order_fragment_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.all_order_fragment_empty, "field 'mEmptyView'", EasyStateView.class);
    target.mReclerView = Utils.findRequiredViewAsType(source, R.id.all_order_fragment_rv, "field 'mReclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllOrderFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws and the fields are cleared
    // only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mEmptyView = null;
    target.mReclerView = null;
  }
}
