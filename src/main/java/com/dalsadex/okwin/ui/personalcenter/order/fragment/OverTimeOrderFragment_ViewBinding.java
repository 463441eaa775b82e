/*
 * Connects OverTimeOrderFragment's three annotated fields to views found by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.dalsadex.okwin.ui.personalcenter.order.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.view.EasyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OverTimeOrderFragment_ViewBinding implements Unbinder {
    private OverTimeOrderFragment target;

    public OverTimeOrderFragment_ViewBinding(OverTimeOrderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws and names the field if the id is missing or the view has a
        // different type.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.overtime_order_fragment_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.overtime_order_fragment_empty, "field 'mEmptyView'", EasyStateView.class);
        target.mReclerView = Utils.findRequiredViewAsType(source, R.id.overtime_order_fragment_rv, "field 'mReclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OverTimeOrderFragment target = this.target;
        // Unbinding twice throws, because the target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so later calls hit the check above.
        this.target = null;

        target.mRefresh = null;
        target.mEmptyView = null;
        target.mReclerView = null;
    }
}
