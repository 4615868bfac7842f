/*
 * Reads management data from a JSON object: an owner handed to MembreProprietaire, creation and
 * modification dates kept as text, and a list of strings. The list accepts either a JSON array or
 * a single string, and it is never null after the JSON constructor.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Gestion {

    private MembreProprietaire membreProprietaire;
    private String dateModification;
    private ArrayList<String> signalerUnProblemeMails;
    private String dateCreation;

    public Gestion() {
    }

    /**
     * json must not be null. The dates stay as raw strings, and missing ones become "".
     */
    public Gestion(JSONObject json) {
        // optJSONObject gives null when the key is missing or is not an object, and that null is
        // passed on as is.
        this.membreProprietaire = new MembreProprietaire(json.optJSONObject("membreProprietaire"));
        this.dateModification = json.optString("dateModification");
        // Created first so an absent key gives an empty list.
        this.signalerUnProblemeMails = new ArrayList<String>();
        JSONArray arraySignalerUnProblemeMails = json.optJSONArray("signalerUnProblemeMails");
        if (arraySignalerUnProblemeMails != null) {
            int signalerUnProblemeMailsLength = arraySignalerUnProblemeMails.length();
            for (int i = 0; i < signalerUnProblemeMailsLength; i++) {
                // optString never returns null here: a JSON null becomes "" and a number becomes
                // its text. So every array entry is added, empty strings included.
                String item = arraySignalerUnProblemeMails.optString(i);
                if (item != null) {
                    this.signalerUnProblemeMails.add(item);
                }
            }
        } else {
            // single value instead of an array; no value adds nothing
            String item = json.optString("signalerUnProblemeMails");
            if (!item.isEmpty()) {
                this.signalerUnProblemeMails.add(item);
            }
        }
        this.dateCreation = json.optString("dateCreation");
    }

    public MembreProprietaire getMembreProprietaire() {
        return membreProprietaire;
    }

    public void setMembreProprietaire(MembreProprietaire membreProprietaire) {
        this.membreProprietaire = membreProprietaire;
    }

    public String getDateModification() {
        return dateModification;
    }

    public void setDateModification(String dateModification) {
        this.dateModification = dateModification;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this object.
     */
    public ArrayList<String> getSignalerUnProblemeMails() {
        return signalerUnProblemeMails;
    }

    public void setSignalerUnProblemeMails(ArrayList<String> signalerUnProblemeMails) {
        this.signalerUnProblemeMails = signalerUnProblemeMails;
    }

    public String getDateCreation() {
        return dateCreation;
    }

    public void setDateCreation(String dateCreation) {
        this.dateCreation = dateCreation;
    }

}
