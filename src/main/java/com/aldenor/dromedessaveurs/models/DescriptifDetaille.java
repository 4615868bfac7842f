/*
 * Holds a detailed text in six languages, each copied from the matching libelle key of a JSON
 * object. All six languages are read, unlike in DescriptifCourt.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class DescriptifDetaille {

    /**
     * After the JSON constructor none of these fields is null. After the no-argument constructor
     * all six are null until set.
     */
    private String libelleEs;
    private String libelleFr;
    private String libelleIt;
    private String libelleEn;
    private String libelleDe;
    private String libelleNl;

    public DescriptifDetaille() {
    }

    /**
     * json must not be null. Any language missing from the JSON becomes "".
     */
    public DescriptifDetaille(JSONObject json) {
        this.libelleEs = json.optString("libelleEs");
        this.libelleFr = json.optString("libelleFr");
        this.libelleIt = json.optString("libelleIt");
        this.libelleEn = json.optString("libelleEn");
        this.libelleDe = json.optString("libelleDe");
        this.libelleNl = json.optString("libelleNl");
    }

    /**
     * The getters return the stored text as is. An absent language reads as "", so check isEmpty
     * before falling back to another language.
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
