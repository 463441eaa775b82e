/*
 * Binds the four HelpCenterActivity views by finding each required id in the source view, the
 * window's decor view by default, and casting it to the field's type. unbind nulls those fields
 * and the stored target, so it may run only once; a second call throws IllegalStateException.
 */
package com.dalsadex.okwin.ui.personalcenter.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.tablibrary.CommonTabLayout;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // help_center_tab must be a CommonTabLayout and help_center_pager a ViewPager, or
    // findRequiredViewAsType throws while binding.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.help_center_tab, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.help_center_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.titleText = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
