/*
 * Top level of a three-level answer tree: AnsweredQuestions holds MemberAnsweredQuestions for each
 * member, and each of those may hold SubQuestionAnswer entries.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals.health_questionnaire.questionnaire_inputrequest;

import java.io.Serializable;
import java.util.List;

/**
 * Client-built answer to one question, holding each member's answer in
 * memberAnsweredQuestionsList. It is Serializable, so it can travel inside a Serializable holder.
 */
public class AnsweredQuestions implements Serializable {
    /**
     * Null until set. The setter stores the caller's list itself, so later edits to that list show
     * up here.
     */
    private List<MemberAnsweredQuestions> memberAnsweredQuestionsList;
    private String questionCd;
    private String questionId;
    private String questionName;
    private String questionSetCd;

    public List<MemberAnsweredQuestions> getMemberAnsweredQuestionsList() {
        return memberAnsweredQuestionsList;
    }

    public String getQuestionCd() {
        return questionCd;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public String getQuestionSetCd() {
        return questionSetCd;
    }

    public void setMemberAnsweredQuestionsList(List<MemberAnsweredQuestions> memberAnsweredQuestionsList) {
        this.memberAnsweredQuestionsList = memberAnsweredQuestionsList;
    }

    public void setQuestionCd(String questionCd) {
        this.questionCd = questionCd;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setQuestionSetCd(String questionSetCd) {
        this.questionSetCd = questionSetCd;
    }
}
