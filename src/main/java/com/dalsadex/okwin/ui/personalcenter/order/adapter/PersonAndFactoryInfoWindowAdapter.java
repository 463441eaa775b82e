/*
 * Supplies the map info window for markers: every marker shows the same name passed to the
 * constructor, inflated into the offer info window layout.
 */
package com.dalsadex.okwin.ui.personalcenter.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.dalsadex.okwin.R;

public class PersonAndFactoryInfoWindowAdapter implements AMap.InfoWindowAdapter{
    private Context mContext;
    private String name;

    public PersonAndFactoryInfoWindowAdapter(Context mContext,String name){
        this.mContext=mContext;
        this.name=name;
    }
    @Override
    public View getInfoWindow(Marker marker) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.home_marker_infowindow_offer,null);
        TextView text=(TextView)view.findViewById(R.id.adapter_infowindow_text);
        text.setText(name);
        return view;
    }

    /**
     * Returns null here because getInfoWindow already returns the whole window view.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
