package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * The "type" entry of Periodes and Organismes. None of its values are read, so it holds none.
 */
public class Type {

    public Type() {
    }

    /**
     * The json is never read; a null or any content gives the same object.
     */
    public Type(JSONObject json) {
    }
}
