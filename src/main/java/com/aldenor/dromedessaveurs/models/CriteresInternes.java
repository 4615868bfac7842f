/*
 * Wraps a single numeric id read from a JSON object. A missing id becomes NaN, and a null object
 * throws NullPointerException.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class CriteresInternes {

    private double id;

    public CriteresInternes() {
    }

    public CriteresInternes(JSONObject json) {
        this.id = json.optDouble("id");
    }

    public double getId() {
        return id;
    }

    public void setId(double id) {
        this.id = id;
    }

}
