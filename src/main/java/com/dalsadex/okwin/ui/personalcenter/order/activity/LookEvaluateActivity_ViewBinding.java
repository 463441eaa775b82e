/*
 * Binds eleven views from the layout into LookEvaluateActivity's fields and clears them again.
 * Construction looks up each id under a root view with ButterKnife's Utils.findRequiredViewAsType,
 * which fails when a required view is absent or has another type. The one-argument constructor
 * uses the activity window's decor view as that root. unbind may run once per binding: it drops
 * the target and nulls every field it set, and a second call throws.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;

public class LookEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding owns; it is null after unbind, which is how repeated
   * unbinding is detected.
   */
  private LookEvaluateActivity target;

  @UiThread
  public LookEvaluateActivity_ViewBinding(LookEvaluateActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookEvaluateActivity_ViewBinding(LookEvaluateActivity target, View source) {
    // The target is stored before the lookups so that unbind can later reach the same activity.
    this.target = target;

    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.moudleText = Utils.findRequiredViewAsType(source, R.id.evaluate_moudel_text, "field 'moudleText'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.evaluate_project_name, "field 'projectName'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.evaluate_order_code, "field 'orderCode'", TextView.class);
    target.factoryName = Utils.findRequiredViewAsType(source, R.id.evaluate_factory_name, "field 'factoryName'", TextView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.evaluate_people_name, "field 'personName'", TextView.class);
    target.factoryRV = Utils.findRequiredViewAsType(source, R.id.evaluate_factory_rv, "field 'factoryRV'", RecyclerView.class);
    target.personRV = Utils.findRequiredViewAsType(source, R.id.evaluate_person_rv, "field 'personRV'", RecyclerView.class);
    target.factoryContent = Utils.findRequiredViewAsType(source, R.id.evaluate_factory_et, "field 'factoryContent'", TextView.class);
    target.personContent = Utils.findRequiredViewAsType(source, R.id.evaluate_person_et, "field 'personContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookEvaluateActivity target = this.target;
    // Guards against a second unbind, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind call hits the guard above.
    this.target = null;

    // Nulling the fields releases the views so the activity no longer holds them after unbinding.
    target.titleReturn = null;
    target.titleText = null;
    target.moudleText = null;
    target.projectName = null;
    target.orderCode = null;
    target.factoryName = null;
    target.personName = null;
    target.factoryRV = null;
    target.personRV = null;
    target.factoryContent = null;
    target.personContent = null;
  }
}
