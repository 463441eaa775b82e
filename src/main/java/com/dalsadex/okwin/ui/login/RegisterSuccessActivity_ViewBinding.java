/*
 * Binds eight views of RegisterSuccessActivity's layout into its fields and nulls them on unbind.
 * Lookups name the field in their error text and cast to the field's type. unbind is allowed once
 * per binding.
 */
package com.dalsadex.okwin.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind so that a second call can be detected.
   */
  private RegisterSuccessActivity target;

  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
    // Uses the window's decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target, View source) {
    this.target = target;

    // A missing id or wrong widget type throws here, naming the field, rather than leaving it
    // null.
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.goSign = Utils.findRequiredViewAsType(source, R.id.register_go_sign, "field 'goSign'", TextView.class);
    target.goHome = Utils.findRequiredViewAsType(source, R.id.register_go_home, "field 'goHome'", TextView.class);
    target.registerImg = Utils.findRequiredViewAsType(source, R.id.register_img, "field 'registerImg'", ImageView.class);
    target.registerTitile = Utils.findRequiredViewAsType(source, R.id.register_title, "field 'registerTitile'", TextView.class);
    target.registerOneContent = Utils.findRequiredViewAsType(source, R.id.register_one_content, "field 'registerOneContent'", TextView.class);
    target.registerTwoContent = Utils.findRequiredViewAsType(source, R.id.register_two_content, "field 'registerTwoContent'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterSuccessActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.titleText = null;
    target.goSign = null;
    target.goHome = null;
    target.registerImg = null;
    target.registerTitile = null;
    target.registerOneContent = null;
    target.registerTwoContent = null;
  }
}
