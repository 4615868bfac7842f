// Stand-in for the Google Maps Android API's UiSettings (com.google.android.gms.maps): the plain map has no controls.
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
