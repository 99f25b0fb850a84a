/*
 * Describes one error entry from the proposal-status reply, with an exception code, a description,
 * a status and a guid, all read by Gson as strings under the listed keys. It has the same keys and
 * types as TPSErrorList, so either class can read the same JSON object.
 */
package com.valnodor.healthinsurance.model.helper.app_model.trackproposal_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class TPSError extends Response {

    /**
     * Null whenever the payload omits this key.
     */
    @SerializedName("exceptionCd")
    @Expose
    private String exceptionCd;
    @SerializedName("errDescription")
    @Expose
    private String errDescription;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("guid")
    @Expose
    private String guid;

    public String getErrDescription() {
        return errDescription;
    }

    public String getExceptionCd() {
        return exceptionCd;
    }

    public String getGuid() {
        return guid;
    }

    public String getStatus() {
        return status;
    }

    public void setErrDescription(String errDescription) {
        this.errDescription = errDescription;
    }

    public void setExceptionCd(String exceptionCd) {
        this.exceptionCd = exceptionCd;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
