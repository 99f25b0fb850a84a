/*
 * Gson model for the record returned after a survey is submitted. It holds customer contact
 * details, agent, policy, application and product identifiers, the rating and message, source and
 * trigger data, status, timestamps and the answered question objects. There is no logic, only a
 * plain getter and setter per field. Keys absent from the JSON leave their fields null, and the
 * Integer fields throw if unboxed while null.
 */
package com.valnodor.healthinsurance.model.helper.app_model.book_appointment.voc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

public class VocQuestionSubmitResponse extends Response {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("event_id")
        @Expose
        private Integer eventId;
        /**
         * The JSON key is spelled "servey_id".
         */
        @SerializedName("servey_id")
        @Expose
        private Integer surveyId;
        /**
         * Customer name, email and phone arrive as free strings; no format is checked here.
         */
        @SerializedName("cust_name")
        @Expose
        private String custName;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("cust_phone")
        @Expose
        private String custPhone;
        /**
         * agent_id and policy_id are strings, so identifiers with letters or leading zeros pass
         * through exactly as sent.
         */
        @SerializedName("agent_id")
        @Expose
        private String agentId;
        @SerializedName("policy_id")
        @Expose
        private String policyId;
        /**
         * Integer, while policy_id and agent_id are strings. A fractional value such as 12.5, or a
         * number above Integer.MAX_VALUE, makes Gson throw while parsing.
         */
        @SerializedName("customer_id")
        @Expose
        private Integer customerId;
        @SerializedName("application_no")
        @Expose
        private String applicationNo;
        @SerializedName("product_code")
        @Expose
        private String productCode;
        @SerializedName("msg")
        @Expose
        private String msg;
        /**
         * Integer rating with no range check, so any whole number in the JSON is stored as is.
         */
        @SerializedName("rating")
        @Expose
        private Integer rating;
        /**
         * Typed Object, so Gson stores whatever JSON arrives: a number becomes a Double (12 is
         * read as 12.0), text becomes a String, an object becomes a LinkedTreeMap, and null stays
         * null.
         */
        @SerializedName("claim_no")
        @Expose
        private Object claimNo;
        /**
         * dispatch_no must be a whole number within int range, or Gson throws while parsing.
         */
        @SerializedName("dispatch_no")
        @Expose
        private Integer dispatchNo;
        /**
         * The source comes as both a numeric id and a name; the two are stored separately and
         * never cross-checked.
         */
        @SerializedName("source_id")
        @Expose
        private Integer sourceId;
        @SerializedName("source_name")
        @Expose
        private String sourceName;
        /**
         * Object like claimNo, so callers must check the runtime type before casting.
         */
        @SerializedName("case_id")
        @Expose
        private Object caseId;
        /**
         * A String field; Gson also accepts a JSON number here and stores its text, so 42 becomes
         * "42".
         */
        @SerializedName("shp_id")
        @Expose
        private String shpId;
        @SerializedName("trigger_id")
        @Expose
        private String triggerId;
        /**
         * Timestamps are kept as raw strings and are not parsed.
         */
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        /**
         * String status, unlike VocQuestion where status is an Integer.
         */
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * Answered questions as VocQuestionObjectset items; null, not empty, when the key is
         * absent.
         */
        @SerializedName("question_objectset")
        @Expose
        private List<VocQuestionObjectset> questionObjectset = null;
        /**
         * This key is spelled "survey_question", while VocResponse reads its surveyQuestion field
         * from "servey_question".
         */
        @SerializedName("survey_question")
        @Expose
        private String surveyQuestion;
        @SerializedName("survey_name")
        @Expose
        private String surveyName;

        public String getAgentId() {
            return agentId;
        }

        public String getApplicationNo() {
            return applicationNo;
        }

        /**
         * Returns the raw Object Gson produced, with no conversion.
         */
        public Object getCaseId() {
            return caseId;
        }

        public Object getClaimNo() {
            return claimNo;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCustName() {
            return custName;
        }

        public String getCustPhone() {
            return custPhone;
        }

        public Integer getCustomerId() {
            return customerId;
        }

        public Integer getDispatchNo() {
            return dispatchNo;
        }

        public String getEmail() {
            return email;
        }

        public Integer getEventId() {
            return eventId;
        }

        public Integer getId() {
            return id;
        }

        public String getMsg() {
            return msg;
        }

        public String getPolicyId() {
            return policyId;
        }

        public String getProductCode() {
            return productCode;
        }

        /**
         * Returns the stored list itself, so edits by the caller change this response.
         */
        public List<VocQuestionObjectset> getQuestionObjectset() {
            return questionObjectset;
        }

        public Integer getRating() {
            return rating;
        }

        /**
         * Holds the value read from the "servey_id" key noted on the field.
         */
        public Integer getSurveyId() {
            return surveyId;
        }

        public String getShpId() {
            return shpId;
        }

        public Integer getSourceId() {
            return sourceId;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getStatus() {
            return status;
        }

        public String getSurveyName() {
            return surveyName;
        }

        public String getSurveyQuestion() {
            return surveyQuestion;
        }

        public String getTriggerId() {
            return triggerId;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setApplicationNo(String applicationNo) {
            this.applicationNo = applicationNo;
        }

        public void setCaseId(Object caseId) {
            this.caseId = caseId;
        }

        public void setClaimNo(Object claimNo) {
            this.claimNo = claimNo;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public void setCustPhone(String custPhone) {
            this.custPhone = custPhone;
        }

        public void setCustomerId(Integer customerId) {
            this.customerId = customerId;
        }

        public void setDispatchNo(Integer dispatchNo) {
            this.dispatchNo = dispatchNo;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEventId(Integer eventId) {
            this.eventId = eventId;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPolicyId(String policyId) {
            this.policyId = policyId;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        /**
         * Keeps the given list reference, so later changes to that list show through
         * getQuestionObjectset.
         */
        public void setQuestionObjectset(List<VocQuestionObjectset> questionObjectset) {
            this.questionObjectset = questionObjectset;
        }

        public void setRating(Integer rating) {
            this.rating = rating;
        }

        public void setSurveyId(Integer surveyId) {
            this.surveyId = surveyId;
        }

        public void setShpId(String shpId) {
            this.shpId = shpId;
        }

        public void setSourceId(Integer sourceId) {
            this.sourceId = sourceId;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSurveyName(String surveyName) {
            this.surveyName = surveyName;
        }

        public void setSurveyQuestion(String surveyQuestion) {
            this.surveyQuestion = surveyQuestion;
        }

        public void setTriggerId(String triggerId) {
            this.triggerId = triggerId;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }


}
