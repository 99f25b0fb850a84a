/*
 * Gson model for one dated group in a rewards response; Gson fills count, date and list from the
 * JSON keys named in the annotations.
 */
package com.valnodor.healthinsurance.enb.myrewards;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    @SerializedName("count")
    private Integer count;
    @SerializedName("date")
    private String date;
    /**
     * Starts as null, so getList returns null when the JSON has no list key; check it before
     * iterating.
     */
    @SerializedName("list")
    private List<RewardList> list = null;

    public Integer getCount() {
        return count;
    }

    public String getDate() {
        return date;
    }

    public List<RewardList> getList() {
        return list;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setList(List<RewardList> list) {
        this.list = list;
    }
}
