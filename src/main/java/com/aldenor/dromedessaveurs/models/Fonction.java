package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * A function reference, identified by element type and numeric id.
 */
public class Fonction {

    private String elementReferenceType;
    private double id;

    public Fonction() {
    }

    /**
     * A null object leaves the fields at their defaults. A missing type becomes "" and a missing id
     * becomes NaN.
     */
    public Fonction(JSONObject json) {
        if (json != null) {
            this.elementReferenceType = json.optString("elementReferenceType");
            this.id = json.optDouble("id");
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
