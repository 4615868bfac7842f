/*
 * Wraps the plain-text description of an opening. A null argument leaves periodeEnClair null. An
 * object without that key yields a PeriodeEnClair whose labels are all null.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class Ouverture{
    private PeriodeEnClair periodeEnClair;
    
    public Ouverture () {}
    
    public Ouverture (JSONObject json) {
        if(json != null) {
            this.periodeEnClair = new PeriodeEnClair(json.optJSONObject("periodeEnClair"));    
        }
    }

    public PeriodeEnClair getPeriodeEnClair() {
        return periodeEnClair;
    }
    
    public void setPeriodeEnClair(PeriodeEnClair periodeEnClair) {
        this.periodeEnClair = periodeEnClair;
    }
   
    
}
