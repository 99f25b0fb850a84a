/*
 * Groups the small cards of the steps landing reply, reached through Data.smallCards: a count, a
 * show flag and a list of Smallcarddetail entries.
 */
package com.valnodor.healthinsurance.enb.model.steps;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmallCards {

    @SerializedName("count")
    private Integer count;
    /**
     * isShow is an Integer here, not a Boolean as in Categories, Header and Milestones, so it must
     * be tested against a number and may be null.
     */
    @SerializedName("is_show")
    private Integer isShow;
    @SerializedName("smallcarddetails")
    private List<Smallcarddetail> smallcarddetails = null;

    public Integer getCount() {
        return count;
    }

    public Integer getIsShow() {
        return isShow;
    }

    public List<Smallcarddetail> getSmallcarddetails() {
        return smallcarddetails;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
    }

    public void setSmallcarddetails(List<Smallcarddetail> smallcarddetails) {
        this.smallcarddetails = smallcarddetails;
    }

}
