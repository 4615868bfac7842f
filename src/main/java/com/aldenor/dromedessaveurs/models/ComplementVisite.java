/*
 * Holds one text in English, German and French variants, parsed from JSON or set through the
 * setters.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class ComplementVisite {
    private String libelleEn;
    private String libelleDe;
    private String libelleFr;

    public ComplementVisite() {
    }

    /**
     * Expects a non-null object. A language key that is absent gives an empty string, not null, so
     * callers should test isEmpty() before showing a variant.
     */
    public ComplementVisite(JSONObject complementVisiteObject) {

        libelleEn = complementVisiteObject.optString("libelleEn");
        libelleDe = complementVisiteObject.optString("libelleDe");
        libelleFr = complementVisiteObject.optString("libelleFr");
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
