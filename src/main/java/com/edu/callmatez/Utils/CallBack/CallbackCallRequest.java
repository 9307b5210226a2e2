/*
 * Callback contract for requests whose failure handler needs the same kind of data object that the
 * success handler gets.
 */
package com.edu.callmatez.Utils.CallBack;

/**
 * Like Service.Base.CallBack, but errors also carry the data of the request.
 */
public interface CallbackCallRequest {
    void onSuccess(int requestId, int resultCode, Object data);

    void onError(int requestId, String message, Object data);
}
