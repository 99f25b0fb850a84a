/*
 * Holds one customer record from a PolicyDetailsModel data list: client id, names, email, mobile,
 * gender and an encoded user string. Most fields are read-only after parsing. Only email and
 * mobile number have setters, so only those two can be changed in place.
 */
package com.valnodor.healthinsurance.model.helper.app_model.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class Datum extends Response {

    @SerializedName("client_id")
    @Expose
    private String clientId;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * Kept exactly as received; nothing here decodes it.
     */
    @SerializedName("user_encoded_data")
    @Expose
    private String userEncodedData;

    public String getClientId() {
        return clientId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmailId() {
        return emailId;
    }

    /**
     * Overwrites the parsed email on this instance only; this class sends nothing back.
     */
    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getGender() {
        return gender;
    }

    public String getUserEncodedData() {
        return userEncodedData;
    }
}
