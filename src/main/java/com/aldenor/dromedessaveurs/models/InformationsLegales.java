/*
 * Reads an InformationsLegales from JSON: four identifier strings copied with optString and one
 * nested ModeGestion built from the "modeGestion" object. The no-argument constructor leaves all
 * of them null.
 */
package com.aldenor.dromedessaveurs.models;

import org.json.JSONObject;

public class InformationsLegales {

    private String rcs;
    private ModeGestion modeGestion;
    private String numeroAgrementLicence;
    private String codeApeNaf;
    private String siret;

    public InformationsLegales() {
    }

    public InformationsLegales(JSONObject json) {
        // A null json throws NullPointerException. Each missing string key becomes "" rather than
        // null, so the getters return "" for absent values unless a setter stored null.
        this.rcs = json.optString("rcs");
        // When "modeGestion" is missing or not an object, null is handed to the ModeGestion
        // constructor.
        this.modeGestion = new ModeGestion(json.optJSONObject("modeGestion"));
        this.numeroAgrementLicence = json.optString("numeroAgrementLicence");
        this.codeApeNaf = json.optString("codeApeNaf");
        this.siret = json.optString("siret");
    }

    public String getRcs() {
        return rcs;
    }

    public void setRcs(String rcs) {
        this.rcs = rcs;
    }

    public ModeGestion getModeGestion() {
        return modeGestion;
    }

    public void setModeGestion(ModeGestion modeGestion) {
        this.modeGestion = modeGestion;
    }

    public String getNumeroAgrementLicence() {
        return numeroAgrementLicence;
    }

    public void setNumeroAgrementLicence(String numeroAgrementLicence) {
        this.numeroAgrementLicence = numeroAgrementLicence;
    }

    public String getCodeApeNaf() {
        return codeApeNaf;
    }

    public void setCodeApeNaf(String codeApeNaf) {
        this.codeApeNaf = codeApeNaf;
    }

    public String getSiret() {
        return siret;
    }

    public void setSiret(String siret) {
        this.siret = siret;
    }

}
