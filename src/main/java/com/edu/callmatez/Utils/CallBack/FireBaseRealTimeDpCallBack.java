/*
 * Write-outcome contract in which both success and failure carry text only.
 */
package com.edu.callmatez.Utils.CallBack;

/**
 * Result of a write to the Firebase realtime database.
 */
public interface FireBaseRealTimeDpCallBack {
    void onSuccess(String message);

    void onError(String error);
}
