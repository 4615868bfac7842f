package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * The "typesProduit" entry of InformationsDegustation. None of its values are read, so it holds none.
 */
public class TypesProduit {

    public TypesProduit() {
    }

    /**
     * The json is never read; a null or any content gives the same object.
     */
    public TypesProduit(JSONObject json) {
    }
}
