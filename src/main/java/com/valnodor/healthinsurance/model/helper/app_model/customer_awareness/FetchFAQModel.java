/*
 * Gson-mapped FAQ page holding a status string, the FAQItem list and the next page URL; it has no
 * setters, so every value comes from deserialization.
 */
package com.valnodor.healthinsurance.model.helper.app_model.customer_awareness;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * One page of FAQs; a null next page URL marks the last page.
 */
public class FetchFAQModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<FAQItem> data;

    /**
     * Read from the JSON key next_page_url; it stays null when that key is absent or null.
     */
    @SerializedName("next_page_url")
    @Expose
    private String nextPageURL;

    public String getStatus() {
        return status;
    }

    public List<FAQItem> getData() {
        return data;
    }

    public String getNextPageURL() {
        return nextPageURL;
    }
}
