/*
 * Connects SecurityCenterActivity's view fields to the views with the matching ids, and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view, and the
 * other searches any root it is given. Each lookup uses ButterKnife's findRequiredViewAsType,
 * which throws when the id is absent or the view has another type, naming the field in the
 * message.
 */
package com.dalsadex.okwin.ui.personalcenter.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class SecurityCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so a second unbind can be detected.
   */
  private SecurityCenterActivity target;

  public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target, View source) {
    this.target = target;

    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.bindMobile = Utils.findRequiredViewAsType(source, R.id.security_bind_mobile, "field 'bindMobile'", RelativeLayout.class);
    target.bindMailbox = Utils.findRequiredViewAsType(source, R.id.security_bind_mailbox, "field 'bindMailbox'", RelativeLayout.class);
    target.bindPwd = Utils.findRequiredViewAsType(source, R.id.security_bind_pwd, "field 'bindPwd'", RelativeLayout.class);
    // The ids spelled "bing" are used as they stand in the layout.
    target.bindMobileText = Utils.findRequiredViewAsType(source, R.id.security_bing_mobile_text, "field 'bindMobileText'", TextView.class);
    target.bindEmailText = Utils.findRequiredViewAsType(source, R.id.security_bing_email_text, "field 'bindEmailText'", TextView.class);
  }

  @Override
  public void unbind() {
    SecurityCenterActivity target = this.target;
    // Unbind works once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so even a failure below leaves the binding marked as
    // used.
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.titleReturn = null;
    target.titleText = null;
    target.bindMobile = null;
    target.bindMailbox = null;
    target.bindPwd = null;
    target.bindMobileText = null;
    target.bindEmailText = null;
  }
}
