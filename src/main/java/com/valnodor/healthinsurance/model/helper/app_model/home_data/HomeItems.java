/*
 * Holds the "items" part of the home-screen response as Gson fills it from JSON, with each field
 * bound to its key by @SerializedName. Most feature switches arrive as raw Strings rather than
 * booleans. Alongside them come a few nested structures: the EconNumbers object, a list of OpdCard
 * entries, and two lists of string maps. The class adds no logic, so each getter returns exactly
 * what parsing or the matching setter stored. Any key missing from the JSON leaves its field null.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.e_consultation.EconNumbers;

import java.util.HashMap;
import java.util.List;

public class HomeItems extends Response {

    /**
     * Filled from "is_wellness_update". It can also be written by setIsWellnessUpdate or by the
     * List overload of setIsWellness at the bottom of the class, so either call replaces the same
     * list.
     */
    @SerializedName("is_wellness_update")
    @Expose
    private List<HashMap<String, String>> isWellnessUpdate;

    /**
     * Flags such as this one are kept as the text the server sent, not as booleans. A caller
     * testing a flag has to compare strings and allow for null when the key is absent.
     */
    @SerializedName("is_beneficiary_appointment")
    @Expose
    private String isBeneficiaryAppointment;


    /**
     * Unlike its neighbours, this JSON key has no "is_" prefix, although the field name does. A
     * rename must keep "buy_package_or_test" in the annotation, or the value will stop parsing.
     */
    @SerializedName("buy_package_or_test")
    @Expose
    private String isBuyPackageOrTest;

    @SerializedName("is_discount_connect")
    @Expose
    private String isDiscountConnect;

    @SerializedName("is_hra")
    @Expose
    private String isHra;

    @SerializedName("is_paid_plan")
    @Expose
    private String isPaidPlan;

    @SerializedName("is_opd")
    @Expose
    private String isOpd;
    @SerializedName("is_tpa")
    @Expose
    private String isTpa;
    @SerializedName("is_wellness")
    @Expose
    private String isWellness;
    /**
     * responseStatus is a boxed Boolean, so getResponseStatus returns null, not false, when
     * "response_status" is missing. Unboxing that result without a check would throw.
     */
    @Expose
    @SerializedName("response_message")
    private String responseMessage;
    @Expose
    @SerializedName("response_status")
    private Boolean responseStatus;
    @Expose
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("is_health_card")
    @Expose
    private String isHealthCard;

    @SerializedName("is_health_checkup")
    @Expose
    private String isHealthCheckup;

    @SerializedName("is_EConsultation")
    @Expose
    private String isEConsultation;

    @SerializedName("is_EConsultation_Vendor")
    @Expose
    private String isEConsultationVendor;

    /**
     * Parsed by Gson as a nested JSON object into an EconNumbers instance. It stays null if
     * "econ_numbers" is absent.
     */
    @SerializedName("econ_numbers")
    @Expose
    private EconNumbers econNumbers;

    @SerializedName("is_booklet_brochure")
    @Expose
    private String isBookletBrochure;

    /**
     * The explicit null matches the default. Gson replaces it only when "opd_cards" is present, so
     * callers get null rather than an empty list when the key is missing.
     */
    @SerializedName("opd_cards")
    @Expose
    private List<OpdCard> opdCards = null;

    /**
     * The field is named isSandbox, but it reads the JSON key "is_sendbox". The getter and setter
     * follow the field name, while the annotation string must match the server key exactly.
     */
    @SerializedName("is_sendbox")
    @Expose
    private String isSandbox;

    /**
     * Stored as the raw string from "thyrocare_api_key", with no checks or changes.
     */
    @SerializedName("thyrocare_api_key")
    @Expose
    private String thyrocareApiKey;

    /**
     * Each element is a map of string keys to string values. Gson builds one HashMap per JSON
     * object in the "modules" array.
     */
    @SerializedName("modules")
    @Expose
    private  List<HashMap<String, String>> modules = null;

    public EconNumbers getEconNumbers() {
        return econNumbers;
    }

    public void setEconNumbers(EconNumbers econNumbers) {
        this.econNumbers = econNumbers;
    }

    public List<HashMap<String, String>> getIsWellnessUpdate() {
        return isWellnessUpdate;
    }

    public void setIsWellnessUpdate(List<HashMap<String, String>> isWellnessUpdate) {
        this.isWellnessUpdate = isWellnessUpdate;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getIsBeneficiaryAppointment() {
        return isBeneficiaryAppointment;
    }

    public void setIsBeneficiaryAppointment(String isBeneficiaryAppointment) {
        this.isBeneficiaryAppointment = isBeneficiaryAppointment;
    }

    public String getIsBuyPackageOrTest() {
        return isBuyPackageOrTest;
    }

    public void setIsBuyPackageOrTest(String isBuyPackageOrTest) {
        this.isBuyPackageOrTest = isBuyPackageOrTest;
    }

    public String getIsHra() {
        return isHra;
    }

    public void setIsHra(String isHra) {
        this.isHra = isHra;
    }

    public String getIsOpd() {
        return isOpd;
    }

    public void setIsOpd(String isOpd) {
        this.isOpd = isOpd;
    }

    public String getIsTpa() {
        return isTpa;
    }

    public void setIsTpa(String isTpa) {
        this.isTpa = isTpa;
    }




    public String getIsWellness() {
        return isWellness;
    }

    public void setIsWellness(String isWellness) {
        this.isWellness = isWellness;
    }

    public String getIsDiscountConnect() {
        return isDiscountConnect;
    }

    public void setIsDiscountConnect(String isDiscountConnect) {
        this.isDiscountConnect = isDiscountConnect;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public Boolean getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(Boolean responseStatus) {
        this.responseStatus = responseStatus;
    }

    public String getIsPaidPlan() {
        return isPaidPlan;
    }

    public void setIsPaidPlan(String isPaidPlan) {
        this.isPaidPlan = isPaidPlan;
    }

    public String getIsHealthCard() {
        return isHealthCard;
    }

    public void setIsHealthCard(String isHealthCard) {
        this.isHealthCard = isHealthCard;
    }

    public String getIsHealthCheckup() {
        return isHealthCheckup;
    }

    public void setIsHealthCheckup(String isHealthCheckup) {
        this.isHealthCheckup = isHealthCheckup;
    }

    public String getIsEConsultation() {
        return isEConsultation;
    }

    public void setIsEConsultation(String isEConsultation) {
        this.isEConsultation = isEConsultation;
    }

    public String getIsEConsultationVendor() {
        return isEConsultationVendor;
    }

    public void setIsEConsultationVendor(String isEConsultationVendor) {
        this.isEConsultationVendor = isEConsultationVendor;
    }

    public String getIsBookletBrochure() {
        return isBookletBrochure;
    }

    public void setIsBookletBrochure(String isBookletBrochure) {
        this.isBookletBrochure = isBookletBrochure;
    }

    public List<OpdCard> getOpdCards() {
        return opdCards;
    }

    public void setOpdCards(List<OpdCard> opdCards) {
        this.opdCards = opdCards;
    }

    public String getIsSandbox() {
        return isSandbox;
    }

    public void setIsSandbox(String isSandbox) {
        this.isSandbox = isSandbox;
    }

    public String getThyrocareApiKey() {
        return thyrocareApiKey;
    }

    public void setThyrocareApiKey(String thyrocareApiKey) {
        this.thyrocareApiKey = thyrocareApiKey;
    }

    public List<HashMap<String, String>> getModules() {
        return modules;
    }

    /**
     * The parameter is named items but only replaces the modules list. It does not touch the
     * HomeModel items field.
     */
    public void setModules (List<HashMap<String, String>> items) {
        modules = items;
    }

    /**
     * Java picks this overload for a List argument and the String version above for a String. This
     * one writes isWellnessUpdate, so getIsWellness is unchanged by it.
     */
    public void setIsWellness(List<HashMap<String, String>> isWellness) {
        this.isWellnessUpdate = isWellness;
    }
}
