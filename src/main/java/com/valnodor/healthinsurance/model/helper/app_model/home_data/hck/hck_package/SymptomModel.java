/*
 * Gson-mapped symptom entry holding only a name and an id, read from the upper-case keys
 * SYMPTOM_NAME and SYMPTOM_ID, plus whatever Response contributes.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class SymptomModel extends Response {


    @SerializedName("SYMPTOM_NAME")
    @Expose
    private String sYMPTOMNAME;
    /**
     * Gson's string adapter also accepts a JSON number here, so an id sent as 7 is stored as "7".
     * Callers should compare ids as strings.
     */
    @SerializedName("SYMPTOM_ID")
    @Expose
    private String sYMPTOMID;

    public String getSYMPTOMID() {
        return sYMPTOMID;
    }

    public String getSYMPTOMNAME() {
        return sYMPTOMNAME;
    }

    public void setSYMPTOMID(String sYMPTOMID) {
        this.sYMPTOMID = sYMPTOMID;
    }

    public void setSYMPTOMNAME(String sYMPTOMNAME) {
        this.sYMPTOMNAME = sYMPTOMNAME;
    }
}
