/*
 * Binds HomeActivity's view fields to the views in its layout and clears them again. The
 * constructor looks up each resource id under a root view, checks the view's class and writes it
 * straight into the matching activity field. unbind nulls those same fields and drops the activity
 * reference, so it can succeed only once per binding. The fields fall into a map and header area,
 * an order-entry form, province and type pickers, and three list panels (personnel, rent,
 * factory), each with a refresh layout, an empty-state view and a list.
 */
package com.dalsadex.okwin.ui.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.google.android.material.tabs.TabLayout;
import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.EasyStateView;
import com.dalsadex.okwin.view.MyRecyclerView;
import com.dalsadex.okwin.view.MyTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is set by the two-argument constructor and nulled by
     * unbind, which is how a second unbind is detected.
     */
    private HomeActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity must already have its
     * content view set; otherwise every required lookup fails.
     */
    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call throws if the id is not found under source or the view is
     * not an instance of the given class. A layout missing any of these views therefore fails here
     * rather than at first use. The quoted "field '...'" text only names the field in that error
     * message.
     */
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.home_map, "field 'mapView'", MapView.class);
        target.headFramLayout = Utils.findRequiredViewAsType(source, R.id.home_head_layout, "field 'headFramLayout'", FrameLayout.class);
        // parentTab is looked up as the custom MyTabLayout while childTab is the stock TabLayout;
        // changing either tag in the layout requires changing the class here.
        target.parentTab = Utils.findRequiredViewAsType(source, R.id.home_parent_tab, "field 'parentTab'", MyTabLayout.class);
        target.childTab = Utils.findRequiredViewAsType(source, R.id.home_child_tab, "field 'childTab'", TabLayout.class);
        target.bottomScroll = Utils.findRequiredViewAsType(source, R.id.home_bottom_scroll, "field 'bottomScroll'", NestedScrollView.class);
        target.mNextBt = Utils.findRequiredViewAsType(source, R.id.home_next_bt, "field 'mNextBt'", TextView.class);
        target.mProjectName = Utils.findRequiredViewAsType(source, R.id.home_order_name, "field 'mProjectName'", EditText.class);
        target.mTimeRL = Utils.findRequiredViewAsType(source, R.id.home_bottom_time_rl, "field 'mTimeRL'", RelativeLayout.class);
        target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.home_time_text, "field 'mCreateTime'", TextView.class);
        target.projectNumber = Utils.findRequiredViewAsType(source, R.id.home_order_number, "field 'projectNumber'", EditText.class);
        target.projectPerson = Utils.findRequiredViewAsType(source, R.id.home_order_person, "field 'projectPerson'", EditText.class);
        // Although its id names a dialog, this view must exist in the same tree as the rest,
        // because the lookup searches only under source.
        target.projectMobile = Utils.findRequiredViewAsType(source, R.id.home_dialog_phone_et, "field 'projectMobile'", EditText.class);
        target.projectDescribe = Utils.findRequiredViewAsType(source, R.id.home_order_describe, "field 'projectDescribe'", EditText.class);
        // The field name keeps the spelling prejectType; it is written directly, so renaming the
        // activity field means renaming it here and in unbind.
        target.prejectType = Utils.findRequiredViewAsType(source, R.id.home_project_type, "field 'prejectType'", TextView.class);
        target.sofaCenter = Utils.findRequiredViewAsType(source, R.id.home_sofa, "field 'sofaCenter'", RelativeLayout.class);
        target.provinceRV = Utils.findRequiredViewAsType(source, R.id.home_province_rv, "field 'provinceRV'", RecyclerView.class);
        target.provinceLL = Utils.findRequiredViewAsType(source, R.id.home_province_ll, "field 'provinceLL'", LinearLayout.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.home_order_type, "field 'typeLayout'", LinearLayout.class);
        target.typeRV = Utils.findRequiredViewAsType(source, R.id.home_type_rv, "field 'typeRV'", RecyclerView.class);
        target.orderCodeLayout = Utils.findRequiredViewAsType(source, R.id.home_order_code, "field 'orderCodeLayout'", LinearLayout.class);
        target.orderCode = Utils.findRequiredViewAsType(source, R.id.home_order_code_et, "field 'orderCode'", EditText.class);
        target.orderNumberLayout = Utils.findRequiredViewAsType(source, R.id.home_number_ll, "field 'orderNumberLayout'", LinearLayout.class);
        target.uiniText = Utils.findRequiredViewAsType(source, R.id.home_order_uini, "field 'uiniText'", TextView.class);
        target.homeMessage = Utils.findRequiredViewAsType(source, R.id.home_message, "field 'homeMessage'", FrameLayout.class);
        target.addressText = Utils.findRequiredViewAsType(source, R.id.home_address, "field 'addressText'", TextView.class);
        target.homeLogiImg = Utils.findRequiredViewAsType(source, R.id.home_logo_img, "field 'homeLogiImg'", ImageView.class);
        target.odmContainer = Utils.findRequiredViewAsType(source, R.id.home_odm_container, "field 'odmContainer'", LinearLayout.class);
        target.personnelContainer = Utils.findRequiredViewAsType(source, R.id.home_personnel_container, "field 'personnelContainer'", RelativeLayout.class);
        target.rentContainer = Utils.findRequiredViewAsType(source, R.id.home_rent_container, "field 'rentContainer'", RelativeLayout.class);
        target.factoryContainer = Utils.findRequiredViewAsType(source, R.id.home_factory_container, "field 'factoryContainer'", RelativeLayout.class);
        // Personnel panel trio: refresh layout, empty-state view and MyRecyclerView. The rent and
        // factory panels repeat the same trio, and the factory panel also has its own tab.
        target.personnelRefresh = Utils.findRequiredViewAsType(source, R.id.home_personnel_refresh, "field 'personnelRefresh'", SmartRefreshLayout.class);
        target.personnelEmpty = Utils.findRequiredViewAsType(source, R.id.home_personnel_empty, "field 'personnelEmpty'", EasyStateView.class);
        target.personnelRV = Utils.findRequiredViewAsType(source, R.id.home_personnel_rv, "field 'personnelRV'", MyRecyclerView.class);
        target.projectNameContainer = Utils.findRequiredViewAsType(source, R.id.home_project_name_ll, "field 'projectNameContainer'", LinearLayout.class);
        target.rentPurpose = Utils.findRequiredViewAsType(source, R.id.home_rent_purpose, "field 'rentPurpose'", CheckBox.class);
        target.rentRefresh = Utils.findRequiredViewAsType(source, R.id.home_rent_refresh, "field 'rentRefresh'", SmartRefreshLayout.class);
        target.rentEmpty = Utils.findRequiredViewAsType(source, R.id.home_rent_empty, "field 'rentEmpty'", EasyStateView.class);
        target.rentRV = Utils.findRequiredViewAsType(source, R.id.home_rent_rv, "field 'rentRV'", MyRecyclerView.class);
        target.factoryTab = Utils.findRequiredViewAsType(source, R.id.home_fragment_factory_tab, "field 'factoryTab'", MyTabLayout.class);
        target.factoryRefresh = Utils.findRequiredViewAsType(source, R.id.home_fragment_factory_refresh, "field 'factoryRefresh'", SmartRefreshLayout.class);
        target.factoryEmpty = Utils.findRequiredViewAsType(source, R.id.home_fragment_factory_empty, "field 'factoryEmpty'", EasyStateView.class);
        // Unlike personnelRV and rentRV, the factory list is bound as a plain RecyclerView.
        target.factoryRV = Utils.findRequiredViewAsType(source, R.id.home_fragment_factory_rv, "field 'factoryRV'", RecyclerView.class);
        target.homeRed = Utils.findRequiredViewAsType(source, R.id.home_red, "field 'homeRed'", TextView.class);
        target.homeLevel = Utils.findRequiredViewAsType(source, R.id.home_level, "field 'homeLevel'", TextView.class);
        target.homeHead = Utils.findRequiredViewAsType(source, R.id.home_head, "field 'homeHead'", ImageView.class);
        // The id says img but the view is requested as a LinearLayout, so the layout must declare
        // that id on a LinearLayout or a subclass of it.
        target.homingLayout = Utils.findRequiredViewAsType(source, R.id.homing_img, "field 'homingLayout'", LinearLayout.class);
    }

    /**
     * Copies target into a local, throws if it is already null (a repeated call), and clears
     * this.target before the fields, so any later call fails fast.
     */
    @Override
    public void unbind() {
        HomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only references are dropped; the views themselves are left untouched. Every field
        // assigned in the constructor needs a matching null here, or the activity keeps that view
        // after unbind.
        target.mapView = null;
        target.headFramLayout = null;
        target.parentTab = null;
        target.childTab = null;
        target.bottomScroll = null;
        target.mNextBt = null;
        target.mProjectName = null;
        target.mTimeRL = null;
        target.mCreateTime = null;
        target.projectNumber = null;
        target.projectPerson = null;
        target.projectMobile = null;
        target.projectDescribe = null;
        target.prejectType = null;
        target.sofaCenter = null;
        target.provinceRV = null;
        target.provinceLL = null;
        target.typeLayout = null;
        target.typeRV = null;
        target.orderCodeLayout = null;
        target.orderCode = null;
        target.orderNumberLayout = null;
        target.uiniText = null;
        target.homeMessage = null;
        target.addressText = null;
        target.homeLogiImg = null;
        target.odmContainer = null;
        target.personnelContainer = null;
        target.rentContainer = null;
        target.factoryContainer = null;
        target.personnelRefresh = null;
        target.personnelEmpty = null;
        target.personnelRV = null;
        target.projectNameContainer = null;
        target.rentPurpose = null;
        target.rentRefresh = null;
        target.rentEmpty = null;
        target.rentRV = null;
        target.factoryTab = null;
        target.factoryRefresh = null;
        target.factoryEmpty = null;
        target.factoryRV = null;
        target.homeRed = null;
        target.homeLevel = null;
        target.homeHead = null;
        target.homingLayout = null;
    }
}
