/*
 * Gson-mapped model for one package or plan entry in a server response, extending Response so it
 * also carries whatever fields that base class declares. Gson fills the private fields from their
 * JSON keys by reflection. The getters and setters only read and write those fields, with no
 * parsing or checks. Counts, prices and payment options all stay strings, so any arithmetic or
 * formatting is left to callers.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan.MembersList;

import java.util.List;

public class HckPackagePlanList extends Response {

    @Expose
    @SerializedName("package_count")
    @Nullable
    private String packageCount;

    @Expose
    @SerializedName("plan_type")
    private String planType;

    /**
     * Gson reads this from any of plan_id, PLANID or planid. If a payload holds more than one of
     * them, the one appearing last wins. Serialization writes only plan_id.
     */
    @Expose
    @SerializedName(value = "plan_id", alternate = {"PLANID", "planid"})
    private String planId;

    @Expose
    @SerializedName(value = "plan_name", alternate = {"PLAN_NAME"})
    private String planName;

    @Expose
    @SerializedName("plan_description")
    private String planDescription;

    /**
     * Some responses send the members under "data" instead of "member_list", and both land here.
     * The initializer is just the null default, so with neither key present getMemberList returns
     * null, not an empty list.
     */
    @Expose
    @SerializedName(value = "member_list", alternate = {"data"})
    private List<MembersList> memberList = null;

    /**
     * Kept as raw text: a JSON 499 or "499" is stored as the string "499". Callers must parse it
     * themselves and handle null.
     */
    @Expose
    @SerializedName("cost")
    @Nullable
    private String cost;

    @Expose
    @SerializedName("discountprice")
    @Nullable
    private String discountPrice;

    @Expose
    @SerializedName("paymentoptions")
    @Nullable
    private String paymentOptions;

    /**
     * The JSON key test_category differs from the field name. Renaming the field keeps parsing
     * intact, but changing the annotation stops the categories from being read.
     */
    @Expose
    @SerializedName("test_category")
    private List<CategoryNamesModel> categoryNamesModelList = null;


    public List<CategoryNamesModel> getCategoryNamesModelList() {
        return categoryNamesModelList;
    }

    @Nullable
    public String getCost() {
        return cost;
    }

    @Nullable
    public String getDiscountPrice() {
        return discountPrice;
    }

    public List<MembersList> getMemberList() {
        return memberList;
    }

    public String getPackageCount() {
        return packageCount;
    }

    @Nullable
    public String getPaymentOptions() {
        return paymentOptions;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanType() {
        return planType;
    }

    public void setCategoryNamesModelList(List<CategoryNamesModel> categoryNamesModelList) {
        this.categoryNamesModelList = categoryNamesModelList;
    }

    public void setCost(@Nullable String cost) {
        this.cost = cost;
    }

    public void setDiscountPrice(@Nullable String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setMemberList(List<MembersList> memberList) {
        this.memberList = memberList;
    }

    public void setPackageCount(String packageCount) {
        this.packageCount = packageCount;
    }

    public void setPaymentOptions(@Nullable String paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

}
