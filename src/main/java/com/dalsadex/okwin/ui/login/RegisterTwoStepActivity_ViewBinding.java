/*
 * Connects RegisterTwoStepActivity's nine view fields to views looked up by id under a root view,
 * and clears those fields again in unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Each lookup goes through Utils.findRequiredViewAsType, which fails,
 * naming the quoted field, when a view is missing or has another type.
 */
package com.dalsadex.okwin.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class RegisterTwoStepActivity_ViewBinding implements Unbinder {
  private RegisterTwoStepActivity target;

  public RegisterTwoStepActivity_ViewBinding(RegisterTwoStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterTwoStepActivity_ViewBinding(RegisterTwoStepActivity target, View source) {
    this.target = target;

    target.secondText = Utils.findRequiredViewAsType(source, R.id.register_second, "field 'secondText'", TextView.class);
    target.seePwdOne = Utils.findRequiredViewAsType(source, R.id.register_see_pwd_one, "field 'seePwdOne'", CheckBox.class);
    target.seePwdTwo = Utils.findRequiredViewAsType(source, R.id.register_see_pwd_two, "field 'seePwdTwo'", CheckBox.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.register_code_et, "field 'codeEt'", EditText.class);
    target.pwdOneEt = Utils.findRequiredViewAsType(source, R.id.register_pwd_one_et, "field 'pwdOneEt'", EditText.class);
    target.pwdTwoEt = Utils.findRequiredViewAsType(source, R.id.register_pwd_two_et, "field 'pwdTwoEt'", EditText.class);
    target.registerBt = Utils.findRequiredViewAsType(source, R.id.register_bt, "field 'registerBt'", TextView.class);
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterTwoStepActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind finds null and throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.secondText = null;
    target.seePwdOne = null;
    target.seePwdTwo = null;
    target.codeEt = null;
    target.pwdOneEt = null;
    target.pwdTwoEt = null;
    target.registerBt = null;
    target.titleReturn = null;
    target.titleText = null;
  }
}
