package com.aldenor.dromedessaveurs.datamanagers;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.aldenor.dromedessaveurs.DataTypes.Result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Distances are in kilometres. The search radius starts at defaultPerimeter and grows by
 * defaultPerimeterExtend on each pass that fails to fill the walk.
 */
public class PromenadeManager {
    private static PromenadeManager instance = new PromenadeManager();
    public ArrayList<Result> currentActivities;
    public ArrayList<Result> currentPromenade;
    public PolylineOptions currentPromenadPolylineOptions;

    public float defaultPerimeter = 30;
    public float defaultPerimeterExtend = 20;
    private int maxActivities = 6;
    public int numberOfPOI = 5;

    public static PromenadeManager getInstance() {
        return instance;
    }

    /**
     * Both current lists are reset before building. Without a position, points are drawn at random
     * from the whole list.
     */
    public ArrayList<Result> extractResultsForCoordinate(ArrayList<Result>  list, LatLng position, int activityCount)
    {

        currentPromenade = new ArrayList<>();
        currentActivities = new ArrayList<>();

        if ( position != null )
        {
          createPromenadeForUserCoordinate(list, position,activityCount);
        }
        else
        {
            createPromenadeWithRandomPosition(list,activityCount);
        }

        return currentPromenade;

    }

    /**
     * Loops until activityCount distinct items are collected, with at most one restaurant. If the
     * list has too few distinct eligible items, it never ends.
     */
    public void createPromenadeWithRandomPosition(ArrayList<Result> results,int activityCount)
    {

        boolean filledPromenade = false;
        ArrayList<Result> allResults = new ArrayList<>();

        boolean alreadyContainsRestaurant = false;
        int restaurantIndex = -1;

        currentPromenade = new ArrayList<>();

        Log.d("Promenade", "From rand pos with results size" + results.size() + " number of expected results" + activityCount );
        while (!filledPromenade)
        {
            Result currentItem = randomItem(results);


            if (currentItem.typeId.equalsIgnoreCase("RESTAURATION"))
            {
                if (!alreadyContainsRestaurant)
                {
                    currentPromenade.add(currentItem);
                    alreadyContainsRestaurant = true;
                    Log.d("Promenade", "Restaurant found");
                    restaurantIndex = currentPromenade.size() -1;
                }
            }
            else
            {

                if(!currentPromenade.contains(currentItem))
                {
                    currentPromenade.add(currentItem);
                    Log.d("Promenade", "Item added");
                }
            }

            // Above four activities a restaurant is required. A full walk without one loses a
            // random non-restaurant so that drawing continues.
            if (activityCount > 4)
            {
                if (currentPromenade.size() == activityCount)
                {
                    if (!alreadyContainsRestaurant)
                    {
                        Random rand = new Random();
                        int randomNum = rand.nextInt(currentPromenade.size() - 1);

                        while (restaurantIndex == randomNum)
                        {
                            Log.d("Promenade", "Random index is restaurant index");
                            randomNum = rand.nextInt(currentPromenade.size() - 1);
                        }

                        currentPromenade.remove(randomNum);
                        Log.d("Promenade", "Removed at index " + randomNum);
                    }
                    else
                    {
                        filledPromenade = true;
                        Log.d("Promenade", "Filled");
                    }

                }
            }
            else
            {
                if (currentPromenade.size() == activityCount) {
                    filledPromenade = true;
                }
            }



        }



    }


    /**
     * The shuffle before the stable distance sort randomizes the order among results at equal
     * distance. Each pass rescans all results within the current radius.
     */
    public void createPromenadeForUserCoordinate(ArrayList<Result> results, LatLng position,int activityCount)
    {

        boolean filledPromenade = false;
        ArrayList<Result> allResults = new ArrayList<>();
        float perimeter = defaultPerimeter;

        boolean alreadyContainsRestaurant = false;



        Log.d("Promenade", "From rand pos with results size" + results.size() + " number of expected results" + activityCount );

        Collections.shuffle(results);
        if ( position != null )
        {

            final GeoCalculus geoCalculus= new GeoCalculus(position);


            Collections.sort(results, new Comparator<Result>() {
                public int compare(Result o1, Result o2) {
                    return geoCalculus.compare(o1,o2);
                }
            });

            while (!filledPromenade)
            {
                Log.d("Promenade","Generate Promenade");
                for ( Result item : results)
                {
                    if (item.coordinates == null) continue;

                    double distance = GeoCalculus.meterDistanceBetweenPoints(position.latitude,position.longitude,item.coordinates.latitude,item.coordinates.longitude) / 1000;
                    Log.d("Distance",distance+ "");
                    if ( distance < perimeter)
                    {
                        if (item.typeId.equalsIgnoreCase("RESTAURATION"))
                        {
                            if (!alreadyContainsRestaurant)
                            {
                                allResults.add(item);
                                alreadyContainsRestaurant = true;
                            }
                        }
                        else
                        {

                            if(!allResults.contains(item))
                            {
                                allResults.add(item);
                            }
                        }

                        // Same rule as the random version. Here, though, the dropped index is not
                        // checked against a restaurant, since a full list at this point never
                        // contains one.
                        if (activityCount > 4)
                        {
                            if (allResults.size() == activityCount)
                            {
                                if (!alreadyContainsRestaurant)
                                {
                                    Random rand = new Random();
                                    int randomNum = rand.nextInt(allResults.size() - 1);
                                    allResults.remove(randomNum);
                                }
                                else
                                {
                                    filledPromenade = true;
                                    break;
                                }

                            }
                        }
                        else
                        {
                            if (allResults.size() == activityCount)
                            {
                                filledPromenade = true;
                                break;
                            }
                        }
                    }
                    else
                    {
                        Log.d("Promenade","Outside the area");
                    }
                }
                perimeter += defaultPerimeterExtend;
                // The next pass reshuffles the results, so the walk is drawn from a fresh order
                // with the wider radius.
                Collections.shuffle(results);
            }


            currentPromenade = allResults;
        }







    }


    /**
     * nextInt(size - 1) never picks the last element, and it throws for lists of size one or zero.
     */
    public Result randomItem(ArrayList<Result> list)
    {
        Random rand = new Random();
        int randomNum = rand.nextInt( (list.size() - 1) );
        return list.get(randomNum);
    }

    /**
     * The list is shuffled in place. Throws when expectedNumber exceeds its size.
     */
    public ArrayList<Result> choose(ArrayList<Result> list, int expectedNumber)
    {
        Collections.shuffle(list);
        return new ArrayList<Result>(list.subList(0,expectedNumber));
    }

    /**
     * Shuffles a copy. The returned list is a view onto that copy.
     */
    public static <T> List<T> randomSubList(List<T> inputList, int expectedSize)
    {
        List<T> arrayList = new ArrayList<T>(inputList);
        Collections.shuffle(arrayList);
        return arrayList.subList(0, expectedSize);
    }


}
