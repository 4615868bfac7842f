/*
 * Builds a contact from a parsed JSON object. Plain values are copied with the org.json opt
 * getters, and nested objects are handed to Fonction, Civilite, Titre and MoyensCommunication. The
 * JSON constructor always leaves moyensCommunication as a list. The no-argument constructor leaves
 * every field at its Java default until the setters fill it.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Contacts {

    private String prenom;
    private double identifiant;
    /**
     * The JSON constructor fills this from either an array or a single object. It stays null only
     * when the no-argument constructor is used.
     */
    private ArrayList<MoyensCommunication> moyensCommunication;
    private String nom;
    private Fonction fonction;
    private Civilite civilite;
    private Titre titre;
    private boolean referent;

    public Contacts() {
    }

    /**
     * json must not be null. Missing text fields become "", a missing identifiant becomes
     * NaN and a missing referent becomes false.
     */
    public Contacts(JSONObject json) {
        this.prenom = json.optString("prenom");
        this.identifiant = json.optDouble("identifiant");
        // Created before parsing so the list exists even when the key is absent, giving callers an
        // empty list rather than null.
        this.moyensCommunication = new ArrayList<MoyensCommunication>();
        JSONArray arrayMoyensCommunication = json.optJSONArray("moyensCommunication");
        if (arrayMoyensCommunication != null) {
            int moyensCommunicationLength = arrayMoyensCommunication.length();
            for (int i = 0; i < moyensCommunicationLength; i++) {
                // Entries that are not objects, such as numbers or strings, give null here and are
                // skipped, so [{...}, 3, {...}] yields two items.
                JSONObject item = arrayMoyensCommunication.optJSONObject(i);
                if (item != null) {
                    this.moyensCommunication.add(new MoyensCommunication(item));
                }
            }
        } else {
            // single value instead of an array
            JSONObject item = json.optJSONObject("moyensCommunication");
            if (item != null) {
                this.moyensCommunication.add(new MoyensCommunication(item));
            }
        }
        this.nom = json.optString("nom");
        // optJSONObject gives null when the key is missing or is not an object. Fonction then
        // keeps a null type and an id of 0.0.
        this.fonction = new Fonction(json.optJSONObject("fonction"));
        // As with titre below, the possibly null result of optJSONObject is passed on as is.
        this.civilite = new Civilite(json.optJSONObject("civilite"));
        this.titre = new Titre(json.optJSONObject("titre"));
        this.referent = json.optBoolean("referent");
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    /**
     * A missing identifiant reads back as NaN, which never equals itself, so test it with
     * Double.isNaN rather than ==.
     */
    public double getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(double identifiant) {
        this.identifiant = identifiant;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this contact.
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

    public Fonction getFonction() {
        return fonction;
    }

    public void setFonction(Fonction fonction) {
        this.fonction = fonction;
    }

    public Civilite getCivilite() {
        return civilite;
    }

    public void setCivilite(Civilite civilite) {
        this.civilite = civilite;
    }

    public Titre getTitre() {
        return titre;
    }

    public void setTitre(Titre titre) {
        this.titre = titre;
    }

    public boolean getReferent() {
        return referent;
    }

    public void setReferent(boolean referent) {
        this.referent = referent;
    }

}
