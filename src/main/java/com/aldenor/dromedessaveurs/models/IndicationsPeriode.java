/*
 * Holds a reference type name and a numeric id, read from JSON or set through the accessors.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class IndicationsPeriode {

    private String elementReferenceType;
    private double id;

    public IndicationsPeriode() {
    }

    public IndicationsPeriode(JSONObject json) {

        // Nothing guards against null, so a null json throws NullPointerException. A missing key
        // gives "" here and NaN for id below.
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
