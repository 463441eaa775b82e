/*
 * Looks up the five views of OrderTrackActivity by id, in the window's decor view or a given
 * source, and assigns them to its @BindView fields. findRequiredViewAsType throws when a view is
 * missing or of the wrong type. unbind sets the same fields back to null.
 */
package com.dalsadex.okwin.ui.personalcenter.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.dalsadex.okwin.R;

public class OrderTrackActivity_ViewBinding implements Unbinder {
    private OrderTrackActivity target;

    public OrderTrackActivity_ViewBinding(OrderTrackActivity target) {
        // Uses the whole window as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public OrderTrackActivity_ViewBinding(OrderTrackActivity target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.order_track_map, "field 'mapView'", MapView.class);
        target.orderContainerLL = Utils.findRequiredViewAsType(source, R.id.track_ll, "field 'orderContainerLL'", LinearLayout.class);
        target.orderStatuRV = Utils.findRequiredViewAsType(source, R.id.track_order_statu_rv, "field 'orderStatuRV'", RecyclerView.class);
        target.softRL = Utils.findRequiredViewAsType(source, R.id.order_track_soft, "field 'softRL'", RelativeLayout.class);
        target.titleReturn = Utils.findRequiredViewAsType(source, R.id.order_track_return, "field 'titleReturn'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderTrackActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.orderContainerLL = null;
        target.orderStatuRV = null;
        target.softRL = null;
        target.titleReturn = null;
    }
}
