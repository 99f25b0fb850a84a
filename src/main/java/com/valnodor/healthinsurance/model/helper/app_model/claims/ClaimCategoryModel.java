/*
 * Carries a claim-category response that Gson fills from the "categories" and "status" JSON keys,
 * alongside the fields of the Response base class.
 */
package com.valnodor.healthinsurance.model.helper.app_model.claims;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.LinkedHashMap;

public class ClaimCategoryModel extends Response {

    /**
     * Declared as LinkedHashMap so the category entries keep the order Gson read them from the
     * JSON object; stays null when the key is absent.
     */
    @SerializedName("categories")
    @Expose
    @Nullable
    private LinkedHashMap<String, String> categories;
    @SerializedName("status")
    @Expose
    private String status;

    @Nullable
    public LinkedHashMap<String, String> getCategories() {
        return categories;
    }

    public String getStatus() {
        return status;
    }

    public void setCategories(@Nullable LinkedHashMap<String, String> categories) {
        this.categories = categories;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
