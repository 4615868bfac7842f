/*
 * Carries a reference made of a type string and an id, parsed from a JSON object or set by hand.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class ClassementsGuides {
    private String elementReferenceType;
    private double id;

    public ClassementsGuides() {
    }

    /**
     * Expects a non-null object. Missing keys fall back to an empty string for the type and NaN
     * for the id, never to null or 0.
     */
    public ClassementsGuides(JSONObject classementsGuidesObject) {

        elementReferenceType = classementsGuidesObject.optString("elementReferenceType");
        id = classementsGuidesObject.optDouble("id");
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
