package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * Holds only the French label.
 */
public class Nom{
    private String libelleFr;
    
    public Nom () {}
    
    public Nom (JSONObject json) {
        // A missing "nom" key leaves libelleFr null rather than "".
        if(json != null) {
            this.libelleFr = json.optString("libelleFr");    
        }
    }

    public String getLibelleFr() {
        return libelleFr;
    }
    
    public void setLibelleFr(String libelleFr) {
        this.libelleFr = libelleFr;
    }
   
    
}
