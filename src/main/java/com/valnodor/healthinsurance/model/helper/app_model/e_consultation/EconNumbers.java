/*
 * Gson-mapped pair of phone number strings read from keys p1 and p2, each with a getter and
 * setter; either stays null when its key is missing.
 */
package com.valnodor.healthinsurance.model.helper.app_model.e_consultation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The two e-consultation phone numbers sent with the home data ("econ_numbers").
 */
public class EconNumbers {

    @SerializedName("p1")
    @Expose
    private String p1;
    @SerializedName("p2")
    @Expose
    private String p2;

    public String getP1() {
        return p1;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public String getP2() {
        return p2;
    }

    public void setP2(String p2) {
        this.p2 = p2;
    }
}
