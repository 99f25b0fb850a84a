/*
 * Parses the test-listing reply in two levels. The outer level holds status and msg, and an Items
 * object wraps the "data" list of TestsDataModel entries. Gson leaves any field null when its key
 * is missing. Callers go through getItems and getData, checking each for null.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * Gson model of the reply to test_category_listing: {"status":"200","items":{"data":[TestsDataModel]}}.
 */
public class TestsListResponseModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Null when the reply has no "msg" key.
     */
    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("items")
    @Expose
    private Items items;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Items getItems() {
        return items;
    }

    public void setItems(Items items) {
        this.items = items;
    }

    /** The "items" object: the tests of the asked symptom category. */
    public static class Items extends Response {

        /**
         * Array order from the reply is kept. The list is null when "data" is absent.
         */
        @SerializedName("data")
        @Expose
        private List<TestsDataModel> data;

        public List<TestsDataModel> getData() {
            return data;
        }

        public void setData(List<TestsDataModel> data) {
            this.data = data;
        }
    }
}
