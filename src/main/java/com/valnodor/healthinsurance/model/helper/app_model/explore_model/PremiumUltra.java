/*
 * Keeps two Gson-parsed lists, NonMedical items from non-medical and Medical items from medical,
 * with the same structure as PremiumPlus, PremiumStart and PremiumSuper.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

public class PremiumUltra extends Response {
    /**
     * The annotation maps the hyphenated key onto a legal field name. A list whose key is missing
     * from the payload is left null.
     */
    @SerializedName("non-medical")
    @Expose
    private List<NonMedical> nonMedical = null;
    @SerializedName("medical")
    @Expose
    private List<Medical> medical = null;

    public List<Medical> getMedical() {
        return medical;
    }

    public void setMedical(List<Medical> medical) {
        this.medical = medical;
    }

    public List<NonMedical> getNonMedical() {
        return nonMedical;
    }

    public void setNonMedical(List<NonMedical> nonMedical) {
        this.nonMedical = nonMedical;
    }
}
