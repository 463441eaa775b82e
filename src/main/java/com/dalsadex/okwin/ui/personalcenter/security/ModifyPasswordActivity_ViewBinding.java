/*
 * Assigns ModifyPasswordActivity's view fields by id from a root view, and clears them through
 * ButterKnife's Unbinder interface. The one-argument constructor uses the window's decor view as
 * that root. unbind() sets each of the six fields back to null and may run only once; calling it
 * again throws IllegalStateException.
 */
package com.dalsadex.okwin.ui.personalcenter.security;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // The decor view lets the lookups below reach any view in the window content.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field in the message, if the id is absent or the view
    // has a different type.
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.oldPwd = Utils.findRequiredViewAsType(source, R.id.modify_old_pwd, "field 'oldPwd'", EditText.class);
    target.newPwdOne = Utils.findRequiredViewAsType(source, R.id.modify_one_pwd, "field 'newPwdOne'", EditText.class);
    target.newPwdTwo = Utils.findRequiredViewAsType(source, R.id.modify_two_pwd, "field 'newPwdTwo'", EditText.class);
    target.modifyBt = Utils.findRequiredViewAsType(source, R.id.modify_pwd_bt, "field 'modifyBt'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the check above rejects a repeated
    // unbind.
    this.target = null;

    target.titleReturn = null;
    target.titleText = null;
    target.oldPwd = null;
    target.newPwdOne = null;
    target.newPwdTwo = null;
    target.modifyBt = null;
  }
}
