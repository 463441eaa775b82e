/*
 * Uses Butter Knife to fill the refresh layout, state view and list of ComplaintHandleFragment
 * from the fragment's inflated view, and nulls them on unbind.
 */
package com.dalsadex.okwin.ui.personalcenter.complaint;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ComplaintHandleFragment_ViewBinding implements Unbinder {
  private ComplaintHandleFragment target;

  @UiThread
  public ComplaintHandleFragment_ViewBinding(ComplaintHandleFragment target, View source) {
    this.target = target;

    // The fragment's loadData and onResume use these fields, so a missing id surfaces here as an
    // exception rather than later as a null dereference.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.complaint_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.complaint_empty, "field 'mEmpty'", EasyStateView.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.complaint_rv, "field 'mRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintHandleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mEmpty = null;
    target.mRV = null;
  }
}
