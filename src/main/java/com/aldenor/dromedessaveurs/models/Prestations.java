/*
 * Maps a JSON object of service details into typed fields. Numbers are read with optDouble and
 * text with optString, single nested objects go to their own constructors, and repeated entries
 * become lists. Every list field follows the same array-or-single-object rule, so after JSON
 * construction no list is null, though any of them may be empty. The no-argument constructor
 * leaves every reference null and every number 0, so callers must use the setters before reading.
 * Getters hand back the stored list objects themselves, so changes made through them show up in
 * this instance.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Prestations {

    /**
     * Double fields filled by optDouble hold NaN when the key is missing or not numeric, so test
     * them with Double.isNaN rather than comparing with 0.
     */
    private double ageMin;
    private ArrayList<Activites> activites;
    /**
     * String fields filled by optString hold an empty string, not null, when the key is missing.
     */
    private String animauxAcceptesSupplement;
    private DescriptifHandicapMental descriptifHandicapMental;
    private double nombrePersonnesMinimum;
    private double nombrePersonnesEnFauteuilRoulantAccueilliesSimultanement;
    private String uniteAgeMax;
    private double ageMax;
    private ArrayList<LanguesDocumentation> languesDocumentation;
    private String animauxAcceptes;
    private String uniteAgeMin;
    private ArrayList<TypesClientele> typesClientele;
    private ArrayList<Services> services;
    private ArrayList<Equipements> equipements;
    private ArrayList<TourismesAdaptes> tourismesAdaptes;
    private ComplementAccueil complementAccueil;
    private DescriptifHandicapMoteur descriptifHandicapMoteur;
    private DescriptifAnimauxAcceptes descriptifAnimauxAcceptes;
    private ArrayList<LanguesParlees> languesParlees;
    private ArrayList<LabelsTourismeHandicap> labelsTourismeHandicap;
    private double tailleGroupeMax;
    private double tailleGroupeMin;

    public Prestations() {}

    /**
     * Requires a non-null object: the first statement dereferences it, so a null argument throws
     * NullPointerException before any field is set.
     */
    public Prestations (JSONObject object) {

        // optDouble also parses numeric strings: {"ageMin": "12"} gives 12.0, while {"ageMin":
        // "abc"} or no key gives NaN.
        ageMin = object.optDouble("ageMin");

        // Each list is created before parsing so that it stays non-null even when no entries are
        // found.
        activites = new ArrayList<>();
        // For an array, each element that is a JSON object becomes one Activites and any other
        // element is skipped: [{...}, 3, {...}] gives two entries. A missing key or any other
        // value type gives an empty list.
        JSONArray arrayActivites = object.optJSONArray("activites");

        if (arrayActivites != null) {
            int arrayActivitesLength = arrayActivites.length();

            for ( int i = 0; i < arrayActivitesLength; i++ ) {
                JSONObject item = arrayActivites.optJSONObject(i);
                if (item != null) {
                    activites.add(new Activites(item));
                }
            }
        } else {
            // When the value is not an array, a lone object is accepted in place of a one-element
            // array.
            JSONObject item = object.optJSONObject("activites");
            if (item != null) {
                activites.add(new Activites(item));
            }
        }
        animauxAcceptesSupplement = object.optString("animauxAcceptesSupplement");

        // A missing or non-object key yields null, which is handed to the DescriptifHandicapMental
        // constructor unchanged.
        descriptifHandicapMental = new DescriptifHandicapMental(object.optJSONObject("descriptifHandicapMental"));

        nombrePersonnesMinimum = object.optDouble("nombrePersonnesMinimum");

        // Stored as a double like every count in this class, so a JSON value of 2 reads back as
        // 2.0.
        nombrePersonnesEnFauteuilRoulantAccueilliesSimultanement = object.optDouble("nombrePersonnesEnFauteuilRoulantAccueilliesSimultanement");

        // The unit strings are kept separate from ageMin and ageMax and are not checked against
        // them.
        uniteAgeMax = object.optString("uniteAgeMax");

        ageMax = object.optDouble("ageMax");

        languesDocumentation = new ArrayList<>();
        // Uses the same array-or-single-object rule as activites and produces LanguesDocumentation
        // entries.
        JSONArray arrayLanguesDocumentation = object.optJSONArray("languesDocumentation");

        if (arrayLanguesDocumentation != null) {
            int arrayLanguesDocumentationLength = arrayLanguesDocumentation.length();

            for ( int i = 0; i < arrayLanguesDocumentationLength; i++ ) {
                JSONObject item = arrayLanguesDocumentation.optJSONObject(i);
                if (item != null) {
                    languesDocumentation.add(new LanguesDocumentation(item));
                }
            }
        } else {
            JSONObject item = object.optJSONObject("languesDocumentation");
            if (item != null) {
                languesDocumentation.add(new LanguesDocumentation(item));
            }
        }
        animauxAcceptes = object.optString("animauxAcceptes");

        uniteAgeMin = object.optString("uniteAgeMin");

        typesClientele = new ArrayList<>();
        // Same rule again; here the loop variable is named typesObject, but it plays the role item
        // plays in the other blocks.
        JSONArray arrayTypesClientele = object.optJSONArray("typesClientele");

        if (arrayTypesClientele != null) {
            int arrayTypesClienteleLength = arrayTypesClientele.length();

            for ( int i = 0; i < arrayTypesClienteleLength; i++ ) {
                JSONObject typesObject = arrayTypesClientele.optJSONObject(i);
                if (typesObject != null) {
                    typesClientele.add(new TypesClientele(typesObject));
                }
            }
        } else {
            JSONObject typesObject = object.optJSONObject("typesClientele");
            if (typesObject != null) {
                typesClientele.add(new TypesClientele(typesObject));
            }
        }
        services = new ArrayList<>();
        // Same array-or-single-object rule, producing Services entries.
        JSONArray arrayServices = object.optJSONArray("services");

        if (arrayServices != null) {
            int arrayServicesLength = arrayServices.length();

            for ( int i = 0; i < arrayServicesLength; i++ ) {
                JSONObject item = arrayServices.optJSONObject(i);
                if (item != null) {
                    services.add(new Services(item));
                }
            }
        } else {
            JSONObject item = object.optJSONObject("services");
            if (item != null) {
                services.add(new Services(item));
            }
        }
        equipements = new ArrayList<>();
        // Same array-or-single-object rule, producing Equipements entries.
        JSONArray arrayEquipements = object.optJSONArray("equipements");

        if (arrayEquipements != null) {
            int arrayEquipementsLength = arrayEquipements.length();

            for ( int i = 0; i < arrayEquipementsLength; i++ ) {
                JSONObject item = arrayEquipements.optJSONObject(i);
                if (item != null) {
                    equipements.add(new Equipements(item));
                }
            }
        } else {
            JSONObject item = object.optJSONObject("equipements");
            if (item != null) {
                equipements.add(new Equipements(item));
            }
        }
        tourismesAdaptes = new ArrayList<>();
        // Same array-or-single-object rule, producing TourismesAdaptes entries.
        JSONArray arrayTourismesAdaptes = object.optJSONArray("tourismesAdaptes");

        if (arrayTourismesAdaptes != null) {
            int arrayTourismesAdaptesLength = arrayTourismesAdaptes.length();

            for ( int i = 0; i < arrayTourismesAdaptesLength; i++ ) {
                JSONObject item = arrayTourismesAdaptes.optJSONObject(i);
                if (item != null) {
                    tourismesAdaptes.add(new TourismesAdaptes(item));
                }
            }
        } else {
            JSONObject item = object.optJSONObject("tourismesAdaptes");
            if (item != null) {
                tourismesAdaptes.add(new TourismesAdaptes(item));
            }
        }
        // This line and the next two pass null to their constructors when the key is missing or
        // does not hold an object.
        complementAccueil = new ComplementAccueil(object.optJSONObject("complementAccueil"));

        descriptifHandicapMoteur = new DescriptifHandicapMoteur(object.optJSONObject("descriptifHandicapMoteur"));

        descriptifAnimauxAcceptes = new DescriptifAnimauxAcceptes(object.optJSONObject("descriptifAnimauxAcceptes"));

        languesParlees = new ArrayList<>();
        // Same array-or-single-object rule, producing LanguesParlees entries.
        JSONArray arrayLanguesParlees = object.optJSONArray("languesParlees");

        if (arrayLanguesParlees != null) {
            int arrayLanguesParleesLength = arrayLanguesParlees.length();

            for ( int i = 0; i < arrayLanguesParleesLength; i++ ) {
                JSONObject item = arrayLanguesParlees.optJSONObject(i);
                if (item != null) {
                    languesParlees.add(new LanguesParlees(item));
                }
            }
        } else {
            JSONObject item = object.optJSONObject("languesParlees");
            if (item != null) {
                languesParlees.add(new LanguesParlees(item));
            }
        }
        labelsTourismeHandicap = new ArrayList<>();
        // Same array-or-single-object rule, producing LabelsTourismeHandicap entries.
        JSONArray arrayLabelsTourismeHandicap = object.optJSONArray("labelsTourismeHandicap");

        if (arrayLabelsTourismeHandicap != null) {
            int arrayLabelsTourismeHandicapLength = arrayLabelsTourismeHandicap.length();

            for ( int i = 0; i < arrayLabelsTourismeHandicapLength; i++ ) {
                JSONObject item = arrayLabelsTourismeHandicap.optJSONObject(i);
                if (item != null) {
                    labelsTourismeHandicap.add(new LabelsTourismeHandicap(item));
                }
            }
        } else {
            JSONObject item = object.optJSONObject("labelsTourismeHandicap");
            if (item != null) {
                labelsTourismeHandicap.add(new LabelsTourismeHandicap(item));
            }
        }
        // The two group sizes are read independently, with no ordering enforced between them, and
        // either one may be NaN.
        tailleGroupeMax = object.optDouble("tailleGroupeMax");

        tailleGroupeMin = object.optDouble("tailleGroupeMin");

    }

    public double getAgeMin() {
        return this.ageMin;
    }

    public void setAgeMin(double newAgeMin) {
        this.ageMin = newAgeMin;
    }

    /**
     * Returns the live list, so adding to or removing from it changes this object.
     */
    public ArrayList<Activites> getActivites() {
        return this.activites;
    }

    /**
     * Stores the given list as it is; passing null makes later reads return null instead of an
     * empty list.
     */
    public void setActivites(ArrayList<Activites> newActivites) {
        this.activites = newActivites;
    }

    public String getAnimauxAcceptesSupplement() {
        return this.animauxAcceptesSupplement;
    }

    public void setAnimauxAcceptesSupplement(String newAnimauxAcceptesSupplement) {
        this.animauxAcceptesSupplement = newAnimauxAcceptesSupplement;
    }

    public DescriptifHandicapMental getDescriptifHandicapMental() {
        return this.descriptifHandicapMental;
    }

    public void setDescriptifHandicapMental(DescriptifHandicapMental newDescriptifHandicapMental) {
        this.descriptifHandicapMental = newDescriptifHandicapMental;
    }

    public double getNombrePersonnesMinimum() {
        return this.nombrePersonnesMinimum;
    }

    public void setNombrePersonnesMinimum(double newNombrePersonnesMinimum) {
        this.nombrePersonnesMinimum = newNombrePersonnesMinimum;
    }

    public double getNombrePersonnesEnFauteuilRoulantAccueilliesSimultanement() {
        return this.nombrePersonnesEnFauteuilRoulantAccueilliesSimultanement;
    }

    public void setNombrePersonnesEnFauteuilRoulantAccueilliesSimultanement(double newNombrePersonnesEnFauteuilRoulantAccueilliesSimultanement) {
        this.nombrePersonnesEnFauteuilRoulantAccueilliesSimultanement = newNombrePersonnesEnFauteuilRoulantAccueilliesSimultanement;
    }

    public String getUniteAgeMax() {
        return this.uniteAgeMax;
    }

    public void setUniteAgeMax(String newUniteAgeMax) {
        this.uniteAgeMax = newUniteAgeMax;
    }

    public double getAgeMax() {
        return this.ageMax;
    }

    public void setAgeMax(double newAgeMax) {
        this.ageMax = newAgeMax;
    }

    public ArrayList<LanguesDocumentation> getLanguesDocumentation() {
        return this.languesDocumentation;
    }

    public void setLanguesDocumentation(ArrayList<LanguesDocumentation> newLanguesDocumentation) {
        this.languesDocumentation = newLanguesDocumentation;
    }

    public String getAnimauxAcceptes() {
        return this.animauxAcceptes;
    }

    public void setAnimauxAcceptes(String newAnimauxAcceptes) {
        this.animauxAcceptes = newAnimauxAcceptes;
    }

    public String getUniteAgeMin() {
        return this.uniteAgeMin;
    }

    public void setUniteAgeMin(String newUniteAgeMin) {
        this.uniteAgeMin = newUniteAgeMin;
    }

    /**
     * Returns the same list built by the constructor or passed to the setter, not a copy.
     */
    public ArrayList<TypesClientele> getTypesClientele() {
        return this.typesClientele;
    }

    public void setTypesClientele(ArrayList<TypesClientele> newTypesClientele) {
        this.typesClientele = newTypesClientele;
    }

    public ArrayList<Services> getServices() {
        return this.services;
    }

    public void setServices(ArrayList<Services> newServices) {
        this.services = newServices;
    }

    public ArrayList<Equipements> getEquipements() {
        return this.equipements;
    }

    public void setEquipements(ArrayList<Equipements> newEquipements) {
        this.equipements = newEquipements;
    }

    public ArrayList<TourismesAdaptes> getTourismesAdaptes() {
        return this.tourismesAdaptes;
    }

    public void setTourismesAdaptes(ArrayList<TourismesAdaptes> newTourismesAdaptes) {
        this.tourismesAdaptes = newTourismesAdaptes;
    }

    public ComplementAccueil getComplementAccueil() {
        return this.complementAccueil;
    }

    public void setComplementAccueil(ComplementAccueil newComplementAccueil) {
        this.complementAccueil = newComplementAccueil;
    }

    public DescriptifHandicapMoteur getDescriptifHandicapMoteur() {
        return this.descriptifHandicapMoteur;
    }

    public void setDescriptifHandicapMoteur(DescriptifHandicapMoteur newDescriptifHandicapMoteur) {
        this.descriptifHandicapMoteur = newDescriptifHandicapMoteur;
    }

    public DescriptifAnimauxAcceptes getDescriptifAnimauxAcceptes() {
        return this.descriptifAnimauxAcceptes;
    }

    public void setDescriptifAnimauxAcceptes(DescriptifAnimauxAcceptes newDescriptifAnimauxAcceptes) {
        this.descriptifAnimauxAcceptes = newDescriptifAnimauxAcceptes;
    }

    public ArrayList<LanguesParlees> getLanguesParlees() {
        return this.languesParlees;
    }

    public void setLanguesParlees(ArrayList<LanguesParlees> newLanguesParlees) {
        this.languesParlees = newLanguesParlees;
    }

    public ArrayList<LabelsTourismeHandicap> getLabelsTourismeHandicap() {
        return this.labelsTourismeHandicap;
    }

    public void setLabelsTourismeHandicap(ArrayList<LabelsTourismeHandicap> newLabelsTourismeHandicap) {
        this.labelsTourismeHandicap = newLabelsTourismeHandicap;
    }

    public double getTailleGroupeMax() {
        return this.tailleGroupeMax;
    }

    public void setTailleGroupeMax(double newTailleGroupeMax) {
        this.tailleGroupeMax = newTailleGroupeMax;
    }

    public double getTailleGroupeMin() {
        return this.tailleGroupeMin;
    }

    public void setTailleGroupeMin(double newTailleGroupeMin) {
        this.tailleGroupeMin = newTailleGroupeMin;
    }

}
