package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * An equipment reference, identified by element type and numeric id.
 */
public class Equipements {

    private String elementReferenceType;
    private double id;

    public Equipements() {
    }

    /**
     * json must not be null. A missing type becomes "" and a missing id becomes NaN.
     */
    public Equipements(JSONObject json) {
        this.elementReferenceType = json.optString("elementReferenceType");
        this.id = json.optDouble("id");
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
