/*
 * Maps one slot entry of a JSON reply, whose keys are upper-case, onto four String fields. Each
 * field name copies its key with a lower-cased first letter, and the getters and setters keep the
 * upper-case spelling, so getSLOTID() reads the SLOTID key. Extending Response lets Gson fill
 * Response's own fields from the same object.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class Slot extends Response {

    /**
     * The value stays text whatever it holds; any numeric or yes/no reading is left to the caller,
     * and an absent key yields null.
     */
    @SerializedName("AVAILAPPOINTMENT")
    @Expose
    private String aVAILAPPOINTMENT;
    @SerializedName("ENDTIMENAME")
    @Expose
    private String eNDTIMENAME;
    @SerializedName("SLOTID")
    @Expose
    private String sLOTID;
    /**
     * The start and end names are kept as separate strings with no check that they form a valid
     * range.
     */
    @SerializedName("STARTTIMENAME")
    @Expose
    private String sTARTTIMENAME;

    public String getAVAILAPPOINTMENT() {
        return aVAILAPPOINTMENT;
    }

    public String getENDTIMENAME() {
        return eNDTIMENAME;
    }

    public String getSLOTID() {
        return sLOTID;
    }

    public String getSTARTTIMENAME() {
        return sTARTTIMENAME;
    }

    public void setAVAILAPPOINTMENT(String aVAILAPPOINTMENT) {
        this.aVAILAPPOINTMENT = aVAILAPPOINTMENT;
    }

    public void setENDTIMENAME(String eNDTIMENAME) {
        this.eNDTIMENAME = eNDTIMENAME;
    }

    public void setSLOTID(String sLOTID) {
        this.sLOTID = sLOTID;
    }

    public void setSTARTTIMENAME(String sTARTTIMENAME) {
        this.sTARTTIMENAME = sTARTTIMENAME;
    }
}
