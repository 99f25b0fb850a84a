/*
 * Maps the reply that creates a travel proposal: a status string plus a nested Proposal object
 * under "msg". The Proposal holds the transaction id, premium figures, plan, sum insured, period,
 * address and the insured members. Gson builds the outer object first and then the Proposal from
 * the "msg" object. If "msg" is absent or null, getMsg returns null, so it must be checked before
 * any proposal field is read.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

/**
 * Reply of explore_create_policy / student_explore_create_policy: the proposal in "msg".
 */
public class TravelResponseForCreatePolicy extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Gson expects a JSON object here; if the server sends "msg" as a string, parsing throws
     * instead of filling this field.
     */
    @SerializedName("msg")
    @Expose
    private Proposal msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Proposal getMsg() {
        return msg;
    }

    public void setMsg(Proposal msg) {
        this.msg = msg;
    }

    /**
     * The created proposal: its application (transaction) number, premium, plan and address.
     */
    public static class Proposal {

        /**
         * Kept as a string, so a long numeric id keeps all its digits and any leading zeros.
         */
        @SerializedName("transaction_id")
        @Expose
        private String transactionId;
        /**
         * premium and premium_text arrive as separate strings. Nothing here derives one from the
         * other, and any arithmetic on premium needs it parsed first.
         */
        @SerializedName("premium")
        @Expose
        private String premium;
        @SerializedName("premium_text")
        @Expose
        private String premiumText;
        @SerializedName("plan_type")
        @Expose
        private String planType;
        /**
         * Sum insured is also kept as text; no numeric range is enforced here.
         */
        @SerializedName("si_amount")
        @Expose
        private String siAmount;
        @SerializedName("policy_period")
        @Expose
        private String policyPeriod;
        /**
         * Each address field is filled independently, so a key missing from the reply leaves just
         * that field null.
         */
        @SerializedName("address1")
        @Expose
        private String address1;
        @SerializedName("address2")
        @Expose
        private String address2;
        @SerializedName("pincode")
        @Expose
        private String pincode;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("state")
        @Expose
        private String state;
        /**
         * Gson builds each element from the "member_list" array using the list's generic type. An
         * absent key gives null, not an empty list, while an empty array gives an empty list.
         */
        @SerializedName("member_list")
        @Expose
        private List<TravelCreatePolicyMemberListModel> memberList;

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public String getPremium() {
            return premium;
        }

        public void setPremium(String premium) {
            this.premium = premium;
        }

        public String getPremiumText() {
            return premiumText;
        }

        public void setPremiumText(String premiumText) {
            this.premiumText = premiumText;
        }

        public String getPlanType() {
            return planType;
        }

        public void setPlanType(String planType) {
            this.planType = planType;
        }

        public String getSiAmount() {
            return siAmount;
        }

        public void setSiAmount(String siAmount) {
            this.siAmount = siAmount;
        }

        public String getPolicyPeriod() {
            return policyPeriod;
        }

        public void setPolicyPeriod(String policyPeriod) {
            this.policyPeriod = policyPeriod;
        }

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public String getPincode() {
            return pincode;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public List<TravelCreatePolicyMemberListModel> getMemberList() {
            return memberList;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list show through
         * getMemberList.
         */
        public void setMemberList(List<TravelCreatePolicyMemberListModel> memberList) {
            this.memberList = memberList;
        }


    }

}
