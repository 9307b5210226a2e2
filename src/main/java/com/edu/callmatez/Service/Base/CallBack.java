/*
 * Result listener keyed by request ID: payload on success, message on failure.
 */
package com.edu.callmatez.Service.Base;

public interface CallBack {
    void onSuccess(int requestID, int statusCode, Object data);
    void onError(int requestID, String errMsg);
}
