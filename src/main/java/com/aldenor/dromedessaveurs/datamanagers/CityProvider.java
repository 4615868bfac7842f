/*
 * Loads the list of communes from the communes.json asset on a background task and answers lookups
 * of a commune name by numeric id. It is a single eagerly created instance whose context must be
 * set before loadDatas, because both the task and the asset read use it. The completion handlers
 * do nothing, so callers get no signal when loading ends.
 */
package com.aldenor.dromedessaveurs.datamanagers;

import android.content.Context;
import android.util.Log;

import com.aldenor.dromedessaveurs.models.AllCities;
import com.aldenor.dromedessaveurs.models.Cities;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class CityProvider {

    private AllCities allCities;
    private static CityProvider ourInstance = new CityProvider();
    public Context context;

    public static CityProvider getInstance() {
        return ourInstance;
    }

    private CityProvider() {

    }

    public void loadDatas() {
        Tasks.executeInBackground(this.context, new BackgroundWork<Void>() {
            @Override
            public Void doInBackground() throws Exception {
                return dataLoader();
            }
        }, new Completion<Void>() {
            @Override
            public void onSuccess(Context context, Void result) {

            }

            @Override
            public void onError(Context context, Exception e) {

            }
        });
    }

    /**
     * A JSONException is only printed, leaving allCities as it was, which is null on a first load;
     * the Void result is always null.
     */
    private Void dataLoader() {
        String jsonString = loadJSONFromAsset();

        try {
            JSONObject obj = new JSONObject(jsonString);
            this.allCities = new AllCities(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns an empty string when no city matches, or when the cities are not loaded: before
     * loading has finished, or after it failed.
     */
    public String cityNameForId(int cityId) {

        String cityName = "";
        if (allCities == null) {
            return cityName;
        }

        // Linear scan; the first city with the id wins.
        for (Cities city : allCities.getCities()) {
            if (city.getId() == cityId) {
                cityName = city.getNom();
                break;
            }
        }

        return cityName;
    }

    /**
     * The buffer size comes from available() and one read call fills it; the bytes are decoded as
     * UTF-8. Returns null when the asset cannot be opened or read.
     */
    private String loadJSONFromAsset() {
        String json = null;
        try {

            InputStream is = this.context.getAssets().open("communes.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Logs nothing until a load has succeeded.
     */
    public void displayDatas() {
        if (allCities != null)
            Log.v("Datas", allCities.getCities().toString());
    }
}
