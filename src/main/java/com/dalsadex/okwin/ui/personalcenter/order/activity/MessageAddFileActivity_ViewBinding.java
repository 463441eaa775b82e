/*
 * Binds MessageAddFileActivity's nine view fields from the layout and clears them on unbind. Each
 * id is looked up under a root view with ButterKnife's required-view helper, which fails if the
 * view is missing or of another type. The one-argument constructor uses the window's decor view as
 * that root. unbind clears the target first, so a second call throws.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class MessageAddFileActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null once unbind has run.
   */
  private MessageAddFileActivity target;

  @UiThread
  public MessageAddFileActivity_ViewBinding(MessageAddFileActivity target) {
    // Using the decor view lets lookups reach every id in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAddFileActivity_ViewBinding(MessageAddFileActivity target, View source) {
    this.target = target;

    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.moudleName = Utils.findRequiredViewAsType(source, R.id.payment_moudle_text, "field 'moudleName'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.payment_project_name, "field 'projectName'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.payment_order_code, "field 'orderCode'", TextView.class);
    target.paymentBt = Utils.findRequiredViewAsType(source, R.id.payment_bt, "field 'paymentBt'", TextView.class);
    // The add-file ImageView and the send TextView both get their click listener in the activity's
    // initData, so they must be bound before it runs.
    target.paymentAdd = Utils.findRequiredViewAsType(source, R.id.payment_file_add, "field 'paymentAdd'", ImageView.class);
    target.paymentFileRV = Utils.findRequiredViewAsType(source, R.id.payment_file_rv, "field 'paymentFileRV'", RecyclerView.class);
    // The remarks field is bound as an EditText, and the activity reads its text when sending.
    target.remarksEt = Utils.findRequiredViewAsType(source, R.id.message_add_file_remarks, "field 'remarksEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAddFileActivity target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views held by the activity.
    target.titleReturn = null;
    target.titleText = null;
    target.moudleName = null;
    target.projectName = null;
    target.orderCode = null;
    target.paymentBt = null;
    target.paymentAdd = null;
    target.paymentFileRV = null;
    target.remarksEt = null;
  }
}
