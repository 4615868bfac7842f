/*
 * Holds one text in English, Dutch and French variants, read from JSON or assigned directly.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class BonsPlans {
    private String libelleEn;
    private String libelleNl;
    private String libelleFr;

    public BonsPlans() {
    }

    /**
     * The object must be non-null. A missing language key gives an empty string, not null.
     */
    public BonsPlans(JSONObject bonsPlansObject) {

        libelleEn = bonsPlansObject.optString("libelleEn");
        libelleNl = bonsPlansObject.optString("libelleNl");
        libelleFr = bonsPlansObject.optString("libelleFr");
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
