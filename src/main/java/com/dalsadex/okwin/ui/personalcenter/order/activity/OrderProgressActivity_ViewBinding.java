/*
 * Looks up the five annotated views of OrderProgressActivity by id, casts each to its field's
 * class and assigns it. unbind sets those fields back to null.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.ProgressView;

public class OrderProgressActivity_ViewBinding implements Unbinder {
  private OrderProgressActivity target;

  public OrderProgressActivity_ViewBinding(OrderProgressActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderProgressActivity_ViewBinding(OrderProgressActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another class.
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.order_progress_rv, "field 'mRV'", RecyclerView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ProgressView.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw IllegalStateException.
    OrderProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.titleText = null;
    target.mRV = null;
    target.progressView = null;
    target.progressText = null;
  }
}
