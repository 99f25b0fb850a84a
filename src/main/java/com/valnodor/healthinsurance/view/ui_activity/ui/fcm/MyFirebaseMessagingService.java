/*
 * Receives Firebase Cloud Messaging pushes and turns the JSON string carried under the "data" key
 * of the data payload into a NotificationItem. It saves that item in LocalStorage, flags it as
 * new, and posts a system notification whose tap opens HomeActivity with the item attached.
 * onMessageReceived parses and stores the item, and showNotification builds the notification and
 * its tap intent. postNotification applies the chosen style, registers the channel on Android O
 * and later, and posts the notification. When the item carries a picture URL, posting waits for a
 * Volley image request, so the notification appears asynchronously.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.MySingleton;
import com.valnodor.healthinsurance.model.helper.app_model.notification.NotificationItem;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Title used whenever the payload has no non-null notificationTitle.
     */
    private String defaultTitle = "Sunvale Cover";
    /**
     * Gson first fills NotificationItem from the raw JSON by matching field names; the explicit
     * setters in onMessageReceived then override selected fields from specific keys.
     */
    private Gson gson = new Gson();

    @Override
    public void onNewToken(String token) {
        String tokenMessage = "Refreshed token: " + token;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String fromMessage = "From: " + remoteMessage.getFrom();

        // Messages without a data payload are ignored here, so a notification-only message stores
        // and posts nothing.
        if (remoteMessage.getData().size() > 0) {
            String payloadMessage = "Message data payload: " + remoteMessage.getData();

            try {
                // The whole item arrives as one JSON string under the key "data"; a missing key or
                // malformed JSON throws, is caught below, and nothing is stored or shown.
                String data = remoteMessage.getData().get("data");
                JSONObject json = new JSONObject(data);

                // Numeric fields are read as strings and converted with Integer.valueOf, so
                // "policyNumber": "1234" becomes 1234; a non-numeric value throws
                // NumberFormatException and abandons the whole message.
                NotificationItem notificationItem = gson.fromJson(json.toString(), NotificationItem.class);

                if (!json.isNull("policyNumber")) {
                    notificationItem.setPolicyNumber(Integer.valueOf(json.getString("policyNumber")));
                }
                if (!json.isNull("notifcationType")) {
                    notificationItem.setNotificationType(json.getString("notifcationType"));
                }
                if (!json.isNull("policyType")) {
                    notificationItem.setPolicyType(json.getString("policyType"));
                }
                if (!json.isNull("notificationMessage")) {
                    notificationItem.setNotificationMessage(json.getString("notificationMessage"));
                }
                if (!json.isNull("notificationID")) {
                    notificationItem.setNotificationID(Integer.valueOf(json.getString("notificationID")));
                }
                if (!json.isNull("clientID")) {
                    notificationItem.setClientID(Integer.valueOf(json.getString("clientID")));
                }
                if (!json.isNull("id")) {
                    notificationItem.setId(Integer.valueOf(json.getString("id")));
                }
                if (!json.isNull("employeeID")) {
                    notificationItem.setEmployeeId(json.getString("employeeID"));
                }
                if (!json.isNull("main_picture")) {
                    notificationItem.setMainPicture(json.getString("main_picture"));
                }
                if (!json.isNull("notificationTitle")) {
                    notificationItem.setTitle(json.getString("notificationTitle"));
                } else {
                    notificationItem.setTitle(defaultTitle);
                }

                // The item is saved and flagged as new before display is attempted, so the stored
                // copy exists even when the image download later fails.
                LocalStorage.getInstance(this).setNotificationData(notificationItem);
                LocalStorage.getInstance(this).setNewNotification(true);

                showNotification(notificationItem);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void showNotification(NotificationItem notificationItem) {
        // The whole item travels as the "notification" extra. CLEAR_TASK combined with NEW_TASK
        // empties the existing task, so HomeActivity starts as its new root.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("notification", notificationItem);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A time-based request code gives each notification its own PendingIntent slot, and
        // FLAG_ONE_SHOT means the intent can be fired only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The "VALNODOR" channel id must match the channel created below, or the notification is
        // not shown on Android O and later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "VALNODOR")
                .setSmallIcon(R.drawable.ic_notification_status)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(),
                        R.drawable.ic_notification_status))
                .setContentTitle(notificationItem.getTitle())
                .setContentText(notificationItem.getNotificationMessage())
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setColor(0)
                .setContentIntent(pendingIntent);

        // With no picture, the notification is posted at once; otherwise it is posted after the
        // image download finishes, without the picture if the download fails.
        if (notificationItem.getMainPicture() == null || notificationItem.getMainPicture().equals("")) {
            // BigTextStyle lets a long message expand beyond the single collapsed line.
            postNotification(notificationBuilder, new NotificationCompat.BigTextStyle().bigText(notificationItem.getNotificationMessage()), notificationItem);
        } else {
            // download the picture first, then show it as a big picture notification
            ImageRequest imageRequest = new ImageRequest(notificationItem.getMainPicture(), new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap response) {
                    // The downloaded bitmap is shown when the notification is expanded; the same
                    // builder, title and text are reused.
                    postNotification(notificationBuilder, new NotificationCompat.BigPictureStyle().bigPicture(response), notificationItem);
                }
            }, 0, 0, null, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a download error the notification still appears, with the text-only
                    // style.
                    postNotification(notificationBuilder, new NotificationCompat.BigTextStyle().bigText(notificationItem.getNotificationMessage()), notificationItem);
                }
            });

            // The request is given maxWidth and maxHeight of 0, so the image keeps its decoded
            // size, and RGB_565 stores two bytes per pixel.
            MySingleton.getmInstance(this).addToRequestQueue(imageRequest);
        }


    }

    private void postNotification(NotificationCompat.Builder notificationBuilder, NotificationCompat.Style style, NotificationItem notificationItem) {
        // The builder is shared with the image callbacks, so the style is applied only here,
        // immediately before building.
        notificationBuilder.setStyle(style);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Re-creating a channel with an existing id does not reset its importance, so registering
        // it on every post only matters the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            NotificationChannel channel = new NotificationChannel("VALNODOR", "SUNVALE-NOTIFICATIONS", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // The item's id doubles as the notification id, so a later message with the same id
        // replaces the shown notification instead of adding another.
        notificationManager.notify(notificationItem.getId().intValue(), notificationBuilder.build());
    }
}
