/*
 * Gives callers one shared instance whose public fields pass state between them, such as location,
 * the current result and a result list.
 */
package com.aldenor.dromedessaveurs.datamanagers;

import com.google.android.gms.maps.model.LatLng;
import com.aldenor.dromedessaveurs.DataTypes.Result;
import com.aldenor.dromedessaveurs.models.viewmodels.DetailModelView;

import java.util.ArrayList;

public class DataTunnel {
    private static DataTunnel ourInstance = new DataTunnel();

    public static DataTunnel getInstance() {
        return ourInstance;
    }

    /**
     * Stays null until set; ObjectProvider then orders results alphabetically instead of by
     * distance.
     */
    public LatLng lastKnownLocation = null;
    public boolean addStep = false;
    public DetailModelView detailModelView;
    public Result currentResult;
    public ArrayList<Result> results;

    private DataTunnel() {




    }
}
