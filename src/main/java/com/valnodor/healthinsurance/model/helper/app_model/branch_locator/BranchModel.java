/*
 * Gson reply listing branches: status and msg report the outcome, and data holds one BranchData
 * per branch, in the order sent.
 */
package com.valnodor.healthinsurance.model.helper.app_model.branch_locator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

/**
 * Reply of branch_locator_branch: the branches of a city.
 */
public class BranchModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String message;
    /**
     * The explicit null keeps data null when the reply has no "data" key, so getData() can return
     * null rather than an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<BranchData> data = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BranchData> getData() {
        return data;
    }
}
