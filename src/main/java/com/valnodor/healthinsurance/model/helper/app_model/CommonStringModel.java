package com.valnodor.healthinsurance.model.helper.app_model;

/**
 * A display name with its abbreviation (gender and relationship options).
 */
public class CommonStringModel {

    private String name;
    private String abbrevation;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbrevation() {
        return abbrevation;
    }

    public void setAbbrevation(String abbrevation) {
        this.abbrevation = abbrevation;
    }
}
