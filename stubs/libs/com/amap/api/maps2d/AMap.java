// Stand-in for AMap 2D's AMap controller (see MapView): the camera (centre and zoom), the markers
// as child views of the MapView, marker and info-window taps, the info window adapter.
package com.amap.api.maps2d;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the camera and markers as plain fields and child views. MapView.onLayout asks place for
 * each child's corner, and a marker tap opens the single info window unless the listener returns
 * true. Unlike AMap, which projects with Web Mercator, place scales degrees linearly, so points
 * far north or south of the centre sit away from where AMap draws them. getMapScreenMarkers
 * returns every marker, not only those on screen. Without an adapter view, the window shows the
 * title but not the snippet.
 */
public class AMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private LatLng center = new LatLng(39.90923, 116.397428);
    private float zoom = 10;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;
    private Marker infoWindowMarker;

    private final Marker.Host host = new Marker.Host() {
        @Override
        public void showInfoWindow(Marker marker) {
            AMap.this.showInfoWindow(marker);
        }

        @Override
        public void remove(Marker marker) {
            if (marker == infoWindowMarker) {
                hideInfoWindow();
            }
            markers.remove(marker);
            view.removeView(marker.getView());
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            center = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        view.requestLayout();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(host, options, new ImageView(view.getContext()));
        marker.getView().setContentDescription(options.getTitle());
        marker.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    showInfoWindow(marker);
                }
            }
        });
        markers.add(marker);
        view.addView(marker.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    /** Removes every marker (and the info window). */
    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void invalidate() {
        view.invalidate();
    }

    /** The adapter's window (or its contents, or the title) above the marker; one at a time. */
    private void showInfoWindow(final Marker marker) {
        hideInfoWindow();
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (window == null && infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoContents(marker);
        }
        if (window == null) {
            TextView title = new TextView(view.getContext());
            title.setText(marker.getOptions().getTitle());
            window = title;
        }
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        infoWindow = window;
        infoWindowMarker = marker;
        view.addView(window, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void hideInfoWindow() {
        if (infoWindow != null) {
            view.removeView(infoWindow);
        }
        infoWindow = null;
        infoWindowMarker = null;
    }

    /**
     * Where a child of the map goes: the top-left corner for a w x h child on a width x height
     * map. Degrees become pixels linearly around the centre (256 px for 360 degrees at zoom 0).
     */
    int[] place(View child, int width, int height, int w, int h) {
        boolean window = child == infoWindow;
        Marker marker = window ? infoWindowMarker : null;
        for (Marker m : markers) {
            if (m.getView() == child) {
                marker = m;
            }
        }
        if (marker == null || marker.getOptions().getPosition() == null) {
            return new int[] {0, 0};
        }
        LatLng at = marker.getOptions().getPosition();
        double scale = 256 * Math.pow(2, zoom) / 360;
        int x = (int) (width / 2 + (at.longitude - center.longitude) * scale);
        int y = (int) (height / 2 - (at.latitude - center.latitude) * scale);
        View icon = marker.getView();
        int top = (int) (y - icon.getMeasuredHeight() * marker.getOptions().getAnchorV());
        if (window) {
            return new int[] {x - w / 2, top - h};
        }
        return new int[] {(int) (x - w * marker.getOptions().getAnchorU()), top};
    }
}
