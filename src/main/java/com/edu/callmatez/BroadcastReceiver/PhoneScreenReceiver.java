package com.edu.callmatez.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.util.Log;

import com.edu.callmatez.Activity.ActivitySplashScreen;
import com.edu.callmatez.Utils.AppLogger;

import org.json.JSONObject;

public class PhoneScreenReceiver extends BroadcastReceiver {
    public Context context;
    private static final String LOGTAG = "PhoneScreenReceiver";

    public PhoneScreenReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                AppLogger.log(LOGTAG, Log.DEBUG, "" + getProfile());
                if (getProfile()) {
                    turnScreenOn(context);
                }
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                AppLogger.log(LOGTAG, Log.ERROR, "ACTION_SCREEN_ON");
            }
        }
    }

    private void turnScreenOn(Context context) {

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        int flags = PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP;
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(flags, "MyApp:WakeLockTag");

        wakeLock.acquire(3000L);

    }

    private void launchApp(Context context) {
        Intent intent = new Intent(context, ActivitySplashScreen.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public boolean getProfile() {
        String profileData = getStrDataFromSharedPref("Key_profile", null);
        AppLogger.log(LOGTAG, Log.DEBUG, "In get profile function");

        if (profileData != null && profileData.length() > 0) {
            try {
                return new JSONObject(profileData).getBoolean("isCounselor");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public String getStrDataFromSharedPref(String key, String default_value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("shared_pref_callmates", Context.MODE_PRIVATE);
        String data = sharedPreferences.getString(key, default_value);
        return data;
    }
}
