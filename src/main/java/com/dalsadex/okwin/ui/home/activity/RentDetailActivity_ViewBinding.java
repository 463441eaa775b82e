/*
 * Binds the rent detail screen's views into fields of a RentDetailActivity and clears them again,
 * following ButterKnife's Unbinder contract. The two-argument constructor looks up each view by id
 * under a source view and casts it to its field's type, and unbind() sets the same thirteen fields
 * back to null. unbind() may run only once per binding, because a second call finds target already
 * null and throws.
 */
package com.dalsadex.okwin.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.youth.banner.Banner;

public class RentDetailActivity_ViewBinding implements Unbinder {
  private RentDetailActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public RentDetailActivity_ViewBinding(RentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentDetailActivity_ViewBinding(RentDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view cannot be cast to the given
    // class; the quoted text names the field in that error.
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.rent_banner, "field 'banner'", Banner.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.rent_detail_money, "field 'money'", TextView.class);
    target.see = Utils.findRequiredViewAsType(source, R.id.rent_detail_see, "field 'see'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.rent_detail_name, "field 'name'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.rent_detail_describe, "field 'describe'", TextView.class);
    // Field names do not always match their ids: contacts, address, mobile and online read
    // rent_detail_zy, rent_mobile_address, rent_mobile_zy and home_mobile_bt.
    target.contacts = Utils.findRequiredViewAsType(source, R.id.rent_detail_zy, "field 'contacts'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.rent_mobile_address, "field 'address'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.rent_mobile_zy, "field 'mobile'", TextView.class);
    target.otherBanner = Utils.findRequiredViewAsType(source, R.id.rent_other_banner, "field 'otherBanner'", Banner.class);
    target.otherDescribe = Utils.findRequiredViewAsType(source, R.id.rent_detail_other_describe, "field 'otherDescribe'", TextView.class);
    target.online = Utils.findRequiredViewAsType(source, R.id.home_mobile_bt, "field 'online'", TextView.class);
  }

  @Override
  public void unbind() {
    RentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated call fail at the check above.
    this.target = null;

    // Nulling every bound field means the activity no longer holds references to these views after
    // unbinding.
    target.titleReturn = null;
    target.titleText = null;
    target.banner = null;
    target.money = null;
    target.see = null;
    target.name = null;
    target.describe = null;
    target.contacts = null;
    target.address = null;
    target.mobile = null;
    target.otherBanner = null;
    target.otherDescribe = null;
    target.online = null;
  }
}
