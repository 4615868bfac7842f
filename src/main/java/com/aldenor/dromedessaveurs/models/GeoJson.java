/*
 * Collects coordinate numbers from a JSON object, accepting either an array or a single number.
 * type is never read from the JSON and stays null unless set.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GeoJson {

    private String type;
    private ArrayList<Double> coordinates;

    public GeoJson() {
    }

    public GeoJson(JSONObject json) {
        if (json != null) {
            // Created only for a non-null object, so a GeoJson built from null keeps coordinates
            // null.
            this.coordinates = new ArrayList<Double>();
            JSONArray arrayCoordinates = json.optJSONArray("coordinates");
            if (arrayCoordinates != null) {
                int coordinatesLength = arrayCoordinates.length();
                for (int i = 0; i < coordinatesLength; i++) {
                    // optDouble returns NaN for an entry that is not a number, and that NaN is
                    // added, so [4.8, "x"] yields [4.8, NaN].
                    Double item = arrayCoordinates.optDouble(i);
                    if (item != null) {
                        this.coordinates.add(item);
                    }
                }
            } else {
                // single value instead of an array; no value adds nothing
                Double item = json.optDouble("coordinates");
                // A lone number becomes a one-element list. A missing or non-numeric value gives
                // NaN and leaves the list empty.
                if (!item.isNaN()) {
                    this.coordinates.add(item);
                }
            }
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<Double> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(ArrayList<Double> coordinates) {
        this.coordinates = coordinates;
    }

}
