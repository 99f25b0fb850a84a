/*
 * Holds the payload of the steps landing reply, reached through ENBLandingGSON.items and then
 * Items.data. Gson fills each field from its snake_case key. Nested objects become Categories,
 * Header, Milestones, SmallCards and Swipe, and rank becomes a list of Rank rows. Scalar values
 * such as cash, points, codes and conversion rates are kept as Strings, so any arithmetic on them
 * needs parsing first.
 */
package com.valnodor.healthinsurance.enb.model.steps;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Each nested object is null when its key is missing, so reaching a list such as
     * categories.details needs a null check at every level.
     */
    @SerializedName("categories")
    private Categories categories;
    @SerializedName("current_cash")
    private String currentCash;
    @SerializedName("current_point")
    private String currentPoint;
    @SerializedName("competition_code")
    private String competitionCode;
    @SerializedName("header")
    private Header header;
    @SerializedName("hra_link")
    private String hraLink;
    @SerializedName("milestones")
    private Milestones milestones;
    @SerializedName("policy_type")
    private String policyType;
    /**
     * Null when the reply has no rank key, so check it before iterating; each Rank row also
     * carries its own competition_code String.
     */
    @SerializedName("rank")
    private List<Rank> rank = null;
    @SerializedName("small_cards")
    private SmallCards smallCards;
    @SerializedName("swipe")
    private Swipe swipe;
    /**
     * Both conversion-rate fields are plain text taken as sent; nothing here keeps one consistent
     * with the other, so each must be parsed and checked on its own.
     */
    @SerializedName("coin_conversion_rate")
    private String coinConversionRate;
    @SerializedName("coin_conversion_rate_inverse")
    private String coinConversionRateInverse;

    public Categories getCategories() {
        return categories;
    }

    public String getCoinConversionRate() {
        return coinConversionRate;
    }

    public String getCoinConversionRateInverse() {
        return coinConversionRateInverse;
    }

    public String getCompetitionCode() {
        return competitionCode;
    }

    public String getCurrentCash() {
        return currentCash;
    }

    public String getCurrentPoint() {
        return currentPoint;
    }

    public Header getHeader() {
        return header;
    }

    public String getHraLink() {
        return hraLink;
    }

    public Milestones getMilestones() {
        return milestones;
    }

    public String getPolicyType() {
        return policyType;
    }

    public List<Rank> getRank() {
        return rank;
    }

    public SmallCards getSmallCards() {
        return smallCards;
    }

    public Swipe getSwipe() {
        return swipe;
    }

    public void setCategories(Categories categories) {
        this.categories = categories;
    }

    public void setCoinConversionRate(String coinConversionRate) {
        this.coinConversionRate = coinConversionRate;
    }

    public void setCoinConversionRateInverse(String coinConversionRateInverse) {
        this.coinConversionRateInverse = coinConversionRateInverse;
    }

    public void setCompetitionCode(String competitionCode) {
        this.competitionCode = competitionCode;
    }

    public void setCurrentCash(String currentCash) {
        this.currentCash = currentCash;
    }

    public void setCurrentPoint(String currentPoint) {
        this.currentPoint = currentPoint;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setHraLink(String hraLink) {
        this.hraLink = hraLink;
    }

    public void setMilestones(Milestones milestones) {
        this.milestones = milestones;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }

    public void setRank(List<Rank> rank) {
        this.rank = rank;
    }

    public void setSmallCards(SmallCards smallCards) {
        this.smallCards = smallCards;
    }

    public void setSwipe(Swipe swipe) {
        this.swipe = swipe;
    }

}
