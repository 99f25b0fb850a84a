/*
 * Plain in-memory record of one member with a selection flag, like IMember but with no cost and
 * with a setter for every field, so any value can change after construction. The flag starts
 * false; the constructor sets everything else.
 */
package com.valnodor.healthinsurance.model.helper.app_model.temporary;

public class IOpdMember {
    private String name;
    private String relation;
    private Boolean isSelected = false;
    private String lastFirstName;
    /**
     * Three String fields declared on one line; age and ageString are separate values and neither
     * setter updates the other.
     */
    private String age, ageString, gender;
    private String customerId;

    /**
     * Gender comes first here, then relation, name, lastFirstName, age, ageString, customerId; all
     * seven are Strings, so a wrong order compiles and only shows up as wrong data.
     */
    public IOpdMember(String gender, String relation, String name, String lastFirstName, String age, String ageString, String customerId) {
        this.relation = relation;
        this.name = name;
        this.lastFirstName = lastFirstName;
        this.ageString = ageString;
        this.gender = gender;
        this.age = age;
        this.customerId = customerId;
    }

    public String getAge() {
        return age;
    }

    public String getAgeString() {
        return ageString;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getGender() {
        return gender;
    }

    public String getLastFirstName() {
        return lastFirstName;
    }

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }

    public Boolean isSelected() {
        return isSelected;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAgeString(String ageString) {
        this.ageString = ageString;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastFirstName(String lastFirstName) {
        this.lastFirstName = lastFirstName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
