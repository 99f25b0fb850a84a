/*
 * Gson model of a leaderboard reply, nested as items, then data, then rank_list. Each level is
 * null when its key is missing, so a caller walking getItems().getData().getRankList() must check
 * every step.
 */
package com.valnodor.healthinsurance.enb.model.steps.leaderboard;

import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

/**
 * Competition leaderboard page: items.data.rank_list.
 */
public class LeaderBoardGson extends Response {

    @SerializedName("items")
    private Items items;

    public Items getItems() {
        return items;
    }

    public static class Items {
        @SerializedName("data")
        private Data data;

        public Data getData() {
            return data;
        }
    }

    public static class Data {
        /**
         * The rows keep the order of the JSON array.
         */
        @SerializedName("rank_list")
        private List<LeaderBoardRankList> rankList;

        public List<LeaderBoardRankList> getRankList() {
            return rankList;
        }
    }
}
