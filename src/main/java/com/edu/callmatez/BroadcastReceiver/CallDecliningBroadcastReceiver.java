package com.edu.callmatez.BroadcastReceiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.edu.callmatez.Model.Response.CallHangUpResponse.CallHangUpResponse;
import com.edu.callmatez.Service.Base.ApiClient;
import com.edu.callmatez.Service.Base.ApiInterface;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppState;
import com.edu.callmatez.Utils.CallerUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallDecliningBroadcastReceiver extends BroadcastReceiver {
    private final String LOG_TAG = "CallDecliningBroadcastReceiver";
    boolean isCounselor;


    public CallDecliningBroadcastReceiver() {
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        CallerUtils.getInstance().stopRingTone(context, LOG_TAG);

        AppLogger.log(LOG_TAG, Log.DEBUG, "IN Call Declining BroadcastReceiver ......");
        isCounselor = intent.getBooleanExtra("isCounselor", false);

        String user_flag = isCounselor ? "counselor" : "customer";
        long call_master_id = intent.getLongExtra("call_master_id", 0);
        if (call_master_id > 0) {
            callHangUp(context, call_master_id, user_flag, LOG_TAG);
        } else {
            AppLogger.log(LOG_TAG, Log.DEBUG, "Call MasterID should be +ve value :, " + "call_master_id = " + call_master_id + ",   user_flag = " + user_flag);
        }

    }

    public void callHangUp(Context context, long call_master_id, String user_flag, final String requestTag) {
        try {

            AppState.getInstance().setAppState(null, "no", "no");

            AppLogger.log(LOG_TAG, Log.DEBUG, "in callHangUp >>>11A  call_master_id = " + call_master_id + ",   user_flag = " + user_flag);
            ApiInterface apiInterface = ApiClient.getClient(context).create(ApiInterface.class);
            Call<CallHangUpResponse> listCall = apiInterface.callHangUp(String.valueOf(call_master_id), user_flag, requestTag);
            listCall.enqueue(new Callback<CallHangUpResponse>() {
                @Override
                public void onResponse(Call<CallHangUpResponse> call, Response<CallHangUpResponse> response) {
                    try {
                        _callBack.onSuccess(124, response.code(), response.body());
                        AppLogger.log(LOG_TAG, Log.DEBUG, response.code() + " is response code ");

                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.log(LOG_TAG, Log.DEBUG, e.getMessage() + " 33333333");
                        _callBack.onError(124, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<CallHangUpResponse> call, Throwable t) {
                    AppLogger.log(LOG_TAG, Log.DEBUG, t.getMessage() + " 222222222");
                    _callBack.onError(124, t.getMessage());
                }
            });

        } catch (Exception e) {
            AppLogger.log(LOG_TAG, Log.DEBUG, e.getMessage() + " 111111");
            e.printStackTrace();
            _callBack.onError(124, e.getMessage());
        }
    }

    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int serviceID, int errorCode, Object data) {
            Log.e(LOG_TAG, "Service ID : " + serviceID + ", " + "errorCode = " + errorCode + " Objec: " + data.toString());
            switch (serviceID) {
                case 124:
                    try {
                        AppState.getInstance().setAppState("Free", "no", "no");

                        AppLogger.log(LOG_TAG, serviceID, "Action completed...");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int serviceID, String errorMessage) {
            Log.e("onError ->" + LOG_TAG, "Service ID : " + serviceID + ", " + "errorMessage = " + errorMessage);
        }
    };
}
