/*
 * Binds the views of the chargeback reason screen to fields of an ApplayChargebackActivity, and
 * releases them in unbind(). Each view is found by id, cast to its widget type and stored.
 * unbind() nulls those fields and throws if called a second time.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class ApplayChargebackActivity_ViewBinding implements Unbinder {
  private ApplayChargebackActivity target;

  /**
   * Searches from the window's decor view, so the content view must be set before this constructor
   * runs.
   */
  public ApplayChargebackActivity_ViewBinding(ApplayChargebackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a mismatched widget type makes the lookup throw IllegalStateException. Fields
   * bound before that point stay assigned.
   */
  public ApplayChargebackActivity_ViewBinding(ApplayChargebackActivity target, View source) {
    this.target = target;

    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.reason_title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.reason_title_text, "field 'titleText'", TextView.class);
    target.refuseBt = Utils.findRequiredViewAsType(source, R.id.reason_refuse, "field 'refuseBt'", TextView.class);
    target.agreeBt = Utils.findRequiredViewAsType(source, R.id.reason_agree, "field 'agreeBt'", TextView.class);
    target.cancelBt = Utils.findRequiredViewAsType(source, R.id.reason_cancel, "field 'cancelBt'", TextView.class);
    target.reasonContent = Utils.findRequiredViewAsType(source, R.id.reason_content, "field 'reasonContent'", TextView.class);
    // The list view is only located here. Its adapter is set elsewhere.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.reason_rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApplayChargebackActivity target = this.target;
    // A null target means unbind() already ran, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.titleText = null;
    target.refuseBt = null;
    target.agreeBt = null;
    target.cancelBt = null;
    target.reasonContent = null;
    target.mRv = null;
  }
}
