/*
 * Holds a single French label, read from a JSON object's libelleFr key.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class DescriptifAnimauxAcceptes {

    /**
     * This is "" when built from JSON without the key, and null after the no-argument constructor.
     */
    private String libelleFr;

    public DescriptifAnimauxAcceptes() {
    }

    /**
     * json must not be null. A missing libelleFr becomes "".
     */
    public DescriptifAnimauxAcceptes(JSONObject json) {
        this.libelleFr = json.optString("libelleFr");
    }

    public String getLibelleFr() {
        return libelleFr;
    }

    public void setLibelleFr(String libelleFr) {
        this.libelleFr = libelleFr;
    }

}
