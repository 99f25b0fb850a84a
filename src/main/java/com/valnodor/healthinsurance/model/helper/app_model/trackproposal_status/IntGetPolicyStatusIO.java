/*
 * Holds the policy-status payload Gson reads from JSON: a list of PolicyStatusDOList rows plus two
 * error lists, each bound to its key by @SerializedName.
 */
package com.valnodor.healthinsurance.model.helper.app_model.trackproposal_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

public class IntGetPolicyStatusIO extends Response {

    /**
     * Stays null, not empty, when the key is absent, so callers check for null before iterating.
     */
    @SerializedName("policyStatusDOList")
    @Expose
    private List<PolicyStatusDOList> policyStatusDOList = null;
    /**
     * Typed as List<Object>, so Gson turns each element into a generic value, such as a
     * LinkedTreeMap for a JSON object, rather than an error type.
     */
    @SerializedName("listErrorListList")
    @Expose
    private List<Object> listErrorListList = null;
    @SerializedName("errorLists")
    @Expose
    private List<Object> errorLists = null;

    public List<Object> getErrorLists() {
        return errorLists;
    }

    public List<Object> getListErrorListList() {
        return listErrorListList;
    }

    public List<PolicyStatusDOList> getPolicyStatusDOList() {
        return policyStatusDOList;
    }

    public void setErrorLists(List<Object> errorLists) {
        this.errorLists = errorLists;
    }

    public void setListErrorListList(List<Object> listErrorListList) {
        this.listErrorListList = listErrorListList;
    }

    public void setPolicyStatusDOList(List<PolicyStatusDOList> policyStatusDOList) {
        this.policyStatusDOList = policyStatusDOList;
    }
}
