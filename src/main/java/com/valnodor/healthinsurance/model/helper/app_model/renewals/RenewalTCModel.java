/*
 * Parses the renewal terms reply into a status and one string of terms text. Which text arrives
 * depends on the request, not on this class.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Reply of renewals_terms_conditions: the terms (type t_c) or the sum-insured clause (cc_si) as HTML.
 */
public class RenewalTCModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Markup exactly as sent; rendering it as HTML is left to the caller.
     */
    @SerializedName("terms_conditions")
    @Expose
    private String termsConditions;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTermsConditions() {
        return termsConditions;
    }

    public void setTermsConditions(String termsConditions) {
        this.termsConditions = termsConditions;
    }
}
