/*
 * Butter Knife binding for ComplaintDetailActivity. It looks up the twelve views of the detail
 * layout by id and stores them in the activity's fields, and unbind sets them back to null.
 */
package com.dalsadex.okwin.ui.personalcenter.complaint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.EasyStateView;

public class ComplaintDetailActivity_ViewBinding implements Unbinder {
  private ComplaintDetailActivity target;

  /**
   * For an activity, the root to search is its window's decor view, so the two-argument
   * constructor does all the work.
   */
  public ComplaintDetailActivity_ViewBinding(ComplaintDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintDetailActivity_ViewBinding(ComplaintDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in the message, if the id is missing from the layout
    // or the view is not of the expected class.
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.complaint_detail_title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.complaint_detail_titl_text, "field 'titleText'", TextView.class);
    target.complaintProjectName = Utils.findRequiredViewAsType(source, R.id.complaint_detail_project_name, "field 'complaintProjectName'", TextView.class);
    target.complaintStatu = Utils.findRequiredViewAsType(source, R.id.complaint_detail_statu, "field 'complaintStatu'", TextView.class);
    target.complaintDXName = Utils.findRequiredViewAsType(source, R.id.complaint_detail_dx_name, "field 'complaintDXName'", TextView.class);
    target.complaintPeople = Utils.findRequiredViewAsType(source, R.id.complaint_detail_people_name, "field 'complaintPeople'", TextView.class);
    target.complaintType = Utils.findRequiredViewAsType(source, R.id.complaint_detail_type, "field 'complaintType'", TextView.class);
    target.complaintTime = Utils.findRequiredViewAsType(source, R.id.complaint_detail_time, "field 'complaintTime'", TextView.class);
    target.complaintContent = Utils.findRequiredViewAsType(source, R.id.complaint_detail_content, "field 'complaintContent'", TextView.class);
    // The handling-progress list and its empty view are bound here. initData uses both to show
    // either the details or the hint.
    target.complaintRV = Utils.findRequiredViewAsType(source, R.id.complaint_handle_rv, "field 'complaintRV'", RecyclerView.class);
    target.complaintEmpty = Utils.findRequiredViewAsType(source, R.id.complaint_empty, "field 'complaintEmpty'", EasyStateView.class);
    target.complaintHandle = Utils.findRequiredViewAsType(source, R.id.complaint_handle_bt, "field 'complaintHandle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second unbind throws
    // instead of clearing the fields again.
    ComplaintDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the view references once the binding is released.
    target.titleReturn = null;
    target.titleText = null;
    target.complaintProjectName = null;
    target.complaintStatu = null;
    target.complaintDXName = null;
    target.complaintPeople = null;
    target.complaintType = null;
    target.complaintTime = null;
    target.complaintContent = null;
    target.complaintRV = null;
    target.complaintEmpty = null;
    target.complaintHandle = null;
  }
}
