/*
 * Entry screen that either routes the user by stored profile or hands off an incoming call.
 * onCreate stops the microphone service, sets up a full-screen light-themed window, starts App
 * Center analytics and crash reporting, initialises the database and loads the fade animation. A
 * normal launch waits for microphone permission, then fades the app icon and, when the fade ends,
 * opens the counselor home, customer home or login host. A launch carrying a FROM extra instead
 * copies the call extras into the fields and forwards them to ActivityInComingCall. Service
 * replies arrive in the shared callBack, told apart by request code.
 */
package com.edu.callmatez.Activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rentafen.R;
import com.rentafen.databinding.ActivitySplashScreenBinding;
import com.edu.callmatez.Model.Request.BrownsCoinBenifitUpdateRequest;
import com.edu.callmatez.Model.Request.ProcessSyncedCallsRequest;
import com.edu.callmatez.Model.Response.BrownsCoinBenifitUpdateResponse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.CounselorService;
import com.edu.callmatez.Service.ForegroundService.MicrophoneForgroundService;
import com.edu.callmatez.Service.GeneralService;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppState;
import com.edu.callmatez.Utils.AppUtils;
import com.edu.callmatez.Utils.CallBack.PopUpCallBack;
import com.edu.callmatez.Utils.UiUtils;
import com.edu.callmatez.database.DatabaseHandler;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import org.json.JSONObject;

public class ActivitySplashScreen extends SuperActivity {

    private final String LOGTAG = "ActivitySplashScreen";
    ActivitySplashScreenBinding binding;
    private Animation animation;
    /**
     * Call details are copied from the launch intent by incomingCall1; missing string extras stay
     * null and missing numbers become 0.
     */
    private String channelName = null;
    private String token = null;
    public int counselorId;
    public int customerId;
    public int callMasterId;
    private String callerName;
    private String counselorRegNo;
    private int perMinuteCoin = 0;
    private int balanceSilverCoin;
    private int balanceGoldCoin;
    /**
     * Holds the same caller_name extra as callerName; this copy is the one forwarded to the call
     * screen.
     */
    private String caller_name;

    /**
     * Registered only on the FROM launch path, for the local call_hang_up broadcast; on receipt it
     * writes the counselor's status as online to the Firebase realtime database under
     * counselorRegNo and finishes this activity.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
        getSuperActivityFireBaseRealTimeDbUtil().createOrUpdateUserData("splash", counselorRegNo, null, "online", null);
        AppLogger.log(LOGTAG, Log.INFO, "FireBase counselor status changed to online ");
        finish();
    }
};

    private BroadcastReceiver mNetworkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        stopService(new Intent(this, MicrophoneForgroundService.class));
        Window window = this.getWindow();
        // System bar backgrounds must be drawn by the window for the status bar colour set next to
        // take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.white));
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Forces the light theme for the whole app regardless of the system night setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppCenter.start(getApplication(), "<APPCENTER_APP_SECRET>", Analytics.class, Crashes.class);
        DatabaseHandler.getInstance(this).init();

        // initView must run before initAnimation, because it loads the fade that initAnimation
        // attaches a listener to and starts; without it animation would be null.
        initView();

        Intent intent = getIntent();
        // A launch carrying a "FROM" extra skips the animation and routes to the incoming-call
        // screen instead.
        boolean isFromNotification = intent != null && intent.hasExtra("FROM");

        if (!isFromNotification) {
            // Request code 102 is the one handled in onRequestPermissionsResult; when
            // checkPermission returns true the fade starts at once, otherwise it waits for that
            // result.
            if (checkPermission(Manifest.permission.RECORD_AUDIO, 102))
                initAnimation();
        } else {
            incomingCall1();
        }
        binding.txtVersion.setText("C1.4.8");
    }

    private void initView() {

        stopService(new Intent(this, MicrophoneForgroundService.class));
        animation = AnimationUtils.loadAnimation(this, R.anim.fade);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the microphone request is handled: a grant starts the fade, while a denial shows
        // the settings alert and a toast and does not navigate anywhere.
        if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                initAnimation();
            } else {
                checkMicrophonePermission();
                Toast.makeText(this, " Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void checkMicrophonePermission() {

        // The alert appears only while RECORD_AUDIO is still denied; OK opens this app's system
        // settings page so the user can grant it, and Cancel does nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {

            UiUtils.getInstance().showSimpleAlert(this, "", " Microphone permission is mandatory for the app's functionality. Please grant the permission to continue.", new PopUpCallBack() {
                @Override
                public void onOK() {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    private void initAnimation() {

        // Checked again here, so a still-denied microphone brings up the settings alert; when
        // granted it does nothing, and the fade runs either way.
        checkMicrophonePermission();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {


                try {
                    JSONObject profile = getProfile();

                    // A null profile opens the login host ActivityBaseFragment; a role of
                    // Counselor in any letter case goes to the counselor home, and every other
                    // role goes to the customer home.
                    if (profile != null) {

                        if (AppUtils.getStringValueFromJson(profile, "role").equalsIgnoreCase("Counselor")) {

                            // Counselors are put into the Free state each time they pass through
                            // the splash.
                            AppState.getInstance().setAppState("Free", "no", "no");

                            openScreenAnimation(new Intent(ActivitySplashScreen.this, ActivityCounselorHome.class), ActivitySplashScreen.this, true);

                        } else {
                            openScreenAnimation(new Intent(ActivitySplashScreen.this, ActivityCustomerHome.class), ActivitySplashScreen.this, true);
                        }

                    } else {

                        openScreenAnimation(new Intent(ActivitySplashScreen.this, ActivityBaseFragment.class), ActivitySplashScreen.this, true);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Starting the fade on the icon is what later triggers onAnimationEnd above.
        binding.imgAppIcon.startAnimation(animation);

    }

    /**
     * Reads every call extra into the fields, logs the token only as null or [hidden], and
     * forwards the values to ActivityInComingCall tagged FROM=OUTGOING; any exception is only
     * printed.
     */
    private void incomingCall1() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                token = intent.getStringExtra("token");
                channelName = intent.getStringExtra("channel");
                counselorId = intent.getIntExtra("counselor_id", 0);
                customerId = intent.getIntExtra("customer_id", 0);
                callMasterId = intent.getIntExtra("call_master_id", 0);
                callerName = intent.getStringExtra("caller_name");
                counselorRegNo = intent.getStringExtra("counselor_reg_no");
                caller_name = intent.getStringExtra("caller_name");
                perMinuteCoin = intent.getIntExtra("per_minute_coin", 0);
                balanceSilverCoin = intent.getIntExtra("balance_silver_coin", 0);
                balanceGoldCoin = intent.getIntExtra("balance_gold_coin", 0);

                AppLogger.log(LOGTAG, Log.INFO, "agora token   : " + (token == null ? "null" : "[hidden]"));
                AppLogger.log(LOGTAG, Log.INFO, "agora channel : " + channelName);


                JSONObject incomingCallEncodedData = new JSONObject();

                incomingCallEncodedData.put("token", token);
                incomingCallEncodedData.put("channelName", channelName);
                incomingCallEncodedData.put("counselorId", counselorId);
                incomingCallEncodedData.put("customerId", customerId);
                incomingCallEncodedData.put("callMasterId", callMasterId);
                incomingCallEncodedData.put("callerName", callerName);
                incomingCallEncodedData.put("counselorRegNo", counselorRegNo);
                incomingCallEncodedData.put("perMinuteCoin", perMinuteCoin);
                incomingCallEncodedData.put("balanceSilverCoin", balanceSilverCoin);
                incomingCallEncodedData.put("balanceGoldCoin", balanceGoldCoin);

                // Registered before the call screen is opened, so it is listening for call_hang_up
                // from then on.
                LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                        new IntentFilter("call_hang_up"));

                Intent intent1 = new Intent(this, ActivityInComingCall.class);
                intent1.putExtra("FROM", "OUTGOING");
                intent1.putExtra("token", token);
                intent1.putExtra("caller_name", caller_name);
                intent1.putExtra("channel", channelName);
                intent1.putExtra("counselor_id", counselorId);
                intent1.putExtra("customer_id", customerId);
                intent1.putExtra("call_master_id", callMasterId);
                intent1.putExtra("counselor_reg_no", counselorRegNo);
                intent1.putExtra("per_minute_coin", perMinuteCoin);
                intent1.putExtra("balance_gold_coin", balanceGoldCoin);
                intent1.putExtra("balance_silver_coin", balanceSilverCoin);
                // Passing true finishes the splash as the call screen opens.
                openScreenAnimation(intent1, this, true);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Only a successful topic subscription is logged; a failed one passes silently.
     */
    private void subscribeToTalkmatezTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic("talkmatez_all")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            AppLogger.log("subscribeToTalkmatezTopic", Log.DEBUG, "talkmatez topic subscribed successfully");
                        }
                    }
                });
    }

    private void updateBrownsCoinBenefit(JSONObject profile) {
        try {
            BrownsCoinBenifitUpdateRequest benifitUpdateRequest = new BrownsCoinBenifitUpdateRequest();
            // customer_id is read as a long and narrowed to int, so a value above
            // Integer.MAX_VALUE would wrap; code 142 is what callBack matches to cast the reply.
            benifitUpdateRequest.customerId = (int) AppUtils.getLongValueFromJson(profile, "customer_id");
            GeneralService.getInstance(ActivitySplashScreen.this, callBack).updateBrownsCoinBenefit(142, benifitUpdateRequest);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void processSyncedCalls() {
        try {
            JSONObject profile = getProfile();
            // The customer id is sent as a string, so a stored 57 becomes "57"; failures are
            // logged at ERROR level instead of printed.
            String cust_Id = String.valueOf(AppUtils.getLongValueFromJson(profile, "customer_id"));

            ProcessSyncedCallsRequest processSyncedCallsRequest = new ProcessSyncedCallsRequest();
            processSyncedCallsRequest.customer_id = cust_Id;

            // onSuccess has no branch for request code 566, so a successful reply here is not
            // inspected.
            CounselorService.getInstance(ActivitySplashScreen.this, callBack).ProcessSyncedCalls(566, processSyncedCallsRequest);

        } catch (Exception ex) {
            AppLogger.log(LOGTAG, Log.ERROR, ex.getMessage());
        }
    }
    /**
     * Shared by both service calls and told apart by request code; onError is empty, so a failure
     * of either call produces no log or message.
     */
    private final CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, int responseCode, Object response) {
            if (requestCode == 142) {
                BrownsCoinBenifitUpdateResponse brownsCoinBenifitUpdateResponse = (BrownsCoinBenifitUpdateResponse) response;
                AppLogger.log(LOGTAG, Log.ERROR, "brownsCoinBenifitUpdateResponse  ==> " + brownsCoinBenifitUpdateResponse);

            }
        }

        @Override
        public void onError(int requestCode, String errorMessage) {

        }
    };
}
