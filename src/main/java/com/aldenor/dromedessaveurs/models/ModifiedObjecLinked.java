/*
 * Represents one linked API object as a tree of nested models built from a single JSON object. The
 * tree holds Nom, Ouverture, Informations, Localisation and Presentation models and a list of
 * Illustrations, plus a type string, a numeric id and a string identifier. Each nested model
 * receives its matching sub-object, which is null when the key is missing or not an object, and
 * illustrations follow the array-or-single-object rule. Identity rests on the numeric id alone:
 * equals and hashCode ignore every other field, so hash sets and maps keep one entry per id value.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModifiedObjecLinked {

    //region CONSTRUCTOR
    public ModifiedObjecLinked(){
    }

    /**
     * Requires a non-null details. Every nested constructor runs whether or not its key exists, so
     * once this returns, each object-typed field holds a new instance and illustrations is a list,
     * possibly empty.
     */
    public ModifiedObjecLinked(JSONObject details){

        nom = new Nom(details.optJSONObject("nom"));
        ouverture = new Ouverture(details.optJSONObject("ouverture"));
        informations = new Informations(details.optJSONObject("informations"));
        type = details.optString("type");
        // A missing or non-numeric id reads as NaN.
        id = details.optDouble("id");
        // identifier is a separate string key and plays no part in equals or hashCode.
        identifier = details.optString("identifier");
        localisation = new Localisation(details.optJSONObject("localisation"));

        //illustrations
        illustrations = new ArrayList<Illustrations>();
        JSONArray illustrationsArray = details.optJSONArray("illustrations");
        if(illustrationsArray != null){
            int illustrationsLength = illustrationsArray.length();
            for(int i=0 ; i<illustrationsLength ; i++){
                // Non-object elements are skipped, so the list can be shorter than the JSON array.
                JSONObject illustrationsObject = illustrationsArray.optJSONObject(i);
                if(illustrationsObject != null){
                    illustrations.add(new Illustrations(illustrationsObject));
                }
            }
        }
        else {
            // Reached only when the key is not an array. A single illustration object becomes a
            // one-element list.
            JSONObject illustrationsObject = details.optJSONObject("illustrations");
            if(illustrationsObject != null){
                illustrations.add(new Illustrations(illustrationsObject));
            }
        }

        presentation = new Presentation(details.optJSONObject("presentation"));
    }
    //endregion

    //region PROPERTIES

    private Nom nom;
    private Ouverture ouverture;
    private Informations informations;
    private String type;
    private double id;
    private String identifier;
    private Localisation localisation;
    private ArrayList<Illustrations> illustrations;
    private Presentation presentation;

    //endregion

    //region GETTER & SETTER

    public Nom getNom() {
        return nom;
    }

    public void setNom(Nom nom) {
        this.nom = nom;
    }

    public Ouverture getOuverture() {
        return ouverture;
    }

    public void setOuverture(Ouverture ouverture) {
        this.ouverture = ouverture;
    }

    public Informations getInformations() {
        return informations;
    }

    public void setInformations(Informations informations) {
        this.informations = informations;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getId() {
        return id;
    }

    /**
     * Changing id after this object is in a hash set or map changes its hash, so the object can no
     * longer be found there.
     */
    public void setId(double id) {
        this.id = id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Localisation getLocalisation() {
        return localisation;
    }

    public void setLocalisation(Localisation localisation) {
        this.localisation = localisation;
    }

    public ArrayList<Illustrations> getIllustrations() {
        return illustrations;
    }

    public void setIllustrations(ArrayList<Illustrations> illustrations) {
        this.illustrations = illustrations;
    }

    public Presentation getPresentation() {
        return presentation;
    }

    public void setPresentation(Presentation presentation) {
        this.presentation = presentation;
    }

    //endregion

    /** Two objects of the API are the same when their ids are (APIDAE drops repeats across pages). */
    @Override
    public boolean equals(Object other) {
        // Compares ids with ==. Two objects parsed from different pages with id 12.0 are equal
        // even if their nom differs, and subclass instances also pass the instanceof test.
        return other instanceof ModifiedObjecLinked && ((ModifiedObjecLinked) other).id == id;
    }

    @Override
    public int hashCode() {
        // Boxes the id to reuse Double.hashCode, which derives from the double's bits, so two
        // parses of the same value, such as 12.0, hash alike.
        return Double.valueOf(id).hashCode();
    }
}
