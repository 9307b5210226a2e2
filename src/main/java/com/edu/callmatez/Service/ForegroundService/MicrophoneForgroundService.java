/*
 * Keeps a microphone-type foreground notification up during a call and counts down a maximum call
 * time in five-second ticks. onStartCommand reads the limit and user type from the intent, creates
 * the channel and a notification whose tap opens the incoming-call screen for type 2 or the
 * customer calling screen for type 1, then starts a repeating Handler runnable. When the remaining
 * time reaches zero for user type 2, the runnable asks AgoraService to leave the channel. Agora
 * results returned through _callback stop the service and clear AppState.
 */
package com.edu.callmatez.Service.ForegroundService;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.rentafen.R;
import com.edu.callmatez.Activity.ActivityInComingCall;
import com.edu.callmatez.Activity.CustomerCallingActivity;
import com.edu.callmatez.Service.AgoraService;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppState;

import java.util.Date;

public class MicrophoneForgroundService extends Service {

    private final String LOG_TAG = "MicrophoneForegroundService";
    /**
     * Handler and runnable of the current countdown, both replaced on each start command.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * 2 selects the incoming-call screen and 1 the customer calling screen; only 2 triggers
     * leaving the channel on expiry.
     */
    private int usertype;
    /**
     * Set by setCallTime and used only in log output and in setCallTime's result.
     */
    private long callStartTime = 0, callEndtime = 0;
    /**
     * Remaining call time in milliseconds. When the extra is 0 or absent, the value from an
     * earlier start is kept, which is 0 initially.
     */
    private long callDurationInMilSec = 0;

    public MicrophoneForgroundService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
            // is used there and FLAG_ONE_SHOT on older versions.
            int intentFlag = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                intentFlag = PendingIntent.FLAG_IMMUTABLE;
            } else {
                intentFlag = PendingIntent.FLAG_ONE_SHOT;
            }

            // Example: an extra of 300 seconds gives a remaining time of 300000 ms.
            long maxCallDurationOnSecs = intent.getLongExtra("maximumCallTimeInSec", 0);
            AppLogger.log(LOG_TAG, Log.ERROR, "####AAAAMaximum call time in Sec : " + maxCallDurationOnSecs);
            if (maxCallDurationOnSecs > 0) {
                callDurationInMilSec = (maxCallDurationOnSecs * 1000);
            }
            usertype = intent.getIntExtra("Usertype", 0);

            // Runs after the remaining time is set because setCallTime reads it; the result is
            // only written to the log by the runnable.
            boolean istimeOk = setCallTime();
            NotificationChannel notificationChannel = null;
            // NotificationChannel exists only from O; below that the channel stays null and its
            // creation is skipped by the same check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                notificationChannel = new NotificationChannel(
                        "NOTIFICATION_CHANNEL_ID",
                        "My Channel",
                        NotificationManager.IMPORTANCE_LOW);
            }

            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    manager.createNotificationChannel(notificationChannel);
                }
                Intent notificationIntent = null;

                if (usertype == 2) {
                    notificationIntent = new Intent(this, ActivityInComingCall.class);
                    notificationIntent.setAction(Intent.ACTION_MAIN);
                    notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);

                } else if (usertype == 1) {
                    notificationIntent = new Intent(this, CustomerCallingActivity.class);
                    notificationIntent.setAction(Intent.ACTION_MAIN);
                    notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                }
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 7878, notificationIntent, intentFlag);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "NOTIFICATION_CHANNEL_ID")
                        .setSmallIcon(R.drawable.logo)
                        .setContentTitle("TalkMatez")
                        .setContentText("TalkMatez Calling..")
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true);

                // The three-argument startForeground with a service type exists only from Q. Below
                // Q the two-argument form is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The same notification id 1346 is used in both branches, so a repeated start
                    // command reuses the same foreground notification.
                    startForeground(1346, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
                } else {
                    startForeground(1346, builder.build());
                }
            }

            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
            // The no-argument Handler binds to the calling thread's looper, the main thread for
            // onStartCommand, so ticks run there.
            handler = new Handler();
            runnable = new Runnable() {
                public void run() {
                    AppLogger.log(LOG_TAG, Log.INFO, istimeOk + " MicrophoneForgroundService  working every 5 seconds callDurationInMilSec = " + callDurationInMilSec);
                    // Example: with 300000 ms, ticks run at 1 s, 6 s, 11 s and so on, each taking
                    // 5000 ms, so the value reaches 0 on the 60th tick, about 296 seconds after
                    // the start command.
                    callDurationInMilSec = callDurationInMilSec - 5000;

                    AppLogger.log(LOG_TAG, Log.INFO, "####AAAAStartTime = " + callStartTime + " EndTime = " + callEndtime + " bal =" + callDurationInMilSec + " COUNSELOR_UID : 2");

                    // Once the value reaches zero it keeps falling, so leaveChanelFromBackGround
                    // is requested again on every later tick. For user type 1 expiry has no
                    // effect.
                    if (callDurationInMilSec <= 0) {
                        if (usertype == 2) {
                            AgoraService.getInstance(getApplicationContext(), _callback).leaveChanelFromBackGround();
                        }
                    }
                    // The runnable always reschedules itself; only removeCallbacks on the next
                    // start command or in onDestroy ends the loop.
                    handler.postDelayed(this, 5000);  //for interval...
                }
            };
            // Each start command removes the earlier runnable before creating a new handler and
            // runnable, so onDestroy only needs to remove the latest one.
            handler.postDelayed(runnable, 1000); //for initial delay..
            return START_STICKY;

        } catch (Exception ex) {
            AppLogger.log(LOG_TAG, Log.ERROR, "Error in onStartCommand: " + ex.getMessage());
            this.stopSelf();
            AppState.getInstance().setAppState(null, null, null);

        }
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        AppLogger.log(LOG_TAG, Log.INFO, "MicrophoneForgroundService  onDestroy function...");
        super.onDestroy();
        // The handler is null only when onStartCommand never got as far as creating it, and then
        // AppState is left untouched here.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            stopService(new Intent(this, MicrophoneForgroundService.class));
            AppState.getInstance().setAppState(null, null, null);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The message and code are only logged; every outcome stops the service and clears AppState in
     * the same way.
     */
    private void callFinished(String message, int errorCode) {
        stopService(new Intent(this, MicrophoneForgroundService.class));
        AppLogger.log(LOG_TAG, Log.INFO, "####AAAA messagekkkkkkk = " + message + " Flag : " + errorCode);

        AppState.getInstance().setAppState(null, null, null);

    }

    /**
     * Passed to AgoraService in the runnable. onSuccess acts only on AGORA_SERVICE_ID with codes
     * 4000, 4001, 4005 or 4006 and ignores anything else.
     */
    private final CallBack _callback = new CallBack() {
        @Override
        public void onSuccess(int serviceId, int errorCode, Object flag) {
            AppLogger.log(LOG_TAG, Log.INFO, "####errorCode = " + errorCode + " Flag : " + flag.toString());
            if (AgoraService.AGORA_SERVICE_ID == serviceId) {
                if (4000 == errorCode) {
                    callFinished("####AAAA call completed ", 4000);
                } else if (4001 == errorCode) {
                    callFinished("####AAAAConnection Lost ####### AAAA", 4001);
                } else if (4005 == errorCode) {
                    callFinished("####AAAACustomer got offline ####### AAAA", 4005);
                } else if (4006 == errorCode) {
                    callFinished("####AAAACounselor got offline ####### AAAA", 4006);
                }
            }
        }

        // Any Agora error stops the service and clears AppState, whatever the error id.
        @Override
        public void onError(int errorId, String error) {
            MicrophoneForgroundService.this.stopService(new Intent(MicrophoneForgroundService.this, MicrophoneForgroundService.class));
            AppState.getInstance().setAppState(null, null, null);
            AppLogger.log(LOG_TAG, Log.INFO, "***onError = " + error + " serviceId : " + errorId);
        }
    };


    /**
     * Sets the start to the current time and the end to start plus the remaining milliseconds, and
     * returns true only when the remaining time is positive. Example: with 0 ms the end equals the
     * start, so it returns false.
     */
    private boolean setCallTime() {

        callStartTime = new Date().getTime();
        callEndtime = callStartTime + callDurationInMilSec;

        if (callStartTime >= callEndtime) {
            return false;
        } else {
            return true;
        }
    }
}
