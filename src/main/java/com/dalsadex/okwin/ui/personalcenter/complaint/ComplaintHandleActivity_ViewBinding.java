/*
 * Fills the four view fields of the complaint-handling activity (back icon, title, input box and
 * submit button) from its layout via Butter Knife, and clears them on unbind.
 */
package com.dalsadex.okwin.ui.personalcenter.complaint;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class ComplaintHandleActivity_ViewBinding implements Unbinder {
  private ComplaintHandleActivity target;

  @UiThread
  public ComplaintHandleActivity_ViewBinding(ComplaintHandleActivity target) {
    // Activity form: it searches for the views under the window's decor view, so it is usable only
    // once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintHandleActivity_ViewBinding(ComplaintHandleActivity target, View source) {
    this.target = target;

    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.handleContent = Utils.findRequiredViewAsType(source, R.id.complaint_handle_et, "field 'handleContent'", EditText.class);
    target.handleSub = Utils.findRequiredViewAsType(source, R.id.complaint_handle_sub, "field 'handleSub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintHandleActivity target = this.target;
    // A second unbind on the same binding throws instead of passing silently, because target is
    // nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.titleText = null;
    target.handleContent = null;
    target.handleSub = null;
  }
}
