/*
 * Gson-mapped holder for two lists of key/value entries read from the JSON keys DIA and DOC,
 * nested under content_details in HighlighterInfo.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.covid_covach;

import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

public class ContentDetails extends Response {
    /**
     * Either list stays null when its key is absent from the JSON, and the getters hand back the
     * stored list itself.
     */
    @SerializedName("DIA")
    private List<InnerContentDetails> dia;
    @SerializedName("DOC")
    private List<InnerContentDetails> doc;

    public List<InnerContentDetails> getDIA() {
        return this.dia;
    }

    public List<InnerContentDetails> getDOC() {
        return this.doc;
    }

    public void setDIA(List<InnerContentDetails> list) {
        this.dia = list;
    }

    public void setDOC(List<InnerContentDetails> list) {
        this.doc = list;
    }
}
