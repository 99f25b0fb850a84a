/*
 * Plain holder, without Gson annotations, for one step reading: calories, distance, duration, step
 * count and two date or time strings, all kept as text.
 */
package com.valnodor.healthinsurance.enb.steps;

public class StepsResult {

    /**
     * Each field stays null until its setter runs, since no constructor sets defaults.
     */
    private String calories;
    private String timeData;
    private String actualDate;
    private String distance;
    private String duration;
    /**
     * Stored as text like the other measures, so sorting or summing readings needs the value
     * parsed to a number first.
     */
    private String stepsValue;

    public String getActualDate() {
        return actualDate;
    }

    public String getCalories() {
        return calories;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    public String getStepsValue() {
        return stepsValue;
    }

    public String getTimeData() {
        return timeData;
    }

    public void setActualDate(String actualDate) {
        this.actualDate = actualDate;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setStepsValue(String stepsValue) {
        this.stepsValue = stepsValue;
    }

    public void setTimeData(String timeData) {
        this.timeData = timeData;
    }
}
