/*
 * Top-level Gson model of a GHC response, extending the shared Response type: a numeric status and
 * the items object holding the data, error code and message.
 */
package com.valnodor.healthinsurance.enb.model.steps.ghc;

import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class GHCGson extends Response {

    @SerializedName("items")
    private GHCItems items;
    /**
     * Read as an Integer here, while FAQGson and TNCGson read their status as a string.
     */
    @SerializedName("status")
    private Integer status;

    public GHCItems getItems() {
        return items;
    }

    public void setItems(GHCItems items) {
        this.items = items;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
