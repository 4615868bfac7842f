/*
 * Pairs a type string with an ObjetTouristique that is built from the objetTouristique sub-object
 * of a non-null JSON object.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class LiensObjetsTouristiquesTypes {

    //region CONSTRUCTOR
    public LiensObjetsTouristiquesTypes(){
    }

    public LiensObjetsTouristiquesTypes(JSONObject details){

        type = details.optString("type");
        // The sub-object is passed through as is, and it is null when the key is missing or not an
        // object. type falls back to an empty string.
        objetTouristique = new ObjetTouristique(details.optJSONObject("objetTouristique"));
    }
    //endregion

    //region PROPERTIES

    private String type;
    private ObjetTouristique objetTouristique;

    //endregion

    //region GETTER & SETTER

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ObjetTouristique getObjetTouristique() {
        return objetTouristique;
    }

    public void setObjetTouristique(ObjetTouristique objetTouristique) {
        this.objetTouristique = objetTouristique;
    }

    //endregion
}
