/*
 * Builds a pricing description from a JSON object. Plain values come from the opt getters, three
 * nested objects are handed to their own types, and two repeated entries become lists. Each list
 * accepts either a JSON array or a single object, so data that sends one item without brackets
 * still parses. The no-argument constructor leaves everything at Java defaults, including null
 * lists.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DescriptionTarif {

    /**
     * devise and the other string fields hold raw text, with no check against any fixed set of
     * values.
     */
    private String devise;
    private Conditions conditions;
    private String indicationTarif;
    private TarifsEnClair tarifsEnClair;
    private Complement complement;
    private boolean gratuit;
    private ArrayList<ModesPaiement> modesPaiement;
    private String tarifsEnClairGenerationMode;
    private ArrayList<Periodes> periodes;

    public DescriptionTarif() {
    }

    /**
     * json must not be null. Missing strings become "" and a missing gratuit becomes
     * false.
     */
    public DescriptionTarif(JSONObject json) {
        this.devise = json.optString("devise");
        // optJSONObject gives null when the key is missing or holds a non-object, and that null is
        // passed to the nested constructor as is. The same holds for tarifsEnClair and complement.
        this.conditions = new Conditions(json.optJSONObject("conditions"));
        this.indicationTarif = json.optString("indicationTarif");
        this.tarifsEnClair = new TarifsEnClair(json.optJSONObject("tarifsEnClair"));
        this.complement = new Complement(json.optJSONObject("complement"));
        this.gratuit = json.optBoolean("gratuit");
        // Created up front so the field is an empty list, not null, when modesPaiement is absent
        // or is neither an array nor an object.
        this.modesPaiement = new ArrayList<ModesPaiement>();
        JSONArray arrayModesPaiement = json.optJSONArray("modesPaiement");
        if (arrayModesPaiement != null) {
            int modesPaiementLength = arrayModesPaiement.length();
            for (int i = 0; i < modesPaiementLength; i++) {
                // Entries that are not objects give null and are dropped, so [{...}, "x", {...}]
                // yields two ModesPaiement.
                JSONObject item = arrayModesPaiement.optJSONObject(i);
                if (item != null) {
                    this.modesPaiement.add(new ModesPaiement(item));
                }
            }
        } else {
            // single value instead of an array
            JSONObject item = json.optJSONObject("modesPaiement");
            if (item != null) {
                this.modesPaiement.add(new ModesPaiement(item));
            }
        }
        this.tarifsEnClairGenerationMode = json.optString("tarifsEnClairGenerationMode");
        // The same rules as for modesPaiement apply: object items of an array, or a lone object,
        // otherwise an empty list.
        this.periodes = new ArrayList<Periodes>();
        JSONArray arrayPeriodes = json.optJSONArray("periodes");
        if (arrayPeriodes != null) {
            int periodesLength = arrayPeriodes.length();
            for (int i = 0; i < periodesLength; i++) {
                JSONObject item = arrayPeriodes.optJSONObject(i);
                if (item != null) {
                    this.periodes.add(new Periodes(item));
                }
            }
        } else {
            // single value instead of an array
            JSONObject item = json.optJSONObject("periodes");
            if (item != null) {
                this.periodes.add(new Periodes(item));
            }
        }
    }

    public String getDevise() {
        return devise;
    }

    public void setDevise(String devise) {
        this.devise = devise;
    }

    public Conditions getConditions() {
        return conditions;
    }

    public void setConditions(Conditions conditions) {
        this.conditions = conditions;
    }

    public String getIndicationTarif() {
        return indicationTarif;
    }

    public void setIndicationTarif(String indicationTarif) {
        this.indicationTarif = indicationTarif;
    }

    public TarifsEnClair getTarifsEnClair() {
        return tarifsEnClair;
    }

    public void setTarifsEnClair(TarifsEnClair tarifsEnClair) {
        this.tarifsEnClair = tarifsEnClair;
    }

    public Complement getComplement() {
        return complement;
    }

    public void setComplement(Complement complement) {
        this.complement = complement;
    }

    public boolean getGratuit() {
        return gratuit;
    }

    public void setGratuit(boolean gratuit) {
        this.gratuit = gratuit;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this description.
     */
    public ArrayList<ModesPaiement> getModesPaiement() {
        return modesPaiement;
    }

    public void setModesPaiement(ArrayList<ModesPaiement> modesPaiement) {
        this.modesPaiement = modesPaiement;
    }

    public String getTarifsEnClairGenerationMode() {
        return tarifsEnClairGenerationMode;
    }

    public void setTarifsEnClairGenerationMode(String tarifsEnClairGenerationMode) {
        this.tarifsEnClairGenerationMode = tarifsEnClairGenerationMode;
    }

    public ArrayList<Periodes> getPeriodes() {
        return periodes;
    }

    public void setPeriodes(ArrayList<Periodes> periodes) {
        this.periodes = periodes;
    }

}
