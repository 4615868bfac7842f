/*
 * Holds one text in six languages, each read from the same-named key of a JSON object, with no
 * link between the languages.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class Copyright {

    /**
     * Every label is "" after the JSON constructor when its key is absent, but null after the
     * no-argument constructor until it is set.
     */
    private String libelleIt;
    private String libelleFr;
    private String libelleEs;
    private String libelleEn;
    private String libelleDe;
    private String libelleNl;

    public Copyright() {
    }

    /**
     * json must not be null. Each language missing from the JSON becomes "" rather than
     * null.
     */
    public Copyright(JSONObject json) {
        this.libelleIt = json.optString("libelleIt");
        this.libelleFr = json.optString("libelleFr");
        this.libelleEs = json.optString("libelleEs");
        this.libelleEn = json.optString("libelleEn");
        this.libelleDe = json.optString("libelleDe");
        this.libelleNl = json.optString("libelleNl");
    }

    /**
     * A caller picking a fallback language has to treat "" and null alike, since either can mean
     * no text depending on which constructor ran.
     */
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

    public String getLibelleEs() {
        return libelleEs;
    }

    public void setLibelleEs(String libelleEs) {
        this.libelleEs = libelleEs;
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
