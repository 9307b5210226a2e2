/*
 * Stand-in for Firebase Cloud Messaging's client (com.google.firebase.messaging), a client of push servers that are
 * out of reach here. The token is made on this device; deliver(...) is how the backend stand-in pushes to the app.
 */
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    private static String token;
    private static final Set<String> topics = new HashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Made on the first call and kept until deleteToken(); a new token goes to the app's service too. */
    public Task<String> getToken() {
        // The token is a random UUID made on the device and returned as an already complete task;
        // the SDK fetches one from the push servers.
        String current;
        boolean made = false;
        synchronized (FirebaseMessaging.class) {
            if (token == null) {
                token = UUID.randomUUID().toString();
                made = true;
            }
            current = token;
        }
        if (made) {
            new Handler(Looper.getMainLooper()).post(() -> service().onNewToken(current));
        }
        return Tasks.forResult(current);
    }

    public Task<Void> deleteToken() {
        synchronized (FirebaseMessaging.class) {
            token = null;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> subscribeToTopic(String topic) {
        synchronized (FirebaseMessaging.class) {
            topics.add(topic);
        }
        return Tasks.forResult(null);
    }

    /**
     * Pushes a data message to this device: false when it holds no such token; otherwise the app's messaging service
     * (declared in its manifest) gets onMessageReceived on the main looper.
     */
    public static boolean deliver(String token, Map<String, String> data) {
        synchronized (FirebaseMessaging.class) {
            if (token == null || !token.equals(FirebaseMessaging.token)) return false;
        }
        // The message reaches onMessageReceived on the main thread in a newly created service,
        // where the SDK calls it on a background thread.
        new Handler(Looper.getMainLooper()).post(() -> service().onMessageReceived(new RemoteMessage(data)));
        return true;
    }

    /** A fresh instance of the app's service, attached to the application and created, as the system would start it. */
    private static FirebaseMessagingService service() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            Intent intent = new Intent(MESSAGING_EVENT).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentServices(intent, 0);
            FirebaseMessagingService service = (FirebaseMessagingService) Class.forName(found.get(0).serviceInfo.name)
                    .getDeclaredConstructor().newInstance();
            service.attach(app);
            service.onCreate();
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No messaging service to start", e);
        }
    }
}
