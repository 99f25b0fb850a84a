/*
 * Middle level of the answer tree: AnsweredQuestions lists these, and each may list
 * SubQuestionAnswer entries.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals.health_questionnaire.questionnaire_inputrequest;

import java.io.Serializable;
import java.util.List;

/**
 * One member's answer to the question named by parentQuestionId, with optional sub-question
 * answers.
 */
public class MemberAnsweredQuestions implements Serializable {
    /**
     * The member is identified by name text only, so two members sharing a name cannot be told
     * apart here.
     */
    private String memberName;
    private String parentQuestionId;
    /**
     * The answer is held as free text; this class checks no allowed values.
     */
    private String response;
    /**
     * Null when the answer has no sub-question details, so callers must check before iterating.
     */
    private List<SubQuestionAnswer> subquestionList;

    public String getMemberName() {
        return memberName;
    }

    public String getParentQuestionId() {
        return parentQuestionId;
    }

    public String getResponse() {
        return response;
    }

    public List<SubQuestionAnswer> getSubquestionList() {
        return subquestionList;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setSubquestionList(List<SubQuestionAnswer> subquestionList) {
        this.subquestionList = subquestionList;
    }
}
