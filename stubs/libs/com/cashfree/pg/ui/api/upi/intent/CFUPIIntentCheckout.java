/* Stand-in for the Cashfree payment SDK's CFUPIIntentCheckout (com.cashfree.pg.ui.api.upi.intent): which UPI apps to list first. */
package com.cashfree.pg.ui.api.upi.intent;

import java.util.List;

public class CFUPIIntentCheckout {

    /**
     * The SDK's enum also names apps such as GOOGLE_PAY and PAYTM.
     */
    public enum CFUPIApps { BHIM, PHONEPE }

    private List<CFUPIApps> order;
    private List<String> orderUsingPackageName;

    public static class CFUPIIntentBuilder {
        private final CFUPIIntentCheckout checkout = new CFUPIIntentCheckout();

        public CFUPIIntentBuilder setOrder(List<CFUPIApps> order) {
            checkout.order = order;
            return this;
        }

        public CFUPIIntentBuilder setOrderUsingPackageName(List<String> packageNames) {
            checkout.orderUsingPackageName = packageNames;
            return this;
        }

        public CFUPIIntentCheckout build() {
            return checkout;
        }
    }
}
