/*
 * Base class that each job test extends to drive the app's real screens against one BackendStandIn
 * running in the same process. setUpApp runs before every test and leaves the process as a fresh
 * start would: it points both API base URLs at the backend, nulls non-final static references by
 * reflection, drops the broadcast manager singleton and sets up Picasso's provider. Tests then
 * start activities or call signIn, and every wait goes through waitFor, which idles the main
 * looper and sleeps between checks. settle runs after each test.
 */
package com.edu.callmatez;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.widget.EditText;

import com.edu.callmatez.Activity.ActivityBaseFragment;
import com.edu.callmatez.Activity.ActivityCounselorHome;
import com.edu.callmatez.Activity.ActivityCustomerHome;
import com.edu.callmatez.Activity.ActivitySplashScreen;
import com.edu.callmatez.Fragment.FragmentPassCode;
import com.edu.callmatez.Service.Base.ApiClient;
import com.edu.callmatez.Fragment.v3.FragmentOtpV3;
import com.google.firebase.database.FirebaseDatabase;
import com.rentafen.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * What every job test shares: the backend stand-in in-process (one per test JVM, back to its seed
 * before each test) with ApiClient's base-URL settings pointing at it, the app's process-wide
 * singletons and the library stand-ins' shared state emptied, RECORD_AUDIO granted, and ways to
 * wait for answers that come back on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    /**
     * Static across test instances: setUpApp starts it on the first test only and resets it on
     * every later one.
     */
    protected static BackendStandIn backend;
    protected Application app;

    @Before
    public void setUpApp() throws Exception {
        if (backend == null) {
            backend = BackendStandIn.start(0);
        }
        FirebaseDatabase.resetForTest();
        backend.reset();
        // Set again for every test because BackendReachTest clears both properties in its own
        // teardown.
        System.setProperty("rentafen.api.url", backend.url());
        System.setProperty("rentafen.v1.url", backend.url());
        app = RuntimeEnvironment.getApplication();
        // Robolectric treats permissions as denied until granted, so without this the app's
        // permission checks would fail.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT);
        // the ringtone and the caller tune: Robolectric's MediaPlayer plays a source it is told of
        ShadowMediaPlayer.setMediaInfoProvider(DataSource -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // App classes lose every static reference that is neither final nor named in capitals; for
        // example, DatabaseHandler._self and LocalCache._self become null, so their getInstance
        // and getCache build new objects. The two library packages get the same nulling, plus
        // emptying of their static collections and maps named in capitals.
        resetStatics("com/edu/callmatez", false);
        resetStatics("io/agora/rtc2", true);
        resetStatics("com/google/firebase/messaging", true);
        // the receivers that earlier tests' screens registered would answer this test's broadcasts
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        // Picasso starts through its ContentProvider, which Robolectric does not create by itself
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    /**
     * An answer still in flight would reach the next test after its statics are reset: let every
     * request of this test finish and its answer be handled first.
     */
    @After
    public void settle() {
        // Each API client has its own OkHttp dispatcher, so both must be idle. The wait also needs
        // an idle main looper and fails after waitFor's 10 s.
        Dispatcher main = ((OkHttpClient) ApiClient.getClient(app).callFactory()).dispatcher();
        Dispatcher v1 = ((OkHttpClient) ApiClient.getRentaFenV1Client().callFactory()).dispatcher();
        waitFor("no request in flight", () -> main.runningCallsCount() == 0 && v1.runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the steps while the backend holds its answers, as on a slow network: it answers once its store is free. */
    protected static void holdingAnswers(Runnable steps) throws Exception {
        // The monitor of the private store object is held while steps run, and backend requests
        // block on it until then. steps must therefore not wait for an answer, or that wait times
        // out.
        Field store = BackendStandIn.class.getDeclaredField("store");
        store.setAccessible(true);
        synchronized (store.get(backend)) {
            steps.run();
        }
    }

    /**
     * Process-wide state outlives a test in Robolectric: null the static references of every class
     * below a package (constants in capitals stay) and, for stand-ins, empty their shared maps.
     */
    private void resetStatics(String packagePath, boolean clearCollections) throws Exception {
        // the main classes' folder (the test classes' folder holds the same packages)
        String anchor = "com/edu/callmatez/Activity/ActivitySplashScreen.class";
        // Resolving a known main class locates the classes folder. The main classes must sit in a
        // directory, not a jar, because new File(URI) accepts only file: URIs.
        String found = new File(getClass().getClassLoader().getResource(anchor).toURI()).getPath();
        String base = found.substring(0, found.length() - anchor.length());
        List<File> files = new ArrayList<>();
        collect(new File(base + packagePath), files);
        for (File file : files) {
            // Drops the base folder and the six characters of ".class", then turns slashes into
            // dots: base + com/edu/callmatez/cons/LocalCache.class becomes
            // com.edu.callmatez.cons.LocalCache. Nested classes keep their $ and load the same
            // way.
            String name = file.getPath().substring(base.length(), file.getPath().length() - 6).replace('/', '.');
            // Loading with initialize true runs each class's static initializers before its fields
            // are read.
            Class<?> type = Class.forName(name, true, getClass().getClassLoader());
            for (Field field : type.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Instance fields, primitives, synthetic fields and names equal to their upper
                // case (LOG_TAG, DATABASE_NAME) are never nulled; a name such as _self or
                // mInstance is.
                if (!Modifier.isStatic(mod) || field.getType().isPrimitive() || field.isSynthetic()
                        || field.getName().equals(field.getName().toUpperCase())) {
                    // Only in the library packages: a skipped static reference that holds a
                    // Collection or Map is emptied in place, so the object stays but its entries
                    // go. A final field with a lower-case name never reaches this branch and keeps
                    // its contents.
                    if (clearCollections && Modifier.isStatic(mod) && !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        Object value = field.get(null);
                        if (value instanceof Collection) ((Collection<?>) value).clear();
                        if (value instanceof Map) ((Map<?, ?>) value).clear();
                    }
                    continue;
                }
                // Field.set throws on a static final field even after setAccessible, so these are
                // left as they are.
                if (Modifier.isFinal(mod)) {
                    continue;
                }
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    /**
     * Walks the folder tree depth first. listFiles returns null for a missing folder or an I/O
     * error, so that branch adds nothing and a package with no compiled classes is skipped.
     */
    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) collect(child, out);
            else if (child.getName().endsWith(".class")) out.add(child);
        }
    }

    /** Idles the main looper (and lets real time pass for OkHttp's threads) until the condition holds, 10 s at most. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idles before each check so callbacks posted by OkHttp threads have run. The
            // condition is tested before the deadline, so one that holds just at the deadline
            // still passes; fail throws and ends the loop.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the main looper's clock run on, so delayed tasks and animations come due. */
    protected void runFor(long millis) {
        // idleFor advances the looper's virtual clock instead of sleeping, so runFor(2000) runs
        // tasks posted with delays of up to 2 s at once.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create and resume before
        // returning it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    /** Waits until the app asked for an activity of this type, then starts it as Android would. */
    protected <T extends Activity> T follow(Class<T> type) {
        // A one-element array, because the lambda may only write into an effectively final local.
        Intent[] found = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> {
            Intent next;
            // getNextStartedActivity removes each intent it returns, so activities of other types
            // started before the wanted one are dropped and cannot be followed later.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        // The new activity receives the app's own intent, extras included.
        return start(type, found[0]);
    }

    /** The fragment the activity shows in its content frame. */
    protected Fragment shown(FragmentActivity activity) {
        // Pending transactions run first; otherwise a fragment just replaced in lnr_content would
        // not be found yet.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.lnr_content);
    }

    protected <F extends Fragment> F waitForFragment(FragmentActivity activity, Class<F> type) {
        // Also waits for getView, so a fragment that is added but has not yet created its view
        // does not pass.
        waitFor(type.getSimpleName() + " shown", () -> type.isInstance(shown(activity)) && shown(activity).getView() != null);
        return type.cast(shown(activity));
    }

    /** Seed counselor Anita (online, 10 coins a minute) and the seed customer Priya: see stubs/backend/backend/seed.json. */
    protected static final String COUNSELOR_PHONE = "9000000001", COUNSELOR_PASSCODE = "1234";
    protected static final String CUSTOMER_PHONE = "9876543210", CUSTOMER_PASSCODE = "4321";

    /**
     * Signs in through the real screens from the launcher: the login screen, the OTP screen for a
     * customer (the OTP read from the stand-in, as the SMS a person reads), the passcode screen.
     * Returns the home activity the passcode login opened.
     */
    protected Activity signIn(String phone, String passcode) {
        // The splash screen gets 2 s of looper time, and follow then takes the intent it sent for
        // ActivityBaseFragment.
        start(ActivitySplashScreen.class);
        runFor(2000);
        ActivityBaseFragment base = follow(ActivityBaseFragment.class);
        View root = base.getWindow().getDecorView();
        // The country code text is empty until the country list answer has been handled, so the
        // phone is entered only after that.
        waitFor("the country list", () -> !text(root, R.id.txt_country_code).isEmpty());
        ((EditText) root.findViewById(R.id.et_phone_number)).setText(phone);
        click(root, R.id.btn_next);
        // Which screen comes next depends on the backend's answer for this phone, so either one is
        // accepted here.
        waitFor("the OTP or passcode screen", () -> shown(base) instanceof FragmentOtpV3 || shown(base) instanceof FragmentPassCode);
        if (shown(base) instanceof FragmentOtpV3) {
            // lastOtp stays null until the backend has issued an OTP for this phone, which covers
            // the request still in flight.
            waitFor("the OTP", () -> backend.lastOtp(phone) != null);
            ((EditText) root.findViewById(R.id.et_otp)).setText(backend.lastOtp(phone));
            click(root, R.id.btn_next);
            waitForFragment(base, FragmentPassCode.class);
        }
        ((EditText) root.findViewById(R.id.txt_otp_1)).setText(passcode);
        click(root, R.id.btn_next);
        waitFor("a home screen", () -> {
            // peekNextStartedActivity leaves the intent queued so follow below can still take it;
            // matching "Home" in the class name accepts either home activity.
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().contains("Home");
        });
        Intent next = shadowOf(app).peekNextStartedActivity();
        // Any class other than ActivityCounselorHome is taken as the customer home, and follow
        // then times out if ActivityCustomerHome was never started.
        Activity home = next.getComponent().getClassName().equals(ActivityCounselorHome.class.getName())
                ? follow(ActivityCounselorHome.class) : follow(ActivityCustomerHome.class);
        // a person waits for the home to load; the sign-in's last answer (the counselor's status)
        // would otherwise reach whichever screen asked the service last
        settle();
        return home;
    }

    protected static String text(View root, int id) {
        View view = root.findViewById(id);
        // A missing id fails the test with its numeric value instead of throwing a
        // NullPointerException. The cast accepts TextView and its subclasses, such as EditText and
        // Button.
        assertNotNull("no view " + id, view);
        return ((TextView) view).getText().toString();
    }

    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        // performClick runs the view's click listener directly, without any touch events.
        view.performClick();
    }
}
