/*
 * Builds an InformationsPatrimoineNaturel from JSON, reading a list of Classements, a
 * sentiersBalises flag and a list of Categories in that order. Both lists accept either an array,
 * of which only object elements are kept, or a single object, and they stay empty when the key
 * holds neither. The no-argument constructor leaves the lists null and the flag false.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InformationsPatrimoineNaturel {

    private ArrayList<Classements> classements;
    private boolean sentiersBalises;
    private ArrayList<Categories> categories;

    public InformationsPatrimoineNaturel() {
    }

    /**
     * A null json throws NullPointerException at the first read.
     */
    public InformationsPatrimoineNaturel(JSONObject json) {
        this.classements = new ArrayList<>();
        final JSONArray arrayClassements = json.optJSONArray("classements");
        if (arrayClassements != null) {
            int classementsLength = arrayClassements.length();
            // "classements": [{...}, {...}] gives two Classements in array order.
            for (int i = 0; i < classementsLength; i++) {
                final JSONObject item = arrayClassements.optJSONObject(i);
                if (item != null) {
                    this.classements.add(new Classements(item));
                }
            }
        } else {
            final JSONObject item = json.optJSONObject("classements");
            if (item != null) {
                this.classements.add(new Classements(item));
            }
        }
        // A missing or unreadable value leaves sentiersBalises false, the same as an explicit
        // false.
        this.sentiersBalises = json.optBoolean("sentiersBalises");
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
            // A single "categories" object without an array around it still produces one
            // Categories entry.
            final JSONObject item = json.optJSONObject("categories");
            if (item != null) {
                this.categories.add(new Categories(item));
            }
        }
    }

    public ArrayList<Classements> getClassements() {
        return classements;
    }

    public void setClassements(ArrayList<Classements> classements) {
        this.classements = classements;
    }

    public boolean getSentiersBalises() {
        return sentiersBalises;
    }

    public void setSentiersBalises(boolean sentiersBalises) {
        this.sentiersBalises = sentiersBalises;
    }

    /**
     * Returns the held list; the setter can replace it, including with null.
     */
    public ArrayList<Categories> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Categories> categories) {
        this.categories = categories;
    }
}
