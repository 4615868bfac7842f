/*
 * Builds an InformationsDegustation from one JSON object in a single pass. Four nested objects
 * (regionProduction, charteQualite, aocDescriptif, territoireProduction) are each built from
 * optJSONObject, and two scalars come from optString and optBoolean. Four lists
 * (labelsChartesQualite, statutsExploitant, aopAocIgps, typesProduit) come from keys that may hold
 * an array of objects or a single object. Every list is created even when its key is absent, so
 * after this constructor the lists are empty rather than null. The no-argument constructor skips
 * all of this and leaves every field at its default.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InformationsDegustation {

    private RegionProduction regionProduction;
    private String zoneLocale;
    private CharteQualite charteQualite;
    private AocDescriptif aocDescriptif;
    /**
     * Read from its own key, independently of aocDescriptif and aopAocIgps; the constructor never
     * reconciles the three.
     */
    private boolean aoc;
    private ArrayList<LabelsChartesQualite> labelsChartesQualite;
    private ArrayList<StatutsExploitant> statutsExploitant;
    private ArrayList<AopAocIgps> aopAocIgps;
    private TerritoireProduction territoireProduction;
    private ArrayList<TypesProduit> typesProduit;

    public InformationsDegustation () {
    }

    public InformationsDegustation(JSONObject json) {
        // With no null check, a null json fails here with NullPointerException before any field is
        // set. A missing key hands null to RegionProduction.
        this.regionProduction = new RegionProduction(json.optJSONObject("regionProduction"));
        // optString gives "" for a missing key, so an absent zoneLocale cannot be told apart from
        // an empty one.
        this.zoneLocale = json.optString("zoneLocale");
        this.charteQualite = new CharteQualite(json.optJSONObject("charteQualite"));
        this.aocDescriptif = new AocDescriptif(json.optJSONObject("aocDescriptif"));
        // optBoolean gives false when the key is missing or its value cannot be read as a boolean.
        this.aoc = json.optBoolean("aoc");
        this.labelsChartesQualite = new ArrayList<>();
        final JSONArray arrayLabelsChartesQualite = json.optJSONArray("labelsChartesQualite");
        if (arrayLabelsChartesQualite != null) {
            int labelsChartesQualiteLength = arrayLabelsChartesQualite.length();
            // Given [{...}, 1, {...}], this yields two LabelsChartesQualite, since optJSONObject
            // returns null for the number.
            for (int i = 0; i < labelsChartesQualiteLength; i++) {
                final JSONObject item = arrayLabelsChartesQualite.optJSONObject(i);
                if (item != null) {
                    this.labelsChartesQualite.add(new LabelsChartesQualite(item));
                }
            }
        } else {
            final JSONObject item = json.optJSONObject("labelsChartesQualite");
            if (item != null) {
                this.labelsChartesQualite.add(new LabelsChartesQualite(item));
            }
        }
        this.statutsExploitant = new ArrayList<>();
        final JSONArray arrayStatutsExploitant = json.optJSONArray("statutsExploitant");
        if (arrayStatutsExploitant != null) {
            int statutsExploitantLength = arrayStatutsExploitant.length();
            for (int i = 0; i < statutsExploitantLength; i++) {
                final JSONObject item = arrayStatutsExploitant.optJSONObject(i);
                if (item != null) {
                    this.statutsExploitant.add(new StatutsExploitant(item));
                }
            }
        } else {
            // A single statutsExploitant object, not wrapped in an array, still becomes a
            // one-element list.
            final JSONObject item = json.optJSONObject("statutsExploitant");
            if (item != null) {
                this.statutsExploitant.add(new StatutsExploitant(item));
            }
        }
        this.aopAocIgps = new ArrayList<>();
        final JSONArray arrayAopAocIgps = json.optJSONArray("aopAocIgps");
        if (arrayAopAocIgps != null) {
            int aopAocIgpsLength = arrayAopAocIgps.length();
            for (int i = 0; i < aopAocIgpsLength; i++) {
                final JSONObject item = arrayAopAocIgps.optJSONObject(i);
                if (item != null) {
                    this.aopAocIgps.add(new AopAocIgps(item));
                }
            }
        } else {
            // If aopAocIgps holds neither an array nor an object, for example a string, the list
            // stays empty.
            final JSONObject item = json.optJSONObject("aopAocIgps");
            if (item != null) {
                this.aopAocIgps.add(new AopAocIgps(item));
            }
        }
        // When the key is absent, null is passed to TerritoireProduction.
        this.territoireProduction = new TerritoireProduction(json.optJSONObject("territoireProduction"));
        this.typesProduit = new ArrayList<>();
        final JSONArray arrayTypesProduit = json.optJSONArray("typesProduit");
        if (arrayTypesProduit != null) {
            int typesProduitLength = arrayTypesProduit.length();
            for (int i = 0; i < typesProduitLength; i++) {
                final JSONObject item = arrayTypesProduit.optJSONObject(i);
                if (item != null) {
                    this.typesProduit.add(new TypesProduit(item));
                }
            }
        } else {
            final JSONObject item = json.optJSONObject("typesProduit");
            if (item != null) {
                this.typesProduit.add(new TypesProduit(item));
            }
        }
    }

    public RegionProduction getRegionProduction() {
        return regionProduction;
    }

    public void setRegionProduction(RegionProduction regionProduction) {
        this.regionProduction = regionProduction;
    }

    public String getZoneLocale() {
        return zoneLocale;
    }

    public void setZoneLocale(String zoneLocale) {
        this.zoneLocale = zoneLocale;
    }

    public CharteQualite getCharteQualite() {
        return charteQualite;
    }

    public void setCharteQualite(CharteQualite charteQualite) {
        this.charteQualite = charteQualite;
    }

    public AocDescriptif getAocDescriptif() {
        return aocDescriptif;
    }

    public void setAocDescriptif(AocDescriptif aocDescriptif) {
        this.aocDescriptif = aocDescriptif;
    }

    /**
     * Returns false both when the JSON said false and when the key was missing.
     */
    public boolean getAoc() {
        return aoc;
    }

    public void setAoc(boolean aoc) {
        this.aoc = aoc;
    }

    public ArrayList<LabelsChartesQualite> getLabelsChartesQualite() {
        return labelsChartesQualite;
    }

    public void setLabelsChartesQualite(ArrayList<LabelsChartesQualite> labelsChartesQualite) {
        this.labelsChartesQualite = labelsChartesQualite;
    }

    public ArrayList<StatutsExploitant> getStatutsExploitant() {
        return statutsExploitant;
    }

    public void setStatutsExploitant(ArrayList<StatutsExploitant> statutsExploitant) {
        this.statutsExploitant = statutsExploitant;
    }

    public ArrayList<AopAocIgps> getAopAocIgps() {
        return aopAocIgps;
    }

    public void setAopAocIgps(ArrayList<AopAocIgps> aopAocIgps) {
        this.aopAocIgps = aopAocIgps;
    }

    public TerritoireProduction getTerritoireProduction() {
        return territoireProduction;
    }

    public void setTerritoireProduction(TerritoireProduction territoireProduction) {
        this.territoireProduction = territoireProduction;
    }

    /**
     * Returns the live list held by this object, not a copy.
     */
    public ArrayList<TypesProduit> getTypesProduit() {
        return typesProduit;
    }

    public void setTypesProduit(ArrayList<TypesProduit> typesProduit) {
        this.typesProduit = typesProduit;
    }
}
