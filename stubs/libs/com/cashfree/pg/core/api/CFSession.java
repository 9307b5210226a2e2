/* Stand-in for the Cashfree payment SDK's CFSession (com.cashfree.pg.core.api): the order a checkout pays. */
package com.cashfree.pg.core.api;

public class CFSession {

    /**
     * Only PRODUCTION exists here; the SDK's Environment also has SANDBOX.
     */
    public enum Environment { PRODUCTION }

    private Environment environment;
    private String paymentSessionId;
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public static class CFSessionBuilder {
        private final CFSession session = new CFSession();

        public CFSessionBuilder setEnvironment(Environment environment) {
            session.environment = environment;
            return this;
        }

        public CFSessionBuilder setPaymentSessionID(String paymentSessionId) {
            session.paymentSessionId = paymentSessionId;
            return this;
        }

        public CFSessionBuilder setOrderId(String orderId) {
            session.orderId = orderId;
            return this;
        }

        public CFSession build() {
            return session;
        }
    }
}
