/*
 * Maps one organisation entry from JSON onto a bean. It holds a lock flag, a numeric id, a list of
 * communication means, a plain-string name, and nested reference, observation and type objects.
 * The constructor fills everything in one pass and delegates each nested object to its own
 * constructor. Getters and setters give direct access afterwards.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Organismes{
    private boolean locked;
    private double identifiant;
    private ArrayList<MoyensCommunication> moyensCommunication;
    private String nom;
    private StructureReference structureReference;
    private Observation observation;
    private Type type;
    
    public Organismes () {}
    
    /**
     * The argument must not be null, because optBoolean is called on it straight away and would
     * throw NullPointerException.
     */
    public Organismes (JSONObject json) {
        this.locked = json.optBoolean("locked");
        this.identifiant = json.optDouble("identifiant");
        // The list is created up front, so an absent key gives an empty list rather than null.
        this.moyensCommunication = new ArrayList<MoyensCommunication>();
        JSONArray arrayMoyensCommunication = json.optJSONArray("moyensCommunication");
        if (arrayMoyensCommunication != null) {
            int moyensCommunicationLength = arrayMoyensCommunication.length();
            for (int i = 0; i < moyensCommunicationLength; i++) {
                // Non-object elements are dropped. For example, [ {..}, "x" ] produces one
                // MoyensCommunication.
                JSONObject item = arrayMoyensCommunication.optJSONObject(i);
                if(item != null) {
                    this.moyensCommunication.add(new MoyensCommunication(item));
                }
            }
        } else {
            // a single entry may be sent as a plain object instead of an array
            JSONObject item = json.optJSONObject("moyensCommunication");
            if(item != null) {
                this.moyensCommunication.add(new MoyensCommunication(item));
            }
        }
        // Here nom is a plain string, "" when absent, whereas Multimedias and PeriodesOuvertures
        // wrap their nom in a Nom object.
        this.nom = json.optString("nom");
        this.structureReference = new StructureReference(json.optJSONObject("structureReference"));
        // A missing "observation" passes null, which leaves every label of the resulting
        // Observation null.
        this.observation = new Observation(json.optJSONObject("observation"));
        // Type receives null when "type" is absent or not an object.
        this.type = new Type(json.optJSONObject("type"));
    }

    public boolean getLocked() {
        return locked;
    }
    
    public void setLocked(boolean locked) {
        this.locked = locked;
    }
   
    public double getIdentifiant() {
        return identifiant;
    }
    
    public void setIdentifiant(double identifiant) {
        this.identifiant = identifiant;
    }
   
    /**
     * Returns the internal list without copying it, so changes made through it affect this object.
     */
    public ArrayList<MoyensCommunication> getMoyensCommunication() {
        return moyensCommunication;
    }
    
    public void setMoyensCommunication(ArrayList<MoyensCommunication> moyensCommunication) {
        this.moyensCommunication = moyensCommunication;
    }
   
    public String getNom() {
        return nom;
    }
    
    public void setNom(String nom) {
        this.nom = nom;
    }
   
    public StructureReference getStructureReference() {
        return structureReference;
    }
    
    public void setStructureReference(StructureReference structureReference) {
        this.structureReference = structureReference;
    }
   
    public Observation getObservation() {
        return observation;
    }
    
    public void setObservation(Observation observation) {
        this.observation = observation;
    }
   
    public Type getType() {
        return type;
    }
    
    public void setType(Type type) {
        this.type = type;
    }
   
    
}
