/*
 * Holds hospital details typed in by a user as five plain strings, with no Gson annotations and no
 * checks in any accessor. It implements Serializable, so an instance and all its String fields can
 * be written and read back through Java serialization.
 */
package com.valnodor.healthinsurance.model.helper.app_model.claims;

import java.io.Serializable;

public class UserInputHospitalData implements Serializable {
    private String hospitalName;
    /**
     * The getter and setter repeat the field spelling hospitalaAddressLineOne exactly, so renaming
     * the field means renaming both accessors too.
     */
    private String hospitalaAddressLineOne;
    private String hospitalAddressLine2;
    private String district;
    /**
     * Kept as a String, so leading zeros survive and no length or digit format is enforced.
     */
    private String pin;

    public String getDistrict() {
        return district;
    }

    public String getHospitalAddressLine2() {
        return hospitalAddressLine2;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalaAddressLineOne() {
        return hospitalaAddressLineOne;
    }

    public String getPin() {
        return pin;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHospitalAddressLine2(String hospitalAddressLine2) {
        this.hospitalAddressLine2 = hospitalAddressLine2;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHospitalaAddressLineOne(String hospitalaAddressLineOne) {
        this.hospitalaAddressLineOne = hospitalaAddressLineOne;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

}
