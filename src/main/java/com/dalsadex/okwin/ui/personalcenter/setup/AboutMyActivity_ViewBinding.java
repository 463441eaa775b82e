/*
 * Connects AboutMyActivity's eight view fields to the views with the matching ids, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, and the other
 * searches any root it is given. Each lookup throws when the id is absent or the view is not the
 * declared type, naming the field in the message.
 */
package com.dalsadex.okwin.ui.personalcenter.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class AboutMyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so a second unbind can be detected.
   */
  private AboutMyActivity target;

  public AboutMyActivity_ViewBinding(AboutMyActivity target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public AboutMyActivity_ViewBinding(AboutMyActivity target, View source) {
    this.target = target;

    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.about_email, "field 'email'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.about_mobile, "field 'mobile'", TextView.class);
    target.factory = Utils.findRequiredViewAsType(source, R.id.about_factory, "field 'factory'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.about_address, "field 'address'", TextView.class);
    // The "cotnent" id is used as it stands in the layout.
    target.agreementOne = Utils.findRequiredViewAsType(source, R.id.login_agreement_cotnent, "field 'agreementOne'", TextView.class);
    target.agreementTwo = Utils.findRequiredViewAsType(source, R.id.login_agreement_content_two, "field 'agreementTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutMyActivity target = this.target;
    // Unbind works once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding counts as used from this point on.
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.titleReturn = null;
    target.titleText = null;
    target.email = null;
    target.mobile = null;
    target.factory = null;
    target.address = null;
    target.agreementOne = null;
    target.agreementTwo = null;
  }
}
