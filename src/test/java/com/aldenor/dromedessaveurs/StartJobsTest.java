/*
 * Robolectric tests that launch MainActivity through AppRun and check four things: the state after
 * start, the navigation drawer, the two home buttons and the location fix kept in DataTunnel. Each
 * test starts from its own launch. The screen on top is read with top(activity) and its title with
 * AppRun.title. Work that finishes later is waited for with AppRun.awaitScreen or AppRun.settle
 * before anything is asserted. The package-visible chooseInDrawer helper picks a drawer entry by
 * the text it shows.
 */
package com.aldenor.dromedessaveurs;

import static com.aldenor.dromedessaveurs.AppRun.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.aldenor.dromedessaveurs.datamanagers.CityProvider;
import com.aldenor.dromedessaveurs.datamanagers.DataTunnel;
import com.aldenor.dromedessaveurs.datamanagers.FavoriteManager;
import com.aldenor.dromedessaveurs.datamanagers.ObjectProvider;
import com.aldenor.dromedessaveurs.datamanagers.SelectionProvider;
import com.aldenor.dromedessaveurs.fragments.BookmarkFragment;
import com.aldenor.dromedessaveurs.fragments.HomeFragment;
import com.aldenor.dromedessaveurs.fragments.LanguageManager;
import com.aldenor.dromedessaveurs.fragments.ProductSelectionFragment;
import com.aldenor.dromedessaveurs.fragments.PromenadeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

/** The start, the drawer, the home screen and the location. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Test
    public void startLoadsTheFullListAndTheLocalData() {
        // One favourite is written to the preferences before launch, in the "id:rating" form.
        // Start must read it back, so 600101 (rated 4) becomes the only favourite id.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putStringSet("com.favorit.dromesaveurs", new HashSet<>(Arrays.asList("600101:4"))).commit();
        MainActivity activity = AppRun.launch();

        assertTrue(top(activity) instanceof HomeFragment);
        assertEquals(activity.getString(R.string.app_name), AppRun.title(activity));
        // Every dialog shown during start must already be closed when launch returns, which shows
        // loading has ended.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse("the HUD is gone", dialog.isShowing());
        // the stand-in holds 46 objects, repeated across selections and pages: each comes once
        assertEquals(46, ObjectProvider.getInstance(activity).linkedOjectArray.size());
        // Looking up a city name and a selection's object ids shows the local data was loaded at
        // start, not just the object list.
        assertEquals("Crest", CityProvider.getInstance().cityNameForId(30101));
        assertEquals(Arrays.asList(600101, 600102), SelectionProvider.getInstance().identifiersForSelectionID(40643));
        // getFavoriteIDs gives only the id half of the seeded entry; the rating is not part of it.
        assertEquals(Arrays.asList(600101), FavoriteManager.getInstance().getFavoriteIDs());
    }

    @Test
    public void drawerOpensFavouritesSettingsAndHome() {
        MainActivity activity = AppRun.launch();
        chooseInDrawer(activity, R.string.favoris);
        assertTrue(top(activity) instanceof BookmarkFragment);
        assertEquals(activity.getString(R.string.favoris), AppRun.title(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.rightBtn).getVisibility());

        chooseInDrawer(activity, R.string.parameter);
        assertTrue(top(activity) instanceof LanguageManager);
        assertEquals(activity.getString(R.string.parameter), AppRun.title(activity));

        chooseInDrawer(activity, R.string.app_name);
        assertTrue(top(activity) instanceof HomeFragment);
        assertEquals(activity.getString(R.string.app_name), AppRun.title(activity));
        // Choosing home from the drawer does not stack a second home. That single entry is why two
        // backs further on are enough to leave the app.
        assertEquals("home is the only entry", 1, activity.getSupportFragmentManager().getBackStackEntryCount());
        // the next screen has its own title, and back from home leaves the app
        activity.findViewById(R.id.home_discover_btn).performClick();
        AppRun.awaitScreen(activity, PromenadeFragment.class);
        assertEquals(activity.getString(R.string.home_discover_header), AppRun.title(activity));
        // The first back returns from the walk builder to home; the second, with only home left,
        // finishes the activity.
        activity.onBackPressed();
        AppRun.awaitScreen(activity, HomeFragment.class);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Opens the drawer, waits, finds the views in the NavigationView whose text is the string for
     * title, clicks the first match's nearest clickable ancestor and waits again. The drawer must
     * be closed after the choice. If no view shows that text, found.get(0) throws.
     */
    static void chooseInDrawer(MainActivity activity, int title) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        AppRun.settle();
        ArrayList<View> found = new ArrayList<>();
        ((NavigationView) activity.findViewById(R.id.nvView)).findViewsWithText(found, activity.getString(title), View.FIND_VIEWS_WITH_TEXT);
        View item = found.get(0);
        while (!item.isClickable()) item = (View) item.getParent();
        item.performClick();
        AppRun.settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void homeButtonsOpenSearchAndWalk() {
        MainActivity activity = AppRun.launch();
        activity.findViewById(R.id.home_search_btn).performClick();
        AppRun.awaitScreen(activity, ProductSelectionFragment.class);
        // The search button opens product selection, which puts its own header string in the
        // toolbar.
        assertEquals(activity.getString(R.string.home_search_header), AppRun.title(activity));

        activity.onBackPressed();
        AppRun.awaitScreen(activity, HomeFragment.class);
        activity.findViewById(R.id.home_discover_btn).performClick();
        AppRun.awaitScreen(activity, PromenadeFragment.class);
        assertEquals(activity.getString(R.string.home_discover_header), AppRun.title(activity));
    }

    @Test
    public void locationFixIsKeptForTheScreens() {
        // A launch with false leaves DataTunnel's shared lastKnownLocation null. That activity is
        // finished before the second launch.
        MainActivity activity = AppRun.launch(false);
        assertNull(DataTunnel.getInstance().lastKnownLocation);
        activity.finish();

        // A launch with true must store AppRun.LAT and AppRun.LNG in DataTunnel; both are compared
        // within 1e-9 degrees.
        AppRun.launch(true);
        assertEquals(AppRun.LAT, DataTunnel.getInstance().lastKnownLocation.latitude, 1e-9);
        assertEquals(AppRun.LNG, DataTunnel.getInstance().lastKnownLocation.longitude, 1e-9);
    }
}
