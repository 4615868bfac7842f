package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * French-only description of the animals accepted.
 */
public class DescriptifAnimauxAcceptes {

    private String libelleFr;

    public DescriptifAnimauxAcceptes() {
    }

    /**
     * parentObject1 must not be null. A missing libelleFr becomes "".
     */
    public DescriptifAnimauxAcceptes(JSONObject parentObject1) {
        this.libelleFr = parentObject1.optString("libelleFr");
    }

    public String getLibelleFr() {
        return libelleFr;
    }

    public void setLibelleFr(String libelleFr) {
        this.libelleFr = libelleFr;
    }

}
