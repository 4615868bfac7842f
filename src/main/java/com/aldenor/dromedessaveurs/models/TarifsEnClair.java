package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * The "tarifsEnClair" entry of DescriptionTarif. None of its values are read, so it holds none.
 */
public class TarifsEnClair {

    public TarifsEnClair() {
    }

    /**
     * The json is never read; a null or any content gives the same object.
     */
    public TarifsEnClair(JSONObject json) {
    }
}
