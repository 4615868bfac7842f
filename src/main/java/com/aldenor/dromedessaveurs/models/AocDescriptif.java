/*
 * Carries one text in four language variants, read from the libelleFr, libelleEn, libelleDe and
 * libelleNl keys of a JSON object.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class AocDescriptif {
    private String libelleFr;
    private String libelleEn;
    private String libelleDe;
    private String libelleNl;

    public AocDescriptif() {
    }

    /**
     * Expects a non-null object. Each variant missing from it is stored as an empty string, not
     * null, so callers can use isEmpty() to tell that a translation is absent.
     */
    public AocDescriptif(JSONObject aocDescriptifObject) {

        libelleFr = aocDescriptifObject.optString("libelleFr");
        libelleEn = aocDescriptifObject.optString("libelleEn");
        libelleDe = aocDescriptifObject.optString("libelleDe");
        libelleNl = aocDescriptifObject.optString("libelleNl");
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
