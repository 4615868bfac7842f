// Stand-in for the Google Maps Android API's Marker (com.google.android.gms.maps.model): a marker added to a GoogleMap.
package com.google.android.gms.maps.model;

public final class Marker {
    private final String id;
    private final Runnable infoWindowShower;
    private String snippet;

    /** Made by the stand-in GoogleMap; infoWindowShower opens this marker's info window on its map. */
    public Marker(String id, Runnable infoWindowShower) {
        this.id = id;
        this.infoWindowShower = infoWindowShower;
    }

    public String getId() {
        return id;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void showInfoWindow() {
        infoWindowShower.run();
    }
}
