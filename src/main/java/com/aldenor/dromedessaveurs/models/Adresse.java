/*
 * Models a postal address parsed from JSON: the address lines, the postal code, the distribution
 * office, cedex, state and a nested Commune. The JSON constructor sets all eight fields together.
 * The no-arg constructor and the setters let callers build or change an address by hand.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class Adresse {
    private String cedex;
    private String adresse3;
    private String adresse2;
    private String codePostal;
    private String adresse1;
    private String bureauDistribution;
    private Commune commune;
    private String etat;

    public Adresse() {
    }

    /**
     * A null argument is accepted and leaves every field null, commune included. With a non-null
     * object, string keys that are absent come back as empty strings rather than null.
     */
    public Adresse(JSONObject adresseObject) {
        if (adresseObject != null) {
            cedex = adresseObject.optString("cedex");
            adresse3 = adresseObject.optString("adresse3");
            adresse2 = adresseObject.optString("adresse2");
            codePostal = adresseObject.optString("codePostal");
            adresse1 = adresseObject.optString("adresse1");
            bureauDistribution = adresseObject.optString("bureauDistribution");
            // Commune accepts null and then keeps its id at 0.0. So getCommune() is non-null after
            // parsing a non-null object, even when "commune" is missing or is not an object.
            commune = new Commune(adresseObject.optJSONObject("commune"));
            etat = adresseObject.optString("etat");
        }
    }

    public String getCedex() {
        return cedex;
    }

    public void setCedex(String cedex) {
        this.cedex = cedex;
    }

    public String getAdresse3() {
        return adresse3;
    }

    public void setAdresse3(String adresse3) {
        this.adresse3 = adresse3;
    }

    public String getAdresse2() {
        return adresse2;
    }

    public void setAdresse2(String adresse2) {
        this.adresse2 = adresse2;
    }

    public String getCodePostal() {
        return codePostal;
    }

    public void setCodePostal(String codePostal) {
        this.codePostal = codePostal;
    }

    public String getAdresse1() {
        return adresse1;
    }

    public void setAdresse1(String adresse1) {
        this.adresse1 = adresse1;
    }

    public String getBureauDistribution() {
        return bureauDistribution;
    }

    public void setBureauDistribution(String bureauDistribution) {
        this.bureauDistribution = bureauDistribution;
    }

    public Commune getCommune() {
        return commune;
    }

    public void setCommune(Commune commune) {
        this.commune = commune;
    }

    public String getEtat() {
        return etat;
    }

    public void setEtat(String etat) {
        this.etat = etat;
    }
}
