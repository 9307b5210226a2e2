/*
 * Plays the counselor through her home, the status board, My Account, the earnings list and the
 * blocking list against the test backend. Two other sides are played directly with HTTP form posts
 * to the same backend: the customer's app and the counselor's other device. The Firebase counselor
 * node is read and written as other devices would see it. Most steps first wait for in-flight
 * requests with quiet, or hold answers back, so that an answer cannot land on the wrong screen.
 * Confirm dialogs are answered through the latest AlertDialog.
 */
package com.edu.callmatez.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.callmatez.Activity.ActivityCounselorHome;
import com.edu.callmatez.Activity.ActivitySplashScreen;
import com.edu.callmatez.Dialog.BottomSheetDialog.BlockCustomerBoottomSheetDilaog;
import com.edu.callmatez.Fragment.FragmentLedgerHistory;
import com.edu.callmatez.Fragment.RatingFragment;
import com.edu.callmatez.Fragment.Counselor.CounselorStatusFragment;
import com.edu.callmatez.Fragment.Counselor.FragmentCounselorBlokingList;
import com.edu.callmatez.Fragment.Counselor.FragmentCounselorEarning;
import com.edu.callmatez.Fragment.Counselor.FragmentCounselorHomeV3;
import com.edu.callmatez.Fragment.Counselor.FragmentCounselorMyAccount;
import com.edu.callmatez.JobTestBase;
import com.edu.callmatez.Service.Base.ApiClient;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentafen.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** The counselor's home, status board, account, earnings and blocking list. */
public class CounselorJobsTest extends JobTestBase {

    /**
     * Set by signInHome and read by every navigation helper, so signInHome or openMyAccount must
     * run before them.
     */
    private ActivityCounselorHome home;

    @Test
    public void homeShowsStatusAndRecentCallsAndChangesDeviceStatus() throws Exception {
        String customer = customerToken();
        // A call hung up by the customer before any answer shows on the counselor's home as
        // "MISSED CALL".
        api("call-hang-up", customer, "call_master_id", initCall(customer), "user_flag", "customer");
        View root = signInHome();
        waitFor("the online banner", () -> text(root, R.id.idSwitch).equals("Hi anita, You Are Online"));
        RecyclerView recent = root.findViewById(R.id.recentCallsList);
        waitFor("a recent call", () -> recent.getAdapter().getItemCount() == 1);
        assertEquals("CUS1001", text(row(recent, 0), R.id.txt_customer_reg_no));
        assertEquals("MISSED CALL", text(row(recent, 0), R.id.txt_status));

        // Waits until the home's own loading answers are in, so they cannot overwrite the status
        // about to be changed.
        quiet();
        click(root, R.id.setOnlineBtn);
        confirm("Are you sure you want to offline?");
        waitFor("the offline banner", () -> text(root, R.id.idSwitch).equals("Hi anita, You Are Offline"));
        assertEquals("offline", firebase("CNS1001/status"));
        // The blocking "Please wait" dialog is found by its text among all shown dialogs; it
        // closes within 3 000 ms of run time.
        Dialog wait = ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> shows(dialog.getWindow().getDecorView(), "Please wait")).findFirst().get();
        assertTrue(wait.isShowing());
        runFor(3000);
        assertFalse(wait.isShowing());

        click(root, R.id.idSwitchToggleBtn);
        waitFor("the online banner again", () -> text(root, R.id.idSwitch).endsWith("You Are Online"));
        // the node a customer's call checks: online, with no customer on a call
        assertEquals("online", firebase("CNS1001/status"));
        // Back online, the node a customer's call checks holds "online" and customerRegID "nil",
        // meaning no customer is on a call.
        assertEquals("nil", firebase("CNS1001/customerRegID"));

        // another device set the status: Refresh reads it again
        quiet();
        // The other device goes offline through the API only, so the banner changes only after
        // Refresh reloads.
        api("change-counselor-status", counselorToken(), "counselor_id", "1", "counselor_status", "offline");
        click(root, R.id.refreshBtn);
        waitFor("the refreshed banner", () -> text(root, R.id.idSwitch).endsWith("You Are Offline"));

        click(root, R.id.callHistoryBtn);
        waitForFragment(home, FragmentCounselorEarning.class);
        home.getSupportFragmentManager().popBackStack();
        click(waitForFragment(home, FragmentCounselorHomeV3.class).getView(), R.id.viewStatusBtn);
        waitForFragment(home, CounselorStatusFragment.class);
        home.getSupportFragmentManager().popBackStack();
        click(waitForFragment(home, FragmentCounselorHomeV3.class).getView(), R.id.img_account);
        waitForFragment(home, FragmentCounselorMyAccount.class);
    }

    @Test
    public void statusBoardListsCounselorsLiveAndSwitchesStatus() throws Exception {
        signInHome();
        click(waitForFragment(home, FragmentCounselorHomeV3.class).getView(), R.id.viewStatusBtn);
        View root = waitForFragment(home, CounselorStatusFragment.class).getView();
        RecyclerView list = root.findViewById(R.id.rcy_counselor);
        waitFor("the counselors", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("Anita Nair", text(root, R.id.txt_user_name));
        assertEquals("online", text(root, R.id.txt_online_status));
        assertEquals("Rahul Verma", text(row(list, 2), R.id.txt_user_name));
        waitFor("the device status", () -> text(root, R.id.txtOnlineOffline).equals("ON"));

        // Rahul comes online on his own device: his row moves up at once
        firebase("CNS1002/last_status_updated_time", System.currentTimeMillis() + 60_000);
        firebase("CNS1002/status", "online");
        waitFor("Rahul moved up", () -> text(row(list, 0), R.id.txt_user_name).equals("Rahul Verma"));

        quiet();
        click(root, R.id.idSwitch);
        confirm("Are you sure you want to offline?");
        waitFor("the offline switch", () -> text(root, R.id.idSwitch).equals("You Are Offline"));
        assertEquals("offline", firebase("CNS1001/status"));
        // Each way of changing the status leaves its own lastAction: the switch writes
        // "counselorStatFarg" and the device-status row writes "FourcedStausChange".
        assertEquals("counselorStatFarg", firebase("CNS1001/lastAction"));
        click(root, R.id.idSwitch);
        confirm("Are you sure you want to online?");
        waitFor("the online switch", () -> text(root, R.id.idSwitch).equals("You Are Online"));
        assertEquals("online", firebase("CNS1001/status"));

        click(root, R.id.lnr_call);
        confirm("Are you sure you want to online or offline?");
        waitFor("the device off", () -> text(root, R.id.txtOnlineOffline).equals("OFF"));
        assertEquals("offline", firebase("CNS1001/status"));
        assertEquals("FourcedStausChange", firebase("CNS1001/lastAction"));

        // she switches and goes straight to My Account before the answer is back: the answer
        // stays with the board, and she stays signed in
        settle();
        // The status answer is held back until after the counselor has left the board, so it
        // arrives for a screen that is gone and must neither move her nor sign her out.
        holdingAnswers(() -> {
            click(root, R.id.idSwitch);
            confirm("Are you sure you want to offline?");
            home.getSupportFragmentManager().popBackStack();
            click(waitForFragment(home, FragmentCounselorHomeV3.class).getView(), R.id.img_account);
            waitForFragment(home, FragmentCounselorMyAccount.class);
        });
        settle();
        assertTrue(shown(home) instanceof FragmentCounselorMyAccount);
        assertNotNull(home.getProfile());
    }

    @Test
    public void myAccountShowsCoinsOpensLinksAndLogsOut() throws Exception {
        String customer = customerToken();
        String call = initCall(customer);
        // A synced 90 000 duration call with status 201 and a 4-star review give the silver
        // balance of 20 and the one review on the rating page.
        api("call-sync-in", customer, "call_master_id", call, "call_status", "201", "duration", "90000", "sync_by", "customer");
        api("add-review-and-rating", customer, "call_master_id", call, "rating", "4", "review", "Kind and clear");
        View root = openMyAccount();
        waitFor("the profile", () -> text(root, R.id.txt_reg_no).equals("CNS1001"));
        assertEquals("Anita Nair", text(root, R.id.txt_user_name));
        assertEquals("EMP001", text(root, R.id.txtEmpId));
        assertEquals("10", text(root, R.id.txtCoinPerMin));
        waitFor("the coins", () -> text(root, R.id.txt_silver_coin_balance).equals("20"));
        assertEquals("0", text(root, R.id.txt_gold_coin_balance));
        assertEquals("Counselor Device Status ON", text(root, R.id.txtFourcedStatus));
        click(root, R.id.lnr_fourced_status);
        // The device-status row toggles on each click, from ON to OFF here.
        waitFor("the device off", () -> text(root, R.id.txtFourcedStatus).equals("Counselor Device Status OFF"));

        assertOpens(R.id.carview_ledger, FragmentLedgerHistory.class);
        assertOpens(R.id.lnr_call_history, FragmentCounselorEarning.class);
        assertOpens(R.id.lnr_blocking_list, FragmentCounselorBlokingList.class);
        assertOpens(R.id.lnrCounsellorList, CounselorStatusFragment.class);
        click(accountView(), R.id.lnrMyStarRating);
        RatingFragment rating = waitForFragment(home, RatingFragment.class);
        RecyclerView reviews = rating.getView().findViewById(R.id.rcyRatingList);
        waitFor("Anita's review", () -> reviews.getAdapter().getItemCount() == 1);
        assertEquals("Kind and clear", text(row(reviews, 0), R.id.txtReview));
        home.getSupportFragmentManager().popBackStack();

        String fcmToken = FirebaseMessaging.getInstance().getToken().getResult();
        click(accountView(), R.id.lnr_sign_out);
        // After logout the stored profile is removed, Firebase shows offline, and the old FCM
        // token no longer delivers.
        confirm("Are you sure you want to logout ?");
        follow(ActivitySplashScreen.class);
        assertNull(app.getSharedPreferences("shared_pref_callmates", Context.MODE_PRIVATE).getString("Key_profile", null));
        assertEquals("offline", firebase("CNS1001/status"));
        assertFalse("the FCM token is still live", FirebaseMessaging.deliver(fcmToken, Map.of()));
    }

    @Test
    public void earningsPageOnScrollBlockACustomerAndProcessACall() throws Exception {
        String customer = customerToken();
        api("call-hang-up", customer, "call_master_id", initCall(customer), "user_flag", "customer");
        // One missed call, nine that were never picked up and one talked call make eleven, one
        // more than the first page of ten.
        for (int i = 0; i < 9; i++) initCall(customer);
        String talked = initCall(customer);
        JsonObject started = api("change-call-status-to-on-progress", customer, "call_master_id", talked);
        // The talked call is set in progress and given one continue, with the channel name taken
        // from the in-progress answer, so the hang-up leaves it "NOT PROCESSED".
        api("call-continue-notify-api-v1", customer, "channel_name", started.getAsJsonObject("result").get("channel_name").getAsString());
        api("call-hang-up", customer, "call_master_id", talked, "user_flag", "customer");
        signInHome();
        click(waitForFragment(home, FragmentCounselorHomeV3.class).getView(), R.id.callHistoryBtn);
        RecyclerView calls = waitForFragment(home, FragmentCounselorEarning.class).getView().findViewById(R.id.rcy_history);
        waitFor("the first page", () -> calls.getAdapter().getItemCount() == 10);
        assertEquals("NOT PROCESSED", text(row(calls, 0), R.id.txt_status));
        assertEquals("INIT", text(row(calls, 1), R.id.txt_status));
        // Scrolling to the tenth row loads the next page, whose one row is the oldest call, the
        // missed one, at position 10.
        calls.smoothScrollToPosition(9);
        runFor(2000);
        waitFor("the second page", () -> calls.getAdapter().getItemCount() == 11);
        assertEquals("MISSED CALL", text(row(calls, 10), R.id.txt_status));

        click(row(calls, 1), R.id.img_more);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Block", menu.getMenu().getItem(0).getTitle().toString());
        // The menu is clicked through its listener, and the main looper is idled so the bottom
        // sheet is added before it is looked up by its "FRAGMENT" tag.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        shadowOf(Looper.getMainLooper()).idle();
        BlockCustomerBoottomSheetDilaog sheet = (BlockCustomerBoottomSheetDilaog)
                home.getSupportFragmentManager().findFragmentByTag("FRAGMENT");
        ((EditText) sheet.getView().findViewById(R.id.et_reason)).setText("Abusive");
        click(sheet.getView(), R.id.carview_submit);
        waitFor("the sheet closed", () -> home.getSupportFragmentManager().findFragmentByTag("FRAGMENT") == null);
        // A blocked customer's init-call answers 125; after unblocking, the same request answers
        // 0.
        assertEquals(125, callAnita(customer).get("errorcode").getAsInt());

        click(row(calls, 0), R.id.processBtn);
        waitFor("the processed toast", () -> "1 call(s) processed".equals(ShadowToast.getTextOfLatestToast()));
        // Processing reloads the page as a new fragment, so the wait looks for a list other than
        // the old one whose first row now reads "COMPLETED".
        waitFor("the reloaded page", () -> {
            Fragment shown = shown(home);
            if (!(shown instanceof FragmentCounselorEarning) || shown.getView() == null) return false;
            RecyclerView reloaded = shown.getView().findViewById(R.id.rcy_history);
            return reloaded != calls && reloaded.getAdapter().getItemCount() > 0
                    && text(row(reloaded, 0), R.id.txt_status).equals("COMPLETED");
        });
    }

    @Test
    public void blockingListUnblocksACustomer() throws Exception {
        String customer = customerToken();
        // The block is made as the counselor's other device, with the id of a fresh call.
        api("customer-block", counselorToken(), "customer_id", "1", "counselor_id", "1", "call_master_id", initCall(customer),
                "block_reason", "Rude language");
        assertEquals(125, callAnita(customer).get("errorcode").getAsInt());
        openMyAccount();
        click(accountView(), R.id.lnr_blocking_list);
        View root = waitForFragment(home, FragmentCounselorBlokingList.class).getView();
        RecyclerView list = root.findViewById(R.id.rcy_history);
        waitFor("the blocked customer", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("CUS1001", text(row(list, 0), R.id.txt_customer_reg_no));
        assertEquals("Rude language", text(row(list, 0), R.id.txt_reason));
        // The created time is shown relative to now, so only the " ago" ending is fixed.
        assertTrue(text(row(list, 0), R.id.txt_created), text(row(list, 0), R.id.txt_created).endsWith(" ago"));

        click(row(list, 0), R.id.img_more);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Unblock", menu.getMenu().getItem(0).getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        shadowOf(Looper.getMainLooper()).idle();
        confirm("Are you sure you want to UnBlock ?");
        // When the list is empty it is hidden (GONE) and the no-result layout is shown instead.
        waitFor("the empty list", () -> root.findViewById(R.id.lnr_no_result_found).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, callAnita(customer).get("errorcode").getAsInt());
    }

    @Test
    public void cancelledConfirmsChangeNothing() {
        View root = openMyAccount();
        click(root, R.id.lnr_sign_out);
        // Cancelling logout keeps both the screen and the stored profile; cancelling offline keeps
        // the button at "ONLINE".
        cancel("Are you sure you want to logout ?");
        runFor(500);
        assertTrue(shown(home) instanceof FragmentCounselorMyAccount);
        assertNotNull(home.getProfile());
        home.getSupportFragmentManager().popBackStack();
        View homeView = waitForFragment(home, FragmentCounselorHomeV3.class).getView();
        waitFor("the online banner", () -> text(homeView, R.id.idSwitch).endsWith("You Are Online"));
        click(homeView, R.id.setOnlineBtn);
        cancel("Are you sure you want to offline?");
        runFor(500);
        assertEquals("ONLINE", text(homeView, R.id.setOnlineBtn));
        assertTrue(text(homeView, R.id.idSwitch).endsWith("You Are Online"));
    }

    /** Answers still on their way would reach the next test's screens: let them land here. */

    /** Waits until the screen has no answer left to wait for, as a person waits for it to load. */
    private void quiet() {
        // The app's Retrofit client runs on OkHttp, whose dispatcher counts requests still in
        // flight; both that count and the main looper must be idle before the condition holds.
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient(app).callFactory()).dispatcher();
        waitFor("no request in flight", () -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    // ---- helpers ----

    private View signInHome() {
        // The cast holds because sign-in with the counselor's credentials leads to
        // ActivityCounselorHome.
        home = (ActivityCounselorHome) signIn(COUNSELOR_PHONE, COUNSELOR_PASSCODE);
        return waitForFragment(home, FragmentCounselorHomeV3.class).getView();
    }

    private View openMyAccount() {
        signInHome();
        click(waitForFragment(home, FragmentCounselorHomeV3.class).getView(), R.id.img_account);
        return accountView();
    }

    private View accountView() {
        return waitForFragment(home, FragmentCounselorMyAccount.class).getView();
    }

    /**
     * Each link must open its fragment, and popping the back stack returns to My Account for the
     * next link.
     */
    private void assertOpens(int link, Class<? extends Fragment> screen) {
        click(accountView(), link);
        waitForFragment(home, screen);
        home.getSupportFragmentManager().popBackStack();
    }

    private void confirm(String message) {
        answer(message, DialogInterface.BUTTON_POSITIVE);
    }

    private void cancel(String message) {
        answer(message, DialogInterface.BUTTON_NEGATIVE);
    }

    private void answer(String message, int button) {
        // Fails unless the latest dialog is showing with exactly this message, so a wrong or
        // missing confirm is caught before the click.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        // Idling runs what the button posted to the main thread before the caller's next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(View view, String text) {
        // Searches the view tree depth first for a TextView with exactly this text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** A row of the list as laid out on screen. */
    private static View row(RecyclerView list, int position) {
        // Scrolls, then measures and lays out at the list's current size, so the holder for this
        // position exists right away instead of after the next frame.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static void firebase(String path, Object value) {
        // Writes under the same counselor node the app uses, as another device would.
        FirebaseDatabase.getInstance().getReference().child("PRODUCTION/COUNSELOR/" + path).setValue(value);
    }

    private static String firebase(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child("PRODUCTION/COUNSELOR/" + path)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        value[0] = snapshot.getValue(Object.class);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        // The single-value callback is expected by the time the main looper is idle. If it has not
        // arrived, or the read was cancelled, null is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return value[0] == null ? null : value[0].toString();
    }

    // ---- the other side of the backend: the customer's app and the counselor's other device ----

    private String customerToken() throws Exception {
        // Both logins answer with result.access_token, which api sends as a bearer token.
        return api("customer-login", null, "mobile_no", CUSTOMER_PHONE, "country_dial_code", "+91", "password", CUSTOMER_PASSCODE)
                .getAsJsonObject("result").get("access_token").getAsString();
    }

    private String counselorToken() throws Exception {
        return api("counselor-login", null, "username", COUNSELOR_PHONE, "password", COUNSELOR_PASSCODE)
                .getAsJsonObject("result").get("access_token").getAsString();
    }

    /** The seed customer calls Anita: the backend's answer. */
    private JsonObject callAnita(String customerToken) throws Exception {
        // Asks as build version 9, high enough for the backend not to answer 140; the answer's
        // errorcode is read directly by the blocking tests.
        return api("init-call", customerToken, "counselor_id", "1", "customer_id", "1", "appBuildVersionCode", "9");
    }

    /** A call from the seed customer to Anita; returns its call_master_id. */
    private String initCall(String customerToken) throws Exception {
        // Returns the id as a string because every api form value is a string.
        return callAnita(customerToken).getAsJsonObject("result").getAsJsonObject("call_master").get("call_master_id").getAsString();
    }

    private JsonObject api(String path, String token, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        // form alternates keys and values; an odd count throws at form[i + 1], and each value is
        // URL-encoded as UTF-8.
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + "public/api/" + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        // The bearer token goes in a header named "token"; calls with a null token, the logins,
        // send none.
        if (token != null) http.setRequestProperty("token", "Bearer " + token);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // A non-success status makes getInputStream throw, so a refused request fails the test at
        // this line.
        return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
