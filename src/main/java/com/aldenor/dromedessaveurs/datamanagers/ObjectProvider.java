/*
 * Builds display results for tourist objects by id from the in-memory linkedOjectArray, and orders
 * result lists by name or by distance from the shared last known location. Loading runs as a
 * background task. findObjectFromIdInJSON maps each matching linked object to a
 * TouristicObjectModel, and the completion turns these into Result entries sorted by name before
 * handing them to the callback. A helper builds a map from first letters to list positions, for
 * use with a list already sorted by name.
 */
package com.aldenor.dromedessaveurs.datamanagers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.util.JsonReader;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.aldenor.dromedessaveurs.DataTypes.Result;
import com.aldenor.dromedessaveurs.DromeDesSaveurs;
import com.aldenor.dromedessaveurs.models.Illustrations;
import com.aldenor.dromedessaveurs.models.ModifiedObjecLinked;
import com.aldenor.dromedessaveurs.models.TouristicObjectModel.TouristicObjectModel;
import com.aldenor.dromedessaveurs.models.TraductionFichiers;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class ObjectProvider {

    public Context context;


    /**
     * Created on the first getInstance call.
     */
    private static ObjectProvider ourInstance;


    /**
     * Set by getInputStreamReader each time it opens the asset, replacing the previous stream and
     * reader.
     */
    InputStreamReader inputStreamReader = null;
    InputStream is = null;

    String innerInnerName;

    /**
     * Only displayDatas reads this list.
     */
    private ArrayList<TouristicObjectModel> objectArray = new ArrayList<TouristicObjectModel>();
    /**
     * Source of every lookup in findObjectFromIdInJSON; it must be filled before loading, or no
     * results are found.
     */
    public ArrayList<ModifiedObjecLinked> linkedOjectArray = new ArrayList<>();

    private ObjectProvider(Context inContext) {
        context = inContext;
    }

    /**
     * The context is stored only on the first call; arguments to later calls are ignored.
     */
    public static ObjectProvider getInstance( Context inContext) {
        if (ourInstance == null)
        {
            ourInstance = new ObjectProvider(inContext);
        }
        return ourInstance;
    }

    /**
     * Receives the list built by a successful load, already sorted by name.
     */
    public interface CallBack
    {
        void done(ArrayList<Result> output);
    }

    public interface ThematicCallBack
    {
        void done(ArrayList<Result> thematicResults, ArrayList<Result> annexeResults);
    }

    /**
     * The reader is opened on the calling thread before the background work starts, and closed when
     * it ends. The search itself reads linkedOjectArray, not the reader. onError does nothing, so
     * callBack is never called on failure.
     */
    public void loadArrayOfObjectsInfoForId(final ArrayList<Integer> objectIDs, final CallBack callBack)
    {
        final JsonReader jsonReader = new JsonReader(getInputStreamReader());

        Tasks.executeInBackground(context,
                new BackgroundWork<ArrayList<TouristicObjectModel>>() {
                    @Override
                    public ArrayList<TouristicObjectModel> doInBackground() throws Exception {


                        try {
                            return findObjectFromIdInJSON(jsonReader,objectIDs);
                        } finally {
                            jsonReader.close();
                        }
                    }
                },
                new Completion<ArrayList<TouristicObjectModel>>() {

                    @Override
                    public void onSuccess(Context context, ArrayList<TouristicObjectModel> results) {

                        // Runs on completion of the background work, after the reader has been
                        // closed.
                        ArrayList<Result> output = new ArrayList<Result>();


                        for (int i = 0; i < results.size(); ++i)
                        {
                            Log.d("Result",results.get(i).name + " id " + results.get(i).cityID + " infos " + results.get(i).infosOuverture + "add1" + results.get(i).adresse + "postal" + results.get(i).codePostal);
                            // The city name is looked up in CityProvider by the model's cityID.
                            // Fields the mapping never set are passed through as they are.
                            output.add(new Result(results.get(i).name,  CityProvider.getInstance().cityNameForId(results.get(i).cityID),results.get(i).typeID,results.get(i).coordinates,null,results.get(i).descriptif,results.get(i).topURL,"",results.get(i).identifier));

                        }
                        Log.d("Number of Result",""+results.size());
                        // Callers get alphabetical order whatever the order of linkedOjectArray
                        // was.
                        Collections.sort(output, new Comparator<Result>(){
                            public int compare(Result o1, Result o2){
                                return o1.name.compareTo(o2.name);
                            }
                        });

                        callBack.done(output);



                    }

                    @Override
                    public void onError(Context context, Exception e) {

                    }
                }
        );

    }

    /**
     * Sorts the given list in place and returns that same list. Every distance text is cleared, so
     * no km value from an earlier geographic ordering stays shown.
     */
    public ArrayList<Result> orderResultsAlphabetically(ArrayList<Result> results)
    {
        ArrayList<Result> output = results;
        Collections.sort(output, new Comparator<Result>() {
            public int compare(Result o1, Result o2) {
                return o1.name.compareTo(o2.name);
            }
        });

        for ( int i = 0; i < output.size(); ++i )
        {
            output.get(i).distance = "";
        }

        return output;

    }

    /**
     * Maps each uppercase first letter to the index of its first item, and LinkedHashMap keeps the
     * letters in the order they are met. E.g. names Abbey, avenue, Bridge give {A=0, B=2}. An
     * empty name makes substring throw.
     */
    public HashMap<String, Integer> calculateIndexesForResults(ArrayList<Result> items)
    {
        HashMap<String, Integer> mapIndex = new LinkedHashMap<>();

        for ( int i = 0;i < items.size(); ++i)
        {

            String index = items.get(i).name.substring(0, 1);
            index = index.toUpperCase();

            if (!mapIndex.containsKey(index))
            {
                mapIndex.put(index, i);
            }
        }

        return mapIndex;
    }

    /**
     * With a known location, sorts in place using GeoCalculus and writes each distance in km.
     * Without one it falls back to alphabetical order, which clears the distances.
     */
    public ArrayList<Result> orderResultsGeoGraphically(ArrayList<Result> results)
    {
        ArrayList<Result>  output = results;

        LatLng position = DataTunnel.getInstance().lastKnownLocation;

        if (position != null)
        {

            final GeoCalculus geoCalculus= new GeoCalculus(position);


            Collections.sort(output, new Comparator<Result>() {
                public int compare(Result o1, Result o2) {
                    return geoCalculus.compare(o1,o2);
                }
            });


            for (int i = 0; i < output.size(); ++i)
            {
                double distance= GeoCalculus.meterDistanceBetweenPoints(position.latitude,position.longitude,output.get(i).coordinates.latitude,output.get(i).coordinates.longitude);
                // Metres are divided by 1000 and formatted to two decimals, e.g. 12345.6 m gives
                // "12.35 km". String.format uses the default locale, so the decimal separator may
                // be a comma.
                output.get(i).distance = String.format("%.2f", (float) distance / 1000.0F) + " km";
            }


        }
        else
        {
            output = orderResultsAlphabetically(output);
        }

        return output;
    }


    /**
     * Returns null unless the fine or coarse location permission is granted. Otherwise it returns
     * the last fix from the best provider chosen with empty criteria, disabled providers included
     * (enabledOnly is false). That fix may also be null.
     */
    private Location getUserLocation()
    {
        Location location = null;

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            // No location permission granted
            return location;
        }
        else
        {
         // Get the location manager
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            String bestProvider = locationManager.getBestProvider(criteria, false);
            location = locationManager.getLastKnownLocation(bestProvider);
            if (location != null) {
                Log.d("Position","Provider " + bestProvider + " has been selected.");

            } else {
                Log.d("Position","Location not available");
                Log.d("Position","Location not available");
            }
        }


        return location;
    }


    /**
     * Wraps one id in a list and reuses the batch load. The callback gets every linked object with
     * that id, which may be none.
     */
    public void loadObjectInfoForId(final int objectID, final CallBack callBack)
    {
        ArrayList<Integer> objectIDs = DataProvider.Utils.asArrayList(new Integer(objectID));
        loadArrayOfObjectsInfoForId(objectIDs,callBack);

    }

    /**
     * The JsonReader argument is not read. Objects come from linkedOjectArray in its order, each
     * id is truncated to int before matching, and an object whose id is requested more than once
     * is still added only once.
     */
    public ArrayList<TouristicObjectModel> findObjectFromIdInJSON(JsonReader jsonReader,ArrayList<Integer> objectIDs) throws IOException {

        ArrayList<TouristicObjectModel> output = new ArrayList<TouristicObjectModel>();
        TouristicObjectModel currentObj;

        for (ModifiedObjecLinked objLinked : linkedOjectArray)
        {
            Integer identifier = new Integer((int) objLinked.getId());

            if (objectIDs.contains(identifier))
            {

                currentObj = new TouristicObjectModel();

                if (objLinked.getNom() != null) {
                    if (objLinked.getNom().getLibelleFr() != null) {
                        currentObj.name = objLinked.getNom().getLibelleFr();
                    }
                }

                // The id is truncated to int and turned into text.
                currentObj.identifier = (int) objLinked.getId() + "";


                if (objLinked.getType() != null) {
                    currentObj.typeID = objLinked.getType();
                }

                if (objLinked.getLocalisation() != null) {
                    if (objLinked.getLocalisation().getGeolocalisation() != null) {
                        if (objLinked.getLocalisation().getGeolocalisation().getGeoJson() != null) {
                            // GeoJSON stores a position as longitude then latitude, hence index 1
                            // for latitude and index 0 for longitude. A list of any other size
                            // leaves coordinates unset.
                            if (objLinked.getLocalisation().getGeolocalisation().getGeoJson().getCoordinates() != null && objLinked.getLocalisation().getGeolocalisation().getGeoJson().getCoordinates().size() == 2) {
                                  Double lat = objLinked.getLocalisation().getGeolocalisation().getGeoJson().getCoordinates().get(1);
                                  Double lng = objLinked.getLocalisation().getGeolocalisation().getGeoJson().getCoordinates().get(0);
                                  currentObj.coordinates = new LatLng(lat, lng);
                            }
                        }
                    }
                    if (objLinked.getLocalisation().getAdresse() != null) {
                        if (objLinked.getLocalisation().getAdresse().getCodePostal() != null) {
                            currentObj.codePostal = objLinked.getLocalisation().getAdresse().getCodePostal();
                        }
                        if (objLinked.getLocalisation().getAdresse().getAdresse1() != null) {
                            currentObj.adresse = objLinked.getLocalisation().getAdresse().getAdresse1();
                        }
                        if (objLinked.getLocalisation().getAdresse().getCommune() != null) {
                            currentObj.cityID = (int) objLinked.getLocalisation().getAdresse().getCommune().getId();
                        }
                    }
                }

                if (objLinked.getPresentation() != null)
                {
                    if (objLinked.getPresentation().getDescriptifCourt() != null)
                    {

                        // Picks the short description for the app's current locale text when it is
                        // exactly "fr", "en" or "nl"; any other text falls back to French. A
                        // missing translation leaves descriptif unset and does not fall back.
                        switch (((DromeDesSaveurs) context.getApplicationContext()).getCurrentLocale().toString()) {
                            case "fr":
                                if (objLinked.getPresentation().getDescriptifCourt().getLibelleFr() != null) {
                                    currentObj.descriptif = objLinked.getPresentation().getDescriptifCourt().getLibelleFr();
                                }
                                break;
                            case "en":
                                if (objLinked.getPresentation().getDescriptifCourt().getLibelleEn() != null) {
                                    currentObj.descriptif = objLinked.getPresentation().getDescriptifCourt().getLibelleEn();
                                }
                                break;
                            case "nl":
                                if (objLinked.getPresentation().getDescriptifCourt().getLibelleNl() != null) {
                                    currentObj.descriptif = objLinked.getPresentation().getDescriptifCourt().getLibelleNl();
                                }
                                break;
                            default:

                                if (objLinked.getPresentation().getDescriptifCourt().getLibelleFr() != null) {
                                    currentObj.descriptif = objLinked.getPresentation().getDescriptifCourt().getLibelleFr();
                                }

                                break;
                        }
                    }
                }


                // Only the first file of the first illustration supplies topURL.
                ArrayList<Illustrations> illustrations = objLinked.getIllustrations();
                if (illustrations != null)
                {
                    if  (illustrations.size()  >= 1)
                    {
                        Illustrations currentIllus = illustrations.get(0);

                        if ( currentIllus != null)
                        {
                            ArrayList<TraductionFichiers> traductionFichiers = currentIllus.getTraductionFichiers();
                            if  (traductionFichiers.size()  >= 1)
                            {

                                if (traductionFichiers.get(0).getUrl() != null)
                                {
                                    currentObj.topURL = traductionFichiers.get(0).getUrl();
                                }
                            }
                        }
                    }
                }


                output.add(currentObj);


            }
        }



        return output;

    }



    /**
     * Opens the bundled asset anew on each call and keeps the stream and reader in fields. On an
     * IOException it prints the trace and returns null.
     */
    private InputStreamReader getInputStreamReader()
    {

        try {
            is = context.getAssets().open("dromeAllDatas.json");
            inputStreamReader = new InputStreamReader(is);

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        return inputStreamReader;
    }



    public void displayDatas()
    {

        Log.v("Datas", objectArray.toString());
    }






}
