/*
 * Gson-mapped wrapper for a single test name read from the TESTNAME key. TestsDataModel holds a
 * list of these under test_name.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class TestName extends Response {

    @SerializedName("TESTNAME")
    @Expose
    private String tESTNAME;

    public String getTESTNAME() {
        return tESTNAME;
    }

    public void setTESTNAME(String tESTNAME) {
        this.tESTNAME = tESTNAME;
    }

}
