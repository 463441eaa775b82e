/*
 * Looks up each view the finance manager screen needs by resource id, assigns it to the matching
 * field of the activity, and sets those fields back to null in unbind. Every lookup is required,
 * so Butter Knife throws when an id is missing or the view has another type. The binding holds the
 * activity only between construction and unbind, and unbind may run once.
 */
package com.dalsadex.okwin.ui.personalcenter.finance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.NoScrollViewPager;

public class FinanceManagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private FinanceManagerActivity target;

  @UiThread
  public FinanceManagerActivity_ViewBinding(FinanceManagerActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceManagerActivity_ViewBinding(FinanceManagerActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the exception message when the view is missing or of
    // the wrong type.
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.finance_title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.finance_titl_text, "field 'titleText'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.finance_container, "field 'drawerLayout'", DrawerLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.finance_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.finance_vp, "field 'viewPager'", NoScrollViewPager.class);
    target.mScreenLL = Utils.findRequiredViewAsType(source, R.id.finance_right_sreen, "field 'mScreenLL'", LinearLayout.class);
    target.mOrderStatuRV = Utils.findRequiredViewAsType(source, R.id.finance_screen_order_statu_rv, "field 'mOrderStatuRV'", RecyclerView.class);
    target.screenProjectName = Utils.findRequiredViewAsType(source, R.id.finance_screen_project_name, "field 'screenProjectName'", EditText.class);
    target.screenOrderCode = Utils.findRequiredViewAsType(source, R.id.finance_screen_order_code, "field 'screenOrderCode'", EditText.class);
    target.screenOfferStartTime = Utils.findRequiredViewAsType(source, R.id.finance_screen_offer_start_time, "field 'screenOfferStartTime'", TextView.class);
    target.screenOfferEndTime = Utils.findRequiredViewAsType(source, R.id.finance_screen_offer_end_time, "field 'screenOfferEndTime'", TextView.class);
    // The two deliver-time fields use ids with a different prefix from the other filter views, so
    // the layout must contain those ids as well.
    target.screenDeliverStartTime = Utils.findRequiredViewAsType(source, R.id.ticket_select_time_start, "field 'screenDeliverStartTime'", TextView.class);
    target.screenDeliverEndTime = Utils.findRequiredViewAsType(source, R.id.ticket_select_time_end, "field 'screenDeliverEndTime'", TextView.class);
    target.screenNotify = Utils.findRequiredViewAsType(source, R.id.finance_screen_notify, "field 'screenNotify'", TextView.class);
    target.screenSub = Utils.findRequiredViewAsType(source, R.id.finance_screen_sub, "field 'screenSub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceManagerActivity target = this.target;
    // Calling unbind a second time fails here instead of touching an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views, so any code reading them
    // after unbind sees null.
    target.titleReturn = null;
    target.titleText = null;
    target.drawerLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.mScreenLL = null;
    target.mOrderStatuRV = null;
    target.screenProjectName = null;
    target.screenOrderCode = null;
    target.screenOfferStartTime = null;
    target.screenOfferEndTime = null;
    target.screenDeliverStartTime = null;
    target.screenDeliverEndTime = null;
    target.screenNotify = null;
    target.screenSub = null;
  }
}
