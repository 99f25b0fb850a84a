/*
 * Gson-mapped pair of InnerSpeciality blocks under the DIA and DOC keys, held by HighlighterInfo
 * under speciality; either block is null when its key is absent.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.covid_covach;

import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class Speciality extends Response {
    @SerializedName("DIA")
    private InnerSpeciality dia;
    @SerializedName("DOC")
    private InnerSpeciality doc;

    public InnerSpeciality getDIA() {
        return this.dia;
    }

    public InnerSpeciality getDOC() {
        return this.doc;
    }

    public void setDIA(InnerSpeciality innerSpeciality) {
        this.dia = innerSpeciality;
    }

    public void setDOC(InnerSpeciality innerSpeciality) {
        this.doc = innerSpeciality;
    }
}
