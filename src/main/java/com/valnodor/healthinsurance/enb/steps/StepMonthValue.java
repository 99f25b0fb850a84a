/*
 * Plain holder, without Gson annotations, for a month name and its start and end dates as strings;
 * the date format is whatever the caller passes to the setters.
 */
package com.valnodor.healthinsurance.enb.steps;

public class StepMonthValue {
    private String monthName;
    private String startDate;
    private String endDate;

    public String getEndDate() {
        return endDate;
    }

    public String getMonthName() {
        return monthName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
