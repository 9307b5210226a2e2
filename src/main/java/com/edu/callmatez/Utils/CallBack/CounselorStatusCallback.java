/*
 * Two-way result contract: the status arrives as text, and a failure arrives as a message string.
 */
package com.edu.callmatez.Utils.CallBack;

/**
 * Result of a one-shot read of a counselor node in the Firebase realtime database.
 */
public interface CounselorStatusCallback {
    void onCounselorStatusReceived(String status);

    void onCounselorStatusError(String error);
}
