/*
 * Holds room and seating counts parsed from JSON, plus a nested DescriptionSalles. Every count is
 * a double, so a whole number such as 40 arrives as 40.0, and an absent key arrives as NaN.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class Capacite {
    private double nombreSallesClimatisees;
    private DescriptionSalles descriptionSalles;
    private double nombreSalles;
    private double nombreMaximumCouverts;
    private double nombreCouvertsTerrasse;

    public Capacite() {
    }

    /**
     * Expects a non-null object. Missing counts become NaN rather than 0, so a test such as
     * nombreSalles > 0 is false for them. Use Double.isNaN to tell an absent value from zero.
     */
    public Capacite(JSONObject capaciteObject) {

        nombreSallesClimatisees = capaciteObject.optDouble("nombreSallesClimatisees");
        // The nested object is read with optJSONObject, so DescriptionSalles receives null when
        // the key is missing or holds a non-object value.
        descriptionSalles = new DescriptionSalles(capaciteObject.optJSONObject("descriptionSalles"));
        nombreSalles = capaciteObject.optDouble("nombreSalles");
        nombreMaximumCouverts = capaciteObject.optDouble("nombreMaximumCouverts");
        nombreCouvertsTerrasse = capaciteObject.optDouble("nombreCouvertsTerrasse");
    }

    public double getNombreSallesClimatisees() {
        return nombreSallesClimatisees;
    }

    public void setNombreSallesClimatisees(double nombreSallesClimatisees) {
        this.nombreSallesClimatisees = nombreSallesClimatisees;
    }

    public DescriptionSalles getDescriptionSalles() {
        return descriptionSalles;
    }

    public void setDescriptionSalles(DescriptionSalles descriptionSalles) {
        this.descriptionSalles = descriptionSalles;
    }

    public double getNombreSalles() {
        return nombreSalles;
    }

    public void setNombreSalles(double nombreSalles) {
        this.nombreSalles = nombreSalles;
    }

    public double getNombreMaximumCouverts() {
        return nombreMaximumCouverts;
    }

    public void setNombreMaximumCouverts(double nombreMaximumCouverts) {
        this.nombreMaximumCouverts = nombreMaximumCouverts;
    }

    public double getNombreCouvertsTerrasse() {
        return nombreCouvertsTerrasse;
    }

    public void setNombreCouvertsTerrasse(double nombreCouvertsTerrasse) {
        this.nombreCouvertsTerrasse = nombreCouvertsTerrasse;
    }
}
