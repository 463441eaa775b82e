/*
 * Looks up the two guide-screen views, the countdown text and the start button, and stores them in
 * the activity's fields; unbind sets both to null. A missing id or a wrong view type fails at
 * construction, and a second unbind throws.
 */
package com.dalsadex.okwin.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class GuideActvity_ViewBinding implements Unbinder {
  private GuideActvity target;

  @UiThread
  public GuideActvity_ViewBinding(GuideActvity target) {
    // Searches the activity's decor view, which requires its content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActvity_ViewBinding(GuideActvity target, View source) {
    this.target = target;

    target.guideTime = Utils.findRequiredViewAsType(source, R.id.guide_time, "field 'guideTime'", TextView.class);
    target.guideStart = Utils.findRequiredViewAsType(source, R.id.guide_start, "field 'guideStart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideTime = null;
    target.guideStart = null;
  }
}
