/*
 * Holds one reference read from JSON: a type string taken from elementReferenceType and a numeric
 * id stored as a double.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class PrestationsVisitesGroupees {

    private String elementReferenceType;
    private double id;

    public PrestationsVisitesGroupees() {}

    /**
     * A null object throws NullPointerException. A missing type gives an empty string and a
     * missing id gives NaN.
     */
    public PrestationsVisitesGroupees (JSONObject object) {

        elementReferenceType = object.optString("elementReferenceType");

        id = object.optDouble("id");

    }

    public String getElementReferenceType() {
        return this.elementReferenceType;
    }

    public void setElementReferenceType(String newElementReferenceType) {
        this.elementReferenceType = newElementReferenceType;
    }

    public double getId() {
        return this.id;
    }

    public void setId(double newId) {
        this.id = newId;
    }

}
