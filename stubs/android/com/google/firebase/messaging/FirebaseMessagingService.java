// Stand-in for Firebase Cloud Messaging (firebase-messaging): a plain Service whose callbacks are
// run by whoever delivers a message locally (for example a test); no server connection exists.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base class of the app's messaging service. */
public class FirebaseMessagingService extends Service {

    /** Called for each message delivered to this service. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Called when the instance token changes. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
