/*
 * Holds an opening rule as two raw strings, jourDuMois and jour, copied from JSON without parsing
 * or validation. Missing keys become "", and a null argument throws NullPointerException.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class OuverturesJourDuMois{
    private String jourDuMois;
    private String jour;
    
    public OuverturesJourDuMois () {}
    
    public OuverturesJourDuMois (JSONObject json) {
        this.jourDuMois = json.optString("jourDuMois");
        this.jour = json.optString("jour");
    }

    public String getJourDuMois() {
        return jourDuMois;
    }
    
    public void setJourDuMois(String jourDuMois) {
        this.jourDuMois = jourDuMois;
    }
   
    public String getJour() {
        return jour;
    }
    
    public void setJour(String jour) {
        this.jour = jour;
    }
   
    
}
