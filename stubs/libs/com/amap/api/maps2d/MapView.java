// Stand-in for the AMap 2D map SDK (com.amap.api:map2d 6.0.0, served but not usable here): under
// Robolectric its MapView.getMap() fails (FileNotFoundException for ap2d.data, an asset inside the
// SDK's jar that never reaches the app's resources), and at start it calls its auth service on
// restapi.amap.com, while no run may reach outside hosts. So the members the app calls are stood in
// for: a plain map face (no tiles) on which each marker is a child view placed at its position, a
// tapped marker goes to the OnMarkerClickListener (or shows its info window), and the info window
// is a child view above its marker whose taps go to the OnInfoWindowClickListener.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE6ECF0);
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        map.clear();
    }

    /** Markers sit on their point (by their anchor); the info window sits above its marker. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            int[] at = map.place(child, getWidth(), getHeight(), w, h);
            child.layout(at[0], at[1], at[0] + w, at[1] + h);
        }
    }
}
