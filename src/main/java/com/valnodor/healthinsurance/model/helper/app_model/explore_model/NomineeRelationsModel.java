/*
 * Reads a JSON object with seven fixed upper-case four-letter keys, BOTH through WIFE, each mapped
 * to one string field and exposed through a getter and setter. Gson ignores any other key in the
 * payload because no field names it. Adding another key therefore means adding a field with its
 * own @SerializedName.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class NomineeRelationsModel extends Response {
    /**
     * Gson matches these key strings case-sensitively, so they must stay exactly as shown. The
     * field names only lower-case the first letter, which gives accessors such as getBOTH and
     * setBOTH.
     */
    @SerializedName("BOTH")
    @Expose
    private String bOTH;
    @SerializedName("FATH")
    @Expose
    private String fATH;
    @SerializedName("MOTH")
    @Expose
    private String mOTH;
    @SerializedName("SIST")
    @Expose
    private String sIST;
    @SerializedName("SONM")
    @Expose
    private String sONM;
    @SerializedName("UDTR")
    @Expose
    private String uDTR;
    @SerializedName("WIFE")
    @Expose
    private String wIFE;

    public String getBOTH() {
        return bOTH;
    }

    public void setBOTH(String bOTH) {
        this.bOTH = bOTH;
    }

    public String getFATH() {
        return fATH;
    }

    public void setFATH(String fATH) {
        this.fATH = fATH;
    }

    public String getMOTH() {
        return mOTH;
    }

    public void setMOTH(String mOTH) {
        this.mOTH = mOTH;
    }

    public String getSIST() {
        return sIST;
    }

    public void setSIST(String sIST) {
        this.sIST = sIST;
    }

    public String getSONM() {
        return sONM;
    }

    public void setSONM(String sONM) {
        this.sONM = sONM;
    }

    public String getUDTR() {
        return uDTR;
    }

    public void setUDTR(String uDTR) {
        this.uDTR = uDTR;
    }

    public String getWIFE() {
        return wIFE;
    }

    public void setWIFE(String wIFE) {
        this.wIFE = wIFE;
    }

}
