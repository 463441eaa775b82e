/*
 * Connects PersonnelDetailActivity's annotated view fields to the views in its layout, and
 * releases them later. The constructor looks up each view by id and casts it to the field's type.
 * unbind clears the same fields and drops the target, so it can succeed only once.
 */
package com.dalsadex.okwin.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.EasyStateView;

public class PersonnelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; unbind relies on that null to detect a second call.
   */
  private PersonnelDetailActivity target;

  public PersonnelDetailActivity_ViewBinding(PersonnelDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PersonnelDetailActivity_ViewBinding(PersonnelDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or if the view is not of the
    // given class, and the quoted field name goes into that error. Each line has to match a
    // @BindView id and field type in the activity.
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.home_person_detail_head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.home_person_detail_name, "field 'name'", TextView.class);
    target.starOne = Utils.findRequiredViewAsType(source, R.id.start_one, "field 'starOne'", ImageView.class);
    target.starTwo = Utils.findRequiredViewAsType(source, R.id.start_two, "field 'starTwo'", ImageView.class);
    target.starThree = Utils.findRequiredViewAsType(source, R.id.start_three, "field 'starThree'", ImageView.class);
    target.starFour = Utils.findRequiredViewAsType(source, R.id.start_four, "field 'starFour'", ImageView.class);
    target.starFive = Utils.findRequiredViewAsType(source, R.id.start_five, "field 'starFive'", ImageView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.home_personnel_detail_code, "field 'code'", TextView.class);
    target.rzText = Utils.findRequiredViewAsType(source, R.id.home_person_detail_rz, "field 'rzText'", TextView.class);
    target.seeNumber = Utils.findRequiredViewAsType(source, R.id.see_number, "field 'seeNumber'", TextView.class);
    target.deliverNumber = Utils.findRequiredViewAsType(source, R.id.deliver_number, "field 'deliverNumber'", TextView.class);
    target.positionRV = Utils.findRequiredViewAsType(source, R.id.home_personnel_position_rv, "field 'positionRV'", RecyclerView.class);
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.home_personnel_remark, "field 'remarkText'", TextView.class);
    target.successRV = Utils.findRequiredViewAsType(source, R.id.home_personnel_success_rv, "field 'successRV'", RecyclerView.class);
    target.cutomerRV = Utils.findRequiredViewAsType(source, R.id.home_personnel_customer_rv, "field 'cutomerRV'", RecyclerView.class);
    target.evaluateRV = Utils.findRequiredViewAsType(source, R.id.home_personnel_evaluate_rv, "field 'evaluateRV'", RecyclerView.class);
    target.emptyOne = Utils.findRequiredViewAsType(source, R.id.person_empty_one, "field 'emptyOne'", EasyStateView.class);
    target.emptyTwo = Utils.findRequiredViewAsType(source, R.id.person_empty_two, "field 'emptyTwo'", EasyStateView.class);
    target.emptyThree = Utils.findRequiredViewAsType(source, R.id.person_empty_three, "field 'emptyThree'", EasyStateView.class);
    target.online = Utils.findRequiredViewAsType(source, R.id.online_sase, "field 'online'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonnelDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is released first; the local copy still lets the fields below be
    // nulled.
    this.target = null;

    // Nulling every bound field lets the old views be collected, and any code that uses them after
    // unbind sees null.
    target.titleReturn = null;
    target.titleText = null;
    target.head = null;
    target.name = null;
    target.starOne = null;
    target.starTwo = null;
    target.starThree = null;
    target.starFour = null;
    target.starFive = null;
    target.code = null;
    target.rzText = null;
    target.seeNumber = null;
    target.deliverNumber = null;
    target.positionRV = null;
    target.remarkText = null;
    target.successRV = null;
    target.cutomerRV = null;
    target.evaluateRV = null;
    target.emptyOne = null;
    target.emptyTwo = null;
    target.emptyThree = null;
    target.online = null;
  }
}
