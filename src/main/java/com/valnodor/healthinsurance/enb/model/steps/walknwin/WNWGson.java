/*
 * Gson model of the competition reply: items holds data, whose event_list carries the
 * competitions, alongside a response message. Any absent level leaves its getter returning null,
 * so callers must check each step.
 */
package com.valnodor.healthinsurance.enb.model.steps.walknwin;

import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

/**
 * Competition listing and enrolment reply: items.data.event_list and items.response_message.
 */
public class WNWGson extends Response {

    @SerializedName("items")
    private Items items;

    public Items getItems() {
        return items;
    }

    public static class Items {
        @SerializedName("data")
        private Data data;
        /**
         * response_message sits beside data rather than inside it, so it can still be read when
         * data is null.
         */
        @SerializedName("response_message")
        private String responseMessage;

        public Data getData() {
            return data;
        }

        public String getResponseMessage() {
            return responseMessage;
        }
    }

    public static class Data {
        @SerializedName("event_list")
        private List<WNWEventList> eventList;

        /**
         * The events keep the order of the JSON array.
         */
        public List<WNWEventList> getEventList() {
            return eventList;
        }
    }
}
