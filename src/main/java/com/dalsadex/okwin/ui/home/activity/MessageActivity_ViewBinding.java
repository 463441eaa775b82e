/*
 * Binds MessageActivity's ten view fields (title bar, the two count badges, latest content and
 * time, and both clickable rows) to their views by id. unbind() sets each field back to null. The
 * constructor must run after the content view is set, since it searches from the window's decor
 * view.
 */
package com.dalsadex.okwin.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

/**
 * One instance serves one activity and can be unbound once.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Searches from the decor view, so ids anywhere in the window resolve.
   */
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must exist under source with a matching view type, or construction fails with
   * an exception naming the field.
   */
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.businessNum = Utils.findRequiredViewAsType(source, R.id.message_business_number, "field 'businessNum'", TextView.class);
    target.systemNum = Utils.findRequiredViewAsType(source, R.id.message_system_number, "field 'systemNum'", TextView.class);
    target.businessContent = Utils.findRequiredViewAsType(source, R.id.message_business_content, "field 'businessContent'", TextView.class);
    target.businessTime = Utils.findRequiredViewAsType(source, R.id.message_business_time, "field 'businessTime'", TextView.class);
    target.businessRL = Utils.findRequiredViewAsType(source, R.id.message_business_rl, "field 'businessRL'", RelativeLayout.class);
    target.systemContetn = Utils.findRequiredViewAsType(source, R.id.message_system_content, "field 'systemContetn'", TextView.class);
    target.systemTime = Utils.findRequiredViewAsType(source, R.id.message_system_time, "field 'systemTime'", TextView.class);
    target.systemRL = Utils.findRequiredViewAsType(source, R.id.message_system_rl, "field 'systemRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // Throws on a second unbind() instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's hold on its views; reads after this get null.
    target.titleReturn = null;
    target.titleText = null;
    target.businessNum = null;
    target.systemNum = null;
    target.businessContent = null;
    target.businessTime = null;
    target.businessRL = null;
    target.systemContetn = null;
    target.systemTime = null;
    target.systemRL = null;
  }
}
