/*
 * Describes one tile of a reply as read by Gson: id, name, icon, action, url, tag and tag colour.
 * All are kept as strings exactly as the JSON gives them and exposed through read-only getters.
 */
package com.valnodor.healthinsurance.model.helper.app_model.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class TilesItem extends Response {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("action")
    @Expose
    private String action;
    /**
     * Filled from the lowercase key url and returned by getURL; it is null when the key is absent.
     */
    @SerializedName("url")
    @Expose
    private String uRL;
    @SerializedName("tag")
    @Expose
    private String tag;
    /**
     * Read from tag_color and held as text, not parsed into a colour here.
     */
    @SerializedName("tag_color")
    @Expose
    private String tagColor;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getAction() {
        return action;
    }

    public String getURL() {
        return uRL;
    }

    public String getTag() {
        return tag;
    }

    public String getTagColor() {
        return tagColor;
    }
}
