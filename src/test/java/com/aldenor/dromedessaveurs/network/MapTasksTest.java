/*
 * Checks MapTasks against the directions service. The URL comes from ResultRecyclerFragment's
 * private getDirectionsUrl, reached by reflection, with three stops set as the current promenade,
 * and the test waits for the download's callback. It then fetches the same URL itself, sums the
 * legs' metres and seconds and reads waypoint_order. It expects the callback and the singleton's
 * distance, duration and newOrder to agree, with the line running from origin to destination
 * through the stops in that order.
 */
package com.aldenor.dromedessaveurs.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.aldenor.dromedessaveurs.AppRun;
import com.aldenor.dromedessaveurs.DataTypes.Result;
import com.aldenor.dromedessaveurs.datamanagers.PromenadeManager;
import com.aldenor.dromedessaveurs.fragments.resultlist.ResultRecyclerFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;


/** Reading a route from the directions service, asked for as the walk list asks for it. */
@RunWith(RobolectricTestRunner.class)
public class MapTasksTest {

    private static LatLng at(double dLat, double dLng) {
        return new LatLng(AppRun.LAT + dLat, AppRun.LNG + dLng);
    }

    private static boolean near(LatLng a, LatLng b) {
        // 1.1e-5 degree is about 1.2 m of latitude, so points must match to within about a metre.
        return Math.abs(a.latitude - b.latitude) < 1.1e-5 && Math.abs(a.longitude - b.longitude) < 1.1e-5;
    }

    @Test
    public void routeGivesTotalsTheLineFromOriginToDestinationAndTheWaypointOrder() throws Exception {
        AppRun.newProcess();
        LatLng origin = at(0, 0);
        final List<LatLng> waypoints = Arrays.asList(at(0.03, 0.01), at(0.005, 0.002), at(0.015, -0.01));
        // Set before the URL is built, since the builder is expected to take its waypoints from
        // it.
        PromenadeManager.getInstance().currentPromenade = new ArrayList<>();
        for (LatLng p : waypoints) {
            PromenadeManager.getInstance().currentPromenade.add(new Result("s", "Crest", "DEGUSTATION", p, null, "", "", "", "1"));
        }
        // The destination is also the third stop, which is why the order below has four entries.
        LatLng destination = waypoints.get(2);
        Method build = ResultRecyclerFragment.class.getDeclaredMethod("getDirectionsUrl", LatLng.class, LatLng.class);
        build.setAccessible(true);
        String url = (String) build.invoke(new ResultRecyclerFragment(), origin, destination);

        final Object[] got = new Object[3];
        MapTasks.getInstance().startDownloadForUrl(url, new MapTaskCallBack() {
            public void didFinish(PolylineOptions options, String time, String distance) {
                got[0] = options;
                got[1] = time;
                got[2] = distance;
            }
        });
        AppRun.await(new Callable<Boolean>() {
            public Boolean call() {
                return got[0] != null;
            }
        });

        // What the service said, read here from its raw answer.
        InputStream in = new URL(url.replace("|", "%7C")).openStream();
        // "\A" matches only at the start of input, so the Scanner reads the whole answer as one
        // token.
        JSONObject route = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("routes").getJSONObject(0);
        in.close();
        long metres = 0, seconds = 0;
        JSONArray legs = route.getJSONArray("legs");
        for (int i = 0; i < legs.length(); i++) {
            metres += legs.getJSONObject(i).getJSONObject("distance").getLong("value");
            seconds += legs.getJSONObject(i).getJSONObject("duration").getLong("value");
        }
        // String.format uses the default locale: 12 345 m gives "12.3", or "12,3" where the
        // decimal separator is a comma.
        String km = String.format("%.1f", metres / 1000.0);
        // Seconds round to whole minutes: 1 530 s is 25.5 min and gives "26".
        String minutes = String.valueOf(Math.round(seconds / 60.0));
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < route.getJSONArray("waypoint_order").length(); i++) order.add(route.getJSONArray("waypoint_order").getInt(i));

        MapTasks tasks = MapTasks.getInstance();
        assertEquals(km, got[2]);
        assertEquals(minutes, got[1]);
        assertEquals(km + " km", tasks.distance);
        assertEquals(minutes + " mins", tasks.duration);
        assertEquals(order, tasks.newOrder);
        assertEquals(4, order.size()); // the three stops and the destination, repeated as the last waypoint
        // An unchanged order would mean the service did no reordering, and newOrder would be
        // tested only trivially.
        assertNotEquals(Arrays.asList(0, 1, 2, 3), order);

        List<LatLng> line = ((PolylineOptions) got[0]).getPoints();
        assertTrue(near(origin, line.get(0)));
        assertTrue(near(destination, line.get(line.size() - 1)));
        // The line passes the stops in the order given.
        int k = 0;
        // k only moves forward, so each stop must be found at or after the previous one along the
        // line; index 3 stands for the destination.
        for (int index : order) {
            LatLng stop = index < 3 ? waypoints.get(index) : destination;
            while (k < line.size() && !near(stop, line.get(k))) k++;
            assertTrue("stop " + index + " on the line in order", k < line.size());
        }
    }
}
