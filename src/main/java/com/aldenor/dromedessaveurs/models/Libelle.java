package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class Libelle {

    //region CONSTRUCTOR
    public Libelle(){
    }

    /**
     * Only the French label is read. details must not be null.
     */
    public Libelle(JSONObject details){

        libelleFr = details.optString("libelleFr");
    }
    //endregion

    //region PROPERTIES

    private String libelleFr;

    //endregion

    //region GETTER & SETTER

    public String getLibelleFr() {
        return libelleFr;
    }

    public void setLibelleFr(String libelleFr) {
        this.libelleFr = libelleFr;
    }

    //endregion
}
