/*
 * Checks how ObjectProvider orders results and indexes them by initial: each test builds Results a
 * given number of degrees north or south of AppRun.LAT/LNG, passes them to the provider and
 * compares the names and distance strings that come back. The geographic tests first set
 * DataTunnel's shared lastKnownLocation, which is the fix that distances are measured from.
 */
package com.aldenor.dromedessaveurs.datamanagers;

import static org.junit.Assert.assertEquals;

import com.aldenor.dromedessaveurs.AppRun;
import com.aldenor.dromedessaveurs.DataTypes.Result;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/** The result list's two orders and its letter index. */
@RunWith(RobolectricTestRunner.class)
public class ObjectProviderTest {
    private ObjectProvider provider;

    @Before
    public void setUp() {
        AppRun.newProcess();
        provider = ObjectProvider.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Places named n, dLat degrees north of the GPS fix (0.1 degree = 11.12 km), with a stale distance. */
    private static ArrayList<Result> places(Object... nameAndDLat) {
        ArrayList<Result> out = new ArrayList<>();
        for (int i = 0; i < nameAndDLat.length; i += 2) {
            // Only the name and latitude vary; every place is DEGUSTATION and takes its pair index
            // (0, 2, 4...) as the last argument.
            Result r = new Result((String) nameAndDLat[i], "Crest", "DEGUSTATION",
                    new LatLng(AppRun.LAT + (Double) nameAndDLat[i + 1], AppRun.LNG), null, "", "", "", "" + i);
            // A stale value that no test expects back, so each ordering must overwrite or clear
            // it.
            r.distance = "99 km";
            out.add(r);
        }
        return out;
    }

    private static List<String> names(List<Result> results) {
        List<String> out = new ArrayList<>();
        for (Result r : results) out.add(r.name);
        return out;
    }

    private static List<String> distances(List<Result> results) {
        List<String> out = new ArrayList<>();
        // Commas become points so that a decimal comma passes too: "11,12 km" reads as "11.12 km".
        for (Result r : results) out.add(r.distance.replace(',', '.'));
        return out;
    }

    @Test
    public void alphabeticalOrderClearsDistances() {
        List<Result> sorted = provider.orderResultsAlphabetically(places("Cave", 0.1, "Abbaye", 0.3, "Brasserie", 0.2));
        assertEquals(Arrays.asList("Abbaye", "Brasserie", "Cave"), names(sorted));
        assertEquals(Arrays.asList("", "", ""), distances(sorted));
    }

    @Test
    public void geographicOrderIsByKilometresFromTheLastFix() {
        DataTunnel.getInstance().lastKnownLocation = new LatLng(AppRun.LAT, AppRun.LNG);
        // Brasserie lies 0.2 degree south yet comes second at 22.24 km, so the order follows
        // distance, not latitude.
        List<Result> sorted = provider.orderResultsGeoGraphically(places("Abbaye", 0.3, "Cave", 0.1, "Brasserie", -0.2));
        assertEquals(Arrays.asList("Cave", "Brasserie", "Abbaye"), names(sorted));
        assertEquals(Arrays.asList("11.12 km", "22.24 km", "33.36 km"), distances(sorted));
    }

    @Test
    public void geographicOrderWithoutAFixIsAlphabetical() {
        DataTunnel.getInstance().lastKnownLocation = null;
        List<Result> sorted = provider.orderResultsGeoGraphically(places("Cave", 0.1, "Abbaye", 0.3, "Brasserie", 0.2));
        assertEquals(Arrays.asList("Abbaye", "Brasserie", "Cave"), names(sorted));
        assertEquals(Arrays.asList("", "", ""), distances(sorted));
    }

    @Test
    public void letterIndexGivesTheFirstRowOfEachUppercasedInitial() {
        ArrayList<Result> list = places("Abbaye", 0.0, "avenue", 0.0, "Brasserie", 0.0, "cave", 0.0, "Cellier", 0.0, "Domaine", 0.0);
        // "avenue" at row 1 shares A with row 0, and "cave" at row 3 opens C before "Cellier":
        // only the first row of each upper-cased initial counts, with the keys in A-to-D order.
        assertEquals("{A=0, B=2, C=3, D=5}", provider.calculateIndexesForResults(list).toString());
    }
}
