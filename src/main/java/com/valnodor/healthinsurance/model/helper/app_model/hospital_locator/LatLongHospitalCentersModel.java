/*
 * Gson model of a centres reply: a status string and the list of hospital records, with setters so
 * a caller can build or replace one by hand.
 */
package com.valnodor.healthinsurance.model.helper.app_model.hospital_locator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

/**
 * Reply of fetchCentersUsingLatLong for the hospital locator: the centres, nearest first when a
 * location was given.
 */
public class LatLongHospitalCentersModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The explicit null is the same as the default. A reply without "centers" leaves this null
     * rather than empty, so callers must check it.
     */
    @SerializedName("centers")
    @Expose
    private List<HospitalData> centers = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<HospitalData> getCenters() {
        return centers;
    }

    public void setCenters(List<HospitalData> centers) {
        this.centers = centers;
    }
}
