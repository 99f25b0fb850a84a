/*
 * Gson model of one policy as the server returns it: its number and product, the holder's contact
 * and address, cover amounts and dates, nominee, members, wallet, helplines and several flags.
 * Object and list fields stay null when their key is missing. The three primitive flags fall back
 * to false and isDisclaimer falls back to 0. Dates, sum insured and bonus amount are kept as the
 * server's text, so any arithmetic or date handling must parse them first. Only six fields have
 * setters (product name, email, phone, address, PAN and member list); every other field is fixed
 * once Gson has filled it.
 */
package com.valnodor.healthinsurance.model.helper.app_model.user_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.OpdWallet;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;

import java.util.List;

public class PolicyNumber extends Response {

    /**
     * A Long, so it is null rather than 0 when the key is absent. A value that does not fit in a
     * long makes parsing fail.
     */
    @SerializedName("policy_num")
    @Expose
    private Long policyNum;
    @SerializedName("policy_type")
    @Expose
    private String policyType;
    @SerializedName("product_code")
    @Expose
    private String productCode;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_symbol")
    @Expose
    private String productSymbol;
    @SerializedName("family_name")
    @Expose
    private String familyName;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("email_id")
    @Expose
    private String email_id;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("address_2")
    @Expose
    private String address_2;
    @SerializedName("landmark")
    @Expose
    private String landmark;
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
     * Text, not a number; parse it before comparing or summing.
     */
    @SerializedName("sum_insured")
    @Expose
    private String sumInsured;
    /**
     * Kept in whatever date format the server sends; this class does not parse or check it.
     */
    @SerializedName("policy_start_date")
    @Expose
    private String policyStartDate;
    @SerializedName("policy_end_date")
    @Expose
    private String policyEndDate;
    @SerializedName("first_commencement_date")
    @Expose
    private String firstCommencementDate;
    /**
     * Text, like the sum insured.
     */
    @SerializedName("no_claim_bonus_amt")
    @Expose
    private String noClaimBonusAmt;
    @SerializedName("nominee_name")
    @Expose
    private String nomineeName;
    @SerializedName("nominee_relation")
    @Expose
    private String nomineeRelation;
    @SerializedName("nominee_relation_name")
    @Expose
    private String nomineeRelationName;
    @SerializedName("pan_card_number")
    @Expose
    private String panCardNumber;
    @SerializedName("plan_number")
    @Expose
    private String planNumber;
    @SerializedName("package_number")
    @Expose
    private String packageNumber;
    @SerializedName("employee_id")
    @Expose
    private String employee_id;
    /**
     * One code per add-on; null when the key is absent, and empty when the array is empty.
     */
    @SerializedName("addon_code")
    @Expose
    private List<String> addonCode;
    /**
     * Each array element becomes one MemberDetail; setMemberDetails lets the list be swapped after
     * parsing.
     */
    @SerializedName("member_details")
    @Expose
    private List<MemberDetail> memberDetails;
    @SerializedName("enb")
    @Expose
    private ENBModel enb;
    /**
     * A primitive, so a missing key reads as false, the same as an explicit false.
     */
    @SerializedName("is_enb")
    @Expose
    private boolean is_enb;
    /**
     * A string flag, unlike the boolean is_enb; callers compare its text.
     */
    @SerializedName("is_member")
    @Expose
    private String isMember;
    @SerializedName("opd_wallet")
    @Expose
    private OpdWallet opdWallet;
    @SerializedName("opd_notes")
    @Expose
    private String opdNotes;
    @SerializedName("helpline")
    @Expose
    private List<Helpline> helpline;
    @SerializedName("corporate_status")
    @Expose
    private CorporateStatus corporateStatus;
    /**
     * An int flag; a missing key reads as 0.
     */
    @SerializedName("is_disclaimer")
    @Expose
    private int isDisclaimer;
    @SerializedName("disclaimer_content")
    @Expose
    private String disclaimerContent;
    @SerializedName("profile_picture_path")
    @Expose
    private String profilePicturePath;
    /**
     * A primitive, so a missing key reads as false.
     */
    @SerializedName("is_renewals_applicable")
    @Expose
    private boolean renewalsApplicable;
    /**
     * A primitive, so a missing key reads as false; it is separate from any status the parent
     * Response may hold.
     */
    @SerializedName("error")
    @Expose
    private boolean error;

    public Long getPolicyNum() {
        return policyNum;
    }

    public String getPolicyType() {
        return policyType;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductSymbol() {
        return productSymbol;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_2() {
        return address_2;
    }

    public String getLandmark() {
        return landmark;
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

    public String getSumInsured() {
        return sumInsured;
    }

    public String getPolicyStartDate() {
        return policyStartDate;
    }

    public String getPolicyEndDate() {
        return policyEndDate;
    }

    public String getFirstCommencementDate() {
        return firstCommencementDate;
    }

    public String getNoClaimBonusAmt() {
        return noClaimBonusAmt;
    }

    public String getNomineeName() {
        return nomineeName;
    }

    public String getNomineeRelation() {
        return nomineeRelation;
    }

    public String getNomineeRelationName() {
        return nomineeRelationName;
    }

    public String getPanCardNumber() {
        return panCardNumber;
    }

    public void setPanCardNumber(String panCardNumber) {
        this.panCardNumber = panCardNumber;
    }

    public String getPlanNumber() {
        return planNumber;
    }

    public String getPackageNumber() {
        return packageNumber;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public List<String> getAddonCode() {
        return addonCode;
    }

    public List<MemberDetail> getMemberDetails() {
        return memberDetails;
    }

    public void setMemberDetails(List<MemberDetail> memberDetails) {
        this.memberDetails = memberDetails;
    }

    public ENBModel getEnb() {
        return enb;
    }

    /**
     * The getter keeps the JSON key's underscore spelling, like getEmail_id and getEmployee_id.
     */
    public boolean getIs_enb() {
        return is_enb;
    }

    public String getIsMember() {
        return isMember;
    }

    public OpdWallet getOpdWallet() {
        return opdWallet;
    }

    public String getOpdNotes() {
        return opdNotes;
    }

    public List<Helpline> getHelpline() {
        return helpline;
    }

    public CorporateStatus getCorporateStatus() {
        return corporateStatus;
    }

    public int getIsDisclaimer() {
        return isDisclaimer;
    }

    public String getDisclaimerContent() {
        return disclaimerContent;
    }

    public String getProfilePicturePath() {
        return profilePicturePath;
    }

    public boolean isRenewalsApplicable() {
        return renewalsApplicable;
    }

    public boolean isError() {
        return error;
    }
}
