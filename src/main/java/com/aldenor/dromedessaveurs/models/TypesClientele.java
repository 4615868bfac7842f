package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * The "typesClientele" entry of Prestations. None of its values are read, so it holds none.
 */
public class TypesClientele {

    public TypesClientele() {
    }

    /**
     * The json is never read; a null or any content gives the same object.
     */
    public TypesClientele(JSONObject json) {
    }
}
