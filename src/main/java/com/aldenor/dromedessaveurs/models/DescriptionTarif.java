package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Pricing details: currency, conditions, payment modes and periods.
 */
public class DescriptionTarif {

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
     * parentObject1 must not be null. Missing strings become "" and a missing gratuit becomes
     * false.
     */
    public DescriptionTarif(JSONObject parentObject1) {
        this.devise = parentObject1.optString("devise");
        // Conditions, TarifsEnClair and Complement are always constructed, even when the key is
        // absent.
        this.conditions = new Conditions(parentObject1.optJSONObject("conditions"));
        this.indicationTarif = parentObject1.optString("indicationTarif");
        this.tarifsEnClair = new TarifsEnClair(parentObject1.optJSONObject("tarifsEnClair"));
        this.complement = new Complement(parentObject1.optJSONObject("complement"));
        this.gratuit = parentObject1.optBoolean("gratuit");
        // Both lists are always created, so callers get an empty list rather than null when
        // nothing is present.
        this.modesPaiement = new ArrayList<ModesPaiement>();
        JSONArray arrayModesPaiement = parentObject1.optJSONArray("modesPaiement");
        if (arrayModesPaiement != null) {
            int modesPaiementLength = arrayModesPaiement.length();
            for (int i = 0; i < modesPaiementLength; i++) {
                // Array entries that are not JSON objects are skipped without error.
                JSONObject parentObject2 = arrayModesPaiement.optJSONObject(i);
                if (parentObject2 != null) {
                    this.modesPaiement.add(new ModesPaiement(parentObject2));
                }
            }
        } else {
            // single value instead of an array
            JSONObject parentObject2 = parentObject1.optJSONObject("modesPaiement");
            if (parentObject2 != null) {
                this.modesPaiement.add(new ModesPaiement(parentObject2));
            }
        }
        this.tarifsEnClairGenerationMode = parentObject1.optString("tarifsEnClairGenerationMode");
        this.periodes = new ArrayList<Periodes>();
        JSONArray arrayPeriodes = parentObject1.optJSONArray("periodes");
        if (arrayPeriodes != null) {
            int periodesLength = arrayPeriodes.length();
            for (int i = 0; i < periodesLength; i++) {
                // Array entries that are not JSON objects are skipped here too.
                JSONObject parentObject2 = arrayPeriodes.optJSONObject(i);
                if (parentObject2 != null) {
                    this.periodes.add(new Periodes(parentObject2));
                }
            }
        } else {
            // single value instead of an array
            JSONObject parentObject2 = parentObject1.optJSONObject("periodes");
            if (parentObject2 != null) {
                this.periodes.add(new Periodes(parentObject2));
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
