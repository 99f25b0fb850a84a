/*
 * Models the items object nested in TPSResponse, pairing the PolicyStatusDOList rows with two
 * typed error lists. It uses the same JSON keys as IntGetPolicyStatusIO but gives the error lists
 * element types, so Gson builds TPSErrorList and TPSError objects instead of generic maps.
 */
package com.valnodor.healthinsurance.model.helper.app_model.trackproposal_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

public class TPSItems extends Response {

    /**
     * Each list stays null, not empty, when its key is missing, so callers check for null before
     * iterating.
     */
    @SerializedName("policyStatusDOList")
    @Expose
    private List<PolicyStatusDOList> policyStatusDOList = null;
    @SerializedName("listErrorListList")
    @Expose
    private List<TPSErrorList> listErrorListList = null;
    @SerializedName("errorLists")
    @Expose
    private List<TPSError> errorLists = null;

    public List<TPSError> getErrorLists() {
        return errorLists;
    }

    public List<TPSErrorList> getListErrorListList() {
        return listErrorListList;
    }

    public List<PolicyStatusDOList> getPolicyStatusDOList() {
        return policyStatusDOList;
    }

    public void setErrorLists(List<TPSError> errorLists) {
        this.errorLists = errorLists;
    }

    public void setListErrorListList(List<TPSErrorList> listErrorListList) {
        this.listErrorListList = listErrorListList;
    }

    public void setPolicyStatusDOList(List<PolicyStatusDOList> policyStatusDOList) {
        this.policyStatusDOList = policyStatusDOList;
    }
}
