/*
 * Holds one JSON object parsed by Gson into key benefits, a nested MedicalNNonmedical object, two
 * string-to-string maps, an si list and two symbol strings. Its accessors only read or replace the
 * stored references, so absent keys come back as null and returned collections are the live parsed
 * ones. TravelPEDResponseModelGoldPlatinum reads the same keys into different element types.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;
import java.util.Map;

public class TravelPEDResponseModel extends Response {

    /**
     * Stored as the raw JSON string; nothing in this class interprets it or picks a model based on
     * it.
     */
    @SerializedName("is_gold_platinum")
    @Expose
    private String isGoldPlatinum;
    /**
     * Left null, not empty, when the key is missing from the response.
     */
    @SerializedName("keyBenefits")
    @Expose
    private List<KeyBenefit> keyBenefits = null;
    @SerializedName("medicalNNonmedical")
    @Expose
    private MedicalNNonmedical medicalNNonmedical;
    /**
     * Both maps keep the JSON object's keys and values as strings; this class draws no link
     * between nonResidentProofs and passportCountries.
     */
    @SerializedName("nonResidentProofs")
    @Expose
    private Map<String, String> nonResidentProofs;
    @SerializedName("passportCountries")
    @Expose
    private Map<String, String> passportCountries;
    @SerializedName("si")
    @Expose
    private List<SiModel> si = null;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    @SerializedName("symbol_name")
    @Expose
    private String symbolName;

    public String getIsGoldPlatinum() {
        return isGoldPlatinum;
    }

    public List<KeyBenefit> getKeyBenefits() {
        return keyBenefits;
    }

    public MedicalNNonmedical getMedicalNNonmedical() {
        return medicalNNonmedical;
    }

    public Map<String, String> getNonResidentProofs() {
        return nonResidentProofs;
    }

    public Map<String, String> getPassportCountries() {
        return passportCountries;
    }

    public List<SiModel> getSi() {
        return si;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public void setIsGoldPlatinum(String isGoldPlatinum) {
        this.isGoldPlatinum = isGoldPlatinum;
    }

    public void setKeyBenefits(List<KeyBenefit> keyBenefits) {
        this.keyBenefits = keyBenefits;
    }

    public void setMedicalNNonmedical(MedicalNNonmedical medicalNNonmedical) {
        this.medicalNNonmedical = medicalNNonmedical;
    }

    public void setNonResidentProofs(Map<String, String> nonResidentProofs) {
        this.nonResidentProofs = nonResidentProofs;
    }

    public void setPassportCountries(Map<String, String> passportCountries) {
        this.passportCountries = passportCountries;
    }

    public void setSi(List<SiModel> si) {
        this.si = si;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

}
