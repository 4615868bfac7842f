// Stand-in for the Google Maps Android API's CameraUpdate (com.google.android.gms.maps): the plain map always shows
// every marker, so a camera move changes nothing.
package com.google.android.gms.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
