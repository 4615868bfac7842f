/*
 * Plain data holder for one touristic object: public mutable fields with no logic, where every
 * String and the coordinates start as null, communicationArray starts as an empty list, and pin
 * and logo start at 0.
 */
package com.aldenor.dromedessaveurs.models.TouristicObjectModel;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class TouristicObjectModel {

    public String identifier;
    public String name = null;
    public String place = null;
    public String type = null;
    public String typeID = null;
    public LatLng coordinates = null;
    public String topURL = null;
    public String descriptif = null;
    public String infos = null;
    public String infosOuverture = null;
    public String adresse = null;
    public String codePostal = null;
    public ArrayList<String> communicationArray = new ArrayList<>();
    /**
     * -1 marks that no city id has been assigned yet.
     */
    public int cityID = -1;

    public int pin;
    public int logo;
}
