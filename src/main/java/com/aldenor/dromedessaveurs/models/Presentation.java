/*
 * Builds a presentation holder from a JSON object, but only the short description is read from the
 * JSON. The other three members are filled only through their setters. Getters return the stored
 * references unchanged.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONObject;

public class Presentation {

    private BonsPlans bonsPlans;
    private DescriptifDetaille descriptifDetaille;
    private ArrayList<TypologiesPromoSitra> typologiesPromoSitra;
    private DescriptifCourt descriptifCourt;

    /**
     * Leaves every member null.
     */
    public Presentation() {}

    public Presentation (JSONObject object) {
        // A null object leaves all members null instead of throwing.
        if (object != null) {


            // optJSONObject gives null when the key is missing or is not an object, and that null
            // is passed straight to the DescriptifCourt constructor.
            descriptifCourt = new DescriptifCourt(object.optJSONObject("descriptifCourt"));

        }
    }

    public DescriptifDetaille getDescriptifDetaille() {
        return this.descriptifDetaille;
    }

    public void setDescriptifDetaille(DescriptifDetaille newDescriptifDetaille) {
        this.descriptifDetaille = newDescriptifDetaille;
    }

    public DescriptifCourt getDescriptifCourt() {
        return this.descriptifCourt;
    }

    public void setDescriptifCourt(DescriptifCourt newDescriptifCourt) {
        this.descriptifCourt = newDescriptifCourt;
    }

    public BonsPlans getBonsPlans() {
        return this.bonsPlans;
    }

    public void setBonsPlans(BonsPlans newBonsPlans) {
        this.bonsPlans = newBonsPlans;
    }

    public ArrayList<TypologiesPromoSitra> getTypologiesPromoSitra() {
        return this.typologiesPromoSitra;
    }

    public void setTypologiesPromoSitra(ArrayList<TypologiesPromoSitra> newTypologiesPromoSitra) {
        this.typologiesPromoSitra = newTypologiesPromoSitra;
    }

}
