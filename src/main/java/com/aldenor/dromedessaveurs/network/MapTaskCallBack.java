/*
 * Callback carrying polyline options plus time and distance strings once a map task finishes.
 */
package com.aldenor.dromedessaveurs.network;

import com.google.android.gms.maps.model.PolylineOptions;

public interface MapTaskCallBack
{
    void didFinish(PolylineOptions options, String time, String distance);
}
