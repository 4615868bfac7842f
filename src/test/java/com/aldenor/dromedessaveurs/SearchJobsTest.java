/*
 * Robolectric tests of the product search grid, the result list and the result map, each started
 * from a fresh AppRun.launch with a GPS fix. Expected result ids are read from the app's own
 * selections.json through AppRun.objectsOf, so the list is checked against the selections that the
 * tapped cells and the organic box lead to. Shown results are read from DataTunnel. Markers and
 * their window are found by content description: m followed by the marker's index, and
 * info_window. search and openList are also used by DetailJobsTest.
 */
package com.aldenor.dromedessaveurs;

import static com.aldenor.dromedessaveurs.AppRun.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenor.dromedessaveurs.DataTypes.Result;
import com.aldenor.dromedessaveurs.datamanagers.DataTunnel;
import com.aldenor.dromedessaveurs.fragments.DetailFragment;
import com.aldenor.dromedessaveurs.fragments.POIMapFragment;
import com.aldenor.dromedessaveurs.fragments.ProductSelectionFragment;
import com.aldenor.dromedessaveurs.fragments.resultlist.SimpleResultRecyclerFragment;

import com.aldenor.dromedessaveurs.datamanagers.ObjectProvider;
import com.aldenor.dromedessaveurs.fragments.HomeFragment;
import com.aldenor.dromedessaveurs.models.ModifiedObjecLinked;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

/** Product search, the result list and the result map. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /** Opens the product search and taps the grid cells given. */
    static MainActivity search(int... cells) {
        // launch() waits for a GPS fix and the first object list before the home search button is
        // tapped.
        MainActivity activity = AppRun.launch();
        activity.findViewById(R.id.home_search_btn).performClick();
        return search(activity, cells);
    }

    /** On the product search that is opening, taps the grid cells given. */
    static MainActivity search(MainActivity activity, int... cells) {
        // Taps only work once the product search is on top with its grid laid out; settle after
        // each tap lets 400 ms pass for taps held back for a possible double tap.
        AppRun.awaitScreen(activity, ProductSelectionFragment.class);
        for (int cell : cells) {
            GridView grid = (GridView) activity.findViewById(R.id.gridView1);
            // The cell index serves as child index, position and id, so it must name a cell that
            // is on screen.
            grid.performItemClick(grid.getChildAt(cell), cell, cell);
            AppRun.settle();
        }
        return activity;
    }

    static SimpleResultRecyclerFragment openList(MainActivity activity) {
        activity.findViewById(R.id.listBtn).performClick();
        return AppRun.awaitScreen(activity, SimpleResultRecyclerFragment.class);
    }

    static TreeSet<String> shownIds() {
        // A TreeSet ignores order and duplicates, like the set AppRun.objectsOf builds, so the two
        // compare by content.
        TreeSet<String> ids = new TreeSet<>();
        for (Result result : DataTunnel.getInstance().results) ids.add(result.identifier);
        return ids;
    }

    @Test
    public void productSearchTogglesTypesAndOrganic() throws Exception {
        MainActivity activity = search(1);
        GridView grid = (GridView) activity.findViewById(R.id.gridView1);
        assertEquals(9, grid.getAdapter().getCount());
        // Cell 1 was tapped, so its picture is the white variant, while the untapped cell 0 keeps
        // its plain picture.
        ImageView dairy = (ImageView) grid.getChildAt(1).findViewById(R.id.grid_item_image);
        assertEquals(R.drawable.produitslaitiers2_white, shadowOf(dairy.getDrawable()).getCreatedFromResId());
        ImageView fruits = (ImageView) grid.getChildAt(0).findViewById(R.id.grid_item_image);
        assertEquals(R.drawable.fruits2, shadowOf(fruits.getDrawable()).getCreatedFromResId());
        // a recycled cell shows the product of its new position
        View recycled = grid.getAdapter().getView(0, grid.getChildAt(1), grid);
        assertEquals(R.drawable.fruits2, shadowOf(((ImageView) recycled.findViewById(R.id.grid_item_image)).getDrawable()).getCreatedFromResId());

        openList(activity);
        // Cell 1 alone lists the objects of selections 40882 and 41250.
        assertEquals(AppRun.objectsOf(Arrays.asList("40882", "41250")), shownIds());

        activity.onBackPressed();
        AppRun.awaitScreen(activity, ProductSelectionFragment.class);
        ((CheckBox) activity.findViewById(R.id.bio_checkbox)).performClick();
        openList(activity);
        // With the organic box ticked, the same cell lists selections 40650 and 41292 instead.
        assertEquals(AppRun.objectsOf(Arrays.asList("40650", "41292")), shownIds());

        // back before the results are in: the results open no screen
        activity.onBackPressed();
        AppRun.awaitScreen(activity, ProductSelectionFragment.class);
        activity.findViewById(R.id.listBtn).performClick();
        // Back right after the list button leaves the search before the results come in; once the
        // spinner closes, home must be on top, not the list.
        activity.onBackPressed();
        AppRun.awaitSpinnersGone();
        assertTrue(top(activity) instanceof HomeFragment);
        activity.findViewById(R.id.home_search_btn).performClick();
        // search with no cells only awaits the search screen; the same check is then made for the
        // map button.
        search(activity).findViewById(R.id.mapBtn).performClick();
        activity.onBackPressed();
        AppRun.awaitSpinnersGone();
        assertTrue(top(activity) instanceof HomeFragment);
    }

    @Test
    public void resultListIndexesSortsByDistanceAndOpensDetails() {
        // All nine cells are ticked, so every product type is searched.
        MainActivity activity = search(0, 1, 2, 3, 4, 5, 6, 7, 8);
        openList(activity);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        ArrayList<String> names = new ArrayList<>();
        for (Result result : DataTunnel.getInstance().results) names.add(result.name);
        ArrayList<String> sorted = new ArrayList<>(names);
        Collections.sort(sorted);
        // Without sorting, the results come in name order, and the first row shows the first name.
        assertEquals(sorted, names);
        assertEquals(names.get(0), rowText(list, 0, R.id.title_text));

        // the index bar: a tap on a letter brings its first row to the top
        ArrayList<String> letters = new ArrayList<>();
        for (String name : names) if (!letters.contains(name.substring(0, 1).toUpperCase())) letters.add(name.substring(0, 1).toUpperCase());
        Collections.sort(letters);
        int letter = letters.size() / 2;
        // Where the index bar puts each letter: each section is the list height split by the
        // number of letters, at most 28 dp, and the sections are centred vertically. For example,
        // an 800 px list with 10 letters at density 1 gives min(80, 28) = 28 and a top of (800 -
        // 280) / 2 = 260, so letter 5 is touched at 260 + 28 * 5.5 = 414.
        float sectionHeight = Math.min(list.getHeight() / (float) letters.size(), 28 * list.getResources().getDisplayMetrics().density);
        float top = (list.getHeight() - sectionHeight * letters.size()) / 2;
        AppRun.touch(list, list.getWidth() - 4, top + sectionHeight * (letter + 0.5f));
        // The expected row is the first name that starts with the touched letter; it must not be
        // row 0, or the scroll would prove nothing.
        int expected = 0;
        while (!names.get(expected).toUpperCase().startsWith(letters.get(letter))) expected++;
        assertTrue(expected > 0);
        assertEquals(expected, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // the right button: distance order, in km from the user, and back
        activity.findViewById(R.id.rightBtn).performClick();
        AppRun.settle();
        double last = -1;
        for (Result result : DataTunnel.getInstance().results) {
            // Distances are texts such as 3,2 km. The unit is cut off and a comma turned into a
            // point before parsing, and each value must be no smaller than the one before.
            double km = Double.parseDouble(result.distance.replace(" km", "").replace(',', '.'));
            assertTrue(km >= last);
            last = km;
        }
        // Row 0 must be laid out before its distance text can be read.
        list.scrollToPosition(0);
        AppRun.settle();
        assertEquals(DataTunnel.getInstance().results.get(0).distance, rowText(list, 0, R.id.distance_text));
        activity.findViewById(R.id.rightBtn).performClick();
        AppRun.settle();
        // A second press goes back to name order and clears the distance texts.
        assertEquals("", DataTunnel.getInstance().results.get(0).distance);
        assertEquals(sorted.get(0), DataTunnel.getInstance().results.get(0).name);

        // an object that the API no longer gives: the list stays
        DataTunnel.getInstance().results.get(0).identifier = "0";
        AppRun.tapRow(list, 0);
        // The spinner closing means the fetch for id 0 has answered; the list must still be on
        // top.
        AppRun.awaitSpinnersGone();
        assertTrue(top(activity) instanceof SimpleResultRecyclerFragment);

        Result tapped = DataTunnel.getInstance().results.get(1);
        AppRun.tapRow(list, 1);
        AppRun.awaitScreen(activity, DetailFragment.class);
        // The bar title is the tapped result's title, and the opened object's id, a double cast to
        // int, matches its identifier.
        assertEquals(tapped.title(), AppRun.title(activity));
        assertEquals(tapped.identifier, (int) DataTunnel.getInstance().detailModelView.getLinkedObj().getId() + "");
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    @Test
    public void resultMapMarkersOpenTheirWindowAndDetails() {
        MainActivity activity = search(1);
        activity.findViewById(R.id.mapBtn).performClick();
        AppRun.awaitScreen(activity, POIMapFragment.class);
        View root = top(activity).getView();
        ArrayList<Result> results = DataTunnel.getInstance().results;
        // Cell 1 gives five results, and each has a marker, m0 to m4.
        assertEquals(5, results.size());
        for (int i = 0; i < results.size(); i++) assertNotNull(find(root, "m" + i));

        // Tapping marker m2 opens a window with that result's name and its icon shown; tapping the
        // window then opens that result's detail.
        find(root, "m2").performClick();
        AppRun.await(() -> find(root, "info_window") != null);
        View window = find(root, "info_window");
        assertEquals(results.get(2).name, ((TextView) window.findViewById(R.id.marker_label)).getText().toString());
        assertEquals(View.VISIBLE, window.findViewById(R.id.marker_icon).getVisibility());

        window.performClick();
        AppRun.awaitScreen(activity, DetailFragment.class);
        assertEquals(results.get(2), DataTunnel.getInstance().currentResult);
    }

    @Test
    public void resultMapWithoutPermissionSkipsObjectsWithoutPosition() {
        MainActivity activity = search(1);
        activity.findViewById(R.id.mapBtn).performClick();
        AppRun.awaitScreen(activity, POIMapFragment.class);
        String first = DataTunnel.getInstance().results.get(0).identifier;
        activity.onBackPressed();
        AppRun.awaitScreen(activity, ProductSelectionFragment.class);
        // the API gives the first result without a position, and location is not allowed
        for (ModifiedObjecLinked object : ObjectProvider.getInstance(activity).linkedOjectArray) {
            // The object's position is cleared in ObjectProvider's cached list, so the next map
            // build finds the first result without one.
            if (first.equals((int) object.getId() + "")) object.getLocalisation().setGeolocalisation(null);
        }
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.findViewById(R.id.mapBtn).performClick();
        View root = AppRun.awaitScreen(activity, POIMapFragment.class).getView();
        ArrayList<Result> results = DataTunnel.getInstance().results;
        // With location also denied, only the four results with a position get markers, m0 to m3,
        // so the marker indexes skip the first result.
        assertNull(results.get(0).coordinates);
        assertNotNull(find(root, "m3"));
        assertNull(find(root, "m4"));

        // the second marker is the third result's
        find(root, "m1").performClick();
        AppRun.await(() -> find(root, "info_window") != null);
        assertEquals(results.get(2).name, ((TextView) find(root, "info_window").findViewById(R.id.marker_label)).getText().toString());
        find(root, "info_window").performClick();
        AppRun.awaitScreen(activity, DetailFragment.class);
        assertEquals(results.get(2), DataTunnel.getInstance().currentResult);

        // an object that the API no longer gives: the map stays
        activity.onBackPressed();
        View back = AppRun.awaitScreen(activity, POIMapFragment.class).getView();
        String identifier = results.get(2).identifier;
        results.get(2).identifier = "0";
        find(back, "m1").performClick();
        AppRun.await(() -> find(back, "info_window") != null);
        find(back, "info_window").performClick();
        AppRun.awaitSpinnersGone();
        // The map must stay on top once the fetch for id 0 has answered.
        assertTrue(top(activity) instanceof POIMapFragment);

        // back before the object is in: the detail doesn't open
        results.get(2).identifier = identifier;
        find(back, "info_window").performClick();
        // Back right after the window tap leaves the map before the object arrives; the search
        // screen must end up on top.
        activity.onBackPressed();
        AppRun.awaitSpinnersGone();
        assertTrue(top(activity) instanceof ProductSelectionFragment);
    }

    static View find(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Returns the first view found by content description, or null when there is none, so that
        // a missing marker can be asserted.
        return found.isEmpty() ? null : found.get(0);
    }
}
