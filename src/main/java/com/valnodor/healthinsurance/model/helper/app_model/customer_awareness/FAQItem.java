/*
 * Gson model of one FAQ entry. Both fields are read-only from outside and stay null when their key
 * is absent, so callers must handle null before showing text.
 */
package com.valnodor.healthinsurance.model.helper.app_model.customer_awareness;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One question and answer of the FAQ pages.
 */
public class FAQItem {

    @SerializedName("question")
    @Expose
    private String question;

    @SerializedName("answer")
    @Expose
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
