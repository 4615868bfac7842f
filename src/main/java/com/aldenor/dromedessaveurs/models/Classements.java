/*
 * Holds a reference, a type string plus a numeric id, read from JSON or assigned through the
 * setters.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class Classements {
    private String elementReferenceType;
    private double id;

    public Classements() {
    }

    /**
     * The object must be non-null. An absent type becomes an empty string and an absent or
     * non-numeric id becomes NaN.
     */
    public Classements(JSONObject classementsObject) {

        elementReferenceType = classementsObject.optString("elementReferenceType");
        id = classementsObject.optDouble("id");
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
