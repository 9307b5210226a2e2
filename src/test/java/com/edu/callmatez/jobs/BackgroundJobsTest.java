/*
 * Drives two background paths of the running app under Robolectric. The first is a data-only push
 * handed to the app's messaging service, checked by the notification it posts and the screen that
 * notification opens. The second is a screen-off broadcast, checked by the wake lock it takes or
 * does not take. Both paths read state from shared preferences, so the profile helper must write
 * the profile before the broadcast it is meant to affect.
 */
package com.edu.callmatez.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.edu.callmatez.Activity.ActivitySplashScreen;
import com.edu.callmatez.Activity.UpdateAppActivity;
import com.edu.callmatez.JobTestBase;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.HashMap;
import java.util.Map;

/** The broadcast push and the screen-off wake lock. */
public class BackgroundJobsTest extends JobTestBase {

    @Test
    public void multiDeviceNotificationOpensTheSplash() {
        // the first token of this install reaches the app's messaging service (onNewToken)
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        Map<String, String> data = new HashMap<>();
        data.put("notification_type", "multi_device_notification");
        data.put("notification_title", "New plans");
        data.put("notification_content", "Recharge today and get extra coins");
        // deliver reports whether the token reached a receiver; runFor(10) then gives the service
        // time to post before the notification manager is read.
        assertTrue(FirebaseMessaging.deliver(token, data));
        runFor(10);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The push's notification has id 1, takes its title and text straight from the data map's
        // title and content keys, and is posted on channel "101".
        Notification shown = shadowOf(manager).getNotification(1);
        assertEquals("New plans", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Recharge today and get extra coins", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("101", shown.getChannelId());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ActivitySplashScreen.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void screenOffWakesACounselorsPhoneOnly() {
        // With a customer profile the broadcast must take no lock at all, so getLatestWakeLock
        // stays null.
        profile("{\"role\":\"Customer\",\"isCounselor\":false}");
        start(UpdateAppActivity.class);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        runFor(10);
        assertNull(ShadowPowerManager.getLatestWakeLock());

        // The same broadcast after the stored profile turns counselor takes a lock that is held at
        // once and let go within 3 000 ms of run time.
        profile("{\"role\":\"Counselor\",\"isCounselor\":true}");
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        runFor(10);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        runFor(3_000);
        assertFalse(lock.isHeld());
    }

    private void profile(String json) {
        // commit() writes synchronously, so the next broadcast already reads this profile.
        app.getSharedPreferences("shared_pref_callmates", Context.MODE_PRIVATE).edit().putString("Key_profile", json).commit();
    }
}
