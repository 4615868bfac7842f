/*
 * Robolectric tests on French resources that drive MainActivity through AppRun as a user would,
 * checking the detail screen, the favourites list and the language setting. Each test starts from
 * AppRun.launch, which resets the app's singletons. The state read afterwards therefore comes only
 * from that run's taps and from preferences written before launch: the current Result and detail
 * model in DataTunnel, and the favourites and ratings in FavoriteManager. The helpers here and in
 * SearchJobsTest chain the screens: home, product search, result list, then detail.
 */
package com.aldenor.dromedessaveurs;

import static com.aldenor.dromedessaveurs.AppRun.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.aldenor.dromedessaveurs.DataTypes.Result;
import com.aldenor.dromedessaveurs.datamanagers.DataProvider;
import com.aldenor.dromedessaveurs.datamanagers.DataTunnel;
import com.aldenor.dromedessaveurs.datamanagers.FavoriteManager;
import com.aldenor.dromedessaveurs.fragments.BookmarkFragment;
import com.aldenor.dromedessaveurs.fragments.DetailFragment;
import com.aldenor.dromedessaveurs.fragments.HomeFragment;
import com.aldenor.dromedessaveurs.fragments.LanguageManager;
import com.aldenor.dromedessaveurs.models.DescriptifCourt;
import com.aldenor.dromedessaveurs.models.ModifiedObjecLinked;
import com.aldenor.dromedessaveurs.models.viewmodels.DetailModelView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;

/** The detail screen, the favourites and the language, on a French device. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class DetailJobsTest {

    /** From the list of the first product type, opens the detail of the row given. */
    static DetailFragment openDetail(MainActivity activity, int row) {
        // The path to a detail: the home search button opens the product search, cell 0 is tapped,
        // the list button shows the results, and the tapped row opens the detail, which is awaited
        // until it is on top with a view.
        activity.findViewById(R.id.home_search_btn).performClick();
        SearchJobsTest.search(activity, 0);
        SearchJobsTest.openList(activity);
        AppRun.tapRow((RecyclerView) activity.findViewById(R.id.recycler_view), row);
        return AppRun.awaitScreen(activity, DetailFragment.class);
    }

    static int rightIcon(MainActivity activity) {
        // The bar's right button holds the favourite star; the resource its drawable was made from
        // tells favori from favori_select.
        return shadowOf(((ImageView) activity.findViewById(R.id.rightBtn)).getDrawable()).getCreatedFromResId();
    }

    static DescriptifCourt descriptions() {
        // Reads the short descriptions of the object in DataTunnel's current detail model, so the
        // expected text follows whichever object was opened.
        return DataTunnel.getInstance().detailModelView.getLinkedObj().getPresentation().getDescriptifCourt();
    }

    @Test
    public void detailShowsTheObjectRatesAndStars() throws Exception {
        MainActivity activity = AppRun.launch();
        View screen = openDetail(activity, 0).getView();
        Result result = DataTunnel.getInstance().currentResult;
        DetailModelView model = DataTunnel.getInstance().detailModelView;
        // The picture arrives after the screen is shown, so the test idles until the ImageView has
        // a drawable.
        AppRun.await(() -> ((ImageView) screen.findViewById(R.id.detail_image)).getDrawable() != null);
        assertEquals(descriptions().getLibelleFr(), text(screen, R.id.detail_description));
        String infos = text(screen, R.id.detail_infos);
        // The infos text must name the result's place, have no raw CITY token left and carry the
        // contact label.
        assertTrue(infos, infos.contains(result.place) && !infos.contains("CITY") && infos.contains("Contact : "));
        assertTrue(text(screen, R.id.detail_address).endsWith(" " + result.place));
        assertEquals(result.coordinates.latitude, model.getCoordinate().latitude, 1e-9);
        assertEquals(result.coordinates.longitude, model.getCoordinate().longitude, 1e-9);
        // an object with no presentation gets a detail without description
        ModifiedObjecLinked bare = new ModifiedObjecLinked(new JSONObject("{\"id\":600101,\"type\":\"DEGUSTATION\"}"));
        // The JSON holds only an id and a type; building its detail model must not fail and must
        // give an empty description.
        assertEquals("", DataProvider.getInstance(activity).createDetailModelViewForModifiedObject(bare).getDescriptionText());

        // the star adds and removes the favourite
        assertEquals(R.drawable.favori, rightIcon(activity));
        activity.findViewById(R.id.rightBtn).performClick();
        assertTrue(FavoriteManager.getInstance().containsModelId(model));
        assertEquals(R.drawable.favori_select, rightIcon(activity));
        activity.findViewById(R.id.rightBtn).performClick();
        assertFalse(FavoriteManager.getInstance().containsModelId(model));
        assertEquals(R.drawable.favori, rightIcon(activity));

        // the rating starts at 3; a change is stored and shown on the next visit
        RatingBar rating = (RatingBar) screen.findViewById(R.id.detail_rating);
        assertEquals(3, rating.getRating(), 0);
        // Touching two pixels inside the bar's right end picks the last star, so the rating goes
        // from 3 to 5 and FavoriteManager keeps 5.
        AppRun.touch(rating, rating.getWidth() - 2, rating.getHeight() / 2f);
        assertEquals(5, rating.getRating(), 0);
        assertEquals(5, FavoriteManager.getInstance().getCurrentRatingForModel(model));
        activity.onBackPressed();
        // Back returns to the list; row 0 is tapped again, and the new detail screen must read the
        // stored 5, not the starting 3.
        AppRun.settle();
        AppRun.tapRow((RecyclerView) activity.findViewById(R.id.recycler_view), 0);
        View again = AppRun.awaitScreen(activity, DetailFragment.class).getView();
        assertEquals(5, ((RatingBar) again.findViewById(R.id.detail_rating)).getRating(), 0);
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void favouritesListExactlyTheFavouritesAndOpenThem() {
        // Favourites are written to the default preferences before launch; each entry pairs an
        // object id written as a double with its rating after the colon, so 600102 has 4 and
        // 600110 has 2.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putStringSet("com.favorit.dromesaveurs", new HashSet<>(Arrays.asList("600102.0:4", "600110.0:2"))).commit();
        MainActivity activity = AppRun.launch();
        StartJobsTest.chooseInDrawer(activity, R.string.favoris);
        final ListView list = (ListView) top(activity).getView().findViewById(R.id.bookmark_list);
        // The rows come in after the objects are fetched, so the test waits for both before
        // reading them.
        AppRun.await(() -> list.getCount() == 2);
        AppRun.settle();
        HashSet<String> shown = new HashSet<>();
        // The order of the two rows is not fixed, so the ids are compared as a set.
        for (int i = 0; i < 2; i++) shown.add(((Result) list.getItemAtPosition(i)).identifier);
        assertEquals(new HashSet<>(Arrays.asList("600102", "600110")), shown);
        assertTrue(AppRun.texts(list).contains(((Result) list.getItemAtPosition(0)).name));

        Result first = (Result) list.getItemAtPosition(0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        View detail = AppRun.awaitScreen(activity, DetailFragment.class).getView();
        assertEquals(first.identifier, (int) DataTunnel.getInstance().detailModelView.getLinkedObj().getId() + "");
        // The expected rating depends on which favourite happens to be first.
        assertEquals(first.identifier.equals("600102") ? 4 : 2, ((RatingBar) detail.findViewById(R.id.detail_rating)).getRating(), 0);
        assertEquals(R.drawable.favori_select, rightIcon(activity));

        // an object that the API no longer gives: the favourites stay
        activity.onBackPressed();
        final ListView back = (ListView) AppRun.awaitScreen(activity, BookmarkFragment.class).getView().findViewById(R.id.bookmark_list);
        AppRun.await(() -> back.getCount() == 2);
        AppRun.settle();
        ((Result) back.getItemAtPosition(1)).identifier = "0";
        back.performItemClick(back.getChildAt(1), 1, 1);
        // Once the loading spinner closes, the bookmarks screen must still be on top.
        AppRun.awaitSpinnersGone();
        assertTrue(top(activity) instanceof BookmarkFragment);

        // back before the object is in: the detail doesn't open
        back.performItemClick(back.getChildAt(0), 0, 0);
        activity.onBackPressed();
        // Back while the object is loading returns home, and the late answer must not push the
        // detail.
        AppRun.awaitSpinnersGone();
        assertTrue(top(activity) instanceof HomeFragment);
    }

    @Test
    public void englishChosenInSettingsGivesEnglishDescriptions() {
        MainActivity activity = AppRun.launch();
        StartJobsTest.chooseInDrawer(activity, R.string.parameter);
        ListView languages = (ListView) top(activity).getView().findViewById(R.id.language_list);
        // The settings list shows the three languages in this order.
        assertEquals(Arrays.asList("Français", "English", "Nederlands"), AppRun.texts(languages));
        languages.performItemClick(languages.getChildAt(1), 1, 1);
        // Tapping English switches the application's locale to en.
        assertEquals("en", ((DromeDesSaveurs) activity.getApplication()).getCurrentLocale().toString());

        // Going home through the drawer lets openDetail find the home search button.
        StartJobsTest.chooseInDrawer(activity, R.string.app_name);
        View screen = openDetail(activity, 0).getView();
        // With English chosen, the detail shows the English short description instead of the
        // French one.
        assertEquals(descriptions().getLibelleEn(), text(screen, R.id.detail_description));
        assertTrue(top(activity) instanceof DetailFragment && !(top(activity) instanceof LanguageManager));
    }
}
