/*
 * Carries the appointment and notification counts returned with a status string. It implements
 * Serializable so the object can go through Java serialization. Both counts are boxed Integers
 * that stay null when their keys are missing.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.io.Serializable;

public class NtfcBookAppmntCountModel extends Response implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * A null count means "appointment_count" was absent, not zero. Unboxing getAppointmentCount or
     * getNotificationCount without a check would throw.
     */
    @SerializedName("appointment_count")
    @Expose
    private Integer appointmentCount;
    @SerializedName("notification_count")
    @Expose
    private Integer notificationCount;

    public Integer getAppointmentCount() {
        return appointmentCount;
    }

    public Integer getNotificationCount() {
        return notificationCount;
    }

    public String getStatus() {
        return status;
    }

    public void setAppointmentCount(Integer appointmentCount) {
        this.appointmentCount = appointmentCount;
    }

    public void setNotificationCount(Integer notificationCount) {
        this.notificationCount = notificationCount;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
