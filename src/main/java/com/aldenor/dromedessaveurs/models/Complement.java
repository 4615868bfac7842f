/*
 * Holds one text in Spanish, French, English and German variants, read from the libelleEs,
 * libelleFr, libelleEn and libelleDe keys of a JSON object, or set through the setters.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class Complement {
    private String libelleEs;
    private String libelleFr;
    private String libelleEn;
    private String libelleDe;

    public Complement() {
    }

    /**
     * Expects a non-null object. A missing language key is stored as an empty string rather than
     * null, so the getters never return null after this constructor runs.
     */
    public Complement(JSONObject complementObject) {
        libelleEs = complementObject.optString("libelleEs");
        libelleFr = complementObject.optString("libelleFr");
        libelleEn = complementObject.optString("libelleEn");
        libelleDe = complementObject.optString("libelleDe");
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
}
