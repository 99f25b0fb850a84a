/*
 * Holds a banners reply parsed by Gson: a status string plus two lists of BannersItem, the main
 * items and the bottom_items. Each is read from the JSON key named on its field and can only be
 * read back through a getter.
 */
package com.valnodor.healthinsurance.model.helper.app_model.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

public class BannersModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("items")
    @Expose
    private List<BannersItem> items;
    /**
     * Stays null, like items, when the reply has no such key, so callers must check it before
     * iterating.
     */
    @SerializedName("bottom_items")
    @Expose
    private List<BannersItem> bottom_items;

    public String getStatus() {
        return status;
    }

    public List<BannersItem> getItems() {
        return items;
    }

    public List<BannersItem> getBottom_items() {
        return bottom_items;
    }
}
