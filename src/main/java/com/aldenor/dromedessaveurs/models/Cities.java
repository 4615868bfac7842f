package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * One commune of the communes list: the id a Commune of an address refers to, plus its name.
 */
public class Cities extends Commune {
    private String nom;

    public Cities() {
    }

    /**
     * A null object leaves id at 0.0 and nom null.
     */
    public Cities(JSONObject cityObject) {
        super(cityObject);
        if (cityObject != null) {
            nom = cityObject.optString("nom");
        }
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }
}
