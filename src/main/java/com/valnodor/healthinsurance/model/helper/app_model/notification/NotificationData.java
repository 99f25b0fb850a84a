/*
 * Gson model of a notifications reply: status and message, plus a nested object whose "data" array
 * holds the notification items.
 */
package com.valnodor.healthinsurance.model.helper.app_model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * Reply of fetchNotifications and clearNotifications: the notifications sit in a page object under "notifications".
 */
public class NotificationData extends Response {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("msg")
    @Expose
    private String message;

    @SerializedName("notifications")
    @Expose
    private Notifications notifications;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Notifications getNotifications() {
        return notifications;
    }

    /**
     * This static nested class lets Gson build it on its own. Other keys in that object are
     * ignored, because only "data" is mapped.
     */
    public static class Notifications {

        /**
         * Null when "data" is missing. There are getters only, so the list comes from parsing.
         */
        @SerializedName("data")
        @Expose
        private List<NotificationItem> data;

        public List<NotificationItem> getData() {
            return data;
        }
    }
}
