package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * Civility reference entry: an element type name and a numeric id.
 */
public class Civilite {
    private String elementReferenceType;
    private double id;

    public Civilite() {
    }

    /**
     * A null object leaves the fields at their defaults. A missing "id" yields NaN, and a missing
     * type an empty string.
     */
    public Civilite(JSONObject civiliteObject) {

        if (civiliteObject != null) {
            elementReferenceType = civiliteObject.optString("elementReferenceType");
            id = civiliteObject.optDouble("id");
        }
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
