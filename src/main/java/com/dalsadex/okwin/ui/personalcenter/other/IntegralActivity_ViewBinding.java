/*
 * Binds IntegralActivity's title, refresh layout, empty-state view, list and total text to their
 * layout ids, and unbind clears them once. The one-argument constructor looks them up from the
 * window's decor view.
 */
package com.dalsadex.okwin.ui.personalcenter.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IntegralActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, whose null check depends on it.
   */
  private IntegralActivity target;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
    this.target = target;

    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Each required lookup fails if the id is missing or the view has a different type, so a
    // layout change must keep these ids and types.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.integral_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.integral_empty, "field 'mEmpty'", EasyStateView.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.integral_rv, "field 'mRV'", RecyclerView.class);
    target.allIntegral = Utils.findRequiredViewAsType(source, R.id.integral_all, "field 'allIntegral'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.titleText = null;
    target.mRefresh = null;
    target.mEmpty = null;
    target.mRV = null;
    target.allIntegral = null;
  }
}
