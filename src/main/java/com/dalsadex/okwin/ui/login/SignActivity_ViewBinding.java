/*
 * Assigns SignActivity's four view fields from views found by id under a root view, which defaults
 * to the window's decor view, and sets them back to null in unbind. A missing or wrongly typed
 * view makes the lookup fail with the field's name. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.dalsadex.okwin.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.personRL = Utils.findRequiredViewAsType(source, R.id.sign_person, "field 'personRL'", RelativeLayout.class);
    target.factoryRL = Utils.findRequiredViewAsType(source, R.id.sign_factory, "field 'factoryRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.titleReturn = null;
    target.personRL = null;
    target.factoryRL = null;
  }
}
