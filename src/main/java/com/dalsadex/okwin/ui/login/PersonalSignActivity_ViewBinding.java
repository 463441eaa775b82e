/*
 * Binds the views of PersonalSignActivity's layout to the activity's fields and clears them again.
 * The constructor looks up fourteen ids under a root view and writes each one straight into the
 * matching activity field, cast to that field's widget type. unbind nulls the same fields so the
 * activity no longer holds the views. A binding must be built after the activity's content view is
 * set, and it can be unbound only once.
 */
package com.dalsadex.okwin.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class PersonalSignActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private PersonalSignActivity target;

  public PersonalSignActivity_ViewBinding(PersonalSignActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalSignActivity_ViewBinding(PersonalSignActivity target, View source) {
    this.target = target;

    // Butterknife's required lookup throws an exception naming the field if the id is absent or
    // the view has another type. A layout that lacks any of these views therefore fails at bind
    // time rather than later with a null field.
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.personal_head_img, "field 'headImg'", ImageView.class);
    target.cardOne = Utils.findRequiredViewAsType(source, R.id.personal_card_one, "field 'cardOne'", ImageView.class);
    target.cardTwo = Utils.findRequiredViewAsType(source, R.id.personal_card_two, "field 'cardTwo'", ImageView.class);
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.personal_license_rl, "field 'cardLayout'", RelativeLayout.class);
    target.cardThree = Utils.findRequiredViewAsType(source, R.id.personal_license, "field 'cardThree'", ImageView.class);
    target.personalAddress = Utils.findRequiredViewAsType(source, R.id.personal_address, "field 'personalAddress'", TextView.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.personal_address_detail_et, "field 'detailAddress'", EditText.class);
    target.signBt = Utils.findRequiredViewAsType(source, R.id.sign_submit, "field 'signBt'", TextView.class);
    target.personalName = Utils.findRequiredViewAsType(source, R.id.personal_name_et, "field 'personalName'", EditText.class);
    target.personalMobile = Utils.findRequiredViewAsType(source, R.id.personal_mobile, "field 'personalMobile'", EditText.class);
    target.personalDiscribe = Utils.findRequiredViewAsType(source, R.id.person_discribe, "field 'personalDiscribe'", EditText.class);
    target.cameraImg = Utils.findRequiredViewAsType(source, R.id.personal_license_camera, "field 'cameraImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalSignActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the activity's fields, so a failure
    // partway still marks it as cleared.
    this.target = null;

    target.titleReturn = null;
    target.titleText = null;
    target.headImg = null;
    target.cardOne = null;
    target.cardTwo = null;
    target.cardLayout = null;
    target.cardThree = null;
    target.personalAddress = null;
    target.detailAddress = null;
    target.signBt = null;
    target.personalName = null;
    target.personalMobile = null;
    target.personalDiscribe = null;
    target.cameraImg = null;
  }
}
