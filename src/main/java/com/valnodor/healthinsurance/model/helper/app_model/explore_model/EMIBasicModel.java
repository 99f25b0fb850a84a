/*
 * Gson-mapped holder for a list of term strings read from the tnc key, with a getter and setter;
 * the list is null when the key is absent.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * EMI terms shown on the quote screens.
 */
public class EMIBasicModel extends Response {

    @SerializedName("tnc")
    @Expose
    private List<String> tnc;

    public List<String> getTnc() {
        return tnc;
    }

    public void setTnc(List<String> tnc) {
        this.tnc = tnc;
    }


}
