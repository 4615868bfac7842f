/*
 * Keeps favourites in memory as strings of the form "id:rating" and mirrors them to the default
 * shared preferences under one key. context must be set before any load or save, and loadDatas
 * replaces the in-memory list with the stored set. Each add, remove or update rewrites the whole
 * set. Lookups split each entry on ':', skip entries without exactly two parts, and compare the id
 * text case-insensitively. Because the list is saved as a set, its order is not kept across a
 * reload.
 */
package com.aldenor.dromedessaveurs.datamanagers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.aldenor.dromedessaveurs.models.viewmodels.DetailModelView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class FavoriteManager {
    private static FavoriteManager instance = new FavoriteManager();
    public ArrayList<String> favoritesList = new ArrayList<String>();
    public Context context;
    private final static String FAV_KEY = "com.favorit.dromesaveurs";

    FavoriteManager()
    {

    }


    public static FavoriteManager getInstance() {
        return instance;
    }

    /**
     * Parses the id part as a float and rounds it, so "12:4" gives 12. Entries without exactly two
     * parts are skipped, and a non-numeric id part makes parseFloat throw.
     */
    public ArrayList<Integer> getFavoriteIDs()
    {
        ArrayList<Integer> favorite = new ArrayList<Integer>();

        for (String str : favoritesList)
        {


            String[] parts = str.split(":");
            if (parts.length == 2)
            {
                Integer objectId =  Math.round(Float.parseFloat(parts[0]));
                if (objectId != null)
                {
                    favorite.add(objectId);
                }

            }

        }

        return favorite;

    }


    public void loadDatas()
    {
        SharedPreferences sharedpreferences =  PreferenceManager.getDefaultSharedPreferences(context);

        // The stored set comes back in no defined order; a missing key yields null, which becomes
        // an empty list below.
        Set<String> tempSet = sharedpreferences.getStringSet(FAV_KEY,null);

        if (tempSet != null)
        {
            favoritesList = new ArrayList<String>(tempSet);
        }
        else
        {
            favoritesList = new ArrayList<String>();
        }


    }

    /**
     * Adds only when no entry has this id, so a second add with a new rating keeps the old rating;
     * updateModel is the path that replaces it.
     */
    public void addToFavorite(DetailModelView obj)
    {
        if (!containsModelId(obj))
        {
            favoritesList.add(makeInfosString(obj));
            saveList();

        }
    }

    public void saveList() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();



        // Copied into a HashSet because preferences store string sets; exact duplicate strings
        // collapse into one here.
        Set<String> set = new HashSet<>();
        set.addAll(favoritesList);

        edit.putStringSet(FAV_KEY, set);

        // commit writes synchronously on the calling thread; its boolean result is not checked.
        edit.commit();
    }

    public int getCurrentRatingForModel(DetailModelView model)
    {
        // Returned when the model has no entry, so a model never rated reads as 3.
        int outputValue =  3;

        for (String str : favoritesList)
        {

            String[] parts = str.split(":");
            if (parts.length == 2)
            {
                if (parts[0].equalsIgnoreCase("" + model.getLinkedObj().getId()))
                {
                    // Integer.valueOf throws if the rating part is not an integer.
                    outputValue =  Integer.valueOf(parts[1]);
                    break;
                }
            }

        }

        return outputValue;
    }

    private String makeInfosString(DetailModelView model)
    {
        // The id is written with the same "" + id conversion the lookups use, so they match it
        // exactly; e.g. id 42 with rating 5 gives "42:5".
        return model.getLinkedObj().getId() + ":" + model.getRating();

    }

    public void removeModelId(DetailModelView model)
    {
        // Only the first matching entry is removed. index counts every entry, skipped ones
        // included, so it stays equal to the list position.
        int index = 0;
        int indexToRemove = -1;
        for (String str : favoritesList)
        {
            String[] parts = str.split(":");
            if (parts.length == 2)
            {
                if (parts[0].equalsIgnoreCase("" + model.getLinkedObj().getId()))
                {
                    indexToRemove = index;
                    break;
                }
            }
            index++;
        }
        if (indexToRemove != -1)
        {
            favoritesList.remove(indexToRemove);
            saveList();
        }


    }

    public void updateModel(DetailModelView model)
    {
        // An existing entry is replaced in place with the new rating; otherwise the model is added
        // as a new favourite.
        if (containsModelId(model))
        {
            int index = 0;
            int indexToReplace = -1;
            for (String str : favoritesList)
            {

                String[] parts = str.split(":");
                if (parts.length == 2)
                {
                    if (parts[0].equalsIgnoreCase("" + model.getLinkedObj().getId()))
                    {
                        indexToReplace = index;
                        break;
                    }
                }
                index++;
            }
            if (indexToReplace != -1)
            {
                favoritesList.set(indexToReplace,makeInfosString(model));
            }
            saveList();
        }
        else
        {
            addToFavorite(model);
        }

    }

    public boolean containsModelId(DetailModelView model)
    {
        boolean outputValue =  false;

        for (String str : favoritesList)
        {

            String[] parts = str.split(":");
            if (parts.length == 2)
            {
                if (parts[0].equalsIgnoreCase("" + model.getLinkedObj().getId()))
                {
                    outputValue = true;
                    break;
                }
            }

        }

        return outputValue;
    }









}
