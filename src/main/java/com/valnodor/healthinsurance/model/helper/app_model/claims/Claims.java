/*
 * Maps a claims listing response from JSON through Gson. Open and closed claims share the
 * DetailsOpenClosed shape and arrive as LinkedLists, intimated claims use DetailsIntimated, and
 * error and message carry the outcome. Each field is reached through a plain getter and setter
 * that hands back or stores the same reference, with no copying or checks.
 */
package com.valnodor.healthinsurance.model.helper.app_model.claims;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.LinkedList;
import java.util.List;

public class Claims extends Response {

    /**
     * Each list starts null and stays null if its JSON key is absent, so callers must check before
     * iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("detailsOpen")
    @Expose
    private LinkedList<DetailsOpenClosed> detailsOpen = null;
    @SerializedName("detailsClosed")
    @Expose
    private LinkedList<DetailsOpenClosed> detailsClosed = null;
    @SerializedName("detailsIntimated")
    @Expose
    private List<DetailsIntimated> detailsIntimated = null;
    /**
     * Boxed, so a missing error key reads as null rather than false, and unboxing it without a
     * check would throw.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;

    public LinkedList<DetailsOpenClosed> getDetailsClosed() {
        return detailsClosed;
    }

    public List<DetailsIntimated> getDetailsIntimated() {
        return detailsIntimated;
    }

    /**
     * The list returned here is the stored one, so changes made by the caller show up in this
     * object.
     */
    public LinkedList<DetailsOpenClosed> getDetailsOpen() {
        return detailsOpen;
    }

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public void setDetailsClosed(LinkedList<DetailsOpenClosed> detailsClosed) {
        this.detailsClosed = detailsClosed;
    }

    public void setDetailsIntimated(List<DetailsIntimated> detailsIntimated) {
        this.detailsIntimated = detailsIntimated;
    }

    public void setDetailsOpen(LinkedList<DetailsOpenClosed> detailsOpen) {
        this.detailsOpen = detailsOpen;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
