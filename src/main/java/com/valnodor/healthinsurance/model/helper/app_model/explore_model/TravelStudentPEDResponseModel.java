/*
 * Carries a Gson-mapped response with a symbol, its name, a list of TravelStudentSiModel entries
 * under "si" and one TravelStudentMedicalNNonmedical object. The getters and setters pass these
 * references through unchanged.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

public class TravelStudentPEDResponseModel extends Response {

    @Expose
    @SerializedName("symbol")
    private String symbol;
    @Expose
    @SerializedName("symbol_name")
    private String symbolName;
    /**
     * Stays null when the JSON has no "si" key, so check for null before iterating.
     */
    @Expose
    @SerializedName("si")
    private List<TravelStudentSiModel> si = null;
    @Expose
    @SerializedName("medicalNNonmedical")
    private TravelStudentMedicalNNonmedical medicalNNonmedical;

    public TravelStudentMedicalNNonmedical getMedicalNNonmedical() {
        return medicalNNonmedical;
    }

    public void setMedicalNNonmedical(TravelStudentMedicalNNonmedical medicalNNonmedical) {
        this.medicalNNonmedical = medicalNNonmedical;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    /**
     * The accessors are named after TravelStudentSiModel rather than si, while the JSON key stays
     * "si". The getter returns the stored list itself, not a copy.
     */
    public List<TravelStudentSiModel> getTravelStudentSiModel() {
        return si;
    }

    public void setTravelStudentSiModel(List<TravelStudentSiModel> si) {
        this.si = si;
    }
}
