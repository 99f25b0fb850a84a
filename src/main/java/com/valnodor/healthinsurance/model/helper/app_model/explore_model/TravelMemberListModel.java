/*
 * Stores one traveller chosen for a travel quote, both in memory and as JSON. Gson writes and
 * reads each field under the key named in its @SerializedName, so renaming a Java field is
 * harmless but changing a key string breaks JSON already saved. Instances are built through the
 * eleven-argument constructor, and any field can be changed later through its setter.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One member picked for a travel quote (kept in LocalStorage as JSON): relation, date of birth, name, count and whether it is chosen or the proposer.
 */
public class TravelMemberListModel {

    @SerializedName("relation_desc")
    @Expose
    private String relationDesc;
    @SerializedName("relation")
    @Expose
    private String relation;
    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * Kept as a string, not a boolean, so the stored JSON carries whatever text the caller passes;
     * nothing here checks it.
     */
    @SerializedName("is_adult")
    @Expose
    private String isAdult;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * A primitive int, so an absent "count" key reads back as 0.
     */
    @SerializedName("count")
    @Expose
    private int count;
    /**
     * checked and proposer are primitives, so missing keys read back as false rather than null.
     */
    @SerializedName("checked")
    @Expose
    private boolean checked;
    @SerializedName("proposer")
    @Expose
    private boolean proposer;

    /**
     * Parameters follow field order, and eight of them are Strings. Swapping two of them, say
     * firstName and lastName, still compiles and silently stores the names the wrong way round.
     * Gson does not call this constructor when reading, because the class has no no-arg
     * constructor; it allocates the object directly, so keys absent from the JSON leave fields
     * null, 0 or false.
     */
    public TravelMemberListModel(String relationDesc, String relation, String dob, String isAdult, String name, String firstName, String lastName, String gender, int count, boolean checked, boolean proposer) {
        this.relationDesc = relationDesc;
        this.relation = relation;
        this.dob = dob;
        this.isAdult = isAdult;
        this.name = name;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.count = count;
        this.checked = checked;
        this.proposer = proposer;
    }

    public String getRelationDesc() {
        return relationDesc;
    }

    public void setRelationDesc(String relationDesc) {
        this.relationDesc = relationDesc;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(String isAdult) {
        this.isAdult = isAdult;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isProposer() {
        return proposer;
    }

    public void setProposer(boolean proposer) {
        this.proposer = proposer;
    }


}
