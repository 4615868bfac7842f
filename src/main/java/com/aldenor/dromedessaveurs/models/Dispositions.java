/*
 * Pairs a numeric capacity with a Disposition reference, both read from a JSON object that must
 * not be null.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class Dispositions {

    private double capacite;
    private Disposition disposition;

    public Dispositions() {
    }


    public Dispositions(JSONObject json) {
        // A missing capacite becomes NaN.
        this.capacite = json.optDouble("capacite");
        // A Disposition is always built. When the key is absent it keeps a null type and an id of
        // 0.0, so a null check on this field cannot detect absence.
        this.disposition = new Disposition(json.optJSONObject("disposition"));
    }

    public double getCapacite() {
        return capacite;
    }

    public void setCapacite(double capacite) {
        this.capacite = capacite;
    }

    public Disposition getDisposition() {
        return disposition;
    }

    public void setDisposition(Disposition disposition) {
        this.disposition = disposition;
    }

}
