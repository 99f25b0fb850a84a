/*
 * Describes the OPD wallet state returned by the server: the account mobile number, whether an
 * account exists, and the OPD flag as strings, plus the response message, status and error code.
 * Field and accessor names copy the JSON keys' underscores.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class OpdWallet extends Response {

    @SerializedName("account_mobile")
    @Expose
    private String account_mobile;

    @SerializedName("is_account_created")
    @Expose
    private String is_account_created;

    @SerializedName("is_opd")
    @Expose
    private String is_opd;

    @Expose
    @SerializedName("response_message")
    private String response_message;

    @Expose
    @SerializedName("response_status")
    private Boolean response_status;

    @Expose
    @SerializedName("error_code")
    private String error_code;

    public String getAccount_mobile() {
        return account_mobile;
    }

    public String getError_code() {
        return error_code;
    }

    public String getIs_account_created() {
        return is_account_created;
    }

    public String getIs_opd() {
        return is_opd;
    }

    public String getResponse_message() {
        return response_message;
    }

    /**
     * Returns a primitive boolean by unboxing response_status. It requires that parsing or
     * setResponse_status has already filled the field; when the key was absent and the setter was
     * never called, the field is null.
     */
    public boolean isResponse_status() {
        return response_status;
    }

    public void setAccount_mobile(String account_mobile) {
        this.account_mobile = account_mobile;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setIs_account_created(String is_account_created) {
        this.is_account_created = is_account_created;
    }

    public void setIs_opd(String is_opd) {
        this.is_opd = is_opd;
    }

    public void setResponse_message(String response_message) {
        this.response_message = response_message;
    }

    /**
     * Takes a primitive boolean, so this setter always stores true or false. Only Gson parsing can
     * leave the field null.
     */
    public void setResponse_status(boolean response_status) {
        this.response_status = response_status;
    }
}
