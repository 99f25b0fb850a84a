/*
 * Gson model of the story reply: a boxed status at the top, and an items block with two story
 * lists plus display texts. Each level is filled only when its key is present, so callers must
 * null-check items, data and each list before use.
 */
package com.valnodor.healthinsurance.enb.model.steps.wellnessbible;

import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

/**
 * Story listing and story image response: items with the public and private story lists, the
 * coin label for approved stories and the empty-list texts.
 */
public class StoryGson extends Response {

    @SerializedName("items")
    private Items items;
    /**
     * A missing key leaves this boxed Integer null, so compare it with equals or check for null
     * before unboxing.
     */
    @SerializedName("status")
    private Integer status;

    public Items getItems() {
        return items;
    }

    public Integer getStatus() {
        return status;
    }

    public static class Items {
        @SerializedName("data")
        private Data data;
        /**
         * The coin label is kept as raw text; nothing here parses it as a number.
         */
        @SerializedName("approved_coin")
        private String approved_coin;
        /**
         * The three empty-list texts are shown as the server sends them, and each is null if its
         * key is missing.
         */
        @SerializedName("no_contents_title")
        private String no_contents_title;
        @SerializedName("no_contents_subtitle1")
        private String no_contents_subtitle1;
        @SerializedName("no_contents_subtitle2")
        private String no_contents_subtitle2;

        public Data getData() {
            return data;
        }

        public String getApproved_coin() {
            return approved_coin;
        }

        public String getNo_contents_title() {
            return no_contents_title;
        }

        public String getNo_contents_subtitle1() {
            return no_contents_subtitle1;
        }

        public String getNo_contents_subtitle2() {
            return no_contents_subtitle2;
        }
    }

    public static class Data {
        /**
         * The JSON keys public and private are Java keywords, which is why the fields carry other
         * names.
         */
        @SerializedName("public")
        private List<StoryListPublic> storyListPublic;
        /**
         * Entries keep the server's order. Overlapping pages can repeat an id, which the element
         * classes' equals and hashCode collapse when the entries are added to a set.
         */
        @SerializedName("private")
        private List<StoryListPrivate> storyListPrivate;

        public List<StoryListPublic> getStoryListPublic() {
            return storyListPublic;
        }

        public List<StoryListPrivate> getStoryListPrivate() {
            return storyListPrivate;
        }
    }
}
