/*
 * Assigns BindMobileActivity's view fields by id from a root view, and clears them through
 * ButterKnife's Unbinder interface. The one-argument constructor takes the window's decor view as
 * that root. unbind() sets every field back to null and can run only once; a second call throws
 * IllegalStateException.
 */
package com.dalsadex.okwin.ui.personalcenter.security;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // The decor view makes the lookups below search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileActivity_ViewBinding(BindMobileActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, when the id is not found or
    // the view is not of the given type.
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.obtainCode = Utils.findRequiredViewAsType(source, R.id.bind_mobile_get_code, "field 'obtainCode'", TextView.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.bing_mobile_mobile, "field 'mobileEt'", EditText.class);
    target.saveBt = Utils.findRequiredViewAsType(source, R.id.bind_mobile_save, "field 'saveBt'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.bind_mobile_code_et, "field 'codeEt'", EditText.class);
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the check above rejects a second unbind.
    this.target = null;

    target.titleReturn = null;
    target.titleText = null;
    target.obtainCode = null;
    target.mobileEt = null;
    target.saveBt = null;
    target.codeEt = null;
  }
}
