package com.valnodor.healthinsurance.model.helper.app_model.genericfaq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One question of a FAQ category. redirect_id picks the screen the answer leads to (0: the answer
 * text only).
 */
public class Faq implements Serializable {

    @SerializedName("q_id")
    @Expose
    private int qId;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answer")
    @Expose
    private String answer;
    @SerializedName("redirect_id")
    @Expose
    private int redirectId;

    public int getQId() {
        return qId;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public int getRedirectId() {
        return redirectId;
    }
}
