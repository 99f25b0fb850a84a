/*
 * Gson model for one FAQ entry in a response's question list, with all six values kept as strings.
 * Its fields match CategoriesBaseQues, but here SerializedName maps the snake_case keys onto
 * camelCase fields. The accessors still use snake_case names such as getCategory_id, so code
 * written against either class reads the same way.
 */
package com.valnodor.healthinsurance.enb.model.steps.faq;

import com.google.gson.annotations.SerializedName;

public class QuestionList {

    @SerializedName("answer")
    private String answer;
    @SerializedName("category")
    private String category;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("id")
    private String id;
    /**
     * is_helpful arrives as text, not a boolean, so tests on it compare strings.
     */
    @SerializedName("is_helpful")
    private String isHelpful;
    @SerializedName("question")
    private String question;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Getter and setter keep the snake_case name although the field is camelCase.
     */
    public String getCategory_id() {
        return categoryId;
    }

    public void setCategory_id(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_helpful() {
        return isHelpful;
    }

    public void setIs_helpful(String isHelpful) {
        this.isHelpful = isHelpful;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

}
