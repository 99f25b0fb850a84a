/*
 * Holds text read from two JSON keys: Cookies as a list of strings and Terms and conditions of use
 * as a single string. Because both keys use capitals or spaces, the annotation strings must match
 * the payload exactly.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

public class TnCModel extends Response {
    /**
     * cookies stays null when the Cookies key is absent. Otherwise Gson builds the list from the
     * JSON array in element order.
     */
    @SerializedName("Cookies")
    @Expose
    private List<String> cookies = null;
    @SerializedName("Terms and conditions of use")
    @Expose
    private String termsAndConditionsOfUse;

    public List<String> getCookies() {
        return cookies;
    }

    public void setCookies(List<String> cookies) {
        this.cookies = cookies;
    }

    public String getTermsAndConditionsOfUse() {
        return termsAndConditionsOfUse;
    }

    public void setTermsAndConditionsOfUse(String termsAndConditionsOfUse) {
        this.termsAndConditionsOfUse = termsAndConditionsOfUse;
    }

}
