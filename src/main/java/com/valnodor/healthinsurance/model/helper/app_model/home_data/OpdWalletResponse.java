/*
 * Maps the OPD wallet reply: Gson reads "status" as text and parses the "items" object into an
 * OpdWallet. getItems returns null when that key is absent.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Reply of opd_account: the OPD wallet account state under "items".
 */
public class OpdWalletResponse extends Response {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("items")
    @Expose
    private OpdWallet items;

    public String getStatus() {
        return status;
    }

    public OpdWallet getItems() {
        return items;
    }
}
