/*
 * Gson model for a swipe section: a count, a show flag read as a number, and one nested
 * Swipedetail holding the button and placeholder values.
 */
package com.valnodor.healthinsurance.enb.model.steps;

import com.google.gson.annotations.SerializedName;

public class Swipe {

    @SerializedName("count")
    private Integer count;
    /**
     * is_show arrives here as an Integer, not a Boolean, and stays null when the key is absent.
     */
    @SerializedName("is_show")
    private Integer isShow;
    @SerializedName("swipedetails")
    private Swipedetail swipedetails;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getIsShow() {
        return isShow;
    }

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
    }

    public Swipedetail getSwipedetails() {
        return swipedetails;
    }

    public void setSwipedetails(Swipedetail swipedetails) {
        this.swipedetails = swipedetails;
    }

}
