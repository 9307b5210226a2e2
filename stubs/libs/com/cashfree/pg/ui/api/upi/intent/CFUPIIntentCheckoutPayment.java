/* Stand-in for the Cashfree payment SDK's CFUPIIntentCheckoutPayment (com.cashfree.pg.ui.api.upi.intent): a UPI-app checkout of a session. */
package com.cashfree.pg.ui.api.upi.intent;

import com.cashfree.pg.core.api.CFPayment;
import com.cashfree.pg.core.api.CFSession;

public class CFUPIIntentCheckoutPayment extends CFPayment {

    /**
     * doPayment reads only the session; the SDK lists UPI apps in this order, but here the order
     * changes nothing.
     */
    private final CFUPIIntentCheckout checkout;
    private final CFIntentTheme theme;

    private CFUPIIntentCheckoutPayment(CFSession session, CFUPIIntentCheckout checkout, CFIntentTheme theme) {
        super(session);
        this.checkout = checkout;
        this.theme = theme;
    }

    public static class CFUPIIntentPaymentBuilder {
        private CFSession session;
        private CFUPIIntentCheckout checkout;
        private CFIntentTheme theme;

        public CFUPIIntentPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFUPIIntentPaymentBuilder setCfUPIIntentCheckout(CFUPIIntentCheckout checkout) {
            this.checkout = checkout;
            return this;
        }

        public CFUPIIntentPaymentBuilder setCfIntentTheme(CFIntentTheme theme) {
            this.theme = theme;
            return this;
        }

        public CFUPIIntentCheckoutPayment build() {
            return new CFUPIIntentCheckoutPayment(session, checkout, theme);
        }
    }
}
