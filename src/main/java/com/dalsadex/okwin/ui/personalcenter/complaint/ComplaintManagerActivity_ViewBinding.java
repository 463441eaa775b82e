/*
 * Binds the manager activity's back icon, title, tab strip and pager fields through Butter Knife
 * and clears them on unbind, after which a second unbind throws.
 */
package com.dalsadex.okwin.ui.personalcenter.complaint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.NoScrollViewPager;

public class ComplaintManagerActivity_ViewBinding implements Unbinder {
  private ComplaintManagerActivity target;

  @UiThread
  public ComplaintManagerActivity_ViewBinding(ComplaintManagerActivity target) {
    // Searches from the window's decor view, which holds the views only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintManagerActivity_ViewBinding(ComplaintManagerActivity target, View source) {
    this.target = target;

    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.complaintTab = Utils.findRequiredViewAsType(source, R.id.complaint_tab, "field 'complaintTab'", TabLayout.class);
    // The pager field is typed NoScrollViewPager, so the view under complaint_vp must be that
    // class or a subclass, or the lookup fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.complaint_vp, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.titleText = null;
    target.complaintTab = null;
    target.viewPager = null;
  }
}
