/*
 * Runs the customer's side of an outgoing voice call to a counselor. It reads the counselor and
 * customer ids from the launching intent and asks CounselorService to set up the call. On success
 * it stores a call row in the local database, then joins the Agora channel with the returned token
 * and channel name. Later progress arrives through the shared _callBack (service replies, timer
 * ticks, Agora events) and through two Handlers fed by CallerUtils; these drive the dialer tune,
 * the call timer, coin calculation and the final call status written locally. callInitInfo, the
 * start and end timestamps and the static connectivityFlag are the state these paths share.
 */
package com.edu.callmatez.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.rentafen.R;
import com.rentafen.databinding.CustomerCallingV1ActivityBinding;
import com.edu.callmatez.BroadcastReceiver.CallDecliningBroadcastReceiver;
import com.edu.callmatez.Model.FireBaseCounselor;
import com.edu.callmatez.Model.Request.ProcessSyncedCallsRequest;
import com.edu.callmatez.Model.Response.InitCallResponse.InitCallResponse;
import com.edu.callmatez.Service.AgoraService;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.CounselorService;
import com.edu.callmatez.Service.ForegroundService.DataUploadingService;
import com.edu.callmatez.Service.ForegroundService.MicrophoneForgroundService;
import com.edu.callmatez.Service.GeneralService;
import com.edu.callmatez.Utils.AppDateUtils;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppState;
import com.edu.callmatez.Utils.AppUtils;
import com.edu.callmatez.Utils.BluetoothUtils;
import com.edu.callmatez.Utils.CallBack.PopUpCallBack;
import com.edu.callmatez.Utils.CallerUtils;
import com.edu.callmatez.Utils.UiUtils;
import com.edu.callmatez.database.DatabaseHandler;

import org.json.JSONObject;

public class CustomerCallingActivity extends SuperActivity {
    /**
     * Request code passed to requestPermissions in initView when BLUETOOTH_CONNECT has not been
     * granted yet.
     */
    private static final int REQUEST_BLUETOOTH_PERMISSION = 1;

    private CustomerCallingV1ActivityBinding activityBinding = null;
    private final String LOG_KEY = "CustomerCallingActivity";
    /**
     * Static, so any instance and the listener classes read the same value. It is set to 1 on
     * Agora message 3000 and to 2 on 3001. callCutStatusUpdate and the CALL_CONNECTION branch of
     * CoinCheckAndCallConnectListener read it to choose their path.
     */
    public static int connectivityFlag;


    /**
     * Set to 140 only when the init-call reply carries errorcode 140; closeCallingPage then opens
     * UpdateAppActivity before finishing.
     */
    private int updateAppCode = 0;
    FireBaseCounselor fbc = null;
    /**
     * Set when Agora reports 3001; passed with the end time to CallerUtils for coin calculation.
     */
    private long callStartedTimeInMilSec = 0;
    /**
     * Written in callFinished just after the timer stops, before callCutStatusUpdate reads it.
     */
    private long callEndedTimeInMilSec = 0;
    /**
     * Stays null until a 108 reply with errorcode 0 arrives, which is why most users of it check
     * for null first.
     */
    private InitCallResponse callInitInfo = null;

    private String counselorRegID = null;
    private String customer_regId = null;
    private String counselorName = null;
    private String counselorID = null;
    /**
     * Coins per unit for this counselor; taken from the intent, then copied into callInitInfo so
     * CallerUtils receives it with the call data.
     */
    private int counselorCoinPerUnite = 0;

    private boolean isBluetoothHeadSetConnected = false;
    /**
     * Guards registerBackCallback, which runs from onCreate and from every
     * getOnBackInvokedDispatcher call, so the back callback is added only once.
     */
    private boolean backCallbackRegistered = false;
    CoinCheckAndCallConnectListener coinCheckAndCallConnectListener;
    /**
     * One listener shared by the speaker, Bluetooth, mic and call-cut buttons, routed by view id.
     */
    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.speakerButton) {
                // 1: earphone, 2: speaker
                int nowType = 1;
                // The button's selected state shows the current route, so an unselected button
                // asks for speaker (2) and a selected one asks for earpiece (1). The selection
                // itself is not flipped here; it changes when Agora answers with 6001 or 6003 in
                // _callBack.
                if (!view.isSelected()) {
                    nowType = 2;
                }
                AgoraService.getInstance(CustomerCallingActivity.this, _callBack)
                        .setSpeakerType(nowType);
            } else if (view.getId() == R.id.bluetoothButton) {
                AppLogger.log("bluetooth", Log.DEBUG, "Blue tooth button clicked...");
                // The Bluetooth button toggles its own selection, but type 3 is requested on every
                // click whatever the new state is.
                view.setSelected(!view.isSelected());
                // 3: bluetooth
                AgoraService.getInstance(CustomerCallingActivity.this, _callBack)
                        .setSpeakerType(3);
            }  else if (view.getId() == R.id.micButton) {
                // Asks for the opposite of the mic button's current selection; the button is
                // reselected only when Agora reports 7001 to 7004.
                boolean nowProgress = !view.isSelected();
                AgoraService.getInstance(CustomerCallingActivity.this, _callBack)
                        .manageMic(nowProgress, true);
            } else if (view.getId() == R.id.callCutButton) {
                AppLogger.log(LOG_KEY, Log.DEBUG, "Call cut button clicked: ******************");
                // Only asks Agora to disconnect; the page closes later through the Agora callbacks
                // or onDestroy.
                disconnectedByCustomer();
            } else {
                AgoraService.getInstance(CustomerCallingActivity.this, _callBack)
                        .setSpeakerType(1);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Keeps the screen on for the whole call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activityBinding = CustomerCallingV1ActivityBinding.inflate(getLayoutInflater());
        setContentView(activityBinding.getRoot());
        // The back handler is registered before any call setup, so back presses are intercepted
        // from the start.
        registerBackCallback();

        // Clears any earlier upload service and Agora session before initView starts the new call.
        makeSystemFree();
        initView();
        blockHomeRecent();
        // Runs last, so a device without automatic time zone disconnects straight after the call
        // is set up.
        checkTimeZoneAutomatic();
    }

    /**
     * Uses a null callback for the reset, so events from clearing an old session do not reach this
     * activity's _callBack.
     */
    private void makeSystemFree() {
        // stop upload service if it on
        stopService(new Intent(this, DataUploadingService.class));

        // reset agora if already running in system
        AgoraService.getInstance(this, null).resetAgora();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks again on every resume. If the user comes back from the date settings with
        // automatic time zone still off, the call is disconnected again.
        checkTimeZoneAutomatic();
    }

    private void initView() {
        AppLogger.log(LOG_KEY, Log.INFO, "in customer calling activity.");
        Intent cIntent = getIntent();
        coinCheckAndCallConnectListener  = new CoinCheckAndCallConnectListener();
        // Every extra is read once here; missing ids fall back to 0 and a missing rate to 10000.
        fbc = (FireBaseCounselor) cIntent.getSerializableExtra("fbc");
        counselorRegID = cIntent.getStringExtra("counselorRegID");
        customer_regId = cIntent.getStringExtra("customer_regId");
        // A missing counselor_id yields 0, which fails the positive-id check below and sends the
        // page down the disconnect path.
        long counselor_id = cIntent.getLongExtra("counselor_id", 0);
        counselorID = String.valueOf(counselor_id);
        long customer_id = cIntent.getLongExtra("customer_id", 0);
        String counselorPicUrl = cIntent.getStringExtra("counselorPicUrl");
        counselorName = cIntent.getStringExtra("counselorName");
        counselorCoinPerUnite = cIntent.getIntExtra("counselorCoinPerUnite", 10000);
        String from = cIntent.getStringExtra("FROM");

        AppLogger.log(LOG_KEY, Log.WARN, "Calling fired from the page : " + from +
                " |" + counselor_id + "|" +
                " |" + customer_id + "|" +
                " |" + counselorRegID);

        /**
         * display Counselor information
         */
        Glide.with(getApplicationContext())
                .load(counselorPicUrl)
                .placeholder(R.drawable.logo)
                .error(R.drawable.temp_profile)
                .into(activityBinding.CounselorProfilePic);

        // Shows the name read from the intent.
        activityBinding.couselorNameText.setText(counselorName);

        /**
         * define default state for speaker, mic and call cut button.
         */
        activityBinding.speakerButton.setSelected(false);
        activityBinding.speakerButton.setOnClickListener(_click);

        activityBinding.callCutButton.setOnClickListener(_click);

        activityBinding.micButton.setSelected(false);
        activityBinding.micButton.setOnClickListener(_click);

        // handleBluetoothConnection runs only when the permission is already held; otherwise it is
        // only requested here and the Bluetooth controls are not set up in this method.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_BLUETOOTH_PERMISSION);
        }else{
            handleBluetoothConnection();
        }

        // Prepared before the call starts so the dialer tune started on Agora message 10001 can
        // play.
        CallerUtils.getInstance().initializeMediaPlayerAndAudioManager(this);
        // All three values must be positive. For example, counselor_id 12, customer_id 0 and rate
        // 10 skips initCall and disconnects instead.
        if (counselor_id > 0 && customer_id > 0  && counselorCoinPerUnite > 0){
            initializingTheCall(counselor_id, customer_id);
        } else {
            disconnectedByCustomer();
        }
    }

    private void initializingTheCall(long counselor_id, long customer_id) {
        // 108 is the service id echoed back to _callBack, where onSuccess and onError route the
        // init-call reply by it.
        CounselorService.getInstance(this, _callBack)
                .initCall(108, "" + counselor_id, "" + customer_id);
    }

    private void closeCallingPage(String from) {
        // The update screen opens only for code 140. Otherwise the page just finishes, and the
        // "CALL_BLOCKED" tag skips setCounselorAsOnline.
        if (updateAppCode > 0 && updateAppCode == 140) {
            Intent mIntent = new Intent(getApplicationContext(), UpdateAppActivity.class);
            startActivity(mIntent);
            setCounselorAsOnline();
            finish();
        } else {
            finish();
            if (!"CALL_BLOCKED".equalsIgnoreCase(from)) {
                setCounselorAsOnline();
            }
        }

    }

    private void toastMessage(String msg) {
        toast(msg);
    }

    /**
     * Tears down the Agora call and the dialer tune and clears AppState, but does not call finish
     * itself.
     */
    private void disconnectedByCustomer() {
        AgoraService.getInstance(this, _callBack)
                .disconnectCallBy(true, "talk completed");
        CallerUtils.getInstance().stopDialerTune();
        // All three AppState values are reset to null.
        AppState.getInstance().setAppState(null, null, null);
    }

    /**
     * Chooses the cleanup path by code. 4007 comes from the hang-up message in handler and 4010
     * from the connection timeout in CoinCheckAndCallConnectListener. 4000, 4001, 4005, 4006 and
     * 1010 all fall into the last branch. Each branch ends in closeCallingPage.
     */
    private void callFinished(String msg, int callFinishFrom) {
        setCounselorAsOnline();
        if (4007 == callFinishFrom) {

            CallerUtils.getInstance().stopTimer();
            try {
                // A Thread object can be started only once. A second start throws
                // IllegalThreadStateException, which this catch absorbs, so the reset runs at most
                // once per activity.
                agoraResetThread.start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            callEndedTimeInMilSec = System.currentTimeMillis();
            if (callInitInfo != null) {
                // The 4007 branch writes status 101 locally and does no coin calculation.
                int callStatus = 101;
                if (callInitInfo != null) {
                    CallerUtils.getInstance().changeLocalDBCallStatus(getApplicationContext(),
                            callInitInfo.result.callMaster.callMasterId, callStatus);
                }
            }
            closeCallingPage(msg);
        } else if (4009 == callFinishFrom) {
            CallerUtils.getInstance().stopDialerTune();
            CallerUtils.getInstance().stopTimer();
            try {
                agoraResetThread.start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            callEndedTimeInMilSec = System.currentTimeMillis();
            if (callInitInfo != null) {
                // The 4009 branch also stops the dialer tune and writes status 202 locally.
                int callStatus = 202;
                if (callInitInfo != null) {
                    CallerUtils.getInstance().changeLocalDBCallStatus(getApplicationContext(),
                            callInitInfo.result.callMaster.callMasterId, callStatus);
                    AppLogger.log(LOG_KEY, Log.ERROR, "CustomerCallingActivity" + callFinishFrom);
                }
            }
            closeCallingPage(msg);
        } else if (4010 == callFinishFrom) {

            // The 4010 branch writes status 100. It does not stop the timer or reset Agora, and it
            // closes with the "CALL_BLOCKED" tag.
            int callStatus = 100;
            CallerUtils.getInstance().changeLocalDBCallStatus(getApplicationContext(),
                    callInitInfo.result.callMaster.callMasterId, callStatus);
            closeCallingPage("CALL_BLOCKED");
            AppLogger.log(LOG_KEY, Log.ERROR, "CustomerCallingActivity" + callFinishFrom);
        } else {
            CallerUtils.getInstance().stopTimer();
            try {
                agoraResetThread.start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            callEndedTimeInMilSec = System.currentTimeMillis();
            // The remaining codes leave billing to callCutStatusUpdate, which decides by
            // connectivityFlag.
            callCutStatusUpdate(callFinishFrom);
            closeCallingPage(msg);
        }

    }

    /**
     * Called on Agora 3001 with service id 138; it sends the call master id and channel name from
     * the init reply.
     */
    private void setCallStatusAsProgress() {
        if (callInitInfo != null) {
            GeneralService.getInstance(this, _callBack)
                    .changeCallStatusToInProgress(138,
                            callInitInfo.result.callMaster.callMasterId,
                            callInitInfo.result.callMaster.channelName);
        }
    }

    private void counselorStartedToTalk(int what, String string) {
    }

    private void customerStartedToTalk(int what, String string) {
    }


    /**
     * Flag 2 (3001 was seen) charges coins from the start and end timestamps. Flag 1 (only 3000
     * was seen) writes status 100 without charging. Both notify CallDecliningBroadcastReceiver
     * with the call master id and isCounselor false. Any other value only logs.
     */
    private void callCutStatusUpdate(int callFinishFrom) {
        if (CustomerCallingActivity.connectivityFlag == 2) {
            if (callInitInfo != null) {
                CallerUtils.getInstance().coinCalculationAndLocalDBUpdate(this,
                        callStartedTimeInMilSec,
                        callEndedTimeInMilSec, callInitInfo,true);
                // An explicit broadcast addressed to the receiver class inside this app.
                Intent decIntent = new Intent(getApplicationContext(), CallDecliningBroadcastReceiver.class);
                decIntent.putExtra("call_master_id", Long.valueOf(callInitInfo.result.callMaster.callMasterId));
                decIntent.putExtra("isCounselor", false);
                sendBroadcast(decIntent);
            }
        } else if (CustomerCallingActivity.connectivityFlag == 1) {
            if (callInitInfo != null) {
                int callStatus = 100;
                if (callInitInfo != null) {
                    CallerUtils.getInstance().changeLocalDBCallStatus(getApplicationContext(),
                            callInitInfo.result.callMaster.callMasterId, callStatus);
                }

                Intent decIntent = new Intent(getApplicationContext(), CallDecliningBroadcastReceiver.class);
                decIntent.putExtra("call_master_id", Long.valueOf(callInitInfo.result.callMaster.callMasterId));
                decIntent.putExtra("isCounselor", false);
                sendBroadcast(decIntent);
            }
        } else {
            AppLogger.log(LOG_KEY, Log.DEBUG, "Coin Deduction Failed Call Not Connected");
        }
    }

    /**
     * Returns the new local row id, or 0 if callInitInfo or the profile is null or anything
     * throws. The caller joins the Agora channel only when the id is positive, so a 0 also stops
     * the call from connecting. Each failure path also closes the page.
     */
    private long insertInitialCallEntryInLocalDatabase() {
        long localDataBaseStoreRefId = 0;
        try {
            if (callInitInfo != null) {
                JSONObject profile = getProfile();
                if (profile != null) {
                    String customer_refernce_no = AppUtils.getStringValueFromJson(profile, "reg_no");
                    String unique_channel_name = callInitInfo.result.channelName;
                    // Both ids come back as strings and are parsed here; a NumberFormatException
                    // falls into the catch and closes the page with code 130.
                    long counselorId = Long.parseLong(callInitInfo.result.callMaster.counselorId);
                    long customerId = Long.parseLong(callInitInfo.result.callMaster.customerId);
                    long callMasterId = callInitInfo.result.callMaster.callMasterId;
                    localDataBaseStoreRefId = DatabaseHandler.getInstance(getApplicationContext())
                            .initTheCallDataToLocalDB(counselorId, customerId,
                                    unique_channel_name, callMasterId,
                                    customer_refernce_no);
                } else {
                    closeCallingPage("131: This request can't process now. Please try again later.");
                }
            } else {
                closeCallingPage("131: This request can't process now. Please try again later.");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            closeCallingPage("130 : Unexpected Error occord, Please try again later.");
        }
        return localDataBaseStoreRefId;
    }

    /**
     * Shows the formatted duration and keeps the seconds string as the view's tag.
     */
    private void runCallTimer(String duration, String durationInSec) {
        AppLogger.log(LOG_KEY, Log.DEBUG, "runCallTimer *********==> " + duration + "  " + durationInSec);
        activityBinding.txtDuration.setText(duration);
        activityBinding.txtDuration.setTag(durationInSec);
    }

    private void setCounselorAsOnline() {
    }


    private boolean isBluetoothHeadSetConnected() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return (bluetoothAdapter != null && bluetoothAdapter.isEnabled() &&
                bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) ==
                        BluetoothHeadset.STATE_CONNECTED);
    }

    /**
     * handle the conditions to the bluetooth connection.
     */
    private void handleBluetoothConnection() {
        // When a headset is connected, the Bluetooth controls are shown and selected, the listener
        // is attached and audio goes to type 3. Otherwise the controls are hidden and no listener
        // is attached.
        BluetoothUtils bluetoothUtils = new BluetoothUtils(this);
        if (bluetoothUtils.isBluetoothHeadsetConnected()) {
            AppLogger.log("bluetooth", Log.DEBUG, "Bluetooth button default state");
            activityBinding.bluetoothButton.setVisibility(View.VISIBLE);
            activityBinding.lnrBluetooth.setVisibility(View.VISIBLE);
            activityBinding.bluetoothButton.setSelected(true);
            activityBinding.bluetoothButton.setOnClickListener(_click);
            AgoraService.getInstance(CustomerCallingActivity.this, _callBack)
                    .setSpeakerType(3);
        }else{
            activityBinding.bluetoothButton.setVisibility(View.GONE);
            activityBinding.lnrBluetooth.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        // Disconnects again, so leaving the page any other way also ends the Agora call. It then
        // stops the microphone foreground service and asks the server to process synced calls.
        super.onDestroy();
        disconnectedByCustomer();
        stopService(new Intent(this, MicrophoneForgroundService.class));

        blockHomeRecent();

        processSyncedCalls();
    }

    /**
     * Resets Agora off the main thread with a null callback; started from callFinished.
     */
    final Thread agoraResetThread = new Thread() {
        @Override
        public void run() {
            AgoraService.getInstance(CustomerCallingActivity.this, null).resetAgora();
        }
    };

    /**
     * Single callback for every service this page calls, routed by serviceId and then by
     * messageId.
     */
    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int serviceId, int messageId, Object object) {
            try {
                if (serviceId == 108) {
                    InitCallResponse response = (InitCallResponse) object;
                    // On success the steps run in order: keep the reply, register handler with
                    // CallerUtils, copy the coin rate, insert the local row, then join the channel
                    // only if the insert returned an id above 0.
                    if (response.errorcode == 0) {
                        callInitInfo = response;
                        // From here on CallerUtils messages reach the main-thread handler below.
                        CallerUtils.getInstance().setHandler(handler, true);
                        AppLogger.log(LOG_KEY, Log.INFO, "Call initial response value =>" + callInitInfo);
                        callInitInfo.counselorCoinPerUnite = counselorCoinPerUnite;
                        AppLogger.log("ActivtyCallingActvity", Log.ERROR, callInitInfo.result.channelName);
                        long mdbInsertReResult = insertInitialCallEntryInLocalDatabase();
                        if (mdbInsertReResult > 0) {
                            AgoraService.getInstance(CustomerCallingActivity.this, _callBack)
                                    .joinToChanel(true,
                                            response.result.token, response.result.channelName);
                        }
                    } else if (response.errorcode == 140) {
                        // Must be set before closeCallingPage, which reads it to open the update
                        // screen.
                        updateAppCode = 140;
                        closeCallingPage("Using Old Version");
                    } else {
                        Toast.makeText(CustomerCallingActivity.this, "" + response.errormessage, Toast.LENGTH_SHORT).show();
                        closeCallingPage("1012: This request can't process now. Please try again later.");
                    }
                } else if (CallerUtils.TIMER_MANAGE_CALLBACK_SERVICE_ID == serviceId) {
                    // Tick payload is a String array: index 0 is shown and index 1 is the seconds
                    // value kept as the tag.
                    if (messageId == 0) {
                        String[] data = (String[]) object;
                        runCallTimer(data[0], data[1]);
                        // timezone validation
                        checkTimeZoneAutomatic();
                    }
                } else if (AgoraService.AGORA_SERVICE_ID == serviceId) {
                    switch (messageId) {
                        case 10001:
                            CallerUtils.getInstance().startDialerTune();
                            break;
                        case 3000:
                            // Message 3000 arms a CallerUtils timeout of 20L with the listener. If
                            // 3001 arrives first, the flag becomes 2 and the listener's
                            // CALL_CONNECTION branch returns without acting.
                            connectivityFlag = 1;
                            CallerUtils.getInstance()
                                    .disconnectAfterFewSec(20L,
                                            coinCheckAndCallConnectListener, customer_regId, counselorRegID);
                            break;
                        case 3001:
                            CallerUtils.getInstance().stopDialerTune();
                            // Message 3001 stops the tune, starts the timer, marks the call in
                            // progress and hands the call data to CallerUtils.callListener.
                            connectivityFlag = 2;
                            callStartedTimeInMilSec = System.currentTimeMillis();
                            CallerUtils.getInstance().startTimer(callStartedTimeInMilSec, _callBack);
                            setCallStatusAsProgress();
                            if (callInitInfo != null) {
                                CallerUtils.getInstance().callListener(true,
                                        CustomerCallingActivity.this,
                                        callInitInfo,
                                        callStartedTimeInMilSec, coinCheckAndCallConnectListener);
                            }
                            break;
                        case 4000:
                            callFinished("call completed", 4000);
                            break;
                        case 4001:
                            callFinished("Connection Lost", 4001);
                            break;
                        case 4005:
                            callFinished("Customer got offline", 4005);
                            break;
                        case 4006:
                            callFinished("Counselor got offline", 4006);
                            break;
                        case 4008:
                            // 4008 closes the page directly without callFinished, so no timer
                            // stop, reset or status update runs.
                            closeCallingPage("Un-closed page closing... 4008");
                            break;
                        case 6001:
                            // 6001 and 6003 keep the speaker button's selection in step with the
                            // actual route, which the speaker click reads.
                            activityBinding.speakerButton.setSelected(true);
                            break;
                        case 6003:
                            activityBinding.speakerButton.setSelected(false);
                            break;
                        case 7001:
                            // 7001 and 7003 select the mic button; 7002 and 7004 clear it.
                            activityBinding.micButton.setSelected(true);
                            break;
                        case 7002:
                            activityBinding.micButton.setSelected(false);
                            break;
                        case 7003:
                            activityBinding.micButton.setSelected(true);
                            break;
                        case 7004:
                            activityBinding.micButton.setSelected(false);
                            break;
                        case 8000:
                            customerStartedToTalk(messageId, object.toString());
                            break;
                        case 8001:
                            counselorStartedToTalk(messageId, object.toString());
                            break;
                    }
                } else if (serviceId == BLUETOOTH_HEADSET_ACTION_SERVICE_ID) {
                    // handle bluetooth connected at runtime
                    if (messageId == 0) {
                        // Only 0 and 1 change the headset flag; 6 and 4 update the speaker button
                        // instead.
                        isBluetoothHeadSetConnected = true;
                    } else if (messageId == 1) {
                        isBluetoothHeadSetConnected = false;
                    } else if (messageId == 6) {
                        activityBinding.speakerButton.setSelected(true);
                    } else if (messageId == 4) {
                        activityBinding.speakerButton.setSelected(false);
                    }
                }
            } catch (Exception ex) {
                // Any exception here, such as a ClassCastException from an unexpected payload,
                // ends the call with code 1010, which takes callFinished's general branch.
                ex.printStackTrace();
                callFinished(" 1010 : " + ex.getMessage(), 1010);
            }

        }

        @Override
        public void onError(int serviceId, String msg) {
            // Only errors from service ids 100001 and 108 close the page; errors from any other
            // service are ignored.
            if (100001 == serviceId) {
                closeCallingPage(msg + "> >>" + serviceId);
            } else if (108 == serviceId) {
                closeCallingPage(msg);
            }
        }
    };


    @Override
    public OnBackInvokedDispatcher getOnBackInvokedDispatcher() {
        // Registers the back callback before returning the dispatcher; backCallbackRegistered
        // keeps repeated calls from adding it again.
        registerBackCallback();
        return super.getOnBackInvokedDispatcher();
    }

    private void registerBackCallback() {
        if (backCallbackRegistered) {
            return;
        }
        backCallbackRegistered = true;
        // The callback is created enabled, so back never finishes the page directly. It always
        // asks for confirmation first, and only OK disconnects.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                UiUtils.getInstance().showConfirm(12, "Are you sure you want to end the call?", new PopUpCallBack() {
                    @Override
                    public void onOK() {
                        AppLogger.log(LOG_KEY, Log.DEBUG, "Call cut button clicked: ******************");
                        disconnectedByCustomer();
                    }

                    @Override
                    public void onCancel() {

                    }
                }, CustomerCallingActivity.this);

            }
        });
    }


    private void processSyncedCalls() {
        try {
            // A null profile throws inside the try and is only logged, so no request is sent.
            JSONObject profile = getProfile();
            String customerId = String.valueOf(AppUtils.getLongValueFromJson(profile, "customer_id"));
            ProcessSyncedCallsRequest request = new ProcessSyncedCallsRequest();
            request.customer_id = customerId;
            // Uses service id 566. _callBack has no branch for 566, so a successful reply has no
            // effect on this page.
            CounselorService.getInstance(this, _callBack)
                    .ProcessSyncedCalls(566, request);
        } catch (Exception ex) {
            AppLogger.log(LOG_KEY, Log.ERROR, ex.getMessage());
        }
    }

    private void checkTimeZoneAutomatic() {
        // When automatic time zone is off, the call is disconnected, a toast is shown and the
        // system date settings open.
        if (AppDateUtils.getInstance().isTimezoneAutomatic(this)) {
            AppLogger.log(LOG_KEY, Log.ERROR, "TimeZone Automatic");
        } else {
            AppLogger.log(LOG_KEY, Log.ERROR, "TimeZone Not Automatic");
            disconnectedByCustomer();
            toastMessage("TimeZone Not Automatic");
            openDateAndTimeSettings();
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            AppLogger.log(LOG_KEY, Log.DEBUG, "Counselor offline and insufficient coin");
            if (message.what == CallerUtils.CALL_HANG_UP_LISTENER_MESSAGE_FLAG) {
                CallerUtils.getInstance().stopDialerTune();
                // A hang-up stops the tune and ends through callFinished with 4007.
                callFinished("Counselor got offline", 4007);
            } else if (message.what == CallerUtils.CALL_LISTENER_MESSAGE_FLAG) {
                // arg1 2 ends the call by leaving the Agora channel and toasts "Insufficient
                // coin". Any other arg1 recalculates coins with the current start and end
                // timestamps.
                if (message.arg1 == 2) {
                    toastMessage("Insufficient coin");
                    AgoraService.getInstance(CustomerCallingActivity.this, _callBack).leaveChanel();
                }  else {
                    if(callInitInfo != null) {
                        CallerUtils.getInstance().coinCalculationAndLocalDBUpdate(getApplicationContext(),
                                callStartedTimeInMilSec,
                                callEndedTimeInMilSec, callInitInfo, true);
                    }
                }

            }
            return true;
        }
    });


    /**
     * open date settings
     */
    public void openDateAndTimeSettings() {
        // Opens the system date and time settings screen.
        startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
    }

    private void blockHomeRecent() {
    }
    /**
     * Created on the main thread in initView, so it handles messages on the main looper. 2000 is
     * handled as in the main handler, minus the toast, and 2001 (the counselor's hang-up) goes to
     * the main handler. 3000 is the ring timeout.
     */
    public class CoinCheckAndCallConnectListener extends Handler {
        @Override
        public void handleMessage(Message message) {
            // Keeps the base Handler behaviour before running the checks below.
            super.handleMessage(message);
            if (message.what == CallerUtils.CALL_LISTENER_MESSAGE_FLAG) {
                // arg1 2 leaves the channel, as the main handler does; any other arg1 recalculates
                // coins when callInitInfo is set.
                if (message.arg1 == 2) {
                    AgoraService.getInstance(CustomerCallingActivity.this, _callBack).leaveChanel();
                } else {
                    if(callInitInfo != null) {
                        CallerUtils.getInstance().coinCalculationAndLocalDBUpdate(getApplicationContext(),
                                callStartedTimeInMilSec, callEndedTimeInMilSec,
                                callInitInfo, true);
                    }
                }
            } else if (message.what == CallerUtils.CALL_HANG_UP_LISTENER_MESSAGE_FLAG) {
                // dispatchMessage calls the main handler's handleMessage directly on this thread,
                // so the hang-up is handled at once instead of being queued.
                handler.dispatchMessage(message);
            } else if(message.what == CallerUtils.CALL_CONNECTION) {
                // Once connected (flag 2), a late connection timeout is ignored.
                if (connectivityFlag == 2) {
                    return;
                }
                String from;
                AppLogger.log(LOG_KEY, Log.DEBUG, "");
                // Only arg1 3 or 4 end the call. The message object's text, or an empty string
                // when it is null, is toasted before callFinished runs with 4010.
                if(message.arg1 == 3 || message.arg1 == 4) {
                    if (message.obj != null) {
                        from = message.obj.toString();
                    } else {
                        from = "";
                    }

                    toastMessage(from);
                    callFinished("Counselor not pick up the call after few second", 4010);
                }
            }
        }
    }

}
