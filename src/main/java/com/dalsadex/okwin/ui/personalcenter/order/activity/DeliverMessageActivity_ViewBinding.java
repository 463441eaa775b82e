/*
 * Binds DeliverMessageActivity's title back image, title text and deliverable RecyclerView by id,
 * and nulls those three fields on unbind. Each lookup throws if its id is missing or of another
 * type, and unbind works once, throwing on a second call.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class DeliverMessageActivity_ViewBinding implements Unbinder {
  private DeliverMessageActivity target;

  public DeliverMessageActivity_ViewBinding(DeliverMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The RecyclerView's adapter and layout manager are set later in the activity's initData, not
   * here.
   */
  public DeliverMessageActivity_ViewBinding(DeliverMessageActivity target, View source) {
    this.target = target;

    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.mDeliverRV = Utils.findRequiredViewAsType(source, R.id.deliver_rv, "field 'mDeliverRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeliverMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.titleText = null;
    target.mDeliverRV = null;
  }
}
