// Stand-in for the Google Maps Android API's LocationSource (com.google.android.gms.maps): only its listener is used.
package com.google.android.gms.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
