/*
 * Holds one FAQ category with its id, name and questions as Gson reads them. It is Serializable,
 * and so is Faq, so the whole category with its question list can go through Java serialization.
 */
package com.valnodor.healthinsurance.model.helper.app_model.genericfaq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One FAQ category with its questions.
 */
public class FaqOptionsList implements Serializable {

    @SerializedName("category_id")
    @Expose
    private int categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * The explicit null matches the default. An absent "faq" key leaves the list null, not empty.
     */
    @SerializedName("faq")
    @Expose
    private List<Faq> faq = null;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<Faq> getFaq() {
        return faq;
    }
}
