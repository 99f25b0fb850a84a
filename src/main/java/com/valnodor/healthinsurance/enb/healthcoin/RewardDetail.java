/*
 * Holds the point total from a redeem reply as a primitive double, which reads 0.0 when
 * total_point is absent.
 */
package com.valnodor.healthinsurance.enb.healthcoin;

import com.google.gson.annotations.SerializedName;

public class RewardDetail {

    @SerializedName("total_point")
    private double totalPoint;

    public double getTotalPoint() {
        return totalPoint;
    }

    /**
     * The argument is unboxed and widened to double, so 250 is stored as 250.0; it must be
     * non-null, because unboxing null throws NullPointerException.
     */
    public void setTotalPoint(Integer totalPoint) {
        this.totalPoint = totalPoint;
    }

}
