/* Stand-in for the Cashfree payment SDK (com.cashfree.pg.core.api): what every checkout payment holds, its session. */
package com.cashfree.pg.core.api;

public abstract class CFPayment {

    private final CFSession session;

    protected CFPayment(CFSession session) {
        this.session = session;
    }

    public CFSession getCFSession() {
        return session;
    }
}
