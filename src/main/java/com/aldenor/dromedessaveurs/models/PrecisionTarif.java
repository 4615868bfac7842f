/*
 * Holds a tariff precision as three label strings read from JSON, with "" for each missing key.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class PrecisionTarif{
    private String libelleEn;
    private String libelleDe;
    private String libelleFr;
    
    public PrecisionTarif () {}
    
    /**
     * Unlike Observation and PeriodeEnClair, this constructor does not guard against null. A null
     * argument throws NullPointerException at the first optString call.
     */
    public PrecisionTarif (JSONObject json) {
        this.libelleEn = json.optString("libelleEn");
        this.libelleDe = json.optString("libelleDe");
        this.libelleFr = json.optString("libelleFr");
    }

    public String getLibelleEn() {
        return libelleEn;
    }
    
    public void setLibelleEn(String libelleEn) {
        this.libelleEn = libelleEn;
    }
   
    public String getLibelleDe() {
        return libelleDe;
    }
    
    public void setLibelleDe(String libelleDe) {
        this.libelleDe = libelleDe;
    }
   
    public String getLibelleFr() {
        return libelleFr;
    }
    
    public void setLibelleFr(String libelleFr) {
        this.libelleFr = libelleFr;
    }
   
    
}
