/*
 * Gson-mapped member record: full, first and last names, date of birth, relation and gender, all
 * strings with getters and setters. The full name is a separate field from first and last name, so
 * nothing here keeps the three in step; a caller that sets one must update the others itself.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * One insured member of a created travel proposal or issued policy.
 */
public class TravelCreatePolicyMemberListModel extends Response {

    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    /**
     * Date of birth kept as text in whatever form the server sends, so parsing belongs to the
     * caller.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * Raw relation string, with no check against any allowed set.
     */
    @SerializedName("relation")
    @Expose
    private String relation;
    @SerializedName("gender")
    @Expose
    private String gender;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }


}
