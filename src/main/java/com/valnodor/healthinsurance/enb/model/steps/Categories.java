/*
 * Groups the detail cards of the steps landing reply, reached through Data.categories: a count, a
 * show flag and the list of Detail entries.
 */
package com.valnodor.healthinsurance.enb.model.steps;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Categories {

    @SerializedName("count")
    private Integer count;
    /**
     * Null when details is absent; count is a separate field and is not checked against this
     * list's size.
     */
    @SerializedName("details")
    private List<Detail> details = null;
    @SerializedName("is_show")
    private Boolean isShow;

    public Integer getCount() {
        return count;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public Boolean getIsShow() {
        return isShow;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDetails(List<Detail> details) {
        this.details = details;
    }

    public void setIsShow(Boolean isShow) {
        this.isShow = isShow;
    }

}
