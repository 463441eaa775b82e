/*
 * Binds the view fields of a LoginActivity to views found by id in a source view, and clears them
 * again on unbind. A binding is made by one of the two constructors, which fill all twelve fields
 * at once. After that, unbind may run exactly once: it leaves the activity's view fields null, and
 * any later unbind throws.
 */
package com.dalsadex.okwin.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks a binding that has already been cleared.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted string names the field in that error.
    target.loginBt = Utils.findRequiredViewAsType(source, R.id.login_bt, "field 'loginBt'", TextView.class);
    target.loginName = Utils.findRequiredViewAsType(source, R.id.login_user_name, "field 'loginName'", EditText.class);
    target.loginPwd = Utils.findRequiredViewAsType(source, R.id.login_user_pwd, "field 'loginPwd'", EditText.class);
    target.xImg = Utils.findRequiredViewAsType(source, R.id.login_x, "field 'xImg'", ImageView.class);
    target.seeCB = Utils.findRequiredViewAsType(source, R.id.login_see_pwd, "field 'seeCB'", CheckBox.class);
    target.registerBt = Utils.findRequiredViewAsType(source, R.id.login_register_bt, "field 'registerBt'", TextView.class);
    target.forgetPwd = Utils.findRequiredViewAsType(source, R.id.login_forget_pwd, "field 'forgetPwd'", TextView.class);
    target.loginLogo = Utils.findRequiredViewAsType(source, R.id.login_logo, "field 'loginLogo'", ImageView.class);
    target.agreementCB = Utils.findRequiredViewAsType(source, R.id.login_agreement_cb, "field 'agreementCB'", CheckBox.class);
    target.agreementContent = Utils.findRequiredViewAsType(source, R.id.login_agreement_cotnent, "field 'agreementContent'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.login_container, "field 'container'", ConstraintLayout.class);
    target.agreementTwo = Utils.findRequiredViewAsType(source, R.id.login_agreement_content_two, "field 'agreementTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind fails the check above instead of
    // running again.
    this.target = null;

    target.loginBt = null;
    target.loginName = null;
    target.loginPwd = null;
    target.xImg = null;
    target.seeCB = null;
    target.registerBt = null;
    target.forgetPwd = null;
    target.loginLogo = null;
    target.agreementCB = null;
    target.agreementContent = null;
    target.container = null;
    target.agreementTwo = null;
  }
}
