/*
 * Carries one renewal health question. Gson fills the codes, texts and sub_questionnaire list,
 * while the app sets response and responseMap as the user answers. Keeping both in one
 * Serializable object lets a question and its answers travel together. The answer map is a
 * LinkedHashMap, so members come back in the order they were put in.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals.health_questionnaire;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * A health question of the renewal questionnaire; response (YES, NO, or YESNO while unanswered) and
 * responseMap (each member's answer, by member position) are the user's answers.
 */
public class MainQuestionnaire implements Serializable {

    @SerializedName("question_id")
    @Expose
    private String questionId;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("question_name")
    @Expose
    private String questionName;
    @SerializedName("question_cd")
    @Expose
    private String questionCD;
    @SerializedName("question_set_cd")
    @Expose
    private String questionSetCD;
    /**
     * A LinkedList of follow-ups; it is null when sub_questionnaire is missing, which callers must
     * tell apart from an empty list.
     */
    @SerializedName("sub_questionnaire")
    @Expose
    private LinkedList<SubQuestionnaire> subQuestionnaire;
    private String response;
    /**
     * Keyed by member position as a string. Iteration follows insertion order, and putting an
     * existing key replaces that member's answer without moving it.
     */
    private LinkedHashMap<String, MemberResponse> responseMap;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getQuestionCD() {
        return questionCD;
    }

    public void setQuestionCD(String questionCD) {
        this.questionCD = questionCD;
    }

    public String getQuestionSetCD() {
        return questionSetCD;
    }

    public void setQuestionSetCD(String questionSetCD) {
        this.questionSetCD = questionSetCD;
    }

    public LinkedList<SubQuestionnaire> getSubQuestionnaire() {
        return subQuestionnaire;
    }

    public void setSubQuestionnaire(LinkedList<SubQuestionnaire> subQuestionnaire) {
        this.subQuestionnaire = subQuestionnaire;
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
