/*
 * Holds the data for one point-of-interest marker: label, icon resource id, description, place,
 * coordinates and image URL. It also has a Bitmap slot for a loaded image. The description getter
 * shortens long texts at a word boundary for display.
 */
package com.aldenor.dromedessaveurs;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;

public class PoiMarker {
    private String mLabel;
    private int mIcon;
    private String mDescriptif;
    private LatLng mCoord;
    private String mPlace;
    /**
     * Starts null and is filled in after construction.
     */
    public Bitmap topImage=null;
    public String imageUrl;

    public PoiMarker(String mLabel, int mIcon, String mDescriptif, String mPlace, LatLng mCoord, String imageUrl) {
        this.mLabel = mLabel;
        this.mIcon = mIcon;
        this.mDescriptif = mDescriptif;
        this.mPlace = mPlace;
        this.mCoord = mCoord;
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Cuts input to length characters. If the next character is not a space, it drops the trailing
     * partial word by cutting at the last space. Example: "hello world" with length 7 gives "hello
     * w", then "hello". The input must be longer than length.
     */
    public  String truncate(String input, int length) {
        String truncated = input.substring(0, length);
        if (input.charAt(length) != ' ') truncated = truncated.substring(0, truncated.lastIndexOf(" "));
        return truncated;
    }

    public String getmPlace() {
        return mPlace;
    }

    public void setmPlace(String mPlace) {
        this.mPlace = mPlace;
    }



    public String getmDescriptif() {
        // truncate() reads the character at index 180, so only longer texts are cut
        if (mDescriptif.length()<=180) {
            return mDescriptif;
        }
        else {
            // Example: a 200-character text becomes its whole words within the first 180
            // characters, with newlines removed and "..." appended.
            return  truncate(mDescriptif, 180).replace("\n","")+ "...";
        }
    }

    public void setmDescriptif(String mDescriptif) {
        this.mDescriptif = mDescriptif;
    }

    public LatLng getmCoord() {
        return mCoord;
    }

    public void setmCoord(LatLng mCoord) {
        this.mCoord = mCoord;
    }

    public String getmLabel() {
        return mLabel;
    }

    public void setmLabel(String mLabel) {
        this.mLabel = mLabel;
    }

    public int getmIcon() {
        return mIcon;
    }

    public void setmIcon(int mIcon) {
        this.mIcon = mIcon;
    }

}
