package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * One file of an illustration or a multimedia; url is its address.
 */
public class TraductionFichiers {
    private String url;

    public TraductionFichiers() {
    }

    /**
     * A null json leaves url null; a missing "url" key gives "".
     */
    public TraductionFichiers(JSONObject json) {
        if (json != null) {
            // A "url" that is not a string, such as a number, comes back as its text instead of
            // failing.
            this.url = json.optString("url");
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
