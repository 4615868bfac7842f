package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * The "territoireProduction" entry of InformationsDegustation. None of its values are read, so it holds none.
 */
public class TerritoireProduction {

    public TerritoireProduction() {
    }

    /**
     * The json is never read; a null or any content gives the same object.
     */
    public TerritoireProduction(JSONObject json) {
    }
}
