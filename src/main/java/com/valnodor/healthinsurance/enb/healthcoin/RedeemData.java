/*
 * Wraps the reward_detail object of a redeem reply; RedeemItem.data points here, and rewardDetail
 * is null when the reply omits that key.
 */
package com.valnodor.healthinsurance.enb.healthcoin;

import com.google.gson.annotations.SerializedName;

public class RedeemData {

    @SerializedName("reward_detail")
    private RewardDetail rewardDetail;

    public RewardDetail getRewardDetail() {
        return rewardDetail;
    }

    public void setRewardDetail(RewardDetail rewardDetail) {
        this.rewardDetail = rewardDetail;
    }

}
