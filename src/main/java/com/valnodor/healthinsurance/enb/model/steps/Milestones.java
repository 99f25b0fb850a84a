/*
 * Groups the milestone entries of the steps landing reply, reached through Data.milestones: a
 * count, a show flag and the list of Milestonedetail rows.
 */
package com.valnodor.healthinsurance.enb.model.steps;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Milestones {

    @SerializedName("count")
    private Integer count;
    @SerializedName("is_show")
    private Boolean isShow;
    /**
     * Null when milestonedetails is absent; count is kept separately, and nothing here checks it
     * against the list size.
     */
    @SerializedName("milestonedetails")
    private List<Milestonedetail> milestonedetails = null;

    public Integer getCount() {
        return count;
    }

    public Boolean getIsShow() {
        return isShow;
    }

    public List<Milestonedetail> getMilestonedetails() {
        return milestonedetails;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setIsShow(Boolean isShow) {
        this.isShow = isShow;
    }

    public void setMilestonedetails(List<Milestonedetail> milestonedetails) {
        this.milestonedetails = milestonedetails;
    }

}
