/*
 * Looks up NextStepActivity's views by id and assigns them to its fields, then sets those fields
 * back to null on unbind. The one-argument constructor searches the activity window's decor view,
 * and the other searches a supplied root. Every lookup is required, so a missing id or a view of
 * the wrong class fails as soon as the binding is constructed.
 */
package com.dalsadex.okwin.ui.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class NextStepActivity_ViewBinding implements Unbinder {
  private NextStepActivity target;

  public NextStepActivity_ViewBinding(NextStepActivity target) {
    // The window's decor view is searched, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NextStepActivity_ViewBinding(NextStepActivity target, View source) {
    this.target = target;

    // The checkbox is bound here along with the views the activity reads and wires.
    target.mAgreementText = Utils.findRequiredViewAsType(source, R.id.home_next_agreement, "field 'mAgreementText'", TextView.class);
    target.agreementCB = Utils.findRequiredViewAsType(source, R.id.home_next_agreement_cb, "field 'agreementCB'", CheckBox.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.home_next_submit_bt, "field 'mSubmit'", TextView.class);
    target.mCityRL = Utils.findRequiredViewAsType(source, R.id.home_next_city_rl, "field 'mCityRL'", RelativeLayout.class);
    target.mCityText = Utils.findRequiredViewAsType(source, R.id.home_next_address, "field 'mCityText'", TextView.class);
    target.mFileRV = Utils.findRequiredViewAsType(source, R.id.home_next_rv, "field 'mFileRV'", RecyclerView.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.home_next_address_detail_text, "field 'detailAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    NextStepActivity target = this.target;
    // Calling unbind again after the fields were cleared throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgreementText = null;
    target.agreementCB = null;
    target.mSubmit = null;
    target.mCityRL = null;
    target.mCityText = null;
    target.mFileRV = null;
    target.detailAddress = null;
  }
}
