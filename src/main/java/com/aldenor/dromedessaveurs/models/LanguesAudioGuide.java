/*
 * Holds a type-name string and a numeric id read from a non-null JSON object, or left null and 0.0
 * by the no-argument constructor.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class LanguesAudioGuide {

    //region CONSTRUCTOR
    public LanguesAudioGuide(){
    }

    public LanguesAudioGuide(JSONObject details){

        elementReferenceType = details.optString("elementReferenceType");
        // optDouble yields NaN for a missing or non-numeric id, which is distinct from the 0.0 the
        // no-argument constructor leaves.
        id = details.optDouble("id");
    }
    //endregion

    //region PROPERTIES

    private String elementReferenceType;
    private double id;

    //endregion

    //region GETTER & SETTER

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

    //endregion
}
