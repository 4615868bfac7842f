package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * The "services" entry of Prestations. None of its values are read, so it holds none.
 */
public class Services {

    public Services() {
    }

    public Services(JSONObject json) {
    }
}
