/*
 * Holds one questionnaire entry: its category, question text, tooltip text, and a map of
 * QuestionSetModel objects keyed by string. ExploreDetailModel keeps a list of these, and Gson
 * fills each one from a single JSON object.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.Map;

public class ExploreQuestionnaire extends Response {
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * The map keys are the member names of the questionSet JSON object, and each value is parsed
     * as a QuestionSetModel. A missing questionSet key leaves this null, so guard before calling
     * get or iterating.
     */
    @SerializedName("questionSet")
    @Expose
    private Map<String,QuestionSetModel> questionSet;
    @SerializedName("questionText")
    @Expose
    private String questionText;
    /**
     * tooltipText is read independently of questionText, so either can be null when its key is
     * missing.
     */
    @SerializedName("tooltipText")
    @Expose
    private String tooltipText;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Map<String,QuestionSetModel> getQuestionSet() {
        return questionSet;
    }

    public void setQuestionSet(Map<String,QuestionSetModel> questionSet) {
        this.questionSet = questionSet;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public String getTooltipText() {
        return tooltipText;
    }

    public void setTooltipText(String tooltipText) {
        this.tooltipText = tooltipText;
    }
}
