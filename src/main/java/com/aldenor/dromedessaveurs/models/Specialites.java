package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * The "specialites" entry of InformationsRestauration. None of its values are read, so it holds none.
 */
public class Specialites {

    public Specialites() {
    }

    /**
     * The json is never read; a null or any content gives the same object.
     */
    public Specialites(JSONObject json) {
    }
}
