/*
 * Tests the PromenadeManager singleton's walk building, with HERE as the position and with null,
 * through walk(), which runs extractResultsForCoordinate on a daemon thread and fails after ten
 * seconds. Places are Results set a number of degrees north or south of HERE, each with a type
 * string; restaurants() counts those typed RESTAURATION.
 */
package com.aldenor.dromedessaveurs.datamanagers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aldenor.dromedessaveurs.AppRun;
import com.aldenor.dromedessaveurs.DataTypes.Result;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;


/** The walk's rules: its stops, the restaurant rule, the growing radius, the walk without a position. */
@RunWith(RobolectricTestRunner.class)
public class PromenadeManagerTest {
    private static final LatLng HERE = new LatLng(AppRun.LAT, AppRun.LNG);

    @Before
    public void setUp() {
        AppRun.newProcess();
    }

    /** A place dLat degrees north of HERE (0.1 degree is about 11 km). */
    private static Result place(String name, String type, double dLat) {
        // The name doubles as the last argument, so every place gets a different one.
        return new Result(name, "Crest", type, new LatLng(AppRun.LAT + dLat, AppRun.LNG), null, "", "", "", name);
    }

    /**
     * Builds a walk from a copy of the list (the located walk shuffles the list it is given); a loop
     * that never ends fails instead of hanging the run.
     */
    private static ArrayList<Result> walk(final ArrayList<Result> list, final LatLng position, final int stops) throws Exception {
        FutureTask<ArrayList<Result>> task = new FutureTask<>(new Callable<ArrayList<Result>>() {
            public ArrayList<Result> call() {
                return PromenadeManager.getInstance().extractResultsForCoordinate(new ArrayList<>(list), position, stops);
            }
        });
        Thread thread = new Thread(task);
        // A daemon thread left running after a timeout won't keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
        // A timeout throws TimeoutException and fails the test; an exception inside the call
        // arrives wrapped in an ExecutionException.
        return task.get(10, TimeUnit.SECONDS);
    }

    private static int restaurants(List<Result> walk) {
        int n = 0;
        for (Result r : walk) if (r.typeId.equals("RESTAURATION")) n++;
        return n;
    }

    @Test
    public void walkHasTheStopsAskedFromTheListWithAtMostOneRestaurant() throws Exception {
        ArrayList<Result> list = new ArrayList<>();
        // Restaurants sit at 0, 0.01 and 0.02 degree and the ten farms from 0.005 to 0.095 degree,
        // so all thirteen places lie within about 11 km and any radius holds them.
        for (int i = 0; i < 3; i++) list.add(place("Restaurant " + i, "RESTAURATION", 0.01 * i));
        for (int i = 0; i < 10; i++) list.add(place("Ferme " + i, i % 2 == 0 ? "DEGUSTATION" : "COMMERCE_ET_SERVICE", 0.01 * i + 0.005));
        for (LatLng position : new LatLng[]{HERE, null}) {
            for (int stops = 2; stops <= 8; stops++) {
                // Several rounds per size, since the walk draws its stops at random.
                for (int round = 0; round < 5; round++) {
                    ArrayList<Result> walk = walk(list, position, stops);
                    String what = (position == null ? "random, " : "located, ") + stops + " stops";
                    assertEquals(what, stops, walk.size());
                    assertEquals(what, stops, new HashSet<>(walk).size());
                    assertTrue(what, list.containsAll(walk));
                    assertTrue(what, restaurants(walk) <= 1);
                    assertEquals(walk, PromenadeManager.getInstance().currentPromenade);
                }
            }
        }
    }

    @Test
    public void aboveFourStopsTheWalkHoldsARestaurant() throws Exception {
        ArrayList<Result> list = new ArrayList<>();
        for (int i = 0; i < 30; i++) list.add(place("Ferme " + i, "DEGUSTATION", 0.005 * i));
        // The only restaurant, inserted at index 7; the farms reach just 0.145 degree, about 16
        // km, so the first radius alone could fill a walk with farms.
        list.add(7, place("Restaurant", "RESTAURATION", 0.32)); // ~36 km: beyond the first radius
        for (LatLng position : new LatLng[]{HERE, null}) {
            for (int round = 0; round < 10; round++) {
                for (int stops = 5; stops <= 8; stops++) {
                    assertEquals((position == null ? "random, " : "located, ") + stops + " stops", 1, restaurants(walk(list, position, stops)));
                }
            }
        }
        // At four stops the located walk is expected to hold no restaurant, even though one
        // exists.
        assertEquals(0, restaurants(walk(list, HERE, 4)));
    }

    @Test
    public void aShortListOrOneWithoutRestaurantGivesTheWalkItCan() throws Exception {
        ArrayList<Result> farms = new ArrayList<>();
        for (int i = 0; i < 6; i++) farms.add(place("Ferme " + i, "DEGUSTATION", 0.01 * i));
        ArrayList<Result> two = new ArrayList<>(farms.subList(0, 2));
        for (LatLng position : new LatLng[]{HERE, null}) {
            String what = position == null ? "random" : "located";
            // above four stops, from a list with no restaurant
            assertEquals(what, 6, new HashSet<>(walk(farms, position, 6)).size());
            // fewer results than stops: each of them
            assertEquals(what, new HashSet<>(two), new HashSet<>(walk(two, position, 5)));
            assertEquals(what, farms.subList(0, 1), walk(new ArrayList<>(farms.subList(0, 1)), position, 1));
            // An empty list gives an empty walk, not an exception or a hang.
            assertTrue(what, walk(new ArrayList<Result>(), position, 3).isEmpty());
        }
        // a result without coordinates can't be placed near the user
        farms.get(0).coordinates = null;
        // The farm without coordinates is left out, so six stops asked from six farms give five.
        assertEquals(5, walk(farms, HERE, 6).size());
    }

    @Test
    public void radiusGrowsFromThirtyKmByTwentyUntilTheWalkIsFull() throws Exception {
        ArrayList<Result> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) list.add(place("Loin " + i, "DEGUSTATION", 1.8 + 0.01 * i)); // ~200 km
        for (int i = 0; i < 3; i++) list.add(place("Proche " + i, "DEGUSTATION", 0.36 + 0.01 * i)); // ~40-42 km
        // The Proche places at 0.36 to 0.38 degree lie 40 to 42 km away, past 30 km but within 50
        // km, so the second radius fills the three stops before the far places near 200 km are
        // reached.
        ArrayList<Result> walk = walk(list, HERE, 3);
        assertEquals(3, walk.size());
        for (Result r : walk) assertTrue(r.name, r.name.startsWith("Proche"));

        list.add(place("Ici 0", "DEGUSTATION", 0.05));
        list.add(place("Ici 1", "DEGUSTATION", -0.1));
        // Ici 0 is about 5.6 km north and Ici 1 about 11 km south, both inside 30 km, so two stops
        // never need a Proche place.
        walk = walk(list, HERE, 2);
        for (Result r : walk) assertTrue(r.name, r.name.startsWith("Ici"));
    }

    @Test
    public void withoutAPositionStopsAreDrawnAtRandomFromTheWholeList() throws Exception {
        ArrayList<Result> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) list.add(place("Ferme " + i, "DEGUSTATION", 0.2 * i)); // 0 to 200 km
        HashSet<String> drawn = new HashSet<>();
        for (int round = 0; round < 30; round++) {
            for (Result r : walk(list, null, 2)) drawn.add(r.name);
        }
        // Thirty draws of two from places spread over 200 km; five or more distinct names show
        // that the draw is not held to the nearest ones.
        assertTrue(drawn.toString(), drawn.size() >= 5);
    }
}
