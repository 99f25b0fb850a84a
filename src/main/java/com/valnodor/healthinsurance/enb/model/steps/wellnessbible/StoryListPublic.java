/*
 * Gson model of one story from the public listing, identified by id alone. name, text, status and
 * images play no part in equals or hashCode. When pages are merged in a hash set, a repeated id
 * leaves the first copy in place and drops the later one.
 */
package com.valnodor.healthinsurance.enb.model.steps.wellnessbible;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * One story in the public (friends') listing. Two entries with the same id are the same story, so
 * overlapping pages merge in a set.
 */
public class StoryListPublic {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("story_name")
    private String storyName;
    @SerializedName("story_desc")
    private String storyDesc;
    @SerializedName("story_type")
    private String storyType;
    @SerializedName("status")
    private String status;
    @SerializedName("created_on")
    private String createdOn;
    /**
     * Null when the key is missing, so check it before counting or showing images.
     */
    @SerializedName("file_data")
    private List<FileData> fileData;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStoryName() {
        return storyName;
    }

    public String getStoryDesc() {
        return storyDesc;
    }

    public String getStoryType() {
        return storyType;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public List<FileData> getFileData() {
        return fileData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() keeps equality exact to this class, so a subclass instance with the same id
        // is never equal to one of these.
        if (o == null || getClass() != o.getClass()) return false;
        // Stories that both have a null id compare equal and merge into one set entry.
        return Objects.equals(id, ((StoryListPublic) o).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, matching equals. With no setters, id stays fixed after parsing,
        // so set lookups stay valid.
        return Objects.hashCode(id);
    }
}
