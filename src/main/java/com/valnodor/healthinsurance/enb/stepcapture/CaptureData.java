/*
 * Gson model for the data block of a step-capture response; it wraps only the StepsDetails object
 * read from steps_details.
 */
package com.valnodor.healthinsurance.enb.stepcapture;

import com.google.gson.annotations.SerializedName;

public class CaptureData {

    @SerializedName("steps_details")
    private StepsDetails stepsDetails;

    public StepsDetails getStepsDetails() {
        return stepsDetails;
    }

    public void setStepsDetails(StepsDetails stepsDetails) {
        this.stepsDetails = stepsDetails;
    }

}
