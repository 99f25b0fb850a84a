/*
 * Maps the reply that lists every policy of the user. Gson fills a status string and a list of
 * PolicyDetail objects, each with contact fields, policy number, dates and its MemberDetail list.
 * PolicyDetail is also Parcelable: writeToParcel flattens it field by field, and CREATOR rebuilds
 * it through the protected Parcel constructor, which must read the same values in the same order.
 * Gson uses none of the Parcel code, so JSON parsing and parcelling are separate paths over the
 * same fields.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;

import java.util.List;

/**
 * Reply of all_policy_details: one entry for each policy of the user, in the order of the login's
 * policy list.
 */
public class AllPolicyDetailsModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Null when the key is absent; an empty array gives an empty list.
     */
    @SerializedName("policy_details")
    @Expose
    private List<PolicyDetail> policyDetails;

    public String getStatus() {
        return status;
    }

    public List<PolicyDetail> getPolicyDetails() {
        return policyDetails;
    }

    /**
     * One policy with its contact details and members; Parcelable so the details screen can get it
     * in its arguments.
     */
    public static class PolicyDetail implements Parcelable {

        @SerializedName("email_id")
        @Expose
        private String emailId;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("state")
        @Expose
        private String state;
        @SerializedName("pincode")
        @Expose
        private String pincode;
        /**
         * Boxed Long, so a missing policy number stays null instead of 0. A value that is not a
         * whole number within long range makes Gson throw.
         */
        @SerializedName("policy_num")
        @Expose
        private Long policyNum;
        @SerializedName("policy_type")
        @Expose
        private String policyType;
        @SerializedName("sum_insured")
        @Expose
        private String sumInsured;
        @SerializedName("product_name")
        @Expose
        private String productName;
        @SerializedName("product_symbol")
        @Expose
        private String productSymbol;
        @SerializedName("family_name")
        @Expose
        private String familyName;
        @SerializedName("first_commencement_date")
        @Expose
        private String firstCommencementDate;
        @SerializedName("no_claim_bonus_amt")
        @Expose
        private String noClaimBonusAmt;
        @SerializedName("policy_start_date")
        @Expose
        private String policyStartDate;
        @SerializedName("policy_end_date")
        @Expose
        private String policyEndDate;
        @SerializedName("is_renewals")
        @Expose
        private String isRenewals;
        /**
         * Elements are MemberDetail, whose own CREATOR lets this list go through the Parcel as
         * well.
         */
        @SerializedName("member_details")
        @Expose
        private List<MemberDetail> memberDetails;

        /**
         * Android looks up this public static final field named CREATOR to rebuild a PolicyDetail
         * from a Parcel. newArray returns an array of nulls of the requested size, which the
         * framework then fills.
         */
        public static final Creator<PolicyDetail> CREATOR = new Creator<PolicyDetail>() {
            @Override
            public PolicyDetail createFromParcel(Parcel in) {
                return new PolicyDetail(in);
            }

            @Override
            public PolicyDetail[] newArray(int size) {
                return new PolicyDetail[size];
            }
        };

        /**
         * Reads in exactly the order writeToParcel writes: seventeen values, then the member list.
         * If the two drift, for example by swapping the first two writes without swapping these
         * reads, phone lands in emailId and emailId in phone. Dropping one read instead shifts
         * every later field by one.
         */
        protected PolicyDetail(Parcel in) {
            emailId = in.readString();
            phone = in.readString();
            address = in.readString();
            city = in.readString();
            state = in.readString();
            pincode = in.readString();
            // readValue pairs with writeValue, which records a type tag first, so a null policy
            // number comes back as null.
            policyNum = (Long) in.readValue(Long.class.getClassLoader());
            policyType = in.readString();
            sumInsured = in.readString();
            productName = in.readString();
            productSymbol = in.readString();
            familyName = in.readString();
            firstCommencementDate = in.readString();
            noClaimBonusAmt = in.readString();
            policyStartDate = in.readString();
            policyEndDate = in.readString();
            isRenewals = in.readString();
            // Gives null if the list was written as null; otherwise it gives a new ArrayList whose
            // elements are built by MemberDetail.CREATOR.
            memberDetails = in.createTypedArrayList(MemberDetail.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(emailId);
            dest.writeString(phone);
            dest.writeString(address);
            dest.writeString(city);
            dest.writeString(state);
            dest.writeString(pincode);
            // writeValue rather than writeLong, because policyNum may be null and writeLong would
            // fail unboxing it.
            dest.writeValue(policyNum);
            dest.writeString(policyType);
            dest.writeString(sumInsured);
            dest.writeString(productName);
            dest.writeString(productSymbol);
            dest.writeString(familyName);
            dest.writeString(firstCommencementDate);
            dest.writeString(noClaimBonusAmt);
            dest.writeString(policyStartDate);
            dest.writeString(policyEndDate);
            dest.writeString(isRenewals);
            // Must stay the last write, to match the constructor's last read.
            dest.writeTypedList(memberDetails);
        }

        @Override
        public int describeContents() {
            // 0 because no field holds a file descriptor.
            return 0;
        }

        public String getEmailId() {
            return emailId;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getPincode() {
            return pincode;
        }

        /**
         * May be null, so unboxing it into a long without a check throws.
         */
        public Long getPolicyNum() {
            return policyNum;
        }

        public String getPolicyType() {
            return policyType;
        }

        public String getSumInsured() {
            return sumInsured;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductSymbol() {
            return productSymbol;
        }

        public String getFamilyName() {
            return familyName;
        }

        public String getFirstCommencementDate() {
            return firstCommencementDate;
        }

        public String getNoClaimBonusAmt() {
            return noClaimBonusAmt;
        }

        public String getPolicyStartDate() {
            return policyStartDate;
        }

        public String getPolicyEndDate() {
            return policyEndDate;
        }

        public String getIsRenewals() {
            return isRenewals;
        }

        public List<MemberDetail> getMemberDetails() {
            return memberDetails;
        }
    }
}
