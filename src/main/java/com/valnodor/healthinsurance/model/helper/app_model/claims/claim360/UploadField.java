/*
 * Describes one upload slot whose id, name and mandatory flag come from Gson, plus client-side
 * state for uploading files into it. setPaths starts a batch by resetting the position counter and
 * recording the file count. increaseCurrentUploadPosition then advances the counter, and
 * setUploadResponse appends each returned FileUploadResponse. Equality and the hash code depend on
 * id alone.
 */
package com.valnodor.healthinsurance.model.helper.app_model.claims.claim360;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class UploadField implements Serializable{

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * The JSON key is spelled "mandetory"; the value stays a string and isMandateField returns it
     * as is, not as a boolean.
     */
    @SerializedName("mandetory")
    @Expose
    private String mandateField;

    @SerializedName("name")
    @Expose
    private String name;
    private String policyNumber;
    private String mCustomerId;
    private String mIntimationNumber;
    private String filePath = "";
    private List<String> paths = new ArrayList<>();
    private String identifier;
    private long timestamp;
    private int progress = 0;
    private String uploadStatus = "status_no_action";
    /**
     * An AtomicInteger, so increments made from different threads are not lost.
     */
    private AtomicInteger currentUploadPosition = new AtomicInteger(0);
    private int numberOfTotalFilesToUpload;
    private String uniqueKey;

    /**
     * Null until the first setUploadResponse call creates it, so getFileUploadResponseList returns
     * null for a field with no responses yet.
     */
    private List<FileUploadResponse> fileUploadResponseList;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof UploadField)) return false;
        // Calls getId() on the other object, so if the other object's id is null this throws
        // NullPointerException; if only this.id is null, the call returns false.
        return ((UploadField) obj).getId().equals(this.id);
    }

    public int getCurrentUploadPosition() {
        return currentUploadPosition.get();
    }

    public String getFilePath() {
        return filePath;
    }

    public List<FileUploadResponse> getFileUploadResponseList() {
        return fileUploadResponseList;
    }

    public Integer getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getIntimationNumber() {
        return mIntimationNumber;
    }

    public String getName() {
        return name;
    }

    public int getNumberOfTotalFilesToUpload() {
        return numberOfTotalFilesToUpload;
    }

    public List<String> getPaths() {
        return paths;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public int getProgress() {
        return progress;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public String getmCustomerId() {
        return mCustomerId;
    }

    @Override
    public int hashCode() {
        // Unboxes id, so this throws NullPointerException while id is null; it agrees with equals
        // because both depend only on id.
        return id;
    }

    /**
     * The position is not capped at getNumberOfTotalFilesToUpload: for three paths it reads 3
     * after three calls and 4 after a fourth.
     */
    public void increaseCurrentUploadPosition() {
        currentUploadPosition.incrementAndGet();
    }

    public String isMandateField() {
        return mandateField;
    }

    public void setCurrentUploadPosition(int currentUploadPosition) {
        this.currentUploadPosition.set(currentUploadPosition);
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setMandateField(String mandateField) {
        this.mandateField = mandateField;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfTotalFilesToUpload(int numberOfTotalFilesToUpload) {
        this.numberOfTotalFilesToUpload = numberOfTotalFilesToUpload;
    }

    public void setPaths(List<String> paths) {
        // A new counter at 0 and the total from paths.size() are set before the list, so three
        // paths give position 0 and total 3; a null list throws at size() after the counter has
        // already been replaced.
        this.currentUploadPosition = new AtomicInteger(0);
        this.numberOfTotalFilesToUpload = paths.size();
        this.paths = paths;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    /**
     * Appends rather than replaces, and setPaths does not clear the list, so a second batch adds
     * its responses after those of the first.
     */
    public void setUploadResponse(FileUploadResponse fileUploadResponse) {
        if (fileUploadResponseList == null) {
            fileUploadResponseList = new ArrayList<>();
        }
        fileUploadResponseList.add(fileUploadResponse);
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setmCustomerId(String mCustomerId) {
        this.mCustomerId = mCustomerId;
    }

    public void setmIntimationNumber(String mIntimationNumber) {
        this.mIntimationNumber = mIntimationNumber;
    }

    @Override
    public String toString() {
        return "UploadField{" +
                "name='" + name + '\'' +
                ", id=" + id +
                ", progress=" + progress +
                ", uploadStatus='" + uploadStatus + '\'' +
                '}';
    }

}
