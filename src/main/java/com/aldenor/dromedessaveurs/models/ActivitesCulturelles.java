/*
 * Wraps a reference given as a type string and an id, read from a JSON object or set by hand.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class ActivitesCulturelles {
    private String elementReferenceType;
    /**
     * Stored as a double, so an id of 12 in the JSON reads back as 12.0.
     */
    private double id;

    public ActivitesCulturelles() {
    }

    /**
     * Expects a non-null object. Missing keys give an empty string for the type and NaN for the
     * id.
     */
    public ActivitesCulturelles(JSONObject activitesCulturellesObject) {

        elementReferenceType = activitesCulturellesObject.optString("elementReferenceType");
        id = activitesCulturellesObject.optDouble("id");
    }

    public String getElementReferenceType() {
        return elementReferenceType;
    }

    public void setElementReferenceType(String elementReferenceType) { this.elementReferenceType = elementReferenceType; }

    public double getId() {
        return id;
    }

    public void setId(double id) {
        this.id = id;
    }
}
