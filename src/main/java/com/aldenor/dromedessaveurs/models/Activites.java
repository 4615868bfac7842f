/*
 * Carries a reference made of a type string and a numeric id, parsed from JSON or assigned through
 * the setters.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class Activites {
    private String elementReferenceType;
    private double id;

    public Activites() {
    }

    /**
     * The argument is read without a null check. A missing type yields an empty string, and a
     * missing "id" yields NaN rather than 0.
     */
    public Activites(JSONObject activitesObject) {

        elementReferenceType = activitesObject.optString("elementReferenceType");
        id = activitesObject.optDouble("id");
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
