/*
 * Builds a reservation record from JSON: one Complement taken from the complement key and a list
 * of Organismes. The list accepts either an array or a lone object and is never null after JSON
 * construction. The no-argument constructor leaves both members null.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Reservation {

    private Complement complement;
    private ArrayList<Organismes> organismes;

    public Reservation() {}

    /**
     * Requires a non-null object, because its first step dereferences it.
     */
    public Reservation (JSONObject object) {

        // A missing or non-object complement key passes null to the Complement constructor.
        complement = new Complement(object.optJSONObject("complement"));

        organismes = new ArrayList<>();
        // An array gives one Organismes per object element, skipping others. A lone object gives a
        // one-entry list, and a missing key gives an empty list.
        JSONArray arrayOrganismes = object.optJSONArray("organismes");

        if (arrayOrganismes != null) {
            int arrayOrganismesLength = arrayOrganismes.length();

            for ( int i = 0; i < arrayOrganismesLength; i++ ) {
                JSONObject item = arrayOrganismes.optJSONObject(i);
                if (item != null) {
                    organismes.add(new Organismes(item));
                }
            }
        } else {
            JSONObject item = object.optJSONObject("organismes");
            if (item != null) {
                organismes.add(new Organismes(item));
            }
        }

    }

    public Complement getComplement() {
        return this.complement;
    }

    public void setComplement(Complement newComplement) {
        this.complement = newComplement;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<Organismes> getOrganismes() {
        return this.organismes;
    }

    public void setOrganismes(ArrayList<Organismes> newOrganismes) {
        this.organismes = newOrganismes;
    }

}
