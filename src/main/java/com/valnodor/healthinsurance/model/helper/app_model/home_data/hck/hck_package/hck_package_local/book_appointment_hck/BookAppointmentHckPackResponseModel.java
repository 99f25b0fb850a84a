/*
 * Parses the booking reply into a chain the caller walks from the top. It begins with the outer
 * status, msg and error_code. Below that, Items holds the success flag. Then AppointmentIds holds
 * the details list, with one Detail per booked appointment in reply order. The key
 * "appointment_id" appears at two levels with different shapes. Under Items it is an object
 * wrapping the list, and under Detail it is a plain string; each class maps only its own level.
 * Missing keys leave fields null, except the primitive flag in Items, which reads as false.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.book_appointment_hck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * Gson model of the reply to book_Hck_appointment_testWise: {"status":"200","items":{"response_status":true,
 * "appointment_id":{"details":[{"appointment_id":"T1001","opd_amount":"0","opd_copay":"0","transaction_id":"..."}]}}}.
 * A refusal inside a 200 reply carries "error_code" and "msg".
 */
public class BookAppointmentHckPackResponseModel extends Response {

    /**
     * Text, so compare it with a string such as "200". A 200 here does not rule out a refusal;
     * check error_code too.
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Carries the refusal text alongside error_code. It is null when the reply has none.
     */
    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * Named after the JSON key, underscore included, and its getter and setter follow that name.
     * It is null on replies without the key.
     */
    @SerializedName("error_code")
    @Expose
    private String error_code;

    /**
     * Null when the reply has no "items" key, so check it before walking down to the appointments.
     */
    @SerializedName("items")
    @Expose
    private Items items;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public Items getItems() {
        return items;
    }

    public void setItems(Items items) {
        this.items = items;
    }

    /** The "items" object. */
    public static class Items extends Response {

        /**
         * Primitive boolean: a reply without "response_status" reads as false, never null.
         */
        @SerializedName("response_status")
        @Expose
        private boolean responseStatus;

        @SerializedName("response_message")
        @Expose
        private String responseMessage;

        /**
         * Despite its name, this is an object: Gson reads the "appointment_id" object into
         * AppointmentIds. If the reply put a plain string here, Gson would throw a
         * JsonSyntaxException instead of filling it.
         */
        @SerializedName("appointment_id")
        @Expose
        private AppointmentIds appointmentId;

        public boolean getResponseStatus() {
            return responseStatus;
        }

        public void setResponseStatus(boolean responseStatus) {
            this.responseStatus = responseStatus;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

        public AppointmentIds getAppointmentId() {
            return appointmentId;
        }

        public void setAppointmentId(AppointmentIds appointmentId) {
            this.appointmentId = appointmentId;
        }
    }

    /** The booked appointments, one per member. */
    public static class AppointmentIds extends Response {

        /**
         * Keeps the order of the reply's array. It is null when "details" is absent.
         */
        @SerializedName("details")
        @Expose
        private List<Detail> details;

        public List<Detail> getDetails() {
            return details;
        }

        public void setDetails(List<Detail> details) {
            this.details = details;
        }
    }

    /** One booked appointment and, for wallet payments, its OPD amounts. */
    public static class Detail extends Response {

        /**
         * A plain string at this level, unlike the object of the same key under Items.
         */
        @SerializedName("appointment_id")
        @Expose
        private String appointmentId;

        /**
         * Null when the reply leaves "customer_id" out.
         */
        @SerializedName("customer_id")
        @Expose
        private String customerId;

        /**
         * Text such as "0"; parse it before doing arithmetic. Gson also turns a JSON number here
         * into its text.
         */
        @SerializedName("opd_amount")
        @Expose
        private String opdAmount;

        /**
         * Text like opdAmount; parse it before use, and expect null when the key is absent.
         */
        @SerializedName("opd_copay")
        @Expose
        private String opdCopay;

        /**
         * Null when the reply leaves "transaction_id" out.
         */
        @SerializedName("transaction_id")
        @Expose
        private String transactionId;

        public String getAppointmentId() {
            return appointmentId;
        }

        public void setAppointmentId(String appointmentId) {
            this.appointmentId = appointmentId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getOpdAmount() {
            return opdAmount;
        }

        public void setOpdAmount(String opdAmount) {
            this.opdAmount = opdAmount;
        }

        public String getOpdCopay() {
            return opdCopay;
        }

        public void setOpdCopay(String opdCopay) {
            this.opdCopay = opdCopay;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }
}
