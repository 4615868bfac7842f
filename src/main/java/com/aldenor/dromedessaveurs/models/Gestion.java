package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Management metadata: the owning member, the dates and the mail addresses used for problem
 * reports.
 */
public class Gestion {

    private MembreProprietaire membreProprietaire;
    private String dateModification;
    private ArrayList<String> signalerUnProblemeMails;
    private String dateCreation;

    public Gestion() {
    }

    /**
     * parentObject1 must not be null. The dates stay as raw strings, and missing ones become "".
     */
    public Gestion(JSONObject parentObject1) {
        // MembreProprietaire is always constructed, even when the key is absent.
        this.membreProprietaire = new MembreProprietaire(parentObject1.optJSONObject("membreProprietaire"));
        this.dateModification = parentObject1.optString("dateModification");
        // The list is always created. Array entries that are not strings are converted to their
        // text form.
        this.signalerUnProblemeMails = new ArrayList<String>();
        JSONArray arraySignalerUnProblemeMails = parentObject1.optJSONArray("signalerUnProblemeMails");
        if (arraySignalerUnProblemeMails != null) {
            int signalerUnProblemeMailsLength = arraySignalerUnProblemeMails.length();
            for (int i = 0; i < signalerUnProblemeMailsLength; i++) {
                String parentObject2 = arraySignalerUnProblemeMails.optString(i);
                if (parentObject2 != null) {
                    this.signalerUnProblemeMails.add(parentObject2);
                }
            }
        } else {
            // single value instead of an array; no value adds nothing
            String parentObject2 = parentObject1.optString("signalerUnProblemeMails");
            if (!parentObject2.isEmpty()) {
                this.signalerUnProblemeMails.add(parentObject2);
            }
        }
        this.dateCreation = parentObject1.optString("dateCreation");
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
