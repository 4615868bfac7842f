/*
 * Represents a reference, a type string and a numeric id, read from JSON or set by hand.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class Categories {
    private String elementReferenceType;
    private double id;

    public Categories() {
    }

    /**
     * The argument must be non-null. A missing type reads as an empty string and a missing id
     * reads as NaN.
     */
    public Categories(JSONObject categoriesObject) {

        elementReferenceType = categoriesObject.optString("elementReferenceType");
        id = categoriesObject.optDouble("id");
    }

    public String getElementReferenceType() {
        return elementReferenceType;
    }

    public void setElementReferenceType(String elementReferenceType) {
        this.elementReferenceType = elementReferenceType;
    }

    public double getId() {
        return id;
    }

    public void setId(double id) {
        this.id = id;
    }
}
