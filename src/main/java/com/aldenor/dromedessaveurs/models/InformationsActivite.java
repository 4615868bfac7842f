/*
 * Maps one JSON object onto an InformationsActivite in a single constructor pass. It fills three
 * nested objects (activiteType, commerceEtServicePrestataire, prestataireActivites), three lists
 * (durees, categories, activitesCulturelles) and two numbers. Each list key follows the same rule:
 * an array contributes each of its object elements in order, a lone object becomes a one-element
 * list, and anything else leaves the list empty but non-null. The no-argument constructor leaves
 * every field at its Java default, to be filled through the setters.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InformationsActivite {

    private ActiviteType activiteType;
    private ArrayList<Durees> durees;
    /**
     * Read with optDouble, so this is NaN, not 0, when the key is missing or not numeric.
     */
    private double nombreJours;
    private ArrayList<Categories> categories;
    private CommerceEtServicePrestataire commerceEtServicePrestataire;
    private ArrayList<ActivitesCulturelles> activitesCulturelles;
    private PrestataireActivites prestataireActivites;
    private double dureeSeance;

    public InformationsActivite() {
    }

    public InformationsActivite(JSONObject json) {

        // There is no null guard, so a null json throws NullPointerException here. An absent or
        // non-object "activiteType" passes null straight to the ActiviteType constructor.
        this.activiteType = new ActiviteType(json.optJSONObject("activiteType"));
        this.durees = new ArrayList<>();
        final JSONArray arrayDurees = json.optJSONArray("durees");
        // "durees": [{...}, {...}] gives two Durees, and "durees": {...} gives one.
        if (arrayDurees != null) {
            int dureesLength = arrayDurees.length();
            for (int i = 0; i < dureesLength; i++) {
                final JSONObject item = arrayDurees.optJSONObject(i);
                if (item != null) {
                    this.durees.add(new Durees(item));
                }
            }
        } else {
            final JSONObject item = json.optJSONObject("durees");
            if (item != null) {
                this.durees.add(new Durees(item));
            }
        }
        // A missing nombreJours becomes NaN, so a comparison with 0 does not detect absence;
        // Double.isNaN does.
        this.nombreJours = json.optDouble("nombreJours");
        this.categories = new ArrayList<>();
        final JSONArray arrayCategories = json.optJSONArray("categories");
        if (arrayCategories != null) {
            int categoriesLength = arrayCategories.length();
            for (int i = 0; i < categoriesLength; i++) {
                final JSONObject item = arrayCategories.optJSONObject(i);
                if (item != null) {
                    this.categories.add(new Categories(item));
                }
            }
        } else {
            final JSONObject item = json.optJSONObject("categories");
            if (item != null) {
                this.categories.add(new Categories(item));
            }
        }
        // When the key is absent, null goes to CommerceEtServicePrestataire, and that constructor
        // decides what it does with it.
        this.commerceEtServicePrestataire = new CommerceEtServicePrestataire(json.optJSONObject("commerceEtServicePrestataire"));
        this.activitesCulturelles = new ArrayList<>();
        final JSONArray arrayActivitesCulturelles = json.optJSONArray("activitesCulturelles");
        if (arrayActivitesCulturelles != null) {
            int activitesCulturellesLength = arrayActivitesCulturelles.length();
            // Non-object elements in activitesCulturelles are dropped, so the list can be shorter
            // than the JSON array.
            for (int i = 0; i < activitesCulturellesLength; i++) {
                final JSONObject item = arrayActivitesCulturelles.optJSONObject(i);
                if (item != null) {
                    this.activitesCulturelles.add(new ActivitesCulturelles(item));
                }
            }
        } else {
            final JSONObject item = json.optJSONObject("activitesCulturelles");
            if (item != null) {
                this.activitesCulturelles.add(new ActivitesCulturelles(item));
            }
        }
        this.prestataireActivites = new PrestataireActivites(json.optJSONObject("prestataireActivites"));
        // Gets the same NaN default as nombreJours when the key is missing.
        this.dureeSeance = json.optDouble("dureeSeance");
    }

    public ActiviteType getActiviteType() {
        return activiteType;
    }

    public void setActiviteType(ActiviteType activiteType) {
        this.activiteType = activiteType;
    }

    /**
     * Returns the held list rather than a copy, so adding to it changes this object.
     */
    public ArrayList<Durees> getDurees() {
        return durees;
    }

    public void setDurees(ArrayList<Durees> durees) {
        this.durees = durees;
    }

    public double getNombreJours() {
        return nombreJours;
    }

    public void setNombreJours(double nombreJours) {
        this.nombreJours = nombreJours;
    }

    public ArrayList<Categories> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Categories> categories) {
        this.categories = categories;
    }

    public CommerceEtServicePrestataire getCommerceEtServicePrestataire() {
        return commerceEtServicePrestataire;
    }

    public void setCommerceEtServicePrestataire(CommerceEtServicePrestataire commerceEtServicePrestataire) {
        this.commerceEtServicePrestataire = commerceEtServicePrestataire;
    }

    public ArrayList<ActivitesCulturelles> getActivitesCulturelles() {
        return activitesCulturelles;
    }

    public void setActivitesCulturelles(ArrayList<ActivitesCulturelles> activitesCulturelles) {
        this.activitesCulturelles = activitesCulturelles;
    }

    public PrestataireActivites getPrestataireActivites() {
        return prestataireActivites;
    }

    public void setPrestataireActivites(PrestataireActivites prestataireActivites) {
        this.prestataireActivites = prestataireActivites;
    }

    public double getDureeSeance() {
        return dureeSeance;
    }

    public void setDureeSeance(double dureeSeance) {
        this.dureeSeance = dureeSeance;
    }

}
