/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase.messaging): a plain Service
 * that FirebaseMessaging starts for a new token or a delivered message.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The system attaches a real service's context; here FirebaseMessaging calls this instead.
     */
    void attach(Context context) {
        attachBaseContext(context);
    }
}
