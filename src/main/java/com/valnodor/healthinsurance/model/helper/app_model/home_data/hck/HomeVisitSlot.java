/*
 * Maps one slot with an id, a start time and an end time, which Gson reads from the upper-case
 * keys SLOTID, STARTTIME and ENDTIME.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * One home-visit time slot ("time_slot_list" of the package list); the same slots serve every date.
 */
public class HomeVisitSlot extends Response {

    @SerializedName("SLOTID")
    @Expose
    private String sLOTID;

    /**
     * Times are plain strings. Nothing here parses or orders them, so start before end is not
     * checked.
     */
    @SerializedName("STARTTIME")
    @Expose
    private String sTARTTIME;

    @SerializedName("ENDTIME")
    @Expose
    private String eNDTIME;

    public String getSLOTID() {
        return sLOTID;
    }

    public void setSLOTID(String sLOTID) {
        this.sLOTID = sLOTID;
    }

    public String getSTARTTIME() {
        return sTARTTIME;
    }

    public void setSTARTTIME(String sTARTTIME) {
        this.sTARTTIME = sTARTTIME;
    }

    public String getENDTIME() {
        return eNDTIME;
    }

    public void setENDTIME(String eNDTIME) {
        this.eNDTIME = eNDTIME;
    }
}
