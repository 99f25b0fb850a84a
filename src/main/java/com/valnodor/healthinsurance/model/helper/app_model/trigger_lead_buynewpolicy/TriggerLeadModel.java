/*
 * Gson model of the lead-trigger replies: a status string, a message in "msg" and, where the call
 * returns one, a link in "covid_url". Each field stays null when its key is absent, and the
 * setters let a caller fill or change the values after parsing.
 */
package com.valnodor.healthinsurance.model.helper.app_model.trigger_lead_buynewpolicy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Reply of the lead-trigger calls (buy-new-policy lead, covid blog link, product enquiry).
 */
public class TriggerLeadModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * The field and its accessors keep the JSON key's underscore in their names.
     */
    @SerializedName("covid_url")
    @Expose
    private String covid_url;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCovid_url() {
        return covid_url;
    }

    public void setCovid_url(String covid_url) {
        this.covid_url = covid_url;
    }
}
