/*
 * Holds a reference made of a type string and an id, parsed from JSON, as done for each
 * conditionsGratuite element, or set directly.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class ConditionsGratuite {
    private String elementReferenceType;
    private double id;

    public ConditionsGratuite() {
    }

    /**
     * The object must be non-null. Absent keys give an empty string for the type and NaN for the
     * id.
     */
    public ConditionsGratuite(JSONObject conditionsGratuiteObject) {

        elementReferenceType = conditionsGratuiteObject.optString("elementReferenceType");
        id = conditionsGratuiteObject.optDouble("id");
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
