/*
 * Robolectric tests of FavoriteManager's entries: adding, rating, updating and removing them, and
 * keeping them across a new process of the app. setUp calls AppRun.newProcess and then load, which
 * gives the singleton its context before loadDatas reads the preferences. Each model is built from
 * a JSON object that holds only an id and a type, with the rating set on the model.
 */
package com.aldenor.dromedessaveurs.datamanagers;

import static org.junit.Assert.assertEquals;

import com.aldenor.dromedessaveurs.AppRun;
import com.aldenor.dromedessaveurs.models.ModifiedObjecLinked;
import com.aldenor.dromedessaveurs.models.viewmodels.DetailModelView;
import com.aldenor.dromedessaveurs.models.viewmodels.ModelType;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;


/** Favourites kept as "id:rating" entries in the preferences. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteManagerTest {
    /**
     * The instance loaded in setUp. Tests that reload use FavoriteManager.getInstance()
     * afterwards, not this field.
     */
    private FavoriteManager favorites;

    @Before
    public void setUp() {
        AppRun.newProcess();
        favorites = load();
    }

    /** The manager as a new process of the app gets it: context set, entries read from the preferences. */
    private static FavoriteManager load() {
        FavoriteManager manager = FavoriteManager.getInstance();
        manager.context = RuntimeEnvironment.getApplication();
        manager.loadDatas();
        return manager;
    }

    /** A detail screen's model for the API object id, with the rating bar at rating. */
    private static DetailModelView model(int id, int rating) throws Exception {
        ModifiedObjecLinked object = new ModifiedObjecLinked(new JSONObject().put("id", id).put("type", "DEGUSTATION"));
        // Only the type, the rating and the linked object matter here; the other arguments are
        // empty strings, null or false.
        return new DetailModelView(ModelType.PRODUCER, null, rating, false, "", "", "", "", null, object);
    }

    @Test
    public void entriesAreAddedOnceRatedUpdatedAndRemoved() throws Exception {
        // An id with no entry reports rating 3.
        assertEquals(3, favorites.getCurrentRatingForModel(model(600101, 0)));
        favorites.addToFavorite(model(600101, 4));
        // Adding an id that is already there changes nothing: the id is not repeated and the first
        // rating, 4, stays instead of 1.
        favorites.addToFavorite(model(600101, 1));
        assertEquals(Collections.singletonList(600101), favorites.getFavoriteIDs());
        assertEquals(4, favorites.getCurrentRatingForModel(model(600101, 0)));

        // updateModel replaces the rating of an existing entry without adding another.
        favorites.updateModel(model(600101, 2));
        assertEquals(Collections.singletonList(600101), favorites.getFavoriteIDs());
        assertEquals(2, favorites.getCurrentRatingForModel(model(600101, 0)));

        // updateModel on an unknown id adds it after the existing ones, with its rating.
        favorites.updateModel(model(600120, 5));
        assertEquals(Arrays.asList(600101, 600120), favorites.getFavoriteIDs());
        assertEquals(5, favorites.getCurrentRatingForModel(model(600120, 0)));

        // After removal the id is gone from the list and falls back to rating 3.
        favorites.removeModelId(model(600101, 0));
        assertEquals(Collections.singletonList(600120), favorites.getFavoriteIDs());
        assertEquals(3, favorites.getCurrentRatingForModel(model(600101, 0)));
    }

    /** The entries that a new process of the app reads back. */
    private static FavoriteManager reloaded() {
        AppRun.newProcess();
        return load();
    }

    @Test
    public void everyChangeIsKeptInThePreferences() throws Exception {
        favorites.addToFavorite(model(600101, 4));
        assertEquals(4, reloaded().getCurrentRatingForModel(model(600101, 0)));
        FavoriteManager.getInstance().updateModel(model(600101, 1));
        assertEquals(1, reloaded().getCurrentRatingForModel(model(600101, 0)));
        FavoriteManager.getInstance().updateModel(model(600126, 5));
        // The ids are sorted before comparing, since entries read back from the preferences'
        // string set come in no fixed order.
        Integer[] ids = reloaded().getFavoriteIDs().toArray(new Integer[0]);
        Arrays.sort(ids);
        assertEquals(Arrays.asList(600101, 600126), Arrays.asList(ids));
        FavoriteManager.getInstance().removeModelId(model(600101, 0));
        assertEquals(Collections.singletonList(600126), reloaded().getFavoriteIDs());
        // After a reload, getInstance holds the entries read back, ratings included.
        assertEquals(5, FavoriteManager.getInstance().getCurrentRatingForModel(model(600126, 0)));
    }
}
