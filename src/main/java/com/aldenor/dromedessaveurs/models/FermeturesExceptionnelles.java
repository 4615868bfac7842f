package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

/**
 * An exceptional closure; both dates are kept as the raw strings from the JSON.
 */
public class FermeturesExceptionnelles {

    private String dateFermeture;
    private String dateSpeciale;

    public FermeturesExceptionnelles() {
    }

    /**
     * parentObject1 must not be null. Either missing date becomes "", with no parsing or
     * validation.
     */
    public FermeturesExceptionnelles(JSONObject parentObject1) {
        this.dateFermeture = parentObject1.optString("dateFermeture");
        this.dateSpeciale = parentObject1.optString("dateSpeciale");
    }

    public String getDateFermeture() {
        return dateFermeture;
    }

    public void setDateFermeture(String dateFermeture) {
        this.dateFermeture = dateFermeture;
    }

    public String getDateSpeciale() {
        return dateSpeciale;
    }

    public void setDateSpeciale(String dateSpeciale) {
        this.dateSpeciale = dateSpeciale;
    }

}
