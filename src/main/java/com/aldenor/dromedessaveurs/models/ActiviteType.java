/*
 * Holds one reference, a type string plus a numeric id, filled from a JSON object or through the
 * setters.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class ActiviteType {
    private String elementReferenceType;
    private double id;

    public ActiviteType() {
    }

    /**
     * Expects a non-null object. An absent "elementReferenceType" becomes an empty string, and an
     * absent or non-numeric "id" becomes NaN.
     */
    public ActiviteType(JSONObject activiteTypeObject) {

        elementReferenceType = activiteTypeObject.optString("elementReferenceType");
        id = activiteTypeObject.optDouble("id");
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
