/*
 * Binds the views of an EvaluateActivity to its fields by looking each one up by id and casting it
 * to the declared type, and clears those fields again when unbound. The one-argument constructor
 * searches the activity's whole window, and the two-argument constructor does the lookups under
 * any given root. The binding holds its activity until unbind runs, which may happen only once.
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

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or every lookup fails.
   */
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error that names the quoted field if the id is missing under source
   * or the view has another type. A partial bind therefore stops at the first failing field.
   */
  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    this.target = target;

    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.factoryRV = Utils.findRequiredViewAsType(source, R.id.evaluate_factory_rv, "field 'factoryRV'", RecyclerView.class);
    target.moudleText = Utils.findRequiredViewAsType(source, R.id.evaluate_moudel_text, "field 'moudleText'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.evaluate_project_name, "field 'projectName'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.evaluate_order_code, "field 'orderCode'", TextView.class);
    target.factoryName = Utils.findRequiredViewAsType(source, R.id.evaluate_factory_name, "field 'factoryName'", TextView.class);
    target.peopleName = Utils.findRequiredViewAsType(source, R.id.evaluate_people_name, "field 'peopleName'", TextView.class);
    target.evaluateBt = Utils.findRequiredViewAsType(source, R.id.evaluate_bt, "field 'evaluateBt'", TextView.class);
    target.personRV = Utils.findRequiredViewAsType(source, R.id.evaluate_person_rv, "field 'personRV'", RecyclerView.class);
    target.factoryDescribe = Utils.findRequiredViewAsType(source, R.id.evaluate_factory_et, "field 'factoryDescribe'", EditText.class);
    target.personDescribe = Utils.findRequiredViewAsType(source, R.id.evaluate_person_et, "field 'personDescribe'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind sees null and throws instead of clearing twice.
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree after unbinding.
    target.titleReturn = null;
    target.titleText = null;
    target.factoryRV = null;
    target.moudleText = null;
    target.projectName = null;
    target.orderCode = null;
    target.factoryName = null;
    target.peopleName = null;
    target.evaluateBt = null;
    target.personRV = null;
    target.factoryDescribe = null;
    target.personDescribe = null;
  }
}
