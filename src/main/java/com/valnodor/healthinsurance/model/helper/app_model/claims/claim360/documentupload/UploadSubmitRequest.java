/*
 * Builds the upload-submit request in code and lets Gson turn it into JSON. The outer object
 * carries name, action and an Input, and Input carries the device id, claim keys and a list of
 * DocUpload entries, one per uploaded file. Input and DocUpload are mostly write-only, with
 * setters and no getters apart from getDocUpload, so values go in through the setters before
 * serialization. Gson by default leaves null fields out of the JSON unless serializeNulls is set,
 * so any field left unset is simply omitted.
 */
package com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.documentupload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the claimUploadSubmit call: the files uploaded for a claim (by inward number, or by
 * claim and occurrence number), sent through Gson.
 */
public class UploadSubmitRequest {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("input")
    @Expose
    private Input input;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Input getInput() {
        return input;
    }

    public void setInput(Input input) {
        this.input = input;
    }

    public static class Input {

        @SerializedName("device_id")
        @Expose
        private String deviceId;
        @SerializedName("docUpload")
        @Expose
        private List<DocUpload> docUpload;
        @SerializedName("claimNo")
        @Expose
        private String claimNo;
        /**
         * The Java name and the JSON key are spelled differently here. The annotation, not the
         * field name, decides the key, so only the annotation must match what the server reads.
         */
        @SerializedName("occurenceNo")
        @Expose
        private String occurrenceNo;
        @SerializedName("inwardNo")
        @Expose
        private String inwardNo;
        /**
         * Sent as a string, not a number, so the caller formats the amount before setting it.
         */
        @SerializedName("exptAmt")
        @Expose
        private String exptAmt;
        /**
         * The same applies here: the field is benefitType, but the key written is "benifitType".
         */
        @SerializedName("benifitType")
        @Expose
        private String benefitType;
        @SerializedName("policy_type")
        @Expose
        private String policyType;
        @SerializedName("claimType")
        @Expose
        private String claimType;

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        /**
         * The only getter in Input. It returns the stored list itself, so adding to that list
         * after setDocUpload also changes what gets sent.
         */
        public List<DocUpload> getDocUpload() {
            return docUpload;
        }

        public void setDocUpload(List<DocUpload> docUpload) {
            this.docUpload = docUpload;
        }

        public void setClaimNo(String claimNo) {
            this.claimNo = claimNo;
        }

        public void setOccurrenceNo(String occurrenceNo) {
            this.occurrenceNo = occurrenceNo;
        }

        public void setInwardNo(String inwardNo) {
            this.inwardNo = inwardNo;
        }

        public void setExptAmt(String exptAmt) {
            this.exptAmt = exptAmt;
        }

        public void setBenefitType(String benefitType) {
            this.benefitType = benefitType;
        }

        public void setPolicyType(String policyType) {
            this.policyType = policyType;
        }

        public void setClaimType(String claimType) {
            this.claimType = claimType;
        }
    }

    public static class DocUpload {

        @SerializedName("documentName")
        @Expose
        private String documentName;
        @SerializedName("documentType")
        @Expose
        private String documentType;
        @SerializedName("referenceNo")
        @Expose
        private String referenceNo;

        public void setDocumentName(String documentName) {
            this.documentName = documentName;
        }

        public void setDocumentType(String documentType) {
            this.documentType = documentType;
        }

        public void setReferenceNo(String referenceNo) {
            this.referenceNo = referenceNo;
        }
    }
}
