/*
 * Plain in-app holder pairing a member's identity and age details with one prescription's name,
 * content, date and appointment id. It has no Gson annotations. The constructor sets the member
 * fields, and the prescription fields are filled afterwards through setters, so they stay null
 * until then.
 */
package com.valnodor.healthinsurance.model.helper.app_model.e_consultation;

public class PrescriptionMemberModel {

    private String name;

    private String lastFirstName;

    /**
     * Kept alongside age as a separate string; neither is derived from the other here.
     */
    private String ageString;

    private String gender;

    private String customerId;

    private String age;

    /**
     * Not set by the constructor; null until setPrescriptionName is called.
     */
    private String prescriptionName;

    private String prescriptionContent;

    private String prescriptionDate;

    /**
     * Null until set; nothing here links it to customerId.
     */
    private String appointId;

    /**
     * The argument order (gender, name, lastFirstName, age, ageString, customerId) differs from
     * the field order, and all six are Strings, so swapped arguments compile without error. There
     * is no no-argument constructor.
     */
    public PrescriptionMemberModel(String gender, String name, String lastFirstName, String age ,String ageString,String customerId) {
        this.name = name;
        this.lastFirstName = lastFirstName;
        this.ageString = ageString;
        this.gender = gender;
        this.age = age;
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAgeString() {
        return ageString;
    }

    public void setAgeString(String ageString) {
        this.ageString = ageString;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastFirstName() {
        return lastFirstName;
    }

    public void setLastFirstName(String lastFirstName) {
        this.lastFirstName = lastFirstName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getPrescriptionName() {
        return prescriptionName;
    }

    public void setPrescriptionName(String prescriptionName) {
        this.prescriptionName = prescriptionName;
    }

    public String getPrescriptionContent() {
        return prescriptionContent;
    }

    public void setPrescriptionContent(String prescriptionContent) {
        this.prescriptionContent = prescriptionContent;
    }

    public String getPrescriptionDate() {
        return prescriptionDate;
    }

    public void setPrescriptionDate(String prescriptionDate) {
        this.prescriptionDate = prescriptionDate;
    }

    public String getAppointId() {
        return appointId;
    }

    public void setAppointId(String appointId) {
        this.appointId = appointId;
    }
}
