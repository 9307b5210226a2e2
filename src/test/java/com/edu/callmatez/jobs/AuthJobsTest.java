/*
 * Robolectric tests that drive the app's sign-in screens end to end against the backend held by
 * JobTestBase. Each test starts an activity and types with enter. It taps with click, or with
 * next, which also idles the main looper. It then waits for fragments, toasts, backend fields or
 * Firebase values and asserts on them. The helpers build on each other: otpScreen opens
 * loginScreen, submits the number and waits for a recorded OTP. The tests share the
 * "shared_pref_callmates" preferences, so a test clears them before signing in a second user.
 */
package com.edu.callmatez.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.edu.callmatez.Activity.ActivityBaseFragment;
import com.edu.callmatez.Activity.ActivityCounselorHome;
import com.edu.callmatez.Activity.ActivityCustomerHome;
import com.edu.callmatez.Activity.ActivitySplashScreen;
import com.edu.callmatez.Fragment.Customer.FragmentCustomerChangePassCode;
import com.edu.callmatez.Fragment.Customer.FragmentCustomerRegistration;
import com.edu.callmatez.Fragment.Customer.FragmentCustomerHomeWithSingleAPI;
import com.edu.callmatez.Fragment.Customer.FragmentOtp;
import com.edu.callmatez.Fragment.Customer.RechargeHelpFragment;
import com.edu.callmatez.Fragment.FragmentLogin;
import com.edu.callmatez.Fragment.FragmentPassCode;
import com.edu.callmatez.Fragment.OnBoardingFragment;
import com.edu.callmatez.Fragment.v3.FragmentCustomerRegistrationV3;
import com.edu.callmatez.Fragment.v3.FragmentLoginV3;
import com.edu.callmatez.Fragment.v3.FragmentOtpV3;
import com.edu.callmatez.JobTestBase;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.rentafen.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Phone login, OTP, passcode login, registration, onboarding, session expiry, app update. */
public class AuthJobsTest extends JobTestBase {

    /** A number the seed does not know: a new customer. */
    private static final String NEW_PHONE = "9123456789";

    @Test
    public void phoneLoginPicksTheCountryChecksTheLengthAndRoutesByRole() throws Exception {
        // Next before the country list is back does nothing
        holdingAnswers(() -> {
            ActivityBaseFragment early = start(ActivityBaseFragment.class);
            enter(early, R.id.et_phone_number, COUNSELOR_PHONE);
            click(root(early), R.id.btn_next);
            assertTrue(shown(early) instanceof FragmentLoginV3);
        });
        settle();

        ActivityBaseFragment login = loginScreen();
        // Once the country list is back, the first country's code is shown. pickCountry with index
        // 1 selects the second entry of the popup, which shows "+966".
        assertEquals("+91", text(root(login), R.id.txt_country_code));
        pickCountry(login, 1);
        assertEquals("+966", text(root(login), R.id.txt_country_code));
        // Captured before the tap so the identity check below can prove that no new dialog, such
        // as a progress dialog, was opened.
        Dialog before = ShadowDialog.getLatestDialog();
        enter(login, R.id.et_phone_number, COUNSELOR_PHONE);
        click(root(login), R.id.btn_next);
        // The same number passes with +91 later on, so the digit count checked depends on the
        // picked country. The toast is read straight away because this check makes no request.
        assertEquals("Please enter a phone number with 9 digits", ShadowToast.getTextOfLatestToast());
        assertSame("no request (and no progress dialog) follows", before, ShadowDialog.getLatestDialog());
        assertTrue(shown(login) instanceof FragmentLoginV3);

        // Index 0 restores +91. The typed number stays in its field, so next submits it unchanged.
        pickCountry(login, 0);
        next(login, R.id.btn_next);
        // The seeded counselor number is routed to the passcode screen, while the customer number
        // below is routed to the OTP screen.
        waitForFragment(login, FragmentPassCode.class);
        assertEquals("Enter your passcode registered with \n+91 " + COUNSELOR_PHONE, text(root(login), R.id.displayMob));

        // A fresh login activity: loginScreen waits again for the country list before anything is
        // typed.
        ActivityBaseFragment customer = loginScreen();
        enter(customer, R.id.et_phone_number, CUSTOMER_PHONE);
        next(customer, R.id.btn_next);
        waitForFragment(customer, FragmentOtpV3.class);
    }

    @Test
    public void otpIsSentAndCheckedThenTheExistingCustomerGoesToThePasscode() {
        ActivityBaseFragment otp = otpScreen(CUSTOMER_PHONE);
        assertEquals("Enter the OTP sent to +91 " + CUSTOMER_PHONE, text(root(otp), R.id.txt_mobile));
        // The passcode fields on the OTP screen are hidden for a number the backend already knows.
        // A new number fills them in the registration test.
        assertEquals(View.GONE, root(otp).findViewById(R.id.et_otp_1).getVisibility());
        String sent = backend.lastOtp(CUSTOMER_PHONE);
        // Picks a code that can never match the one sent: "1001" when the sent code is "1000",
        // otherwise "1000".
        enter(otp, R.id.et_otp, sent.equals("1000") ? "1001" : "1000");
        click(root(otp), R.id.btn_next);
        // The refusal arrives only after the verify request answers, so it is polled rather than
        // read at once.
        waitFor("the refusal", () -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(otp) instanceof FragmentOtpV3);
        enter(otp, R.id.et_otp, sent);
        next(otp, R.id.btn_next);
        waitForFragment(otp, FragmentPassCode.class);
        assertEquals("Enter your passcode registered with \n+91 " + CUSTOMER_PHONE, text(root(otp), R.id.displayMob));
    }

    @Test
    public void forgotPasscodeGoesThroughTheOtpToThePasscodeChange() {
        ActivityBaseFragment screen = otpScreen(CUSTOMER_PHONE);
        enter(screen, R.id.et_otp, backend.lastOtp(CUSTOMER_PHONE));
        next(screen, R.id.btn_next);
        waitForFragment(screen, FragmentPassCode.class);
        // Forgot passcode leads to the older FragmentOtp, not the V3 screen used at sign-in.
        next(screen, R.id.txt_forgott_passcode);
        waitForFragment(screen, FragmentOtp.class);
        assertEquals("Enter the OTP sent to +91 " + CUSTOMER_PHONE, text(root(screen), R.id.txt_mobile));
        // The resend happens after the fragment opens, so the test waits until an OTP is recorded
        // before typing it.
        waitFor("the OTP", () -> backend.lastOtp(CUSTOMER_PHONE) != null);
        enter(screen, R.id.et_otp, backend.lastOtp(CUSTOMER_PHONE));
        next(screen, R.id.btn_next);
        waitForFragment(screen, FragmentCustomerChangePassCode.class);
        enter(screen, R.id.et_otp_1, "5678");
        enter(screen, R.id.et_confirm_otp_1, "5678");
        next(screen, R.id.btn_next);
        // After the change the screen lands on FragmentLogin. The sign-in below proves the backend
        // stored "5678".
        waitForFragment(screen, FragmentLogin.class);
        assertTrue("the new passcode signs in", signIn(CUSTOMER_PHONE, "5678") instanceof ActivityCustomerHome);
    }

    @Test
    public void passcodeLoginRefusesWrongPasscodesAndOpensTheHomes() throws Exception {
        ActivityBaseFragment login = loginScreen();
        enter(login, R.id.et_phone_number, COUNSELOR_PHONE);
        next(login, R.id.btn_next);
        waitForFragment(login, FragmentPassCode.class);
        // Three digits are refused on the device with an immediate toast. "9999" has the right
        // length, so its refusal must wait for the backend.
        enter(login, R.id.txt_otp_1, "123");
        click(root(login), R.id.btn_next);
        assertEquals("Enter your correct 4 digit passcode", ShadowToast.getTextOfLatestToast());
        enter(login, R.id.txt_otp_1, "9999");
        click(root(login), R.id.btn_next);
        waitFor("the refusal", () -> "Invalid passcode".equals(ShadowToast.getTextOfLatestToast()));
        enter(login, R.id.txt_otp_1, COUNSELOR_PASSCODE);
        click(root(login), R.id.btn_next);
        // Each firebase call idles the looper, so polling keeps reading until the app's own writes
        // land.
        waitFor("the counselor online in Firebase", () -> "online".equals(firebase("PRODUCTION/COUNSELOR/CNS1001/status")));
        waitFor("the app's own status write", () -> "passcodeAA".equals(firebase("PRODUCTION/COUNSELOR/CNS1001/lastAction")));
        assertEquals("Anita Nair", firebase("PRODUCTION/COUNSELOR/CNS1001/name"));
        follow(ActivityCounselorHome.class);
        // The default "{}" makes a missing profile fail at getString with a JSONException instead
        // of a null.
        JSONObject profile = new JSONObject(prefs().getString("Key_profile", "{}"));
        assertEquals("Anita Nair", profile.getString("counselor_name"));
        assertTrue(profile.getBoolean("isCounselor"));
        // The session id preference must mirror the access_token of the saved profile.
        assertEquals(profile.getString("access_token"), prefs().getString("key_session_id", null));

        // Clearing with commit is synchronous, so the next sign-in starts without the counselor's
        // session.
        prefs().edit().clear().commit();
        assertTrue(signIn(CUSTOMER_PHONE, CUSTOMER_PASSCODE) instanceof ActivityCustomerHome);
        // The customer's display name is stored under the same counselor_name key.
        assertEquals("Priya Menon", new JSONObject(prefs().getString("Key_profile", "{}")).getString("counselor_name"));
    }

    @Test
    public void aNewCustomerSetsAPasscodeAtTheOtpRegistersAndOpensTheCustomerHome() throws Exception {
        // NEW_PHONE is unknown to the seed, so the OTP screen also asks for a new passcode.
        ActivityBaseFragment screen = otpScreen(NEW_PHONE);
        enter(screen, R.id.et_otp, backend.lastOtp(NEW_PHONE));
        enter(screen, R.id.et_otp_1, "2468");
        // The confirmation differs in its last digit and is refused locally, before any request.
        enter(screen, R.id.et_confirm_otp_1, "2460");
        click(root(screen), R.id.btn_next);
        assertEquals("Passcodes don't match", ShadowToast.getTextOfLatestToast());
        enter(screen, R.id.et_confirm_otp_1, "2468");
        next(screen, R.id.btn_next);
        waitForFragment(screen, FragmentCustomerRegistrationV3.class);

        RecyclerView languages = root(screen).findViewById(R.id.rcy_other_lang);
        // Waits for all six languages of the backend list to be bound.
        waitFor("the languages", () -> languages.getAdapter().getItemCount() == 6);
        click(root(screen), R.id.et_state);
        // popupList returns null until the state dialog exists, so both the dialog and its five
        // rows are awaited.
        waitFor("the states", () -> popupList() != null && popupList().getCount() == 5);
        shadowOf(popupList()).performItemClick(1);
        assertEquals("Karnataka", text(root(screen), R.id.et_state));
        next(screen, R.id.btn_next);
        // With the name still empty, the name check is the one that fires. A language has not been
        // picked yet either.
        assertEquals("Enter Valid Name", snackbar(screen));
        pickLanguage(screen, R.id.rcy_native_lang, 3);
        // The fourth pick, position 5, is refused with the limit toast. Ids are positions plus
        // one: native 3 → 4, others 0, 1, 4 → [1,2,5], and 5 is dropped.
        for (int i : new int[]{0, 1, 4, 5}) pickLanguage(screen, R.id.rcy_other_lang, i);
        assertEquals("You can only select 3 languages", ShadowToast.getTextOfLatestToast());
        enter(screen, R.id.et_name, "Meera Das");
        click(root(screen), R.id.btn_next);

        // follow waits for the started customer home and returns it.
        ActivityCustomerHome home = follow(ActivityCustomerHome.class);
        // Tamil, then English, Hindi and Kannada, as picked
        assertEquals("4", backend.field("customers", "mobile_no", NEW_PHONE, "native_lang_id"));
        assertEquals("[1,2,5]", backend.field("customers", "mobile_no", NEW_PHONE, "_lang_ids"));
        JSONObject profile = home.getProfile();
        assertEquals("Meera Das", profile.getString("counselor_name"));
        assertEquals("Karnataka", profile.getString("state_name"));
        // A just-registered customer lands on the onboarding first.
        waitForFragment(home, OnBoardingFragment.class);
        prefs().edit().clear().commit();
        // Signing in with "2468" proves that the passcode typed at the OTP screen was saved with
        // the registration.
        assertTrue("the passcode set at the OTP signs in", signIn(NEW_PHONE, "2468") instanceof ActivityCustomerHome);
    }

    @Test
    public void onboardingShowsThePagesAndNextOpensTheCustomerHome() throws Exception {
        // signIn returns the opened activity, which is cast to reach the customer home's
        // fragments.
        ActivityCustomerHome home = (ActivityCustomerHome) signIn(CUSTOMER_PHONE, CUSTOMER_PASSCODE);
        waitForFragment(home, OnBoardingFragment.class);
        ViewPager pager = root(home).findViewById(R.id.viewPager);
        waitFor("the pages", () -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Talk to a counselor", text(pager.getChildAt(0), R.id.title));

        click(root(home), R.id.lnr_recharge_help);
        waitForFragment(home, RechargeHelpFragment.class);
        assertEquals("Recharge Help", text(root(home), R.id.txtAdsTitle));
        // Popping the back stack returns to onboarding, showing that recharge help was pushed onto
        // it.
        home.getSupportFragmentManager().popBackStackImmediate();
        waitForFragment(home, OnBoardingFragment.class);

        click(root(home), R.id.nextButton);
        waitForFragment(home, FragmentCustomerHomeWithSingleAPI.class);
        JSONObject profile = home.getProfile();
        // Pressing next records view_onboarding 0 and today's date in the format today() produces.
        assertEquals(0, profile.getInt("view_onboarding"));
        assertEquals(today(), profile.getString("view_onboarding_date"));
    }

    @Test
    public void anExpiredSessionClearsTheDataAndRestartsTheSplash() throws Exception {
        // The saved token "expired" is unknown to the backend, so the home's first authenticated
        // request is refused.
        customerHomeWithAStaleToken();
        waitFor("the splash again", () -> {
            // getNextStartedActivity consumes one intent per call, so each poll looks at the next
            // started activity.
            android.content.Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(ActivitySplashScreen.class.getName());
        });
        // Every preference is gone, including the saved profile and session id.
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void theHomesCheckForAnUpdateAndACancelledUpdateIsMandatory() throws Exception {
        ActivityCustomerHome home = customerHomeWithAStaleToken();
        // In Robolectric the Play update check fails. Its error log under the SuperActivity tag
        // shows that the home ran the check.
        waitFor("the Play check's failure logged", () -> ShadowLog.getLogsForTag("SuperActivity").stream()
                .anyMatch(item -> item.type == Log.ERROR && item.msg.startsWith("Google play store update failure")));
        // Calls the home's result handler directly with request code 124 and RESULT_CANCELED, as a
        // cancelled update would return.
        home.onActivityResult(124, Activity.RESULT_CANCELED, null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Update Required", shadowOf(alert).getTitle().toString());
        // A dialog that cannot be cancelled cannot be dismissed with back or an outside tap.
        assertFalse(shadowOf(alert).isCancelable());
    }

    @Test
    public void theV1LoginRegistersANewNumberWithThePickedState() throws Exception {
        ActivityBaseFragment screen = loginScreen();
        // FragmentLogin is opened as FragmentCustomerChangePassCode opens it: in its host's content frame
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.lnr_content, new FragmentLogin())
                .addToBackStack(null).commit();
        waitForFragment(screen, FragmentLogin.class);
        // The v1 fragment also loads the country list first. Submitting before it loads would be
        // ignored.
        waitFor("the country list", () -> !text(root(screen), R.id.txt_country_code).isEmpty());
        enter(screen, R.id.et_phone_number, NEW_PHONE);
        next(screen, R.id.btn_next);
        // The v1 flow sends a new number to FragmentOtp and then to FragmentCustomerRegistration,
        // where the passcode is set on the form.
        waitForFragment(screen, FragmentOtp.class);
        waitFor("the OTP", () -> backend.lastOtp(NEW_PHONE) != null);
        enter(screen, R.id.et_otp, backend.lastOtp(NEW_PHONE));
        next(screen, R.id.btn_next);
        waitForFragment(screen, FragmentCustomerRegistration.class);

        enter(screen, R.id.et_name, "Ravi Kumar");
        click(root(screen), R.id.et_state);
        waitFor("the states", () -> popupList() != null && popupList().getCount() == 5);
        // Popup position 2 is "Tamil Nadu". Position 1 was "Karnataka" in the V3 test.
        shadowOf(popupList()).performItemClick(2);
        assertEquals("Tamil Nadu", text(root(screen), R.id.et_state));
        pickLanguage(screen, R.id.rcy_native_lang, 3);
        // With ids as positions plus one, native position 3 stores "4" and other-language position
        // 4 stores "[5]".
        pickLanguage(screen, R.id.rcy_other_lang, 4);
        enter(screen, R.id.et_otp_1, "1357");
        enter(screen, R.id.et_confirm_otp_1, "1357");
        click(root(screen), R.id.btn_next);
        follow(ActivityCustomerHome.class);
        JSONObject profile = new JSONObject(prefs().getString("Key_profile", "{}"));
        assertEquals("Ravi Kumar", profile.getString("counselor_name"));
        assertEquals("Tamil Nadu", profile.getString("state_name"));
        assertEquals("4", backend.field("customers", "mobile_no", NEW_PHONE, "native_lang_id"));
        assertEquals("[5]", backend.field("customers", "mobile_no", NEW_PHONE, "_lang_ids"));
    }

    /**
     * Waits until the RecyclerView has bound a holder at that adapter position, since rows are
     * laid out lazily, then taps its card and idles.
     */
    private void pickLanguage(ActivityBaseFragment screen, int list, int position) {
        RecyclerView languages = root(screen).findViewById(list);
        waitFor("the languages", () -> languages.findViewHolderForAdapterPosition(position) != null);
        languages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.carview_bg).performClick();
        // Idling runs the tap's posted work before the next pick, so that the limit toast reflects
        // every earlier pick.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityBaseFragment loginScreen() {
        ActivityBaseFragment login = start(ActivityBaseFragment.class);
        // The country code text stays empty until the country list answers. Typing before then is
        // ignored, so every caller starts from here.
        waitFor("the country list", () -> !text(root(login), R.id.txt_country_code).isEmpty());
        return login;
    }

    /** The OTP screen of a customer's number, once the stand-in has sent the OTP. */
    private ActivityBaseFragment otpScreen(String phone) {
        ActivityBaseFragment login = loginScreen();
        enter(login, R.id.et_phone_number, phone);
        next(login, R.id.btn_next);
        waitForFragment(login, FragmentOtpV3.class);
        // Returns only once the backend has recorded an OTP for this number, so callers can read
        // it with lastOtp at once.
        waitFor("the OTP", () -> backend.lastOtp(phone) != null);
        return login;
    }

    /** The customer home on a saved profile whose session token the backend no longer knows. */
    private ActivityCustomerHome customerHomeWithAStaleToken() throws Exception {
        // A customer profile with the fields the home reads, saved without signing in, so the
        // first request carries a token the backend rejects.
        JSONObject profile = new JSONObject().put("role", "Customer").put("customer_id", 1).put("user_id", 301)
                .put("ledger_id", 401).put("counselor_name", "Priya Menon").put("isCounselor", false)
                .put("welcome_plan_validity", "2099-12-31").put("view_onboarding", 0)
                .put("view_onboarding_date", today());
        // commit writes synchronously, so the activity started next reads both values.
        prefs().edit().putString("Key_profile", profile.toString()).putString("key_session_id", "expired").commit();
        return start(ActivityCustomerHome.class);
    }

    private void pickCountry(ActivityBaseFragment login, int index) {
        // There is no wait here: the caller must already have the country list, as loginScreen
        // ensures.
        click(root(login), R.id.txt_country_code);
        shadowOf(popupList()).performItemClick(index);
    }

    /** The list of the popup `UiUtils.showPopUpWithList` shows. */
    private static ListView popupList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Looks up the list inside the most recent dialog. It returns null when no dialog has been
        // shown yet, which lets callers poll.
        return dialog == null ? null : (ListView) dialog.findViewById(R.id.listView);
    }

    private SharedPreferences prefs() {
        // The same preferences file the app uses, so tests read and clear the app's own session.
        return app.getSharedPreferences("shared_pref_callmates", Context.MODE_PRIVATE);
    }

    private static View root(Activity activity) {
        // The decor view holds every fragment's views, so ids are found whatever fragment is on
        // screen.
        return activity.getWindow().getDecorView();
    }

    private static void enter(Activity activity, int id, String value) {
        ((EditText) root(activity).findViewById(id)).setText(value);
    }

    private void next(Activity activity, int id) {
        click(root(activity), id);
        // Unlike click alone, this runs the looper's queued work, such as transactions and posted
        // callbacks, before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String snackbar(Activity activity) {
        View view = root(activity).findViewById(R.id.snackbar_text);
        // A missing snackbar fails with a clear message rather than a cast error.
        assertNotNull("no snackbar", view);
        return ((TextView) view).getText().toString();
    }

    /** A value in the Firebase stand-in's tree, read as the app reads it. */
    private String firebase(String path) {
        // A one-element array lets the anonymous listener hand its result back to this method.
        String[] value = new String[1];
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
        // Builds the reference one child per slash-separated segment, e.g.
        // "PRODUCTION/COUNSELOR/CNS1001/status" takes four child calls.
        for (String part : path.split("/")) {
            ref = ref.child(part);
        }
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // An absent node gives null, and a cancelled read also leaves null.
                value[0] = snapshot.exists() ? snapshot.getValue(String.class) : null;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling delivers the single-value callback before the array is read.
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }

    private static String today() {
        // Day, month and year with dashes, the same format the app saves as view_onboarding_date.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    }
}
