package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * French-only description text.
 */
public class Description {

    private String libelleFr;

    public Description() {
    }

    /**
     * parentObject1 must not be null. A missing libelleFr becomes "".
     */
    public Description(JSONObject parentObject1) {
        this.libelleFr = parentObject1.optString("libelleFr");
    }

    public String getLibelleFr() {
        return libelleFr;
    }

    public void setLibelleFr(String libelleFr) {
        this.libelleFr = libelleFr;
    }

}
