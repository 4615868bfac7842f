/*
 * Holds a free-text period description as three label strings. Ouverture fills it from JSON and
 * reads it back through the getters.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class PeriodeEnClair{
    private String libelleFr;
    private String libelleEn;
    private String libelleNl;
    
    public String getLibelleEn() {
        return libelleEn;
    }
    
    public void setLibelleEn(String libelleEn) {
        this.libelleEn = libelleEn;
    }
   
    public String getLibelleNl() {
        return libelleNl;
    }
    
    public void setLibelleNl(String libelleNl) {
        this.libelleNl = libelleNl;
    }
   
    public PeriodeEnClair () {}
    
    /**
     * A null argument is accepted and leaves all three labels null. A present object turns each
     * missing key into "". Callers should therefore handle both null and "".
     */
    public PeriodeEnClair (JSONObject json) {
        if(json != null) {
            this.libelleFr = json.optString("libelleFr");
            this.libelleEn = json.optString("libelleEn");
            this.libelleNl = json.optString("libelleNl");    
        }
    }

    public String getLibelleFr() {
        return libelleFr;
    }
    
    public void setLibelleFr(String libelleFr) {
        this.libelleFr = libelleFr;
    }
   
    
}
