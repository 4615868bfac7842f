/*
 * Holds one text in English, Dutch and French variants, parsed from the libelle keys of a JSON
 * object or set directly.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class CharteQualite {
    private String libelleEn;
    private String libelleNl;
    private String libelleFr;

    public CharteQualite() {
    }

    /**
     * Reads the object without a null check. Each language key that is absent is stored as an
     * empty string, so a caller can fall back to another variant when isEmpty() is true.
     */
    public CharteQualite(JSONObject charteQualiteObject) {

        libelleEn = charteQualiteObject.optString("libelleEn");
        libelleNl = charteQualiteObject.optString("libelleNl");
        libelleFr = charteQualiteObject.optString("libelleFr");
    }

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

    public String getLibelleFr() {
        return libelleFr;
    }

    public void setLibelleFr(String libelleFr) {
        this.libelleFr = libelleFr;
    }
}
