package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * An entry of an "objetsTouristiques" list: the same tourist object that ModifiedObjecLinked reads.
 */
public class ObjetsTouristiques extends ModifiedObjecLinked {

    public ObjetsTouristiques() {
    }

    /**
     * A null json is read as an empty object, so id is then NaN.
     */
    public ObjetsTouristiques(JSONObject json) {
        super(json != null ? json : new JSONObject());
    }
}
