/*
 * Gson model for the data part of a GHC response: the page title and the GHCCategory block that
 * holds the cards.
 */
package com.valnodor.healthinsurance.enb.model.steps.ghc;

import com.google.gson.annotations.SerializedName;

public class GHCData {

    @SerializedName("categories")
    private GHCCategory categories;
    /**
     * This key is camelCase, pageTitle, unlike the snake_case keys in the other models.
     */
    @SerializedName("pageTitle")
    private String pageTitle;

    public GHCCategory getCategories() {
        return categories;
    }

    public void setCategories(GHCCategory categories) {
        this.categories = categories;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

}
