package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * The "typologiesPromoSitra" entry of Presentation. None of its values are read, so it holds none.
 */
public class TypologiesPromoSitra {

    public TypologiesPromoSitra() {
    }

    /**
     * The json is never read; a null or any content gives the same object.
     */
    public TypologiesPromoSitra(JSONObject json) {
    }
}
