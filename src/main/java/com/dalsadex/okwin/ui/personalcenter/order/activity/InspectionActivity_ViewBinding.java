/*
 * Connects twelve InspectionActivity fields to the views with matching ids, so the activity can
 * use them once its content is set, and releases them again on unbind. The convenience constructor
 * searches the activity's decor view, while the other searches a root passed in. unbind may be
 * called only once because it forgets the activity first.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class InspectionActivity_ViewBinding implements Unbinder {
  private InspectionActivity target;

  /**
   * The lookups need the layout already attached to the window, since the decor view is the root
   * searched.
   */
  public InspectionActivity_ViewBinding(InspectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of another class aborts binding with an error naming the quoted field,
   * so the layout must contain all twelve ids with these types.
   */
  public InspectionActivity_ViewBinding(InspectionActivity target, View source) {
    this.target = target;

    target.titleRetrun = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleRetrun'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.moudleName = Utils.findRequiredViewAsType(source, R.id.place_order_moudle_one, "field 'moudleName'", TextView.class);
    target.moudleTwo = Utils.findRequiredViewAsType(source, R.id.place_order_moudle_two, "field 'moudleTwo'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.place_order_name, "field 'projectName'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.place_order_price, "field 'orderNumber'", TextView.class);
    target.unitText = Utils.findRequiredViewAsType(source, R.id.unit_text, "field 'unitText'", TextView.class);
    target.billRV = Utils.findRequiredViewAsType(source, R.id.inspection_file_rv, "field 'billRV'", RecyclerView.class);
    target.noAdopt = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'noAdopt'", TextView.class);
    target.adopt = Utils.findRequiredViewAsType(source, R.id.dialog_yes, "field 'adopt'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.inspect_describe, "field 'describe'", EditText.class);
    target.addFileRV = Utils.findRequiredViewAsType(source, R.id.inspect_add_file_rv, "field 'addFileRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the views makes a repeated unbind throw "Bindings already
    // cleared."
    InspectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null lets the view hierarchy be released while the activity
    // object lives on.
    target.titleRetrun = null;
    target.titleText = null;
    target.moudleName = null;
    target.moudleTwo = null;
    target.projectName = null;
    target.orderNumber = null;
    target.unitText = null;
    target.billRV = null;
    target.noAdopt = null;
    target.adopt = null;
    target.describe = null;
    target.addFileRV = null;
  }
}
