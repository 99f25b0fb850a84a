/*
 * Gson target for a tiles reply: a status, the app_version string sent alongside, and the list of
 * TilesItem entries. It has getters only, so its values come solely from parsing.
 */
package com.valnodor.healthinsurance.model.helper.app_model.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

public class TilesModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Kept as the raw string from app_version; this class does no version comparison.
     */
    @SerializedName("app_version")
    @Expose
    private String appVersion;
    @SerializedName("items")
    @Expose
    private List<TilesItem> items;

    public String getStatus() {
        return status;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public List<TilesItem> getItems() {
        return items;
    }
}
