/*
 * Maps four wellness-option keys from JSON to string fields whose names differ from the keys, for
 * example "sleep" to sleepApnea. Values are kept as raw text, and any key that is absent leaves
 * its field null.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WellnessOptions {

    @SerializedName("ECG")
    @Expose
    private String ecgDevice;

    @SerializedName("Glucometer")
    @Expose
    private String glucometer;

    /**
     * The key contains a space, so it must match "DNA Testing" exactly, including case, for Gson
     * to fill dnaTest.
     */
    @SerializedName("DNA Testing")
    @Expose
    private String dnaTest;

    @SerializedName("sleep")
    @Expose
    private String sleepApnea;


    public String getDnaTest() {
        return dnaTest;
    }

    public String getEcgDevice() {
        return ecgDevice;
    }

    public String getGlucometer() {
        return glucometer;
    }

    public String getSleepApnea() {
        return sleepApnea;
    }

    public void setDnaTest(String dnaTest) {
        this.dnaTest = dnaTest;
    }

    public void setEcgDevice(String ecgDevice) {
        this.ecgDevice = ecgDevice;
    }

    public void setGlucometer(String glucometer) {
        this.glucometer = glucometer;
    }

    public void setSleepApnea(String sleepApnea) {
        this.sleepApnea = sleepApnea;
    }
}
