/*
 * Looks up the four views OrderManagerActivity needs (the tab layout, the pager, the title text
 * and the back icon) and stores them in its fields. unbind sets them to null and can be called
 * only once.
 */
package com.dalsadex.okwin.ui.personalcenter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.NoScrollViewPager;
import com.dalsadex.tablibrary.CommonTabLayout;

public class OrderManagerActivity_ViewBinding implements Unbinder {
  private OrderManagerActivity target;

  /**
   * The one-argument form searches the activity window's decor view, so views anywhere in the
   * activity's layout can be found.
   */
  public OrderManagerActivity_ViewBinding(OrderManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderManagerActivity_ViewBinding(OrderManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, naming the field in
    // the message.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.order_manager_tab, "field 'mTab'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.order_manager_vp, "field 'mViewPager'", NoScrollViewPager.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call fails at the check
    // above.
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
    target.mTitleText = null;
    target.titleReturn = null;
  }
}
