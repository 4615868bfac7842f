/*
 * Holds one observation as six label strings, each read from its own libelle key in a JSON object.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class Observation{
    private String libelleEs;
    private String libelleIt;
    private String libelleFr;
    private String libelleEn;
    private String libelleDe;
    private String libelleNl;
    
    public Observation () {}
    
    /**
     * With a null argument, which is what Organismes passes when "observation" is missing, all six
     * fields stay null. With a present object, each absent key becomes an empty string. Callers
     * may therefore see either null or "" for a missing label.
     */
    public Observation (JSONObject json) {
        if(json != null) {
            this.libelleEs = json.optString("libelleEs");
            this.libelleIt = json.optString("libelleIt");
            this.libelleFr = json.optString("libelleFr");
            this.libelleEn = json.optString("libelleEn");
            this.libelleDe = json.optString("libelleDe");
            this.libelleNl = json.optString("libelleNl");
        }
    }

    public String getLibelleEs() {
        return libelleEs;
    }
    
    public void setLibelleEs(String libelleEs) {
        this.libelleEs = libelleEs;
    }
   
    public String getLibelleIt() {
        return libelleIt;
    }
    
    public void setLibelleIt(String libelleIt) {
        this.libelleIt = libelleIt;
    }
   
    public String getLibelleFr() {
        return libelleFr;
    }
    
    public void setLibelleFr(String libelleFr) {
        this.libelleFr = libelleFr;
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
   
    public String getLibelleNl() {
        return libelleNl;
    }
    
    public void setLibelleNl(String libelleNl) {
        this.libelleNl = libelleNl;
    }
   
    
}
