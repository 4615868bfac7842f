/*
 * Picks a walk of stops from a list of results and keeps it in currentPromenade: near a given
 * position when there is one, otherwise at random. Both builders cap the stop count with
 * availableStops and allow at most one restaurant. When more than four activities are asked for
 * and the list has a restaurant, they keep drawing until the walk includes it. The located builder
 * scans results within a radius in km that widens by defaultPerimeterExtend after each pass.
 * choose and randomSubList return shuffled prefixes of a list.
 */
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

public class PromenadeManager {
    private static PromenadeManager instance = new PromenadeManager();
    public ArrayList<Result> currentActivities;
    public ArrayList<Result> currentPromenade;
    public PolylineOptions currentPromenadPolylineOptions;

    /**
     * Starting radius in km for the located builder; distances are divided by 1000 before they are
     * compared with it.
     */
    public float defaultPerimeter = 30;
    /**
     * Added to the radius after each pass that did not fill the walk.
     */
    public float defaultPerimeterExtend = 20;
    private int maxActivities = 6;
    public int numberOfPOI = 5;

    public static PromenadeManager getInstance() {
        return instance;
    }

    /**
     * Resets both lists first; currentActivities stays empty here. Returns currentPromenade as the
     * builder left it.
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
     * Loops until activityCount distinct items are collected, or as many as the list gives, with at
     * most one restaurant.
     */
    public void createPromenadeWithRandomPosition(ArrayList<Result> results,int activityCount)
    {

        // E.g. asking for 6 from three distinct non-restaurants and two restaurants gives min(6, 3
        // + 1) = 4 stops, with a restaurant required.
        int stopCount = Math.min(activityCount, availableStops(results, false));
        boolean restaurantRequired = activityCount > 4 && containsRestaurant(results, false);
        // An empty list gives 0 stops, so the loop never runs and randomItem is never called on
        // it.
        boolean filledPromenade = stopCount == 0;

        boolean alreadyContainsRestaurant = false;
        int restaurantIndex = -1;

        currentPromenade = new ArrayList<>();

        Log.d("Promenade", "From rand pos with results size" + results.size() + " number of expected results" + activityCount );
        while (!filledPromenade)
        {
            // Draws with replacement. Repeats and extra restaurants are dropped, so many draws may
            // pass before a new item appears.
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

            // Above four activities a restaurant is required when the list has one. A full walk
            // without one loses a random non-restaurant so that drawing continues.
            if (restaurantRequired)
            {
                if (currentPromenade.size() == stopCount)
                {
                    if (!alreadyContainsRestaurant)
                    {
                        Random rand = new Random();
                        int randomNum = rand.nextInt(currentPromenade.size());

                        while (restaurantIndex == randomNum)
                        {
                            Log.d("Promenade", "Random index is restaurant index");
                            randomNum = rand.nextInt(currentPromenade.size());
                        }

                        // E.g. with stopCount 5 and five non-restaurants drawn, one is removed,
                        // leaving 4, so a restaurant drawn next completes the walk.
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
                if (currentPromenade.size() == stopCount) {
                    filledPromenade = true;
                }
            }



        }



    }


    /**
     * Builds the walk from located results only. The caller's list is shuffled and sorted in
     * place, and allResults becomes currentPromenade.
     */
    public void createPromenadeForUserCoordinate(ArrayList<Result> results, LatLng position,int activityCount)
    {

        // Only results with coordinates can be placed within the radius.
        int stopCount = Math.min(activityCount, availableStops(results, true));
        boolean restaurantRequired = activityCount > 4 && containsRestaurant(results, true);
        boolean filledPromenade = stopCount == 0;
        ArrayList<Result> allResults = new ArrayList<>();
        float perimeter = defaultPerimeter;

        boolean alreadyContainsRestaurant = false;



        Log.d("Promenade", "From rand pos with results size" + results.size() + " number of expected results" + activityCount );

        // Shuffling before the stable sort puts results at equal distance in random order.
        Collections.shuffle(results);
        if ( position != null )
        {

            final GeoCalculus geoCalculus= new GeoCalculus(position);


            Collections.sort(results, new Comparator<Result>() {
                public int compare(Result o1, Result o2) {
                    return geoCalculus.compare(o1,o2);
                }
            });

            // Only the first pass runs nearest first, because the shuffle at the end of each pass
            // leaves later passes in random order. The radius grows by 20 km per pass, e.g. 30,
            // 50, 70 km. Items already taken are skipped when met again.
            while (!filledPromenade)
            {
                Log.d("Promenade","Generate Promenade");
                for ( Result item : results)
                {
                    if (item.coordinates == null) continue;

                    // Converted from metres to km so it can be compared with perimeter.
                    double distance = GeoCalculus.meterDistanceBetweenPoints(position.latitude,position.longitude,item.coordinates.latitude,item.coordinates.longitude) / 1000;
                    Log.d("Distance",distance+ "");
                    // Results outside the radius are checked again on the next, wider pass.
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

                        if (restaurantRequired)
                        {
                            if (allResults.size() == stopCount)
                            {
                                if (!alreadyContainsRestaurant)
                                {
                                    Random rand = new Random();
                                    int randomNum = rand.nextInt(allResults.size());
                                    // Frees a slot for a restaurant met later in this or a later
                                    // pass. The removed item can be added again if it is met once
                                    // more.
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
                            if (allResults.size() == stopCount)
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
                Collections.shuffle(results);
            }


            // When stopCount is 0 the loop is skipped and the walk is empty.
            currentPromenade = allResults;
        }







    }


    /**
     * Any element can be picked. Throws for an empty list.
     */
    public Result randomItem(ArrayList<Result> list)
    {
        Random rand = new Random();
        int randomNum = rand.nextInt( list.size() );
        return list.get(randomNum);
    }

    /**
     * How many stops the results can give: each distinct non-restaurant once, and one restaurant at
     * most. With located set, only results with coordinates count.
     */
    private static int availableStops(ArrayList<Result> results, boolean located)
    {
        ArrayList<Result> others = new ArrayList<>();
        for (Result item : results)
        {
            // Duplicates are judged by Result.equals through contains, so each counts once.
            if ((!located || item.coordinates != null) && !item.typeId.equalsIgnoreCase("RESTAURATION") && !others.contains(item))
            {
                others.add(item);
            }
        }
        // E.g. items A, A, B plus two restaurants give 2 + 1 = 3 stops.
        return others.size() + (containsRestaurant(results, located) ? 1 : 0);
    }

    /**
     * True when any result has type RESTAURATION, compared ignoring case; with located set, only
     * results with coordinates count.
     */
    private static boolean containsRestaurant(ArrayList<Result> results, boolean located)
    {
        for (Result item : results)
        {
            if ((!located || item.coordinates != null) && item.typeId.equalsIgnoreCase("RESTAURATION"))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Shuffles the caller's list in place and copies its first expectedNumber items. A count above
     * the size makes subList throw.
     */
    public ArrayList<Result> choose(ArrayList<Result> list, int expectedNumber)
    {
        Collections.shuffle(list);
        return new ArrayList<Result>(list.subList(0,expectedNumber));
    }

    /**
     * Shuffles a copy, so the input keeps its order. The returned list is a view backed by that
     * copy, and expectedSize above the size throws.
     */
    public static <T> List<T> randomSubList(List<T> inputList, int expectedSize)
    {
        List<T> arrayList = new ArrayList<T>(inputList);
        Collections.shuffle(arrayList);
        return arrayList.subList(0, expectedSize);
    }


}
