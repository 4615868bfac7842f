package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * The "tourismesAdaptes" entry of Prestations. None of its values are read, so it holds none.
 */
public class TourismesAdaptes {

    public TourismesAdaptes() {
    }

    /**
     * The json is never read; a null or any content gives the same object.
     */
    public TourismesAdaptes(JSONObject json) {
    }
}
