package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * A duration reference, identified by element type and numeric id.
 */
public class Durees {

    private String elementReferenceType;
    private double id;

    public Durees() {
    }

    /**
     * json must not be null. A missing type becomes "" and a missing id becomes NaN.
     */
    public Durees(JSONObject json) {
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
