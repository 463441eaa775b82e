/*
 * Looks up each view that the one-step check-in activity uses, stores it in that activity's
 * fields, and clears those fields again on unbind. The one-argument constructor searches the
 * activity's whole window, and the two-argument one searches under the given view. Each lookup
 * must find a view of the stated widget type, or construction fails. An instance can unbind once:
 * the first call drops its target reference, so a second call throws.
 */
package com.dalsadex.okwin.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class BusinessCheckInOneStepActivity_ViewBinding implements Unbinder {
  private BusinessCheckInOneStepActivity target;

  @UiThread
  public BusinessCheckInOneStepActivity_ViewBinding(BusinessCheckInOneStepActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCheckInOneStepActivity_ViewBinding(BusinessCheckInOneStepActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class; the quoted field name only appears in that error message.
    target.nextStep = Utils.findRequiredViewAsType(source, R.id.business_next_step, "field 'nextStep'", TextView.class);
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.business_logo_img, "field 'logoImg'", ImageView.class);
    target.businessName = Utils.findRequiredViewAsType(source, R.id.business_name_et, "field 'businessName'", TextView.class);
    target.busunessAddress = Utils.findRequiredViewAsType(source, R.id.business_address, "field 'busunessAddress'", TextView.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.business_address_detail_et, "field 'detailAddress'", TextView.class);
    target.businessDescribe = Utils.findRequiredViewAsType(source, R.id.business_describe_et, "field 'businessDescribe'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.business_container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCheckInOneStepActivity target = this.target;
    // A null target marks an earlier unbind, so a repeated call fails loudly rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views.
    target.nextStep = null;
    target.titleReturn = null;
    target.titleText = null;
    target.logoImg = null;
    target.businessName = null;
    target.busunessAddress = null;
    target.detailAddress = null;
    target.businessDescribe = null;
    target.container = null;
  }
}
