/*
 * Drives the splash screen under Robolectric and checks where it sends the user: with no stored
 * profile, with a profile whose role is Counselor or Customer, and with the microphone permission
 * denied. The shared helper writes the profile into the app's shared preferences before the splash
 * starts, lets 2000 ms run, then reads the next started activity. Each check therefore depends on
 * the routing happening within that span.
 */
package com.edu.callmatez.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.edu.callmatez.Activity.ActivityBaseFragment;
import com.edu.callmatez.Activity.ActivityCounselorHome;
import com.edu.callmatez.Activity.ActivityCustomerHome;
import com.edu.callmatez.Activity.ActivitySplashScreen;
import com.edu.callmatez.Fragment.v3.FragmentLoginV3;
import com.edu.callmatez.JobTestBase;
import com.rentafen.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher routes by the saved profile once RECORD_AUDIO is granted. */
public class LaunchTest extends JobTestBase {

    /**
     * Returns the class name of the activity the splash started, or null if it started none. A
     * null profile writes nothing, so the preferences stay as they are on a fresh install.
     */
    private String routeWithProfile(String profileJson) {
        if (profileJson != null) {
            app.getSharedPreferences("shared_pref_callmates", Context.MODE_PRIVATE).edit()
                    .putString("Key_profile", profileJson).commit();
        }
        ActivitySplashScreen splash = start(ActivitySplashScreen.class);
        assertEquals("C1.4.8", text(splash.getWindow().getDecorView(), R.id.txt_version));
        runFor(2000);
        // getNextStartedActivity removes the intent it returns from Robolectric's queue of started
        // activities.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void freshInstallReachesTheLoginScreen() {
        assertEquals(ActivityBaseFragment.class.getName(), routeWithProfile(null));
        ActivityBaseFragment base = start(ActivityBaseFragment.class);
        assertTrue(shown(base) instanceof FragmentLoginV3);
    }

    @Test
    public void savedProfileRoutesByRole() {
        assertEquals(ActivityCounselorHome.class.getName(), routeWithProfile("{\"role\":\"Counselor\"}"));
        assertEquals(ActivityCustomerHome.class.getName(), routeWithProfile("{\"role\":\"Customer\"}"));
    }

    @Test
    public void deniedMicrophoneShowsTheSettingsAlertAndDoesNotRoute() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        ActivitySplashScreen splash = start(ActivitySplashScreen.class);
        // The denial is delivered directly with request code 102 rather than through a system
        // prompt.
        splash.onRequestPermissionsResult(102, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        runFor(2000);
        // The expected toast text keeps its leading space, since assertEquals compares exactly.
        assertEquals(" Permission Denied", ShadowToast.getTextOfLatestToast());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        Intent next;
        // Drains every started intent. Intents without a component pass, but any intent that names
        // an activity fails the test, which is how routing is ruled out.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            assertNull("routed to " + next.getComponent(), next.getComponent());
        }
    }
}
