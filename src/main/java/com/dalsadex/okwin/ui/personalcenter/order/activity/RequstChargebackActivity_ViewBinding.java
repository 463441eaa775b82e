/*
 * Looks up the four views of the chargeback request screen by id under a root view and stores them
 * in the activity's fields; unbind clears them again and may be called only once.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class RequstChargebackActivity_ViewBinding implements Unbinder {
  private RequstChargebackActivity target;

  /**
   * The window's decor view is the root here, so the content view must already be set.
   */
  public RequstChargebackActivity_ViewBinding(RequstChargebackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error naming the quoted field if the id is missing or the view has
   * another class.
   */
  public RequstChargebackActivity_ViewBinding(RequstChargebackActivity target, View source) {
    this.target = target;

    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.reasonEt = Utils.findRequiredViewAsType(source, R.id.request_chargeback_et, "field 'reasonEt'", EditText.class);
    target.sub = Utils.findRequiredViewAsType(source, R.id.request_chargeback_bt, "field 'sub'", TextView.class);
  }

  @Override
  public void unbind() {
    RequstChargebackActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.titleText = null;
    target.reasonEt = null;
    target.sub = null;
  }
}
