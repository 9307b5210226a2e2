/*
 * Handles Firebase Cloud Messaging data messages and branches on the payload's notification_type.
 * An incoming call rings and opens ActivityInComingCall with a call-style notification whose
 * buttons accept or decline, but only while the shared AppState reads Free; otherwise a call-block
 * request goes to CustomerService. A hang-up for the current channel stops a ringing tone and
 * hands the call's ids to CallerUtils. A multi-device message posts a plain notification that
 * opens the splash screen. The fields callMaterId and callerName are written by
 * getRequestIntentFrom and read afterwards by the notification view, the decline intent and
 * getCallStartIntentFrom, so that method must run first for each call.
 */
package com.edu.callmatez.FCM;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rentafen.R;
import com.edu.callmatez.Activity.ActivityInComingCall;
import com.edu.callmatez.Activity.ActivitySplashScreen;
import com.edu.callmatez.BroadcastReceiver.CallDecliningBroadcastReceiver;
import com.edu.callmatez.BroadcastReceiver.CallStartBroadcastReceiver;
import com.edu.callmatez.Model.Request.CustomerCallBlockRequest;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.CustomerService;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppState;
import com.edu.callmatez.Utils.AppUtils;
import com.edu.callmatez.Utils.CallerUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONObject;

public class FirebaseMessageReceiver extends FirebaseMessagingService {
    private final String LOG_TAG = "FirebaseMessageReceiver";

    /**
     * Compared case-insensitively with AppState's state; only this value lets an incoming call
     * ring.
     */
    private static final String APP_STATE_FREE = "Free";

    /**
     * Only defers to the superclass; nothing in this class stores or sends the refreshed token.
     */
    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        try {

            AppLogger.log(LOG_TAG, Log.INFO, "incoming call notification reached ...");
            // Every message first clears all notifications this app has posted, including an
            // earlier call notification (id 44) and the multi-device one (id 1), even when the
            // message is then ignored.
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            Map<String, String> data = remoteMessage.getData();
            // A message with no data payload carries no call details, so any ringtone still
            // playing is stopped and nothing else happens.
            if (data.isEmpty()) {
                stopRingtone("XXXXXXXXX FirebaseMessageReceiver");
                return;
            }
            JSONObject jsonObject;
            try {
                // The data map becomes a JSONObject so the AppUtils helpers can read its fields; a
                // missing notification_type leaves the type empty, which matches no branch below.
                jsonObject = new JSONObject(data);
                AppLogger.log(LOG_TAG, Log.DEBUG, "incomimng data_______________" + data);
                String NOTIFICATION_TYPE = "";
                if (jsonObject.has("notification_type")) {
                    NOTIFICATION_TYPE = jsonObject.getString("notification_type").trim();
                }

                if ("incoming_call".equalsIgnoreCase(NOTIFICATION_TYPE)) {
                    AppLogger.log(LOG_TAG, Log.ERROR, "NOTIFICATION_TYPE_INCOMING_CALL");

                    // isAppIdeal1 treats a null state as busy, so a call rings only when the state
                    // is Free in any letter case.
                    if (isAppIdeal1()) {
                        CallerUtils.getInstance().startRingTone(
                                getApplicationContext(),
                                AppUtils.getStringValueFromJson(jsonObject, "channel"),
                                AppUtils.getStringValueFromJson(jsonObject, "reg_no"));

                        // isAppInForeground always returns false, so every call that rings takes
                        // the background path, which both posts a notification and starts the
                        // activity.
                        if (isAppInForeground()) {
                            processIncomingCallInForGround(jsonObject);
                            // Show Full screen activity in ForeGround
                        } else {
                            processIncomingCallInBackGround(jsonObject);
                            // Show heads up notification in background
                        }
                    } else {
                        AppLogger.log(LOG_TAG, Log.INFO, "Call skipped....  ");
                        // While busy, the call is reported to CustomerService under request id 240
                        // with only its channel name; _callBack ignores both success and error, so
                        // the reply has no effect here.
                        CustomerCallBlockRequest customerCallBlockRequest = new CustomerCallBlockRequest();
                        customerCallBlockRequest.channelName = AppUtils.getStringValueFromJson(jsonObject, "channel");
                        CustomerService.getInstance(null, _callBack).customerCallBlock(240, customerCallBlockRequest);
                    }

                } else if ("call_hang_up".equalsIgnoreCase(NOTIFICATION_TYPE)) {
                    AppLogger.log(LOG_TAG, Log.ERROR, "NOTIFICATION_TYPE_CALL_HANG_UP");
                    String hangUpChannelName  = AppUtils.getStringValueFromJson(jsonObject, "channel");
                    String hangUpCustomer = AppUtils.getStringValueFromJson(jsonObject, "reg_no");
                    // The call this device is tracking comes from the shared AppState; the two
                    // reg_no values are only logged.
                    String currentCurrentCustomer = AppState.getInstance().getCustomerRegNo();
                    String currentChannelName = AppState.getInstance().getChannelName();

                    AppLogger.log("App_State", Log.ERROR, " ffff  currentChannelName is " + currentChannelName + " HangUpChannelName is " + hangUpChannelName
                            + "currentCurrentCustomer is " + currentCurrentCustomer + " hangUpCustomer is " + hangUpCustomer);

                    // The early return fires only when the hang-up names another channel and a
                    // real channel is active, so a late hang-up for an older call cannot end the
                    // current one. Example: current "abc" and hang-up "xyz" returns; current "no",
                    // null or empty lets the hang-up proceed.
                    if (!hangUpChannelName.equals(currentChannelName)) {
                        // Ignore hang-ups for another channel while a call is active; "no" means no call
                        if (currentChannelName != null && !currentChannelName.isEmpty() && !"no".equals(currentChannelName)) {
                            AppLogger.log("App_State", Log.ERROR, " ffff  skipped  HangUpChannelName is " + hangUpChannelName);
                            return;
                        }
                    }
                    // A call that rang with no screen (the app in the background) has nothing else
                    // to silence it and free the counselor for the next call.
                    if ("ringing".equalsIgnoreCase(AppState.getInstance().getAppState())) {
                        stopRingtone("call_hang_up while ringing");
                        AppState.getInstance().setAppState(null, "no", "no");
                    }
                    Intent callEndIntent = new Intent();
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(callEndIntent);
                    // A fresh object carries the keys handed to CallerUtils.callHangUp: the ids
                    // are read as longs and user_flag is passed on as callCutBy.
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("channel", AppUtils.getStringValueFromJson(jsonObject, "channel"));
                    jsonObject2.put("customer_id", AppUtils.getLongValueFromJson(jsonObject, "customer_id"));
                    jsonObject2.put("counselor_id", AppUtils.getLongValueFromJson(jsonObject, "counselor_id"));
                    jsonObject2.put("call_master_id", AppUtils.getLongValueFromJson(jsonObject, "call_master_id"));
                    jsonObject2.put("callCutBy", AppUtils.getStringValueFromJson(jsonObject, "user_flag"));
                    AppLogger.log("FF FF FF FF F", Log.ERROR, jsonObject.toString());
                    CallerUtils.getInstance().callHangUp(jsonObject2);

                } else if ("call_block".equalsIgnoreCase(NOTIFICATION_TYPE)) {
                    // A call_block message is only logged; no state or notification changes.
                    AppLogger.log(LOG_TAG, Log.ERROR, "NOTIFICATION_TYPE_CALL_BLOCK");

                } else if ("multi_device_notification".equalsIgnoreCase(NOTIFICATION_TYPE)) {
                    AppLogger.log(LOG_TAG, Log.ERROR, "NOTIFICATION_TYPE_MULTI_DEVICE");

                    // Failures while posting this notification are caught here, so they do not
                    // reach the outer handler, which would stop the ringtone.
                    try {
                        AppLogger.log(LOG_TAG, Log.ERROR, "NOTIFICATION_TYPE_MULTI_DEVICE  ==> " + jsonObject);
                        setTopicPushNotification(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                // Any exception in the branches above, JSON errors included, stops the ringtone so
                // a half-handled call does not keep ringing.
                ex.printStackTrace();
                stopRingtone("XXXXXXXXX FirebaseMessageReceiver");
            }

        } catch (Exception ex) {
            // Catches failures from getting the notification service or the data map, so no
            // exception propagates out of onMessageReceived.
            ex.printStackTrace();
        }
    }

    /**
     * Receives the result of the block request; both methods are empty, so the reply is dropped.
     */
    private final CallBack _callBack = new CallBack() {
        @Override
        public void onError(int inRequestID, String inResponse) {

        }

        @Override
        public void onSuccess(int inRequestID, int statusCode, Object inResponse) {

        }
    };

    /**
     * Each caller passes a label naming where the stop came from, which CallerUtils receives with
     * the application context.
     */
    private void stopRingtone(String from) {
        CallerUtils.getInstance().stopRingTone(getApplicationContext(), from);
    }

    /**
     * The call intent is built first because getRequestIntentFrom also stores callMaterId and
     * callerName, which the custom view and decline button read while the builder below is
     * assembled. A null payload stops the ringtone instead.
     */
    private void processIncomingCallInBackGround(JSONObject jsonObject) {
        if (jsonObject != null) {
            AppLogger.log(LOG_TAG + "processIncomingCallInBackGround", Log.ERROR, jsonObject.toString());
            //User me Notification bhejo
            Intent intent = getRequestIntentFrom(jsonObject, isAppInForeground());
            // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for this
            // activity, so accepting always carries the newest call's extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The same value 44 is the notification id passed to notify and cancelled by callCut.
            String channalID = "44";
            // Building the custom view calls callCut, which cancels notification 44 here, before
            // the new one is posted.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channalID)
                    .setCustomContentView(getCustomNotificationView(pendingIntent, callerName))
                    .setSmallIcon(R.drawable.logo)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setFullScreenIntent(pendingIntent, true)
                    .setAutoCancel(true);

            // Notification channels exist only from Android O; creating the channel again with the
            // same id on each call keeps the user's settings for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channalID, "My Channel", NotificationManager.IMPORTANCE_HIGH);
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId(channalID);
                // The pattern is 0 ms delay then 100 ms vibration; 0xff0000ff is opaque blue in
                // ARGB, lit 3000 ms and dark 3000 ms.
                builder.setVibrate(new long[]{0, 100});
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
                builder.setLights(0xff0000ff, 3000, 3000);

            }
            NotificationManagerCompat notificationManager1 = NotificationManagerCompat.from(this);
            // Without the notification permission, the notification is skipped but the activity
            // start still happens.
            if (ActivityCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                startActivity(intent);
                return;
            }
            // The fixed id 44 means a later call's notification replaces this one.
            notificationManager1.notify(44, builder.build());
            startActivity(intent);
        } else {
            stopRingtone("BBBBBBBBB FirebaseMessageReceiver ");
        }
    }

    /**
     * Set from caller_name by getRequestIntentFrom; empty until the first call is handled, then
     * overwritten by each call.
     */
    String callerName = "";

    /**
     * Starts the activity with no notification; reached only when isAppInForeground returns true.
     */
    private void processIncomingCallInForGround(JSONObject jsonObject) {
        if (jsonObject != null) {
            AppLogger.log(LOG_TAG + "processIncomingCallInForGround", Log.ERROR, jsonObject.toString());
            startActivity(getRequestIntentFrom(jsonObject, isAppInForeground()));
        } else {
            stopRingtone("AAAAAAA FirebaseMessageReceiver");
        }
    }

    /**
     * Gives CallStartBroadcastReceiver the same extras as the incoming-call intent, but
     * call_master_id and caller_name come from the fields, so they belong to the last call handled
     * by getRequestIntentFrom rather than to this jsonObject.
     */
    private Intent getCallStartIntentFrom(JSONObject jsonObject) {
        Intent intent = new Intent(getApplicationContext(), CallStartBroadcastReceiver.class);
        intent.putExtra("counselorCoinPerUnite", AppUtils.getLongValueFromJson(jsonObject, "per_minute_coin"));
        intent.putExtra("FROM", "FirebaseMessageReceiver");
        intent.putExtra("counselor_id", AppUtils.getLongValueFromJson(jsonObject, "counselor_id"));
        intent.putExtra("customer_id", AppUtils.getLongValueFromJson(jsonObject, "customer_id"));
        intent.putExtra("agora_token", AppUtils.getStringValueFromJson(jsonObject, "token"));
        intent.putExtra("agora_channel_name", AppUtils.getStringValueFromJson(jsonObject, "channel"));
        intent.putExtra("counselor_id", AppUtils.getLongValueFromJson(jsonObject, "counselor_id"));
        intent.putExtra("customer_id", AppUtils.getLongValueFromJson(jsonObject, "customer_id"));
        intent.putExtra("call_master_id", callMaterId);
        intent.putExtra("caller_name", callerName);

        intent.putExtra("counselor_reg_no", AppUtils.getStringValueFromJson(jsonObject, "counselor_reg_no"));
        // These extras are ints, so a receiver must read them with getIntExtra; a long outside the
        // int range wraps when cast. The full long per_minute_coin also travels as
        // counselorCoinPerUnite.
        intent.putExtra("per_minute_coin", (int) AppUtils.getLongValueFromJson(jsonObject, "per_minute_coin"));
        intent.putExtra("balance_gold_coin", (int) AppUtils.getLongValueFromJson(jsonObject, "customer_gold_coin_balance"));
        intent.putExtra("balance_silver_coin", (int) AppUtils.getLongValueFromJson(jsonObject, "customer_silver_coin_balance"));
        return intent;
    }

    /**
     * Besides building the intent, stores call_master_id and caller_name in fields for the
     * notification view and the decline intent.
     */
    private Intent getRequestIntentFrom(JSONObject jsonObject, boolean isAppInForeground) {
        Intent intent = new Intent(getApplicationContext(), ActivityInComingCall.class);
        // A service has no activity task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP reuses an existing ActivityInComingCall by clearing
        // the activities above it.
        if (!isAppInForeground) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        callMaterId = AppUtils.getLongValueFromJson(jsonObject, "call_master_id");
        callerName = AppUtils.getStringValueFromJson(jsonObject, "caller_name");
        intent.putExtra("counselorCoinPerUnite", AppUtils.getLongValueFromJson(jsonObject, "per_minute_coin"));
        intent.putExtra("FROM", "FirebaseMessageReceiver");
        intent.putExtra("counselor_id", AppUtils.getLongValueFromJson(jsonObject, "counselor_id"));
        intent.putExtra("customer_id", AppUtils.getLongValueFromJson(jsonObject, "customer_id"));
        intent.putExtra("agora_token", AppUtils.getStringValueFromJson(jsonObject, "token"));
        intent.putExtra("agora_channel_name", AppUtils.getStringValueFromJson(jsonObject, "channel"));
        intent.putExtra("counselor_id", AppUtils.getLongValueFromJson(jsonObject, "counselor_id"));
        intent.putExtra("customer_id", AppUtils.getLongValueFromJson(jsonObject, "customer_id"));
        intent.putExtra("call_master_id", callMaterId);
        intent.putExtra("caller_name", callerName);

        intent.putExtra("counselor_reg_no", AppUtils.getStringValueFromJson(jsonObject, "counselor_reg_no"));
        intent.putExtra("per_minute_coin", (int) AppUtils.getLongValueFromJson(jsonObject, "per_minute_coin"));
        intent.putExtra("balance_gold_coin", (int) AppUtils.getLongValueFromJson(jsonObject, "customer_gold_coin_balance"));
        intent.putExtra("balance_silver_coin", (int) AppUtils.getLongValueFromJson(jsonObject, "customer_silver_coin_balance"));

        return intent;
    }

    /**
     * Fills the custom call layout: the title shows the caller's name, the cut button fires
     * callCut's broadcast and the call-up button opens the incoming-call activity.
     */
    private RemoteViews getCustomNotificationView(PendingIntent pendingIntentcallUp, String name) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.customer_notification_view);
        remoteViews.setTextViewText(R.id.notification_title, name);
        remoteViews.setOnClickPendingIntent(R.id.img_call_cut, callCut(getApplicationContext()));
        remoteViews.setOnClickPendingIntent(R.id.img_call_up, pendingIntentcallUp);
        return remoteViews;
    }

    long callMaterId;

    /**
     * Cancels notification 44 each time the view is built, then returns a broadcast to
     * CallDecliningBroadcastReceiver carrying callMaterId and whether the saved profile's role is
     * Counselor, compared in any letter case.
     */
    private PendingIntent callCut(Context context) {
        NotificationManagerCompat.from(context).cancel(44);
        JSONObject jsonObjectForRole = getProfile();
        boolean isCounselor = AppUtils.getStringValueFromJson(jsonObjectForRole, "role").equalsIgnoreCase("Counselor");
        Intent intent = new Intent(context, CallDecliningBroadcastReceiver.class);
        intent.putExtra("call_master_id", callMaterId);
        intent.putExtra("isCounselor", isCounselor);
        // Below Android S the preset value is kept; from S on, FLAG_IMMUTABLE is used, since
        // pending intents there must declare their mutability.
        int type = 1073741824;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            type = PendingIntent.FLAG_IMMUTABLE;
        }
        // FLAG_CANCEL_CURRENT, as for the accept intent: the decline carries this call's extras.
        return PendingIntent.getBroadcast(context, 0, intent, type | PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Reads the saved profile JSON; a missing, empty or unparsable string yields null.
     */
    private JSONObject getProfile() {
        SharedPreferences prefs = getSharedPreferences("shared_pref_callmates", Context.MODE_PRIVATE);
        String jsonString = prefs.getString("Key_profile", null);
        if (jsonString == null) {
            return null;
        }
        if (jsonString.length() <= 0) {
            return null;
        }
        try {
            return new JSONObject(jsonString);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private boolean isAppIdeal() {
        Log.e("111FirebaseMessageRecever : ", AppState.getInstance().getAppState());
        return APP_STATE_FREE.equalsIgnoreCase(AppState.getInstance().getAppState());
    }

    /**
     * Gate for ringing: a null state returns false, so calls are blocked until AppState holds a
     * value; otherwise "FREE", "free" or "Free" all return true.
     */
    private boolean isAppIdeal1() {
        String statusApp = AppState.getInstance().getAppState();
        if (statusApp == null) {
            // Handle the case where the app state is null
            Log.e("FirebaseMessageReceiver", "App state is null");
            return false;  // Return false if proper state check can't be made
        }
        Log.d("FirebaseMessageReceiver", "App state: " + statusApp);
        return APP_STATE_FREE.equalsIgnoreCase(statusApp);
    }


    /**
     * Posts a general notification with the fixed id 1 on channel "101", so each multi-device
     * message replaces the last. Tapping opens ActivitySplashScreen in a fresh task, and
     * CLEAR_TASK removes the app's existing activities.
     */
    private void setTopicPushNotification(JSONObject jsonObject) {
        String CHANNEL_ID = "101";// The id of the channel.
        Intent intent = new Intent(this, ActivitySplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent notificationPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        int notificationId = 1;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        // The content appears both as the inbox line and as the collapsed text set below.
        inboxStyle.addLine(AppUtils.getStringValueFromJson(jsonObject, "notification_content"));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Notification_All";// The user-visible name of the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.enableVibration(true);
            mChannel.setLightColor(Color.BLUE);
            mChannel.enableLights(true);
            mChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(mChannel);

        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setVibrate(new long[]{0, 100})
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setLights(0xff0000ff, 3000, 3000)
                .setAutoCancel(true)
                .setContentTitle(AppUtils.getStringValueFromJson(jsonObject, "notification_title"))
                .setContentIntent(notificationPendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher_rentafen)
                .setStyle(inboxStyle)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo))
                .setContentText(AppUtils.getStringValueFromJson(jsonObject, "notification_content"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Always false, so callers treat the app as backgrounded and always add the new-task flags.
     */
    private boolean isAppInForeground() {
        return false;
    }
}
