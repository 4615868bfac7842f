/*
 * Maps one JSON visit-description object onto typed fields: the JSON constructor reads each key
 * once, turning every list-valued key into an ArrayList of wrapper objects, and the getters and
 * setters then expose those fields directly. Each list key is accepted either as a JSON array or
 * as a single JSON object, which becomes a one-element list, and array entries that are not
 * objects are skipped. Missing keys leave lists empty rather than null, but the no-argument
 * constructor leaves every field at its Java default.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Visites {

    private ArrayList<PrestationsVisitesGroupees> prestationsVisitesGroupees;
    private double dureeMoyenneVisiteGroupe;
    private ArrayList<LanguesAudioGuide> languesAudioGuide;
    private ArrayList<LanguesPanneauInformation> languesPanneauInformation;
    private double dureeMoyenneVisiteIndividuelle;
    private ArrayList<PrestationsVisitesIndividuelles> prestationsVisitesIndividuelles;
    private boolean visitable;
    private ComplementVisite complementVisite;
    private ArrayList<LanguesVisite> languesVisite;

    /**
     * Leaves every list and complementVisite null and both durations at 0.0; only the JSON
     * constructor guarantees non-null lists.
     */
    public Visites()
    {
    }

    /**
     * json must be non-null since every key is read from it directly. Each list follows the same
     * three cases: an array adds one item per object entry, so [{...}, 5, {...}] yields two items;
     * a key holding a single object yields one item; a missing key or one of another type yields
     * an empty list.
     */
    public Visites(JSONObject json)
    {
        prestationsVisitesGroupees = new ArrayList<>();
        JSONArray arrayPrestationsVisitesGroupees = json.optJSONArray("prestationsVisitesGroupees");
        if (arrayPrestationsVisitesGroupees != null){
            int prestationsVisitesGroupeesLength = arrayPrestationsVisitesGroupees.length();
            for (int i=0;i<prestationsVisitesGroupeesLength;i++) {
                JSONObject item = arrayPrestationsVisitesGroupees.optJSONObject(i);
                if ( item != null) {
                    this.prestationsVisitesGroupees.add(new PrestationsVisitesGroupees(item));
                }
            }
        } else {
            // Reached when the key is not an array; a lone object still becomes a one-element
            // list.
            JSONObject item = json.optJSONObject("prestationsVisitesGroupees");
            if ( item != null ){
                this.prestationsVisitesGroupees.add(new PrestationsVisitesGroupees(item));
            }
        }

        // optDouble returns NaN when the key is missing or not numeric, so test with Double.isNaN
        // rather than comparing to 0.
        this.dureeMoyenneVisiteGroupe = json.optDouble("dureeMoyenneVisiteGroupe");

        languesAudioGuide = new ArrayList<>();
        JSONArray arrayLanguesAudioGuide = json.optJSONArray("languesAudioGuide");
        if (arrayLanguesAudioGuide != null){
            int languesAudioGuideLength = arrayLanguesAudioGuide.length();
            for (int i=0;i<languesAudioGuideLength;i++) {
                JSONObject item = arrayLanguesAudioGuide.optJSONObject(i);
                if ( item != null) {
                    this.languesAudioGuide.add(new LanguesAudioGuide(item));
                }
            }
        } else {
            JSONObject item = json.optJSONObject("languesAudioGuide");
            if ( item != null ){
                this.languesAudioGuide.add(new LanguesAudioGuide(item));
            }
        }

        languesPanneauInformation = new ArrayList<>();
        JSONArray arrayLanguesPanneauInformation = json.optJSONArray("languesPanneauInformation");
        if (arrayLanguesPanneauInformation != null){
            int languesPanneauInformationLength = arrayLanguesPanneauInformation.length();
            for (int i=0;i<languesPanneauInformationLength;i++) {
                JSONObject item = arrayLanguesPanneauInformation.optJSONObject(i);
                if ( item != null) {
                    this.languesPanneauInformation.add(new LanguesPanneauInformation(item));
                }
            }
        } else {
            JSONObject item = json.optJSONObject("languesPanneauInformation");
            if (item != null){
                this.languesPanneauInformation.add(new LanguesPanneauInformation(item));
            }
        }

        // Same NaN default as the group duration when the key is absent.
        this.dureeMoyenneVisiteIndividuelle = json.optDouble("dureeMoyenneVisiteIndividuelle");

        prestationsVisitesIndividuelles = new ArrayList<>();
        JSONArray arrayPrestationsVisitesIndividuelles = json.optJSONArray("prestationsVisitesIndividuelles");
        if (arrayPrestationsVisitesIndividuelles != null){
            int prestationsVisitesIndividuellesLength = arrayPrestationsVisitesIndividuelles.length();
            for (int i=0;i<prestationsVisitesIndividuellesLength;i++) {
                JSONObject item = arrayPrestationsVisitesIndividuelles.optJSONObject(i);
                if ( item != null) {
                    this.prestationsVisitesIndividuelles.add(new PrestationsVisitesIndividuelles(item));
                }
            }
        } else {
            JSONObject item = json.optJSONObject("prestationsVisitesIndividuelles");
            if ( item != null ){
                this.prestationsVisitesIndividuelles.add(new PrestationsVisitesIndividuelles(item));
            }
        }

        // false when the key is missing or not a boolean.
        this.visitable = json.optBoolean("visitable");

        // Unlike the lists, this is always constructed, even when the key is absent, in which case
        // ComplementVisite receives null from optJSONObject.
        complementVisite = new ComplementVisite(json.optJSONObject("complementVisite"));

        languesVisite = new ArrayList<LanguesVisite>();
        JSONArray arrayLanguesVisite = json.optJSONArray("languesVisite");
        if (arrayLanguesVisite != null){
            int languesVisiteLength = arrayLanguesVisite.length();
            for (int i=0;i<languesVisiteLength;i++) {
                JSONObject item = arrayLanguesVisite.optJSONObject(i);
                if ( item != null) {
                    this.languesVisite.add(new LanguesVisite(item));
                }
            }
        } else {
            JSONObject item = json.optJSONObject("languesVisite");
            if ( item != null ){
                this.languesVisite.add(new LanguesVisite(item));
            }
        }

    }

    /**
     * Getters return the stored list itself, so changes the caller makes to it alter this object.
     */
    public ArrayList<PrestationsVisitesGroupees> getPrestationsVisitesGroupees() {
        return prestationsVisitesGroupees;
    }

    /**
     * Setters store the given reference as is; passing null makes the matching getter return null.
     */
    public void setPrestationsVisitesGroupees(ArrayList<PrestationsVisitesGroupees> prestationsVisitesGroupees) {
        this.prestationsVisitesGroupees = prestationsVisitesGroupees;
    }

    public double getDureeMoyenneVisiteGroupe() {
        return dureeMoyenneVisiteGroupe;
    }

    public void setDureeMoyenneVisiteGroupe(double dureeMoyenneVisiteGroupe) {
        this.dureeMoyenneVisiteGroupe = dureeMoyenneVisiteGroupe;
    }

    public ArrayList<LanguesAudioGuide> getLanguesAudioGuide() {
        return languesAudioGuide;
    }

    public void setLanguesAudioGuide(ArrayList<LanguesAudioGuide> languesAudioGuide) {
        this.languesAudioGuide = languesAudioGuide;
    }

    public ArrayList<LanguesPanneauInformation> getLanguesPanneauInformation() {
        return languesPanneauInformation;
    }

    public void setLanguesPanneauInformation(ArrayList<LanguesPanneauInformation> languesPanneauInformation) {
        this.languesPanneauInformation = languesPanneauInformation;
    }

    public double getDureeMoyenneVisiteIndividuelle() {
        return dureeMoyenneVisiteIndividuelle;
    }

    public void setDureeMoyenneVisiteIndividuelle(double dureeMoyenneVisiteIndividuelle) {
        this.dureeMoyenneVisiteIndividuelle = dureeMoyenneVisiteIndividuelle;
    }

    public ArrayList<PrestationsVisitesIndividuelles> getPrestationsVisitesIndividuelles() {
        return prestationsVisitesIndividuelles;
    }

    public void setPrestationsVisitesIndividuelles(ArrayList<PrestationsVisitesIndividuelles> prestationsVisitesIndividuelles) {
        this.prestationsVisitesIndividuelles = prestationsVisitesIndividuelles;
    }

    public boolean getVisitable() {
        return visitable;
    }

    public void setVisitable(boolean visitable) {
        this.visitable = visitable;
    }

    /**
     * Non-null after the JSON constructor; null after the no-argument one unless set.
     */
    public ComplementVisite getComplementVisite() {
        return complementVisite;
    }

    public void setComplementVisite(ComplementVisite complementVisite) {
        this.complementVisite = complementVisite;
    }

    public ArrayList<LanguesVisite> getLanguesVisite() {
        return languesVisite;
    }

    public void setLanguesVisite(ArrayList<LanguesVisite> languesVisite) {
        this.languesVisite = languesVisite;
    }
}
