/*
 * Gson model for a GHC card header: title, points and units as strings, and a show_points flag.
 */
package com.valnodor.healthinsurance.enb.model.steps.ghc;

import com.google.gson.annotations.SerializedName;

public class GHCHeader {

    @SerializedName("points")
    private String points;

    /**
     * A primitive boolean, unlike the boxed flags elsewhere, so a missing key leaves false instead
     * of null.
     */
    @SerializedName("show_points")
    private boolean showPoints;

    @SerializedName("title")
    private String title;
    @SerializedName("units")
    private String units;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    /**
     * Accessor names keep the snake_case form isShow_points and setShow_points.
     */
    public boolean isShow_points() {
        return showPoints;
    }

    public void setShow_points(boolean showPoints) {
        this.showPoints = showPoints;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

}
