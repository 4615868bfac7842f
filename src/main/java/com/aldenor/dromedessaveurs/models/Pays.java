/*
 * Refers to a country entry through a type string and a numeric id read from JSON. Absent keys
 * leave "" and NaN, and a null argument throws NullPointerException.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class Pays{
    private String elementReferenceType;
    private double id;
    
    public Pays () {}
    
    public Pays (JSONObject json) {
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
