/*
 * One prescription entry inside the grouped list reply. It holds the appointment date and id plus
 * the prescription's name and content, each read as a string from its JSON key.
 */
package com.valnodor.healthinsurance.model.helper.app_model.e_consultation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Extends Response, so during Gson mapping each entry also picks up any fields that Response
 * declares.
 */
public class PrescriptionListData extends Response {
    @SerializedName("appointDate")
    @Expose
    private String appointDate;
    @SerializedName("appointId")
    @Expose
    private String appointId;
    @SerializedName("prescriptionContent")
    @Expose
    private String prescriptionContent;
    @SerializedName("prescriptionName")
    @Expose
    private String prescriptionName;

    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }

    public String getAppointId() {
        return appointId;
    }

    public void setAppointId(String appointId) {
        this.appointId = appointId;
    }

    public String getPrescriptionContent() {
        return prescriptionContent;
    }

    public void setPrescriptionContent(String prescriptionContent) {
        this.prescriptionContent = prescriptionContent;
    }

    public String getPrescriptionName() {
        return prescriptionName;
    }

    public void setPrescriptionName(String prescriptionName) {
        this.prescriptionName = prescriptionName;
    }
}
