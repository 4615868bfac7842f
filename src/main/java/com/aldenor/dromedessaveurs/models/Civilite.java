package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * Civility reference entry: an element type name and a numeric id.
 */
public class Civilite {
    private String elementReferenceType;
    private double id;

    public Civilite() {
    }

    /**
     * The object must not be null. A missing "id" yields NaN, and a missing type an empty string.
     */
    public Civilite(JSONObject civiliteObject) {

        elementReferenceType = civiliteObject.optString("elementReferenceType");
        id = civiliteObject.optDouble("id");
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
