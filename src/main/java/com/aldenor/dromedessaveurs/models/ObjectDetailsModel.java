/*
 * Models the top level of a search response. The constructor reads the format version and the
 * nested query. It then builds the list of tourist objects, each parsed by its own constructor in
 * array order, and finally reads the hit count. Getters and setters expose these values
 * afterwards.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ObjectDetailsModel{
    private String formatVersion;
    private Query query;
    private ArrayList<ObjetsTouristiques> objetsTouristiques;
    private double numFound;
    
    public ObjectDetailsModel () {}
    
    /**
     * The argument must be non-null, or the first optString call throws NullPointerException.
     * Query receives null when "query" is missing or not an object.
     */
    public ObjectDetailsModel (JSONObject json) {
        this.formatVersion = json.optString("formatVersion");
        this.query = new Query(json.optJSONObject("query"));
        this.objetsTouristiques = new ArrayList<ObjetsTouristiques>();
        // When the key is absent, the list stays empty. Elements that are not objects are skipped,
        // so the list can be shorter than the JSON array.
        JSONArray arrayObjetsTouristiques = json.optJSONArray("objetsTouristiques");
        if (arrayObjetsTouristiques != null) {
            int objetsTouristiquesLength = arrayObjetsTouristiques.length();
            for (int i = 0; i < objetsTouristiquesLength; i++) {
                JSONObject item = arrayObjetsTouristiques.optJSONObject(i);
                if(item != null) {
                    this.objetsTouristiques.add(new ObjetsTouristiques(item));
                }
            }
        } else {
            // a single entry may be sent as a plain object instead of an array
            JSONObject item = json.optJSONObject("objetsTouristiques");
            if(item != null) {
                this.objetsTouristiques.add(new ObjetsTouristiques(item));
            }
        }
        // numFound is read on its own and is never compared with the list size, so it may exceed
        // the entries actually parsed. It is NaN when the key is absent.
        this.numFound = json.optDouble("numFound");
    }

    public String getFormatVersion() {
        return formatVersion;
    }
    
    public void setFormatVersion(String formatVersion) {
        this.formatVersion = formatVersion;
    }
   
    public Query getQuery() {
        return query;
    }
    
    public void setQuery(Query query) {
        this.query = query;
    }
   
    public ArrayList<ObjetsTouristiques> getObjetsTouristiques() {
        return objetsTouristiques;
    }
    
    public void setObjetsTouristiques(ArrayList<ObjetsTouristiques> objetsTouristiques) {
        this.objetsTouristiques = objetsTouristiques;
    }
   
    public double getNumFound() {
        return numFound;
    }
    
    public void setNumFound(double numFound) {
        this.numFound = numFound;
    }
   
    
}
