/* Stand-in for the Cashfree payment SDK's CFWebCheckoutPayment (com.cashfree.pg.core.api.webcheckout): a web checkout of a session. */
package com.cashfree.pg.core.api.webcheckout;

import com.cashfree.pg.core.api.CFPayment;
import com.cashfree.pg.core.api.CFSession;

public class CFWebCheckoutPayment extends CFPayment {

    private final CFWebCheckoutTheme theme;

    private CFWebCheckoutPayment(CFSession session, CFWebCheckoutTheme theme) {
        super(session);
        this.theme = theme;
    }

    public static class CFWebCheckoutPaymentBuilder {
        private CFSession session;
        private CFWebCheckoutTheme theme;

        public CFWebCheckoutPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFWebCheckoutPaymentBuilder setCFWebCheckoutUITheme(CFWebCheckoutTheme theme) {
            this.theme = theme;
            return this;
        }

        public CFWebCheckoutPayment build() {
            return new CFWebCheckoutPayment(session, theme);
        }
    }
}
