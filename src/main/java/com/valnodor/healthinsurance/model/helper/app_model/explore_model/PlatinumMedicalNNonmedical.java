/*
 * Gson-mapped holder of three lists: Medical sub-limits, NonMedical sub-limits and trip options.
 * Its keys and field types match MedicalNNonmedical exactly, so JSON written from one parses into
 * the other. Changing a key here without the same change there breaks that round trip.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * Sub-limits of the platinum plan; same JSON shape as MedicalNNonmedical, which the sub-limit screen reads it back as.
 */
public class PlatinumMedicalNNonmedical extends Response {

    @SerializedName("medical")
    @Expose
    private List<Medical> medical;
    /**
     * The JSON key holds a hyphen, which a Java name cannot, so only this annotation maps it.
     */
    @SerializedName("non-medical")
    @Expose
    private List<NonMedical> nonMedical;
    @SerializedName("trip_options")
    @Expose
    private List<TripOption> tripOptions;

    public List<Medical> getMedical() {
        return medical;
    }

    public void setMedical(List<Medical> medical) {
        this.medical = medical;
    }

    public List<NonMedical> getNonMedical() {
        return nonMedical;
    }

    public void setNonMedical(List<NonMedical> nonMedical) {
        this.nonMedical = nonMedical;
    }

    public List<TripOption> getTripOptions() {
        return tripOptions;
    }

    public void setTripOptions(List<TripOption> tripOptions) {
        this.tripOptions = tripOptions;
    }


}
