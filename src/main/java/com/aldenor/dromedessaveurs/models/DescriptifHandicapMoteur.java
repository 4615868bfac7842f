package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * French-only description for motor disability.
 */
public class DescriptifHandicapMoteur {

    private String libelleFr;

    public DescriptifHandicapMoteur() {
    }

    /**
     * parentObject1 must not be null. A missing libelleFr becomes "".
     */
    public DescriptifHandicapMoteur(JSONObject parentObject1) {
        this.libelleFr = parentObject1.optString("libelleFr");
    }

    public String getLibelleFr() {
        return libelleFr;
    }

    public void setLibelleFr(String libelleFr) {
        this.libelleFr = libelleFr;
    }

}
