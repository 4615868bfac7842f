package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * The "complementAccueil" entry of Prestations. None of its values are read, so it holds none.
 */
public class ComplementAccueil {

    public ComplementAccueil() {
    }

    public ComplementAccueil(JSONObject json) {
    }
}
