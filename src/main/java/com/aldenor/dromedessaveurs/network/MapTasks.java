package com.aldenor.dromedessaveurs.network;

import android.graphics.Color;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client for the directions service. It reads the first route of the answer: the summed distance
 * and duration of its legs, its overview line, and the order of its waypoints.
 */
public class MapTasks {

    /**
     * Static, so every download goes through this one client.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    private static MapTasks instance;

    /**
     * Texts of the last route, e.g. "3.2 km" and "45 mins".
     */
    public String distance;
    public String duration;

    /**
     * Waypoint indexes of the last route, in the order the route visits them.
     */
    public ArrayList<Integer> newOrder;

    /**
     * Each finished route overwrites distance, duration and newOrder on this one shared instance.
     */
    public static MapTasks getInstance()
    {
        if (instance == null)
        {
            instance = new MapTasks();
        }
        return instance;
    }

    private MapTasks() {
    }

    /**
     * The callback gets the route line, the duration in minutes and the distance in kilometres as
     * bare numbers; the fields hold the same figures with their units. An answer without a route
     * gives no callback.
     */
    public void startDownloadForUrl(String url, final MapTaskCallBack callBack)
    {
        Log.d("URL", url);

        client.get(url, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // An absent or empty "routes" array throws here, so no field changes and no
                    // callback comes.
                    JSONObject route = response.getJSONArray("routes").getJSONObject(0);

                    // Summed over every leg in metres and seconds, e.g. legs of 1200 m and 2049 m
                    // give 3249.
                    long meters = 0;
                    long seconds = 0;
                    JSONArray legs = route.getJSONArray("legs");
                    for (int i = 0; i < legs.length(); i++)
                    {
                        meters += legs.getJSONObject(i).getJSONObject("distance").getLong("value");
                        seconds += legs.getJSONObject(i).getJSONObject("duration").getLong("value");
                    }

                    // The default locale picks the separator: 3249 m gives "3.2", or "3,2" where a
                    // comma is used.
                    String km = String.format("%.1f", meters / 1000.0);
                    // Rounded to whole minutes, halves up: 2710 s is 45.17 min, giving "45"; 90 s
                    // gives "2".
                    String minutes = String.valueOf(Math.round(seconds / 60.0));
                    // These are set before the line is decoded, so a later JSON error leaves them
                    // updated while newOrder and the callback are not.
                    distance = km + " km";
                    duration = minutes + " mins";

                    PolylineOptions options = new PolylineOptions().width(10).color(Color.BLUE);
                    options.addAll(decodePolyline(route.getJSONObject("overview_polyline").getString("points")));

                    ArrayList<Integer> order = new ArrayList<>();
                    // A route without "waypoint_order" gives an empty list, not null.
                    JSONArray waypointOrder = route.optJSONArray("waypoint_order");
                    if (waypointOrder != null)
                    {
                        for (int i = 0; i < waypointOrder.length(); i++)
                        {
                            order.add(waypointOrder.getInt(i));
                        }
                    }
                    // A new list each time, so a list taken earlier keeps the old order.
                    newOrder = order;

                    callBack.didFinish(options, minutes, km);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.d("Directions", "failed with status " + statusCode);
            }
        });
    }

    /**
     * Decodes an encoded polyline: each coordinate is a difference from the previous point, in
     * 1e-5 degrees, zigzag-signed and written as 5-bit chunks offset by 63.
     */
    private static ArrayList<LatLng> decodePolyline(String encoded)
    {
        ArrayList<LatLng> points = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;

        // An empty string gives an empty list.
        while (index < encoded.length())
        {
            // value[0] is the latitude step and value[1] the longitude step; they always come in
            // pairs.
            int[] value = new int[2];
            for (int k = 0; k < 2; k++)
            {
                int result = 0;
                int shift = 0;
                int b;
                do {
                    // Each character minus 63 is one chunk: bit 0x20 says another chunk follows,
                    // and the low 5 bits carry data, least significant first.
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // Zigzag sign: an odd result is negative. 4 gives 2, and 3 gives ~1, that is -2.
                value[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += value[0];
            lng += value[1];
            // The running sums stay integers in 1e-5 degrees, so no rounding builds up; 4472800
            // gives 44.728.
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }
}
