/*
 * Holds a reference made of a type string and an id, parsed from JSON or set through the setters.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class AopAocIgps {
    private String elementReferenceType;
    private double id;

    public AopAocIgps() {
    }

    /**
     * Reads the object without a null check. The type defaults to an empty string and the id to
     * NaN when the keys are missing.
     */
    public AopAocIgps(JSONObject aopAocIgpsObject) {

        elementReferenceType = aopAocIgpsObject.optString("elementReferenceType");
        id = aopAocIgpsObject.optDouble("id");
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
