/*
 * Gson model for the GHC category block: a count, a visibility flag and the list of GHCDetail
 * cards.
 */
package com.valnodor.healthinsurance.enb.model.steps.ghc;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GHCCategory {

    @SerializedName("count")
    private Integer count;
    /**
     * Starts null when details is absent; count is read as a separate key, and nothing here ties
     * it to the list's size.
     */
    @SerializedName("details")
    private List<GHCDetail> details = null;
    @SerializedName("is_show")
    private Boolean isShow;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<GHCDetail> getDetails() {
        return details;
    }

    public void setDetails(List<GHCDetail> details) {
        this.details = details;
    }

    public Boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(Boolean isShow) {
        this.isShow = isShow;
    }

}
