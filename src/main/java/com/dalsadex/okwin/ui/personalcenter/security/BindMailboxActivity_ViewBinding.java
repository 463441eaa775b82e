/*
 * Assigns BindMailboxActivity's view fields by id from a root view, and clears them again through
 * ButterKnife's Unbinder interface. The one-argument constructor uses the window's decor view as
 * that root. unbind() sets every field back to null and works only once; a second call throws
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

public class BindMailboxActivity_ViewBinding implements Unbinder {
  private BindMailboxActivity target;

  public BindMailboxActivity_ViewBinding(BindMailboxActivity target) {
    // Looking views up from the decor view searches the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public BindMailboxActivity_ViewBinding(BindMailboxActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing from the layout or
    // the view has another type.
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.obtainCode = Utils.findRequiredViewAsType(source, R.id.bind_mobile_get_code, "field 'obtainCode'", TextView.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.bind_email_et, "field 'emailEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.bind_email_code, "field 'codeEt'", EditText.class);
    target.emailBt = Utils.findRequiredViewAsType(source, R.id.bind_email_bt, "field 'emailBt'", TextView.class);
  }

  @Override
  public void unbind() {
    BindMailboxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above catches any repeated call.
    this.target = null;

    target.titleReturn = null;
    target.titleText = null;
    target.obtainCode = null;
    target.emailEt = null;
    target.codeEt = null;
    target.emailBt = null;
  }
}
