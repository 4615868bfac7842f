/*
 * Refers to a cultural-heritage type through a type string and a numeric id. Missing keys give ""
 * and NaN.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class PatrimoineCulturelType{
    private String elementReferenceType;
    private double id;
    
    public PatrimoineCulturelType () {}
    
    /**
     * There is no null check, so the argument must be a real object or the constructor throws
     * NullPointerException.
     */
    public PatrimoineCulturelType (JSONObject json) {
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
