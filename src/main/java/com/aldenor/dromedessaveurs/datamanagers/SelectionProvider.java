/*
 * Loads selections from the bundled selections.json asset into allSelections on a background task,
 * and maps a selection id to the integer ids of its tourist objects. context must be set before
 * loadDatas. allSelections stays null until the background work assigns it, and
 * identifiersForSelectionID reads it. Read and parse failures are printed and swallowed, and the
 * completion ignores both outcomes, so callers get no signal when loading ends.
 */
package com.aldenor.dromedessaveurs.datamanagers;

import android.content.Context;
import android.util.Log;

import com.aldenor.dromedessaveurs.models.SelectionModel;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectionProvider {
    private static SelectionProvider ourInstance = new SelectionProvider();
    public ArrayList<SelectionModel> allSelections;
    public Context context;

    public static SelectionProvider getInstance() {
        return ourInstance;
    }

    private SelectionProvider() {


    }

    /**
     * Uses the first selection whose id matches and truncates each object id to int through
     * Double. An unknown id gives an empty list.
     */
    public ArrayList<Integer> identifiersForSelectionID(int selectionId)
    {

        ArrayList<Integer> output = new ArrayList<Integer>();

        for (int indexList = 0; indexList< SelectionProvider.getInstance().allSelections.size(); ++indexList)
        {
            SelectionModel selection = SelectionProvider.getInstance().allSelections.get(indexList);

            if (selection.getId() == selectionId)
            {

                for ( int atListIndex = 0; atListIndex < selection.getObjetsTouristiques().size(); ++atListIndex )
                {

                    output.add(new Double(selection.getObjetsTouristiques().get(atListIndex).getId()).intValue());
                }

                break;
            }


        }



        return output;
    }

    public void loadDatas() {

        Tasks.executeInBackground(context,
                new BackgroundWork<Void>() {
                    @Override
                    public Void doInBackground() throws Exception {

                        return dataLoader();

                    }
                },
                new Completion<Void>() {

                    @Override
                    public void onSuccess(Context context, Void result) {
                    }

                    @Override
                    public void onError(Context context, Exception e) {

                    }
                }

        );

    }


    private Void dataLoader()
    {

        String jsonStr = loadJSONFromAsset();

        // Replaced before parsing, so code reading it during loading sees an empty or partly
        // filled list. A JSON error partway through the array keeps the selections parsed so far.
        allSelections = new ArrayList<SelectionModel>();
        try {
            JSONArray rootObj  = new JSONArray(jsonStr);

                for (int i = 0; i < rootObj.length(); i++) {
                    JSONObject selectionJSONObj  = rootObj.getJSONObject(i);
                    allSelections.add(new SelectionModel(selectionJSONObj));
                }


        } catch (JSONException e) {
            e.printStackTrace();
        }


        return null;
    }

    private String  loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("selections.json");
            // available() sets the buffer size and one read call fills it; the bytes are then
            // decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public void displayDatas() {

        // Logs the objects of the first selection; it throws when the list is empty or not yet
        // loaded.
        Log.v("Datas", allSelections.get(0).getObjetsTouristiques().toString());
    }





}
