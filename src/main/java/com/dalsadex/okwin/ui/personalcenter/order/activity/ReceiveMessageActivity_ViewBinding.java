/*
 * Connects ReceiveMessageActivity to its layout. The two-argument constructor finds fifteen views
 * by id under a root view and writes each into the matching field of the activity. unbind drops
 * the link to the activity and sets those same fifteen fields back to null, so the two must be
 * called in that order and unbind only once.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.MyTabLayout;
import com.dalsadex.okwin.view.NoScrollViewPager;

public class ReceiveMessageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; null afterwards, which is how unbind detects
   * a second call.
   */
  private ReceiveMessageActivity target;

  /**
   * Uses the window's decor view as the root of every lookup, so the activity's content view must
   * already be set when this runs.
   */
  public ReceiveMessageActivity_ViewBinding(ReceiveMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding stops at the first failed lookup. A missing id or a view of another class raises an
   * error whose message names the quoted field.
   */
  public ReceiveMessageActivity_ViewBinding(ReceiveMessageActivity target, View source) {
    this.target = target;

    // message_framlayout is bound as a NoScrollViewPager and message_tab as a MyTabLayout, so the
    // layout must declare those exact classes.
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.message_title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.message_title_text, "field 'titleText'", TextView.class);
    target.messageTab = Utils.findRequiredViewAsType(source, R.id.message_tab, "field 'messageTab'", MyTabLayout.class);
    target.positionText = Utils.findRequiredViewAsType(source, R.id.message_position, "field 'positionText'", TextView.class);
    target.sendRB = Utils.findRequiredViewAsType(source, R.id.message_my_send, "field 'sendRB'", RadioButton.class);
    target.collectRB = Utils.findRequiredViewAsType(source, R.id.message_my_collect, "field 'collectRB'", RadioButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.message_framlayout, "field 'viewPager'", NoScrollViewPager.class);
    target.bottomLL = Utils.findRequiredViewAsType(source, R.id.message_bottom_ll, "field 'bottomLL'", LinearLayout.class);
    target.sendMessageLayout = Utils.findRequiredViewAsType(source, R.id.message_bottom_rl, "field 'sendMessageLayout'", RelativeLayout.class);
    target.sendMessageLL = Utils.findRequiredViewAsType(source, R.id.message_send_ll, "field 'sendMessageLL'", LinearLayout.class);
    target.downFile = Utils.findRequiredViewAsType(source, R.id.message_down_file, "field 'downFile'", TextView.class);
    target.delFile = Utils.findRequiredViewAsType(source, R.id.message_del_file, "field 'delFile'", TextView.class);
    target.moveFile = Utils.findRequiredViewAsType(source, R.id.message_move_file, "field 'moveFile'", TextView.class);
    target.sendText = Utils.findRequiredViewAsType(source, R.id.message_send_text, "field 'sendText'", TextView.class);
    target.permissionBt = Utils.findRequiredViewAsType(source, R.id.message_permission_file, "field 'permissionBt'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiveMessageActivity target = this.target;
    // A second unbind fails loudly instead of silently clearing fields that may already hold other
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer keeps the activity reachable.
    this.target = null;

    target.titleReturn = null;
    target.titleText = null;
    target.messageTab = null;
    target.positionText = null;
    target.sendRB = null;
    target.collectRB = null;
    target.viewPager = null;
    target.bottomLL = null;
    target.sendMessageLayout = null;
    target.sendMessageLL = null;
    target.downFile = null;
    target.delFile = null;
    target.moveFile = null;
    target.sendText = null;
    target.permissionBt = null;
  }
}
