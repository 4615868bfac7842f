/*
 * Builds an InformationsPatrimoineCulturel from JSON in order: a list of Themes, a list of
 * Categories, then one nested PatrimoineCulturelType. Each list is taken from an array of objects
 * or from a single object under its key. Both lists are always created by the JSON constructor, so
 * they are empty, not null, when their keys are absent. The no-argument constructor leaves all
 * three fields null.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InformationsPatrimoineCulturel {

    private ArrayList<Themes> themes;
    private ArrayList<Categories> categories;
    private PatrimoineCulturelType patrimoineCulturelType;

    public InformationsPatrimoineCulturel() {
    }

    public InformationsPatrimoineCulturel(JSONObject json) {
        // There is no guard for null, so a null json throws NullPointerException on the first
        // optJSONArray call.
        this.themes = new ArrayList<>();
        final JSONArray arrayThemes = json.optJSONArray("themes");
        if (arrayThemes != null) {
            int themesLength = arrayThemes.length();
            // Non-object elements are skipped, so [{...}, "t"] yields one Themes.
            for (int i = 0; i < themesLength; i++) {
                final JSONObject item = arrayThemes.optJSONObject(i);
                if (item != null) {
                    this.themes.add(new Themes(item));
                }
            }
        } else {
            final JSONObject item = json.optJSONObject("themes");
            if (item != null) {
                this.themes.add(new Themes(item));
            }
        }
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
            // A lone object under "categories" becomes a one-element list.
            final JSONObject item = json.optJSONObject("categories");
            if (item != null) {
                this.categories.add(new Categories(item));
            }
        }
        // Built last. PatrimoineCulturelType receives null when the key is absent or not an
        // object.
        this.patrimoineCulturelType = new PatrimoineCulturelType(json.optJSONObject("patrimoineCulturelType"));
    }

    public ArrayList<Themes> getThemes() {
        return themes;
    }

    public void setThemes(ArrayList<Themes> themes) {
        this.themes = themes;
    }

    public ArrayList<Categories> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Categories> categories) {
        this.categories = categories;
    }

    public PatrimoineCulturelType getPatrimoineCulturelType() {
        return patrimoineCulturelType;
    }

    public void setPatrimoineCulturelType(PatrimoineCulturelType patrimoineCulturelType) {
        this.patrimoineCulturelType = patrimoineCulturelType;
    }

}
