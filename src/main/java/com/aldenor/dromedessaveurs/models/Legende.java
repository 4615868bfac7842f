/*
 * Holds six independent label strings, read from the keys libelleIt through libelleNl of one JSON
 * object, with a getter and a setter for each. The JSON constructor needs a non-null object. The
 * no-argument constructor leaves all six fields null.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class Legende {

    //region CONSTRUCTOR
    public Legende(){
    }

    public Legende(JSONObject details){

        // Each optString falls back to an empty string on a missing key, so no field is null after
        // this constructor. A record with only libelleFr set gives empty strings for the other
        // five fields, and the reads are independent, so their order does not matter.
        libelleIt = details.optString("libelleIt");
        libelleFr = details.optString("libelleFr");
        libelleEs = details.optString("libelleEs");
        libelleEn = details.optString("libelleEn");
        libelleDe = details.optString("libelleDe");
        libelleNl = details.optString("libelleNl");
    }
    //endregion

    //region PROPERTIES

    private String libelleIt;
    private String libelleFr;
    private String libelleEs;
    private String libelleEn;
    private String libelleDe;
    private String libelleNl;

    //endregion

    //region GETTER & SETTER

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

    //endregion
}
