/*
 * Gson model of one banner: id, title, url and redirect url, read-only after parsing.
 */
package com.valnodor.healthinsurance.model.helper.app_model.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class BannersItem extends Response {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Holds the "url" key and is read through getURL. "redirect_url" is a separate field.
     */
    @SerializedName("url")
    @Expose
    private String uRL;
    @SerializedName("redirect_url")
    @Expose
    private String redirectUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getURL() {
        return uRL;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
