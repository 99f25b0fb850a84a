/*
 * Carries one notification's ids, type, title, message, picture and creation time. Gson fills the
 * fields from JSON keys, or the setters fill them when the object is built by hand. All fields are
 * Integer or String, so the object stays serializable; a new field needs a serializable type or
 * the transient modifier.
 */
package com.valnodor.healthinsurance.model.helper.app_model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One notification, from the notification list or from a push message's "data" payload (whose keys it shares). Serializable, so a push can hand it to HomeActivity in an Intent.
 */
public class NotificationItem implements Serializable {

    /**
     * Two separate ids: "id" and "notificationID" map to different fields, and either can be null
     * when its key is absent.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("notificationID")
    @Expose
    private Integer notificationID;

    /**
     * This is an Integer, so Gson accepts only values in the int range, up to 2147483647. A larger
     * number makes the parse throw.
     */
    @SerializedName("policyNumber")
    @Expose
    private Integer policyNumber;

    @SerializedName("clientID")
    @Expose
    private Integer clientID;

    @SerializedName("employeeID")
    @Expose
    private String employeeId;

    /**
     * Gson matches the key exactly as written here, "notifcationType", and a reply using any other
     * spelling leaves this null.
     */
    @SerializedName("notifcationType")
    @Expose
    private String notificationType;

    @SerializedName("policyType")
    @Expose
    private String policyType;

    @SerializedName("notificationTitle")
    @Expose
    private String title;

    @SerializedName("notificationMessage")
    @Expose
    private String notificationMessage;

    @SerializedName("main_picture")
    @Expose
    private String mainPicture;

    /**
     * Kept as raw text in whatever format the sender uses. There is no setter, so it comes only
     * from parsing.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getNotificationID() {
        return notificationID;
    }

    public void setNotificationID(Integer notificationID) {
        this.notificationID = notificationID;
    }

    public Integer getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(Integer policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setClientID(Integer clientID) {
        this.clientID = clientID;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public String getMainPicture() {
        return mainPicture;
    }

    public void setMainPicture(String mainPicture) {
        this.mainPicture = mainPicture;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
