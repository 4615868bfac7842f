/*
 * Wraps a Coordonnees built from the coordonnees sub-object of a JSON object.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class MoyensCommunication {

    //region CONSTRUCTOR
    public MoyensCommunication(){
    }

    public MoyensCommunication(JSONObject details){
        // A null details is accepted and leaves coordonnees null, as the no-argument constructor
        // does. Otherwise Coordonnees receives the sub-object, which is null if the key is
        // missing.
        if(details != null) {
            coordonnees = new Coordonnees(details.optJSONObject("coordonnees"));
        }
    }
    //endregion

    //region PROPERTIES

    private Coordonnees coordonnees;

    //endregion

    //region GETTER & SETTER

    public Coordonnees getCoordonnees() {
        return coordonnees;
    }

    public void setCoordonnees(Coordonnees coordonnees) {
        this.coordonnees = coordonnees;
    }

    //endregion
}
