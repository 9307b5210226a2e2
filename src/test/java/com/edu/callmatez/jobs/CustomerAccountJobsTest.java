/*
 * Robolectric tests that drive the customer's My Account screen and each screen it opens, using
 * the running home activity and a scripted backend shared through the parent test class. Each test
 * starts from the home screen, taps through to My Account, opens a child screen and pops back, so
 * the fragment back stack order matters for what is visible next. Paging tests seed past calls
 * first, then check that the first page holds 10 rows and that scrolling to the end loads the
 * rest. Payment tests create orders through the API and mark them paid on the payment gateway
 * double, so a later status check can change what a row shows.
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
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.edu.callmatez.Activity.ActivityBaseFragment;
import com.edu.callmatez.Activity.ActivityCustomerHome;
import com.edu.callmatez.Activity.ActivitySplashScreen;
import com.edu.callmatez.Dialog.BottomSheetDialog.CallReviewBoottomSheetDilaog;
import com.edu.callmatez.Fragment.Counselor.CounselorDetailsFragment;
import com.edu.callmatez.Fragment.Customer.FragmentCustomerCallHistory;
import com.edu.callmatez.Fragment.Customer.FragmentCustomerHomeWithSingleAPI;
import com.edu.callmatez.Fragment.Customer.FragmentCustomerMyAccount;
import com.edu.callmatez.Fragment.Customer.FragmentCustomerPurchaseHistory;
import com.edu.callmatez.Fragment.Customer.FragmentEditProfile;
import com.edu.callmatez.Fragment.Customer.FragmentPlansList;
import com.edu.callmatez.Fragment.Customer.RechargeHelpFragment;
import com.edu.callmatez.Fragment.FragmentLedgerHistory;
import com.edu.callmatez.Fragment.FragmentWebView;
import com.edu.callmatez.Fragment.RatingFragment;
import com.rentafen.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** My Account and the screens it opens (call history, ledger, purchases, profile, pages). */
public class CustomerAccountJobsTest extends CustomerScreens {

    /**
     * Taps the account icon on the home screen and waits for My Account to be on top; quiet() lets
     * its data loads settle so the header text is filled before any test reads it.
     */
    private FragmentCustomerMyAccount openMyAccount() {
        FragmentCustomerHomeWithSingleAPI f = openHome();
        click(f.getView(), R.id.img_account);
        FragmentCustomerMyAccount account = waitForFragment(home, FragmentCustomerMyAccount.class);
        quiet();
        return account;
    }

    /**
     * Taps a link inside root and returns the fragment of the given type once it is showing and
     * idle, so callers can chain into the new screen's views.
     */
    private <F extends Fragment> F open(View root, int link, Class<F> type) {
        click(root, link);
        F f = waitForFragment(home, type);
        quiet();
        return f;
    }

    /**
     * Pops one back stack entry synchronously, so two calls in a row go from a child screen
     * through My Account to the home screen.
     */
    private void back() {
        home.getSupportFragmentManager().popBackStackImmediate();
        quiet();
    }

    /** A person scrolls the list to its end; the list settles there. */
    private void scrollToEnd(RecyclerView list) {
        // Scrolls to the last loaded row; reaching the end is what makes a paged list ask for its
        // next page, and runFor(3000) gives the scroll and that load time to finish.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        runFor(3000);
        quiet();
    }

    // ---- My Account ----

    @Test
    public void myAccountShowsCoinsAndProfileOpensEachScreenAndSignsOut() {
        // The 70 coins here match the opening balance row the ledger test finds, since no calls
        // are seeded in this test.
        View root = openMyAccount().getView();
        assertEquals("70 Coins", text(root, R.id.txt_coin_balance));
        assertEquals("Priya Menon", text(root, R.id.txt_user_name));
        assertEquals("CUS1001", text(root, R.id.txt_reg_no));
        assertEquals("+919876543210", text(root, R.id.txtLoginId));

        // Each child screen is opened and popped in turn, so root stays My Account's view and
        // every link is tapped on the same screen.
        open(root, R.id.lnr_call_history, FragmentCustomerCallHistory.class);
        back();
        open(root, R.id.cardivew_ledger, FragmentLedgerHistory.class);
        back();
        open(root, R.id.lnr_purchase_history, FragmentCustomerPurchaseHistory.class);
        back();
        open(root, R.id.lnr_profile, FragmentEditProfile.class);
        back();

        // Signing out asks first; only the positive button clears the stored profile and returns
        // to the splash screen.
        click(root, R.id.lnr_sign_out);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to logout ?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        started(ActivitySplashScreen.class);
        assertTrue(home.isFinishing());
        assertNull(app.getSharedPreferences("shared_pref_callmates", Context.MODE_PRIVATE).getString("Key_profile", null));
        // With no profile stored, the splash screen moves on to ActivityBaseFragment after its
        // delay rather than to the customer home.
        start(ActivitySplashScreen.class);
        runFor(2000);
        started(ActivityBaseFragment.class);
    }

    // ---- call history and the review sheet ----

    @Test
    public void callHistoryPagesOnScrollAndTheReviewSheetSendsTheReview() throws Exception {
        // Twelve past calls make two pages: 10 on the first load and 2 more after scrolling.
        earlierCalls(12);
        View root = openMyAccount().getView();
        FragmentCustomerCallHistory history = open(root, R.id.lnr_call_history, FragmentCustomerCallHistory.class);
        RecyclerView list = history.getView().findViewById(R.id.rcy_history);
        assertEquals(10, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Anita Nair", text(first, R.id.txt_customer_reg_no));
        assertEquals("COMPLETE", text(first, R.id.txt_status));
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getItemCount());

        click(row(list, 0), R.id.lnrRating);
        runFor(100);
        // The review sheet is found by the tag it is shown under, not by type.
        CallReviewBoottomSheetDilaog sheet = (CallReviewBoottomSheetDilaog) home.getSupportFragmentManager().findFragmentByTag("FRAGMENT");
        assertNotNull("the review sheet", sheet);
        View form = sheet.getView();
        // The box is empty because the seeded call has no review yet; a reviewed call would
        // prefill it.
        assertEquals("a call with no review has an empty box", "", text(form, R.id.et_reason));
        ((RatingBar) form.findViewById(R.id.rating)).setRating(5);
        ((EditText) form.findViewById(R.id.et_reason)).setText("Helped me a lot");
        click(form, R.id.carview_submit);
        quiet();
        // A successful submit dismisses the sheet, so it is no longer attached to the activity.
        assertFalse(sheet.isAdded());
        // the pages shown are loaded again: each call once, the first with its new rating
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(5f, ((RatingBar) row(list, 0).findViewById(R.id.rating)).getRating(), 0f);
        // Scrolling again must not fetch a page that is already loaded; a repeat would push the
        // count past 12.
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getItemCount());

        // Two pops go from call history to My Account to home, where the counselor list is shown.
        back();
        back();
        FragmentCustomerHomeWithSingleAPI f = waitForFragment(home, FragmentCustomerHomeWithSingleAPI.class);
        // The review just sent should now appear first in that counselor's ratings, with the same
        // text and five stars.
        click(counselorRow(f.getView().findViewById(R.id.rcy_counselor), "Anita Nair"), R.id.lnr_main);
        CounselorDetailsFragment details = waitForFragment(home, CounselorDetailsFragment.class);
        RatingFragment ratings = open(details.getView(), R.id.lnrRating, RatingFragment.class);
        View review = row(ratings.getView().findViewById(R.id.rcyRatingList), 0);
        assertEquals("Helped me a lot", text(review, R.id.txtReview));
        assertEquals(5f, ((RatingBar) review.findViewById(R.id.rating)).getRating(), 0f);
    }

    // ---- ledger ----

    @Test
    public void ledgerListsTheCustomersRowsPagedOnScroll() throws Exception {
        // Each seeded call writes one ledger row, and the account also has an opening balance row,
        // so 13 rows in all: 10 on the first page, 3 after the scroll.
        earlierCalls(12);
        View root = openMyAccount().getView();
        FragmentLedgerHistory ledger = open(root, R.id.cardivew_ledger, FragmentLedgerHistory.class);
        RecyclerView list = ledger.getView().findViewById(R.id.rcy_history);
        assertEquals(10, list.getAdapter().getItemCount());
        View newest = row(list, 0);
        assertEquals("Call with Anita Nair (1 min)", text(newest, R.id.txt_nartion));
        // The time is shown as relative text, so only its " ago" ending is stable enough to check.
        assertTrue(text(newest, R.id.txt_created), text(newest, R.id.txt_created).endsWith(" ago"));
        scrollToEnd(list);
        assertEquals(13, list.getAdapter().getItemCount());
        // Rows run newest first, so the opening balance is last, at index 12.
        View oldest = row(list, 12);
        assertEquals("Opening balance", text(oldest, R.id.txt_nartion));
        assertEquals("70", text(oldest, R.id.txt_gold_coin));
        // The opening balance row has no silver coin part, so that block is hidden.
        assertEquals(View.GONE, oldest.findViewById(R.id.lnr_sliver_view).getVisibility());
    }

    // ---- purchase history ----

    private String bought(String planId) throws IOException {
        // Starts a plan purchase and checks it at once; as the gateway double has not been told
        // the order is paid, the purchase stays pending. The order id is returned so a test can
        // mark it paid later.
        String order = api("sellable-plan-purchase-payment-init", "customer_id", "1", "sellable_plan_id", planId,
                "customer_email", "priya@example.com", "gateway_type", "cashfree").getAsJsonObject("result").get("order_id").getAsString();
        api("sellable-plan-purchase-verify", "order_id", order, "customer_id", "1");
        return order;
    }

    @Test
    public void purchaseHistoryChecksAPendingPaymentAndOpensThePlans() throws Exception {
        String starter = bought("1");
        String value = bought("2");
        // Marking the second order paid and checking it again turns that purchase into a success,
        // while the first stays pending.
        CFPaymentGatewayService.setOrderPaid(value);
        api("sellable-plan-purchase-verify", "order_id", value, "customer_id", "1");
        // the server's time to the microsecond, shown in the phone's zone (+05:30)
        backend.setField("purchases", "purchase_plan_master_id", "2", "created_at", "2026-12-01T10:00:00.500000Z");

        View root = openMyAccount().getView();
        FragmentCustomerPurchaseHistory purchases = open(root, R.id.lnr_purchase_history, FragmentCustomerPurchaseHistory.class);
        RecyclerView list = purchases.getView().findViewById(R.id.rcy_history);
        // Both purchases are listed, the newer value plan first.
        assertEquals(2, list.getAdapter().getItemCount());
        View paid = row(list, 0);
        assertEquals("Value Pack", text(paid, R.id.txt_plan_name));
        assertEquals("SUCCESS", text(paid, R.id.txt_status));
        assertEquals("2026-Dec-01  03:30:00 PM", text(paid, R.id.txt_time));
        // A paid purchase has nothing left to check, so its check button is hidden.
        assertEquals(View.GONE, paid.findViewById(R.id.CheckStatusBtnLayout).getVisibility());
        View pending = row(list, 1);
        assertEquals("Starter Pack", text(pending, R.id.txt_plan_name));
        assertEquals("PENDING", text(pending, R.id.txt_status));

        // still unpaid: the pending popup
        click(pending, R.id.CheckStatusBtn);
        // The check finds the order still unpaid and shows a popup, which closes from its own
        // button.
        quiet();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.btn_payment_history).performClick();
        quiet();
        assertFalse(popup.isShowing());

        // paid meanwhile: the list shows it
        CFPaymentGatewayService.setOrderPaid(starter);
        // After the gateway reports this order paid, the same check updates the row in place;
        // row(list, 1) is looked up again because the row view may have been rebound.
        click(row(list, 1), R.id.CheckStatusBtn);
        quiet();
        assertEquals("SUCCESS", text(row(list, 1), R.id.txt_status));

        open(purchases.getView(), R.id.carview_add_coins, FragmentPlansList.class);
    }

    // ---- edit profile ----

    /** The titles of the selected boxes of a language list (a selected box has white text). */
    private List<String> selected(RecyclerView list) {
        // A box counts as selected when its title is drawn in white, the color resolved from
        // resources.
        List<String> out = new ArrayList<>();
        int white = ContextCompat.getColor(app, R.color.white);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView title = row(list, i).findViewById(R.id.txt_title);
            if (title.getCurrentTextColor() == white) out.add(title.getText().toString());
        }
        return out;
    }

    /**
     * Returns the clickable background of the box whose title matches; an unknown name fails the
     * test at once instead of clicking nothing.
     */
    private View language(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View box = row(list, i);
            if (text(box, R.id.txt_title).equals(name)) return box.findViewById(R.id.carview_bg);
        }
        throw new AssertionError("no language " + name);
    }

    @Test
    public void editProfilePreselectsValidatesAndSavesTheNewName() {
        View account = openMyAccount().getView();
        View root = open(account, R.id.lnr_profile, FragmentEditProfile.class).getView();
        EditText name = root.findViewById(R.id.et_name);
        RecyclerView nativeLang = root.findViewById(R.id.rcy_native_lang);
        RecyclerView otherLang = root.findViewById(R.id.rcy_other_lang);
        assertEquals("Priya Menon", name.getText().toString());
        assertEquals("Kerala", text(root, R.id.et_state));
        assertEquals(List.of("Malayalam"), selected(nativeLang));
        assertEquals(List.of("English"), selected(otherLang));

        // An empty name blocks saving and the error shows as a snackbar, read from the window's
        // decor view.
        name.setText("");
        click(root, R.id.btn_next);
        runFor(100);
        assertEquals("Enter Valid Name", snackbar(decor()));

        // English is already chosen, so Hindi and Tamil make three and Kannada goes over the
        // limit; the short runs let each click take effect before the next.
        language(otherLang, "Hindi").performClick();
        language(otherLang, "Tamil").performClick();
        runFor(20);
        language(otherLang, "Kannada").performClick();
        runFor(20);
        assertEquals("You can only select 3 languages", ShadowToast.getTextOfLatestToast());
        // The refused pick leaves the earlier three selected, in list order.
        assertEquals(List.of("English", "Hindi", "Tamil"), selected(otherLang));

        name.setText("Priya Nair");
        click(root, R.id.btn_next);
        // Saving restarts the customer home activity, so home is reassigned and later lookups use
        // the new one.
        home = follow(ActivityCustomerHome.class);
        FragmentCustomerHomeWithSingleAPI f = waitForFragment(home, FragmentCustomerHomeWithSingleAPI.class);
        quiet();
        click(f.getView(), R.id.img_account);
        waitForFragment(home, FragmentCustomerMyAccount.class);
        quiet();
        // My Account now shows the saved name, read through the decor view of the new activity.
        assertEquals("Priya Nair", text(decor(), R.id.txt_user_name));
    }

    // ---- static pages ----

    @Test
    public void staticPagesLoadTheirAddresses() {
        View account = openMyAccount().getView();
        // Each static page is a web view fragment, checked by the address it last loaded.
        FragmentWebView page = open(account, R.id.lnr_privacy, FragmentWebView.class);
        assertEquals("https://app.example/public/privacy-policy", shadowOf((WebView) page.getView().findViewById(R.id.webview)).getLastLoadedUrl());
        back();
        page = open(account, R.id.lnr_about, FragmentWebView.class);
        assertEquals("https://app.example/public/about-us", shadowOf((WebView) page.getView().findViewById(R.id.webview)).getLastLoadedUrl());
        back();
        // Two pops leave the about page and then My Account, back to the home screen.
        back();

        View homeScreen = waitForFragment(home, FragmentCustomerHomeWithSingleAPI.class).getView();
        RechargeHelpFragment help = open(homeScreen, R.id.lnr_recharge_help, RechargeHelpFragment.class);
        // The support link on the recharge help screen opens the same about page as My Account.
        page = open(help.getView(), R.id.txtAdsSupportLink, FragmentWebView.class);
        assertEquals("https://app.example/public/about-us", shadowOf((WebView) page.getView().findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
