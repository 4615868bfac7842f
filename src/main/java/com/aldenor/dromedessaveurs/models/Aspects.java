/*
 * Reads an aspect entry from JSON: its name, a list of strings under "champsAspect" and a nested
 * Prestations. The list accepts either an array or a single value and is always created by the
 * JSON constructor.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Aspects {
    private String aspect;
    private ArrayList<String> champsAspect;
    private Prestations prestations;

    public Aspects() {
    }

    public Aspects(JSONObject aspectsObject) {

        aspect = aspectsObject.optString("aspect");
        champsAspect = new ArrayList<String>();
        // Each array element is added in its string form, so the numbers in [1, "a"] become "1"
        // and "a".
        JSONArray champsAspectArray = aspectsObject.optJSONArray("champsAspect");
        if (champsAspectArray != null) {
            for (int i = 0; i < champsAspectArray.length(); i++) {
                String champsAspectArrayString = champsAspectArray.optString(i);
                if (champsAspectArrayString != null) {
                    champsAspect.add(champsAspectArrayString);
                }
            }
        } else {
            // Any non-array value becomes the only entry. When the key is absent, optString
            // returns an empty string, so the list then holds one empty entry.
            String champsAspectString = aspectsObject.optString("champsAspect");
            if (champsAspectString != null) {
                champsAspect.add(champsAspectString);
            }
        }
        // optJSONObject yields null when "prestations" is absent or is not an object, and that
        // null is passed on to Prestations.
        prestations = new Prestations(aspectsObject.optJSONObject("prestations"));
    }

    public String getAspect() {
        return aspect;
    }

    public void setAspect(String aspect) {
        this.aspect = aspect;
    }

    public ArrayList<String> getChampsAspect() {
        return champsAspect;
    }

    public void setChampsAspect(ArrayList<String> champsAspect) {
        this.champsAspect = champsAspect;
    }

    public Prestations getPrestations() {
        return prestations;
    }

    public void setPrestations(Prestations prestations) {
        this.prestations = prestations;
    }
}
