package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A selection: its id and the tourist objects it holds.
 */
public class SelectionModel {
    private double id;
    private ArrayList<ObjetsTouristiques> objetsTouristiques;

    public SelectionModel() {
    }

    /**
     * A null json leaves id at 0.0 and objetsTouristiques null.
     */
    public SelectionModel(JSONObject json) {
        if (json == null) {
            return;
        }
        this.id = json.optDouble("id");
        this.objetsTouristiques = new ArrayList<ObjetsTouristiques>();
        JSONArray arrayObjetsTouristiques = json.optJSONArray("objetsTouristiques");
        if (arrayObjetsTouristiques != null) {
            int objetsTouristiquesLength = arrayObjetsTouristiques.length();
            for (int i = 0; i < objetsTouristiquesLength; i++) {
                JSONObject item = arrayObjetsTouristiques.optJSONObject(i);
                if (item != null) {
                    this.objetsTouristiques.add(new ObjetsTouristiques(item));
                }
            }
        } else {
            JSONObject item = json.optJSONObject("objetsTouristiques");
            if (item != null) {
                this.objetsTouristiques.add(new ObjetsTouristiques(item));
            }
        }
    }

    public double getId() {
        return id;
    }

    public void setId(double id) {
        this.id = id;
    }

    public ArrayList<ObjetsTouristiques> getObjetsTouristiques() {
        return objetsTouristiques;
    }

    public void setObjetsTouristiques(ArrayList<ObjetsTouristiques> objetsTouristiques) {
        this.objetsTouristiques = objetsTouristiques;
    }
}
