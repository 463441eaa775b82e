/*
 * Binds the activity's title bar, drawer, tabs, pager, filter list, form fields and buttons from a
 * root view into its fields by resource id, and unbind clears them again.
 */
package com.dalsadex.okwin.ui.personalcenter.ticket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.NoScrollViewPager;

public class TicketingManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so it also serves as the bound-or-released flag.
   */
  private TicketingManagerActivity target;

  /**
   * Uses the window's decor view as the root, so it only finds the views once the activity's
   * content view has been set.
   */
  public TicketingManagerActivity_ViewBinding(TicketingManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks each view up under source and casts it; a missing id or a view of another type stops the
   * binding with an exception naming the field from the quoted text.
   */
  public TicketingManagerActivity_ViewBinding(TicketingManagerActivity target, View source) {
    this.target = target;

    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.finance_title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.finance_titl_text, "field 'titleText'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.finance_container, "field 'drawerLayout'", DrawerLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.finance_tab, "field 'tabLayout'", TabLayout.class);
    // Bound as NoScrollViewPager, so the layout's pager must be that class or a subclass.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.finance_vp, "field 'viewPager'", NoScrollViewPager.class);
    target.mScreenLL = Utils.findRequiredViewAsType(source, R.id.finance_right_sreen, "field 'mScreenLL'", LinearLayout.class);
    target.mOrderStatuRV = Utils.findRequiredViewAsType(source, R.id.finance_screen_order_statu_rv, "field 'mOrderStatuRV'", RecyclerView.class);
    target.screenProjectName = Utils.findRequiredViewAsType(source, R.id.finance_screen_project_name, "field 'screenProjectName'", EditText.class);
    target.screenOrderCode = Utils.findRequiredViewAsType(source, R.id.finance_screen_order_code, "field 'screenOrderCode'", EditText.class);
    target.screenOfferStartTime = Utils.findRequiredViewAsType(source, R.id.finance_screen_offer_start_time, "field 'screenOfferStartTime'", TextView.class);
    target.screenOfferEndTime = Utils.findRequiredViewAsType(source, R.id.finance_screen_offer_end_time, "field 'screenOfferEndTime'", TextView.class);
    target.screenDeliverStartTime = Utils.findRequiredViewAsType(source, R.id.ticket_select_time_start, "field 'screenDeliverStartTime'", TextView.class);
    target.screenDeliverEndTime = Utils.findRequiredViewAsType(source, R.id.ticket_select_time_end, "field 'screenDeliverEndTime'", TextView.class);
    target.screenNotify = Utils.findRequiredViewAsType(source, R.id.finance_screen_notify, "field 'screenNotify'", TextView.class);
    target.screenSub = Utils.findRequiredViewAsType(source, R.id.finance_screen_sub, "field 'screenSub'", TextView.class);
  }

  /**
   * Releases the views so they are not held past the activity's use of them; after this the
   * activity's bound fields are null and must not be used.
   */
  @Override
  public void unbind() {
    TicketingManagerActivity target = this.target;
    // A second unbind fails fast instead of silently repeating, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
