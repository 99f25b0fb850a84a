/*
 * Top-level holder for a Gson-parsed payload that bundles other types from this package: a
 * continent mapping, product codes, a questionnaire list, a country list and an FAQ list. Callers
 * read one instance and walk down from it. For example, getProductCodes().getPlanCodes() reaches
 * the per-key PlanCodes entries.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;
import java.util.Map;

public class ExploreDetailModel extends Response {
    /**
     * JSON object keys are always strings, and Gson converts them to Integer keys here. A key that
     * is not a whole number makes parsing fail.
     */
    @SerializedName("continentMapping")
    @Expose
    private Map<Integer, String> continentMapping;
    @SerializedName("productCodes")
    @Expose
    private ProductCodes productCodes;
    /**
     * The explicit null starts are the same as the default. Each list stays null, not empty, when
     * its key is absent, so check before iterating.
     */
    @SerializedName("exploreQuestionnaire")
    @Expose
    private List<ExploreQuestionnaire> exploreQuestionnaire = null;
    @SerializedName("countriesList")
    @Expose
    private List<CountriesListModel> countriesList = null;
    /**
     * The upper-case JSON key FAQ maps to field fAQ, and its accessors are named getFAQ and
     * setFAQ.
     */
    @SerializedName("FAQ")
    @Expose
    private List<TravelFAQModel> fAQ = null;

    public Map<Integer, String> getContinentMapping() {
        return continentMapping;
    }

    public void setContinentMapping(Map<Integer, String> continentMapping) {
        this.continentMapping = continentMapping;
    }

    public ProductCodes getProductCodes() {
        return productCodes;
    }

    public void setProductCodes(ProductCodes productCodes) {
        this.productCodes = productCodes;
    }

    public List<ExploreQuestionnaire> getExploreQuestionnaire() {
        return exploreQuestionnaire;
    }

    public void setExploreQuestionnaire(List<ExploreQuestionnaire> exploreQuestionnaire) {
        this.exploreQuestionnaire = exploreQuestionnaire;
    }

    public List<CountriesListModel> getCountriesList() {
        return countriesList;
    }

    public void setCountriesList(List<CountriesListModel> countriesList) {
        this.countriesList = countriesList;
    }

    public List<TravelFAQModel> getFAQ() {
        return fAQ;
    }

    public void setFAQ(List<TravelFAQModel> fAQ) {
        this.fAQ = fAQ;
    }

}
