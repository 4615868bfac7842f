/*
 * Fetches touristic objects from the APIDAE search endpoint through one shared AsyncHttpClient and
 * hands parsed ModifiedObjecLinked objects to callbacks. A single lazily created instance keeps
 * the first Context it receives and uses it to read identifier lists from DataProvider. Requests
 * are built by replacing placeholder tokens in a JSON query appended to the URL. getObjectInfos
 * resolves one object; getFullList sends paged requests whose results accumulate in the shared
 * fullList and counter, and the instance, registered as its own list handler, forwards completion
 * or failure to the handler stored by the latest getFullList call.
 */
package com.aldenor.dromedessaveurs.network;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.aldenor.dromedessaveurs.DataTypes.Products;
import com.aldenor.dromedessaveurs.datamanagers.DataProvider;
import com.aldenor.dromedessaveurs.models.ModifiedObjecLinked;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APIDAE implements APIDAEJsonListHandler {

    /**
     * Overridable through the apidae.url system property, which is read once when the class loads.
     */
    private static final String baseURL = System.getProperty("apidae.url", "https://api.apidae-tourisme.com/api/v002/");
    private static final String projectID = "PROJECT_ID_PLACEHOLDER";
    private static final String apiKey = "API_KEY_PLACEHOLDER";
    private static final String functionName = "recherche/list-objets-touristiques?query=";

    /**
     * Full-detail query for one object: OBJECT_ID is replaced by its identifier, and unlike the
     * list query it also requests opening periods and communication means.
     */
    private static final String queryFullObject = "{\"locales\":[\"fr\",\"en\",\"nl\"],\"projetId\":\"PROJECT_ID_PLACEHOLDER\",\"apiKey\":\"API_KEY_PLACEHOLDER\",\"identifiants\":[OBJECT_ID],\"responseFields\":[\"id\",\"nom\",\"localisation.adresse.adresse1\",\"localisation.adresse.codePostal\",\"localisation.adresse.commune.nom\",\"localisation.geolocalisation.geoJson.coordinates\",\"localisation.adresse.commune.id\",\"illustrations\",\"presentation.descriptifCourt\",\"ouverture.periodeEnClair\",\"informations.moyensCommunication\",\"type\"]}";
    private static final String fullSearchURL = baseURL + functionName + queryFullObject;

    /**
     * Paged selection query: OBJECT_ID becomes the comma-separated id list and FIRST_INDEX the
     * page offset, each page asking for at most 200 objects, matching APIDAE_MAX_RESULTS.
     */
    private static final String queryListObject = "{\"locales\":[\"fr\",\"en\",\"nl\"],\"projetId\":\"PROJECT_ID_PLACEHOLDER\",\"apiKey\":\"API_KEY_PLACEHOLDER\",\"selectionIds\":[OBJECT_ID],\"responseFields\":[\"id\",\"nom\",\"localisation.adresse.adresse1\",\"localisation.adresse.codePostal\",\"localisation.adresse.commune.nom\",\"localisation.geolocalisation.geoJson.coordinates\",\"localisation.adresse.commune.id\",\"illustrations\",\"presentation.descriptifCourt\",\"type\"],\"first\":FIRST_INDEX,\"count\":200}";
    private static final String listSearchURL = baseURL + functionName + queryListObject;

    private static final Integer APIDAE_MAX_RESULTS = 200;

    /// CHANGE THIS TO EXTEND THE POI NUMBER!
    private static final Integer ARBITRARY_MAX_POI = 1400;

    /**
     * Integer division: 1400 / 200 = 7, the number of successful pages getFullList waits for. The
     * loop in getFullList sends the same count only while ARBITRARY_MAX_POI is a multiple of
     * APIDAE_MAX_RESULTS.
     */
    private static final Integer maxDownload = ARBITRARY_MAX_POI / APIDAE_MAX_RESULTS;

    private static AsyncHttpClient client = new AsyncHttpClient();

    private static APIDAE instance;

    private APIDAEJsonListHandler mResponseHandler;
    private ArrayList<ModifiedObjecLinked> fullList = new ArrayList<ModifiedObjecLinked>();
    private Integer downloadCompletedCount = 0;
    private Context context;

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static APIDAE getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new APIDAE(context);
        }
        return instance;
    }

    private APIDAE(Context context) {
        this.context = context;
    }

    public void getObjectInfos(String objIdentifier, final APIDAEJsonHandler responseHandler)
    {
        String url = fullSearchURL.replace("OBJECT_ID", objIdentifier);
        Log.d("URL",url.replace(apiKey, "***"));

        client.get(url, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("objetsTouristiques");

                    // Only the first result is used; an empty objetsTouristiques array makes
                    // getJSONObject(0) throw, which takes the failure path below.
                    ModifiedObjecLinked objecLinked = new ModifiedObjecLinked(jsonArray.getJSONObject(0));
                    responseHandler.jsonDatas(objecLinked,true);

                } catch (JSONException e) {
                    e.printStackTrace();
                    responseHandler.jsonDatas(null,false);

                }
            }

            // A top-level JSON array body is ignored here, so the handler receives no callback for
            // it.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
            }

            // A network error, or a server error with a JSON body, is reported as a failure.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                responseHandler.jsonDatas(null,false);
            }

            // A server error with a text body is reported as a failure.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                responseHandler.jsonDatas(null,false);
            }
        });
    }

    /**
     * Sends every page request at once, into a new list. The handler is stored in a field, so a
     * second call before completion replaces the first caller's handler.
     */
    public void getFullList(APIDAEJsonListHandler responseHandler)
    {
        // Recomputed from DataProvider on each call, so changes to its product lists apply to the
        // next full download.
        String allIds = getAllObjectsIndexList();
        Log.d("All-Ids", allIds);

        String url = listSearchURL.replace("OBJECT_ID", allIds);
        this.mResponseHandler = responseHandler;
        // Reset before any request is sent so that this run's responses count from zero and fill a
        // fresh list.
        this.fullList = new ArrayList<ModifiedObjecLinked>();
        this.downloadCompletedCount = 0;

        // With the current constants the offsets are 0, 200, ..., 1200: seven requests sent
        // without waiting, whose responses may arrive in any order.
        for (int i = 0;i < ARBITRARY_MAX_POI ; i += APIDAE_MAX_RESULTS)
        {
            Log.d("Index", ""+i);
            // Passes this instance as the handler, so every page result goes through jsonListDatas
            // below before reaching the stored caller handler.
            downloadDataAtIndex(url, ""+i,this);
        }
    }

    /**
     * Joins the non-empty ids of productsTypes (non-bio and bio) and discoverProductsTypes
     * (non-bio, bio and plain identifiers) with commas, keeping order and duplicates; for example
     * "12", "", "34" gives "12,34", and no ids give an empty string.
     */
    private String getAllObjectsIndexList()
    {
        String allObjectList = "";

        ArrayList<String> listIdObjects = new ArrayList<>();
        for (Products product : DataProvider.getInstance(context).productsTypes)
        {
            listIdObjects.addAll(product.getIdentifierApiDae_NON_BIO());
            listIdObjects.addAll(product.getIdentifierApiDae_BIO());
        }

        for (Products product : DataProvider.getInstance(context).discoverProductsTypes)
        {
            listIdObjects.addAll(product.getIdentifierApiDae_NON_BIO());
            listIdObjects.addAll(product.getIdentifierApiDae_BIO());
            listIdObjects.addAll(product.getIdentifiers());
        }

        boolean first = true;
        for (String i : listIdObjects)
        {
            if (!i.isEmpty())
            {
                if (first)
                {
                    allObjectList += i;
                    first = false;
                }
                else
                {
                    allObjectList += "," + i;
                }
            }
        }
        return allObjectList;
    }

    private void downloadDataAtIndex(String url, String index, APIDAEJsonListHandler responseHandler)
    {
        // Pages differ only in this first-index value.
        String requestURL = url.replace("FIRST_INDEX", index);

        Log.d("URL", requestURL.replace(apiKey, "***"));

        client.get(requestURL, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("objetsTouristiques");
                    for (int i = 0;i < jsonArray.length();i++)
                    {                        ModifiedObjecLinked objecLinked = new ModifiedObjecLinked(jsonArray.getJSONObject(i));

                        // Duplicates across pages are skipped as far as ModifiedObjecLinked.equals
                        // recognizes them; the list is shared by every page request of the run.
                        if (!fullList.contains(objecLinked))
                            fullList.add(objecLinked);
                    }

                } catch (JSONException e) {
                    // A parse error reports failure, then still falls through to the counter
                    // below, so this page still counts toward completion.
                    e.printStackTrace();
                    responseHandler.jsonListDatas(null,false);
                }

                // Counted only on success. A failed request never increments it, so the completion
                // callback is not reached when any page fails: the failure is reported instead.
                downloadCompletedCount++;
                Log.d("Download Complete", "number " + String.valueOf(downloadCompletedCount));

                // Reached once, on the seventh counted response with the current constants, and
                // delivers the merged list.
                if (downloadCompletedCount == maxDownload)
                {
                    responseHandler.jsonListDatas(fullList,true);
                }
            }

            // A top-level JSON array body is ignored, so this page is neither counted nor
            // reported.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
            }

            // A network error, or a server error with a JSON body, is reported as a failure.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Each failing page reports on its own, so one run can produce several failure
                // callbacks.
                responseHandler.jsonListDatas(null,false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                responseHandler.jsonListDatas(null,false);
            }
        });
    }

    /**
     * Relays to the handler stored by getFullList, which must have been called first or
     * mResponseHandler is null.
     */
    @Override
    public void jsonListDatas(ArrayList<ModifiedObjecLinked> model, boolean success) {
        Log.d("Download", "Finished!");
        mResponseHandler.jsonListDatas(model, success);
    }
}
