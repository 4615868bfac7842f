/*
 * Groups an Adresse and a Geolocalisation, each built from the sub-object of the same name in a
 * JSON object.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class Localisation {

    //region CONSTRUCTOR
    public Localisation(){
    }

    public Localisation(JSONObject details){
        // Unlike the models here that call opt methods directly, this accepts a null details. It
        // then leaves both fields null, the same state the no-argument constructor gives.
        if(details != null) {
            adresse = new Adresse(details.optJSONObject("adresse"));
            geolocalisation = new Geolocalisation(details.optJSONObject("geolocalisation"));
        }
    }
    //endregion

    //region PROPERTIES

    private Adresse adresse;
    private Geolocalisation geolocalisation;

    //endregion

    //region GETTER & SETTER

    public Adresse getAdresse() {
        return adresse;
    }

    public void setAdresse(Adresse adresse) {
        this.adresse = adresse;
    }

    public Geolocalisation getGeolocalisation() {
        return geolocalisation;
    }

    public void setGeolocalisation(Geolocalisation geolocalisation) {
        this.geolocalisation = geolocalisation;
    }

    //endregion
}
