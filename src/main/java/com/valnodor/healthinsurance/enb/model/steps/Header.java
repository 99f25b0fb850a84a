/*
 * Groups the header tiles of the steps landing reply, reached through Data.header: a count, a show
 * flag and a list of HeaderDetail entries.
 */
package com.valnodor.healthinsurance.enb.model.steps;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Header {

    @SerializedName("count")
    private Integer count;
    /**
     * The JSON key is headerdetails with no underscore, unlike the other keys here; the list is
     * null when that key is missing.
     */
    @SerializedName("headerdetails")
    private List<HeaderDetail> headerdetails = null;
    @SerializedName("is_show")
    private Boolean isShow;

    public Integer getCount() {
        return count;
    }

    public List<HeaderDetail> getHeaderdetails() {
        return headerdetails;
    }

    public Boolean getIsShow() {
        return isShow;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setHeaderdetails(List<HeaderDetail> headerdetails) {
        this.headerdetails = headerdetails;
    }

    public void setIsShow(Boolean isShow) {
        this.isShow = isShow;
    }

}
