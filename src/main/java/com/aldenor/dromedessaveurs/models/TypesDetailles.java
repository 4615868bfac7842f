package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * The "typesDetailles" entry of InformationsCommerceEtService. None of its values are read, so it holds none.
 */
public class TypesDetailles {

    public TypesDetailles() {
    }

    /**
     * The json is never read; a null or any content gives the same object.
     */
    public TypesDetailles(JSONObject json) {
    }
}
