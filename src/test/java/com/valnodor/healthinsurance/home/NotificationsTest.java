/*
 * Feeds push payloads built by HomeActions.push straight into
 * MyFirebaseMessagingService.onMessageReceived and inspects what was posted through Robolectric's
 * NotificationManager shadow. The first test follows a notification's saved content intent into a
 * new home and opens the notification list to check the Today header. It then clears the list and
 * expects both the empty card and an empty server store for the customer. The second test posts
 * two pushes and checks that each notification's intent carries an item whose message matches that
 * notification's own text.
 */
package com.valnodor.healthinsurance.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.notification.NotificationItem;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.NotificationListFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fcm.MyFirebaseMessagingService;
import com.valnodor.stubserver.StubServer;
import com.valnodor.stubserver.actions.HomeActions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A push message is posted, opens home, shows in the notification list; clearing empties it. */
public class NotificationsTest extends HomeTestSupport {

    @Test
    public void pushMessageShowsInTheListAndIsCleared() {
        Activity home = loginAndOpenHome("9123456780");
        // The returned string is the payload the service reads from the data key of the message.
        String data = HomeActions.push(StubServer.state(), "CUST2001", 20034567L, 0, "Claim settled", "Your claim CL77 has been settled.");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("server").addData("data", data).build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only one push is sent in this test, so the first posted notification is the one it
        // produced.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Claim settled", shadowOf(posted).getContentTitle().toString());
        Intent opened = shadowOf(posted.contentIntent).getSavedIntent();
        assertTrue(opened.hasExtra("notification"));
        // Starting the saved intent opens a second home as a tap on the notification would; the
        // rest of the test runs on that home.
        Activity openedHome = start(opened);

        tap(openedHome, "Notifications");
        waitForScreen(openedHome, NotificationListFragment.class);
        waitForText(openedHome, "Your claim CL77 has been settled.");
        // the newest notification, created today, heads the list under "Today"
        TextView header = view(openedHome, R.id.iheader_title);
        assertTrue(header.isShown());
        assertEquals("Today", header.getText().toString());
        assertFalse(shows(openedHome, "You have no notifications."));
        tap(openedHome, "Clear all");

        waitUntil("the empty list", () -> view(openedHome, R.id.card_empty_data).isShown());
        assertTrue(shows(openedHome, "You have no notifications."));
        // Clearing must also reach the server, leaving no notification stored for CUST2001.
        assertTrue(StubServer.state().filter("notifications", "customer_id", "CUST2001").isEmpty());
    }

    @Test
    public void theLaterOfTwoPushesOpensItsOwnMessage() {
        // There is no login here: only the service and the intents it builds are checked, so no
        // activity is started.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        String first = HomeActions.push(StubServer.state(), "CUST2001", 20034567L, 0, "Claim settled", "Your claim CL77 has been settled.");
        service.onMessageReceived(new RemoteMessage.Builder("server").addData("data", first).build());
        String second = HomeActions.push(StubServer.state(), "CUST2001", 20034567L, 0, "Claim approved", "Your claim CL78 has been approved.");
        service.onMessageReceived(new RemoteMessage.Builder("server").addData("data", second).build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            // each notification opens home with its own message
            NotificationItem opened = (NotificationItem) shadowOf(posted.contentIntent).getSavedIntent().getSerializableExtra("notification");
            // Comparing each intent's message with the same notification's text ties every
            // notification to its own item, not just to the last push.
            assertEquals(shadowOf(posted).getContentText().toString(), opened.getNotificationMessage());
        }
    }
}
