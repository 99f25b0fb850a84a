/*
 * Mirrors TravelPEDResponseModel key for key, with Gson filling the same eight JSON keys. The
 * difference is that it reads "medicalNNonmedical" into MedicalNNonmedicalGoldPlatinum and "si"
 * into SiModelGoldPlatinum elements. Because the JSON keys match, the same key layout can be
 * parsed into either class, and which one fits depends on the nested shapes. Accessors store and
 * return references without checks.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;
import java.util.Map;

public class TravelPEDResponseModelGoldPlatinum extends Response {

    @SerializedName("is_gold_platinum")
    @Expose
    private String isGoldPlatinum;
    @SerializedName("keyBenefits")
    @Expose
    private List<KeyBenefit> keyBenefits = null;
    /**
     * Only this field and si differ in type from TravelPEDResponseModel. Code written against one
     * model's getters therefore won't compile against the other without changes.
     */
    @SerializedName("medicalNNonmedical")
    @Expose
    private MedicalNNonmedicalGoldPlatinum medicalNNonmedical;
    @SerializedName("nonResidentProofs")
    @Expose
    private Map<String, String> nonResidentProofs;
    @SerializedName("passportCountries")
    @Expose
    private Map<String, String> passportCountries;
    /**
     * Each array element under "si" becomes a SiModelGoldPlatinum, and an absent key leaves the
     * list null.
     */
    @SerializedName("si")
    @Expose
    private List<SiModelGoldPlatinum> si = null;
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

    public MedicalNNonmedicalGoldPlatinum getMedicalNNonmedical() {
        return medicalNNonmedical;
    }

    public Map<String, String> getNonResidentProofs() {
        return nonResidentProofs;
    }

    public Map<String, String> getPassportCountries() {
        return passportCountries;
    }

    public List<SiModelGoldPlatinum> getSi() {
        return si;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolName() {
        return symbolName;
    }

    /**
     * Setters replace whole references. KeyBenefit lists use the same type in both models, so they
     * can move between them unchanged.
     */
    public void setIsGoldPlatinum(String isGoldPlatinum) {
        this.isGoldPlatinum = isGoldPlatinum;
    }

    public void setKeyBenefits(List<KeyBenefit> keyBenefits) {
        this.keyBenefits = keyBenefits;
    }

    public void setMedicalNNonmedical(MedicalNNonmedicalGoldPlatinum medicalNNonmedical) {
        this.medicalNNonmedical = medicalNNonmedical;
    }

    public void setNonResidentProofs(Map<String, String> nonResidentProofs) {
        this.nonResidentProofs = nonResidentProofs;
    }

    public void setPassportCountries(Map<String, String> passportCountries) {
        this.passportCountries = passportCountries;
    }

    public void setSi(List<SiModelGoldPlatinum> si) {
        this.si = si;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

}
