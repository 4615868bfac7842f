/*
 * Builds an Illustrations model from a JSON object by collecting the "traductionFichiers" entry
 * into a list of TraductionFichiers. That entry may arrive as an array or as a lone object, and
 * both are accepted.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Illustrations {

    private ArrayList<TraductionFichiers> traductionFichiers;

    public Illustrations() {
    }

    public Illustrations(JSONObject json) {
        // A null json returns before the list is created, so getTraductionFichiers stays null
        // rather than empty.
        if (json == null) {
            return;
        }
        this.traductionFichiers = new ArrayList<>();
        final JSONArray arrayTraductionFichiers = json.optJSONArray("traductionFichiers");
        if (arrayTraductionFichiers != null) {
            int traductionFichiersLength = arrayTraductionFichiers.length();
            // Elements that are not JSON objects are skipped, so [{...}, "x", {...}] gives two
            // entries in array order.
            for (int i = 0; i < traductionFichiersLength; i++) {
                final JSONObject item = arrayTraductionFichiers.optJSONObject(i);
                if (item != null) {
                    this.traductionFichiers.add(new TraductionFichiers(item));
                }
            }
        } else {
            // optJSONObject returns null for a missing key or a non-object value, and in that case
            // the list stays empty.
            final JSONObject item = json.optJSONObject("traductionFichiers");
            if (item != null) {
                this.traductionFichiers.add(new TraductionFichiers(item));
            }
        }
    }

    public ArrayList<TraductionFichiers> getTraductionFichiers() {
        return traductionFichiers;
    }

    public void setTraductionFichiers(ArrayList<TraductionFichiers> traductionFichiers) {
        this.traductionFichiers = traductionFichiers;
    }
}
