/*
 * Gson target for a health questionnaire reply: a status, a message and an ordered list of
 * MainQuestionnaire entries, extending Response.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals.health_questionnaire;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.io.Serializable;
import java.util.LinkedList;

public class HealthQuestionnaire extends Response implements Serializable{

    /**
     * Read from the JSON key msg.
     */
    @SerializedName("msg")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * A LinkedList keeps the order of the JSON array. The field stays null, not empty, when
     * questionnaires is missing, so callers that iterate it must check for null first.
     */
    @SerializedName("questionnaires")
    @Expose
    private LinkedList<MainQuestionnaire> questionnaires = null;

    public String getMessage() {
        return message;
    }

    public LinkedList<MainQuestionnaire> getQuestionnaires() {
        return questionnaires;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setQuestionnaires(LinkedList<MainQuestionnaire> questionnaires) {
        this.questionnaires = questionnaires;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
