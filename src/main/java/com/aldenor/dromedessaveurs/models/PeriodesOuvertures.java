/*
 * Maps one opening period from JSON. It holds a yearly-repeat flag, a name, start and end dates,
 * opening and closing hours, an extra hour note, and three lists of opening rules: by day of
 * month, exceptional dates and daily openings. The constructor reads each key once in field order.
 * It builds every list with the same pattern, accepting an array or a single object and skipping
 * non-object elements. Getters and setters expose the result. Dates and hours stay raw strings
 * throughout, so no parsing or range checking happens in this class.
 */
package com.aldenor.dromedessaveurs.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PeriodesOuvertures{
    private boolean tousLesAns;
    private Nom nom;
    private String dateDebut;
    private ArrayList<OuverturesJourDuMois> ouverturesJourDuMois;
    private String type;
    private String horaireOuverture;
    private ArrayList<OuverturesExceptionnelles> ouverturesExceptionnelles;
    private String horaireFermeture;
    private double identifiant;
    private String dateFin;
    private ComplementHoraire complementHoraire;
    private ArrayList<OuverturesJournalieres> ouverturesJournalieres;
    
    public PeriodesOuvertures () {}
    
    /**
     * The argument must not be null, or the first optBoolean call throws NullPointerException.
     * Every other missing key falls back to a default rather than throwing.
     */
    public PeriodesOuvertures (JSONObject json) {
        // optBoolean gives false both for an absent key and for a value it cannot read as a
        // boolean, so a false here does not tell those cases apart.
        this.tousLesAns = json.optBoolean("tousLesAns");
        // Nom accepts the null passed when "nom" is missing and then keeps a null libelleFr.
        this.nom = new Nom(json.optJSONObject("nom"));
        this.dateDebut = json.optString("dateDebut");
        // Each of the three lists is created before its key is checked, so none of the list
        // getters returns null after JSON construction.
        this.ouverturesJourDuMois = new ArrayList<OuverturesJourDuMois>();
        JSONArray arrayOuverturesJourDuMois = json.optJSONArray("ouverturesJourDuMois");
        if (arrayOuverturesJourDuMois != null) {
            int ouverturesJourDuMoisLength = arrayOuverturesJourDuMois.length();
            for (int i = 0; i < ouverturesJourDuMoisLength; i++) {
                // optJSONObject yields null for numbers, strings or nested arrays, so [ {..}, 3 ]
                // produces a single OuverturesJourDuMois.
                JSONObject item = arrayOuverturesJourDuMois.optJSONObject(i);
                if(item != null) {
                    this.ouverturesJourDuMois.add(new OuverturesJourDuMois(item));
                }
            }
        } else {
            // a single entry may be sent as a plain object instead of an array
            JSONObject item = json.optJSONObject("ouverturesJourDuMois");
            if(item != null) {
                this.ouverturesJourDuMois.add(new OuverturesJourDuMois(item));
            }
        }
        this.type = json.optString("type");
        // Opening and closing hours are copied as raw strings, and their order is not checked
        // here. A missing key becomes "".
        this.horaireOuverture = json.optString("horaireOuverture");
        this.ouverturesExceptionnelles = new ArrayList<OuverturesExceptionnelles>();
        // This list and the daily list below use the same array-or-single-object fallback as the
        // day-of-month list, so one exceptional date sent as an object still yields a one-element
        // list.
        JSONArray arrayOuverturesExceptionnelles = json.optJSONArray("ouverturesExceptionnelles");
        if (arrayOuverturesExceptionnelles != null) {
            int ouverturesExceptionnellesLength = arrayOuverturesExceptionnelles.length();
            for (int i = 0; i < ouverturesExceptionnellesLength; i++) {
                JSONObject item = arrayOuverturesExceptionnelles.optJSONObject(i);
                if(item != null) {
                    this.ouverturesExceptionnelles.add(new OuverturesExceptionnelles(item));
                }
            }
        } else {
            JSONObject item = json.optJSONObject("ouverturesExceptionnelles");
            if(item != null) {
                this.ouverturesExceptionnelles.add(new OuverturesExceptionnelles(item));
            }
        }
        this.horaireFermeture = json.optString("horaireFermeture");
        // A missing identifiant becomes NaN, so compare it with Double.isNaN and not with ==.
        this.identifiant = json.optDouble("identifiant");
        this.dateFin = json.optString("dateFin");
        // ComplementHoraire receives null when "complementHoraire" is absent or is not an object.
        this.complementHoraire = new ComplementHoraire(json.optJSONObject("complementHoraire"));
        this.ouverturesJournalieres = new ArrayList<OuverturesJournalieres>();
        JSONArray arrayOuverturesJournalieres = json.optJSONArray("ouverturesJournalieres");
        if (arrayOuverturesJournalieres != null) {
            int ouverturesJournalieresLength = arrayOuverturesJournalieres.length();
            for (int i = 0; i < ouverturesJournalieresLength; i++) {
                JSONObject item = arrayOuverturesJournalieres.optJSONObject(i);
                if(item != null) {
                    this.ouverturesJournalieres.add(new OuverturesJournalieres(item));
                }
            }
        } else {
            // Reached only when "ouverturesJournalieres" is not an array. A lone object becomes a
            // one-element list, and anything else leaves the list empty.
            JSONObject item = json.optJSONObject("ouverturesJournalieres");
            if(item != null) {
                this.ouverturesJournalieres.add(new OuverturesJournalieres(item));
            }
        }
    }

    public boolean getTousLesAns() {
        return tousLesAns;
    }
    
    public void setTousLesAns(boolean tousLesAns) {
        this.tousLesAns = tousLesAns;
    }
   
    public Nom getNom() {
        return nom;
    }
    
    public void setNom(Nom nom) {
        this.nom = nom;
    }
   
    public String getDateDebut() {
        return dateDebut;
    }
    
    public void setDateDebut(String dateDebut) {
        this.dateDebut = dateDebut;
    }
   
    /**
     * The getters return the internal lists themselves, so changes made through them alter this
     * period.
     */
    public ArrayList<OuverturesJourDuMois> getOuverturesJourDuMois() {
        return ouverturesJourDuMois;
    }
    
    public void setOuverturesJourDuMois(ArrayList<OuverturesJourDuMois> ouverturesJourDuMois) {
        this.ouverturesJourDuMois = ouverturesJourDuMois;
    }
   
    public String getType() {
        return type;
    }
    
    public void setType(String type) {
        this.type = type;
    }
   
    public String getHoraireOuverture() {
        return horaireOuverture;
    }
    
    public void setHoraireOuverture(String horaireOuverture) {
        this.horaireOuverture = horaireOuverture;
    }
   
    public ArrayList<OuverturesExceptionnelles> getOuverturesExceptionnelles() {
        return ouverturesExceptionnelles;
    }
    
    public void setOuverturesExceptionnelles(ArrayList<OuverturesExceptionnelles> ouverturesExceptionnelles) {
        this.ouverturesExceptionnelles = ouverturesExceptionnelles;
    }
   
    public String getHoraireFermeture() {
        return horaireFermeture;
    }
    
    public void setHoraireFermeture(String horaireFermeture) {
        this.horaireFermeture = horaireFermeture;
    }
   
    public double getIdentifiant() {
        return identifiant;
    }
    
    public void setIdentifiant(double identifiant) {
        this.identifiant = identifiant;
    }
   
    public String getDateFin() {
        return dateFin;
    }
    
    public void setDateFin(String dateFin) {
        this.dateFin = dateFin;
    }
   
    public ComplementHoraire getComplementHoraire() {
        return complementHoraire;
    }
    
    public void setComplementHoraire(ComplementHoraire complementHoraire) {
        this.complementHoraire = complementHoraire;
    }
   
    public ArrayList<OuverturesJournalieres> getOuverturesJournalieres() {
        return ouverturesJournalieres;
    }
    
    public void setOuverturesJournalieres(ArrayList<OuverturesJournalieres> ouverturesJournalieres) {
        this.ouverturesJournalieres = ouverturesJournalieres;
    }
   
    
}
