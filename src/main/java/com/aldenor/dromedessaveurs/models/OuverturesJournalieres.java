/*
 * Keeps one daily opening's jour value as the raw JSON string, or "" when absent. A null argument
 * throws NullPointerException.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class OuverturesJournalieres{
    private String jour;
    
    public OuverturesJournalieres () {}
    
    public OuverturesJournalieres (JSONObject json) {
        this.jour = json.optString("jour");
    }

    public String getJour() {
        return jour;
    }
    
    public void setJour(String jour) {
        this.jour = jour;
    }
   
    
}
