// Stand-in for AMap 2D's Marker (see com.amap.api.maps2d.MapView): a view on the map showing its
// icon, with the app's object attached. The map it is on acts through Host.
package com.amap.api.maps2d.model;

import android.widget.ImageView;

public final class Marker {

    /** The map's side of a marker (the stand-in's AMap). */
    public interface Host {
        void showInfoWindow(Marker marker);

        void remove(Marker marker);
    }

    private final Host host;
    private final MarkerOptions options;
    private final ImageView view;
    private Object object;

    public Marker(Host host, MarkerOptions options, ImageView view) {
        this.host = host;
        this.options = options;
        this.view = view;
        setIcon(options.getIcon());
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setIcon(BitmapDescriptor icon) {
        view.setImageBitmap(icon == null ? null : icon.getBitmap());
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    public void remove() {
        host.remove(this);
    }

    /** The marker's view on the map. */
    public ImageView getView() {
        return view;
    }

    public MarkerOptions getOptions() {
        return options;
    }
}
