package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * The "descriptionSalles" entry of Capacite. None of its values are read, so it holds none.
 */
public class DescriptionSalles {

    public DescriptionSalles() {
    }

    public DescriptionSalles(JSONObject json) {
    }
}
