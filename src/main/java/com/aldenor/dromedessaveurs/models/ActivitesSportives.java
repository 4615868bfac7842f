/*
 * Represents a reference, a type string plus an id, taken from JSON or assigned through the
 * setters.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class ActivitesSportives {
    private String elementReferenceType;
    /**
     * Kept as a double, so a whole id such as 7 comes back as 7.0 and an absent one as NaN.
     */
    private double id;

    public ActivitesSportives() {
    }

    /**
     * The object must be non-null. optString falls back to an empty string when the type key is
     * absent.
     */
    public ActivitesSportives(JSONObject activitesSportivesObject) {

        elementReferenceType = activitesSportivesObject.optString("elementReferenceType");
        id = activitesSportivesObject.optDouble("id");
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
