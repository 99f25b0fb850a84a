/*
 * Gson model for a single reward entry inside a Datum group; every field, points included, is read
 * as a raw string.
 */
package com.valnodor.healthinsurance.enb.myrewards;

import com.google.gson.annotations.SerializedName;

public class RewardList {

    @SerializedName("date")
    private String date;
    /**
     * Points are text, so a caller summing them must parse each value and handle one that is not
     * numeric.
     */
    @SerializedName("points")
    private String points;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;

    public String getDate() {
        return date;
    }

    public String getPoints() {
        return points;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
