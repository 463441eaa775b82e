/*
 * Binds the nine views of OrderComplaintActivity by id into its @BindView fields and releases them
 * on unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * form searches the given root. Every lookup fails with an IllegalStateException naming the field
 * if its id is missing or the view has the wrong type. unbind can run once; a second call throws.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class OrderComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private OrderComplaintActivity target;

  @UiThread
  public OrderComplaintActivity_ViewBinding(OrderComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderComplaintActivity_ViewBinding(OrderComplaintActivity target, View source) {
    // Kept so unbind can null the same activity's fields later.
    this.target = target;

    // These ids must match the @BindView annotations on the activity's fields; if one side changes
    // alone, the two no longer bind the same view.
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.complaint_project_name, "field 'projectName'", TextView.class);
    target.factoryName = Utils.findRequiredViewAsType(source, R.id.complaint_factory_name, "field 'factoryName'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.complaint_order_code, "field 'orderCode'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.complaint_type, "field 'typeLayout'", RelativeLayout.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.complaint_reason, "field 'reason'", TextView.class);
    target.complaintBt = Utils.findRequiredViewAsType(source, R.id.complaint_sub, "field 'complaintBt'", TextView.class);
    target.complaintContent = Utils.findRequiredViewAsType(source, R.id.complaint_content, "field 'complaintContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderComplaintActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's onClick and initData code would read null views, so unbinding
    // must come after the screen stops using them.
    target.titleReturn = null;
    target.titleText = null;
    target.projectName = null;
    target.factoryName = null;
    target.orderCode = null;
    target.typeLayout = null;
    target.reason = null;
    target.complaintBt = null;
    target.complaintContent = null;
  }
}
