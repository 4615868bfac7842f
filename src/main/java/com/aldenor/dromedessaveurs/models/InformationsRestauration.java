/*
 * Turns the restaurant section of a JSON record into a model of four lists, two strings and two
 * nested objects. Every list key follows one rule: an array contributes one entry per object
 * element, a lone object contributes a single entry, and anything else leaves the list empty.
 * Strings come from optString, so a missing key gives an empty string. The nested Capacite and
 * RestaurationType are constructed by passing them their sub-object, which is null when the key is
 * missing or not an object. No step in the constructor depends on another, so the reads can be
 * reordered.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InformationsRestauration {

    //region CONSTRUCTOR
    public InformationsRestauration(){
    }

    /**
     * Requires a non-null details. Every list is created before its key is read, so none of the
     * four list fields is null after this constructor returns.
     */
    public InformationsRestauration(JSONObject details){

        //chaines
        chaines = new ArrayList<Chaines>();
        JSONArray chainesArray = details.optJSONArray("chaines");
        if(chainesArray != null){
            int chainesLength = chainesArray.length();
            // Example: "chaines": [{...}, 5, {...}] gives two Chaines, because the number fails
            // optJSONObject and is skipped.
            for(int i=0 ; i<chainesLength ; i++){
                JSONObject chainesObject = chainesArray.optJSONObject(i);
                if(chainesObject != null){
                    chaines.add(new Chaines(chainesObject));
                }
            }
        }
        else {
            // A single object under the key is wrapped as a one-element list, so readers of
            // getChaines never have to handle both JSON shapes.
            JSONObject chainesObject = details.optJSONObject("chaines");
            if(chainesObject != null){
                chaines.add(new Chaines(chainesObject));
            }
        }

        //categories
        categories = new ArrayList<Categories>();
        JSONArray categoriesArray = details.optJSONArray("categories");
        if(categoriesArray != null){
            int categoriesLength = categoriesArray.length();
            for(int i=0 ; i<categoriesLength ; i++){
                JSONObject categoriesObject = categoriesArray.optJSONObject(i);
                if(categoriesObject != null){
                    categories.add(new Categories(categoriesObject));
                }
            }
        }
        else {
            JSONObject categoriesObject = details.optJSONObject("categories");
            if(categoriesObject != null){
                categories.add(new Categories(categoriesObject));
            }
        }

        // optString returns an empty string when the key is missing, so chef is never null after
        // this constructor.
        chef = details.optString("chef");

        //specialites
        specialites = new ArrayList<Specialites>();
        JSONArray specialitesArray = details.optJSONArray("specialites");
        if(specialitesArray != null){
            int specialitesLength = specialitesArray.length();
            for(int i=0 ; i<specialitesLength ; i++){
                JSONObject specialitesObject = specialitesArray.optJSONObject(i);
                if(specialitesObject != null){
                    specialites.add(new Specialites(specialitesObject));
                }
            }
        }
        else {
            JSONObject specialitesObject = details.optJSONObject("specialites");
            if(specialitesObject != null){
                specialites.add(new Specialites(specialitesObject));
            }
        }

        //classementsGuides
        classementsGuides = new ArrayList<ClassementsGuides>();
        JSONArray classementsGuidesArray = details.optJSONArray("classementsGuides");
        if(classementsGuidesArray != null){
            int classementsGuidesLength = classementsGuidesArray.length();
            for(int i=0 ; i<classementsGuidesLength ; i++){
                JSONObject classementsGuidesObject = classementsGuidesArray.optJSONObject(i);
                if(classementsGuidesObject != null){
                    classementsGuides.add(new ClassementsGuides(classementsGuidesObject));
                }
            }
        }
        else {
            JSONObject classementsGuidesObject = details.optJSONObject("classementsGuides");
            if(classementsGuidesObject != null){
                classementsGuides.add(new ClassementsGuides(classementsGuidesObject));
            }
        }

        // Passes the sub-object straight through. optJSONObject gives null for a missing or
        // non-object key, and what happens with that null is up to Capacite.
        capacite = new Capacite(details.optJSONObject("capacite"));
        // Same pass-through as capacite, applied to the restaurationType key.
        restaurationType = new RestaurationType(details.optJSONObject("restaurationType"));
        // label, like chef, falls back to an empty string when the key is missing.
        label = details.optString("label");
    }
    //endregion

    //region PROPERTIES

    private ArrayList<Chaines> chaines;
    private ArrayList<Categories> categories;
    private String chef;
    private ArrayList<Specialites> specialites;
    private ArrayList<ClassementsGuides> classementsGuides;
    private Capacite capacite;
    private RestaurationType restaurationType;
    private String label;

    //endregion

    //region GETTER & SETTER

    public ArrayList<Chaines> getChaines() {
        // Returns the internal list itself, so a caller that adds or removes entries changes this
        // model.
        return chaines;
    }

    /**
     * Stores the caller's list reference as is. Later changes to that list show through
     * getChaines, and null is accepted.
     */
    public void setChaines(ArrayList<Chaines> chaines) {
        this.chaines = chaines;
    }

    public ArrayList<Categories> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Categories> categories) {
        this.categories = categories;
    }

    public String getChef() {
        return chef;
    }

    public void setChef(String chef) {
        this.chef = chef;
    }

    public ArrayList<Specialites> getSpecialites() {
        return specialites;
    }

    public void setSpecialites(ArrayList<Specialites> specialites) {
        this.specialites = specialites;
    }

    public ArrayList<ClassementsGuides> getClassementsGuides() {
        return classementsGuides;
    }

    public void setClassementsGuides(ArrayList<ClassementsGuides> classementsGuides) {
        this.classementsGuides = classementsGuides;
    }

    public Capacite getCapacite() {
        return capacite;
    }

    public void setCapacite(Capacite capacite) {
        this.capacite = capacite;
    }

    public RestaurationType getRestaurationType() {
        return restaurationType;
    }

    public void setRestaurationType(RestaurationType restaurationType) {
        this.restaurationType = restaurationType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    //endregion
}
