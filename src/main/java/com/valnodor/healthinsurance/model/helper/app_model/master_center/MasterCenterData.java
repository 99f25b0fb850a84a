/*
 * A service center record that Gson maps from upper-case JSON keys, holding its center, city and
 * state ids and names, three integer flags, a status, an update stamp and string coordinates. The
 * distance field has no JSON mapping and holds whatever the caller passes to setDistance. Most
 * accessors are named after the JSON keys (getcENTERID, setiSOPD) rather than after the fields, so
 * renaming a field does not change the public API, but renaming an accessor does.
 */
package com.valnodor.healthinsurance.model.helper.app_model.master_center;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class MasterCenterData extends Response
{
    @SerializedName("CENTER_ID")
    @Expose
    private int centerId;

    @SerializedName("CENTER_NAME")
    @Expose
    private String centerName;

    @SerializedName("CITY_ID")
    @Expose
    private int cityId;

    @SerializedName("CITY_NAME")
    @Expose
    private String cityName;

    /**
     * The three IS_ flags are kept as ints exactly as the JSON provides them, not converted to
     * booleans, so callers compare the numbers themselves.
     */
    @SerializedName("IS_DISCOUNT_CONNECT")
    @Expose
    private int isDiscountConnect;

    @SerializedName("IS_OPD")
    @Expose
    private int isOpd;

    @SerializedName("IS_PPHC")
    @Expose
    private int isPphc;

    /**
     * Not annotated, so JSON never fills it; it stays 0.0 until setDistance is called.
     */
    private double distance;

    /**
     * STATE_ID is a String even though CENTER_ID and CITY_ID are ints, so callers must compare it
     * as text.
     */
    @SerializedName("STATE_ID")
    @Expose
    private String stateId;

    @SerializedName("STATE_NAME")
    @Expose
    private String stateName;

    @SerializedName("STATUS")
    @Expose
    private String status;

    @SerializedName("UPDATE_ON")
    @Expose
    private String updateOn;

    /**
     * Coordinates are stored as text, so callers must parse them before any numeric use such as a
     * distance calculation.
     */
    @SerializedName("LATITUDE")
    @Expose
    private String latitude;

    @SerializedName("LONGITUDE")
    @Expose
    private String longitude;

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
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

    public int getcENTERID()
    {
        return centerId;
    }

    public String getcENTERNAME()
    {
        return centerName;
    }

    public int getcITYID()
    {
        return cityId;
    }

    public String getcITYNAME()
    {
        return cityName;
    }

    public int getiSDISCOUNTCONNECT()
    {
        return isDiscountConnect;
    }

    public int getiSOPD()
    {
        return isOpd;
    }

    public int getiSPPHC()
    {
        return isPphc;
    }

    public String getsTATEID()
    {
        return stateId;
    }

    public String getsTATENAME()
    {
        return stateName;
    }

    public String getsTATUS()
    {
        return status;
    }

    public String getuPDATEON()
    {
        return updateOn;
    }

    public void setcENTERID(int centerId)
    {
        this.centerId = centerId;
    }

    public void setcENTERNAME(String centerName)
    {
        this.centerName = centerName;
    }

    public void setcITYID(int cityId)
    {
        this.cityId = cityId;
    }

    public void setcITYNAME(String cityName)
    {
        this.cityName = cityName;
    }

    public void setiSDISCOUNTCONNECT(int isDiscountConnect)
    {
        this.isDiscountConnect = isDiscountConnect;
    }

    public void setiSOPD(int isOpd)
    {
        this.isOpd = isOpd;
    }

    public void setiSPPHC(int isPphc)
    {
        this.isPphc = isPphc;
    }

    public void setsTATEID(String stateId)
    {
        this.stateId = stateId;
    }

    public void setsTATENAME(String stateName)
    {
        this.stateName = stateName;
    }

    public void setsTATUS(String status)
    {
        this.status = status;
    }

    public void setuPDATEON(String updateOn)
    {
        this.updateOn = updateOn;
    }
}
