/*
 * Finds the refresh layout, state view and list view of a MySendMessageFragment by id in the root
 * view and assigns them to its fields, throwing if one is missing or of another type. Unbind nulls
 * the same three fields.
 */
package com.dalsadex.okwin.ui.personalcenter.order.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MySendMessageFragment_ViewBinding implements Unbinder {
  private MySendMessageFragment target;

  public MySendMessageFragment_ViewBinding(MySendMessageFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.message_fragment_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.message_fragment_empty, "field 'mEmpty'", EasyStateView.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.message_fragment_rv, "field 'mRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MySendMessageFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mEmpty = null;
    target.mRV = null;
  }
}
