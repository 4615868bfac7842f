/*
 * Maps one pricing period from JSON: an id, a list of tariffs, a type, and start and end dates
 * kept as raw strings. The constructor parses every field in one pass and builds each Tarifs from
 * its own object. Getters and setters expose the values afterwards.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Periodes{
    private double identifiant;
    private ArrayList<Tarifs> tarifs;
    private String dateDebut;
    private Type type;
    private String dateFin;
    
    public Periodes () {}
    
    /**
     * The argument must not be null. identifiant becomes NaN when absent.
     */
    public Periodes (JSONObject json) {
        this.identifiant = json.optDouble("identifiant");
        this.tarifs = new ArrayList<Tarifs>();
        // The list is built before the key is inspected, so it stays empty, not null, when
        // "tarifs" is absent. Non-object elements in an array are skipped.
        JSONArray arrayTarifs = json.optJSONArray("tarifs");
        if (arrayTarifs != null) {
            int tarifsLength = arrayTarifs.length();
            for (int i = 0; i < tarifsLength; i++) {
                JSONObject item = arrayTarifs.optJSONObject(i);
                if(item != null) {
                    this.tarifs.add(new Tarifs(item));
                }
            }
        } else {
            // a single entry may be sent as a plain object instead of an array
            JSONObject item = json.optJSONObject("tarifs");
            if(item != null) {
                this.tarifs.add(new Tarifs(item));
            }
        }
        // The dates are stored as given, without parsing, so neither their format nor the
        // start-before-end order is checked here. A missing date becomes "".
        this.dateDebut = json.optString("dateDebut");
        // Type receives null when "type" is missing or not an object.
        this.type = new Type(json.optJSONObject("type"));
        this.dateFin = json.optString("dateFin");
    }

    public double getIdentifiant() {
        return identifiant;
    }
    
    public void setIdentifiant(double identifiant) {
        this.identifiant = identifiant;
    }
   
    public ArrayList<Tarifs> getTarifs() {
        return tarifs;
    }
    
    public void setTarifs(ArrayList<Tarifs> tarifs) {
        this.tarifs = tarifs;
    }
   
    public String getDateDebut() {
        return dateDebut;
    }
    
    public void setDateDebut(String dateDebut) {
        this.dateDebut = dateDebut;
    }
   
    public Type getType() {
        return type;
    }
    
    public void setType(Type type) {
        this.type = type;
    }
   
    public String getDateFin() {
        return dateFin;
    }
    
    public void setDateFin(String dateFin) {
        this.dateFin = dateFin;
    }
   
    
}
