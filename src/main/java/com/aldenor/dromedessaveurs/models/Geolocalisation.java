/*
 * Holds location data, but the JSON constructor reads only the geoJson object. altitude,
 * complement, reperePlan and valide keep their Java defaults (0.0, null, null, false) unless set.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class Geolocalisation {

    private double altitude;
    private Complement complement;
    private String reperePlan;
    private boolean valide;
    private GeoJson geoJson;

    public Geolocalisation() {
    }

    public Geolocalisation(JSONObject json) {
        if (json != null) {
            // Built even when geoJson is missing; that GeoJson then receives null, so its
            // coordinates stay null. A null json leaves geoJson itself null.
            this.geoJson = new GeoJson(json.optJSONObject("geoJson"));

        }
    }

    public String getReperePlan() {
        return reperePlan;
    }

    public void setReperePlan(String reperePlan) {
        this.reperePlan = reperePlan;
    }

    public Complement getComplement() {
        return complement;
    }

    public void setComplement(Complement complement) {
        this.complement = complement;
    }

    public GeoJson getGeoJson() {
        return geoJson;
    }

    public void setGeoJson(GeoJson geoJson) {
        this.geoJson = geoJson;
    }

    public boolean getValide() {
        return valide;
    }

    public void setValide(boolean valide) {
        this.valide = valide;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

}
