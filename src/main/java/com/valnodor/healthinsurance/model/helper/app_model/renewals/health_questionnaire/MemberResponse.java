/*
 * Plain answer built by the app for one member: name, response text, and the month and year given.
 * It has no Gson annotations and is stored as a value in the questionnaire answer maps.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals.health_questionnaire;

import java.io.Serializable;

/**
 * One member's answer to a health question: YES, NO or YESNO (unanswered), and since when (month, year).
 */
public class MemberResponse implements Serializable {

    private String memberName;
    private String response;
    /**
     * Month and year are separate strings; nothing here checks that they form a valid period.
     */
    private String month;
    private String year;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
