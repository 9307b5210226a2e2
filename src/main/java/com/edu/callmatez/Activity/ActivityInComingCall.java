/*
 * Runs a counselor's incoming-call screen: it reads the call details from the launching Intent,
 * lets the counselor answer or decline, and drives the voice call through AgoraService. Results
 * from AgoraService, the CallerUtils timer and CounselorService all come back through one
 * CallBack, keyed by a service id and a numeric code. That callback updates the views, the shared
 * AppState and connectivityFlag, which several end paths check to choose between leaving the
 * channel and simply closing. Once the call is joined, a scheduler sends a sync request after 10
 * seconds and then every minute, and a main-looper Handler receives speaker choices and hang-up
 * notices. Closing resets the engine on a background thread, cancels notifications, marks the
 * counselor online and finishes.
 */
package com.edu.callmatez.Activity;

import android.Manifest;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.rentafen.R;
import com.rentafen.databinding.ActivityInCommingCallBinding;
import com.edu.callmatez.Adapter.SpeakerListAdapter;
import com.edu.callmatez.BroadcastReceiver.CallDecliningBroadcastReceiver;
import com.edu.callmatez.Model.FireBaseCounselor;
import com.edu.callmatez.Model.KeyValueModel;
import com.edu.callmatez.Model.Request.CallContinueSyncRequest;
import com.edu.callmatez.Model.Response.CounsellorStatusResetResponse;
import com.edu.callmatez.Service.AgoraService;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.CounselorService;
import com.edu.callmatez.Service.ForegroundService.MicrophoneForgroundService;
import com.edu.callmatez.Utils.AppDateUtils;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppState;
import com.edu.callmatez.Utils.AppUtils;
import com.edu.callmatez.Utils.BluetoothUtils;
import com.edu.callmatez.Utils.CallBack.PopUpCallBack;
import com.edu.callmatez.Utils.CallerUtils;
import com.edu.callmatez.Utils.FireBaseRealTimeDbUtil;
import com.edu.callmatez.Utils.UiUtils;
import com.edu.callmatez.cons.LocalCache;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Extends SuperActivity and calls toast, ChangeCounselorAsOnline and ChangeCounselorStatusToBusy
 * from its superclass chain; fbc, the ids and maximumCallTimeInSec are declared further down the
 * class body but are filled in initView.
 */
public class ActivityInComingCall extends SuperActivity {

    /**
     * Request code sent with the BLUETOOTH_CONNECT request and matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_BLUETOOTH_PERMISSION = 1;

    private final String LOGTAG = "ActivityInComingCall";

    ActivityInCommingCallBinding binding;
    private boolean isBluetoothHeadSetConnected = false;
    /**
     * The class assigns only 0 and 2 here: 2 on the join code 3001, and 0 whenever the page
     * closes; callCutStatusUpdate also has a branch for 1.
     */
    private int connectivityFlag = 0;
    /**
     * Both onCreate and getOnBackInvokedDispatcher call registerBackCallback, so this flag keeps
     * the confirm callback from being added twice.
     */
    private boolean backCallbackRegistered = false;
    private long callStartedTimeInMilSec = 0;
    /**
     * Reset on each answer attempt, set by code 8000 through customerStartedToTalk, and read by
     * runCallTimer once more than seven ticks have passed.
     */
    private boolean IS_CUSTOMER_FIRST_VOICE_REACHED_HERE = false;
    boolean ISCounselorJoinedInCall = false;
    private final String LOUD_SPEAKER = "loud_speaker";
    private final String BLUETOOTH = "bluetooth";
    private final String EARPIECE = "earpiece";
    private SpeakerListAdapter speakerListAdapter;
    private PopupWindow speakerListpopupWindow;
    /**
     * Created by CallContinueUpdateEveryOneMinute when the call is joined, and shut down in
     * onDestroy; it stays null if the call was never joined.
     */
    private ScheduledExecutorService scheduler;

    String agoraChannelName = null;
    String agoraToken = null;
    public long callMasterId;
    /**
     * Being static, it outlives this activity and holds the id of the most recently opened call
     * screen.
     */
    public static long tempCallMasterId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = ActivityInCommingCallBinding.inflate(getLayoutInflater());
        // Must exist before registerBackCallback and initView, because initView writes its fields
        // straight away.
        fbc = new FireBaseCounselor();
        setContentView(binding.getRoot());
        // Registered before initView so the confirmation is in place even if initView finishes the
        // activity.
        registerBackCallback();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen reasserts the busy state with the
        // current channel and caller.
        setCounselorAsBusy();
    }

    // Marks the counselor as busy in the local app state.
    private void setCounselorAsBusy() {
        // Only the local AppState is told here; unlike setCounselorAsOnline, nothing is written to
        // Firebase.
        fbc.counselorStatus = "busy";
        AppState.getInstance().setAppState(fbc.counselorStatus, agoraChannelName, customerRegNO);
    }

    // Marks the counselor as online in Firebase and in the local app state.
    private void setCounselorAsOnline(String actionFlag) {
        // Example: callFinished("call completed") reaches here as "closeCallingPage:  call
        // completed  333", giving the actionFlag "ActivityIncomingCall: closeCallingPage:  call
        // completed  333".
        fbc.actionFlag = "ActivityIncomingCall: " + actionFlag;
        fbc.customerRegID = "NIl";
        fbc.counselorStatus = "online";
        AppLogger.log(LOGTAG, Log.ERROR, actionFlag + fbc.toString() + " customerRegNO : " + customerRegNO);
        // Every exit through backToCustomerHome passes here, so the ringtone also stops when the
        // call was declined without answering.
        CallerUtils.getInstance().stopRingTone(this, LOGTAG + ":setCounselorAsOnline");
        // Pushes the whole fbc record to the Firebase counselor list, with no callback for the
        // result.
        FireBaseRealTimeDbUtil.getInstance().manageFireBaseCounselorList(fbc, null);
        // "no" stands for "no channel" and "no caller" in AppState.
        AppState.getInstance().setAppState(fbc.counselorStatus, "no", "no");
    }

    /**
     * Reads every call parameter from the Intent, wires the buttons to _click, starts the
     * Bluetooth check and builds the speaker popup; the call itself starts only when the answer
     * button is pressed.
     */
    private void initView() {
        ISCounselorJoinedInCall = false;
        Intent intent = getIntent();
        if (intent != null) {
            // Clears fbc before refilling it; the status and the update time stay null here, and
            // onResume sets the status to busy.
            fbc.counselorName = null;
            fbc.counselorStatus = null;
            fbc.counselorUserId = null;
            fbc.customerRegID = null;
            fbc.last_status_updated_time = null;
            agoraChannelName = intent.getStringExtra("agora_channel_name");
            agoraToken = intent.getStringExtra("agora_token");
            customerRegNO = intent.getStringExtra("caller_name");
            fbc.customerRegID = customerRegNO;
            // A missing extra gives 0, so it won't match any real hang-up notice in the Handler.
            callMasterId = intent.getLongExtra("call_master_id", 0);
            // static copy of the call master id, returned by getDataToSend()
            tempCallMasterId = intent.getLongExtra("call_master_id", 0);
            // counselorName comes from the "user_name" key of the stored profile JSON, or stays
            // null when there is no profile.
            JSONObject profile = getProfile();
            if (profile != null) {
                fbc.counselorName = AppUtils.getStringValueFromJson(profile, "user_name");
            } else {
                fbc.counselorName = null;
            }
            counselorRegNo = intent.getStringExtra("counselor_reg_no");
            fbc.counselorUserId = counselorRegNo;
            customer_id = intent.getLongExtra("customer_id", 0);
            counselor_id = intent.getLongExtra("counselor_id", 0);
            int perMinuteCoin = intent.getIntExtra("per_minute_coin", 0);
            // Example: gold 100 plus silver 30 gives 130 coins; at 20 per minute, 130 / 20 is 6 in
            // integer division, so the limit is 360 seconds, and the part-minute is dropped. When
            // perMinuteCoin is 0 or missing, the limit stays 0 and nothing is divided.
            int availableCoin = intent.getIntExtra("balance_gold_coin", 0) + intent.getIntExtra("balance_silver_coin", 0);
            if (perMinuteCoin > 0) {
                maximumCallTimeInSec = availableCoin / perMinuteCoin * 60;
            }
            // The channel and token ride on the button's tag as "channel,token"; _click splits on
            // the comma, so neither value may contain one.
            binding.imgAnswerCall.setTag(agoraChannelName + "," + agoraToken);
            binding.imgAnswerCall.setOnClickListener(_click);
            binding.imgCallCut.setOnClickListener(_click);
            binding.customerInfoText.setText(customerRegNO);
            binding.imgSpeaker.setSelected(false);
            binding.imgSpeaker.setOnClickListener(_click);
            binding.micButton.setSelected(false);
            binding.micButton.setOnClickListener(_click);
            binding.callCutButton.setOnClickListener(_click);
            // With the permission already granted, the headset UI is set up at once; otherwise
            // only the request is sent, and handleBluetoothConnection is not run from here.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_BLUETOOTH_PERMISSION);
            } else handleBluetoothConnection();

            binding.txtVertion.setText("C1.4.8");
            // Registers the Handler with CallerUtils so hang-up notices arrive as
            // CALL_HANG_UP_LISTENER_MESSAGE_FLAG messages.
            CallerUtils.getInstance().setHandler(handler, false);
        } else {
            closeThisScreen("200:Unexpected error.");
        }
        // The adapter is given the same Handler, so a tap on a speaker item comes back as a
        // SPEAKER_ITEM_CLICK message.
        speakerListAdapter = new SpeakerListAdapter(this, R.layout.layout_speaker_list_item, LocalCache.getCache().getSpeakerTypeList(), handler);
        // Create a PopupWindow
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_popup_list, null);
        // A fixed 400 by 600 pixel popup, created focusable, that hosts the speaker list.
        speakerListpopupWindow = new PopupWindow(popupView, 400, 600, true);
        ListView listView = popupView.findViewById(R.id.listView);
        listView.setAdapter(speakerListAdapter);
    }

    /**
     * Returns true only when the permission is granted, an adapter exists, it is enabled and the
     * headset profile reports STATE_CONNECTED; a missing permission returns false before the
     * adapter is used.
     */
    private boolean isBluetoothHeadSetConnected() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled() && bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_CONNECTED;
    }

    /**
     * Shows the Bluetooth controls already selected when BluetoothUtils reports a headset, and
     * hides both views otherwise.
     */
    private void handleBluetoothConnection() {
        BluetoothUtils bluetoothUtils = new BluetoothUtils(this);
        if (bluetoothUtils.isBluetoothHeadsetConnected()) {
            binding.lnrBluetooth.setVisibility(View.VISIBLE);
            binding.bluetoothButton.setVisibility(View.VISIBLE);
            AppLogger.log("bluetooth", Log.DEBUG, "Bluetooth button default state");
            binding.bluetoothButton.setSelected(true);
            binding.bluetoothButton.setOnClickListener(_click);
            // Type 3 is the same value the speaker popup sends for BLUETOOTH; 1 is the earpiece
            // and 2 the loud speaker.
            AgoraService.getInstance(this, _callback).setSpeakerType(3);
        } else {
            binding.bluetoothButton.setVisibility(View.GONE);
            binding.lnrBluetooth.setVisibility(View.GONE);
        }
    }

    /**
     * Answers the call only when both the channel and the token are non-empty; the outcome arrives
     * later in _callback, for example as 3001 on join.
     */
    private void attendTheCustomerCallBy(String channelName, String token) {
        IS_CUSTOMER_FIRST_VOICE_REACHED_HERE = false;
        if (channelName != null && !channelName.isEmpty() && token != null && !token.isEmpty()) {
            // The ringtone is stopped before joining, so it doesn't play over the call audio.
            stopRinging(LOGTAG + " : attendTheCustomerCallBy");
            AgoraService.getInstance(this, _callback).joinToChanel(false, token, channelName);
        } else {
            closeThisScreen("201:Chanel Missing.");
        }
    }

    private void stopRinging(String msg) {
        CallerUtils.getInstance().stopRingTone(getApplicationContext(), msg);
    }

    /**
     * Frees AppState and finishes without touching Firebase; msg is not used.
     */
    private void closeThisScreen(String msg) {
        AppState.getInstance().setAppState("Free", "no", "no");
        finish();
    }

    /**
     * Makes sure the back callback exists whenever the system asks for the back dispatcher, then
     * returns the normal dispatcher.
     */
    @Override
    public OnBackInvokedDispatcher getOnBackInvokedDispatcher() {
        registerBackCallback();
        return super.getOnBackInvokedDispatcher();
    }

    /**
     * Back never closes the screen directly: it opens a confirm dialog, and cancelling it leaves
     * the call as it is.
     */
    private void registerBackCallback() {
        if (backCallbackRegistered) {
            return;
        }
        backCallbackRegistered = true;
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                UiUtils.getInstance().showConfirm(14, "Are you sure you want to end the call?", new PopUpCallBack() {
                    @Override
                    public void onOK() {
                        // In a joined call (flag 2), the counselor leaves the channel and is
                        // marked online; before that, the page is simply closed.
                        if (connectivityFlag == 2) {
                            AgoraService.getInstance(ActivityInComingCall.this, _callback).leaveChanel();
                            ChangeCounselorAsOnline(String.valueOf(counselor_id), fbc.counselorName);
                        } else {
                            closeCallingPage("Counselor  declined the call 2");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }, ActivityInComingCall.this);
            }
        });
    }

    /**
     * The single result sink for the timer, AgoraService, CounselorService and the superclass;
     * roolId picks the source and success carries that source's code.
     */
    private final CallBack _callback = new CallBack() {
        @Override
        public void onSuccess(int roolId, int success, Object obj) {
            // A timer tick carries a String[2], the display text followed by a flag stored as the
            // view tag; only success 0 is acted on.
            if (CallerUtils.TIMER_MANAGE_CALLBACK_SERVICE_ID == roolId) {
                if (success == 0) {
                    String[] values = (String[]) obj;
                    String message = values[0];
                    String flagMsg = values[1];
                    runCallTimer(message, flagMsg);
                }
            } else if (AgoraService.AGORA_SERVICE_ID == roolId) {
                // These codes are received and intentionally ignored.
                if (1 == success
                        || 10000 == success
                        || 10001 == success
                        || 3000 == success) {
                    // no action
                } else if (3001 == success) {
                    // 3001 moves the screen into the in-call state: status busy, answer disabled,
                    // flag 2, timer and minute sync started from one shared start time, after-call
                    // layout shown and the foreground service started.
                    ChangeCounselorStatusToBusy(String.valueOf(counselor_id), ""); // set a counselor status as busy.
                    // Stops a second tap on answer from joining again.
                    binding.imgAnswerCall.setClickable(false);
                    connectivityFlag = 2;
                    ISCounselorJoinedInCall = true;
                    callStartedTimeInMilSec = System.currentTimeMillis();
                    // The timer gets this callback, so its ticks come back as
                    // TIMER_MANAGE_CALLBACK_SERVICE_ID and drive runCallTimer.
                    CallerUtils.getInstance().startTimer(callStartedTimeInMilSec, this);
                    // Starts the 10-second and then one-minute sync requests that come back under
                    // roolId 565.
                    CallContinueUpdateEveryOneMinute(customer_id, counselor_id, agoraChannelName, callStartedTimeInMilSec);

                    manageBeforeAndAfterCallLayout();

                    // start a foreground service
                    Intent serviceIntent = new Intent(ActivityInComingCall.this, MicrophoneForgroundService.class);
                    // The service receives the coin-based limit in seconds and user type 2.
                    serviceIntent.putExtra("maximumCallTimeInSec", maximumCallTimeInSec);
                    serviceIntent.putExtra("Usertype", 2);
                    startService(serviceIntent);


                } else if (4000 == success) {
                    // Each end code closes the call with its own log text, through callFinished,
                    // which stops the timer and reports the cut.
                    callFinished("call completed", 4000);
                } else if (4001 == success) {
                    callFinished("Connection Lost", 4001);
                } else if (4005 == success) {
                    callFinished("Customer got offline", 4005);
                } else if (4006 == success) {
                    callFinished("Counselor got offline", 4006);
                } else if (4008 == success) {
                    callFinished("Agora Offline " + agoraChannelName + " " + customerRegNO, 4008);
                } else if (6001 == success) {
                    // Codes 6001 and 6003 only set the speaker icon; the speaker button itself
                    // never changes its own selection.
                    AppLogger.log(LOGTAG, Log.DEBUG, "1111111 12");
                    binding.imgSpeaker.setSelected(true);
                } else if (6002 == success) {

                } else if (6003 == success) {
                    binding.imgSpeaker.setSelected(false);
                } else if (6004 == success) {
                } else if (6050 == success) {
                } else if (7001 == success) {
                    // 7001 to 7004 mirror the mic state onto the mic button, whose selection then
                    // decides the next toggle in _click.
                    binding.micButton.setSelected(true);
                } else if (7002 == success) {
                    binding.micButton.setSelected(false);
                } else if (7003 == success) {
                    binding.micButton.setSelected(true);
                } else if (7004 == success) {
                    binding.micButton.setSelected(false);
                } else if (8000 == success) {
                    // Sets the flag that stops runCallTimer from ending the call after its seventh
                    // tick.
                    customerStartedToTalk(success, obj.toString());
                } else if (8001 == success) {
                    counselorStartedToTalk(success, obj.toString());
                } else if (50001 == success) {
                    // 50001 to 50003 keep AppState busy on this channel; 50004 and 50005 below
                    // free it with null channel and caller.
                    AppState.getInstance().setAppState("busy", agoraChannelName, customerRegNO);
                } else if (50002 == success) {
                    AppState.getInstance().setAppState("busy", agoraChannelName, customerRegNO);
                } else if (50003 == success) {
                    AppState.getInstance().setAppState("busy", agoraChannelName, customerRegNO);
                } else if (50004 == success) {
                    AppState.getInstance().setAppState("free", null, null);
                } else if (50005 == success) {
                    AppState.getInstance().setAppState("free", null, null);
                }
            } else if (BLUETOOTH_HEADSET_ACTION_SERVICE_ID == roolId) {
                // Headset codes: 0 and 1 record connected or not, while 6 and 4 set the speaker
                // icon.
                if (success == 0) isBluetoothHeadSetConnected = true;
                else if (success == 1) isBluetoothHeadSetConnected = false;
                else if (success == 6) binding.imgSpeaker.setSelected(true);
                else if (success == 4) binding.imgSpeaker.setSelected(false);
            } else if (roolId == 116) {

                // Result 116 writes an "online" status for this counselor through the superclass's
                // Firebase util.
                getSuperActivityFireBaseRealTimeDbUtil().createOrUpdateUserData(LOGTAG, counselorRegNo, null, "online", null);
            } else if (roolId == 565) {
                // 565 is the request id used by callContinueSyncApi; an errorcode of 22 ends the
                // call, leaving the channel when joined or closing the page otherwise.
                CounsellorStatusResetResponse counsellorStatusResetResponse = (CounsellorStatusResetResponse) obj;
                if (counsellorStatusResetResponse.errorcode == 22) {

                    if (connectivityFlag == 2) {
                        toastMessage(counsellorStatusResetResponse.errormessage);
                        AgoraService.getInstance(ActivityInComingCall.this, _callback).leaveChanel();
                        ChangeCounselorAsOnline(String.valueOf(counselor_id), fbc.counselorName);
                    } else {
                        closeCallingPage("Counselor  declined the call 2");
                    }
                }
            } else {
                // Any other roolId closes the page with the 1011 message.
                closeCallingPage("1011: This request can't process now. Please try again later.");
            }
        }

        @Override
        public void onError(int roolId, String error) {
            // Only errors from roolId 100001 are handled; every other error is ignored.
            if (100001 == roolId) {
                toastMessage(error);
                closeCallingPage(error + "> >>" + roolId);
            }
        }
    };

    /**
     * Each tick reasserts the busy state and shows the timer text. Example: on the 8th tick the
     * count is 8, which is more than 7, so the call ends with 8003 unless code 8000 has already
     * set the voice flag. The check repeats on every later tick.
     */
    private void runCallTimer(String message, String flagMsg) {
        AppState.getInstance().setAppState("busy", agoraChannelName, customerRegNO);
        binding.calltimerText.setText(message);
        binding.calltimerText.setTag(flagMsg);
        ++customerFirstVoiceReachCheckCount;
        if (customerFirstVoiceReachCheckCount > 7) {
            if (!isCustomerFirstVoiceReachedHere()) {
                callFinished("Customer voice not yet reached in counselor app. (after 7 sec)", 8003);
            }
        }
    }

    /**
     * flag is not used; the log text travels on through msg.
     */
    private void callFinished(String msg, int flag) {
        CallerUtils.getInstance().stopTimer();
        // Must run before connectivityFlag is set to 0, because it reads the flag to decide what
        // to broadcast.
        callCutStatusUpdate();
        connectivityFlag = 0;
        closeCallingPage(msg);
    }

    /**
     * Resets the engine, clears notifications, then hands over to backToCustomerHome with code
     * 333.
     */
    private void closeCallingPage(String msg) {
        connectivityFlag = 0;
        AppLogger.log(LOGTAG, Log.INFO, msg + " ( in closeCallingPage function )");
        try {
            // Any exception from interrupting or starting the reset thread is printed and caught,
            // so closing the page still goes on.
            agoraResetThread.interrupt();
            agoraResetThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Removes all notifications posted by this app, including any left by the call.
        manager.cancelAll();
        backToCustomerHome("closeCallingPage:  " + msg, 333);
    }

    /**
     * The single exit that marks the counselor online in Firebase; both closeCallingPage (333) and
     * a matching hang-up notice (222) end here.
     */
    private void backToCustomerHome(String message, int flag) {
        AppLogger.log(LOGTAG, Log.ERROR, "message is " + message + " flag is " + flag);
        setCounselorAsOnline(message + "  " + flag);
        setResult(RESULT_OK);
        finish();
        // finish() doesn't stop the method, so AppState is still set to Free after it.
        AppState.getInstance().setAppState("Free", "no", "no");
    }

    /**
     * One Thread object per activity, so it can be started at most once; it resets AgoraService
     * with a null callback, so no codes from the reset reach _callback.
     */
    final Thread agoraResetThread = new Thread() {
        @Override
        public void run() {
            super.run();
            AgoraService.getInstance(ActivityInComingCall.this, null).resetAgora();
        }
    };

    /**
     * Counts timer ticks for the first-voice check in runCallTimer.
     */
    private int customerFirstVoiceReachCheckCount = 0;

    /**
     * Static, so it reads tempCallMasterId rather than an instance field; it returns null only
     * when building the JSON throws.
     */
    public static JSONObject getDataToSend() {
        try {
            JSONObject object = new JSONObject();
            object.put("IS_FROM_CALLING_ACTIVITY", true);
            object.put("call_master_id", tempCallMasterId);
            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Synchronized with customerStartedToTalk on the activity's lock, so the read and the write of
     * the flag don't interleave.
     */
    private synchronized boolean isCustomerFirstVoiceReachedHere() {
        AppLogger.log(LOGTAG, Log.INFO, "isCustomerFirstVoiceReachedHere :  " + IS_CUSTOMER_FIRST_VOICE_REACHED_HERE);
        return IS_CUSTOMER_FIRST_VOICE_REACHED_HERE;
    }

    /**
     * Only the flag is set; both arguments are ignored.
     */
    private synchronized void customerStartedToTalk(int success, String obj) {
        IS_CUSTOMER_FIRST_VOICE_REACHED_HERE = true;
    }

    private synchronized void counselorStartedToTalk(int success, String obj) {

    }

    private void toastMessage(String message) {
        toast(message);
    }


    /**
     * Posted to the UI thread so it can be called from the callback, whatever thread that runs on;
     * the before-call views are hidden and the in-call controls shown.
     */
    private void manageBeforeAndAfterCallLayout() {
        runOnUiThread(() -> {
            binding.beforeCallLayout.setVisibility(View.INVISIBLE);
            if (binding.beforeCallLayout.getVisibility() == View.INVISIBLE)
                binding.lnrAfterCallLayout.setVisibility(View.VISIBLE);
            else binding.lnrAfterCallLayout.setVisibility(View.INVISIBLE);
        });
    }


    /**
     * Runs on the main looper, so the popup and views can be touched directly; every message is
     * reported as handled.
     */
    Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // SPEAKER_ITEM_CLICK carries a speaker choice from the speaker list; each known choice
            // sets the output and closes the popup.
            if (msg.what == SpeakerListAdapter.SPEAKER_ITEM_CLICK) {
                try {
                    KeyValueModel obj = (KeyValueModel) msg.obj;
                    if (obj != null) {
                        // Each known value maps to a speaker type: loud 2, Bluetooth 3, earpiece
                        // 1; an unknown value leaves the popup open.
                        if (obj.value == LOUD_SPEAKER) {
                            AgoraService.getInstance(ActivityInComingCall.this, _callback).setSpeakerType(2);
                            speakerListpopupWindow.dismiss();
                        } else if (obj.value == BLUETOOTH) {
                            AgoraService.getInstance(ActivityInComingCall.this, _callback).setSpeakerType(3);
                            speakerListpopupWindow.dismiss();
                        } else if (obj.value == EARPIECE) {
                            AgoraService.getInstance(ActivityInComingCall.this, _callback).setSpeakerType(1);
                            speakerListpopupWindow.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (msg.what == CallerUtils.CALL_HANG_UP_LISTENER_MESSAGE_FLAG) {
                // Only arg1 == 1 is treated as a hang-up; the JSON object must carry the channel
                // and all three ids.
                if (msg.arg1 == 1) {
                    try {
                        JSONObject object = (JSONObject) msg.obj;
                        String channel = AppUtils.getStringValueFromJson(object, "channel");
                        long cutterCustomerID = AppUtils.getLongValueFromJson(object, "customer_id");
                        long cutterCounselorID = AppUtils.getLongValueFromJson(object, "counselor_id");
                        long cutterCallMasterId = AppUtils.getLongValueFromJson(object, "call_master_id");

                        // The channel is compared case-insensitively; a missing channel throws
                        // here and is caught below, so the notice is ignored.
                        boolean isChaneleSame = channel.equalsIgnoreCase(agoraChannelName);
                        boolean isCustomerIDSAme = cutterCustomerID == customer_id;
                        boolean isCounselorIDSame = cutterCounselorID == counselor_id;
                        boolean isCallMaterIDSame = cutterCallMasterId == callMasterId;
                        // All four values must match, so a hang-up for another call or channel
                        // leaves this screen open.
                        if (isChaneleSame && isCustomerIDSAme && isCounselorIDSame && isCallMaterIDSame) {
                            String callCutBy = AppUtils.getStringValueFromJson(object, "callCutBy");
                            // Leaves with code 222; onDestroy, which follows finish, stops the
                            // service and leaves the channel.
                            backToCustomerHome("callCutBy : " + callCutBy, 222);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (msg.what == 3001) {
                // Message 3001 on this Handler is only logged.
                AppLogger.log(LOGTAG, Log.DEBUG, "dsgfjsdgfjsdfjshgjgsf_________________");
            }
            return true;
        }
    });

    String counselorRegNo;
    long counselor_id, customer_id;
    String customerRegNO = null;

    FireBaseCounselor fbc = null;

    /**
     * Routes every button on the screen; the answer button's tag must have been set in initView
     * before it is tapped.
     */
    private final View.OnClickListener _click = view -> {

        if (R.id.img_answer_call == view.getId()) {
            // Index 0 is the channel and index 1 the token, as joined in initView.
            String data = view.getTag().toString();
            String[] arr = data.split(",");
            attendTheCustomerCallBy(arr[0], arr[1]);
        } else if (R.id.img_call_cut == view.getId()) {
            // Declining before answering goes straight to closeCallingPage, with no channel to
            // leave.
            closeCallingPage("Counselor  declined the call 1");
        } else if (view.getId() == R.id.callCutButton) {
            // Same rule as the back confirmation: leave the channel when joined, otherwise just
            // close.
            if (connectivityFlag == 2) {
                AgoraService.getInstance(this, _callback).leaveChanel();
                ChangeCounselorAsOnline(String.valueOf(counselor_id), fbc.counselorName);
            } else {
                closeCallingPage("Counselor  declined the call 2");
            }
        }// Call cut button click
        else if (view.getId() == R.id.imgSpeaker) { // speaker button click
            AppLogger.log(LOGTAG, Log.DEBUG, "Counsellor click the speaker button");
            // A selected icon asks for the earpiece (1), an unselected one for the loud speaker
            // (2); the icon follows once code 6001 or 6003 arrives.
            int flag = view.isSelected() ? 1 : 2;
            AgoraService.getInstance(this, _callback).setSpeakerType(flag);
        } else if (view.getId() == R.id.micButton) {//mic button click
            AppLogger.log(LOGTAG, Log.DEBUG, "Counsellor click the mute button");
            // Asks for the opposite of the current icon state; codes 7001 to 7004 then update the
            // icon.
            boolean isOn = !view.isSelected();
            AgoraService.getInstance(this, _callback).manageMic(isOn, true);
        } else if (view.getId() == R.id.bluetoothButton) {  //bluetooth button click
            AppLogger.log(BLUETOOTH, Log.DEBUG, "Blue tooth button clicked...");
            // The button's own selection flips, but the request is always Bluetooth (3).
            view.setSelected(!view.isSelected());
            AgoraService.getInstance(this, _callback).setSpeakerType(3);
        }
    };


    /**
     * Runs on every destroy, including after paths that already left the channel, and always marks
     * the counselor online again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the foreground service started on join.
        stopService(new Intent(this, MicrophoneForgroundService.class));
        AgoraService.getInstance(this, _callback).leaveChanel();
        ChangeCounselorAsOnline(String.valueOf(counselor_id), fbc.counselorName);
        // shutdownNow cancels the pending sync runs; scheduler is null when the call was never
        // joined.
        if (scheduler != null) scheduler.shutdownNow();
    }

    /**
     * Set in initView from the coin balance; it goes to the service in seconds and to the sync
     * request in milliseconds.
     */
    public long maximumCallTimeInSec = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant does nothing more here; a denial or an empty result shows a toast.
        if (requestCode == REQUEST_BLUETOOTH_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
            } else {
                // Permission denied, show a message
                Toast.makeText(this, "Bluetooth permission not granted", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * At flag 2 a call-cut broadcast goes to CallDecliningBroadcastReceiver; at 1 the local DB
     * status is set to 100 first; at 0 nothing is sent.
     */
    private void callCutStatusUpdate() {
        if (connectivityFlag == 2) {
            Intent callCutIntent = new Intent(getApplicationContext(), CallDecliningBroadcastReceiver.class);
            callCutIntent.putExtra("call_master_id", callMasterId);
            callCutIntent.putExtra("isCounselor", true);
            sendBroadcast(callCutIntent);
        } else if (connectivityFlag == 1) {
            CallerUtils.getInstance().changeLocalDBCallStatus(getApplicationContext(), callMasterId, 100);
            Intent callCutIntent = new Intent(getApplicationContext(), CallDecliningBroadcastReceiver.class);
            callCutIntent.putExtra("call_master_id", callMasterId);
            callCutIntent.putExtra("isCounselor", true);
            sendBroadcast(callCutIntent);
        }
    }

    /**
     * Both time strings are captured once when scheduling, so every run reuses the same values.
     */
    private void CallContinueUpdateEveryOneMinute(long customer_id, long counselor_id, String channel_name, long currentTime) {
        String currentDateTime = AppDateUtils.getInstance().getCurrentDateTime();
        String startDateTime = AppDateUtils.getInstance().convertMillisecondsToTime(currentTime);


        // Example: with the join at time T, runs fall at T+10 s, then T+1 min, T+2 min and so on,
        // each one executed on the UI thread.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callContinueSyncApi(startDateTime, currentDateTime, customer_id, counselor_id, channel_name);

                    }
                });
            }
        }, 10, TimeUnit.SECONDS);

        // repeat every minute
        scheduler.scheduleWithFixedDelay(new Runnable() {
            // Fixed delay counts from the end of each run, and the runs only post to the UI
            // thread, so the spacing stays about one minute.
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callContinueSyncApi(startDateTime, currentDateTime, customer_id, counselor_id, channel_name);
                    }
                });
            }
        }, 1, 1, TimeUnit.MINUTES);

    }

    /**
     * Builds the sync request from the ids, the channel and the limit; the two time arguments are
     * not placed in the request.
     */
    private void callContinueSyncApi(String startTiMeText, String endTImeText, long customerId, long counselorId, String channel_name) {
        String customerID = String.valueOf(customerId);
        String counselorID = String.valueOf(counselorId);
        // Example: a 360-second limit is sent as "360000" milliseconds; with no limit it sends
        // "0".
        long end = maximumCallTimeInSec * 1000L;
        String maxDuration = String.valueOf(end);

        CallContinueSyncRequest request = new CallContinueSyncRequest();
        request.counselor_id = counselorID;
        request.customer_id = customerID;
        request.channel_name = channel_name;
        request.max_duration = maxDuration;
        // Request id 565 brings the reply back to the 565 branch of _callback.
        CounselorService.getInstance(this, _callback).CallContinueSync(565, request);

    }

    /**
     * Logs whether the device's time zone is set automatically; if not, it shows a toast and opens
     * the date settings.
     */
    private void checkTimeZoneAutomatic() {
        AppDateUtils appDateUtils = AppDateUtils.getInstance();
        boolean isAuto = appDateUtils.isTimezoneAutomatic(this);
        if (isAuto) {
            AppLogger.log(LOGTAG, Log.ERROR, "TimeZone Automatic");
        } else {
            AppLogger.log(LOGTAG, Log.ERROR, "TimeZone Not Automatic");
            toastMessage("TimeZone Not Automatic");
            openDateAndTimeSettings();
        }
    }

    /**
     * Opens the system date and time settings screen.
     */
    public void openDateAndTimeSettings() {
        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
        startActivity(intent);
    }


}
