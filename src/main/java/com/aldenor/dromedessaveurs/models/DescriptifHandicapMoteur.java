/*
 * Holds a single French label, read from a JSON object's libelleFr key.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class DescriptifHandicapMoteur {

    /**
     * This is "" when built from JSON without the key, and null after the no-argument constructor.
     */
    private String libelleFr;

    public DescriptifHandicapMoteur() {
    }

    /**
     * json must not be null. A missing libelleFr becomes "".
     */
    public DescriptifHandicapMoteur(JSONObject json) {
        this.libelleFr = json.optString("libelleFr");
    }

    public String getLibelleFr() {
        return libelleFr;
    }

    public void setLibelleFr(String libelleFr) {
        this.libelleFr = libelleFr;
    }

}
