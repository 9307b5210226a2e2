/* Stand-in for the Cashfree payment SDK's CFPaymentComponent (com.cashfree.pg.ui.api): the payment modes a checkout offers. */
package com.cashfree.pg.ui.api;

import java.util.ArrayList;
import java.util.List;

public class CFPaymentComponent {

    /**
     * The SDK's enum also has NB and WALLET.
     */
    public enum CFPaymentModes { CARD, UPI }

    private final List<CFPaymentModes> modes = new ArrayList<>();

    public static class CFPaymentComponentBuilder {
        private final CFPaymentComponent component = new CFPaymentComponent();

        public CFPaymentComponentBuilder add(CFPaymentModes mode) {
            component.modes.add(mode);
            return this;
        }

        public CFPaymentComponent build() {
            return component;
        }
    }
}
