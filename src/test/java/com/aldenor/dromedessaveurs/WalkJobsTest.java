/*
 * Robolectric tests that drive the walk feature through its screens. The builder picks a theme and
 * a number of stops, the walk list shows the route header and lets the user edit stops, and the
 * walk map shows markers, an info window and a navigation popup. The walk helpers build a walk by
 * touch and clicks and then block until a route is shown. After that, tests read the walk from
 * PromenadeManager's shared currentPromenade. A route change is noticed by comparing
 * MapTasks.newOrder, by reference, with the order saved before the action. For that reason every
 * edit saves the current order first and then calls awaitRoute.
 */
package com.aldenor.dromedessaveurs;

import static com.aldenor.dromedessaveurs.AppRun.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aldenor.dromedessaveurs.DataTypes.Result;
import com.aldenor.dromedessaveurs.datamanagers.DataTunnel;
import com.aldenor.dromedessaveurs.datamanagers.GeoCalculus;
import com.aldenor.dromedessaveurs.datamanagers.PromenadeManager;
import com.aldenor.dromedessaveurs.fragments.DetailFragment;
import com.aldenor.dromedessaveurs.fragments.HomeFragment;
import com.aldenor.dromedessaveurs.fragments.PromenadeFragment;
import com.aldenor.dromedessaveurs.fragments.PromenadeMapFragment;
import com.aldenor.dromedessaveurs.fragments.resultlist.ResultRecyclerFragment;
import com.aldenor.dromedessaveurs.fragments.resultlist.SimpleResultRecyclerFragment;
import com.aldenor.dromedessaveurs.network.MapTasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/** The walk builder, the walk list and the walk map. */
@RunWith(RobolectricTestRunner.class)
public class WalkJobsTest {

    /** Builds a walk of the theme and number of stops given, and waits for its route. */
    static MainActivity walk(int theme, int stops) {
        // Builds the walk on a fresh default launch.
        return walk(AppRun.launch(), theme, stops);
    }

    /**
     * Goes from home to the walk builder, taps theme cell number theme, sets the seek bar to
     * stops, presses next, then waits for the list screen and its first route. Taking an activity
     * lets a caller choose how it was launched, for example without a location fix.
     */
    static MainActivity walk(MainActivity activity, int theme, int stops) {
        activity.findViewById(R.id.home_discover_btn).performClick();
        AppRun.awaitScreen(activity, PromenadeFragment.class);
        GridView themes = (GridView) activity.findViewById(R.id.gridView1);
        // performItemClick takes the cell view, its position and its id; position and id are both
        // theme here.
        themes.performItemClick(themes.getChildAt(theme), theme, theme);
        AppRun.settle();
        SeekBar bar = (SeekBar) activity.findViewById(R.id.seekBar);
        // The value is turned into a touch x on the track: left padding + track width × (stops −
        // min) / (max − min). steps is a float, so the division doesn't truncate. For example,
        // stops at the midpoint of min and max touches the middle of the track.
        float steps = bar.getMax() - bar.getMin();
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        AppRun.touch(bar, bar.getPaddingLeft() + width * (stops - bar.getMin()) / steps, bar.getHeight() / 2f);
        activity.findViewById(R.id.nextBtn).performClick();
        AppRun.awaitScreen(activity, ResultRecyclerFragment.class);
        // Passing null as the previous order means any non-null order counts as new.
        awaitRoute(activity, null);
        return activity;
    }

    /** Waits for a new route (a waypoint order other than the one given) to be on the screen. */
    static void awaitRoute(final MainActivity activity, final List<Integer> previous) {
        // Both conditions must hold: a different order object must exist, and the distance header
        // must already show MapTasks.distance, so the list has been redrawn with that route. The
        // comparison is by reference, so an order with the same content but a new list still
        // counts as new.
        AppRun.await(() -> MapTasks.getInstance().newOrder != previous
                && shown(activity, R.id.distance_header).equals(MapTasks.getInstance().distance));
        AppRun.settle();
    }

    static String shown(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * This is the live list held by PromenadeManager; after a refresh it can be a different list
     * object.
     */
    static List<Result> stops() {
        return PromenadeManager.getInstance().currentPromenade;
    }

    @Test
    public void walkBuilderPicksTheStopsOfTheTheme() throws Exception {
        MainActivity activity = AppRun.launch();
        activity.findViewById(R.id.home_discover_btn).performClick();
        AppRun.awaitScreen(activity, PromenadeFragment.class);
        GridView themes = (GridView) activity.findViewById(R.id.gridView1);
        themes.performItemClick(themes.getChildAt(2), 2, 2);
        AppRun.settle();
        SeekBar bar = (SeekBar) activity.findViewById(R.id.seekBar);
        // Touches the bar at 4/6 of the track. The builder must then hold 6 points of interest,
        // and the header must show the duration label followed by the promenade_plus_journee
        // string.
        AppRun.touch(bar, bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 4f / 6, bar.getHeight() / 2f);
        assertEquals(6, PromenadeManager.getInstance().numberOfPOI);
        assertEquals(activity.getString(R.string.promenade_duree) + " " + activity.getString(R.string.promenade_plus_journee), shown(activity, R.id.stepsHeader));

        activity.findViewById(R.id.nextBtn).performClick();
        AppRun.awaitScreen(activity, ResultRecyclerFragment.class);
        assertEquals(6, stops().size());
        // Each stop's identifier must be among the objects AppRun.objectsOf gives for these three
        // ids, which are the ones the theme at cell 2 draws from.
        TreeSet<String> theme = AppRun.objectsOf(Arrays.asList("41340", "41347", "40251"));
        int restaurants = 0;
        for (Result stop : stops()) {
            assertTrue(theme.contains(stop.identifier));
            if (stop.typeId.equals("RESTAURATION")) restaurants++;
        }
        assertEquals("above four stops, one restaurant", 1, restaurants);

        // back before the stops are in: the walk list doesn't open
        activity.onBackPressed();
        AppRun.awaitScreen(activity, PromenadeFragment.class);
        // The results reference is saved so the end of the request started by next can be noticed.
        // Back is pressed straight after next, so home is on top. Once the new results arrive, the
        // walk list must not have been pushed over home.
        List<Result> before = DataTunnel.getInstance().results;
        activity.findViewById(R.id.nextBtn).performClick();
        activity.onBackPressed();
        AppRun.await(() -> DataTunnel.getInstance().results != before);
        AppRun.settle();
        assertTrue(top(activity) instanceof HomeFragment);
    }

    @Test
    public void walkListShowsTheRouteAndEditsTheStops() {
        // Walk on theme 0 with 5 stops.
        MainActivity activity = walk(0, 5);
        assertEquals(MapTasks.getInstance().distance, shown(activity, R.id.distance_header));
        // The duration header may start with a label, so only its end is compared with
        // MapTasks.duration.
        assertTrue(shown(activity, R.id.duration_header).endsWith(MapTasks.getInstance().duration));
        assertRouteOrder();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        assertEquals(5, list.getAdapter().getItemCount());

        // the refresh button draws a new walk
        List<Result> before = stops();
        // The order is saved before refresh so that awaitRoute waits for the route of the newly
        // drawn walk. The new walk is a new list object of the same size.
        List<Integer> route = MapTasks.getInstance().newOrder;
        activity.findViewById(R.id.rightBtn).performClick();
        awaitRoute(activity, route);
        assertNotSame(before, stops());
        assertEquals(5, stops().size());

        // a cross removes its stop and asks for the route again
        Result removed = stops().get(0);
        route = MapTasks.getInstance().newOrder;
        // Removing the first stop must keep the list on screen, leave 4 stops without the removed
        // one, and still follow the nearest-next order.
        tapCross(list, 0);
        awaitRoute(activity, route);
        assertTrue(top(activity) instanceof ResultRecyclerFragment);
        assertEquals(4, stops().size());
        assertFalse(stops().contains(removed));
        assertRouteOrder();

        // add step: the result list in add-step mode, a tap adds the stop and goes back
        activity.findViewById(R.id.addStep).performClick();
        AppRun.awaitScreen(activity, SimpleResultRecyclerFragment.class);
        // The screen in add-step mode lists DataTunnel.results; the first result is the one about
        // to be tapped.
        Result added = DataTunnel.getInstance().results.get(0);
        route = MapTasks.getInstance().newOrder;
        AppRun.tapRow((RecyclerView) activity.findViewById(R.id.recycler_view), 0);
        AppRun.awaitScreen(activity, ResultRecyclerFragment.class);
        awaitRoute(activity, route);
        assertEquals(5, stops().size());
        assertTrue(stops().contains(added));

        // a stop without a position is left out of the walk
        activity.findViewById(R.id.addStep).performClick();
        AppRun.awaitScreen(activity, SimpleResultRecyclerFragment.class);
        Result unplaced = DataTunnel.getInstance().results.get(1);
        // Clearing this result's coordinates before it is tapped makes it a stop without a
        // position. The walk must stay at 5 stops without it, yet a new route is still awaited.
        unplaced.coordinates = null;
        route = MapTasks.getInstance().newOrder;
        AppRun.tapRow((RecyclerView) activity.findViewById(R.id.recycler_view), 1);
        AppRun.awaitScreen(activity, ResultRecyclerFragment.class);
        awaitRoute(activity, route);
        assertEquals(5, stops().size());
        assertFalse(stops().contains(unplaced));

        // an object that the API no longer gives: the list stays
        stops().get(0).identifier = "0";
        AppRun.tapRow((RecyclerView) activity.findViewById(R.id.recycler_view), 0);
        AppRun.awaitSpinnersGone();
        assertTrue(top(activity) instanceof ResultRecyclerFragment);

        // a row opens its detail; back, Launch opens the walk map
        Result tapped = stops().get(1);
        // A row tap opens the detail and makes that stop DataTunnel's currentResult.
        AppRun.tapRow((RecyclerView) activity.findViewById(R.id.recycler_view), 1);
        AppRun.awaitScreen(activity, DetailFragment.class);
        assertEquals(tapped, DataTunnel.getInstance().currentResult);
        activity.onBackPressed();
        AppRun.awaitScreen(activity, ResultRecyclerFragment.class);
        activity.findViewById(R.id.nextBtn).performClick();
        AppRun.awaitScreen(activity, PromenadeMapFragment.class);

        // the crosses remove every stop: an empty walk, with no route
        route = MapTasks.getInstance().newOrder;
        activity.onBackPressed();
        AppRun.awaitScreen(activity, ResultRecyclerFragment.class);
        awaitRoute(activity, route);
        // The list view is looked up again because the screen was rebuilt after coming back from
        // the map.
        list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Stops are removed one at a time, each followed by a wait for the new route, until one is
        // left. The last cross is not waited on: with no stops, the test checks at once for an
        // empty list, an empty distance header and a polyline with no points.
        while (stops().size() > 1) {
            route = MapTasks.getInstance().newOrder;
            tapCross(list, 0);
            awaitRoute(activity, route);
        }
        tapCross(list, 0);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("", shown(activity, R.id.distance_header));
        assertTrue(PromenadeManager.getInstance().currentPromenadPolylineOptions.getPoints().isEmpty());
    }

    /**
     * Finds the delete cross in the row at adapter position row and touches its centre, in
     * coordinates relative to the list. For example, a 48×48 cross at window (900, 400) in a list
     * at (0, 300) is touched at (924, 124). The row must be laid out; otherwise findViewByPosition
     * returns null.
     */
    static void tapCross(RecyclerView list, int row) {
        View cross = list.getLayoutManager().findViewByPosition(row).findViewById(R.id.delete_cross);
        int[] at = new int[2], origin = new int[2];
        cross.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        AppRun.touch(list, at[0] - origin[0] + cross.getWidth() / 2f, at[1] - origin[1] + cross.getHeight() / 2f);
    }

    /** The stand-in's route goes to the nearest stop next: the list must follow the route's order. */
    static void assertRouteOrder() {
        // Starts at AppRun.LAT/LNG. Each stop must be no farther from the current point than every
        // later stop, and then the current point moves to that stop. The check uses <=, so ties
        // pass, and sub-list k includes the stop itself. Every stop needs coordinates.
        double lat = AppRun.LAT, lng = AppRun.LNG;
        for (int k = 0; k < stops().size(); k++) {
            Result next = stops().get(k);
            for (Result other : stops().subList(k, stops().size())) {
                assertTrue(distance(lat, lng, next) <= distance(lat, lng, other));
            }
            lat = next.coordinates.latitude;
            lng = next.coordinates.longitude;
        }
    }

    static double distance(double lat, double lng, Result result) {
        // The distance is in meters, computed by GeoCalculus from the point to the result's
        // coordinates.
        return GeoCalculus.meterDistanceBetweenPoints(lat, lng, result.coordinates.latitude, result.coordinates.longitude);
    }

    @Test
    public void walkMapShowsTheStopsAndNavigates() {
        MainActivity activity = walk(1, 4);
        activity.findViewById(R.id.nextBtn).performClick();
        View root = AppRun.awaitScreen(activity, PromenadeMapFragment.class).getView();
        // The map view must hold one marker per stop, found under the names m0 to m3.
        for (int i = 0; i < 4; i++) assertNotNull(SearchJobsTest.find(root, "m" + i));
        // the route line is the directions service's route
        assertTrue(PromenadeManager.getInstance().currentPromenadPolylineOptions.getPoints().size() > 4);

        SearchJobsTest.find(root, "m1").performClick();
        // The info window shows up later than the marker click, so the test waits for it.
        AppRun.await(() -> SearchJobsTest.find(root, "info_window") != null);
        View window = SearchJobsTest.find(root, "info_window");
        assertEquals(stops().get(1).name, ((TextView) window.findViewById(R.id.marker_label)).getText().toString());

        activity.findViewById(R.id.directionBtn).performClick();
        AppRun.settle();
        // Robolectric's shadow keeps the latest popup shown by the app; here it is the destination
        // list opened by the direction button.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView destinations = (ListView) popup.getContentView().findViewById(R.id.destinationListView);
        assertEquals(4, destinations.getCount());
        // Choosing the third destination must start navigation to that stop's coordinates, as
        // "google.navigation:q=lat,lng".
        destinations.performItemClick(destinations.getChildAt(2), 2, 2);
        Intent navigation = shadowOf(activity).getNextStartedActivity();
        Result third = stops().get(2);
        assertEquals("google.navigation:q=" + third.coordinates.latitude + "," + third.coordinates.longitude, navigation.getDataString());

        popup.dismiss();
        // The info window belongs to marker m1, so clicking it opens the detail of stop 1.
        window.performClick();
        AppRun.awaitScreen(activity, DetailFragment.class);
        assertEquals(stops().get(1), DataTunnel.getInstance().currentResult);
    }

    @Test
    public void walkMapWithoutFixOrPermissionShowsTheStops() {
        // The walk is built on a launch with no location fix.
        MainActivity activity = walk(AppRun.launch(false), 1, 4);
        // Permissions are denied after the walk is built and before the map opens, so the map
        // opens both without a fix and without location permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.findViewById(R.id.nextBtn).performClick();
        View root = AppRun.awaitScreen(activity, PromenadeMapFragment.class).getView();
        for (int i = 0; i < 4; i++) assertNotNull(SearchJobsTest.find(root, "m" + i));

        // an object that the API no longer gives: the map stays
        String identifier = stops().get(1).identifier;
        stops().get(1).identifier = "0";
        SearchJobsTest.find(root, "m1").performClick();
        AppRun.await(() -> SearchJobsTest.find(root, "info_window") != null);
        SearchJobsTest.find(root, "info_window").performClick();
        AppRun.awaitSpinnersGone();
        assertTrue(top(activity) instanceof PromenadeMapFragment);

        // back before the object is in: the detail doesn't open
        stops().get(1).identifier = identifier;
        SearchJobsTest.find(root, "info_window").performClick();
        activity.onBackPressed();
        AppRun.awaitSpinnersGone();
        assertTrue(top(activity) instanceof ResultRecyclerFragment);
    }
}
