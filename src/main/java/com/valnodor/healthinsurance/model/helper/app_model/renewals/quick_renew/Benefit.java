/*
 * Gson target holding a single benefit text read from the key benefit, with a getter and a setter.
 * A null value means the key was absent.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals.quick_renew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One benefit line of the quick-renew add-on's description.
 */
public class Benefit {

    @SerializedName("benefit")
    @Expose
    private String benefit;

    public String getBenefit() {
        return benefit;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }
}
