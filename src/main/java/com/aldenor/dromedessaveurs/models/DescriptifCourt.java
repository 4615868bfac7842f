/*
 * Holds a short text in six languages, though the JSON constructor fills only the French, Dutch
 * and English ones.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class DescriptifCourt {

    /**
     * libelleDe, libelleEs and libelleIt are never read from JSON, so they stay null unless a
     * setter is called.
     */
    private String libelleDe;
    private String libelleEs;
    private String libelleIt;
    private String libelleFr;
    private String libelleNl;
    private String libelleEn;

    public DescriptifCourt() {
    }

    /**
     * A null object leaves every label null. Otherwise, a missing key among libelleFr, libelleNl
     * and libelleEn becomes "".
     */
    public DescriptifCourt(JSONObject json) {

        if (json != null) {
            this.libelleFr = json.optString("libelleFr");
            this.libelleNl = json.optString("libelleNl");
            this.libelleEn = json.optString("libelleEn");

        }
    }




    /**
     * After the JSON constructor this returns null, since Spanish is not read there. A caller must
     * handle null here as well as "".
     */
    public String getLibelleEs() {
        return libelleEs;
    }

    public void setLibelleEs(String libelleEs) {
        this.libelleEs = libelleEs;
    }

    public String getLibelleFr() {
        return libelleFr;
    }

    public void setLibelleFr(String libelleFr) {
        this.libelleFr = libelleFr;
    }

    public String getLibelleIt() {
        return libelleIt;
    }

    public void setLibelleIt(String libelleIt) {
        this.libelleIt = libelleIt;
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
