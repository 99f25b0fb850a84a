/*
 * Gson model for one survey question: id, category id, text, question number, status, type and
 * created and updated times. It only stores and returns values, and a key missing from the JSON
 * leaves its field null.
 */
package com.valnodor.healthinsurance.model.helper.app_model.book_appointment.voc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class VocQuestion extends Response {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("question_no")
    @Expose
    private Integer questionNo;
    /**
     * Timestamps are kept as the raw JSON strings; nothing here parses them.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Integer here, while VocResponse and VocQuestionSubmitResponse type status as a String. Gson
     * still parses a quoted number such as "1" into this field, but text such as "active" makes it
     * throw.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("type")
    @Expose
    private String type;

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * getId and the other Integer getters can return null, so unboxing them into an int needs a
     * null check.
     */
    public Integer getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public Integer getQuestionNo() {
        return questionNo;
    }

    public Integer getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionNo(Integer questionNo) {
        this.questionNo = questionNo;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
