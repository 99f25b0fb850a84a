/*
 * Maps the FAQ reply: Gson reads "status" as text and builds the category list from "items", with
 * each entry a FaqOptionsList holding its own questions.
 */
package com.valnodor.healthinsurance.model.helper.app_model.genericfaq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

/**
 * Reply of genericfaq: the FAQ categories.
 */
public class GenericFaqResponse extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null, not empty, when "items" is absent from the reply.
     */
    @SerializedName("items")
    @Expose
    private List<FaqOptionsList> items = null;

    public String getStatus() {
        return status;
    }

    public List<FaqOptionsList> getItems() {
        return items;
    }
}
