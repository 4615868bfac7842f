package com.aldenor.dromedessaveurs.datamanagers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.aldenor.dromedessaveurs.AppRun;
import com.aldenor.dromedessaveurs.DataTypes.Products;
import com.aldenor.dromedessaveurs.DataTypes.Result;
import com.aldenor.dromedessaveurs.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.Callable;

/** A selected product type -> its selections (organic or not) -> the objects of selections.json. */
@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

    /** The object ids that the app's selections.json lists under the given selection ids. */
    private static Set<String> members(MainActivity app, List<String> selectionIds) throws Exception {
        InputStream in = app.getAssets().open("selections.json");
        JSONArray all = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        in.close();
        Set<String> out = new HashSet<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject selection = all.getJSONObject(i);
            if (!selectionIds.contains(selection.getString("id"))) continue;
            JSONArray objects = selection.getJSONArray("objetsTouristiques");
            for (int k = 0; k < objects.length(); k++) out.add(objects.getJSONObject(k).getString("id"));
        }
        return out;
    }

    private static Set<String> ids(DataProvider data, boolean organic) {
        data.wantedProducts.onlyBioProducts = organic;
        final List<Result> got = new ArrayList<>();
        final boolean[] done = {false};
        data.retreiveObjectsForCurrentSelections(new ObjectProvider.CallBack() {
            public void done(ArrayList<Result> output) {
                got.addAll(output);
                done[0] = true;
            }
        });
        AppRun.await(new Callable<Boolean>() {
            public Boolean call() {
                return done[0];
            }
        });
        Set<String> out = new HashSet<>();
        for (Result r : got) out.add(r.identifier);
        assertEquals("each object once", out.size(), got.size());
        return out;
    }

    @Test
    public void selectedProductGivesTheObjectsOfItsOrganicOrOtherSelections() throws Exception {
        MainActivity app = AppRun.launch();
        AppRun.await(new Callable<Boolean>() {
            public Boolean call() {
                return SelectionProvider.getInstance().allSelections != null;
            }
        });
        DataProvider data = DataProvider.getInstance(app);
        data.selectProductAtIndex(1);
        Products dairy = data.productsTypes.get(1);
        Set<String> organic = members(app, dairy.getIdentifierApiDae_BIO());
        Set<String> all = members(app, dairy.getIdentifierApiDae_NON_BIO());
        assertNotEquals(organic, all);
        assertTrue(all.containsAll(organic));

        assertEquals(all, ids(data, false));
        assertEquals(organic, ids(data, true));
    }
}
