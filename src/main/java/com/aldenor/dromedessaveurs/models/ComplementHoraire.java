/*
 * Carries one text in four language variants, taken from the libelleFr, libelleEn, libelleDe and
 * libelleNl keys of a JSON object or assigned directly through the setters.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class ComplementHoraire {
    private String libelleFr;
    private String libelleEn;
    private String libelleDe;
    private String libelleNl;

    public ComplementHoraire() {
    }

    /**
     * The object must be non-null, since it is read without a check. Each absent key becomes an
     * empty string, so every getter returns a non-null value after parsing.
     */
    public ComplementHoraire(JSONObject complementHoraireObject) {
        libelleFr = complementHoraireObject.optString("libelleFr");
        libelleEn = complementHoraireObject.optString("libelleEn");
        libelleDe = complementHoraireObject.optString("libelleDe");
        libelleNl = complementHoraireObject.optString("libelleNl");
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
