/*
 * Describes one place found by a search: name, place, a type code, coordinates, the source object
 * and text fields. logo, title and pin map the type code, ignoring case, to a list icon, a French
 * label and a map marker, and each falls back to the producer value for unknown codes. typeId must
 * be non-null before any of the three is called, since each calls equalsIgnoreCase on it.
 */
package com.aldenor.dromedessaveurs.DataTypes;

import com.google.android.gms.maps.model.LatLng;
import com.aldenor.dromedessaveurs.R;
import com.aldenor.dromedessaveurs.models.ModifiedObjecLinked;

public class Result {

    public String identifier;

    public String name;
    public String place;
    public String typeId;
    public String url;
    public String infos;
    /**
     * Starts empty instead of null, unlike the other strings.
     */
    public String distance = "";
    public String description;

    public LatLng coordinates;
    public ModifiedObjecLinked rawObject;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Fills fixed sample values; identifier, url, infos, description and rawObject stay null.
     */
    public Result() {

        name = "name test";
        place = "Place Name";
        typeId = "COMMERCE_ET_SERVICE";
        coordinates = new LatLng(45.0005,6.0004);
    }

    public Result(String name,
                  String place,
                  String typeId,
                  LatLng coordinates,
                  ModifiedObjecLinked rawObj,
                  String description,
                  String url,
                  String infos,
                  String identifier) {

        this.identifier = identifier;
        this.description = description;
        this.name = name;
        this.place = place;
        this.typeId = typeId;
        this.coordinates = coordinates;
        this.rawObject = rawObj;
        this.url = url;
        this.infos = infos;
    }

    /**
     * The heritage and activity codes have no branch here, so they get the producer icon even
     * though title calls them Activité.
     */
    public int logo() {
        if (typeId.equalsIgnoreCase("COMMERCE_ET_SERVICE")) {
            return R.mipmap.picto_pointvente;
        }
        if (typeId.equalsIgnoreCase("RESTAURATION")) {
            return R.mipmap.picto_restaurant_liste;
        }

        return R.mipmap.picto_producteurs;
    }

    public String title() {
        if (typeId.equalsIgnoreCase("COMMERCE_ET_SERVICE")) {
            return "Point de vente";
        }
        if (typeId.equalsIgnoreCase("RESTAURATION")) {
            return "Restaurant";
        }
        if (typeId.equalsIgnoreCase("PATRIMOINE_CULTUREL") ||
                typeId.equalsIgnoreCase("PATRIMOINE_NATUREL") ||
                typeId.equalsIgnoreCase("ACTIVITE")) {
            return "Activité";
        }

        return "Producteur";
    }

    /**
     * At most one branch matches since the codes differ; the heritage branch sets the same value
     * as the default, so e.g. ACTIVITE keeps the producer marker.
     */
    public int pin() {

        int pin = R.mipmap.marqueurs_producteurs;

        if (typeId.equalsIgnoreCase("COMMERCE_ET_SERVICE")) {
            pin = R.mipmap.marqueurs_pointsvente;
        }
        if (typeId.equalsIgnoreCase("PATRIMOINE_CULTUREL") ||
                typeId.equalsIgnoreCase("PATRIMOINE_NATUREL") ||
                typeId.equalsIgnoreCase("ACTIVITE")) {
            pin = R.mipmap.marqueurs_producteurs;
        }

        if (typeId.equalsIgnoreCase("RESTAURATION")) {
            pin = R.mipmap.marqueurs_restaurant;
        }
        return pin;
    }
}
