/*
 * Gson model of a reply that maps each key to a set of NCB details, alongside a status string.
 */
package com.valnodor.healthinsurance.model.helper.app_model.ncb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.Map;

/**
 * Reply of get_ncb: NCB details keyed by customer id.
 */
public class NCBModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * A JSON object read into a map. A missing key leaves null, and an empty object gives an empty
     * map.
     */
    @SerializedName("ncb_details")
    @Expose
    private Map<String, NCBDetails> ncbDetails;

    public String getStatus() {
        return status;
    }

    public Map<String, NCBDetails> getNCBDetails() {
        return ncbDetails;
    }

    public void setNcbDetails(Map<String, NCBDetails> ncbDetails) {
        this.ncbDetails = ncbDetails;
    }
}
