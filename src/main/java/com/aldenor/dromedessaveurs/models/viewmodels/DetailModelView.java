/*
 * The constructor fills every private field at once, and afterwards only infosText has a setter.
 * address and rating are public, so any code may reassign them; address is not set by the
 * constructor and stays null until assigned.
 */
package com.aldenor.dromedessaveurs.models.viewmodels;

import com.google.android.gms.maps.model.LatLng;
import com.aldenor.dromedessaveurs.models.ModifiedObjecLinked;

import java.util.ArrayList;

/**
 * Holds the data displayed on a detail screen.
 */

public class DetailModelView
{

    public String address;
    private ModelType type;
    private ArrayList<String> imagesURLs;
    /**
     * Boxed so that null can mean no rating; unboxing a null value into an int would throw.
     */
    public Integer rating;
    private boolean hasFacebook;
    private String facebookURL;
    private String descriptionText;
    private String productTypeText;
    private String infosText;
    private LatLng coordinate;
    private ModifiedObjecLinked linkedObj;

    public void setInfosText(String infosText) {
        this.infosText = infosText;
    }

    public ModelType getType() {
        return type;
    }

    public ArrayList<String> getImagesURLs() {
        return imagesURLs;
    }

    public Integer getRating() {
        return rating;
    }

    public boolean isHasFacebook() {
        return hasFacebook;
    }

    public String getFacebookURL() {
        return facebookURL;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getProductTypeText() {
        return productTypeText;
    }

    public String getInfosText() {
        return infosText;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }

    public ModifiedObjecLinked getLinkedObj() {
        return linkedObj;
    }

    /**
     * Stores each argument by reference; the images list is not copied, so later changes to it
     * show through getImagesURLs.
     */
    public DetailModelView(ModelType type, ArrayList<String> imagesURLs, Integer rating, boolean hasFacebook, String facebookURL, String descriptionText, String productTypeText, String infosText, LatLng coordinate, ModifiedObjecLinked linkedObj)
    {
        this.type = type;
        this.imagesURLs = imagesURLs;
        this.rating = rating;
        this.hasFacebook = hasFacebook;
        this.facebookURL = facebookURL;
        this.descriptionText = descriptionText;
        this.productTypeText = productTypeText;
        this.infosText = infosText;
        this.coordinate = coordinate;
        this.linkedObj = linkedObj;
    }
}
