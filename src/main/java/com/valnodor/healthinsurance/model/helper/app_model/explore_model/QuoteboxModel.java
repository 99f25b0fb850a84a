/*
 * Gson-mapped quote box texts: a title, a sub-title read from sub_title, and a list of term
 * strings from tnc, each with getter and setter.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * Texts of the quote box on the proposer screen.
 */
public class QuoteboxModel extends Response {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("sub_title")
    @Expose
    private String subTitle;
    /**
     * A list of plain strings, whereas ProposerSummaryModel maps the same tnc key to a TnCModel
     * object; the key has a different shape in each reply.
     */
    @SerializedName("tnc")
    @Expose
    private List<String> tnc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public List<String> getTnc() {
        return tnc;
    }

    public void setTnc(List<String> tnc) {
        this.tnc = tnc;
    }


}
