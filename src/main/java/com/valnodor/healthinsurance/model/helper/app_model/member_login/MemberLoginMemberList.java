/*
 * Gson model of one member in a member login list: customer id, first and last name, relationship,
 * phone number and a selected flag, exposed through getters only.
 */
package com.valnodor.healthinsurance.model.helper.app_model.member_login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class MemberLoginMemberList extends Response {

    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("relationship")
    @Expose
    private String relationship;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    /**
     * This is a primitive boolean, so a member without "selected" reads as not selected. There is
     * no setter, so the flag changes only through parsing.
     */
    @SerializedName("selected")
    @Expose
    private boolean selected;

    public String getCustomerId() {
        return customerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean getSelected() {
        return selected;
    }
}
