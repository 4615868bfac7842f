/*
 * Tests the APIDAE singleton's list and object calls on a fresh process: each asynchronous
 * callback's (model, success) pair is collected in a list, and AppRun.await polls until enough
 * have arrived. The full-list test compares the distinct ids received with what AppRun.objectsOf
 * gives for every selection id in DataProvider's two product lists. The failure test swaps
 * APIDAE's static client field by reflection for one whose proxy refuses every connection, then
 * restores it in a finally block.
 */
package com.aldenor.dromedessaveurs.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.aldenor.dromedessaveurs.AppRun;
import com.aldenor.dromedessaveurs.DataTypes.Products;
import com.aldenor.dromedessaveurs.datamanagers.DataProvider;
import com.aldenor.dromedessaveurs.models.ModifiedObjecLinked;

import com.loopj.android.http.AsyncHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;


/** The tourism API client against the stand-in API: the full list over its pages, one object, an unknown id. */
@RunWith(RobolectricTestRunner.class)
public class APIDAETest {
    private Application app;
    private APIDAE api;
    /**
     * Filled by listHandler, one {model, success} pair per answer in arrival order, across every
     * call a test makes.
     */
    private final List<Object[]> answers = new ArrayList<>();

    @Before
    public void setUp() {
        AppRun.newProcess();
        app = RuntimeEnvironment.getApplication();
        api = APIDAE.getInstance(app);
    }

    /**
     * An instance field, so it adds to this test instance's answers.
     */
    private final APIDAEJsonListHandler listHandler = new APIDAEJsonListHandler() {
        public void jsonListDatas(ArrayList<ModifiedObjecLinked> model, boolean success) {
            answers.add(new Object[]{model, success});
        }
    };

    private void awaitAnswers(final int n) {
        AppRun.await(new Callable<Boolean>() {
            public Boolean call() {
                return answers.size() >= n;
            }
        });
    }

    /** The ids of the objects of every selection the product and theme lists name, from the app's selections.json. */
    private Set<String> objectsOfAllSelections() throws Exception {
        Set<String> selectionIds = new HashSet<>();
        DataProvider data = DataProvider.getInstance(app);
        for (List<Products> list : new List[]{data.productsTypes, data.discoverProductsTypes}) {
            for (Products p : list) {
                // All three identifier lists of each product go into one set, so a selection named
                // more than once counts once.
                selectionIds.addAll(p.getIdentifierApiDae_BIO());
                selectionIds.addAll(p.getIdentifierApiDae_NON_BIO());
                selectionIds.addAll(p.getIdentifiers());
            }
        }
        return AppRun.objectsOf(selectionIds);
    }

    private static Set<String> distinctIds(List<ModifiedObjecLinked> list) {
        Set<String> out = new TreeSet<>();
        // The id goes through long to text so it compares with the expected string ids; the
        // TreeSet keeps them sorted.
        for (ModifiedObjecLinked o : list) out.add((long) o.getId() + "");
        // A set smaller than the list means some object came twice.
        assertEquals("each object once", out.size(), list.size());
        return out;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void fullListHoldsEveryObjectOfTheSelectionsOnceEvenWhenPagesRepeat() throws Exception {
        api.getFullList(listHandler);
        awaitAnswers(1);
        assertEquals(true, answers.get(0)[1]);
        List<ModifiedObjecLinked> list = (List<ModifiedObjecLinked>) answers.get(0)[0];
        Set<String> expected = objectsOfAllSelections();
        assertEquals(expected, distinctIds(list));

        // A second call, as when the app starts again, answers with the objects once more.
        api.getFullList(listHandler);
        awaitAnswers(2);
        assertEquals(true, answers.get(1)[1]);
        assertEquals(expected, distinctIds((List<ModifiedObjecLinked>) answers.get(1)[0]));
        // The first list must still hold the same objects, once each, after the second call.
        assertEquals(expected, distinctIds(list));
    }

    @Test
    public void aNetworkErrorIsReportedAsAFailure() throws Exception {
        Field client = APIDAE.class.getDeclaredField("client");
        client.setAccessible(true);
        Object online = client.get(null);
        // a proxy on a port that nothing listens on: every connection is refused
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        AsyncHttpClient offline = new AsyncHttpClient();
        offline.setProxy("127.0.0.1", closed.getLocalPort());
        // No retries, so the first refused connection is reported.
        offline.setMaxRetriesAndTimeout(0, 0);
        // The field is static, hence the null receiver.
        client.set(null, offline);
        try {
            api.getFullList(listHandler);
            awaitAnswers(1);
            // A failed list call is expected to give a null list and false.
            assertNull(answers.get(0)[0]);
            assertEquals(false, answers.get(0)[1]);
            Object[] object = objectInfos("600126");
            assertNull(object[0]);
            assertEquals(false, object[1]);
        } finally {
            client.set(null, online);
        }
    }

    private Object[] objectInfos(String id) {
        final List<Object[]> got = new ArrayList<>();
        api.getObjectInfos(id, new APIDAEJsonHandler() {
            public void jsonDatas(ModifiedObjecLinked model, boolean success) {
                got.add(new Object[]{model, success});
            }
        });
        AppRun.await(new Callable<Boolean>() {
            public Boolean call() {
                return !got.isEmpty();
            }
        });
        return got.get(0);
    }

    @Test
    public void objectInfosGiveTheObjectOrNullAndFalseForAnIdTheApiHasNot() {
        Object[] known = objectInfos("600126");
        ModifiedObjecLinked model = (ModifiedObjecLinked) known[0];
        assertEquals(true, known[1]);
        assertEquals(600126L, (long) model.getId());
        assertEquals("RESTAURATION", model.getType());
        assertEquals("Restaurant Le Kiosque", model.getNom().getLibelleFr());

        // An id the API lacks is expected to give a null model and false, not an empty object.
        Object[] unknown = objectInfos("1");
        assertNull(unknown[0]);
        assertEquals(false, unknown[1]);
    }
}
