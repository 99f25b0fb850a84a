/*
 * Gson model for one GHC card: a name, a position, a visibility flag, a body and an optional
 * header announced by has_header. Each value comes from its own JSON key through SerializedName.
 */
package com.valnodor.healthinsurance.enb.model.steps.ghc;

import com.google.gson.annotations.SerializedName;

public class GHCDetail {

    @SerializedName("body")
    private GHCBody body;
    /**
     * has_header is read as its own key; nothing here makes it agree with whether header is
     * present.
     */
    @SerializedName("has_header")
    private Boolean hasHeader;
    /**
     * Starts null and stays null when the header key is absent, so callers check it before reading
     * points or title.
     */
    @SerializedName("header")
    private GHCHeader header = null;
    @SerializedName("is_show")
    private Boolean isShow;
    @SerializedName("name")
    private String name;
    /**
     * Boxed and may be null; nothing in this class orders cards by it.
     */
    @SerializedName("position")
    private Integer position;

    public GHCBody getBody() {
        return body;
    }

    public void setBody(GHCBody body) {
        this.body = body;
    }

    public Boolean getHasHeader() {
        return hasHeader;
    }

    public void setHasHeader(Boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public GHCHeader getHeader() {
        return header;
    }

    public void setHeader(GHCHeader header) {
        this.header = header;
    }

    public Boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(Boolean isShow) {
        this.isShow = isShow;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

}
