/*
 * Holds one follow-up to a MainQuestionnaire question. Gson fills the question text and three
 * codes, and the app sets response and responseMap as answers come in. Each follow-up keeps its
 * own answers, so a member's reply to the parent and to each follow-up are stored separately.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals.health_questionnaire;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * A follow-up of a health question (a disease) with the code of its "existing since" question; the
 * answers per member are in responseMap.
 */
public class SubQuestionnaire implements Serializable {

    @SerializedName("sub_question")
    @Expose
    private String subQuestion;
    @SerializedName("sub_question_cd")
    @Expose
    private String subQuestionCD;
    @SerializedName("sub_question_set_cd")
    @Expose
    private String subQuestionSetCD;
    /**
     * Read from sub_existing_question_cd and held beside subQuestionCD as a separate code, kept as
     * given.
     */
    @SerializedName("sub_existing_question_cd")
    @Expose
    private String subExistingQuestionCD;
    /**
     * Not annotated, so a Gson that keeps only exposed fields leaves it unset and the app must
     * fill it.
     */
    private String response;
    /**
     * Same shape as the parent's map: member position to MemberResponse, in insertion order.
     */
    private LinkedHashMap<String, MemberResponse> responseMap;

    public String getSubQuestion() {
        return subQuestion;
    }

    public void setSubQuestion(String subQuestion) {
        this.subQuestion = subQuestion;
    }

    public String getSubQuestionCD() {
        return subQuestionCD;
    }

    public void setSubQuestionCD(String subQuestionCD) {
        this.subQuestionCD = subQuestionCD;
    }

    public String getSubQuestionSetCD() {
        return subQuestionSetCD;
    }

    public void setSubQuestionSetCD(String subQuestionSetCD) {
        this.subQuestionSetCD = subQuestionSetCD;
    }

    public String getSubExistingQuestionCD() {
        return subExistingQuestionCD;
    }

    public void setSubExistingQuestionCD(String subExistingQuestionCD) {
        this.subExistingQuestionCD = subExistingQuestionCD;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public LinkedHashMap<String, MemberResponse> getResponseMap() {
        return responseMap;
    }

    public void setResponseMap(LinkedHashMap<String, MemberResponse> responseMap) {
        this.responseMap = responseMap;
    }
}
