/*
 * Holds one category name, filled by Gson from the "category_name" key.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * One test category of a package ("test_category" of HckPackagePlanList).
 */
public class CategoryNamesModel extends Response {

    /**
     * Null when an entry lacks "category_name".
     */
    @SerializedName("category_name")
    @Expose
    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
