/*
 * Starts Cashfree checkouts for a plan purchase and reports the outcome to the app's CallBack,
 * tagged with CASH_FREE_SERVICE_ID. getInstance keeps one shared instance and overwrites the
 * static callback and activity on every call, so it must be called with the current screen before
 * any checkout method. Each checkout method builds a production CFSession from the payment session
 * id and order id in purchaseResponse.result. It wraps the session in one kind of payment object
 * (drop-in UI, UPI intent or web) and hands it to the Cashfree gateway singleton. Results come
 * back later through the CFCheckoutResponseCallback set on that singleton, not through return
 * values.
 */
package com.edu.callmatez.Service.paymentgatewayservice;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.rentafen.R;
import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutPayment;
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutTheme;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.api.CFPaymentComponent;
import com.cashfree.pg.ui.api.upi.intent.CFIntentTheme;
import com.cashfree.pg.ui.api.upi.intent.CFUPIIntentCheckout;
import com.cashfree.pg.ui.api.upi.intent.CFUPIIntentCheckoutPayment;
import com.edu.callmatez.Model.Response.SellablePlanPurchaseResponse.SellablePlanPurchaseResponse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Utils.AppLogger;

import java.util.Arrays;

import org.json.JSONObject;

public class CashFreeService {
    private final String LOG_KEY = "CashFreeService";

    /**
     * Shared by every caller and replaced on each getInstance call, so the result of an earlier
     * checkout goes to the callback supplied most recently.
     */
    private static CallBack _callBack;
    /**
     * Used for colour resources, toasts and the drop-in checkout host; it holds the last activity
     * passed to getInstance.
     */
    private static Activity _activity;
    private static CashFreeService _self;

    /**
     * Reports a verified payment as success with CASH_FREE_SUCCESS_ERROR_CODE and the order id. A
     * failure goes through onError with the gateway's message plus a toast. The checkout methods
     * register their own anonymous callbacks, which instead report failures through onSuccess with
     * the failed code.
     */
    private final CFCheckoutResponseCallback _cashFreeCallBack = new CFCheckoutResponseCallback() {
        @Override
        public void onPaymentVerify(String orderID) {
            _callBack.onSuccess(PaymentGatewayServiceKey.CASH_FREE_SERVICE_ID, PaymentGatewayServiceKey.CASH_FREE_SUCCESS_ERROR_CODE,orderID);
            AppLogger.log(LOG_KEY,Log.ERROR,orderID);
        }

        @Override
        public void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderID) {
            _callBack.onError(PaymentGatewayServiceKey.CASH_FREE_SERVICE_ID,cfErrorResponse.getMessage());
            AppLogger.log(LOG_KEY,Log.ERROR,cfErrorResponse.getMessage());
            Toast.makeText(_activity,cfErrorResponse.getMessage(),Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Creates the instance on the first call, and later calls return the same object. Every call
     * still replaces _callBack and _activity. For example, if screen A and then screen B call
     * this, B's callback receives all later results.
     */
    public static CashFreeService getInstance(Activity activity, CallBack callBack) {
        if(_self == null) { _self = new CashFreeService(); }

        _callBack = callBack;
        _activity = activity;

        return _self;
    }

    /**
     * Launches the drop-in checkout, limited to card and UPI, themed with the app's colours. The
     * callback is set before doPayment so the SDK's answer reaches _callBack. A failure arrives as
     * onSuccess with CASH_FREE_FAILED_ERROR_CODE and the error message as data, so listeners must
     * check the code, not which method was called.
     */
    public void checkOutCashFree(SellablePlanPurchaseResponse purchaseResponse, JSONObject userData) {
        try {
            CFPaymentGatewayService.getInstance().setCheckoutCallback(new CFCheckoutResponseCallback() {
                @Override
                public void onPaymentVerify(String orderID) {
                    _callBack.onSuccess(PaymentGatewayServiceKey.CASH_FREE_SERVICE_ID, PaymentGatewayServiceKey.CASH_FREE_SUCCESS_ERROR_CODE,orderID);
                }

                @Override
                public void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderID) {
                    _callBack.onSuccess(PaymentGatewayServiceKey.CASH_FREE_SERVICE_ID, PaymentGatewayServiceKey.CASH_FREE_FAILED_ERROR_CODE,cfErrorResponse.getMessage());
                    AppLogger.log(LOG_KEY,Log.ERROR,cfErrorResponse.getMessage());
                    Toast.makeText(_activity,cfErrorResponse.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });

            // paymentSessionId and orderId both come from purchaseResponse.result. A null result
            // throws a NullPointerException here, which the catch at the end absorbs.
            CFSession session  = new CFSession.CFSessionBuilder()
                    .setEnvironment(CFSession.Environment.PRODUCTION)
                    .setPaymentSessionID(purchaseResponse.result.paymentSessionId)
                    .setOrderId(purchaseResponse.result.orderId)
                    .build();

            // Only card and UPI are offered in the drop-in sheet.
            CFPaymentComponent cfPaymentComponent = new CFPaymentComponent
                    .CFPaymentComponentBuilder()
                    .add(CFPaymentComponent.CFPaymentModes.CARD)
                    .add(CFPaymentComponent.CFPaymentModes.UPI)
                    .build();

            // Colours are read through _activity's resources, so _activity must already be set by
            // getInstance.
            CFTheme cfTheme = new CFTheme.CFThemeBuilder()
                    .setNavigationBarBackgroundColor(_activity.getResources().getString(R.color.primary_color))
                    .setNavigationBarTextColor(_activity.getResources().getString(R.color.white))
                    .setButtonBackgroundColor(_activity.getResources().getString(R.color.primary_color))
                    .setButtonTextColor(_activity.getResources().getString(R.color.white))
                    .setPrimaryTextColor(_activity.getResources().getString(R.color.black))
                    .setSecondaryTextColor(_activity.getResources().getString(R.color.white))
                    .build();
            CFDropCheckoutPayment cfDropCheckoutPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                    .setSession(session)
                    .setCFNativeCheckoutUITheme(cfTheme)
                    .build();

            CFIntentTheme cfIntentTheme = new CFIntentTheme.CFIntentThemeBuilder()
                    .setPrimaryTextColor("#FF000000")
                    .setBackgroundColor("#60cb61")
                    .build();

            CFUPIIntentCheckout cfupiIntentCheckout = new CFUPIIntentCheckout.CFUPIIntentBuilder()
                    .setOrder(Arrays.asList(CFUPIIntentCheckout.CFUPIApps.BHIM, CFUPIIntentCheckout.CFUPIApps.PHONEPE))
                    .setOrderUsingPackageName(Arrays.asList("com.dreamplug.androidapp", "in.org.npci.upiapp"))
                    .build();

            CFUPIIntentCheckoutPayment cfUPIIntentPayment = new CFUPIIntentCheckoutPayment
                    .CFUPIIntentPaymentBuilder()
                    .setSession(session)
                    .setCfUPIIntentCheckout(cfupiIntentCheckout)
                    .setCfIntentTheme(cfIntentTheme)
                    .build();

            CFWebCheckoutTheme cfWebCheckoutTheme = new CFWebCheckoutTheme.CFWebCheckoutThemeBuilder()
                    .setNavigationBarBackgroundColor("#FF000000")
                    .setNavigationBarTextColor("#60cb61")
                    .build();

            CFWebCheckoutPayment cfWebCheckoutPayment = new CFWebCheckoutPayment
                    .CFWebCheckoutPaymentBuilder()
                    .setSession(session)
                    .setCFWebCheckoutUITheme(cfWebCheckoutTheme)
                    .build();

            // Starts the drop-in checkout hosted by _activity; the outcome arrives later through
            // the callback registered at the top of this method.
            CFPaymentGatewayService.getInstance().doPayment(_activity, cfDropCheckoutPayment);
        } catch (Exception e) {
            // Every exception, from a builder or from missing data, is only printed, so _callBack
            // hears nothing and no payment screen appears.
            e.printStackTrace();
        }
    }

    /**
     * Pays through an installed UPI app by intent instead of the drop-in sheet. Failure is
     * reported as in checkOutCashFree, via onSuccess with the failed code, but with no log or
     * toast. Only CFException is caught, so a null purchaseResponse.result propagates a
     * NullPointerException to the caller.
     */
    public void doUPIIntentCheckoutPayment(SellablePlanPurchaseResponse purchaseResponse, JSONObject userData, Context context) {
        try {
            CFPaymentGatewayService.getInstance().setCheckoutCallback(new CFCheckoutResponseCallback() {
                @Override
                public void onPaymentVerify(String orderID) {
                    _callBack.onSuccess(PaymentGatewayServiceKey.CASH_FREE_SERVICE_ID, PaymentGatewayServiceKey.CASH_FREE_SUCCESS_ERROR_CODE,orderID);
                }

                @Override
                public void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderID) {
                    _callBack.onSuccess(PaymentGatewayServiceKey.CASH_FREE_SERVICE_ID, PaymentGatewayServiceKey.CASH_FREE_FAILED_ERROR_CODE,cfErrorResponse.getMessage());

                }
            });

            CFSession session  = new CFSession.CFSessionBuilder()
                    .setEnvironment(CFSession.Environment.PRODUCTION)
                    .setPaymentSessionID(purchaseResponse.result.paymentSessionId)
                    .setOrderId(purchaseResponse.result.orderId)
                    .build();

            CFIntentTheme cfIntentTheme = new CFIntentTheme.CFIntentThemeBuilder()
                    .setPrimaryTextColor("#FF000000")
                    .setBackgroundColor("#60cb61")
                    .build();

            // Lists the preferred UPI apps, both by the SDK's enum and by Android package name, to
            // order the apps offered.
            CFUPIIntentCheckout cfupiIntentCheckout = new CFUPIIntentCheckout.CFUPIIntentBuilder()
                    .setOrder(Arrays.asList(CFUPIIntentCheckout.CFUPIApps.BHIM, CFUPIIntentCheckout.CFUPIApps.PHONEPE))
                    .setOrderUsingPackageName(Arrays.asList("com.dreamplug.androidapp", "in.org.npci.upiapp"))
                    .build();

            CFUPIIntentCheckoutPayment cfupiIntentCheckoutPayment = new CFUPIIntentCheckoutPayment
                    .CFUPIIntentPaymentBuilder()
                    .setSession(session)
                    .setCfUPIIntentCheckout(cfupiIntentCheckout)
                    .setCfIntentTheme(cfIntentTheme)
                    .build();

            // Uses the given context rather than _activity, so the caller chooses which screen
            // hosts the UPI intent flow.
            CFPaymentGatewayService.getInstance().doPayment(context, cfupiIntentCheckoutPayment);
        } catch (CFException e) {
            AppLogger.log(LOG_KEY,Log.ERROR,e.getMessage());
        }
    }

    /**
     * Opens Cashfree's hosted web checkout with the same production session. No callback is set
     * here, so the outcome goes to whichever CFCheckoutResponseCallback an earlier call to the
     * other methods registered on the gateway singleton.
     */
    public void doWebCheckoutPayment(SellablePlanPurchaseResponse purchaseResponse, JSONObject userData, Context context) {
        try {
            CFSession session  = new CFSession.CFSessionBuilder()
                    .setEnvironment(CFSession.Environment.PRODUCTION)
                    .setPaymentSessionID(purchaseResponse.result.paymentSessionId)
                    .setOrderId(purchaseResponse.result.orderId)
                    .build();

            CFWebCheckoutTheme cfWebCheckoutTheme = new CFWebCheckoutTheme.CFWebCheckoutThemeBuilder()
                    .setNavigationBarBackgroundColor("#60cb61")
                    .setNavigationBarTextColor("#FF000000")
                    .build();

            CFWebCheckoutPayment cfWebCheckoutPayment  = new CFWebCheckoutPayment
                    .CFWebCheckoutPaymentBuilder()
                    .setSession(session)
                    .setCFWebCheckoutUITheme(cfWebCheckoutTheme)
                    .build();

            CFPaymentGatewayService.getInstance().doPayment(context,cfWebCheckoutPayment);
        } catch (CFException e) {
            e.printStackTrace();
        }
    }
}
