/*
 * Holds one hospital record parsed by Gson, with its city as a nested id-name object and its
 * coordinates as text. Setters let a screen patch the name, city, state, coordinates and distance
 * after parsing. Every field has a Serializable type, so the whole object, city included, goes
 * through Java serialization; a new field needs the same property or the transient modifier.
 */
package com.valnodor.healthinsurance.model.helper.app_model.hospital_locator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One network hospital of the hospital locator, also kept in the recent searches.
 */
public class HospitalData implements Serializable {

    @SerializedName("network_id")
    @Expose
    private Integer networkId;
    @SerializedName("hospital_name")
    @Expose
    private String hospitalname;
    @SerializedName("address_line1")
    @Expose
    private String addressline1;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * Read from the "city" key, but it holds a nested id-and-name object rather than a plain
     * string like state.
     */
    @SerializedName("city")
    @Expose
    private HospitalStates citiesData;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * Coordinates stay as strings and a missing key leaves null, so callers must parse them before
     * any distance math.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * This is a primitive double, so a reply without "distance" leaves 0.0, which looks the same
     * as a true zero.
     */
    @SerializedName("distance")
    @Expose
    private double distance;

    public Integer getNetworkId() {
        return networkId;
    }

    /**
     * The parameter is a primitive int, so this setter can never put null back into the boxed
     * field.
     */
    public void setNetworkId(int networkId) {
        this.networkId = networkId;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    public String getAddressline1() {
        return addressline1;
    }

    public String getLocation() {
        return location;
    }

    public HospitalStates getCitiesData() {
        return citiesData;
    }

    public void setCitiesData(HospitalStates citiesData) {
        this.citiesData = citiesData;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPincode() {
        return pincode;
    }

    public String getPhone() {
        return phone;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
