/*
 * Binds nine views of RegisterOneStepActivity's layout into its fields and clears them on unbind.
 * Each lookup takes the id, a field description used in error messages and the expected widget
 * type. unbind may run once, and afterwards the activity holds none of the views.
 */
package com.dalsadex.okwin.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class RegisterOneStepActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a later unbind throw.
   */
  private RegisterOneStepActivity target;

  public RegisterOneStepActivity_ViewBinding(RegisterOneStepActivity target) {
    // Searches the whole window from its decor view, so the activity must already have set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterOneStepActivity_ViewBinding(RegisterOneStepActivity target, View source) {
    this.target = target;

    // If any id is missing or has an unexpected type, the lookup throws with the field name
    // instead of leaving a null field.
    target.mobile = Utils.findRequiredViewAsType(source, R.id.register_mobile, "field 'mobile'", EditText.class);
    target.codeBt = Utils.findRequiredViewAsType(source, R.id.register_get_code, "field 'codeBt'", TextView.class);
    target.toLogin = Utils.findRequiredViewAsType(source, R.id.register_to_login, "field 'toLogin'", TextView.class);
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.agreementCB = Utils.findRequiredViewAsType(source, R.id.register_agreement_cb, "field 'agreementCB'", CheckBox.class);
    // The id register_agreement_cotnent is spelled the same here, in the layout and in the
    // activity's onClick case, and all three must stay in step.
    target.agreementContent = Utils.findRequiredViewAsType(source, R.id.register_agreement_cotnent, "field 'agreementContent'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.register_container, "field 'container'", RelativeLayout.class);
    target.agreementTwo = Utils.findRequiredViewAsType(source, R.id.register_agreement_content_two, "field 'agreementTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterOneStepActivity target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.codeBt = null;
    target.toLogin = null;
    target.titleReturn = null;
    target.titleText = null;
    target.agreementCB = null;
    target.agreementContent = null;
    target.container = null;
    target.agreementTwo = null;
  }
}
