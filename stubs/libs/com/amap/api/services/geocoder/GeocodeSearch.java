// Stand-in for AMap search's GeocodeSearch (com.amap.api:search 7.9.0, served but not usable here):
// its getFromLocationNameAsyn asks AMap's web service (restsdk.amap.com and others), and no run may
// reach outside hosts. The stand-in answers the way the served SDK does when that service can't be
// reached: later, on the main thread, with code 1804 (AMapException's unknown host) and a result
// that holds the query and no address, so callers keep the coordinates they had.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    /** AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION. */
    private static final int UNKNOWN_HOST = 1804;

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(query, new ArrayList<GeocodeAddress>()), UNKNOWN_HOST);
                }
            }
        });
    }
}
