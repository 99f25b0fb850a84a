/*
 * Holds the parsed reply that lists claim intimations. Gson maps the top-level "inwardNos" array
 * into InwardNo entries and "status" into a string, with each JSON key set by @SerializedName.
 * Callers read the list through getInwardNos and then read each entry through its accessors.
 * Nothing here validates or converts the values.
 */
package com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.intimationnumber;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.io.Serializable;
import java.util.List;

public class IntimationNumberListResponse extends Response implements Serializable {
    @SerializedName("inwardNos")
    @Expose
    private List<InwardNo> inwardNos = null;
    @SerializedName("status")
    @Expose
    private String status;

    public List<InwardNo> getInwardNos() {
        return inwardNos;
    }

    public void setInwardNos(List<InwardNo> inwardNos) {
        this.inwardNos = inwardNos;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static, so it can be created without an enclosing response instance; this lets Gson build
     * each list element on its own.
     */
    public static class InwardNo implements Serializable{
        /**
         * Pins the Java serialization version, so serialized entries stay readable after
         * compatible field changes.
         */
        private static final long serialVersionUID = 2127711198363917361L;
        @SerializedName("claimNumber")
        @Expose
        private Object claimNumber;
        @SerializedName("claimType")
        @Expose
        private String claimType;
        @SerializedName("intimationDate")
        @Expose
        private String intimationDate;
        @SerializedName("intimationTime")
        @Expose
        private String intimationTime;
        @SerializedName("inwardNo")
        @Expose
        private String inwardNo;
        /**
         * The JSON key "occurenceNumber" is spelled differently from the field. The key string,
         * not the field name, must match the reply.
         */
        @SerializedName("occurenceNumber")
        @Expose
        private Object occurrenceNumber;

        public Object getClaimNumber() {
            return claimNumber;
        }

        public void setClaimNumber(Object claimNumber) {
            this.claimNumber = claimNumber;
        }

        public String getClaimType() {
            return claimType;
        }

        public void setClaimType(String claimType) {
            this.claimType = claimType;
        }

        public String getIntimationDate() {
            return intimationDate;
        }

        public void setIntimationDate(String intimationDate) {
            this.intimationDate = intimationDate;
        }

        public String getIntimationTime() {
            return intimationTime;
        }

        public void setIntimationTime(String intimationTime) {
            this.intimationTime = intimationTime;
        }

        public String getInwardNo() {
            return inwardNo;
        }

        public void setInwardNo(String inwardNo) {
            this.inwardNo = inwardNo;
        }

        public Object getOccurrenceNumber() {
            return occurrenceNumber;
        }

        public void setOccurrenceNumber(Object occurrenceNumber) {
            this.occurrenceNumber = occurrenceNumber;
        }

    }

}
