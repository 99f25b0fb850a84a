/*
 * A member record that Gson fills from JSON through the serialized names and that Android passes
 * between components as a Parcel or through Java serialization. The Parcel constructor rebuilds an
 * instance by reading values in the same sequence that writeToParcel emits them, so the two
 * methods must change together. Equality and hashing depend only on customerID, so sets and maps
 * treat two records with the same customer id as one member even if their other fields differ.
 * getEmployeeID zero-pads the stored id on every read rather than when it is set.
 */
package com.valnodor.healthinsurance.model.helper.app_model.login_model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.io.Serializable;
import java.util.Objects;

/**
 * Extends the shared Response base so it can be deserialized the same way as the other response
 * models.
 */
public class MemberDetail extends Response implements Parcelable, Serializable
{

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("rName")
    @Expose
    private String lastFirstName;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * A boxed Integer, so it stays null when the "age" key is missing, unlike the primitive si and
     * flag fields, which default to 0 and false.
     */
    @SerializedName("age")
    @Expose
    private Integer age;
    /**
     * Read from the separate "age1" key and never derived from age, so the two can disagree.
     */
    @SerializedName("age1")
    @Expose
    private String ageString;
    @SerializedName("relationship")
    @Expose
    private String relationship;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("customerID")
    @Expose
    private String customerID;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * Gson builds instances through the public no-arg constructor, so this initializer runs and
     * the flag stays false when "proposer" is absent from the JSON.
     */
    @SerializedName("proposer")
    @Expose
    private boolean isProposer=false;
    @SerializedName("is_insured")
    @Expose
    private boolean isInsured;
    /**
     * These three fields carry no Gson annotations, so whether JSON fills them depends on how the
     * Gson instance is configured; the setters are the only way this class assigns them.
     */
    private String memberPosition;
    private String memberDeclaration;
    private String title;
    @SerializedName("email_id")
    @Expose
    private String email_id;

    @SerializedName("employeeID")
    @Expose
    private String employeeID;

    @SerializedName("si")
    @Expose
    private int si;

    /**
     * Android looks up this static field by name to rebuild MemberDetail objects and arrays from a
     * Parcel.
     */
    public static final Creator<MemberDetail> CREATOR = new Creator<MemberDetail>()
    {
        @Override
        public MemberDetail createFromParcel(Parcel in) {
            return new MemberDetail(in);
        }

        @Override
        public MemberDetail[] newArray(int size) {
            return new MemberDetail[size];
        }
    };

    public Integer getAge()
    {
        return age;
    }

    public boolean getIsInsured() {
        return isInsured;
    }

    public int getSi() {
        return si;
    }

    public boolean isProposer()
    {
        return isProposer;
    }

    public String getCustomerID()
    {
        return this.customerID;
    }

    public String getDob()
    {
        return dob;
    }

    public String getGender()
    {
        return gender;
    }

    public String getName()
    {
        return this.name;
    }

    public String getPhone()
    {
        return this.phone;
    }

    public String getRelationship()
    {
        return this.relationship;
    }

    public void setCustomerID(String customerID)
    {
        this.customerID = customerID;
    }


    public void setDob(String dob)
    {
        this.dob = dob;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setProposer(boolean proposer)
    {
        this.isProposer = proposer;
    }

    public void setRelationship(String relationship)
    {
        this.relationship = relationship;
    }

    public String getMemberPosition() {
        return memberPosition;
    }

    public void setMemberPosition(String memberPosition) {
        this.memberPosition = memberPosition;
    }

    public String getMemberDeclaration() {
        return memberDeclaration;
    }

    public void setMemberDeclaration(String memberDeclaration) {
        this.memberDeclaration = memberDeclaration;
    }

    public void setIsInsured(boolean isInsured) {
        this.isInsured = isInsured;
    }

    public void setLastFirstName(String lastFirstName) {
        this.lastFirstName = lastFirstName;
    }

    public String getLastFirstName() {
        return lastFirstName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getAgeString() {
        return ageString;
    }

    public void setAgeString(String ageString) {
        this.ageString = ageString;
    }

    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    // Left-pads the employee id with zeros to 10 characters
    public String getEmployeeID() {
        // Prepends one "0" for each missing character, so "12345" (length 5) runs the loop five
        // times and returns "0000012345"; ids of 10 or more characters come back unchanged.
        if (employeeID.length() < 10) {
            String empId="";
            for (int i = 0; i <10-employeeID.length() ; i++) {
                empId=empId+"0";
            }
            return empId+employeeID;
        }
            return employeeID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    /**
     * Each readValue call must match the position of the corresponding writeValue call in
     * writeToParcel; inserting or reordering a field on only one side shifts every later value
     * into the wrong field.
     */
    protected MemberDetail(Parcel in) {
        name = (String) in.readValue(String.class.getClassLoader());
        lastFirstName = (String) in.readValue(String.class.getClassLoader());
        firstName = (String) in.readValue(String.class.getClassLoader());
        lastName = (String) in.readValue(String.class.getClassLoader());
        dob = (String) in.readValue(String.class.getClassLoader());
        age = (Integer) in.readValue(Integer.class.getClassLoader());
        ageString = (String) in.readValue(String.class.getClassLoader());
        relationship = (String) in.readValue(String.class.getClassLoader());
        gender = (String) in.readValue(String.class.getClassLoader());
        customerID = (String) in.readValue(String.class.getClassLoader());
        phone = (String) in.readValue(String.class.getClassLoader());
        // writeValue boxes the primitive booleans into Boolean, so readValue returns a Boolean
        // here and the cast unboxes it back.
        isProposer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isInsured = (Boolean) in.readValue(Boolean.class.getClassLoader());
        memberPosition = (String) in.readValue(String.class.getClassLoader());
        memberDeclaration = (String) in.readValue(String.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        si = (Integer) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(lastFirstName);
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(dob);
        dest.writeValue(age);
        dest.writeValue(ageString);
        dest.writeValue(relationship);
        dest.writeValue(gender);
        dest.writeValue(customerID);
        dest.writeValue(phone);
        dest.writeValue(isProposer);
        dest.writeValue(isInsured);
        dest.writeValue(memberPosition);
        dest.writeValue(memberDeclaration);
        dest.writeValue(title);
        dest.writeValue(si);
    }
    public MemberDetail() {
    }

    @Override
    public boolean equals(Object o) {
        if(this == o)
            return true;
        // Comparing exact classes instead of using instanceof means a subclass instance never
        // equals a MemberDetail.
        if(o == null || MemberDetail.class != o.getClass())
            return false;
        MemberDetail that = (MemberDetail) o;
        // Objects.equals treats two null customer ids as equal, so any two records that both lack
        // an id compare equal.
        return Objects.equals(customerID, that.customerID);
    }

    @Override
    public int hashCode() {

        // Hashes only customerID so that equal objects always produce the same hash code.
        return Objects.hash(customerID);
    }
}
