/*
 * Sends locally stored call records that have not been synced to the server one request at a time,
 * each step triggered by the previous Retrofit reply. startUpdate reloads the pending rows into
 * callMasterModelList and resets currentPosition. loadNextData advances the index and picks the
 * record, and makeRequestToPushDataToSever copies its fields into a request for syncCall. The
 * asynchronous reply comes back through _callBack, which either restarts from startUpdate or calls
 * loadNextData again. The list, the index and the current record are fields shared by these steps
 * and the callbacks that mutate them.
 */
package com.edu.callmatez.Service.ForegroundService;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.edu.callmatez.Model.CallMasterModel;
import com.edu.callmatez.Model.Request.CallSyncApiRequest.CalllSyncApiRequest;
import com.edu.callmatez.Model.Response.CallSyncApiResponse.CallSyncApiResponse;
import com.edu.callmatez.Service.Base.ApiClient;
import com.edu.callmatez.Service.Base.ApiInterface;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppUtils;
import com.edu.callmatez.Utils.FireBaseRealTimeDbUtil;
import com.edu.callmatez.database.DatabaseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads locally stored call records with sync_status 0 to the server one request at a time. Each
 * accepted reply reloads the pending rows from the database; a rejected one moves on through the
 * current list.
 */
public class DataUploadingService extends Service {

    private final String LOG_TAG = "DataUploadingService";
    /**
     * Working queue of pending records, refilled in place by startUpdate and set to null when
     * nothing is pending, so every reader checks it for null first.
     */
    private List<CallMasterModel> callMasterModelList = new ArrayList<>();
    /**
     * Index of the record being sent; -1 means none yet, because loadNextData increments before
     * reading, so the first record sent is index 0.
     */
    private int currentPosition = -1;
    /**
     * Set by startUpdate and used to reach the database handler in both the load and the delete.
     */
    Context context;
    /**
     * Record chosen by loadNextData and read by makeRequestToPushDataToSever.
     */
    CallMasterModel callMasterModel;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Every start command begins a fresh pass over the pending rows from the first one.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startUpdate(getApplicationContext());
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Example: three pending rows give a list of size 3 with currentPosition -1, and loadNextData
     * then sends index 0. An empty or null query result leaves the list null and sends nothing.
     * Exceptions are printed and swallowed.
     */
    public void startUpdate(Context context) {
        try {
            this.context = context;
            currentPosition = -1;

            if (callMasterModelList != null && callMasterModelList.size() > 0)
                callMasterModelList.clear();

            List<CallMasterModel> tempList = getAllNotSyncedCallMaster();
            if (tempList != null && tempList.size() > 0) {
                // The list can be null here when an earlier pass found nothing and nulled it.
                if (callMasterModelList == null) {
                    callMasterModelList = new ArrayList<>();
                }
                callMasterModelList.addAll(tempList);
            }
            if (callMasterModelList != null && callMasterModelList.size() > 0) {
                AppLogger.log(LOG_TAG, Log.INFO, "Fetching Transactions To Sync...." + callMasterModelList.size());
                loadNextData();
            } else {
                callMasterModelList = null;
                AppLogger.log(LOG_TAG, Log.INFO, "There is no transactions pending...");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: with a list of size 3 and currentPosition 2, the index becomes 3, which is not
     * below 3, so the pass logs completion and stops without another request.
     */
    private void loadNextData() {
        int maxLen = 0;
        if (callMasterModelList != null) {
            maxLen = callMasterModelList.size();
        }
        currentPosition = currentPosition + 1;
        AppLogger.log(LOG_TAG, Log.INFO, "in LoadNextDATA .");
        if (callMasterModelList != null) {
            if (currentPosition < maxLen) {
                AppLogger.log(LOG_TAG, Log.INFO, "Sync Api calling   " + callMasterModelList.get(currentPosition));
                callMasterModel = callMasterModelList.get(currentPosition);
                makeRequestToPushDataToSever();
            } else {
                AppLogger.log(LOG_TAG, Log.INFO, "Call Transactions completed");
            }
        } else {
            AppLogger.log(LOG_TAG, Log.INFO, "Call Transaction list is empty");
        }
    }

    private void makeRequestToPushDataToSever() {
        try {
            if (callMasterModel != null) {
                AppLogger.log(LOG_TAG, Log.INFO, "Call master ID :     " + callMasterModel.callStartTime);
                CalllSyncApiRequest request = new CalllSyncApiRequest();
                request.callMasterId = callMasterModel.callMasterId;
                request.callStatus = callMasterModel.callStatus;
                request.counselorId = callMasterModel.counselorId;
                request.customerId = callMasterModel.customerId;
                request.channelName = callMasterModel.channelName;
                request.duration = callMasterModel.callDuration;
                request.endTime = callMasterModel.callEndTime;
                request.startTime = callMasterModel.callStartTime;
                request.usedGoldCoin = callMasterModel.usedGoldCoin;
                request.usedSilverCoin = callMasterModel.usedSilverCoin;
                request.syncBy = callMasterModel.syncedBy;

                // Service id 109 is the value _callBack.onSuccess checks, so the reply is routed
                // to the accept/reject handling.
                syncCall(109, request);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filters rows with sync_status 0. If the database call throws, this returns null, which
     * startUpdate treats the same as no pending rows.
     */
    private List<CallMasterModel> getAllNotSyncedCallMaster() {

        try {
            return DatabaseHandler.getInstance(context).getAllCallMasterDataBy(" WHERE sync_status = 0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The errorCode argument carries the HTTP status from syncCall, but the branches below test
     * the errorcode field of the response body.
     */
    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int serviceId, int errorCode, Object flag) {
            if (serviceId == 109) {
                CallSyncApiResponse response = (CallSyncApiResponse) flag;

                // Error codes 0 and 120 both count as accepted: listeners get "call_sync" and the
                // row is deleted. With any other code the row stays and the run moves on to the
                // next record in the current list.
                if (response.errorcode == 0 || response.errorcode == 120) {
                    Intent intent = new Intent("call_sync");
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

                    // currentPosition still points at the record just sent, because only
                    // loadNextData moves the index, so this deletes that row by its
                    // call_master_id.
                    String selectionQuery = "call_master_id = " + callMasterModelList.get(currentPosition).callMasterId;
                    DatabaseHandler.getInstance(context).removeCallMasterData(selectionQuery);

                    // The Firebase entry is built from the server's reply fields, not from the
                    // local record, with duration and counselor id turned into strings.
                    FireBaseRealTimeDbUtil.getInstance().storeLastCallInfo(
                            response.result.cust_reg_no,
                            response.result.callMaster.callStatus,
                            String.valueOf(response.result.callMaster.duration),
                            String.valueOf(response.result.callMaster.counselorId),
                            null
                    );
                }
                // The queue is rebuilt from the database after an accepted reply. A rejected
                // record stays in the table for the next start command.
                if (response.errorcode == 0 || response.errorcode == 120) {
                    startUpdate(context);
                } else {
                    loadNextData();
                }
            }
        }

        @Override
        public void onError(int serviceId, String error) {
        }
    };

    /**
     * Builds a Retrofit client and enqueues the call, so the method returns before the reply
     * arrives. A reply goes to _callBack.onSuccess with the HTTP code and body; a transport
     * failure goes to onError with the throwable's message.
     */
    public void syncCall(int serviceID, CalllSyncApiRequest LoginRequest) {
        try {

            ApiInterface apiService = ApiClient.getClient(this).create(ApiInterface.class);
            Call<CallSyncApiResponse> callAlbum = apiService.syncCall(LoginRequest);
            callAlbum.enqueue(new Callback<CallSyncApiResponse>() {
                @Override
                public void onResponse(@NonNull Call<CallSyncApiResponse> call, @NonNull Response<CallSyncApiResponse> response) {

                    try {
                        // Exceptions thrown while handling the reply, such as in the cast to the
                        // response type, are printed here rather than passed back to Retrofit.
                        _callBack.onSuccess(serviceID, response.code(), response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CallSyncApiResponse> call, @NonNull Throwable t) {
                    _callBack.onError(serviceID, t.getMessage());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the stored profile JSON under "Key_profile" and returns its "isCounselor" value, read
     * through AppUtils. It returns false when no profile string is stored, when the string is
     * empty or when it fails to parse.
     */
    private boolean getUserROlemmmmmm() {

        SharedPreferences sharedPref = getSharedPreferences("shared_pref_callmates", Context.MODE_PRIVATE);


        String profiels = sharedPref.getString("Key_profile", null);
        JSONObject profileJsonObejct = null;
        if (profiels != null && profiels.length() > 0) {
            try {
                profileJsonObejct = new JSONObject(profiels);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        boolean isCounselor = false;
        if (profileJsonObejct != null) {
            isCounselor = AppUtils.getBooleanValueFromJson(profileJsonObejct, "isCounselor");
        }
        return isCounselor;

    }


}
