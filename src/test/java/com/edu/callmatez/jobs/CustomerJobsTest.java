/*
 * Tests the signed-in customer's home list and the screens reached from it under Robolectric. It
 * also holds CustomerScreens, the base that every customer job test extends. Tests add backend
 * rows or post earlier actions through api, sign in with openHome, then read rows through row,
 * rows and counselorRow to check sorting, live status, coins, filters, call requests and reviews.
 * CustomerScreens keeps the current home activity in a field that openHome sets and every later
 * helper reads, so openHome must run first. App requests are awaited with quiet. Activity starts
 * are only recorded, and started or nextStarted drain that record.
 */
package com.edu.callmatez.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.callmatez.Activity.ActivityCustomerHome;
import com.edu.callmatez.Activity.ActivitySplashScreen;
import com.edu.callmatez.Activity.CustomerCallingActivity;
import com.edu.callmatez.Fragment.Counselor.CounselorDetailsFragment;
import com.edu.callmatez.Fragment.Customer.FragmentCustomerHomeWithSingleAPI;
import com.edu.callmatez.Fragment.OnBoardingFragment;
import com.edu.callmatez.Fragment.RatingFragment;
import com.edu.callmatez.JobTestBase;
import com.edu.callmatez.Service.Base.ApiClient;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentafen.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;

/** The signed-in customer's home, counselor list, calls from it, counselor details and reviews. */
public class CustomerJobsTest extends CustomerScreens {

    // ---- home ----

    @Test
    public void homeListsCounselorsSortedWithLiveStatusAndCoins() {
        // Three seed counselors plus the two added make five counselors, and the ad comes after
        // them, six rows in all.
        addCounselors();
        FragmentCustomerHomeWithSingleAPI f = openHome();
        View root = f.getView();
        RecyclerView list = root.findViewById(R.id.rcy_counselor);
        // online first (the one speaking the customer's Malayalam before the others), then busy, then offline; the ad after five
        assertEquals(Arrays.asList("Anita Nair online", "Meera Iyer online", "Fatima Khan online", "Arjun Das busy", "Rahul Verma offline", "ad"), rows(list));
        // These are the seed customer's balances: 70 coins and 5 free coins.
        assertEquals("70 Coins", text(root, R.id.txt_coins));
        assertEquals("You Have 5 Free Coins", text(root, R.id.txtBalanceBrownsCoin));
        // The tabs are All followed by the backend's categories, four in all.
        RecyclerView tabs = root.findViewById(R.id.rcy_loan_type);
        assertEquals(4, tabs.getAdapter().getItemCount());
        assertEquals("All", text(row(tabs, 0), R.id.txt_title));
        assertEquals("Wellness", text(row(tabs, 3), R.id.txt_title));

        // the counselor's app writes a new status: the row follows it live
        firebaseStatus("CNS1001", "offline");
        // runFor(50) lets the database listener's callback run. The counselor CNS1001 moves from
        // the online group to the offline group, ahead of the one already offline.
        runFor(50);
        assertEquals(Arrays.asList("Meera Iyer online", "Fatima Khan online", "Arjun Das busy", "Anita Nair offline", "Rahul Verma offline", "ad"), rows(list));

        // back asks before leaving
        home.onBackPressed();
        // On the home screen, back shows an exit confirmation instead of closing the app.
        runFor(50);
        assertEquals("Do you want to exit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void swipeRefreshReloadsAndAnInactiveCustomerIsSignedOut() throws Exception {
        FragmentCustomerHomeWithSingleAPI f = openHome();
        RecyclerView list = f.getView().findViewById(R.id.rcy_counselor);
        // Without addCounselors, only the three seed counselors are listed.
        assertEquals(Arrays.asList("Anita Nair online", "Fatima Khan online", "Rahul Verma offline"), rows(list));

        // A status change in the backend alone leaves the list as it is. Only the pull-to-refresh
        // fetch brings it in, which moves CNS1002 into the online group.
        backend.setField("counselors", "reg_no", "CNS1002", "counselor_status", "online");
        pullToRefresh(f.getView().findViewById(R.id.refreshLayout));
        quiet();
        assertEquals(Arrays.asList("Anita Nair online", "Rahul Verma online", "Fatima Khan online"), rows(list));

        // An inactive status in the refresh answer signs the customer out. The splash screen is
        // requested, the home finishes and the stored profile is cleared.
        backend.setField("customers", "mobile_no", CUSTOMER_PHONE, "status", "inactive");
        pullToRefresh(f.getView().findViewById(R.id.refreshLayout));
        quiet();
        started(ActivitySplashScreen.class);
        assertTrue(home.isFinishing());
        assertNull(app.getSharedPreferences("shared_pref_callmates", Context.MODE_PRIVATE).getString("Key_profile", null));
    }

    // ---- category filter and ads ----

    @Test
    public void categoryTabShowsOnlyItsCounselorsAndTheAdOpensItsLink() {
        addCounselors();
        FragmentCustomerHomeWithSingleAPI f = openHome();
        RecyclerView tabs = f.getView().findViewById(R.id.rcy_loan_type);
        RecyclerView list = f.getView().findViewById(R.id.rcy_counselor);
        // Tab 1 is the first real category. Only its two counselors stay, and the ad is dropped.
        click(row(tabs, 1), R.id.carview_bg);
        runFor(20);
        assertEquals(Arrays.asList("Anita Nair online", "Meera Iyer online"), rows(list));
        // The All tab brings back all five counselors and the ad, six rows.
        click(row(tabs, 0), R.id.carview_bg);
        runFor(20);
        assertEquals(6, list.getAdapter().getItemCount());

        // The ad at position 5 may show either of two promotions. The test does not fix which, so
        // the expected intent is chosen from the ad's text.
        View ad = row(list, 5);
        String adText = text(ad, R.id.txt_promotion_dis);
        click(ad, R.id.lnr_promation_main);
        runFor(20);
        // The click may record several starts, so those without data are skipped until the one
        // carrying the link. If none carries data, opened becomes null and the loop throws.
        Intent opened = shadowOf(app).getNextStartedActivity();
        while (opened.getData() == null) opened = shadowOf(app).getNextStartedActivity();
        // Text beginning with "Questions?" is the support promotion, which must open a mail-to
        // intent. Any other ad must open the offer page with ACTION_VIEW.
        if (adText.startsWith("Questions?")) {
            assertEquals(Intent.ACTION_SENDTO, opened.getAction());
            assertEquals("mailto:support@app.example", opened.getDataString());
        } else {
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://app.example/offers", opened.getDataString());
        }
    }

    // ---- free-coin claim ----

    @Test
    public void freeCoinClaimRaisesTheCoinsOnce() {
        FragmentCustomerHomeWithSingleAPI f = openHome();
        View root = f.getView();
        // The free-coin icon shows while the welcome plan is valid.
        assertEquals(View.VISIBLE, root.findViewById(R.id.img_free_coin).getVisibility());
        click(root, R.id.img_free_coin);
        quiet();
        // The first claim adds 10 to the 70 coins. A second tap leaves the balance at 80, so the
        // claim counts only once.
        assertEquals("80 Coins", text(root, R.id.txt_coins));
        click(root, R.id.img_free_coin);
        quiet();
        assertEquals("80 Coins", text(root, R.id.txt_coins));
    }

    @Test
    public void freeCoinIconHiddenOnceTheWelcomePlanEnded() {
        // A welcome-plan validity in the past hides the icon.
        backend.setField("customers", "mobile_no", CUSTOMER_PHONE, "welcome_plan_validity", "2020-01-01");
        FragmentCustomerHomeWithSingleAPI f = openHome();
        assertEquals(View.GONE, f.getView().findViewById(R.id.img_free_coin).getVisibility());
    }

    // ---- call from the list ----

    @Test
    public void callButtonOfAnOnlineCounselorOpensTheCallingScreen() {
        FragmentCustomerHomeWithSingleAPI f = openHome();
        // The call button of an online counselor whose rate the balance covers requests the
        // calling screen at once.
        click(counselorRow(f.getView().findViewById(R.id.rcy_counselor), "Anita Nair"), R.id.lnr_call);
        assertCallingScreen(started(CustomerCallingActivity.class));
    }

    /** The calling screen is asked for with seed counselor Anita and the seed customer. */
    static void assertCallingScreen(Intent call) {
        // The expected extras are the seed ids, counselor 1 and customer 1, with a rate of 10
        // coins per unit. The default of 0 passed to getLongExtra and getIntExtra makes a missing
        // extra fail.
        assertEquals(CustomerCallingActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(1L, call.getLongExtra("counselor_id", 0));
        assertEquals("CNS1001", call.getStringExtra("counselorRegID"));
        assertEquals(1L, call.getLongExtra("customer_id", 0));
        assertEquals("CUS1001", call.getStringExtra("customer_regId"));
        assertEquals("Anita Nair", call.getStringExtra("counselorName"));
        assertEquals(10, call.getIntExtra("counselorCoinPerUnite", 0));
    }

    @Test
    public void listCallRefusedForTooFewCoinsAndForBusyOrOfflineCounselors() {
        addCounselors();
        FragmentCustomerHomeWithSingleAPI f = openHome();
        RecyclerView list = f.getView().findViewById(R.id.rcy_counselor);
        // CNS1004 charges 100 coins a minute, more than the customer's 70, so the call is refused
        // with a snackbar.
        click(counselorRow(list, "Meera Iyer"), R.id.lnr_call);
        runFor(100);
        assertEquals("You have not sufficient balance to make a call. Recharge and try again.", snackbar(decor()));
        // Taps on the busy and the offline counselor are made too. All three refusals are checked
        // together by the absence of any recorded start.
        for (String name : new String[]{"Arjun Das", "Rahul Verma"}) {
            click(counselorRow(list, name), R.id.lnr_call);
            runFor(100);
        }
        assertNull(nextStarted());
    }

    // ---- counselor details ----

    private CounselorDetailsFragment openDetails(FragmentCustomerHomeWithSingleAPI f, String name) {
        // Tapping the row body, not its call button, opens the details screen. runFor(50) lets it
        // settle before it is returned.
        click(counselorRow(f.getView().findViewById(R.id.rcy_counselor), name), R.id.lnr_main);
        CounselorDetailsFragment details = waitForFragment(home, CounselorDetailsFragment.class);
        runFor(50);
        return details;
    }

    @Test
    public void detailsShowTheCounselorAndCallThroughTheConnectingPopup() {
        // Every field comes from the seed counselor's profile. Only the start of the language line
        // is checked.
        View root = openDetails(openHome(), "Anita Nair").getView();
        assertEquals("Anita Nair", text(root, R.id.name));
        assertEquals("MA Psychology", text(root, R.id.title));
        assertEquals("Relationship Counselor", text(root, R.id.qualification));
        assertEquals("10 Coin/Minute", text(root, R.id.txtPerMin));
        assertEquals("Relationship", text(root, R.id.txt_cate));
        assertEquals("Full time", text(root, R.id.txtJobType));
        assertEquals("Listens first, advises second.", text(root, R.id.about));
        assertTrue(text(root, R.id.language).startsWith("മലയാളം | English"));

        // A call from details first shows a connecting popup, matched by the text of its string
        // resource. It then requests the calling screen and closes the popup.
        click(root, R.id.lnr_call);
        waitFor("the connecting popup", () -> ShadowDialog.getLatestDialog() != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(shows(popup.getWindow().getDecorView(), app.getString(R.string.connecting)));
        assertCallingScreen(started(CustomerCallingActivity.class));
        assertFalse(popup.isShowing());

        // The rating area must open the reviews list.
        click(root, R.id.lnrRating);
        waitForFragment(home, RatingFragment.class);
    }

    @Test
    public void detailsRefuseBusyOfflineAndTooFewCoins() {
        addCounselors();
        FragmentCustomerHomeWithSingleAPI f = openHome();
        // Each case pairs a counselor with the snackbar text that the details screen shows after a
        // call attempt.
        String[][] cases = {
                {"Arjun Das", "Executive is on other call . You can't make the call , please try again later."},
                {"Rahul Verma", "Executive currently not available for taking your call"},
                {"Meera Iyer", "You don't have enough balance to start a call to this counselor."}};
        for (String[] c : cases) {
            View root = openDetails(f, c[0]).getView();
            // the button of a busy or offline counselor takes no touch; its message shows when it is clicked anyway
            assertEquals(c[0], c[0].equals("Meera Iyer"), root.findViewById(R.id.lnr_call).isClickable());
            click(root, R.id.lnr_call);
            runFor(100);
            assertEquals(c[0], c[1], snackbar(decor()));
            // The test goes back to the home list before the next case. f is replaced because
            // openDetails reads the current home fragment's view.
            home.getSupportFragmentManager().popBackStackImmediate();
            f = waitForFragment(home, FragmentCustomerHomeWithSingleAPI.class);
            quiet();
        }
        // None of the three cases may have requested a calling screen.
        assertNull(nextStarted());
    }

    // ---- reviews ----

    @Test
    public void reviewsListTheCounselorsReviewsAndNoneWhenEmpty() throws Exception {
        // One earlier finished call gets a 4-star review through the API before the app is opened.
        api("add-review-and-rating", "call_master_id", earlierCalls(1).get(0), "review", "Very kind and patient", "rating", "4", "review_and_rating_id", "0");
        FragmentCustomerHomeWithSingleAPI f = openHome();
        click(openDetails(f, "Anita Nair").getView(), R.id.lnrRating);
        RatingFragment ratings = waitForFragment(home, RatingFragment.class);
        quiet();
        RecyclerView list = ratings.getView().findViewById(R.id.rcyRatingList);
        assertEquals(1, list.getAdapter().getItemCount());
        View review = row(list, 0);
        assertEquals("Priya Menon", text(review, R.id.txtCustomerName));
        assertEquals("Very kind and patient", text(review, R.id.txtReview));

        // These two pops close the reviews and details screens.
        home.getSupportFragmentManager().popBackStackImmediate();
        home.getSupportFragmentManager().popBackStackImmediate();
        f = waitForFragment(home, FragmentCustomerHomeWithSingleAPI.class);
        quiet();
        // A counselor with no reviews must give an empty list.
        click(openDetails(f, "Fatima Khan").getView(), R.id.lnrRating);
        ratings = waitForFragment(home, RatingFragment.class);
        quiet();
        assertEquals(0, ((RecyclerView) ratings.getView().findViewById(R.id.rcyRatingList)).getAdapter().getItemCount());
    }
}

/** What the customer job tests share: inputs they make and ways to drive the customer's screens. */
abstract class CustomerScreens extends JobTestBase {

    /**
     * Set by openHome, and replaced when a test follows a restarted home. decor, back navigation
     * and the tests' waits all read it.
     */
    ActivityCustomerHome home;

    // ---- inputs the tests make ----

    /** Two more counselors than the seed, so the list holds five and an ad: Meera (online, 100 a minute, speaks Malayalam) and Arjun (busy). */
    void addCounselors() {
        // Both rows go straight into the backend's counselors table. The last argument becomes
        // their _lang_ids, the languages the counselor speaks.
        backend.addRow("counselors", counselor(4, "CNS1004", "Meera Iyer", 1, 4, 100, "online", "[3]"));
        backend.addRow("counselors", counselor(5, "CNS1005", "Arjun Das", 2, 2, 10, "busy", "[1]"));
    }

    static String counselor(int id, String regNo, String name, int category, int lang, int rate, String status, String langs) {
        // Builds one counselor row as JSON. user_id, ledger_id and employee_id come from id: id 4
        // gives 104, 204 and EMP004. Strings are concatenated without escaping, so names must
        // contain no quote or backslash.
        return "{\"counselor_id\":" + id + ",\"user_id\":" + (100 + id) + ",\"ledger_id\":" + (200 + id) + ",\"system_entity_id\":1,"
                + "\"reg_no\":\"" + regNo + "\",\"employee_id\":\"EMP00" + id + "\",\"counselor_name\":\"" + name + "\","
                + "\"counselor_title\":\"Counselor\",\"qualification\":\"MA\",\"job_type\":\"Full time\",\"about_counselor\":\"About " + name + "\","
                + "\"counselor_category_id\":" + category + ",\"primary_lang_id\":" + lang + ",\"state_id\":1,\"perminutecoin\":" + rate
                + ",\"star_rating\":4,\"counselor_status\":\"" + status + "\",\"counselor_device_status\":1,\"status\":\"active\",\"_lang_ids\":" + langs + "}";
    }

    /** A new status in the counselor's realtime-database node, as the counselor's app writes it. */
    static void firebaseStatus(String regNo, String status) {
        // Writes the status straight into the realtime database under the counselor's reg number.
        // Any listener the home list holds on that path then receives it.
        FirebaseDatabase.getInstance().getReference().child("PRODUCTION/COUNSELOR/" + regNo + "/status").setValue(status);
    }

    /**
     * The access token from the API login. The first call other than the login fetches it, and it
     * is then reused for the whole test instance.
     */
    String apiToken;

    /** A request to the backend from the customer's other device (for what the customer did before this run). */
    JsonObject api(String path, String... keyValues) throws IOException {
        // The login request itself skips this step, which ends the recursion: customer-login never
        // triggers another login.
        if (apiToken == null && !path.equals("customer-login")) {
            apiToken = api("customer-login", "mobile_no", CUSTOMER_PHONE, "country_dial_code", "+91", "password", CUSTOMER_PASSCODE)
                    .getAsJsonObject("result").get("access_token").getAsString();
        }
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "public/api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (apiToken != null) c.setRequestProperty("token", "Bearer " + apiToken);
        StringBuilder body = new StringBuilder();
        // keyValues alternates names and values, so an odd length throws
        // ArrayIndexOutOfBoundsException. Only values are URL-encoded, so ("a","x y","b","1")
        // gives a=x+y&b=1.
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], StandardCharsets.UTF_8));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // For an error status of 400 or more, getInputStream throws an IOException, so a refused
        // request fails the test.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Finished one-minute calls with Anita, made earlier (all rung first, then ended); their call_master_ids. */
    List<String> earlierCalls(int count) throws IOException {
        // Every call is started before any is ended, so all of them exist at once. Each is then
        // synced with a duration of 60000 ms, the same one minute as its start and end times.
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ids.add(api("init-call", "counselor_id", "1", "customer_id", "1", "appBuildVersionName", "1.4.8", "appBuildVersionCode", "100")
                    .getAsJsonObject("result").getAsJsonObject("call_master").get("call_master_id").getAsString());
        }
        for (String id : ids) {
            api("call-sync-in", "call_master_id", id, "call_status", "201", "duration", "60000", "start_time", "2024-01-01 10:00:00",
                    "end_time", "2024-01-01 10:01:00", "sync_by", "customer");
        }
        return ids;
    }

    // ---- driving the screens ----

    /** Signs the seed customer in through the real screens and passes the onboarding to the home list. */
    FragmentCustomerHomeWithSingleAPI openHome() {
        // The cast requires sign-in with the seed customer to land on the customer home.
        home = (ActivityCustomerHome) signIn(CUSTOMER_PHONE, CUSTOMER_PASSCODE);
        // Onboarding comes before the home list after each sign-in. Its next button is found
        // through the decor view.
        waitForFragment(home, OnBoardingFragment.class);
        click(decor(), R.id.nextButton);
        FragmentCustomerHomeWithSingleAPI f = waitForFragment(home, FragmentCustomerHomeWithSingleAPI.class);
        quiet();
        return f;
    }

    View decor() {
        return home.getWindow().getDecorView();
    }

    /** Waits until no request is in flight and every answer has been handed to the screens. */
    void quiet() {
        // Takes the dispatcher of the OkHttp client that ApiClient hands out, so only requests
        // sent through that client are waited for.
        OkHttpClient client = (OkHttpClient) ApiClient.getClient(app).callFactory();
        // A response handled during runFor can start a follow-up request, and the next round waits
        // for it. A chain of more than three requests may still be running when this returns.
        for (int i = 0; i < 3; i++) {
            waitFor("requests done", () -> client.dispatcher().runningCallsCount() == 0 && client.dispatcher().queuedCallsCount() == 0);
            runFor(50);
        }
    }

    /** The row of a list at a position, scrolled into view as a person would. */
    View row(RecyclerView list, int position) {
        // RecyclerView binds only rows near the visible area, so the row is scrolled to and laid
        // out first. findViewHolderForAdapterPosition returns null for an unbound position, which
        // fails with the position in the message.
        list.scrollToPosition(position);
        runFor(20);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** What each row of the counselor list shows: the counselor's name and status, or "ad". */
    List<String> rows(RecyclerView list) {
        runFor(20);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // A row counts as an ad when its promotion layout is visible. Otherwise the name and
            // the status are joined by a space, such as "name online".
            out.add(row.findViewById(R.id.lnr_promation_main).getVisibility() == View.VISIBLE ? "ad"
                    : text(row, R.id.txt_user_name) + " " + text(row, R.id.txt_online_status));
        }
        // Scrolls back to the top, so later reads and taps start from the first row.
        list.scrollToPosition(0);
        runFor(20);
        return out;
    }

    View counselorRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Requiring the counselor layout to be visible keeps ad rows from matching. The first
            // match in list order wins.
            if (row.findViewById(R.id.lnr_counilor_main).getVisibility() == View.VISIBLE && text(row, R.id.txt_user_name).equals(name)) return row;
        }
        throw new AssertionError("no row for " + name);
    }

    /** The text of the snackbar showing now, or null. */
    static String snackbar(View decor) {
        // Looks up the Material library's snackbar text id. find returns only a shown view, so a
        // dismissed or hidden snackbar gives null.
        View found = find(decor, com.google.android.material.R.id.snackbar_text);
        return found == null ? null : ((TextView) found).getText().toString();
    }

    static View find(View view, int id) {
        // A depth-first search that returns the first shown view with the id. A hidden match is
        // skipped, but its children are still searched.
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether a text view below the view shows this text. */
    static boolean shows(View view, String text) {
        // contentEquals compares the text as characters, so styled text matches its plain string.
        // Visibility is not checked.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * A pull down on a swipe-refresh layout, as a finger does it. The widget tells its listener when
     * its spinner animation ends on a drawn frame; Robolectric draws no frames, so the frames are
     * drawn here, each at the looper's time.
     */
    void pullToRefresh(View layout) throws Exception {
        // Real view animations are on only for this pull. The finally turns them off again even if
        // a draw throws, so later tests keep the default.
        ShadowView.setUseRealViewAnimations(true);
        try {
            long t = SystemClock.uptimeMillis();
            float x = layout.getWidth() / 2f;
            // The gesture is a down at y 10, then ten moves 60 px and 16 ms apart, then an up at y
            // 610 after 200 ms: a 600 px drag.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
            for (int i = 1; i <= 10; i++) {
                layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
            }
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 610, 0));
            View screen = layout.getRootView();
            // Each frame's drawing time is set by reflection on the root view's attach info, to
            // the looper's current uptime, just before that frame is drawn onto an offscreen
            // bitmap.
            Field attachInfo = View.class.getDeclaredField("mAttachInfo");
            attachInfo.setAccessible(true);
            Object info = attachInfo.get(screen);
            Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
            drawingTime.setAccessible(true);
            Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
            // Thirty frames 16 ms apart cover 480 ms of animation.
            for (int i = 0; i < 30; i++) {
                runFor(16);
                drawingTime.setLong(info, SystemClock.uptimeMillis());
                screen.draw(canvas);
            }
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    /** Waits until the app asks for an activity of this type and returns that request (the activity is not started). */
    Intent started(Class<?> type) {
        // The one-element array lets the lambda keep its result. Each poll drains every recorded
        // start and keeps the last match. Starts of other types are dropped, so a later
        // nextStarted no longer sees them.
        Intent[] found = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Drains the recorded starts until it finds one with a component, and discards the intents
     * without one. Null means no explicit start was recorded.
     */
    Intent nextStarted() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) return next;
        }
        return null;
    }
}
