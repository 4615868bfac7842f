package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * The "prestataireActivites" entry of InformationsActivite. None of its values are read, so it holds none.
 */
public class PrestataireActivites {

    public PrestataireActivites() {
    }

    public PrestataireActivites(JSONObject json) {
    }
}
