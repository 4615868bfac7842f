/*
 * Wraps a reference given as a type string plus an id, filled from JSON or through the setters.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class Chaines {
    private String elementReferenceType;
    private double id;

    public Chaines() {
    }

    /**
     * Expects a non-null object. The fallbacks are an empty string for the type and NaN for the
     * id.
     */
    public Chaines(JSONObject chainesObject) {

        elementReferenceType = chainesObject.optString("elementReferenceType");
        id = chainesObject.optDouble("id");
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
