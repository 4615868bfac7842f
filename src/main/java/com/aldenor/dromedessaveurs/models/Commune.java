/*
 * Holds a numeric commune id from JSON. A null object leaves the id at 0.0, while an object
 * without "id" gives NaN.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class Commune {
    private double id;

    public Commune() {
    }

    public Commune(JSONObject commuteObject) {
        if (commuteObject != null) {
            id = commuteObject.optDouble("id");
        }
    }

    public double getId() {
        return id;
    }

    public void setId(double id) {
        this.id = id;
    }
}
