/*
 * Gson target for a premium lookup reply: a status and message, a single premium figure and a
 * nested CarePremiumDetails breakdown, extending Response.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.io.Serializable;

public class PremiumDetailsModel extends Response implements Serializable{
    /**
     * Read from the JSON key msg, not message.
     */
    @SerializedName("msg")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Boxed so a missing premium key stays null rather than 0; unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("premium")
    @Expose
    private Integer premium;
    /**
     * The whole premiumDetails JSON object is parsed into CarePremiumDetails; the field is null
     * when that key is absent.
     */
    @SerializedName("premiumDetails")
    @Expose
    private CarePremiumDetails carePremiumDetails;

    public CarePremiumDetails getCarePremiumDetails() {
        return carePremiumDetails;
    }

    public String getMessage() {
        return message;
    }

    public Integer getPremium() {
        return premium;
    }

    public String getStatus() {
        return status;
    }

    public void setCarePremiumDetails(CarePremiumDetails carePremiumDetails) {
        this.carePremiumDetails = carePremiumDetails;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPremium(Integer premium) {
        this.premium = premium;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
