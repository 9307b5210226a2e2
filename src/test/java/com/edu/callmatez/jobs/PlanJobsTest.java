/*
 * Walks a signed-in customer through buying coin plans from the customer home: opening the plan
 * list from the Add coins card, reading a plan's details, and buying the sample plan, an unpaid
 * sellable plan and a paid one, then checking the home balance after each. Every helper reads the
 * home field that signInToHome sets, so that call must come first in each test. screen() always
 * reads the fragment currently shown, and the waits poll until the asynchronous loads fill in the
 * views.
 */
package com.edu.callmatez.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.edu.callmatez.Activity.ActivityCustomerHome;
import com.edu.callmatez.Fragment.Customer.FragmentCustomerHomeWithSingleAPI;
import com.edu.callmatez.Fragment.Customer.FragmentCustomerPaymentPending;
import com.edu.callmatez.Fragment.Customer.FragmentCustomerPurchaseHistory;
import com.edu.callmatez.Fragment.Customer.FragmentPlanDetails;
import com.edu.callmatez.Fragment.Customer.FragmentPlansList;
import com.edu.callmatez.Fragment.OnBoardingFragment;
import com.edu.callmatez.JobTestBase;
import com.edu.callmatez.Model.PlanModel;
import com.rentafen.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The plan list, plan details and purchase (sample, unpaid, paid), the payment-pending screen. */
public class PlanJobsTest extends JobTestBase {

    /**
     * Set by signInToHome and read by every other helper; it is null until then.
     */
    private ActivityCustomerHome home;

    /** Priya signs in, passes the onboarding and sees her 50 gold + 20 silver coins on the home. */
    private void signInToHome() {
        home = (ActivityCustomerHome) signIn(CUSTOMER_PHONE, CUSTOMER_PASSCODE);
        // Onboarding is shown first after sign-in, and one click on its next button leads on to
        // the home.
        click(waitForFragment(home, OnBoardingFragment.class).getView(), R.id.nextButton);
        homeShows("70 Coins");
    }

    private void homeShows(String coins) {
        waitForFragment(home, FragmentCustomerHomeWithSingleAPI.class);
        // Polls the coin text rather than asserting once, since the balance is filled in after the
        // home fragment appears.
        waitFor("home balance " + coins, () -> text(screen(), R.id.txt_coins).equals(coins));
    }

    /** The view of the fragment shown (a leaving one may still sit beside it). */
    private View screen() {
        return shown(home).getView();
    }

    /** The plan list opened by the "Add coins" card of the screen shown. */
    private RecyclerView openPlanList() {
        click(screen(), R.id.carview_add_coins);
        RecyclerView rows = waitForFragment(home, FragmentPlansList.class).getView().findViewById(R.id.rcy_plans);
        // Waits for exactly three rows; a list of any other size keeps this wait from passing.
        waitFor("the plans", () -> rows.getChildCount() == 3);
        return rows;
    }

    private void openPlan(String name) {
        RecyclerView rows = openPlanList();
        // Only rows already laid out are visited, which covers all three here because openPlanList
        // waited for all three children.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i), R.id.txt_package_name).equals(name)) {
                click(rows.getChildAt(i), R.id.lnr_main);
            }
        }
        waitForFragment(home, FragmentPlanDetails.class);
        // The details fragment fills in its plan name after it appears, so an empty name means the
        // plan is not bound yet.
        waitFor("the plan details", () -> !text(screen(), R.id.txt_plan_name).isEmpty());
    }

    private void pay(String email) {
        ((EditText) screen().findViewById(R.id.et_email)).setText(email);
        click(screen(), R.id.btn_pay_now);
    }

    @Test
    public void planListShowsThePackagesAndOpensTheChosenOne() {
        signInToHome();
        RecyclerView rows = openPlanList();
        // Row order is Trial, Starter, Value; the Starter row at index 1 is the one opened below.
        View starter = rows.getChildAt(1);
        assertEquals("Trial Pack", text(rows.getChildAt(0), R.id.txt_package_name));
        assertEquals("Starter Pack", text(starter, R.id.txt_package_name));
        assertEquals("100 Coins", text(starter, R.id.txt_coins));
        assertEquals("₹ 99", text(starter, R.id.txt_amount));
        assertEquals("+GST ( 18% )", text(starter, R.id.txt_gst));
        assertEquals("Value Pack", text(rows.getChildAt(2), R.id.txt_package_name));

        click(starter, R.id.lnr_main);
        FragmentPlanDetails details = waitForFragment(home, FragmentPlanDetails.class);
        // The chosen plan reaches the details fragment as a Serializable argument under the key
        // planModel, so this reads exactly what the row handed over.
        PlanModel chosen = (PlanModel) details.getArguments().getSerializable("planModel");
        assertEquals(1, chosen.planId);
        assertEquals(20, chosen.planType);
    }

    @Test
    public void samplePlanIsBoughtAndItsCoinsShowOnTheHome() {
        signInToHome();
        openPlan("Trial Pack");
        // The sample plan hides the email field and labels its button Submit instead of showing a
        // payment step.
        assertEquals("Get Your 10 Coins", text(screen(), R.id.txt_coins));
        assertEquals(View.GONE, screen().findViewById(R.id.lnr_email).getVisibility());
        assertEquals("Submit", text(screen(), R.id.btn_pay_now));

        click(screen(), R.id.btn_pay_now);
        // The starting 70 coins plus the plan's 10 gives 80.
        homeShows("80 Coins");
    }

    @Test
    public void unpaidSellablePlanShowsThePendingPopupAndAddsNoCoins() {
        signInToHome();
        openPlan("Starter Pack");
        assertEquals("Get Your 100 Coins", text(screen(), R.id.txt_coins));
        assertEquals("₹99", text(screen(), R.id.txt_amount));
        assertEquals("GST ( 18% )", text(screen(), R.id.txt_gst));
        // Tax is 18% of 99, which is 17.82, so the total is 99 + 17.82 = 116.82.
        assertEquals("₹17.82", text(screen(), R.id.txt_tax_amount));
        assertEquals("₹116.82", text(screen(), R.id.txt_total_amount));

        pay("priya@mail");
        // A malformed address is rejected on the field before any order reaches the backend, so
        // lastOrderId stays null.
        runFor(500);
        assertEquals("Invalid email format", ((EditText) screen().findViewById(R.id.et_email)).getError().toString());
        assertNull("no order made", backend.lastOrderId());

        pay("priya@mail.example");
        waitFor("the pending popup", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_payment_history) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.btn_payment_history).performClick();
        waitForFragment(home, FragmentCustomerPurchaseHistory.class);
        RecyclerView rows = screen().findViewById(R.id.rcy_history);
        waitFor("the pending purchase", () -> rows.getChildCount() == 1);
        assertEquals("PENDING", text(rows.getChildAt(0), R.id.txt_status));

        openPlanList();
        // Four back presses are what this flow's back stack needs to reach the home again. The
        // unchanged 70 shows the unpaid order credited nothing.
        for (int i = 0; i < 4; i++) {
            home.onBackPressed();
        }
        homeShows("70 Coins");
    }

    @Test
    public void paidSellablePlanCreditsTheCoinsAndReturnsHome() throws InterruptedException {
        signInToHome();
        openPlan("Starter Pack");
        pay("priya@mail.example");
        // the person pays at the gateway before its answer comes back (the main looper is not run meanwhile)
        for (int i = 0; i < 1000 && backend.lastOrderId() == null; i++) {
            Thread.sleep(10);
        }
        // Marks the created order paid, after which the home should show 70 + 100 = 170 coins.
        CFPaymentGatewayService.setOrderPaid(backend.lastOrderId());
        homeShows("170 Coins");
    }

    @Test
    public void paymentPendingScreenOpensThePurchaseHistory() {
        signInToHome();
        // The pending screen is pushed straight into the content container with a back stack
        // entry, without going through any payment flow.
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.lnr_content, new FragmentCustomerPaymentPending()).addToBackStack(null).commit();
        click(waitForFragment(home, FragmentCustomerPaymentPending.class).getView(), R.id.btn_payment_history);
        waitForFragment(home, FragmentCustomerPurchaseHistory.class);
        assertEquals("PURCHASE HISTORY", text(screen(), R.id.appbar_title));
    }
}
