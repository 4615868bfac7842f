/*
 * Represents a reference given as a type string and a numeric id, filled from JSON or through the
 * setters.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class CommerceEtServiceType {
    private String elementReferenceType;
    private double id;

    public CommerceEtServiceType() {
    }

    /**
     * The argument is read without a null check. A missing "id" yields NaN, so an absent id is
     * never mistaken for 0.
     */
    public CommerceEtServiceType(JSONObject commerceEtServiceTypeObject) {

        elementReferenceType = commerceEtServiceTypeObject.optString("elementReferenceType");
        id = commerceEtServiceTypeObject.optDouble("id");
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
