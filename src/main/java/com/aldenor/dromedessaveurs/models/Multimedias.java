package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Multimedias{
    private boolean locked;
    private double identifiant;
    private Nom nom;
    private Copyright copyright;
    private Legende legende;
    private boolean link;
    private String type;
    private ArrayList<TraductionFichiers> traductionFichiers;
    
    public Multimedias () {}
    
    public Multimedias (JSONObject json) {
        this.locked = json.optBoolean("locked");
        // A missing or non-numeric identifiant yields NaN, which compares unequal to every value,
        // itself included, so test it with Double.isNaN rather than ==.
        this.identifiant = json.optDouble("identifiant");
        this.nom = new Nom(json.optJSONObject("nom"));
        this.copyright = new Copyright(json.optJSONObject("copyright"));
        this.legende = new Legende(json.optJSONObject("legende"));
        this.link = json.optBoolean("link");
        this.type = json.optString("type");
        // The list is created before the key is inspected, so it is empty rather than null when
        // "traductionFichiers" is absent.
        this.traductionFichiers = new ArrayList<TraductionFichiers>();
        JSONArray arrayTraductionFichiers = json.optJSONArray("traductionFichiers");
        if (arrayTraductionFichiers != null) {
            int traductionFichiersLength = arrayTraductionFichiers.length();
            for (int i = 0; i < traductionFichiersLength; i++) {
                // optJSONObject returns null for non-object elements, so [ {..}, 5, {..} ] yields
                // two entries in their original order.
                JSONObject item = arrayTraductionFichiers.optJSONObject(i);
                if(item != null) {
                    this.traductionFichiers.add(new TraductionFichiers(item));
                }
            }
        } else {
            // a single entry may be sent as a plain object instead of an array
            JSONObject item = json.optJSONObject("traductionFichiers");
            if(item != null) {
                this.traductionFichiers.add(new TraductionFichiers(item));
            }
        }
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
   
    public Nom getNom() {
        return nom;
    }
    
    public void setNom(Nom nom) {
        this.nom = nom;
    }
   
    public Copyright getCopyright() {
        return copyright;
    }
    
    public void setCopyright(Copyright copyright) {
        this.copyright = copyright;
    }
   
    public Legende getLegende() {
        return legende;
    }
    
    public void setLegende(Legende legende) {
        this.legende = legende;
    }
   
    public boolean getLink() {
        return link;
    }
    
    public void setLink(boolean link) {
        this.link = link;
    }
   
    public String getType() {
        return type;
    }
    
    public void setType(String type) {
        this.type = type;
    }
   
    /**
     * Returns the stored list itself, so a caller's additions or removals change this object.
     */
    public ArrayList<TraductionFichiers> getTraductionFichiers() {
        return traductionFichiers;
    }
    
    public void setTraductionFichiers(ArrayList<TraductionFichiers> traductionFichiers) {
        this.traductionFichiers = traductionFichiers;
    }
   
    
}
