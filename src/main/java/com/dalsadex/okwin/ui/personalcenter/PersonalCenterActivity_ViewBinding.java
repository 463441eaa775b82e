/*
 * Connects the activity's view fields to views found by id, then clears them again. Construction
 * looks up all eighteen bound views in the given root, casting each to its field type. The
 * one-argument constructor uses the window's decor view as that root. unbind nulls the same fields
 * and may succeed only once.
 */
package com.dalsadex.okwin.ui.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private PersonalCenterActivity target;

  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // Uses the activity's whole window, so any view in its content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here instead of
    // leaving the field null, and the quoted field name appears in that error.
    target.mOrderLayout = Utils.findRequiredViewAsType(source, R.id.personal_center_order, "field 'mOrderLayout'", RelativeLayout.class);
    target.mServiceLayout = Utils.findRequiredViewAsType(source, R.id.person_center_service, "field 'mServiceLayout'", RelativeLayout.class);
    target.mSecurityLayout = Utils.findRequiredViewAsType(source, R.id.person_center_security, "field 'mSecurityLayout'", RelativeLayout.class);
    target.mFinanceLayout = Utils.findRequiredViewAsType(source, R.id.person_center_finance, "field 'mFinanceLayout'", RelativeLayout.class);
    target.mFeedbackLayout = Utils.findRequiredViewAsType(source, R.id.person_center_feedback, "field 'mFeedbackLayout'", RelativeLayout.class);
    target.mSetUpLayout = Utils.findRequiredViewAsType(source, R.id.person_center_setup, "field 'mSetUpLayout'", RelativeLayout.class);
    target.mPersonInformation = Utils.findRequiredViewAsType(source, R.id.person_center_information, "field 'mPersonInformation'", RelativeLayout.class);
    target.mIntegralRL = Utils.findRequiredViewAsType(source, R.id.person_center_integral, "field 'mIntegralRL'", RelativeLayout.class);
    target.mTicketLayout = Utils.findRequiredViewAsType(source, R.id.person_center_ticket, "field 'mTicketLayout'", RelativeLayout.class);
    target.mComplaintLayout = Utils.findRequiredViewAsType(source, R.id.person_center_complaint, "field 'mComplaintLayout'", RelativeLayout.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.personal_center_name, "field 'mNickName'", TextView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.personal_center_head, "field 'mHeadImg'", ImageView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.personal_center_grade, "field 'mLevel'", TextView.class);
    target.downLayout = Utils.findRequiredViewAsType(source, R.id.person_center_down, "field 'downLayout'", RelativeLayout.class);
    target.helpLayout = Utils.findRequiredViewAsType(source, R.id.person_center_help, "field 'helpLayout'", RelativeLayout.class);
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.personal_center_title_return, "field 'titleReturn'", ImageView.class);
    target.signStatu = Utils.findRequiredViewAsType(source, R.id.person_center_sign_statu, "field 'signStatu'", TextView.class);
    target.signLayout = Utils.findRequiredViewAsType(source, R.id.person_center_sign_layout, "field 'signLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // A second call throws, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so this binder no longer holds the activity.
    this.target = null;

    // Drops every view reference so the activity stops pointing at its views after unbinding.
    target.mOrderLayout = null;
    target.mServiceLayout = null;
    target.mSecurityLayout = null;
    target.mFinanceLayout = null;
    target.mFeedbackLayout = null;
    target.mSetUpLayout = null;
    target.mPersonInformation = null;
    target.mIntegralRL = null;
    target.mTicketLayout = null;
    target.mComplaintLayout = null;
    target.mNickName = null;
    target.mHeadImg = null;
    target.mLevel = null;
    target.downLayout = null;
    target.helpLayout = null;
    target.titleReturn = null;
    target.signStatu = null;
    target.signLayout = null;
  }
}
