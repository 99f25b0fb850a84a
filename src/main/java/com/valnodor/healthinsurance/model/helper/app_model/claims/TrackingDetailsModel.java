/*
 * Carries a tracking-details response read by Gson: a message from the "msg" key, a status string
 * and a nested TrackingDetails object under "trackingDetails". Any field not present in the JSON
 * stays null, and no getter here substitutes a default, so callers check each value before use.
 */
package com.valnodor.healthinsurance.model.helper.app_model.claims;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class TrackingDetailsModel extends Response {

    @SerializedName("msg")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("trackingDetails")
    @Expose
    private TrackingDetails trackingDetails;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public TrackingDetails getTrackingDetails() {
        return trackingDetails;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrackingDetails(TrackingDetails trackingDetails) {
        this.trackingDetails = trackingDetails;
    }

}
