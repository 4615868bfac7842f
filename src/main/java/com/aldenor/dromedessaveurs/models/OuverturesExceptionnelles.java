/*
 * Keeps the date of an exceptional opening as the raw JSON string, without parsing it, or "" when
 * absent. The argument must be non-null.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class OuverturesExceptionnelles{
    private String dateOuverture;
    
    public OuverturesExceptionnelles () {}
    
    public OuverturesExceptionnelles (JSONObject json) {
        this.dateOuverture = json.optString("dateOuverture");
    }

    public String getDateOuverture() {
        return dateOuverture;
    }
    
    public void setDateOuverture(String dateOuverture) {
        this.dateOuverture = dateOuverture;
    }
   
    
}
