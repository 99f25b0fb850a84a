/*
 * Gson-mapped suggestion: a display name, a result type and five id fields. Every value, ids
 * included, stays the string received, and any field whose key is absent stays null. Each field
 * has a getter and a setter.
 */
package com.valnodor.healthinsurance.model.helper.app_model.discount_connect.search_center;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One suggestion of the discount centre search (result_type service, center or doctor) with the ids
 * the result search sends back.
 */
public class DiscountConnectSuggestion {

    /**
     * Text read from result_name.
     */
    @SerializedName("result_name")
    @Expose
    private String resultName;
    @SerializedName("result_type")
    @Expose
    private String resultType;
    @SerializedName("service_id")
    @Expose
    private String serviceId;
    @SerializedName("center_id")
    @Expose
    private String centerId;
    @SerializedName("speciality_id")
    @Expose
    private String specialityId;
    /**
     * Kept as one string; any splitting into separate ids is left to the caller.
     */
    @SerializedName("speciality_ids_for_ailment")
    @Expose
    private String specialityIdsForAilment;
    /**
     * Null unless the JSON carries doctor_id.
     */
    @SerializedName("doctor_id")
    @Expose
    private String doctorId;

    public String getResultName() {
        return resultName;
    }

    public void setResultName(String resultName) {
        this.resultName = resultName;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getSpecialityId() {
        return specialityId;
    }

    public void setSpecialityId(String specialityId) {
        this.specialityId = specialityId;
    }

    public String getSpecialityIdsForAilment() {
        return specialityIdsForAilment;
    }

    public void setSpecialityIdsForAilment(String specialityIdsForAilment) {
        this.specialityIdsForAilment = specialityIdsForAilment;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
