package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * Value of a means of communication (phone, mail, web site...); only the French one is read.
 */
public class Coordonnees {
    private String fr;

    public Coordonnees() {
    }

    /**
     * A null json leaves fr null; a missing "fr" key gives "".
     */
    public Coordonnees(JSONObject json) {
        if (json != null) {
            this.fr = json.optString("fr");
        }
    }

    public String getFr() {
        return fr;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }
}
