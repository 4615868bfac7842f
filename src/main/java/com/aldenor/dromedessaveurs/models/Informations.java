/*
 * Turns a JSON object into an Informations model whose only data is a list of MoyensCommunication.
 * The list is built from the "moyensCommunication" key whether it holds an array of objects or a
 * single object.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Informations {

    private ArrayList<MoyensCommunication> moyensCommunication;

    public Informations() {
    }

    public Informations(JSONObject json) {
        // Returning early on null leaves moyensCommunication null, so callers of the getter must
        // handle null as well as an empty list.
        if (json == null) {
            return;
        }
        this.moyensCommunication = new ArrayList<>();
        final JSONArray arrayMoyensCommunication = json.optJSONArray("moyensCommunication");
        // The array is walked in order and only its object elements are wrapped; for [{}, null,
        // 3], one entry is added.
        if (arrayMoyensCommunication != null) {
            int moyensCommunicationLength = arrayMoyensCommunication.length();
            for (int i = 0; i < moyensCommunicationLength; i++) {
                final JSONObject item = arrayMoyensCommunication.optJSONObject(i);
                if (item != null) {
                    this.moyensCommunication.add(new MoyensCommunication(item));
                }
            }
        } else {
            final JSONObject item = json.optJSONObject("moyensCommunication");
            if (item != null) {
                this.moyensCommunication.add(new MoyensCommunication(item));
            }
        }
    }

    /**
     * Returns the held list itself, so changes made through it show in this object.
     */
    public ArrayList<MoyensCommunication> getMoyensCommunication() {
        return moyensCommunication;
    }

    public void setMoyensCommunication(ArrayList<MoyensCommunication> moyensCommunication) {
        this.moyensCommunication = moyensCommunication;
    }
}
