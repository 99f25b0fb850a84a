/*
 * Gson model for the msg part of an FAQ response: the category labels and the list of questions.
 */
package com.valnodor.healthinsurance.enb.model.steps.faq;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FAQMsg {

    @SerializedName("categories")
    private FAQCategories categories;
    /**
     * Starts null and stays null when question_list is absent, so callers check before iterating;
     * the getter returns the list itself.
     */
    @SerializedName("question_list")
    private List<QuestionList> questionList = null;

    public FAQCategories getCategories() {
        return categories;
    }

    public void setCategories(FAQCategories categories) {
        this.categories = categories;
    }

    public List<QuestionList> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionList> questionList) {
        this.questionList = questionList;
    }

}
