package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * The "commerceEtServicePrestataire" entry of InformationsActivite. None of its values are read, so it holds none.
 */
public class CommerceEtServicePrestataire {

    public CommerceEtServicePrestataire() {
    }

    public CommerceEtServicePrestataire(JSONObject json) {
    }
}
