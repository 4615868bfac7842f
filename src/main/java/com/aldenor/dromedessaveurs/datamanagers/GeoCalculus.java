package com.aldenor.dromedessaveurs.datamanagers;

import com.google.android.gms.maps.model.LatLng;
import com.aldenor.dromedessaveurs.DataTypes.Result;

/**
 * Distances on the earth's surface, and the order of results by their distance from a position.
 */
public class GeoCalculus {

    private static final double EARTH_RADIUS_METERS = 6371000.0;

    private final LatLng position;

    public GeoCalculus(LatLng position) {
        this.position = position;
    }

    /**
     * Nearer results come first; results without coordinates go last.
     */
    public int compare(Result o1, Result o2) {
        if (o1.coordinates == null || o2.coordinates == null) {
            if (o1.coordinates == o2.coordinates) return 0;
            return o1.coordinates == null ? 1 : -1;
        }
        double d1 = meterDistanceBetweenPoints(position.latitude, position.longitude, o1.coordinates.latitude, o1.coordinates.longitude);
        double d2 = meterDistanceBetweenPoints(position.latitude, position.longitude, o2.coordinates.latitude, o2.coordinates.longitude);
        return Double.compare(d1, d2);
    }

    /**
     * Great-circle distance in metres (haversine formula), coordinates in degrees.
     */
    public static double meterDistanceBetweenPoints(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return EARTH_RADIUS_METERS * c;
    }
}
