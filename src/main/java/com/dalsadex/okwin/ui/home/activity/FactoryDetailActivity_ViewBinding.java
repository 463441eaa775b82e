/*
 * Binds each view field of FactoryDetailActivity to its view in the layout, and later releases
 * those references. The constructor looks up every id under one root view and stores the cast view
 * into the activity's package-visible field. unbind() sets each of the same fields back to null.
 * The activity must not touch these fields before the constructor runs or after unbind().
 */
package com.dalsadex.okwin.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.AutoHeightViewPager;
import com.dalsadex.okwin.view.EasyStateView;
import com.dalsadex.tablibrary.CommonTabLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Holds the link between one FactoryDetailActivity and its views; each instance can be unbound
 * only once.
 */
public class FactoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null, and that null is how a second unbind() is
   * detected.
   */
  private FactoryDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so every id in the whole window can be found;
   * setContentView must already have run, or each lookup fails.
   */
  public FactoryDetailActivity_ViewBinding(FactoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be passed, but it must contain every id below.
   */
  public FactoryDetailActivity_ViewBinding(FactoryDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is absent under source or its
    // view is of another type, so the layout and these fields must change together.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.factory_scroll, "field 'scrollView'", NestedScrollView.class);
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.levelText = Utils.findRequiredViewAsType(source, R.id.factory_detail_level, "field 'levelText'", TextView.class);
    target.settleTime = Utils.findRequiredViewAsType(source, R.id.factory_detail_rz, "field 'settleTime'", TextView.class);
    target.seeNumber = Utils.findRequiredViewAsType(source, R.id.factory_detail_see, "field 'seeNumber'", TextView.class);
    target.factoryDescribe = Utils.findRequiredViewAsType(source, R.id.factory_detail_describe, "field 'factoryDescribe'", TextView.class);
    target.statmentNumber = Utils.findRequiredViewAsType(source, R.id.factory_detail_statement, "field 'statmentNumber'", TextView.class);
    // successRV and evaluateRV use ids from the home_personnel group, so the detail layout must
    // also contain those two ids.
    target.successRV = Utils.findRequiredViewAsType(source, R.id.home_personnel_success_rv, "field 'successRV'", RecyclerView.class);
    target.cnRV = Utils.findRequiredViewAsType(source, R.id.factory_detail_cn_rv, "field 'cnRV'", RecyclerView.class);
    target.qualifiRV = Utils.findRequiredViewAsType(source, R.id.factory_detail_qualifi_rv, "field 'qualifiRV'", RecyclerView.class);
    target.customerRV = Utils.findRequiredViewAsType(source, R.id.factory_detail_customer_rv, "field 'customerRV'", RecyclerView.class);
    target.evaluateRV = Utils.findRequiredViewAsType(source, R.id.home_personnel_evaluate_rv, "field 'evaluateRV'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.factory_detail_tab, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.factory_detail_vp, "field 'viewPager'", AutoHeightViewPager.class);
    target.videoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.big_video, "field 'videoPlayerStandard'", JCVideoPlayerStandard.class);
    target.bigImg = Utils.findRequiredViewAsType(source, R.id.big_img, "field 'bigImg'", ImageView.class);
    target.factoryName = Utils.findRequiredViewAsType(source, R.id.factory_detail_name, "field 'factoryName'", TextView.class);
    // The seven EasyStateView fields map one to one onto empty_one through empty_seven; adding an
    // eighth needs a new id, field, lookup and null-out.
    target.emptyOne = Utils.findRequiredViewAsType(source, R.id.empty_one, "field 'emptyOne'", EasyStateView.class);
    target.emptyTwo = Utils.findRequiredViewAsType(source, R.id.empty_two, "field 'emptyTwo'", EasyStateView.class);
    target.emptyThree = Utils.findRequiredViewAsType(source, R.id.empty_three, "field 'emptyThree'", EasyStateView.class);
    target.emptyFour = Utils.findRequiredViewAsType(source, R.id.empty_four, "field 'emptyFour'", EasyStateView.class);
    target.emptyFive = Utils.findRequiredViewAsType(source, R.id.empty_five, "field 'emptyFive'", EasyStateView.class);
    target.emptySix = Utils.findRequiredViewAsType(source, R.id.empty_six, "field 'emptySix'", EasyStateView.class);
    target.emptySeven = Utils.findRequiredViewAsType(source, R.id.empty_seven, "field 'emptySeven'", EasyStateView.class);
  }

  /**
   * Must be called at most once per binding.
   */
  @Override
  public void unbind() {
    FactoryDetailActivity target = this.target;
    // A second call finds target already null and throws, rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so even a partial release leaves the
    // binding marked as used.
    this.target = null;

    // Nulling every field drops the activity's references to its views; any later access to them
    // through the activity gets null.
    target.scrollView = null;
    target.titleReturn = null;
    target.titleText = null;
    target.levelText = null;
    target.settleTime = null;
    target.seeNumber = null;
    target.factoryDescribe = null;
    target.statmentNumber = null;
    target.successRV = null;
    target.cnRV = null;
    target.qualifiRV = null;
    target.customerRV = null;
    target.evaluateRV = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.videoPlayerStandard = null;
    target.bigImg = null;
    target.factoryName = null;
    target.emptyOne = null;
    target.emptyTwo = null;
    target.emptyThree = null;
    target.emptyFour = null;
    target.emptyFive = null;
    target.emptySix = null;
    target.emptySeven = null;
  }
}
