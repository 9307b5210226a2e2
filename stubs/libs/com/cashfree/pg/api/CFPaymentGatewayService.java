/*
 * Stand-in for the Cashfree payment SDK's CFPaymentGatewayService (com.cashfree.pg.api), which is not served here.
 * No money moves: a checkout answers unpaid (onPaymentFailure) unless a test's own call set the order paid first.
 */
package com.cashfree.pg.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cashfree.pg.core.api.CFPayment;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.utils.CFErrorResponse;

import java.util.HashSet;
import java.util.Set;

public class CFPaymentGatewayService {

    private static final CFPaymentGatewayService INSTANCE = new CFPaymentGatewayService();
    private static final Set<String> paidOrders = new HashSet<>();

    private CFCheckoutResponseCallback checkoutCallback;

    public static CFPaymentGatewayService getInstance() {
        return INSTANCE;
    }

    /** Only tests call this: the order's next checkout answers paid. */
    public static synchronized void setOrderPaid(String orderId) {
        paidOrders.add(orderId);
    }

    /** "PAID" for an order set paid, "ACTIVE" otherwise (read by the backend stand-in). */
    public static synchronized String getOrderStatus(String orderId) {
        return paidOrders.contains(orderId) ? "PAID" : "ACTIVE";
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) throws CFException {
        checkoutCallback = callback;
    }

    /** Answers the callback set beforehand, on the main looper: onPaymentVerify when paid, else onPaymentFailure. */
    public void doPayment(Context context, CFPayment payment) throws CFException {
        CFCheckoutResponseCallback callback = checkoutCallback;
        String orderId = payment.getCFSession().getOrderId();
        boolean paid = "PAID".equals(getOrderStatus(orderId));
        // The SDK shows a checkout screen and reports what the user did; here no screen opens, and
        // the answer depends only on setOrderPaid.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (paid) {
                callback.onPaymentVerify(orderId);
            } else {
                callback.onPaymentFailure(new CFErrorResponse("Payment not completed"), orderId);
            }
        });
    }
}
