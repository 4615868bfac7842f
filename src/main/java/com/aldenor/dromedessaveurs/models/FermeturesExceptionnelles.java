/*
 * Holds one exceptional closing entry as two date strings copied verbatim from a JSON object.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class FermeturesExceptionnelles {

    private String dateFermeture;
    private String dateSpeciale;

    public FermeturesExceptionnelles() {
    }

    /**
     * json must not be null. Either missing date becomes "", with no parsing or
     * validation.
     */
    public FermeturesExceptionnelles(JSONObject json) {
        this.dateFermeture = json.optString("dateFermeture");
        this.dateSpeciale = json.optString("dateSpeciale");
    }

    /**
     * Returns the text as stored. Callers parse it themselves and must handle "" for a missing
     * date, or null after the no-argument constructor.
     */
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
