/*
 * Holds search parameters read from a JSON object: paging and count numbers, sort settings, a
 * project number, an API key string and a list of integer identifiers. Numeric values are stored
 * as doubles through optDouble, so any that are missing become NaN. The identifier list accepts
 * either an array or a single number.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Query {

    private String apiKey;
    private boolean asc;
    private double projetId;
    private String searchFields;
    private String order;
    private double count;
    private ArrayList<Integer> identifiants;
    private double first;

    public Query() {}

    /**
     * Requires a non-null object; a null argument throws NullPointerException on the first read.
     */
    public Query (JSONObject object) {

        apiKey = object.optString("apiKey");

        // optBoolean gives false when asc is missing or is not a boolean.
        asc = object.optBoolean("asc");

        projetId = object.optDouble("projetId");

        searchFields = object.optString("searchFields");

        order = object.optString("order");

        count = object.optDouble("count");

        identifiants = new ArrayList<>();
        // For an array, optInt yields an int for every element, using 0 for non-numeric values,
        // and each one is boxed and added. For example [4, "x", 7] gives [4, 0, 7], so the list
        // always has the array's length.
        JSONArray arrayIdentifiants = object.optJSONArray("identifiants");

        if (arrayIdentifiants != null) {
            int arrayIdentifiantsLength = arrayIdentifiants.length();

            for ( int i = 0; i < arrayIdentifiantsLength; i++ ) {
                Integer idInt = arrayIdentifiants.optInt(i);
                if (idInt != null) {
                    identifiants.add(idInt);
                }
            }
        } else {
            // When identifiants is not an array, the key is read as one number: 5 gives [5], and a
            // missing key gives [0].
            Integer idInt = object.optInt("identifiants");
            if (idInt != null) {
                identifiants.add(idInt);
            }
        }

        // Like count, first is a double, so a JSON value of 20 reads back as 20.0, and a missing
        // key gives NaN.
        first = object.optDouble("first");

    }

    public String getApiKey() {
        return this.apiKey;
    }

    public void setApiKey(String newApiKey) {
        this.apiKey = newApiKey;
    }

    public boolean getAsc() {
        return this.asc;
    }

    public void setAsc(boolean newAsc) {
        this.asc = newAsc;
    }

    public double getProjetId() {
        return this.projetId;
    }

    public void setProjetId(double newProjetId) {
        this.projetId = newProjetId;
    }

    public String getSearchFields() {
        return this.searchFields;
    }

    public void setSearchFields(String newSearchFields) {
        this.searchFields = newSearchFields;
    }

    public String getOrder() {
        return this.order;
    }

    public void setOrder(String newOrder) {
        this.order = newOrder;
    }

    public double getCount() {
        return this.count;
    }

    public void setCount(double newCount) {
        this.count = newCount;
    }

    public ArrayList<Integer> getIdentifiants() {
        return this.identifiants;
    }

    public void setIdentifiants(ArrayList<Integer> newIdentifiants) {
        this.identifiants = newIdentifiants;
    }

    public double getFirst() {
        return this.first;
    }

    public void setFirst(double newFirst) {
        this.first = newFirst;
    }

}
