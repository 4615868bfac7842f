/*
 * Builds the activity-provider section of a record from a parsed JSON object: two lists of child
 * models and one flag. The JSON constructor fills each list the same way. An array contributes one
 * entry per object element, a lone object contributes a single entry, and anything else leaves the
 * list empty. Callers therefore get a list, possibly empty, and never a bare object. The
 * no-argument constructor leaves both lists null and the flag false, for callers that fill the
 * fields through the setters.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InformationsPrestataireActivites {

    //region CONSTRUCTOR
    public InformationsPrestataireActivites(){
    }

    /**
     * Requires a non-null details. Each list is created before its key is read, so a missing or
     * mistyped key leaves an empty list rather than null.
     */
    public InformationsPrestataireActivites(JSONObject details){

        //activitesCulturelles
        activitesCulturelles = new ArrayList<ActivitesCulturelles>();
        JSONArray activitesCulturellesArray = details.optJSONArray("activitesCulturelles");
        if(activitesCulturellesArray != null){
            int activitesCulturellesLength = activitesCulturellesArray.length();
            // Elements that are not JSON objects make optJSONObject return null and are skipped,
            // so an array of three elements with one string in it gives two entries.
            for(int i=0 ; i<activitesCulturellesLength ; i++){
                JSONObject activitesCulturellesObject = activitesCulturellesArray.optJSONObject(i);
                if(activitesCulturellesObject != null){
                    activitesCulturelles.add(new ActivitesCulturelles(activitesCulturellesObject));
                }
            }
        }
        else {
            // Reached only when the key does not hold an array. A single object becomes a
            // one-element list, while a missing key or a scalar leaves the list empty.
            JSONObject activitesCulturellesObject = details.optJSONObject("activitesCulturelles");
            if(activitesCulturellesObject != null){
                activitesCulturelles.add(new ActivitesCulturelles(activitesCulturellesObject));
            }
        }

        //activitesSportives
        activitesSportives = new ArrayList<ActivitesSportives>();
        JSONArray activitesSportivesArray = details.optJSONArray("activitesSportives");
        if(activitesSportivesArray != null){
            int activitesSportivesLength = activitesSportivesArray.length();
            for(int i=0 ; i<activitesSportivesLength ; i++){
                JSONObject activitesSportivesObject = activitesSportivesArray.optJSONObject(i);
                if(activitesSportivesObject != null){
                    activitesSportives.add(new ActivitesSportives(activitesSportivesObject));
                }
            }
        }
        else {
            JSONObject activitesSportivesObject = details.optJSONObject("activitesSportives");
            if(activitesSportivesObject != null){
                activitesSportives.add(new ActivitesSportives(activitesSportivesObject));
            }
        }

        // optBoolean yields false when the key is missing or can't be read as a boolean, so
        // absence reads the same as an explicit false.
        prestataireActivites = details.optBoolean("prestataireActivites");
    }
    //endregion

    //region PROPERTIES

    private ArrayList<ActivitesCulturelles> activitesCulturelles;
    private ArrayList<ActivitesSportives> activitesSportives;
    private boolean prestataireActivites;

    //endregion

    //region GETTER & SETTER

    public ArrayList<ActivitesCulturelles> getActivitesCulturelles() {
        return activitesCulturelles;
    }

    public void setActivitesCulturelles(ArrayList<ActivitesCulturelles> activitesCulturelles) {
        this.activitesCulturelles = activitesCulturelles;
    }

    public ArrayList<ActivitesSportives> getActivitesSportives() {
        return activitesSportives;
    }

    public void setActivitesSportives(ArrayList<ActivitesSportives> activitesSportives) {
        this.activitesSportives = activitesSportives;
    }

    public boolean getPrestataireActivites() {
        return prestataireActivites;
    }

    public void setPrestataireActivites(boolean prestataireActivites) {
        this.prestataireActivites = prestataireActivites;
    }

    //endregion
}
