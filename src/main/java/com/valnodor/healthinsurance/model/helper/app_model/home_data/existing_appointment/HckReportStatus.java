/*
 * Receives the nested hck_report_status object of an appointment, with Gson mapping the keys hck1,
 * hck2 and hck3 to three Boolean fields behind getters and setters.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.existing_appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HckReportStatus {

    /**
     * These are boxed Boolean, not boolean, so a missing or null key leaves the field null.
     * Unboxing a null getter result into a boolean throws NullPointerException, so test against
     * null or use Boolean.TRUE.equals(...).
     */
    @SerializedName("hck1")
    @Expose
    private Boolean hck1;
    @SerializedName("hck2")
    @Expose
    private Boolean hck2;
    @SerializedName("hck3")
    @Expose
    private Boolean hck3;

    public Boolean getHck1() {
        return hck1;
    }

    public Boolean getHck2() {
        return hck2;
    }

    public Boolean getHck3() {
        return hck3;
    }

    public void setHck1(Boolean hck1) {
        this.hck1 = hck1;
    }

    public void setHck2(Boolean hck2) {
        this.hck2 = hck2;
    }

    public void setHck3(Boolean hck3) {
        this.hck3 = hck3;
    }
}
