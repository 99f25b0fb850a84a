/*
 * Gson-mapped holder for DIA and DOC text plus a link for each. SCGBSFragment reads DIA_LINK when
 * its category is 1 and DOC_LINK otherwise, and loads the chosen link into its WebView.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.covid_covach;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentDetailsNew {
    @SerializedName("DIA")
    @Expose
    private String dIA;
    @SerializedName("DIA_LINK")
    @Expose
    private String diaLink;
    @SerializedName("DOC")
    @Expose
    private String dOC;
    @SerializedName("DOC_LINK")
    @Expose
    private String docLink;

    public String getDIA() {
        return this.dIA;
    }

    public String getDOC() {
        return this.dOC;
    }

    public String getDiaLink() {
        return this.diaLink;
    }

    public String getDocLink() {
        return this.docLink;
    }

    public void setDIA(String s) {
        this.dIA = s;
    }

    public void setDOC(String s) {
        this.dOC = s;
    }

    public void setDiaLink(String s) {
        this.diaLink = s;
    }

    public void setDocLink(String s) {
        this.docLink = s;
    }
}
