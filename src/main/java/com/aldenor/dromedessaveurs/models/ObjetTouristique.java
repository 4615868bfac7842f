package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * The tourist object a link points to.
 */
public class ObjetTouristique extends ObjetsTouristiques {

    public ObjetTouristique() {
    }

    public ObjetTouristique(JSONObject json) {
        super(json);
    }
}
