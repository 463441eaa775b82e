/*
 * Assigns FactoryFragment's three view fields by id from the inflated view, and sets them back to
 * null on unbind.
 */
package com.dalsadex.okwin.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FactoryFragment_ViewBinding implements Unbinder {
  private FactoryFragment target;

  public FactoryFragment_ViewBinding(FactoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and it names
    // the field given here in that error.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.home_fragment_factory_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.home_fragment_factory_empty, "field 'mEmpty'", EasyStateView.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.home_fragment_factory_rv, "field 'mRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FactoryFragment target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mEmpty = null;
    target.mRV = null;
  }
}
