/*
 * Models a group of links read from JSON: one Complement object and a list of typed link entries.
 * The list follows the same array-or-single-object rule as the other models. Object elements of an
 * array each give an entry, a lone object gives one entry, and any other value gives an empty
 * list. Complement always receives whatever optJSONObject returns, null included.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Liens {

    //region CONSTRUCTOR
    public Liens(){
    }

    /**
     * Requires a non-null details. The list is created before its key is read, so it is empty, not
     * null, when the key is missing.
     */
    public Liens(JSONObject details){

        complement = new Complement(details.optJSONObject("complement"));

        //liensObjetsTouristiquesTypes
        liensObjetsTouristiquesTypes = new ArrayList<LiensObjetsTouristiquesTypes>();
        JSONArray liensObjetsTouristiquesTypesArray = details.optJSONArray("liensObjetsTouristiquesTypes");
        if(liensObjetsTouristiquesTypesArray != null){
            int liensObjetsTouristiquesTypesLength = liensObjetsTouristiquesTypesArray.length();
            // Example: an array holding two objects and one JSON null gives two
            // LiensObjetsTouristiquesTypes in array order, because the null fails optJSONObject
            // and is skipped.
            for(int i=0 ; i<liensObjetsTouristiquesTypesLength ; i++){
                JSONObject liensObjetsTouristiquesTypesObject = liensObjetsTouristiquesTypesArray.optJSONObject(i);
                if(liensObjetsTouristiquesTypesObject != null){
                    liensObjetsTouristiquesTypes.add(new LiensObjetsTouristiquesTypes(liensObjetsTouristiquesTypesObject));
                }
            }
        }
        else {
            // Reached only when the key is not an array. A single object is wrapped in a
            // one-element list, and a scalar or a missing key adds nothing.
            JSONObject liensObjetsTouristiquesTypesObject = details.optJSONObject("liensObjetsTouristiquesTypes");
            if(liensObjetsTouristiquesTypesObject != null){
                liensObjetsTouristiquesTypes.add(new LiensObjetsTouristiquesTypes(liensObjetsTouristiquesTypesObject));
            }
        }
    }
    //endregion

    //region PROPERTIES

    private Complement complement;
    private ArrayList<LiensObjetsTouristiquesTypes> liensObjetsTouristiquesTypes;

    //endregion

    //region GETTER & SETTER

    public Complement getComplement() {
        return complement;
    }

    public void setComplement(Complement complement) {
        this.complement = complement;
    }

    public ArrayList<LiensObjetsTouristiquesTypes> getLiensObjetsTouristiquesTypes() {
        return liensObjetsTouristiquesTypes;
    }

    public void setLiensObjetsTouristiquesTypes(ArrayList<LiensObjetsTouristiquesTypes> liensObjetsTouristiquesTypes) {
        this.liensObjetsTouristiquesTypes = liensObjetsTouristiquesTypes;
    }

    //endregion
}
