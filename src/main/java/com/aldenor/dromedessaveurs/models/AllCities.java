/*
 * Gathers city entries from a JSON object whose "cities" key may hold either an array or a single
 * object, and turns both shapes into one list of Cities.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllCities {
    private ArrayList<Cities> cities;

    public AllCities() {
    }

    /**
     * The list is created before any parsing, so getCities() returns an empty list, not null, when
     * "cities" is absent. Array elements that are not objects are skipped.
     */
    public AllCities(JSONObject allCitiesObject) {

        cities = new ArrayList<Cities>();
        JSONArray citiesArray = allCitiesObject.optJSONArray("cities");
        if(citiesArray != null)
        {
            for(int i = 0 ; i < citiesArray.length();i++)
            {
                JSONObject city = citiesArray.optJSONObject(i);
                if(city!=null)
                {
                    cities.add(new Cities(city));
                }
            }
        }
        else
        {
            // Fallback for the single-object shape: one entry is added. A scalar value adds
            // nothing.
            JSONObject cityObject = allCitiesObject.optJSONObject("cities");
            if(cityObject!=null)
            {
                cities.add(new Cities(cityObject));
            }
        }
    }

    public ArrayList<Cities> getCities() {
        return cities;
    }

    public void setCities(ArrayList<Cities> cities) {
        this.cities = cities;
    }
}
