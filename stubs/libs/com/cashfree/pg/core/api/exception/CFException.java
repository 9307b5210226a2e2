/* Stand-in for the Cashfree payment SDK's checked CFException (com.cashfree.pg.core.api.exception). */
package com.cashfree.pg.core.api.exception;

public class CFException extends Exception {
}
