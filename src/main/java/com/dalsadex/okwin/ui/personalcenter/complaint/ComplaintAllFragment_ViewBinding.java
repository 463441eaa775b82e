/*
 * Butter Knife binding for ComplaintAllFragment. The constructor finds the refresh layout, state
 * view and RecyclerView under the given root view and writes them into the fragment's fields, and
 * unbind clears them again.
 */
package com.dalsadex.okwin.ui.personalcenter.complaint;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ComplaintAllFragment_ViewBinding implements Unbinder {
  private ComplaintAllFragment target;

  public ComplaintAllFragment_ViewBinding(ComplaintAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.complaint_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.complaint_empty, "field 'mEmpty'", EasyStateView.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.complaint_rv, "field 'mRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComplaintAllFragment target = this.target;
    // unbind may run only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mEmpty = null;
    target.mRV = null;
  }
}
