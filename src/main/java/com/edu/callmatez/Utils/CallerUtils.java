/*
 * Coordinates one app-side call: it shows an elapsed-time display, plays ringtone and dialer
 * tunes, reports call decisions to a UI Handler as Message objects, and records billed coins in
 * the local call table. A single lazily created instance holds the Handler, the dialer player and
 * the counsellor listener. The timer, its task and the ringtone player are static. callListener,
 * disconnectAfterFewSec or setHandler must store a Handler before
 * cutCallFromCustomerCallingActivity or callHangUp can deliver anything.
 * initializeMediaPlayerAndAudioManager must run before any dialer-tune call, including the one
 * inside cutCallFromCustomerCallingActivity. Billing converts the call span into whole started
 * minutes and then draws coins from the browns, silver and gold balances in that order.
 */
package com.edu.callmatez.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.rentafen.R;
import com.edu.callmatez.Model.Response.InitCallResponse.InitCallResponse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.ForegroundService.MicrophoneForgroundService;
import com.edu.callmatez.database.DatabaseHandler;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class CallerUtils {
    /**
     * The receiver tells messages apart by `what`: 2000 is the call-listener result, 2001 is a
     * hang-up and 3000 is a call cut. The meaning of arg1 depends on which `what` it arrives with.
     */
    public static final int CALL_BLOCK_LISTENER_MESSAGE_FLAG = 3001;
    public static final int CALL_LISTENER_MESSAGE_FLAG = 2000;
    public static final int CALL_CONNECTION = 3000;
    public static final int CALL_HANG_UP_LISTENER_MESSAGE_FLAG = 2001;
    /**
     * Several arg1 constants share the value 1, so a receiver must check `what` before it reads
     * arg1.
     */
    public static final int CALL_LISTENER_HANG_UP = 1;
    public static final int CALL_LISTENER_CALL_INSUFFICIENT_COINS_CALL_CUT = 2;
    public static final int CALL_LISTENER_BLOCK = 1;
    public static final int CALL_LISTENER_CALL_CONTINUE_CALL = 1;
    public final static int COUNSELLOR_NOT_PICK_UP_THE_CALL = 3;
    public final static int COUNSELLOR_BUSY_WITH_OTHER_CALL = 4;
    /**
     * Passed as serviceId on every timer tick, so a shared CallBack can tell timer updates apart
     * from other results.
     */
    public static final int TIMER_MANAGE_CALLBACK_SERVICE_ID = 90000;
    /**
     * A fresh Message is assigned before each send, because Android rejects sending a Message
     * instance that is already queued or in use.
     */
    private static Message CALL_LISTENER_MESSAGE = new Message();
    private final String LOG_TAG = "CallerUtils";
    /**
     * Both start methods and both stop methods share these two static fields, so at most one
     * elapsed-time task is scheduled at a time.
     */
    private static Timer timer;
    private static TimerTask timerTask;
    private static CallerUtils _self;
    /**
     * The ringtone player is static, so stopRingTone reaches the player started by any earlier
     * startRingTone call.
     */
    private static MediaPlayer mediaPlayer;
    private MediaPlayer dialerTuneMediaPlayer;
    private AudioManager audioManager;
    private CounselorStatusCheckListener counselorStatusCheckListener = new CounselorStatusCheckListener();
    /**
     * Holds the latest Handler given to callListener, disconnectAfterFewSec or setHandler; every
     * cut and hang-up message goes to it.
     */
    private Handler _handler;

    /**
     * Creates the instance on the first call and returns that same instance afterwards, so
     * per-instance state such as _handler is shared by all callers.
     */
    public static CallerUtils getInstance() {
        if (_self == null) {
            _self = new CallerUtils();
        }
        return _self;
    }

    /**
     * Replaces any running elapsed-time task with a new one that fires immediately and then once a
     * second. Each tick formats the time since callStartTimeInLong and hands it to the callback on
     * the main thread.
     */
    public void startTimer(final long callStartTimeInLong, final CallBack timerUpdateCallBack) {
        // The same array object is passed on every tick: index 0 holds the HH:MM:SS text, index 1
        // the elapsed milliseconds, and index 2 stays null.
        String _timerArray[] = {null, null, null};
        //Cancel any running timer before starting a new one
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        //Initialise the timer
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    long currentTimeMilliSec = System.currentTimeMillis();
                    // The absolute value keeps the display positive even when the start time lies
                    // slightly in the future because of clock skew.
                    long diffTimeToMilliSec = Math.abs(callStartTimeInLong - currentTimeMilliSec);
                    // Hours are not wrapped, but minutes and seconds are reduced modulo 60. For
                    // example, 3,725,000 ms gives 3725 s, which formats as 01:02:05.
                    String hms = String.format("%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(diffTimeToMilliSec),
                            TimeUnit.MILLISECONDS.toMinutes(diffTimeToMilliSec) % TimeUnit.HOURS.toMinutes(1),
                            (TimeUnit.MILLISECONDS.toSeconds(diffTimeToMilliSec)) % TimeUnit.MINUTES.toSeconds(1));
                    _timerArray[0] = hms;
                    _timerArray[1] = String.valueOf(diffTimeToMilliSec);
                    if (timerUpdateCallBack != null) {
                        //Post on call UI from the main thread
                        new Handler(Looper.getMainLooper())
                                .post(() -> timerUpdateCallBack.onSuccess(TIMER_MANAGE_CALLBACK_SERVICE_ID, 0, _timerArray));
                    }
                } catch (Exception e) {
                    Log.e("TimerTask", "Error in timer task", e);
                }
            }
        };
        // schedule uses fixed-delay timing, so a late tick pushes the following ticks back instead
        // of firing them in a burst.
        timer.schedule(timerTask, 0, 1000L);
    }

    /**
     * Unlike startTimer, this method does nothing while a timer already exists, uses fixed-rate
     * timing and calls the callback directly on the Timer thread without a null check.
     */
    public void startTimer1(final long callStartTimeInLong, final CallBack timerUpdateCallBack) {
        String _timerArray[] = {null, null, null};
        //Initialise the timer
        if (timer == null && timerTask == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                String hms;

                @Override
                public void run() {
                    long currentTimeMilliSec = System.currentTimeMillis();
                    long diffTimeToMilliSec = Math.abs(callStartTimeInLong - currentTimeMilliSec);
                    hms = String.format("%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(diffTimeToMilliSec),
                            TimeUnit.MILLISECONDS.toMinutes(diffTimeToMilliSec) % TimeUnit.HOURS.toMinutes(1),
                            (TimeUnit.MILLISECONDS.toSeconds(diffTimeToMilliSec)) % TimeUnit.MINUTES.toSeconds(1));
                    _timerArray[0] = hms;
                    _timerArray[1] = String.valueOf(diffTimeToMilliSec);
                    //Post on call UI
                    timerUpdateCallBack.onSuccess(TIMER_MANAGE_CALLBACK_SERVICE_ID, 0, _timerArray);
                }
            };
            // Fixed-rate scheduling tries to keep ticks aligned to the start time, so missed ticks
            // run back to back once the thread catches up.
            timer.scheduleAtFixedRate(timerTask, 0, 1000L);

        }
    }


    /**
     * Cancels and purges the shared timer and clears both static fields, so either start method
     * can create a new timer afterwards.
     */
    public void stopTimer1() {
        if (timer != null) {
            // timerTask is dereferenced whenever timer is set; both start methods always set the
            // two fields together.
            timerTask.cancel();
            timerTask = null;
            timer.cancel();
            timer.purge();
            timerTask = null;
            timer = null;
        }
    }

    /**
     * Checks each field on its own before cancelling it, so it is harmless to call when no timer
     * is running.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Starts the looping ringtone only while AppState reports "free" (case-insensitive), and first
     * moves the state to "ringing" with the counsellor ids. Any other state skips playback, so a
     * second incoming ring does not overlap the first.
     */
    public void startRingTone(Context context, String counsellorId, String counsellorRegId) {
        if(AppState.getInstance().getAppState().equalsIgnoreCase("free")) {
            AppState.getInstance().setAppState("ringing", counsellorId, counsellorRegId);
            Log.e("REINGTONE", "----Start rining.-----------------------");
            // Every accepted ring creates a new player and overwrites the static reference; the
            // earlier instance is only stopped, never released, by this class.
            mediaPlayer = MediaPlayer.create(context, R.raw.new_ringtone);
            mediaPlayer.start();
            mediaPlayer.setLooping(true);
        }else {
            Log.e("REINGTONE", "----Skipped rening...-----------------------");
        }
    }

    /**
     * context is not used, so passing null, as disconnectAfterMaximumTime does, is accepted. The
     * method only stops a player that exists.
     */
    public void stopRingTone(Context context, String message) {
        Log.e("REINGTONE", "-----Ring tone Stopped----------------------" + message);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    /**
     * Must run before startDialerTune, stopDialerTune or cutCallFromCustomerCallingActivity,
     * because those dereference dialerTuneMediaPlayer and audioManager without null checks.
     */
    public void initializeMediaPlayerAndAudioManager(Activity activity) {
        dialerTuneMediaPlayer = MediaPlayer.create(activity, R.raw.new_caller_tune);
        dialerTuneMediaPlayer.setLooping(true);

        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int halfVolume = maxVolume / 2;
        // The music stream is raised to its maximum with no flags, so the system shows no volume
        // UI while the change is made.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
    }

    /**
     * Switches the audio mode to in-communication and plays the looping tune at half player
     * volume. If the tune is already playing, the call does nothing.
     */
    public void startDialerTune() {
        if (!dialerTuneMediaPlayer.isPlaying()) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            dialerTuneMediaPlayer.setVolume(0.5f, 0.5f);
            dialerTuneMediaPlayer.start();
        }
    }

    /**
     * Stops the tune only while it is playing, so repeated calls from several cut paths are
     * harmless.
     */
    public void stopDialerTune() {
        if (dialerTuneMediaPlayer.isPlaying()) {
            dialerTuneMediaPlayer.stop();
        }
    }

    /**
     * Resets AppState to empty values after a successful service 216 result, and after an error
     * from any service.
     */
    private final CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int serviceId, int requestCode, Object data) {
            if (serviceId == 216) {
                AppState.getInstance().setAppState(null, null, null);
            }
        }

        @Override
        public void onError(int serviceId, String message) {
            AppState.getInstance().setAppState(null, null, null);
        }
    };

    /**
     * Decides whether a newly started call may continue by comparing the time already elapsed with
     * the longest time the customer's gold plus silver coins can pay for. It then posts the
     * decision to the given Handler with `what` 2000. If handler is null, nothing is stored,
     * started or sent.
     */
    public void callListener(final boolean isC, final Activity activity, final InitCallResponse initCallResponse, final long startCallTimeInLong, final Handler handler) {
        CALL_LISTENER_MESSAGE = new Message();
        // -1 is the default, meaning no decision yet; when a handler exists, the value is always
        // replaced with 1 or 2 before sending.
        CALL_LISTENER_MESSAGE.arg1 = -1;

        if (handler != null) {
            _handler = handler;
            CALL_LISTENER_MESSAGE.what = CALL_LISTENER_MESSAGE_FLAG;
            int counsellorCoinPerUnit = initCallResponse.counselorCoinPerUnite;
            int totalCoinBalance = initCallResponse.result.customerGoldCoinBalance + initCallResponse.result.customerSilverCoinBalance;
            // The coin count is divided as integers before multiplying by 60000. For example, 25
            // coins at 10 per unit gives 2 whole minutes, which is 120000 ms. A rate of 0 throws
            // ArithmeticException.
            long maximumTimeInMillSec = (totalCoinBalance / counsellorCoinPerUnit) * 60000;
            long currentTimeInMillSec = System.currentTimeMillis();
            long diffTimeInMillSec = currentTimeInMillSec - startCallTimeInLong;
            // The call continues while the elapsed time is within the allowance. A call checked
            // after the allowance has run out gets arg1 2 and an explanatory text in obj instead.
            if (diffTimeInMillSec <= maximumTimeInMillSec) {
                CALL_LISTENER_MESSAGE.arg1 = CALL_LISTENER_CALL_CONTINUE_CALL;
                Intent i = new Intent(activity, MicrophoneForgroundService.class);
                // The foreground service receives the millisecond allowance under this key and a
                // user type of 1 when isC is true, otherwise 2.
                i.putExtra("maximumCallTimeInSec", maximumTimeInMillSec);
                i.putExtra("Usertype", isC ? 1 : 2);
                activity.startService(i);
                disconnectAfterMaximumTime(maximumTimeInMillSec);
            } else {
                CALL_LISTENER_MESSAGE.arg1 = CALL_LISTENER_CALL_INSUFFICIENT_COINS_CALL_CUT;
                CALL_LISTENER_MESSAGE.obj = "Call disconnected by insufficient coin. (1212)";
            }
            // The message goes out in both branches, so the receiver always learns the outcome.
            _handler.sendMessage(CALL_LISTENER_MESSAGE);
        }
    }

    /**
     * This method is used to disconnect call from counsellor side which one was triggered
     * but still not picked
     */
    public void disconnectAfterFewSec(final long maximumWaitingTimeMilSec, Handler handler, String countellorRegID, String engagedCustomerRegID) {
        // Builds the counsellor status node under the current database root, the "COUNSELOR" child
        // and the engagedCustomerRegID child, then keeps that reference on the listener so the
        // listener can detach itself later.
        DatabaseReference fd = FirebaseDatabase.getInstance().getReference()
                .child(FireBaseRealTimeDbUtil.getInstance().getCurrentFirebaseRealDb()).child("COUNSELOR").child(engagedCustomerRegID);
        // Resets the listener for a new attempt: it clears the previously seen status and
        // customer, and sets isConnecting so a single cut can fire.
        counselorStatusCheckListener.attemptingCustomer = countellorRegID;
        counselorStatusCheckListener.status = null;
        counselorStatusCheckListener.engage_customer = null;
        counselorStatusCheckListener.isConnecting = true;
        counselorStatusCheckListener.maximumWaitingTimeMilSec = maximumWaitingTimeMilSec;
        counselorStatusCheckListener.counselorFirebaseNode = fd;
        long maximumCallWaitTimeInMilSec;
        // The delay passed on is fixed and does not use maximumWaitingTimeMilSec;
        // disconnectAfterMaximumTime multiplies it by 1000, so the cut fires 90000 ms later.
        maximumCallWaitTimeInMilSec = 90l;
        disconnectAfterMaximumTime(maximumCallWaitTimeInMilSec);
        // The Handler is stored after the delayed cut is posted; this works because that cut only
        // runs on a later main-looper pass.
        this._handler = handler;
    }

    /**
     * Sends a call-cut message (`what` 3000) that carries the error code in arg1 and the text in
     * obj, after stopping the dialer tune. If no Handler has been stored yet, the message is only
     * logged.
     */
    public void cutCallFromCustomerCallingActivity(int error, String message, boolean isCallCutFromCounsellingCountDown) {
        CALL_LISTENER_MESSAGE = new Message();
        if (_handler != null) {
            Log.i(LOG_TAG, "Call cut working.. ->" + message + " ! " + error);
            CALL_LISTENER_MESSAGE.what = CALL_CONNECTION;
            CALL_LISTENER_MESSAGE.arg1 = error;
            CALL_LISTENER_MESSAGE.obj = message;
            // This requires initializeMediaPlayerAndAudioManager to have run, since stopDialerTune
            // dereferences the dialer player.
            stopDialerTune();
            _handler.sendMessage(CALL_LISTENER_MESSAGE);
        } else {
            Log.i(LOG_TAG, "Call cut not working ->" + message);
        }
    }

    /**
     * Posts a main-thread task that, after the argument times 1000 ms, sends a "not picked up" cut
     * (arg1 3) and stops both tunes. The Runnable is not kept, so the class has no way to remove
     * it once it is posted.
     */
    private void disconnectAfterMaximumTime(long maximumTimeInMillSec) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                cutCallFromCustomerCallingActivity(COUNSELLOR_NOT_PICK_UP_THE_CALL, "Counsellor not pick the call ", true);
                stopDialerTune();
                stopRingTone(null, "disconnectAfterMaximumTime");
            }
        }, (maximumTimeInMillSec * 1000));
    }

    /**
     * Bills a finished call and writes the duration, the coins used from each balance, status 201
     * and the formatted start and end times to the call-master row. Any exception is caught and
     * printed, so a failure leaves the row unchanged.
     */
    public void coinCalculationAndLocalDBUpdate1(final Context context,
                                                 final long startTimeInSec,
                                                 final long endTimeInSec,
                                                 final InitCallResponse initCallResponse,
                                                 final boolean isCouCal) {
        try {
            // Despite their names, both time parameters are handled as epoch milliseconds: they
            // are wrapped in Date and compared with System.currentTimeMillis.
            long totalDiffTimeInMilSec = endTimeInSec;
            long callStartTimeInMilSec = startTimeInSec;
            Date callStartDate = new Date(callStartTimeInMilSec);
            Calendar now = Calendar.getInstance();
            Calendar callDate = Calendar.getInstance();
            callDate.setTime(callStartDate);
            boolean sameDay = callDate.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                    callDate.get(Calendar.MONTH) == now.get(Calendar.MONTH) &&
                    callDate.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH);
            String callStartTime = "";
            if (sameDay) {
                callStartTime = AppDateUtils.getInstance().convertMillisecondToDate(callStartTimeInMilSec, "yyyy-MM-dd HH:mm:ss");
            } else {
                // A start time on a different calendar day that lies at or after now is clamped to
                // now; a past start time from an earlier day is kept.
                if (callStartTimeInMilSec >= System.currentTimeMillis()) {
                    callStartTimeInMilSec = System.currentTimeMillis();
                }
                callStartTime = AppDateUtils.getInstance().convertMillisecondToDate(callStartTimeInMilSec, "yyyy-MM-dd HH:mm:ss");
            }
            String callEndTime = AppDateUtils.getInstance().convertMillisecondToDate(endTimeInSec, "yyyy-MM-dd HH:mm:ss");
            // When the formatted end time equals this fixed string, the current time is used both
            // for the stored end time and for the duration.
            if (callEndTime.equals("1970-01-01 05:30:00")) {
                callEndTime = AppDateUtils.getInstance().getCurrentDateAndTime("yyyy-MM-dd HH:mm:ss");
                totalDiffTimeInMilSec = System.currentTimeMillis();
            }
            totalDiffTimeInMilSec = totalDiffTimeInMilSec - callStartTimeInMilSec;
            // Durations under one second, including negative ones, are raised to 1000 ms, so every
            // call bills at least one minute.
            if (totalDiffTimeInMilSec < 1000) {
                totalDiffTimeInMilSec = 1000;
            }
            String totalCallDuration = String.valueOf(totalDiffTimeInMilSec);
            totalDiffTimeInMilSec = totalDiffTimeInMilSec / 1000;// CALCULATE TOTAL TIME IN SECOND
            /////////////////// START CALCULATE COIN ////////////////////////
            final int counsellorCoinUnite = initCallResponse.counselorCoinPerUnite;
            int balanceBrowsCoin = initCallResponse.getBalanceBrownsCoin();
            int balanceSilverCoinInCustomer = initCallResponse.result.customerSilverCoinBalance;
            int balanceGoldCoinInCustomer = initCallResponse.result.customerGoldCoinBalance;

            // Any leftover seconds round up to a further minute. For example, 190 s is 3 full
            // minutes plus 10 s, which bills 4 minutes; at 5 coins per unit that is 20 coins.
            int totalMinutesCount = (int) totalDiffTimeInMilSec / 60;
            int totalSecondCount = (int) totalDiffTimeInMilSec % 60;
            if (totalSecondCount > 0) {
                totalMinutesCount += 1;
            }
            int totalRequiredCoin = counsellorCoinUnite * totalMinutesCount;
            // STARTING CALCULATION OF COIN DEDUCTION..
            int usedBrownsCoin = 0;
            int usedSilverCoin = 0;
            int usedGoldCoin = 0;
            // Browns and silver are drawn only when their balance is positive. Continuing the
            // example, 8 browns and 5 silver leave 7 coins still owed.
            if (balanceBrowsCoin > 0) {
                if (totalRequiredCoin >= balanceBrowsCoin) {
                    totalRequiredCoin = totalRequiredCoin - balanceBrowsCoin;
                    usedBrownsCoin = balanceBrowsCoin;
                    balanceBrowsCoin = 0;
                } else {
                    balanceBrowsCoin = balanceBrowsCoin - totalRequiredCoin;
                    usedBrownsCoin = totalRequiredCoin;
                    totalRequiredCoin = totalRequiredCoin - usedBrownsCoin;
                }
            }
            if (balanceSilverCoinInCustomer > 0) {
                if (totalRequiredCoin >= balanceSilverCoinInCustomer) {
                    totalRequiredCoin = totalRequiredCoin - balanceSilverCoinInCustomer;
                    usedSilverCoin = balanceSilverCoinInCustomer;
                    balanceSilverCoinInCustomer = 0;
                } else {
                    balanceSilverCoinInCustomer = balanceSilverCoinInCustomer - totalRequiredCoin;
                    usedSilverCoin = totalRequiredCoin;
                    totalRequiredCoin = totalRequiredCoin - usedSilverCoin;
                }
            }

            // Gold is drawn whenever coins are still owed. With 10 gold, the remaining 7 are used
            // and gold ends at 3.
            if (totalRequiredCoin > 0) {
                if (totalRequiredCoin >= balanceGoldCoinInCustomer) {
                    totalRequiredCoin = totalRequiredCoin - balanceGoldCoinInCustomer;
                    usedGoldCoin = balanceGoldCoinInCustomer;
                    balanceGoldCoinInCustomer = 0;
                } else {
                    balanceGoldCoinInCustomer = balanceGoldCoinInCustomer - totalRequiredCoin;
                    usedGoldCoin = totalRequiredCoin;
                    totalRequiredCoin = totalRequiredCoin - usedGoldCoin;
                }
            }
            AppLogger.log("CallerUtils", Log.DEBUG, " balanceSilverCoinInCustomer = " + balanceSilverCoinInCustomer +
                    " , balanceGoldCoinInCustomer = " + balanceGoldCoinInCustomer +
                    " , totalRequiredCoin = " + totalRequiredCoin +
                    " balanceBrownsCoin = " + balanceBrowsCoin);
            // ENDING CALCULATION
            // UPDATING CALL STATUS IN LOCAL DB TABLE
            DatabaseHandler databaseHandler = DatabaseHandler.getInstance(context);
            // Builds the SET clause that updateTableCallMaster applies to the row matching
            // callMasterId; text values are quoted and coin counts are written as bare numbers.
            String sqlQuery = " SET call_duration = '" + totalCallDuration + "',used_silver_coin = " + usedSilverCoin + ", used_gold_coin = " + usedGoldCoin + " , used_browns_coin = " + usedBrownsCoin +
                    ",call_status = " + 201 +
                    ",call_start_time = '" +
                    callStartTime +
                    "', call_end_time = '" +
                    callEndTime +
                    "' ";
            long callMasterId = initCallResponse.result.callMaster.callMasterId;
            AppLogger.log("CallerUtils", Log.DEBUG, "update statement : " + sqlQuery);
            databaseHandler.updateTableCallMaster(sqlQuery, callMasterId);
            //////////// END UPDATE IN DB /////////////
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs the same billing and row update as coinCalculationAndLocalDBUpdate1, using
     * deductCoins for each balance. Errors are logged through AppLogger rather than printed.
     */
    public void coinCalculationAndLocalDBUpdate(final Context context,
                                                final long startTimeInSec,
                                                final long endTimeInSec,
                                                final InitCallResponse initCallResponse,
                                                final boolean isCouCal) {
        try {
            long totalDiffTimeInMilSec = 0;
            long callStartTimeInMilSec = startTimeInSec;
            Date callStartDate = new Date(callStartTimeInMilSec);
            Calendar now = Calendar.getInstance();
            Calendar callDate = Calendar.getInstance();
            callDate.setTime(callStartDate);
            boolean sameDay = callDate.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                    callDate.get(Calendar.MONTH) == now.get(Calendar.MONTH) &&
                    callDate.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH);

            // A start time from another day is capped at the current time
            if (!sameDay && callStartTimeInMilSec >= System.currentTimeMillis()) {
                callStartTimeInMilSec = System.currentTimeMillis();
            }

            String callStartTime = AppDateUtils.getInstance().convertMillisecondToDate(callStartTimeInMilSec, "yyyy-MM-dd HH:mm:ss");
            String callEndTime = AppDateUtils.getInstance().convertMillisecondToDate(endTimeInSec, "yyyy-MM-dd HH:mm:ss");
            // When the end time formats to the fixed string, the duration is measured up to the
            // current time; otherwise it runs to endTimeInSec.
            if (callEndTime.equals("1970-01-01 05:30:00")) {
                callEndTime = AppDateUtils.getInstance().getCurrentDateAndTime("yyyy-MM-dd HH:mm:ss");
                totalDiffTimeInMilSec = System.currentTimeMillis();
            } else {
                totalDiffTimeInMilSec = endTimeInSec;
            }

            totalDiffTimeInMilSec = totalDiffTimeInMilSec - callStartTimeInMilSec;
            // The one-second floor makes a zero or negative span bill as 1 s, and the round-up
            // below turns that into a full minute.
            totalDiffTimeInMilSec = Math.max(totalDiffTimeInMilSec, 1000);
            String totalCallDuration = String.valueOf(totalDiffTimeInMilSec);
            totalDiffTimeInMilSec = totalDiffTimeInMilSec / 1000;// CALCULATE TOTAL TIME IN SECOND
            /////////////////// START CALCULATE COIN ////////////////////////
            final int counsellorCoinUnite = initCallResponse.counselorCoinPerUnite;

            int balanceBrowsCoin = initCallResponse.getBalanceBrownsCoin();
            int balanceSilverCoin = initCallResponse.result.customerSilverCoinBalance;
            int balanceGoldCoin = initCallResponse.result.customerGoldCoinBalance;

            // Truncating the double quotient and adding one for any remainder gives the count of
            // started minutes. For example, 61 s becomes 1 + 1 = 2 minutes.
            int totalMinutesCount = (int) (totalDiffTimeInMilSec / 60.0);
            if ((totalDiffTimeInMilSec % 60) > 0) {
                totalMinutesCount += 1;
            }
            int totalRequiredCoin = counsellorCoinUnite * totalMinutesCount;
            // STARTING CALCULATION OF COIN DEDUCTION..
            int usedBrownsCoin = deductCoins(balanceBrowsCoin, totalRequiredCoin);
            totalRequiredCoin -= usedBrownsCoin;

            int usedSilverCoin = deductCoins(balanceSilverCoin, totalRequiredCoin);
            totalRequiredCoin -= usedSilverCoin;

            int usedGoldCoin = deductCoins(balanceGoldCoin, totalRequiredCoin);

            AppLogger.log("CallerUtils", Log.DEBUG, "balanceSilverCoin = " + balanceSilverCoin +
                    ", balanceGoldCoin = " + balanceGoldCoin +
                    ", totalRequiredCoin = " + totalRequiredCoin +
                    ", balanceBrownsCoin = " + balanceBrowsCoin);

            // ENDING CALCULATION
            // UPDATING CALL STATUS IN LOCAL DB TABLE
            DatabaseHandler databaseHandler = DatabaseHandler.getInstance(context);
            String sqlQuery = " SET call_duration = '" + totalCallDuration + "', used_silver_coin = " + usedSilverCoin + ", used_gold_coin = " + usedGoldCoin +
                    ", used_browns_coin = " + usedBrownsCoin +
                    ", call_status = " + 201 +
                    ", call_start_time = '" + callStartTime +
                    "', call_end_time = '" + callEndTime + "' ";
            long callMasterId = initCallResponse.result.callMaster.callMasterId;
            AppLogger.log("CallerUtils", Log.DEBUG, "Update statement: " + sqlQuery);
            databaseHandler.updateTableCallMaster(sqlQuery, callMasterId);
            // END UPDATE IN DB /////////////
        } catch (Exception e) {
            AppLogger.log("CallerUtils", Log.ERROR, "Error in coinCalculationAndLocalDBUpdate: " + e.getMessage());
        }
    }

    /**
     * Helper method to deduct coins safely.
     *
     * @param availableCoins The total coins available.
     * @param requiredCoins The coins needed for deduction.
     * @return The number of coins actually used.
     */
    private int deductCoins(int availableCoins, int requiredCoins) {
        // Returns the smaller of the two values. For example, 8 available and 20 required gives 8,
        // while 10 available and 7 required gives 7.
        if (requiredCoins >= availableCoins) {
            return availableCoins;
        }
        return requiredCoins;
    }

    /**
     * Overwrites only call_status on the row for callMasterId; a database exception is caught and
     * printed.
     */
    public void changeLocalDBCallStatus(Context context, long callMasterId, int status) {
        AppLogger.log("CallerUtils", Log.DEBUG, "status is : " + status);
        try {
            DatabaseHandler databaseHandler = DatabaseHandler.getInstance(context);
            String statement = "SET call_status = " + status;
            databaseHandler.updateTableCallMaster(statement, callMasterId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Watches a counsellor's Firebase node and cuts the pending call once the node shows both a
     * status and a customer id that differs from the customer being connected.
     */
    private class CounselorStatusCheckListener implements ChildEventListener {
        public String engage_customer = null;
        public String attemptingCustomer = null;
        public String status = null;
        public long maximumWaitingTimeMilSec = 0;
        /**
         * Gates the cut so it fires at most once per attempt: the first path to find it true
         * clears it.
         */
        boolean isConnecting = true;
        public DatabaseReference counselorFirebaseNode = null;

        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
            listenCounselor(dataSnapshot);
        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String s) {
            listenCounselor(dataSnapshot);
        }

        /**
         * Records the latest "status" or "customerRegID" child, then checks the pair. For example,
         * with attemptingCustomer "A", a status arriving first only logs; a later customerRegID of
         * "B" triggers the busy cut (arg1 4), while "a" matches case-insensitively and listening
         * continues.
         */
        private void listenCounselor(DataSnapshot dataSnapshot) {
            if ("status".equalsIgnoreCase(dataSnapshot.getKey())) {
                status = dataSnapshot.getValue(String.class);
            } else if ("customerRegID".equalsIgnoreCase(dataSnapshot.getKey())) {
                engage_customer = dataSnapshot.getValue(String.class);
            }
            // The check waits until both children have been seen and an attempting customer has
            // been set; until then each event is only logged.
            if (status != null && engage_customer != null && attemptingCustomer != null) {
                if (!attemptingCustomer.equalsIgnoreCase(engage_customer)) {
                    Log.i(LOG_TAG, "CallCut function exicuted..." + isConnecting);
                    if (isConnecting) {
                        isConnecting = false;
                        // The listener is detached before the cut so later node changes cannot
                        // send a second message.
                        counselorFirebaseNode.removeEventListener(this);
                        counselorStatusCheckListener.cutAfter20secIfNotTaken();
                        cutCallFromCustomerCallingActivity(COUNSELLOR_BUSY_WITH_OTHER_CALL, "Counselor busy.. ", true);
                    } else {
                        Log.i(LOG_TAG, "Skipping time value.... 3 ->>>>" + status + " ! " + engage_customer + " " + attemptingCustomer);

                    }
                } else {
                    Log.i(LOG_TAG, "Listening value 2 ->>>>" + status + " ! " + engage_customer + " " + attemptingCustomer);
                }
            } else {
                Log.i(LOG_TAG, "Listening value not filled 1 ->>>>" + status + " ! " + engage_customer + " " + attemptingCustomer);

            }
        }

        /**
         * Removal, move and cancellation events are ignored, so the stored status and customer
         * keep their last values.
         */
        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {

        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String s) {

        }

        @Override
        public void onCancelled(DatabaseError databaseError) {

        }

        /**
         * After maximumWaitingTimeMilSec ms on the main thread, sends a "not taken" cut (arg1 3),
         * but only if isConnecting is still true at that moment.
         */
        private void cutAfter20secIfNotTaken() {
            Log.i(LOG_TAG, "IN cutAfter20secIfNotTaken ---" + status + " ! " + engage_customer + " " + attemptingCustomer);
            new Handler(Looper.getMainLooper()).postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (isConnecting) {
                                isConnecting = false;
                                cutCallFromCustomerCallingActivity(COUNSELLOR_NOT_PICK_UP_THE_CALL, "Call not taking ", true);
                            }
                        }
                    }, maximumWaitingTimeMilSec);
        }
    }

    /**
     * Sends a hang-up message (`what` 2001, arg1 1) that carries obj unchanged, using a pooled
     * Message. The stored Handler must be set first.
     */
    public void callHangUp(Object obj) {
        try {
            Message hangUpMessage = Message.obtain();
            hangUpMessage.arg1 = CALL_LISTENER_HANG_UP;
            hangUpMessage.what = CALL_HANG_UP_LISTENER_MESSAGE_FLAG;
            hangUpMessage.obj = obj;
            // Only IllegalStateException is caught; if _handler is null, a NullPointerException
            // reaches the caller.
            _handler.sendMessage(hangUpMessage);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the shared Handler, so later cut and hang-up messages go to the new receiver;
     * forCounsellor does not change what is stored.
     */
    public void setHandler(Handler handler, boolean forCounsellor) {
        this._handler = handler;
    }

}
