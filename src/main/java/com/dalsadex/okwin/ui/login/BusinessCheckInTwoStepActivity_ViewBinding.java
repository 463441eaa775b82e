/*
 * Looks up the eleven views used by the two-step check-in activity and assigns them to its fields,
 * and on unbind sets all eleven back to null. The one-argument constructor searches the activity's
 * window, and the two-argument one searches under a given view. The activity uses these fields to
 * attach its click listeners, fill the form and show images. They hold views only between
 * construction and unbind. A lookup that finds no view with the id, or a view of another type,
 * makes construction fail, and unbinding twice throws.
 */
package com.dalsadex.okwin.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class BusinessCheckInTwoStepActivity_ViewBinding implements Unbinder {
  private BusinessCheckInTwoStepActivity target;

  @UiThread
  public BusinessCheckInTwoStepActivity_ViewBinding(BusinessCheckInTwoStepActivity target) {
    // The search root is the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCheckInTwoStepActivity_ViewBinding(BusinessCheckInTwoStepActivity target,
      View source) {
    this.target = target;

    // Each id must exist under source with the stated widget class, or findRequiredViewAsType
    // throws and names the field in its message.
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.licenseRL = Utils.findRequiredViewAsType(source, R.id.business_license_rl, "field 'licenseRL'", RelativeLayout.class);
    target.licenseImg = Utils.findRequiredViewAsType(source, R.id.business_license, "field 'licenseImg'", ImageView.class);
    target.licenseCamera = Utils.findRequiredViewAsType(source, R.id.business_license_camera, "field 'licenseCamera'", ImageView.class);
    target.legalEt = Utils.findRequiredViewAsType(source, R.id.business_legal_person, "field 'legalEt'", EditText.class);
    target.cardPositive = Utils.findRequiredViewAsType(source, R.id.business_card_one, "field 'cardPositive'", ImageView.class);
    target.cardOther = Utils.findRequiredViewAsType(source, R.id.business_card_two, "field 'cardOther'", ImageView.class);
    target.contactsET = Utils.findRequiredViewAsType(source, R.id.business_contacts, "field 'contactsET'", EditText.class);
    target.contactsMobileEt = Utils.findRequiredViewAsType(source, R.id.business_contacts_mobile, "field 'contactsMobileEt'", EditText.class);
    target.subText = Utils.findRequiredViewAsType(source, R.id.sign_submit, "field 'subText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCheckInTwoStepActivity target = this.target;
    // A null target means unbind has already run, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to these views.
    target.titleReturn = null;
    target.titleText = null;
    target.licenseRL = null;
    target.licenseImg = null;
    target.licenseCamera = null;
    target.legalEt = null;
    target.cardPositive = null;
    target.cardOther = null;
    target.contactsET = null;
    target.contactsMobileEt = null;
    target.subText = null;
  }
}
