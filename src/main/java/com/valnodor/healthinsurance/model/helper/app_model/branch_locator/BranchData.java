/*
 * Gson model of one branch record, and read-only from outside: Gson fills every field from its
 * JSON key. Serializable lets the whole record be written with Java serialization, so one branch
 * can be handed on as a single object.
 */
package com.valnodor.healthinsurance.model.helper.app_model.branch_locator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One branch office of the branch locator.
 */
public class BranchData implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("ops")
    @Expose
    private String oPS;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * Boxed Integer, so a missing "city_id" reads as null, unlike distance.
     */
    @SerializedName("city_id")
    @Expose
    private Integer cityId;
    /**
     * Coordinates arrive as strings and must be parsed before any arithmetic; a non-numeric value
     * fails only at that parse.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * Primitive double, so it defaults to 0.0 when "distance" is absent.
     */
    @SerializedName("distance")
    @Expose
    private double distance;

    public String getName() {
        return name;
    }

    public String getOPS() {
        return oPS;
    }

    public String getAddress() {
        return address;
    }

    public String getLocation() {
        return location;
    }

    public String getPincode() {
        return pincode;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public double getDistance() {
        return distance;
    }
}
