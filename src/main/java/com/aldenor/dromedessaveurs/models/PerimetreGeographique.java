/*
 * Carries only a numeric id read from JSON. A missing or non-numeric value becomes NaN, and a null
 * argument throws NullPointerException.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class PerimetreGeographique{
    private double id;
    
    public PerimetreGeographique () {}
    
    public PerimetreGeographique (JSONObject json) {
        this.id = json.optDouble("id");
    }

    public double getId() {
        return id;
    }
    
    public void setId(double id) {
        this.id = id;
    }
   
    
}
