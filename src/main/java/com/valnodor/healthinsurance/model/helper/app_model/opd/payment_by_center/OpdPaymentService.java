/*
 * Carries one payable OPD service inside an OpdServiceData reply. Gson fills its four fields from
 * the keys named on them, and the setters let callers build or change entries by hand.
 */
package com.valnodor.healthinsurance.model.helper.app_model.opd.payment_by_center;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An OPD service offered for payment; a skipped one is still in its waiting period (avail_count days).
 */
public class OpdPaymentService {

    @SerializedName("service_id")
    @Expose
    private String serviceId;
    @SerializedName("service_name")
    @Expose
    private String serviceName;
    /**
     * A primitive boolean, so it reads false when is_skipped is missing from the JSON rather than
     * staying unset.
     */
    @SerializedName("is_skipped")
    @Expose
    private boolean skipped;
    /**
     * Kept as a string, not a number, so any arithmetic on it needs an explicit parse by the
     * caller.
     */
    @SerializedName("avail_count")
    @Expose
    private String availCount;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    public String getAvailCount() {
        return availCount;
    }

    public void setAvailCount(String availCount) {
        this.availCount = availCount;
    }
}
