/*
 * Parses a list of ConditionsGratuite references and three numeric values from a JSON object. The
 * list is filled from either an array or a single object under "conditionsGratuite". The numbers
 * are kept as doubles, with NaN standing for a missing key.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Conditions {
    private ArrayList<ConditionsGratuite> conditionsGratuite;
    private double gratuitPourLesMoinsDe;
    private double conditionEnfantAgeMin;
    private double conditionEnfantAgeMax;

    public Conditions() {
    }

    /**
     * Expects a non-null object. The list is created before parsing, so it is empty rather than
     * null when the key is missing.
     */
    public Conditions(JSONObject conditionsObject) {

        conditionsGratuite = new ArrayList<ConditionsGratuite>();

        JSONArray conditionsGratuiteArray = conditionsObject.optJSONArray("conditionsGratuite");

        // Array form: each element that is a JSON object becomes one ConditionsGratuite, and other
        // elements are skipped. For example, [{"id":3},"x"] gives a list of size 1.
        if (conditionsGratuiteArray != null) {
            for (int i = 0; i < conditionsGratuiteArray.length(); i++) {
                JSONObject condition = conditionsGratuiteArray.optJSONObject(i);
                if (condition != null) {
                    conditionsGratuite.add(new ConditionsGratuite(condition));
                }
            }
        } else {
            // Single-object form: one entry is added. A scalar value or a missing key adds
            // nothing.
            JSONObject condition = conditionsObject.optJSONObject("conditionsGratuite");
            if (condition != null) {
                conditionsGratuite.add(new ConditionsGratuite(condition));
            }
        }
        // Missing or non-numeric values become NaN, so an absent value cannot be confused with 0.
        // Check each value with Double.isNaN before comparing it.
        gratuitPourLesMoinsDe = conditionsObject.optDouble("gratuitPourLesMoinsDe");
        conditionEnfantAgeMin = conditionsObject.optDouble("conditionEnfantAgeMin");
        conditionEnfantAgeMax = conditionsObject.optDouble("conditionEnfantAgeMax");
    }

    public ArrayList<ConditionsGratuite> getConditionsGratuite() {
        return conditionsGratuite;
    }

    public void setConditionsGratuite(ArrayList<ConditionsGratuite> conditionsGratuite) {
        this.conditionsGratuite = conditionsGratuite;
    }

    public double getGratuitPourLesMoinsDe() {
        return gratuitPourLesMoinsDe;
    }

    public void setGratuitPourLesMoinsDe(double gratuitPourLesMoinsDe) {
        this.gratuitPourLesMoinsDe = gratuitPourLesMoinsDe;
    }

    public double getConditionEnfantAgeMin() {
        return conditionEnfantAgeMin;
    }

    public void setConditionEnfantAgeMin(double conditionEnfantAgeMin) {
        this.conditionEnfantAgeMin = conditionEnfantAgeMin;
    }

    public double getConditionEnfantAgeMax() {
        return conditionEnfantAgeMax;
    }

    public void setConditionEnfantAgeMax(double conditionEnfantAgeMax) {
        this.conditionEnfantAgeMax = conditionEnfantAgeMax;
    }
}
