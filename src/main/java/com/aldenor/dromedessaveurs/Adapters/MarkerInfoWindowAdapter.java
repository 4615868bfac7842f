/*
 * Builds the inside of a map marker's info window from point-of-interest data. The constructor
 * takes two parallel lists. getInfoContents finds the tapped Marker's index in the map list and
 * reads the PoiMarker at that same index, so both lists must keep the same order and length.
 * Returning null from getInfoWindow keeps the map's default window frame and lets the map call
 * getInfoContents for the content.
 */
package com.aldenor.dromedessaveurs.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.aldenor.dromedessaveurs.PoiMarker;
import com.aldenor.dromedessaveurs.R;

import java.util.ArrayList;

/**
 * info window customization, when you click on a marker on the map
 */

public class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private Context context;
    /**
     * Entry i here is the marker drawn for entry i of poiMarkers.
     */
    private ArrayList<Marker> mapMarkers;
    private ArrayList<PoiMarker> poiMarkers;

    public MarkerInfoWindowAdapter(Context ctx, ArrayList<Marker> mapMarkers, ArrayList<PoiMarker> poiMarkers) {
        context = ctx;
        this.mapMarkers = mapMarkers;
        this.poiMarkers = poiMarkers;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new view is inflated on each call and is not attached to any parent.
        View v = li.inflate(R.layout.infowindow_layout, null);
        TextView btn = (TextView)v.findViewById(R.id.fake_btn);
        // The label of the button-like text comes from a string resource, read through the
        // inflater's context.
        btn.setText(li.getContext().getResources().getString(R.string.detail_rendre));
        // indexOf compares markers with equals and scans the list, so the lookup time grows with
        // the number of markers.
        PoiMarker myMarker = poiMarkers.get(mapMarkers.indexOf(marker));

        ImageView markerIcon = (ImageView) v.findViewById(R.id.marker_icon);
        TextView label = (TextView) v.findViewById(R.id.marker_label);
        TextView place = (TextView) v.findViewById(R.id.marker_place);
        TextView desc = (TextView) v.findViewById(R.id.marker_desc);
        Log.d("MARKER-INFO", myMarker.getmLabel() + " " + myMarker.getmPlace() + " " + myMarker.getmDescriptif());

        label.setText(myMarker.getmLabel());
        place.setText(myMarker.getmPlace());
        desc.setText(myMarker.getmDescriptif());

        // With no top image the icon is set to GONE, so it takes no space in the window instead of
        // leaving an empty slot.
        if (myMarker.topImage == null)
            markerIcon.setVisibility(View.GONE);
        else
            markerIcon.setImageBitmap(myMarker.topImage);

        return v;
    }
}
