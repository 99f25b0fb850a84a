/*
 * Gson model for a survey definition: id, name, slug, status, token, from and to values, maximum
 * and average rating, the survey question text and the list of VocQuestion items. It only stores
 * and returns values, with no checks.
 */
package com.valnodor.healthinsurance.model.helper.app_model.book_appointment.voc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

public class VocResponse extends Response {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("slug_name")
    @Expose
    private String slugName;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * The token is held as the server sends it; nothing here reads or validates it.
     */
    @SerializedName("token")
    @Expose
    private String token;
    /**
     * from and to stay raw strings, with no parsing or ordering check.
     */
    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("to")
    @Expose
    private String to;
    /**
     * Ratings are Integers, so a fractional avg_rating such as 4.5 makes Gson throw while parsing.
     * A missing key leaves null, which throws if unboxed.
     */
    @SerializedName("max_rating")
    @Expose
    private Integer maxRating;
    @SerializedName("avg_rating")
    @Expose
    private Integer avgRating;
    /**
     * The JSON key is spelled "servey_question".
     */
    @SerializedName("servey_question")
    @Expose
    private String surveyQuestion;
    /**
     * The question list is null, not empty, when the key is absent or null.
     */
    @SerializedName("question")
    @Expose
    private List<VocQuestion> question = null;

    public Integer getAvgRating() {
        return avgRating;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFrom() {
        return from;
    }

    public Integer getId() {
        return id;
    }

    public Integer getMaxRating() {
        return maxRating;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this response.
     */
    public List<VocQuestion> getQuestion() {
        return question;
    }

    public String getSurveyQuestion() {
        return surveyQuestion;
    }

    public String getSlugName() {
        return slugName;
    }

    public String getStatus() {
        return status;
    }

    public String getTo() {
        return to;
    }

    public String getToken() {
        return token;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setAvgRating(Integer avgRating) {
        this.avgRating = avgRating;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMaxRating(Integer maxRating) {
        this.maxRating = maxRating;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the list reference as given, null included.
     */
    public void setQuestion(List<VocQuestion> question) {
        this.question = question;
    }

    /**
     * Sets the field that Gson reads from "servey_question"; serializing with Gson writes it back
     * under that same spelling.
     */
    public void setSurveyQuestion(String surveyQuestion) {
        this.surveyQuestion = surveyQuestion;
    }

    public void setSlugName(String slugName) {
        this.slugName = slugName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
