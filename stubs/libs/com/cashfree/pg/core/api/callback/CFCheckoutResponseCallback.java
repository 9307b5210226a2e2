/* Stand-in for the Cashfree payment SDK's CFCheckoutResponseCallback (com.cashfree.pg.core.api.callback). */
package com.cashfree.pg.core.api.callback;

import com.cashfree.pg.core.api.utils.CFErrorResponse;

public interface CFCheckoutResponseCallback {

    void onPaymentVerify(String orderID);

    void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderID);
}
