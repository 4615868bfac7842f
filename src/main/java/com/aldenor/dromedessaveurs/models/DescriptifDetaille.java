package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * Detailed description in six languages.
 */
public class DescriptifDetaille {

    private String libelleEs;
    private String libelleFr;
    private String libelleIt;
    private String libelleEn;
    private String libelleDe;
    private String libelleNl;

    public DescriptifDetaille() {
    }

    /**
     * parentObject1 must not be null. Any language missing from the JSON becomes "".
     */
    public DescriptifDetaille(JSONObject parentObject1) {
        this.libelleEs = parentObject1.optString("libelleEs");
        this.libelleFr = parentObject1.optString("libelleFr");
        this.libelleIt = parentObject1.optString("libelleIt");
        this.libelleEn = parentObject1.optString("libelleEn");
        this.libelleDe = parentObject1.optString("libelleDe");
        this.libelleNl = parentObject1.optString("libelleNl");
    }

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
