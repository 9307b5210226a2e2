/*
 * Drives the launch path one activity at a time: start opens the splash, the looper runs, and next
 * follows whatever activity the previous one asked to start. The phone and passcode system
 * properties decide how far into sign-in the run goes, and the phone step must come first because
 * the passcode field only appears after Next on the login fragment. Every step reads views from
 * the window's decor view, and the app and backend fields inherited from JobTestBase are the
 * shared state. report ends every path, whether the run stopped on the splash, the login screen or
 * the home.
 */
package com.edu.callmatez;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.edu.callmatez.Activity.ActivitySplashScreen;
import com.rentafen.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app the way its host does, under Robolectric, from the manifest's launcher
 * with RECORD_AUDIO granted, against the backend stand-in in-process. It prints the screen it
 * reached and draws it to target/start.png. Not part of the test run; start it with
 * {@code mvn -B test -Dtest=StartApp}, optionally with {@code -Dphone=<number>} (typed into the
 * login screen) and {@code -Dpasscode=<passcode>} (typed into the passcode screen).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends JobTestBase {

    @Test
    public void start() throws Exception {
        Activity splash = start(ActivitySplashScreen.class);
        // Two seconds of looper time give the splash its chance to start its follower; with less,
        // next finds no started intent and returns the splash itself.
        runFor(2000);
        Activity screen = next(splash);
        String phone = System.getProperty("phone");
        if (phone != null && screen instanceof FragmentActivity) {
            // The number is typed only once the country code shows text, that is, once the login
            // fragment has its country list.
            waitFor("the country list", () -> !text(content(screen), R.id.txt_country_code).isEmpty());
            ((EditText) content(screen).findViewById(R.id.et_phone_number)).setText(phone);
            // The fragment shown before Next is kept so the wait below can tell when a different
            // one has replaced it.
            Fragment login = shown((FragmentActivity) screen);
            click(content(screen), R.id.btn_next);
            waitFor("the next screen", () -> shown((FragmentActivity) screen) != login);
            String passcode = System.getProperty("passcode");
            // The OTP step runs only when the screen after login has an et_otp field; otherwise
            // the flow goes straight to the passcode field.
            if (passcode != null && content(screen).findViewById(R.id.et_otp) != null) {
                // the OTP screen: the stand-in's SMS is read as a person would
                waitFor("the OTP", () -> backend.lastOtp(phone) != null);
                ((EditText) content(screen).findViewById(R.id.et_otp)).setText(backend.lastOtp(phone));
                click(content(screen), R.id.btn_next);
            }
            if (passcode != null) {
                waitFor("the passcode screen", () -> content(screen).findViewById(R.id.txt_otp_1) != null);
                ((EditText) content(screen).findViewById(R.id.txt_otp_1)).setText(passcode);
                click(content(screen), R.id.btn_next);
                // peekNextStartedActivity leaves the intent pending, so next can still take it and
                // launch the home.
                waitFor("the home screen", () -> shadowOf(app).peekNextStartedActivity() != null);
                Activity home = next(screen);
                report(home);
                return;
            }
        }
        report(screen);
    }

    private View content(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Takes the intent the app last started and launches that activity class with it; with no
     * pending intent or no explicit component it returns current unchanged.
     */
    private Activity next(Activity current) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return current;
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * After one more second of looper time it names the activity and the fragment it shows. It
     * then measures and lays out the decor view at a fixed 480 by 854 pixels so the tree has a
     * size to draw at, and renders it into an ARGB bitmap.
     */
    private void report(Activity activity) throws Exception {
        runFor(1000);
        String where = activity.getClass().getSimpleName();
        if (activity instanceof FragmentActivity && shown((FragmentActivity) activity) != null) {
            where += " showing " + shown((FragmentActivity) activity).getClass().getSimpleName();
        }
        System.out.println("Reached: " + where);
        View root = content(activity);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(854, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 854);
        Bitmap bitmap = Bitmap.createBitmap(480, 854, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // A false return from the PNG encoding fails the run instead of leaving a missing
            // image unnoticed.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("Drawn to " + out.getPath());
    }
}
