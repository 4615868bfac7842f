package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Geometry holding a type and a flat list of coordinates.
 */
public class GeoJson {

    private String type;
    private ArrayList<Double> coordinates;

    public GeoJson() {
    }

    /**
     * A null object leaves coordinates null rather than empty. type is never read here, so it
     * stays null unless set.
     */
    public GeoJson(JSONObject parentObject1) {
        if (parentObject1 != null) {
            this.coordinates = new ArrayList<Double>();
            JSONArray arrayCoordinates = parentObject1.optJSONArray("coordinates");
            if (arrayCoordinates != null) {
                int coordinatesLength = arrayCoordinates.length();
                for (int i = 0; i < coordinatesLength; i++) {
                    // An entry that is not a number is stored as NaN, so the list length always
                    // matches the array length.
                    Double parentObject2 = arrayCoordinates.optDouble(i);
                    if (parentObject2 != null) {
                        this.coordinates.add(parentObject2);
                    }
                }
            } else {
                // single value instead of an array; no value adds nothing
                Double parentObject2 = parentObject1.optDouble("coordinates");
                if (!parentObject2.isNaN()) {
                    this.coordinates.add(parentObject2);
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
