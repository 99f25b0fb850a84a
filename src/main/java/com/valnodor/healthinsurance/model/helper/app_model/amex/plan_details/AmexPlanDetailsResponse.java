/*
 * Models a plan details reply as a list of tabs. Each tab carries a title, an age group with min
 * and max ages, a price pair, plan names and categories of name-value rows. Lists start empty, so
 * a missing key leaves an empty list, and getPlans turns a null plans list into an empty one. Tabs
 * are equal by title and age group alone, so sets and maps find them by those two fields. The
 * unannotated selected and visible flags hold state set through their setters.
 */
package com.valnodor.healthinsurance.model.helper.app_model.amex.plan_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AmexPlanDetailsResponse extends Response
{
    /**
     * Two price strings read from the two keys shown; they are kept as text, so any arithmetic
     * needs parsing first.
     */
    public static class Price
    {
        @SerializedName("valnodor")
        @Expose
        private String valnodor;

        @SerializedName("others")
        @Expose
        private String others;

        public String getOthers() {
            return others;
        }

        public String getValnodor() {
            return valnodor;
        }

        public void setOthers(String others) {
            this.others = others;
        }

        public void setValnodor(String valnodor) {
            this.valnodor = valnodor;
        }
    }

    public static class SubCategory
    {
        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("value")
        @Expose
        private String value;

        /**
         * Primitive, so a missing key leaves false; the accessors follow the bean pattern isBold
         * and setBold.
         */
        @SerializedName("is_bold")
        @Expose
        private boolean isBold;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isBold() {
            return isBold;
        }

        public void setBold(boolean bold) {
            isBold = bold;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public  static class Category
    {
        @SerializedName("name")
        @Expose
        private String name;

        /**
         * Starts as an empty list, which remains when the key is absent and the object is built
         * through its no-arg constructor.
         */
        @SerializedName("sub_categories")
        @Expose
        private List<SubCategory> subCategories = new ArrayList<>();

        @SerializedName("gender")
        @Expose
        private String gender;

        private boolean isVisible;

        public String getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        public List<SubCategory> getSubCategories() {
            return subCategories;
        }

        public boolean isVisible() {
            return isVisible;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSubCategories(List<SubCategory> subCategories) {
            this.subCategories = subCategories;
        }

        public void setVisible(boolean visible) {
            isVisible = visible;
        }
    }

    public  static class Tab
    {
        @SerializedName("tab_title")
        @Expose
        private String tabTitle;

        @SerializedName("age_grp")
        @Expose
        private String ageGrp;

        /**
         * Primitive int, so an absent key gives 0 for both minAge and maxAge.
         */
        @SerializedName("min_age")
        @Expose
        private int minAge;

        @SerializedName("max_age")
        @Expose
        private int maxAge;

        @SerializedName("price")
        @Expose
        private Price price;

        @SerializedName("categories")
        @Expose
        private List<Category> categories = new ArrayList<>();

        /**
         * Left null here; getPlans hides that by returning a new empty list.
         */
        @SerializedName("plans")
        @Expose
        private List<String> plans = null;

        /**
         * Not part of equals or hashCode, so two tabs that differ only in selection are still
         * equal.
         */
        private boolean isSelected;

        /**
         * Compares only tabTitle and ageGrp and ignores prices, categories, ages and plans. For
         * example, two tabs titled "A" with age group "G1" are equal even when their max ages
         * differ.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;

            // Compares exact classes rather than using instanceof, so an instance of a subclass
            // never equals a Tab.
            if (o == null || Tab.class != o.getClass())
                return false;

            Tab tab = (Tab) o;

            return tabTitle.equals(tab.tabTitle) && ageGrp.equals(tab.ageGrp);
        }

        public String getAgeGrp() {
            return ageGrp;
        }

        public List<Category> getCategories() {
            return categories;
        }

        public int getMaxAge() {
            return maxAge;
        }

        public int getMinAge() {
            return minAge;
        }

        /**
         * The empty list returned for null is not stored, so anything added to it is lost; use
         * setPlans to keep plans.
         */
        public List<String> getPlans() {
            return plans == null ? new ArrayList<>() : plans;
        }

        public Price getPrice() {
            return price;
        }

        public String getTabTitle() {
            return tabTitle;
        }

        /**
         * Hashes the same two fields that equals compares. Changing tabTitle or ageGrp after
         * putting a tab into a HashSet, or using it as a HashMap key, makes it unfindable.
         */
        @Override
        public int hashCode() {
            return Objects.hash(tabTitle,ageGrp);
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setAgeGrp(String ageGrp) {
            this.ageGrp = ageGrp;
        }

        public void setCategories(List<Category> categories) {
            this.categories = categories;
        }

        public void setMaxAge(int maxAge) {
            this.maxAge = maxAge;
        }

        public void setMinAge(int minAge) {
            this.minAge = minAge;
        }

        public void setPlans(List<String> plans) {
            this.plans = plans;
        }

        public void setPrice(Price price) {
            this.price = price;
        }

        public void setSelected(boolean selected) {
            this.isSelected = selected;
        }

        public void setTabTitle(String tabTitle) {
            this.tabTitle = tabTitle;
        }
    }

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Starts empty and stays empty when the reply has no tabs key.
     */
    @SerializedName("tabs")
    @Expose
    private List<Tab> tabs = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public List<Tab> getTabs() {
        return tabs;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTabs(List<Tab> tabs) {
        this.tabs = tabs;
    }
}
