/*
 * Plain in-memory record of one insured member with a selection flag, not read from JSON. The
 * constructor sets every field except the flag, which starts false; afterwards only age, gender
 * and the flag can change.
 */
package com.valnodor.healthinsurance.model.helper.app_model.temporary;

public class IMember {
    private String name;
    private String relation;
    private Boolean isSelected = false;
    private String ageString;
    private String lastFirstName;
    private Double cost;
    private String age;
    private String gender;
    private String customerId;

    /**
     * Argument order is relation, name, lastFirstName, cost, age, ageString, gender, customerId;
     * seven of them are Strings, so swapping two compiles silently.
     */
    public IMember(String relation, String name, String lastFirstName, Double cost, String age, String ageString, String gender, String customerId) {
        this.relation = relation;
        this.name = name;
        this.ageString = ageString;
        this.lastFirstName = lastFirstName;
        this.cost = cost;
        this.age = age;
        this.gender = gender;
        this.customerId = customerId;
    }

    public String getAge() {
        return age;
    }

    public String getAgeString() {
        return ageString;
    }

    public Double getCost() {
        return cost;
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

    /**
     * Boxed Boolean: it starts false, but setSelected(null) makes this return null, which throws
     * when unboxed in a condition.
     */
    public Boolean isSelected() {
        return isSelected;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
