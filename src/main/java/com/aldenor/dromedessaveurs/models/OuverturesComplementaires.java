/*
 * Refers to a complementary opening through a type string and a numeric id. Both are read from
 * JSON, with "" and NaN for missing keys.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class OuverturesComplementaires{
    private String elementReferenceType;
    private double id;
    
    public OuverturesComplementaires () {}
    
    /**
     * Unlike Nom, this constructor has no null guard, so a null argument throws
     * NullPointerException.
     */
    public OuverturesComplementaires (JSONObject json) {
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
