/*
 * Binds OfferDetailActivity's four view fields from the layout and clears them on unbind. Lookups
 * go through ButterKnife's required-view helper under a root view, by default the window's decor
 * view. unbind drops the target first, so it works once and then throws.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.EasyStateView;

public class OfferDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind.
   */
  private OfferDetailActivity target;

  @UiThread
  public OfferDetailActivity_ViewBinding(OfferDetailActivity target) {
    // The decor view is the top of the window, so every id in the content view can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferDetailActivity_ViewBinding(OfferDetailActivity target, View source) {
    this.target = target;

    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.offerRV = Utils.findRequiredViewAsType(source, R.id.offer_detail_rv, "field 'offerRV'", RecyclerView.class);
    // The empty-state view is bound as EasyStateView, the type the activity calls showViewState
    // on.
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.offer_detail_empty, "field 'mEmpty'", EasyStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferDetailActivity target = this.target;
    // This guard makes a second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.titleText = null;
    target.offerRV = null;
    target.mEmpty = null;
  }
}
