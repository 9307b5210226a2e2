/* Stand-in for the Cashfree payment SDK's CFDropCheckoutPayment (com.cashfree.pg.ui.api): an in-app checkout of a session. */
package com.cashfree.pg.ui.api;

import com.cashfree.pg.core.api.CFPayment;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;

public class CFDropCheckoutPayment extends CFPayment {

    /**
     * doPayment reads only the session, so the offered modes change nothing here; the SDK shows
     * only these modes.
     */
    private final CFPaymentComponent paymentModes;
    private final CFTheme theme;

    private CFDropCheckoutPayment(CFSession session, CFPaymentComponent paymentModes, CFTheme theme) {
        super(session);
        this.paymentModes = paymentModes;
        this.theme = theme;
    }

    public static class CFDropCheckoutPaymentBuilder {
        private CFSession session;
        private CFPaymentComponent paymentModes;
        private CFTheme theme;

        public CFDropCheckoutPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFDropCheckoutPaymentBuilder setCFUIPaymentModes(CFPaymentComponent paymentModes) {
            this.paymentModes = paymentModes;
            return this;
        }

        public CFDropCheckoutPaymentBuilder setCFNativeCheckoutUITheme(CFTheme theme) {
            this.theme = theme;
            return this;
        }

        public CFDropCheckoutPayment build() {
            return new CFDropCheckoutPayment(session, paymentModes, theme);
        }
    }
}
