package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * An environment reference, identified by element type and numeric id.
 */
public class Environnements {

    private String elementReferenceType;
    private double id;

    public Environnements() {
    }

    /**
     * json must not be null. A missing type becomes "" and a missing id becomes NaN.
     */
    public Environnements(JSONObject json) {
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
