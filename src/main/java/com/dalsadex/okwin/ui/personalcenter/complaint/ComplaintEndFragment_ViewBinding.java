/*
 * Copies three views out of a fragment's layout into its refresh, state and list fields through
 * Butter Knife. It nulls them again on unbind, so the fragment stops holding a destroyed view
 * tree.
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

public class ComplaintEndFragment_ViewBinding implements Unbinder {
  private ComplaintEndFragment target;

  @UiThread
  public ComplaintEndFragment_ViewBinding(ComplaintEndFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is absent from
    // source or the view has another type, so the layout must contain all three ids.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.complaint_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.complaint_empty, "field 'mEmpty'", EasyStateView.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.complaint_rv, "field 'mRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintEndFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mEmpty = null;
    target.mRV = null;
  }
}
