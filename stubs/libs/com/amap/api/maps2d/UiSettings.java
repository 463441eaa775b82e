// Stand-in for AMap 2D's UiSettings (see MapView): the zoom-controls switch, kept only.
package com.amap.api.maps2d;

public class UiSettings {

    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
