/*
 * Maps a JSON object onto an InformationsCommerceEtService: one nested CommerceEtServiceType plus
 * lists of ActivitesSportives, ActivitesCulturelles and TypesDetailles. Each list is created
 * first. It is then filled element by element when its key holds an array, keeping only object
 * elements, or with a single entry when the key holds one object. The no-argument constructor
 * leaves all four fields null until the setters are called.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InformationsCommerceEtService {

    private CommerceEtServiceType commerceEtServiceType;
    private ArrayList<ActivitesSportives> activitesSportives;
    private ArrayList<ActivitesCulturelles> activitesCulturelles;
    private ArrayList<TypesDetailles> typesDetailles;

    public InformationsCommerceEtService() {
    }

    public InformationsCommerceEtService(JSONObject json) {
        // A null json throws NullPointerException here because nothing guards it. An absent or
        // non-object key passes null on to CommerceEtServiceType.
        this.commerceEtServiceType = new CommerceEtServiceType(json.optJSONObject("commerceEtServiceType"));
        this.activitesSportives = new ArrayList<>();
        final JSONArray arrayActivitesSportives = json.optJSONArray("activitesSportives");
        if (arrayActivitesSportives != null) {
            int activitesSportivesLength = arrayActivitesSportives.length();
            // Strings, numbers or nulls inside the array are dropped without error, so [{...}, 7]
            // yields one ActivitesSportives.
            for (int i = 0; i < activitesSportivesLength; i++) {
                final JSONObject item = arrayActivitesSportives.optJSONObject(i);
                if (item != null) {
                    this.activitesSportives.add(new ActivitesSportives(item));
                }
            }
        } else {
            // Reached only when the key is not an array: a single object becomes a one-element
            // list, and any other value leaves the list empty.
            final JSONObject item = json.optJSONObject("activitesSportives");
            if (item != null) {
                this.activitesSportives.add(new ActivitesSportives(item));
            }
        }
        this.activitesCulturelles = new ArrayList<>();
        final JSONArray arrayActivitesCulturelles = json.optJSONArray("activitesCulturelles");
        if (arrayActivitesCulturelles != null) {
            int activitesCulturellesLength = arrayActivitesCulturelles.length();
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
        // For "typesDetailles": {"a":1}, the list ends with one TypesDetailles built from that
        // object.
        this.typesDetailles = new ArrayList<>();
        final JSONArray arrayTypesDetailles = json.optJSONArray("typesDetailles");
        if (arrayTypesDetailles != null) {
            int typesDetaillesLength = arrayTypesDetailles.length();
            for (int i = 0; i < typesDetaillesLength; i++) {
                final JSONObject item = arrayTypesDetailles.optJSONObject(i);
                if (item != null) {
                    this.typesDetailles.add(new TypesDetailles(item));
                }
            }
        } else {
            final JSONObject item = json.optJSONObject("typesDetailles");
            if (item != null) {
                this.typesDetailles.add(new TypesDetailles(item));
            }
        }
    }

    public CommerceEtServiceType getCommerceEtServiceType() {
        return commerceEtServiceType;
    }

    public void setCommerceEtServiceType(CommerceEtServiceType commerceEtServiceType) {
        this.commerceEtServiceType = commerceEtServiceType;
    }

    /**
     * Returns the held list directly, so edits to it affect this object.
     */
    public ArrayList<ActivitesSportives> getActivitesSportives() {
        return activitesSportives;
    }

    public void setActivitesSportives(ArrayList<ActivitesSportives> activitesSportives) {
        this.activitesSportives = activitesSportives;
    }

    public ArrayList<ActivitesCulturelles> getActivitesCulturelles() {
        return activitesCulturelles;
    }

    public void setActivitesCulturelles(ArrayList<ActivitesCulturelles> activitesCulturelles) {
        this.activitesCulturelles = activitesCulturelles;
    }

    public ArrayList<TypesDetailles> getTypesDetailles() {
        return typesDetailles;
    }

    public void setTypesDetailles(ArrayList<TypesDetailles> typesDetailles) {
        this.typesDetailles = typesDetailles;
    }
}
