/*
 * Parses the cart-details reply into a status, a message, and a list holding one cart entry per
 * member. Gson fills the fields by their @SerializedName keys and leaves absent ones null.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * Gson model of the reply to get_HCK_cart_details: {"status":"200","user_cart_data":[UserCartDatum]}, one entry per member.
 */
public class CartDataResponseModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Null when the reply has no "msg" key.
     */
    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * Null, not empty, when the reply has no "user_cart_data" key. Entries keep the reply's order.
     */
    @SerializedName("user_cart_data")
    @Expose
    private List<UserCartDatum> userCartData;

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

    public List<UserCartDatum> getUserCartData() {
        return userCartData;
    }

    public void setUserCartData(List<UserCartDatum> userCartData) {
        this.userCartData = userCartData;
    }
}
