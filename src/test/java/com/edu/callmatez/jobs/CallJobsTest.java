package com.edu.callmatez.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.callmatez.Activity.ActivityCounselorHome;
import com.edu.callmatez.Activity.ActivityCustomerHome;
import com.edu.callmatez.Activity.ActivityInComingCall;
import com.edu.callmatez.Activity.CustomerCallingActivity;
import com.edu.callmatez.Activity.UpdateAppActivity;
import com.edu.callmatez.Fragment.Customer.FragmentCustomerHomeWithSingleAPI;
import com.edu.callmatez.Fragment.OnBoardingFragment;
import com.edu.callmatez.JobTestBase;
import com.edu.callmatez.Model.CallMasterModel;
import com.edu.callmatez.Service.Base.ApiClient;
import com.edu.callmatez.Service.Base.ApiInterface;
import com.edu.callmatez.Service.ForegroundService.DataUploadingService;
import com.edu.callmatez.Service.ForegroundService.MicrophoneForgroundService;
import com.edu.callmatez.Utils.AppState;
import com.edu.callmatez.Utils.CallerUtils;
import com.edu.callmatez.database.DatabaseHandler;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.rentafen.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;

/** Calls, from the customer's Call to the charged coins, and the background work around them. */
public class CallJobsTest extends JobTestBase {

    /** A phone as it comes: the time zone set automatically (the call screens end a call otherwise). */
    @Before
    public void automaticTimeZone() {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
    }

    /** The counselor's call screens built here: their per-minute sync threads outlive a test. */
    private final List<ActivityInComingCall> screens = new ArrayList<>();

    /**
     * What a call leaves running on real threads would reach the next test (the process lives on):
     * the call timer and the counselor screens' sync schedulers are stopped.
     */
    @After
    public void stopCallThreads() throws Exception {
        CallerUtils.getInstance().stopTimer();
        for (ActivityInComingCall screen : screens) {
            ScheduledExecutorService running = scheduler(screen);
            if (running != null) running.shutdownNow();
        }
    }

    /** The counselor's call screen's per-minute sync scheduler. */
    private static ScheduledExecutorService scheduler(ActivityInComingCall screen) throws Exception {
        Field scheduler = ActivityInComingCall.class.getDeclaredField("scheduler");
        scheduler.setAccessible(true);
        return (ScheduledExecutorService) scheduler.get(screen);
    }

    /** Whether the counselor's phone is ringing (the ringtone FirebaseMessageReceiver started). */
    private static boolean ringtonePlaying() throws Exception {
        Field player = CallerUtils.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        MediaPlayer ringtone = (MediaPlayer) player.get(null);
        return ringtone != null && ringtone.isPlaying();
    }

    /** Events the other phone's engine heard, as "joined 1", "offline 1", "audio 1". */
    private final List<String> heard = new ArrayList<>();

    /**
     * The other phone in the call: a process holds one AgoraService (one engine, one callback), so
     * the side not on screen is an engine of the Agora stand-in, made before the call screen's.
     */
    private RtcEngine otherPhone() {
        RtcEngineConfig config = new RtcEngineConfig();
        config.mEventHandler = new IRtcEngineEventHandler() {
            @Override
            public void onUserJoined(int uid, int elapsed) {
                heard.add("joined " + uid);
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                heard.add("offline " + uid);
            }

            @Override
            public void onFirstRemoteAudioFrame(int uid, int elapsed) {
                heard.add("audio " + uid);
            }

            @Override
            public void onUserMuteAudio(int uid, boolean muted) {
                heard.add((muted ? "muted " : "unmuted ") + uid);
            }
        };
        return RtcEngine.create(config);
    }

    private static void join(RtcEngine phone, Intent call, int uid) {
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.autoSubscribeAudio = true;
        phone.joinChannel(call.getStringExtra("agora_token"), call.getStringExtra("agora_channel_name"), uid, options);
    }

    /**
     * Anita signs in on the counselor's phone (so the backend knows where to push, and she is
     * online); then this phone is the customer's.
     */
    private void counselorOnline() {
        counselorSignedIn();
        app.getSharedPreferences("shared_pref_callmates", Context.MODE_PRIVATE).edit().clear().commit();
        shadowOf(app).clearNextStartedActivities();
    }

    /** Priya signs in and passes the onboarding: her home's view. */
    private View customerHome() {
        ActivityCustomerHome home = (ActivityCustomerHome) signIn(CUSTOMER_PHONE, CUSTOMER_PASSCODE);
        click(waitForFragment(home, OnBoardingFragment.class).getView(), R.id.nextButton);
        View root = waitForFragment(home, FragmentCustomerHomeWithSingleAPI.class).getView();
        waitFor("the coins", () -> text(root, R.id.txt_coins).endsWith("Coins"));
        return root;
    }

    /** The next started activity or service of this class, as the system would get it. */
    private Intent nextStarted(Class<?> type, boolean service) {
        Intent[] found = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> {
            Intent next;
            while ((next = service ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private List<CallMasterModel> localCalls() {
        return DatabaseHandler.getInstance(app).getAllCallMasterDataBy(null);
    }

    private Object firebase(String... path) {
        Object[] value = new Object[1];
        com.google.firebase.database.DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
        for (String p : path) ref = ref.child(p);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(Object.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        runFor(10);
        return value[0];
    }

    /** The customer's app on the other phone, as it talks to the backend. */
    private ApiInterface customerApp() {
        return ApiClient.getClient(app).create(ApiInterface.class);
    }

    /**
     * Anita is signed in on this phone; Priya's phone calls her (init-call) and joins the channel.
     * Returns the call screen the push opened, built as the system would.
     */
    private ActivityController<ActivityInComingCall> incomingCall(RtcEngine customerPhone) throws IOException {
        assertEquals(0, (int) customerApp().initCall("1", "1", "C1.4.8", 1).execute().body().errorcode);
        Intent ring = nextStarted(ActivityInComingCall.class, false);
        join(customerPhone, ring, 1);
        ActivityController<ActivityInComingCall> screen = Robolectric.buildActivity(ActivityInComingCall.class, ring).setup();
        screens.add(screen.get());
        return screen;
    }

    /** Anita signs in; her home's status requests are let finish (their answers reset AppState). */
    private void counselorSignedIn() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        signIn(COUNSELOR_PHONE, COUNSELOR_PASSCODE);
    }

    private String anitasStatus() {
        return backend.field("counselors", "counselor_id", "1", "counselor_status");
    }

    @Test
    public void wholeCallFromTheCustomersCallToTheChargedCoins() {
        counselorOnline();
        View home = customerHome();
        assertEquals("70 Coins", text(home, R.id.txt_coins));
        RtcEngine counselorPhone = otherPhone();
        RecyclerView list = home.findViewById(R.id.rcy_counselor);
        assertEquals("Anita Nair", text(list.getChildAt(0), R.id.txt_user_name));
        click(list.getChildAt(0), R.id.lnr_call);

        // the call screen: init-call, the local row, the channel and the caller tune
        ActivityController<CustomerCallingActivity> page = Robolectric.buildActivity(CustomerCallingActivity.class,
                nextStarted(CustomerCallingActivity.class, false)).setup();
        CustomerCallingActivity call = page.get();
        View screen = call.getWindow().getDecorView();
        assertEquals("Anita Nair", text(screen, R.id.couselorNameText));
        waitFor("the local call row", () -> localCalls().size() == 1);
        long callId = localCalls().get(0).callMasterId;
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        waitFor("the caller tune", () -> audio.getMode() == AudioManager.MODE_IN_COMMUNICATION);

        // the counselor's phone rings: the push reached FirebaseMessageReceiver
        Intent ring = nextStarted(ActivityInComingCall.class, false);
        assertEquals("CUS1001", ring.getStringExtra("caller_name"));
        assertEquals(callId, ring.getLongExtra("call_master_id", 0));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getActiveNotifications().length);
        assertEquals("ringing", AppState.getInstance().getAppState());
        // from here on Anita's pushes go to her own phone: this one is Priya's, whose hang-up is not pushed back to her
        backend.setField("counselors", "counselor_id", "1", "_fcm", "anitas-phone");

        // Anita answers on her phone: the timer runs, the call is in progress, the service starts
        join(counselorPhone, ring, 2);
        waitFor("the timer", () -> text(screen, R.id.txt_duration).startsWith("00:00:0"));
        waitFor("call in progress", () -> "20".equals(backend.field("calls", "call_master_id", "" + callId, "call_status")));
        Intent mic = nextStarted(MicrophoneForgroundService.class, true);
        assertEquals(1, mic.getIntExtra("Usertype", 0));

        // Priya ends the call: billed locally, hang-up reported, the page closes
        assertFalse(call.isFinishing());
        click(screen, R.id.callCutButton);
        waitFor("the page closed", call::isFinishing);
        page.pause().stop().destroy();
        CallMasterModel row = localCalls().get(0);
        assertEquals("201", row.callStatus);
        assertEquals("5", row.usedSilverCoin);
        assertEquals("0", row.usedGoldCoin);
        waitFor("hang-up reported", () -> backend.field("calls", "call_master_id", "" + callId, "_ended_ms") != null);
        assertTrue(heard.contains("offline 1"));

        // back on the home: the upload service syncs the row and the home shows the charged coins
        View again = waitForFragment(start(ActivityCustomerHome.class), FragmentCustomerHomeWithSingleAPI.class).getView();
        Intent upload = nextStarted(DataUploadingService.class, true);
        Robolectric.buildService(DataUploadingService.class, upload).create().startCommand(0, 1);
        waitFor("the row synced", () -> localCalls().isEmpty());
        waitFor("the charged coins", () -> "65 Coins".equals(text(again, R.id.txt_coins)));
        assertEquals("You Have 0 Free Coins", text(again, R.id.txtBalanceBrownsCoin));
        assertEquals("201", firebase("PRODUCTION", "COUNSELOR_LAST_CALL_INFO", "1", "callStatus"));
    }

    @Test
    public void counselorAnswersAndEndsThenTheNextCallerHangsUpWhileRinging() throws Exception {
        counselorSignedIn();
        RtcEngine customerPhone = otherPhone();
        ActivityController<ActivityInComingCall> first = incomingCall(customerPhone);
        View screen = first.get().getWindow().getDecorView();
        assertEquals("CUS1001", text(screen, R.id.customerInfoText));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification heads = shadowOf(notifications).getNotification(44);
        assertEquals(Notification.CATEGORY_CALL, heads.category);
        assertEquals(ActivityInComingCall.class.getName(), shadowOf(heads.contentIntent).getSavedIntent().getComponent().getClassName());

        // answer: in the channel, busy, the timer and the service with the coin limit
        click(screen, R.id.img_answer_call);
        waitFor("the call", () -> screen.findViewById(R.id.lnrAfterCallLayout).getVisibility() == View.VISIBLE);
        waitFor("busy", () -> "busy".equals(anitasStatus()));
        waitFor("the timer", () -> text(screen, R.id.calltimerText).startsWith("00:00:0"));
        Intent mic = nextStarted(MicrophoneForgroundService.class, true);
        assertEquals(2, mic.getIntExtra("Usertype", 0));
        assertEquals(420, mic.getLongExtra("maximumCallTimeInSec", 0));
        assertTrue(heard.contains("joined 2"));

        // end by back and confirm: out of the channel, online again (216 and Firebase), the state free
        first.get().getOnBackPressedDispatcher().onBackPressed();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to end the call?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the screen closed", () -> first.get().isFinishing());
        first.pause().stop().destroy();
        // ended within its first 10 s: nothing more is sent for it (call-continue)
        assertTrue(scheduler(first.get()).awaitTermination(12, TimeUnit.SECONDS));
        settle();
        assertNull(backend.field("calls", "call_master_id", "1", "_last_ms"));
        waitFor("online", () -> "online".equals(anitasStatus()));
        assertEquals("online", firebase("PRODUCTION", "COUNSELOR", "CNS1001", "status"));
        assertTrue(heard.contains("offline 2"));
        assertEquals(0, shadowOf(notifications).getActiveNotifications().length);
        waitFor("free", () -> "free".equalsIgnoreCase(AppState.getInstance().getAppState()));

        // after that call, the next caller gives up while it rings: the hang-up push closes that screen
        customerPhone.leaveChannel();
        ActivityController<ActivityInComingCall> second = incomingCall(customerPhone);
        assertFalse(second.get().isFinishing());
        customerApp().callHangUp("2", "customer", "CallDecliningBroadcastReceiver").execute();
        waitFor("the ringing screen closed", () -> second.get().isFinishing());
    }

    @Test
    public void customerHangingUpEndsTheCounselorsCallAndTheEndIsReported() throws IOException {
        counselorSignedIn();
        RtcEngine customerPhone = otherPhone();
        ActivityController<ActivityInComingCall> call = incomingCall(customerPhone);
        View screen = call.get().getWindow().getDecorView();
        click(screen, R.id.img_answer_call);
        waitFor("the call", () -> screen.findViewById(R.id.lnrAfterCallLayout).getVisibility() == View.VISIBLE);
        customerPhone.leaveChannel();
        waitFor("the screen closed", () -> call.get().isFinishing());
        waitFor("the end reported", () -> backend.field("calls", "call_master_id", "1", "_ended_ms") != null);
    }

    /** The extras the customer's home passes to the call screen for Anita. */
    private Intent callAnita(long counselorId) {
        return new Intent(app, CustomerCallingActivity.class).putExtra("counselor_id", counselorId).putExtra("customer_id", 1L)
                .putExtra("counselorRegID", "CNS1001").putExtra("customer_regId", "CUS1001")
                .putExtra("counselorName", "Anita Nair").putExtra("counselorCoinPerUnite", 10).putExtra("FROM", "CounselorDetailsFragment");
    }

    @Test
    public void customersCallEndsOnZeroIdsOpensTheStoreOnAnOldAppAndTimesOutUnanswered() throws IOException {
        signIn(CUSTOMER_PHONE, CUSTOMER_PASSCODE);

        // zero ids end the call at once, before init-call
        assertTrue(start(CustomerCallingActivity.class, callAnita(0)).isFinishing());
        assertNull(backend.field("calls", "call_master_id", "1", "call_status"));

        // init-call's errorcode 140: the update screen, whose button asks for the store page
        backend.setMinAppVersionCode(2);
        CustomerCallingActivity old = start(CustomerCallingActivity.class, callAnita(1));
        UpdateAppActivity update = follow(UpdateAppActivity.class);
        assertTrue(old.isFinishing());
        click(update.getWindow().getDecorView(), R.id.btnUpdate);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.rentafen", store.getDataString());

        // Anita never answers: the ring timeout ends the call and marks the local row
        backend.setMinAppVersionCode(1);
        CustomerCallingActivity unanswered = start(CustomerCallingActivity.class, callAnita(1));
        waitFor("the local call row", () -> localCalls().size() == 1);
        runFor(89_000);
        assertFalse(unanswered.isFinishing());
        runFor(1_000);
        assertTrue(unanswered.isFinishing());
        assertEquals("Counsellor not pick the call ", ShadowToast.getTextOfLatestToast());
        assertEquals("100", localCalls().get(0).callStatus);

        // Anita declines while it rings: her decline's push ends the call at once
        CustomerCallingActivity declined = start(CustomerCallingActivity.class, callAnita(1));
        waitFor("the second call row", () -> localCalls().size() == 2);
        runFor(100);
        assertFalse(declined.isFinishing());
        customerApp().callHangUp("2", "counselor", "CallDecliningBroadcastReceiver").execute();
        waitFor("the declined call ended", declined::isFinishing);
    }

    @Test
    public void callsRingingInTheBackgroundEndOnTheHangUpAndTheDeclineOfTheirNotification() throws Exception {
        counselorSignedIn();
        // the app in the background: a call shows the heads-up notification, its screen is not seen
        assertEquals(0, (int) customerApp().initCall("1", "1", "C1.4.8", 1).execute().body().errorcode);
        nextStarted(ActivityInComingCall.class, false);
        assertEquals("ringing", AppState.getInstance().getAppState());
        assertTrue(ringtonePlaying());

        // the caller gives up: the phone is silent and free for the next call
        customerApp().callHangUp("1", "customer", "CallDecliningBroadcastReceiver").execute();
        waitFor("free", () -> "free".equalsIgnoreCase(AppState.getInstance().getAppState()));
        assertFalse(ringtonePlaying());
        assertEquals(0, (int) customerApp().initCall("1", "1", "C1.4.8", 1).execute().body().errorcode);
        nextStarted(ActivityInComingCall.class, false);
        assertEquals("10", backend.field("calls", "call_master_id", "2", "call_status"));
        assertTrue(ringtonePlaying());

        // Decline on the second call's notification reports that call and silences the phone
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        View buttons = shadowOf(notifications).getNotification(44).contentView.apply(app, null);
        click(buttons, R.id.img_call_cut);
        waitFor("call 2 declined", () -> backend.field("calls", "call_master_id", "2", "_ended_ms") != null);
        assertFalse(ringtonePlaying());

        // with notifications turned off, a call still opens its screen
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertEquals(0, (int) customerApp().initCall("1", "1", "C1.4.8", 1).execute().body().errorcode);
        nextStarted(ActivityInComingCall.class, false);
    }

    @Test
    public void callControlsRouteTheSoundAndMuteTheMic() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
        signIn(CUSTOMER_PHONE, CUSTOMER_PASSCODE);
        RtcEngine counselorPhone = otherPhone();
        CustomerCallingActivity call = start(CustomerCallingActivity.class, callAnita(1));
        View screen = call.getWindow().getDecorView();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

        // a headset is on: the Bluetooth button shows, selected, and the sound goes there
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bluetoothButton).getVisibility());
        assertTrue(screen.findViewById(R.id.bluetoothButton).isSelected());
        assertTrue(audio.isBluetoothScoOn());

        waitFor("the local call row", () -> localCalls().size() == 1);
        counselorPhone.joinChannel("t", localCalls().get(0).channelName, 2, new ChannelMediaOptions());
        runFor(10);
        click(screen, R.id.speakerButton);
        assertTrue(audio.isSpeakerphoneOn());
        assertFalse(audio.isBluetoothScoOn());
        assertTrue(screen.findViewById(R.id.speakerButton).isSelected());
        click(screen, R.id.speakerButton);
        assertFalse(audio.isSpeakerphoneOn());
        assertFalse(screen.findViewById(R.id.speakerButton).isSelected());

        click(screen, R.id.micButton);
        runFor(10);
        assertTrue(screen.findViewById(R.id.micButton).isSelected());
        assertTrue(heard.contains("muted 1"));

        click(screen, R.id.bluetoothButton);
        assertFalse(screen.findViewById(R.id.bluetoothButton).isSelected());
        assertTrue(audio.isBluetoothScoOn());
    }

    @Test
    public void counselorIsBusyForASecondCallerAndDeclinesTheFirst() throws IOException {
        counselorSignedIn();
        ActivityController<ActivityInComingCall> ringing = incomingCall(otherPhone());

        // a second caller while the phone rings: the app reports that call blocked, no second screen
        assertEquals(0, (int) customerApp().initCall("1", "1", "C1.4.8", 1).execute().body().errorcode);
        waitFor("call 2 blocked", () -> "202".equals(backend.field("calls", "call_master_id", "2", "call_status")));
        assertNull(shadowOf(app).getNextStartedActivity());

        // decline: the screen closes, Anita is online again; back on her home the decline is reported
        click(ringing.get().getWindow().getDecorView(), R.id.img_call_cut);
        assertTrue(ringing.get().isFinishing());
        ringing.pause().stop().destroy();
        assertEquals("online", firebase("PRODUCTION", "COUNSELOR", "CNS1001", "status"));
        waitFor("free", () -> "free".equalsIgnoreCase(AppState.getInstance().getAppState()));
        start(ActivityCounselorHome.class);
        waitFor("the decline reported", () -> backend.field("calls", "call_master_id", "1", "_ended_ms") != null);
        assertEquals("100", backend.field("calls", "call_master_id", "1", "call_status"));
    }

    @Test
    public void microphoneServiceEndsTheCounselorsCallAtTheCoinLimit() throws IOException {
        backend.setField("counselors", "counselor_id", "1", "perminutecoin", "35");
        counselorSignedIn();
        ActivityController<ActivityInComingCall> call = incomingCall(otherPhone());
        click(call.get().getWindow().getDecorView(), R.id.img_answer_call);

        // 70 coins at 35 a minute: two minutes, counted down in the foreground
        Intent mic = nextStarted(MicrophoneForgroundService.class, true);
        assertEquals(120, mic.getLongExtra("maximumCallTimeInSec", 0));
        MicrophoneForgroundService service = Robolectric.buildService(MicrophoneForgroundService.class, mic).create().startCommand(0, 1).get();
        assertEquals("TalkMatez Calling..", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));
        runFor(115_000);
        assertFalse(heard.contains("offline 2"));
        runFor(6_000);
        assertTrue(heard.contains("offline 2"));
    }

    @Test
    public void serverEndsTheCounselorsCallWhenTheBalanceIsUsedUp() throws Exception {
        backend.setField("counselors", "counselor_id", "1", "perminutecoin", "40");
        counselorSignedIn();
        ActivityController<ActivityInComingCall> call = incomingCall(otherPhone());
        View screen = call.get().getWindow().getDecorView();
        click(screen, R.id.img_answer_call);
        waitFor("the call", () -> screen.findViewById(R.id.lnrAfterCallLayout).getVisibility() == View.VISIBLE);
        // the first call-continue-notify goes 10 s after the answer, on a real-time thread
        Thread.sleep(10_000);
        waitFor("the call ended", () -> call.get().isFinishing());
        assertEquals("The customer's balance is used up; the call ends now", ShadowToast.getTextOfLatestToast());
        assertTrue(heard.contains("offline 2"));
    }
}
