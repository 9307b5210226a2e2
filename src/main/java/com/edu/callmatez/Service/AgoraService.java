/*
 * A lazily created singleton wraps the Agora RTC engine for a two-party voice call between a
 * customer (uid 1) and a counselor (uid 2). Each getInstance call replaces the shared static
 * callback and context. joinToChanel then destroys any previous engine, builds a new one and joins
 * the channel. Every outcome and engine event is turned into a numeric code and passed to the
 * current CallBack's onSuccess together with AGORA_SERVICE_ID. setSpeakerType routes audio through
 * a cached AudioManager. The Activity overload of getInstance must come before a join, because
 * engine setup reads the application context from the stored Activity.
 */
package com.edu.callmatez.Service;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.edu.callmatez.Activity.SuperActivity;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppState;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;

import java.util.HashMap;
import java.util.Map;

public class AgoraService  {

    /**
     * Created on the first call to either getInstance overload and then shared by every caller.
     */
    private static AgoraService _self = null;
    /**
     * Accepted values for setSpeakerType. Any other value changes nothing and sends no callback.
     */
    public static final int SPEAKER_TYPE_EARPIECE = 1;
    public static final int SPEAKER_TYPE_SPEAKER = 2;
    public static final int SPEAKER_TYPE_BLUETOOTH_HEADPHONE = 3;
    public static final int SPEAKER_TYPE_WIRED_HEADPHONE = 4;
    /**
     * Passed as the first onSuccess argument, so the UI can tell these messages apart from ones
     * tagged BLUETOOTH_HEADSET_ACTION_SERVICE_ID.
     */
    public static final int AGORA_SERVICE_ID = 50000;
    /**
     * Sent to onError when the token or channel name is null or empty at join time.
     */
    public static final int CAN_NOT_CONNECT_TO_AGORA_FLAG = 100001;
    /**
     * This uid and COUNSELOR_UID are fixed per role. They are passed to joinChannel and compared
     * in the event handler to decide which side an event is about.
     */
    public static final int CUSTOMER_UID = 1;
    public static final int COUNSELOR_UID = 2;
    /**
     * Static and overwritten on every getInstance call, so only the most recent caller receives
     * messages.
     */
    private static CallBack _callBackToCallingUI;
    private final String LOGTAG = "AgoraService";

    /**
     * Created once and reused for every engine rebuild; its fields are reassigned on each setup.
     */
    private RtcEngineConfig rtcEngineConfig = null;

    private RtcEngine agoraEngine = null;
    private final String LOG_TAG = "AgoraService";
    /**
     * Cached across joins; getAgoraChannelMediaOptions resets its fields each time it is used.
     */
    private static ChannelMediaOptions agoraChanelMediaOption;

    /**
     * Set by the Activity overload and cleared to null by the Context overload. Engine setup and
     * getAudioManager both read it.
     */
    private static Activity _ctx;
    private AudioManager mAudioManager = null;

    /**
     * Stores the Activity for engine setup, but does not fetch the AudioManager here. That happens
     * lazily on the first setSpeakerType.
     */
    public static AgoraService getInstance(Activity context, CallBack cb) {
        if (_self == null) {
            _self = new AgoraService();
        }

        _callBackToCallingUI = cb;
        _ctx = context;
        return _self;
    }

    /**
     * Java picks this overload only for an argument whose static type is not Activity. It clears
     * _ctx, so a following join fails in setup and is reported as error 1000 and then error 1. The
     * AudioManager is taken from the application context once and then kept.
     */
    public static AgoraService getInstance(Context context, CallBack cb) {
        if (_self == null) {
            _self = new AgoraService();
        }

        _callBackToCallingUI = cb;
        _ctx = null;
        if (_self.mAudioManager == null) {
            _self.mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return _self;
    }

    /**
     * Destroys the engine instead of only leaving, so any later call needs joinToChanel to build a
     * new one.
     */
    public void leaveChanelFromBackGround()
    {
        String reasonCode = "Customer insufficient... ";
        destroyAgoraEngin(reasonCode);

    }

    private AgoraService() {


    }


    /**
     * Destroying first keeps at most one engine alive. If setup leaves agoraEngine null, the
     * caller gets onError code 1, usually after the 1000 error from setup itself.
     */
    public void joinToChanel(boolean isCustomer, String userToken, String channelName) {

        destroyAgoraEngin("");

        setupAgoraVoiceSDKEngine();

        if (agoraEngine != null) {
            joinToAgoraVoiceChanel(userToken, channelName, isCustomer);
        } else {
            try {
                if (_callBackToCallingUI != null) {
                    _callBackToCallingUI.onError(1, "agora not initilazed " );
                }
            } catch (Exception e) {
                AppLogger.log(LOGTAG, Log.ERROR, e.getMessage());
            }
        }

    }


    /**
     * Returns null when no engine exists; otherwise a map with two string entries. The value under
     * connectingTime is the engine's current monotonic clock in milliseconds, not a duration.
     */
    public Map<String, String> getAgoraConnectionState() {
        Map<String, String> stats = null;
        if (agoraEngine != null) {
            stats = new HashMap<String, String>();
            stats.put("connectingTime",String.valueOf(agoraEngine.getCurrentMonotonicTimeInMs()));
            stats.put("connection-state",String.valueOf(agoraEngine.getConnectionState()));
        }
        return stats;
    }

    /**
     * Only leaves the channel; the engine stays alive, and the final state arrives later through
     * onLeaveChannel.
     */
    public void disconnectCallBy(boolean isBuyder, String userError) {

        AppLogger.log("CustomerCallingActivity",Log.DEBUG,"222222222222222 22222******************");
        leaveChanel();
    }


    /**
     * Same teardown as the background leave: leave the channel and destroy the engine.
     */
    public void resetAgora() {
        String reasonCode = "From reset Agora 202020";
        destroyAgoraEngin(reasonCode);
    }

    /**
     * isON true means the local stream is muted, since the value goes straight to
     * muteLocalAudioStream. The reply codes are 7001 (customer muted), 7002 (customer unmuted),
     * 7003 (counselor muted) and 7004 (counselor unmuted). With no engine, nothing is muted and
     * nothing is reported.
     */
    public void manageMic(boolean isON, boolean isCustomer) {
        AppLogger.log(LOGTAG,Log.ERROR,"Manage mic incoming flag isON value  = "+isON);
        if (isCustomer) {
            if (isON) {
                if (agoraEngine != null) {
                    agoraEngine.muteLocalAudioStream(isON);
                    if (_callBackToCallingUI != null)
                        _callBackToCallingUI.onSuccess(AGORA_SERVICE_ID, 7001, "Customer muted!");
                }
            } else {
                if (agoraEngine != null) {
                    agoraEngine.muteLocalAudioStream(isON);
                    if (_callBackToCallingUI != null)
                        _callBackToCallingUI.onSuccess(AGORA_SERVICE_ID, 7002, "Customer un-muted!");
                }
            }
        } else {
            if (isON) {
                if (agoraEngine != null) {
                    agoraEngine.muteLocalAudioStream(isON);
                    _callBackToCallingUI.onSuccess(AGORA_SERVICE_ID, 7003, "Counselor  muted!");
                }
            } else {
                if (agoraEngine != null) {
                    agoraEngine.muteLocalAudioStream(isON);
                    _callBackToCallingUI.onSuccess(AGORA_SERVICE_ID, 7004, "Counselor Un-muted!");
                }
            }
        }

    }

    /**
     * The argument is used only while nothing is cached. If _ctx is null and no manager was cached
     * by the Context overload, this throws.
     */
    private AudioManager getAudioManager(Activity context) {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        return mAudioManager;
    }

    /**
     * Every branch first sets MODE_IN_COMMUNICATION, then sets Bluetooth SCO and speakerphone. For
     * example, type 3 turns the speakerphone off, starts SCO, marks it on and reports code 5.
     * Types 1, 2 and 4 stop SCO and report 4, 6 and 7. Only the speaker branch catches exceptions
     * and checks the callback for null.
     */
    public void setSpeakerType(int speakerType) {
        getAudioManager(_ctx);
        if (speakerType == AgoraService.SPEAKER_TYPE_EARPIECE) {
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            // SCO is stopped and marked off before the speakerphone setting, so audio leaves any
            // Bluetooth headset for the earpiece.
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
            mAudioManager.setSpeakerphoneOn(false);
            _callBackToCallingUI.onSuccess(SuperActivity.BLUETOOTH_HEADSET_ACTION_SERVICE_ID, 4, "SPEAKER_TYPE_EARPIECE");
        }
        else if (speakerType == AgoraService.SPEAKER_TYPE_BLUETOOTH_HEADPHONE) {
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            mAudioManager.setSpeakerphoneOn(false);
            mAudioManager.startBluetoothSco();
            mAudioManager.setBluetoothScoOn(true);
            _callBackToCallingUI.onSuccess(SuperActivity.BLUETOOTH_HEADSET_ACTION_SERVICE_ID, 5, "SPEAKER_TYPE_BLUETOOTH_HEADPHONE.");
        } else if (speakerType == AgoraService.SPEAKER_TYPE_SPEAKER) {
            try {
                mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                mAudioManager.stopBluetoothSco();
                mAudioManager.setBluetoothScoOn(false);
                mAudioManager.setSpeakerphoneOn(true);
                if (_callBackToCallingUI != null) {
                    _callBackToCallingUI.onSuccess(SuperActivity.BLUETOOTH_HEADSET_ACTION_SERVICE_ID, 6, "SPEAKER_TYPE_SPEAKER");
                }
            } catch (Exception ex) {
                AppLogger.log(LOGTAG,Log.ERROR,"Error in setSpeakerType: " + ex.getMessage());
            }
        } else if (speakerType == AgoraService.SPEAKER_TYPE_WIRED_HEADPHONE) {
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
            mAudioManager.setSpeakerphoneOn(false);
            _callBackToCallingUI.onSuccess(SuperActivity.BLUETOOTH_HEADSET_ACTION_SERVICE_ID, 7, "SPEAKER_TYPE_WIRED_HEADPHONE");
        }
    }


    /**
     * Builds the engine from the reused config, using the stored Activity's application context
     * and the global area code. setAudioProfile is called twice, and the engine keeps the value
     * from the later call.
     */
    private void setupAgoraVoiceSDKEngine() {
        try {

            if(rtcEngineConfig == null) {
                rtcEngineConfig = new RtcEngineConfig();
            }

            rtcEngineConfig.mContext = _ctx.getApplicationContext();
            rtcEngineConfig.mAppId = "YOUR_AGORA_APP_ID";
            rtcEngineConfig.mEventHandler = agora_RtcEventHandler;
            rtcEngineConfig.mAreaCode = RtcEngineConfig.AreaCode.AREA_CODE_GLOB;

            agoraEngine = RtcEngine.create(rtcEngineConfig);

            agoraEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
            agoraEngine.setAudioProfile(0);
            agoraEngine.setAudioScenario(0);
            agoraEngine.setAudioProfile(10);

        } catch (Exception e) {

            // If the exception has no message, msgm is null and the callback text becomes
            // "null1001".
            e.printStackTrace();
            String msgm = e.getMessage() != null ? e.getMessage() : null;

            if (_callBackToCallingUI != null) {
                _callBackToCallingUI.onError(1000, msgm+"1001");
                // The engine is cleared only when a callback exists; in that case joinToChanel
                // also reports code 1.
                agoraEngine = null;
            }
        }
    }


    /**
     * Never returns null. Each call re-applies the communication profile and turns on audio and
     * video auto-subscribe on the shared static object.
     */
    private ChannelMediaOptions getAgoraChannelMediaOptions() {
        if (agoraChanelMediaOption == null) {
            agoraChanelMediaOption = new ChannelMediaOptions();
        }
        agoraChanelMediaOption.channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
        agoraChanelMediaOption.autoSubscribeAudio = true;
        agoraChanelMediaOption.autoSubscribeVideo = true;

        return agoraChanelMediaOption;
    }

    /**
     * Both the token and the channel name must be non-empty. The uid comes from the role.
     * joinChannel returns 0 when the request is accepted and a negative code when it is refused;
     * for example, -2 is looked up as getErrorDescription(2). Refusals are sent through onSuccess
     * with code 10000, the same code the onError event uses. Code 10001 only means the request was
     * accepted; the actual join is confirmed later by onJoinChannelSuccess.
     */
    private void joinToAgoraVoiceChanel(String token, String chanName, boolean isCustomer) {

        if (token != null && !token.isEmpty() &&
                chanName != null && !chanName.isEmpty() &&
                getAgoraChannelMediaOptions() != null) {

            int uid = isCustomer ? CUSTOMER_UID : COUNSELOR_UID;

            int returnCode = agoraEngine.joinChannel(token, chanName, uid, getAgoraChannelMediaOptions());

            if (returnCode != 0) {
                if (_callBackToCallingUI != null) {

                    String errorMessage = RtcEngine.getErrorDescription(Math.abs(returnCode));
                    _callBackToCallingUI.onSuccess(AGORA_SERVICE_ID, 10000, errorMessage);
                }
            } else {
                // join successfully
                if (_callBackToCallingUI != null)
                    _callBackToCallingUI.onSuccess(AGORA_SERVICE_ID,10001, "Somebody Connected Successfully");
            }

        } else {
            _callBackToCallingUI.onError(CAN_NOT_CONNECT_TO_AGORA_FLAG, "Can not join to agora channel, due to invalid token name, channel name etc.. "+CAN_NOT_CONNECT_TO_AGORA_FLAG);
        }

    }

    /**
     * Keeps the engine and resets AppState at once, without waiting for onLeaveChannel. With no
     * engine, the callback receives 4008 "Offline".
     */
    public void leaveChanel() {
        AppLogger.log(LOGTAG,Log.DEBUG,"3333333333333333333******************"+agoraEngine);

        if (agoraEngine != null) {
            agoraEngine.leaveChannel();
            // Uses the same AppState reset arguments as the onError, leave, connection-lost and
            // offline handlers.
            AppState.getInstance().setAppState(null, "no", "no");
        }else {
            notifyUserByMessage(4008,"Offline");
            Log.e("KKKKKKKKKKKKKKKKKKKKK ",""+"agora engine is null, can't leave.");
        }
    }

    /**
     * leaveChannel runs before the static RtcEngine.destroy, which frees the engine. Clearing the
     * field makes a second call do nothing.
     */
    private void destroyAgoraEngin(String reason) {
        if (agoraEngine != null) {
            agoraEngine.leaveChannel();
            RtcEngine.destroy();
            agoraEngine = null;
        }
    }

    //IRtcEngineEventHandler is an abstract class providing default implementation.
    // The SDK uses this class to report to the app on SDK runtime events.
    private final IRtcEngineEventHandler agora_RtcEventHandler = new IRtcEngineEventHandler() {

        // Every SDK error becomes code 10000 with the error number in the text, and AppState is
        // reset.
        @Override
        public void onError(int err) {
            super.onError(err);
            notifyUserByMessage(10000,"Error : "+err);
            AppState.getInstance().setAppState(null, "no", "no");
            AppLogger.log(LOG_TAG, Log.ERROR,err+"");

        }

        // uid 1 maps to 8000 and any other uid to 8001. onFirstRemoteAudioFrame below sends the
        // same codes, so the UI may receive each message twice.
        @Override
        public void onFirstRemoteAudioDecoded(int uid, int elapsed) {
            super.onFirstRemoteAudioDecoded(uid, elapsed);
            if (uid == CUSTOMER_UID) {
                notifyUserByMessage(8000,"Customer Started to talk");
            } else {
                notifyUserByMessage(8001,"Counselor Started to talk");
            }
        }

        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            super.onFirstRemoteAudioFrame(uid, elapsed);
            if (uid == CUSTOMER_UID) {
                notifyUserByMessage(8000,"Customer Started to talk");
            } else {
                notifyUserByMessage(8001,"Counselor Started to talk");
            }
        }

        // A remote uid 1 (the customer) joining sends 3000 "Counselor phone is ringing..". Any
        // other uid sends 3001.
        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            if (uid == CUSTOMER_UID) {
                notifyUserByMessage(3000,"Counselor phone is ringing..");
            } else {
                notifyUserByMessage(3001, "Counselor is Joined");
            }
        }

        // Here uid is the local user's own id. The counselor gets 3001 and the customer gets 3000,
        // so the meaning of 3000 and 3001 depends on which side is listening.
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            if (uid == COUNSELOR_UID) {
                notifyUserByMessage(3001,"Counselor is Joined");
            } else {
                notifyUserByMessage(3000,"Waiting for counselor.");
            }
        }

        // Sends 4000 with stats.totalDuration added to the text, then resets AppState.
        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            notifyUserByMessage(4000,"Call Completed->"+stats.totalDuration);
            AppState.getInstance().setAppState(null, "no", "no");
        }

        @Override
        public void onAudioQuality(int uid, int quality, short delay, short lost) {
            super.onAudioQuality(uid, quality, delay, lost);
        }

        // Sends 4001 and resets AppState; the engine is kept.
        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            notifyUserByMessage(4001, "Connection Lost");
            AppState.getInstance().setAppState(null, "no", "no");
        }

        // The reason argument does not change the outcome. AppState is reset first, then uid 1
        // sends 4005 and any other uid sends 4006.
        @Override
        public void onUserOffline(int uid, int reason) {
            boolean isCustomerLeft = (uid == CUSTOMER_UID) ;
            AppState.getInstance().setAppState(null, "no", "no");
            if (isCustomerLeft) {
                notifyUserByMessage(4005, "Customer got offline");
            } else if (!isCustomerLeft) {
                notifyUserByMessage(4006,"Counselor got offline");
            }

        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            super.onUserMuteAudio(uid, muted);
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            super.onAudioRouteChanged(routing);
        }

        // Five states map to codes: connecting 50001, connected 50002, reconnecting 50003,
        // disconnected 50004 and failed 50005. Any other state is only logged.
        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            AppLogger.log(LOG_TAG, Log.DEBUG, "Connection state changed, state: " + state + ", reason: " + reason);
            switch (state) {
                case Constants.CONNECTION_STATE_DISCONNECTED:
                    AppLogger.log(LOG_TAG, Log.DEBUG, "CONNECTION_STATE_DISCONNECTED");
                    notifyUserByMessage(50004, "CONNECTION_STATE_DISCONNECTED");
                    break;
                case Constants.CONNECTION_STATE_CONNECTING:
                    AppLogger.log(LOG_TAG, Log.DEBUG, "CONNECTION_STATE_CONNECTING");
                    notifyUserByMessage(50001, "CONNECTION_STATE_CONNECTING");
                    break;
                case Constants.CONNECTION_STATE_CONNECTED:
                    AppLogger.log(LOG_TAG, Log.DEBUG, "CONNECTION_STATE_CONNECTED");
                    notifyUserByMessage(50002, "CONNECTION_STATE_CONNECTED");
                    break;
                case Constants.CONNECTION_STATE_RECONNECTING:
                    AppLogger.log(LOG_TAG, Log.DEBUG, "CONNECTION_STATE_RECONNECTING");
                    notifyUserByMessage(50003, "CONNECTION_STATE_RECONNECTING");
                    break;
                case Constants.CONNECTION_STATE_FAILED:
                    AppLogger.log(LOG_TAG, Log.DEBUG, "CONNECTION_STATE_FAILED");
                    notifyUserByMessage(50005, "CONNECTION_STATE_FAILED");
                    break;
            }
        }
    };



    /**
     * All messages, errors included, go through onSuccess with AGORA_SERVICE_ID. When no callback
     * is set, the message is only logged.
     */
    private void notifyUserByMessage(int msgType, String message) {
        if (_callBackToCallingUI != null) {
            _callBackToCallingUI.onSuccess(AGORA_SERVICE_ID, msgType, message);
        } else {
            AppLogger.log(LOG_TAG, Log.ERROR, "Callback is null , can n't publish message, errorCode : " + msgType + " errorm message : " + message);
        }
    }

}
