package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * The "membreProprietaire" entry of Gestion. None of its values are read, so it holds none.
 */
public class MembreProprietaire {

    public MembreProprietaire() {
    }

    public MembreProprietaire(JSONObject json) {
    }
}
