// Stand-in for the Google Maps Android API's BitmapDescriptor (com.google.android.gms.maps.model): a marker image.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** Shows this image in a marker's view (used by the stand-in GoogleMap). */
    public void applyTo(ImageView view) {
        if (bitmap != null)
            view.setImageBitmap(bitmap);
        else
            view.setImageResource(resourceId);
    }
}
