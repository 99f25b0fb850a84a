/*
 * Leaf of the answer tree, held by MemberAnsweredQuestions, recording one sub-question by its
 * codes together with the month and year given for it.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals.health_questionnaire.questionnaire_inputrequest;

import java.io.Serializable;

public class SubQuestionAnswer implements Serializable {
    /**
     * Holds the parent identifier as given; nothing here checks that it matches any other object.
     */
    private String parentId;
    private String questionCd;
    private String questionSetCd;
    /**
     * Month and year are separate Strings, so no date validation or padding happens here. A caller
     * that needs a date must combine and parse them.
     */
    private String sinceMonth;
    private String sinceQuestionCd;
    private String sinceYear;

    public String getParentId() {
        return parentId;
    }

    public String getQuestionCd() {
        return questionCd;
    }

    public String getQuestionSetCd() {
        return questionSetCd;
    }

    public String getSinceMonth() {
        return sinceMonth;
    }

    public String getSinceQuestionCd() {
        return sinceQuestionCd;
    }

    public String getSinceYear() {
        return sinceYear;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setQuestionCd(String questionCd) {
        this.questionCd = questionCd;
    }

    public void setQuestionSetCd(String questionSetCd) {
        this.questionSetCd = questionSetCd;
    }

    public void setSinceMonth(String sinceMonth) {
        this.sinceMonth = sinceMonth;
    }

    public void setSinceQuestionCd(String sinceQuestionCd) {
        this.sinceQuestionCd = sinceQuestionCd;
    }

    public void setSinceYear(String sinceYear) {
        this.sinceYear = sinceYear;
    }
}
