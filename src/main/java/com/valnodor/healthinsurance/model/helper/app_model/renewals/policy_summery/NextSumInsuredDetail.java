/*
 * Describes one sum-insured option as Gson maps it from JSON, and adds a local isSelectedByUser
 * flag that app code sets and no JSON key feeds. Most keys are camelCase and only is_super_saver
 * is snake_case. PolicyDetails holds a list of these under nextSumInsuredDetails.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NextSumInsuredDetail implements Serializable {

    /**
     * extraPay and sumInsuredAmount are boxed Integers, so they are null when the key is absent. A
     * value outside the int range, such as 3000000000, makes Gson fail the parse.
     */
    @SerializedName("extraPay")
    @Expose
    private Integer extraPay;
    @SerializedName("sumInsuredAmount")
    @Expose
    private Integer sumInsuredAmount;
    /**
     * The three code strings are kept side by side, and nothing in this class chooses between
     * them.
     */
    @SerializedName("sumInsuredCode")
    @Expose
    private String sumInsuredCode;
    @SerializedName("sumInsuredCodeFamilyFloater")
    @Expose
    private String sumInsuredCodeFamilyFloater;
    @SerializedName("sumInsuredCodeIndividual")
    @Expose
    private String sumInsuredCodeIndividual;

    /**
     * This field is primitive, so an absent key leaves it false rather than null.
     */
    @SerializedName("is_super_saver")
    @Expose
    private boolean isSuperSaver;

    private boolean isSelectedByUser = false;

    public Integer getExtraPay() {
        return extraPay;
    }

    public void setExtraPay(Integer extraPay) {
        this.extraPay = extraPay;
    }

    public Integer getSumInsuredAmount() {
        return sumInsuredAmount;
    }

    public void setSumInsuredAmount(Integer sumInsuredAmount) {
        this.sumInsuredAmount = sumInsuredAmount;
    }

    public String getSumInsuredCode() {
        return sumInsuredCode;
    }

    public void setSumInsuredCode(String sumInsuredCode) {
        this.sumInsuredCode = sumInsuredCode;
    }

    public String getSumInsuredCodeFamilyFloater() {
        return sumInsuredCodeFamilyFloater;
    }

    public void setSumInsuredCodeFamilyFloater(String sumInsuredCodeFamilyFloater) {
        this.sumInsuredCodeFamilyFloater = sumInsuredCodeFamilyFloater;
    }

    public String getSumInsuredCodeIndividual() {
        return sumInsuredCodeIndividual;
    }

    public void setSumInsuredCodeIndividual(String sumInsuredCodeIndividual) {
        this.sumInsuredCodeIndividual = sumInsuredCodeIndividual;
    }

    public boolean isSuperSaver() {
        return isSuperSaver;
    }

    public void setSuperSaver(boolean superSaver) {
        isSuperSaver = superSaver;
    }

    public boolean isSelectedByUser() {
        return isSelectedByUser;
    }

    public void setSelectedByUser(boolean selectedByUser) {
        isSelectedByUser = selectedByUser;
    }
}
