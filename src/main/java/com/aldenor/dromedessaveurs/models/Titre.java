package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * The "titre" entry of Contacts. None of its values are read, so it holds none.
 */
public class Titre {

    public Titre() {
    }

    /**
     * The json is never read; a null or any content gives the same object.
     */
    public Titre(JSONObject json) {
    }
}
