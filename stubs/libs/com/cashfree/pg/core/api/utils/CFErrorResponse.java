/* Stand-in for the Cashfree payment SDK's CFErrorResponse (com.cashfree.pg.core.api.utils): why a checkout did not pay. */
package com.cashfree.pg.core.api.utils;

public class CFErrorResponse {

    private final String message;

    public CFErrorResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
