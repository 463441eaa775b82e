/*
 * Binds InformationActivity's view fields to the views with matching ids in its layout and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and unbind
 * may run only once.
 */
package com.dalsadex.okwin.ui.personalcenter.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class InformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private InformationActivity target;

  public InformationActivity_ViewBinding(InformationActivity target) {
    // Uses the whole window's decor view as the search root for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The quoted field name is used in
    // the error raised when it does not.
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.mHeadRL = Utils.findRequiredViewAsType(source, R.id.information_head_rl, "field 'mHeadRL'", RelativeLayout.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.information_head_img, "field 'mHeadImg'", ImageView.class);
    target.mNickNameRL = Utils.findRequiredViewAsType(source, R.id.information_nickname_rl, "field 'mNickNameRL'", RelativeLayout.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.information_nickname, "field 'mNickName'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.information_name, "field 'mName'", TextView.class);
    target.mRegisterTime = Utils.findRequiredViewAsType(source, R.id.information_register_time, "field 'mRegisterTime'", TextView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.information_level, "field 'mLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    InformationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.titleText = null;
    target.mHeadRL = null;
    target.mHeadImg = null;
    target.mNickNameRL = null;
    target.mNickName = null;
    target.mName = null;
    target.mRegisterTime = null;
    target.mLevel = null;
  }
}
