package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * The "tarifs" entry of Periodes. None of its values are read, so it holds none.
 */
public class Tarifs {

    public Tarifs() {
    }

    /**
     * The json is never read; a null or any content gives the same object.
     */
    public Tarifs(JSONObject json) {
    }
}
