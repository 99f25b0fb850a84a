/*
 * Holds one JSON object parsed by Gson, with each field filled from the key named in its
 * @SerializedName. The getters and setters only read and replace those references, with no checks
 * or conversion. Lists and maps arrive as the parsed collections, and nested objects arrive as
 * their own model types. Any key the JSON lacks leaves its field null, so each caller has to check
 * for null itself.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;
import java.util.Map;

public class TravelBasicModel extends Response {

    /**
     * The explicit null is the same as the default, so a response without a "countries" key gives
     * null here, not an empty list.
     */
    @SerializedName("countries")
    @Expose
    private List<CountriesModel> countries = null;
    /**
     * String-to-string map built from the JSON object under this key; values stay raw strings with
     * no parsing.
     */
    @SerializedName("eia_account_creation")
    @Expose
    private Map<String, String> eiaAccountCreation;
    @SerializedName("explore")
    @Expose
    private ExploreDetailModel explore;
    @SerializedName("health_url")
    @Expose
    private String healthUrl;
    @SerializedName("insurerRelation")
    @Expose
    private List<InsurerRelationModel> insurerRelation = null;
    @SerializedName("mediclaim_url")
    @Expose
    private String mediclaimUrl;
    @SerializedName("nomineeRelations")
    @Expose
    private Map<String, String> nomineeRelations;
    @SerializedName("pa_url")
    @Expose
    private String paUrl;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("tnc")
    @Expose
    private TravelTnCModel tnc;
    /**
     * Filled from the "student" key even though its accessors are named getTravelStudent and
     * setTravelStudent, because Gson reads and writes the field directly and ignores accessor
     * names.
     */
    @SerializedName("student")
    @Expose
    private TravelStudent student;


    /**
     * Getters hand back the stored reference, not a copy, so a caller that edits a returned list
     * or map changes this model as well.
     */
    public List<CountriesModel> getCountries() {
        return countries;
    }

    public Map<String, String> getEiaAccountCreation() {
        return eiaAccountCreation;
    }

    public ExploreDetailModel getExplore() {
        return explore;
    }

    public String getHealthUrl() {
        return healthUrl;
    }

    public List<InsurerRelationModel> getInsurerRelation() {
        return insurerRelation;
    }

    public String getMediclaimUrl() {
        return mediclaimUrl;
    }

    public Map<String, String> getNomineeRelations() {
        return nomineeRelations;
    }

    public String getPaUrl() {
        return paUrl;
    }

    public String getStatus() {
        return status;
    }

    public TravelTnCModel getTnc() {
        return tnc;
    }

    public void setCountries(List<CountriesModel> countries) {
        this.countries = countries;
    }

    public void setEiaAccountCreation(Map<String, String> eiaAccountCreation) {
        this.eiaAccountCreation = eiaAccountCreation;
    }

    public void setExplore(ExploreDetailModel explore) {
        this.explore = explore;
    }

    public void setHealthUrl(String healthUrl) {
        this.healthUrl = healthUrl;
    }

    public void setInsurerRelation(List<InsurerRelationModel> insurerRelation) {
        this.insurerRelation = insurerRelation;
    }

    public void setMediclaimUrl(String mediclaimUrl) {
        this.mediclaimUrl = mediclaimUrl;
    }

    public void setNomineeRelations(Map<String, String> nomineeRelations) {
        this.nomineeRelations = nomineeRelations;
    }

    public void setPaUrl(String paUrl) {
        this.paUrl = paUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTnc(TravelTnCModel tnc) {
        this.tnc = tnc;
    }


    public TravelStudent getTravelStudent() { return student; }

    public void setTravelStudent(TravelStudent student) { this.student = student; }
}
