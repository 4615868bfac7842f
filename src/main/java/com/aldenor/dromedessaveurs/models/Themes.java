package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * The "themes" entry of InformationsPatrimoineCulturel. None of its values are read, so it holds none.
 */
public class Themes {

    public Themes() {
    }

    /**
     * The json is never read; a null or any content gives the same object.
     */
    public Themes(JSONObject json) {
    }
}
