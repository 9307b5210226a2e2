/*
 * Runs the counselor home screen, which shows coin balances, an online/offline switch, a
 * ready/not-ready button and the list of recent calls. onStart, onResume, swipe-to-refresh and the
 * "call_sync" local broadcast all go through getCounselorProfile, whose reply comes back to
 * _callBack with request id 117. _callBack sorts replies by request id: it redraws the labels
 * through updateOnlineStatusMessage and updateBusyStatusMessage, may send ChangeCounselorAsOnline
 * again, and passes the recent calls through ProcessCallHistory and then checkSyncedOrNot into the
 * adapter. The adapter reports row actions back through _handler, which opens the block-customer
 * sheet. A back press asks for confirmation and then finishes the host activity.
 */
package com.edu.callmatez.Fragment.Counselor;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rentafen.R;
import com.rentafen.databinding.FragmentCounselorHomeBinding;
import com.edu.callmatez.Activity.ActivityCounselorHome;
import com.edu.callmatez.Activity.ActivityInComingCall;
import com.edu.callmatez.Activity.SuperActivity;
import com.edu.callmatez.Adapter.CounselorEarningListAdapter;
import com.edu.callmatez.Dialog.BottomSheetDialog.BlockCustomerBoottomSheetDilaog;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Model.CallHistoryModel;
import com.edu.callmatez.Model.CallMasterModel;
import com.edu.callmatez.Model.FireBaseCounselor;
import com.edu.callmatez.Model.Response.ChangeCounselorStatusResponse.ChangeCounselorStatusResponse;
import com.edu.callmatez.Model.Response.CounsellorStatusResetResponse;
import com.edu.callmatez.Model.Response.CounselorProfileResponse.CounselorProfileResponse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.CounselorService;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppState;
import com.edu.callmatez.Utils.AppUtils;
import com.edu.callmatez.Utils.CallBack.CounselorStatusCallback;
import com.edu.callmatez.Utils.CallBack.FireBaseRealTimeDpCallBack;
import com.edu.callmatez.Utils.CallBack.PopUpCallBack;
import com.edu.callmatez.Utils.UiUtils;
import com.edu.callmatez.database.DatabaseHandler;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the host activity's back-press listener so that onBackPressed below can take over the
 * back key while this screen is showing.
 */
public class FragmentCounselorHome extends SuperFragment implements ActivityCounselorHome.OnBackPressedListener {
  /**
   * Created in onCreateView; every UI update in the listeners and callbacks below goes through
   * this binding.
   */
  FragmentCounselorHomeBinding binding;
  /**
   * Used as the log tag, and also copied into the actionFlag of the Firebase record built in
   * counselorStatusCallback.
   */
  public String LOGTAG = "FragmentCounselorHome";

  /**
   * Created in initView with no data and filled later from the recent calls in the 117 reply.
   */
  CounselorEarningListAdapter counselorEarningListAdapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    binding = FragmentCounselorHomeBinding.inflate(inflater, container, false);
    // Listeners, the adapter and the broadcast receiver are set up before the root is returned, so
    // they exist by the time the view is shown.
    initView();
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    // Pairs with the registration in initView, so each created view registers the receiver once
    // and stops triggering onResume once it is destroyed.
    LocalBroadcastManager.getInstance(getFragmentActivity()).unregisterReceiver(mMessageReceiver);
    super.onDestroyView();
  }

  private void initView() {
    binding.txtAppversion.setText("C1.4.8");
    getFragmentActivity().checkPermission(Manifest.permission.POST_NOTIFICATIONS, 102);
    binding.imgAccount.setOnClickListener(_click);
    getFragmentActivity().setStatusBarHight(binding.lnrViewMain);
    binding.idSwitch.setOnClickListener(_click);
    binding.setOnlineBtn.setOnClickListener(_click);
    binding.IamReadyBtn.setOnClickListener(_click);

    // The history starts empty and is replaced as a whole by updateData when a profile reply
    // arrives.
    counselorEarningListAdapter = new CounselorEarningListAdapter(getFragmentActivity(), null, _handler);
    binding.rcyHistory.setLayoutManager(new LinearLayoutManager(getFragmentActivity(), LinearLayoutManager.VERTICAL, false));
    binding.rcyHistory.setAdapter(counselorEarningListAdapter);

    // Any local broadcast with action "call_sync" makes mMessageReceiver reload the profile.
    LocalBroadcastManager.getInstance(getFragmentActivity()).registerReceiver(mMessageReceiver,
        new IntentFilter("call_sync"));

    binding.refreshLayout.setOnRefreshListener(
        new SwipeRefreshLayout.OnRefreshListener() {
          @Override
          public void onRefresh() {
            // onResume already requests the profile, and the call just below requests it again, so
            // one swipe sends two profile requests.
            onResume();
            JSONObject profile = getFragmentActivity().getProfile();
            getCounselorProfile(profile);
            // The spinner is stopped as soon as the requests are sent, not when _callBack receives
            // the replies.
            binding.refreshLayout.setRefreshing(false);
          }
        }
    );
    JSONObject profile = getFragmentActivity().getProfile();
    AppLogger.log(LOGTAG, Log.DEBUG, profile + "");
    // The Firebase status lookup is keyed by the profile's "reg_no" and runs only when a cached
    // profile exists; a NullPointerException from it is ignored.
    if (profile != null) {
      try {
        getFireBaseRealTimeDbUtil().getCounselorStatusFromFirebase(AppUtils.getStringValueFromJson(profile, "reg_no"), counselorStatusCallback);
      } catch (NullPointerException npe) {
      }
    }
  }


  /**
   * Acts only when the host activity is present and the status equals "busy", ignoring case. In
   * that case it fills a FireBaseCounselor with reg_no, user_name, this class's tag, customer
   * "nil", status "online" and the current time.
   */
  private final CounselorStatusCallback counselorStatusCallback = new CounselorStatusCallback() {
    @Override
    public void onCounselorStatusReceived(String counselorStatus) {
      try {
        SuperActivity superActivity = getFragmentActivity();
        if (superActivity != null && counselorStatus != null && counselorStatus.equalsIgnoreCase("busy")) {
          JSONObject profile = superActivity.getProfile();
          AppLogger.log(LOGTAG, Log.DEBUG, profile + "");
          if (profile != null) {
            FireBaseCounselor asset = new FireBaseCounselor();
            asset.counselorUserId = AppUtils.getStringValueFromJson(profile, "reg_no");
            asset.counselorName = AppUtils.getStringValueFromJson(profile, "user_name");
            asset.actionFlag = LOGTAG;
            asset.customerRegID = "nil";
            asset.counselorStatus = "online";
            // Stored as epoch milliseconds in text form.
            asset.last_status_updated_time = String.valueOf(new Date().getTime());
          }
        }
      } catch (Exception e) {
        // Any failure here is rethrown unchecked, so it reaches whoever delivered the callback.
        throw new RuntimeException(e);
      }
    }

    @Override
    public void onCounselorStatusError(String message) {

    }
  };


  /**
   * The receiver ignores the intent's contents and reuses the onResume refresh path.
   */
  private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      onResume();
    }
  };


  @Override
  public void onResume() {
    super.onResume();
    // Guards against running after the fragment has been detached from its activity.
    if (getFragmentActivity() == null) return;
    JSONObject profile = getFragmentActivity().getProfile();
    AppLogger.log("Test", Log.DEBUG, "profile   => " + profile);
    if (profile != null) getCounselorProfile(profile);
  }

  @Override
  public void onStart() {
    super.onStart();
    // On a normal start both onStart and onResume run, so the profile is requested twice.
    if (getFragmentActivity() == null) return;
    JSONObject profile = getFragmentActivity().getProfile();
    AppLogger.log("Test", Log.DEBUG, "profile   => " + profile);
    if (profile != null) getCounselorProfile(profile);
  }

  /**
   * Synchronized on the fragment. Request id 117 is the one _callBack matches to parse a
   * CounselorProfileResponse, and the profile's "user_id" is the key sent.
   */
  private synchronized void getCounselorProfile(JSONObject profile) {
    CounselorService _service = CounselorService.getInstance(getFragmentActivity(), _callBack);
    _service.getCounselorProfile(117, AppUtils.getStringValueFromJson(profile, "user_id"));
  }

  /**
   * Every branch of onSuccess runs inside one try block, so a failed cast or a missing field stops
   * the branch and leaves the UI partly updated, with only a stack trace printed.
   */
  private final CallBack _callBack = new CallBack() {
    @Override
    public void onSuccess(int requestId, int responseCode, Object object) {
      ChangeCounselorStatusResponse response = null;
      try {
        if (requestId == 116) {
          // This default is kept only when no response object arrived; otherwise the server's
          // errormessage replaces it.
          String errMessage = "Unexpected Error";
          if (object != null) {
            response = (ChangeCounselorStatusResponse) object;
            errMessage = response.errormessage;
          }
          if (responseCode == 200) {
            // Only a 200 reply pushes reg no, name and status to Firebase; any other code shows an
            // "Error 1011" toast with the status instead.
            getFireBaseRealTimeDbUtil().createOrUpdateUserData("FragCounselorHomeBB", response.result.councelorInfo.regNo,
                response.result.councelorInfo.counselorName
                , response.result.councelorInfo.counselorStatus
                , _fireBaseRealTimeDpCallBack);
          } else {
            toastInFragment("Error 1011: " + errMessage + " >> " + "" + response.result.councelorInfo.counselorStatus);
          }

          // The status text, compared ignoring case, decides both switches. "Online" sends
          // ChangeCounselorAsOnline again and shows the online label.
          if ("Online".equalsIgnoreCase(response.result.councelorInfo.counselorStatus)) {
            JSONObject profile = getFragmentActivity().getProfile();
            if (profile != null) {
              ChangeCounselorAsOnline(AppUtils.getStringValueFromJson(profile, "counselor_id"),
                  AppUtils.getStringValueFromJson(profile, "counselor_name"), _callBack);
            }
            updateOnlineStatusMessage(true);
          } else {
            updateOnlineStatusMessage(false);
          }
          AppLogger.log(LOGTAG, Log.ERROR, response.result.councelorInfo.counselorStatus);
          updateBusyStatusMessage(response.result.councelorInfo.counselorStatus);
        } else if (requestId == 117) {
          CounselorProfileResponse counselorProfileResponse = (CounselorProfileResponse) object;

          // Both balances are shown as the raw number with " Coins" added.
          binding.txtGoldCoin.setText(counselorProfileResponse.result.counselorGoldCoinBalance + " Coins");
          binding.txtSilverCoins.setText(counselorProfileResponse.result.counselorSilverCoinBalance + " Coins");

          AppLogger.log(LOGTAG, Log.ERROR, counselorProfileResponse.result.counselor.counselorStatus);
          updateBusyStatusMessage(counselorProfileResponse.result.counselor.counselorStatus);
          // The online switch follows counselorDeviceStatus, not counselorStatus. A value of 1
          // means online and re-sends the online request; any other value shows offline.
          if (counselorProfileResponse.result.counselor.counselorDeviceStatus == 1) {
            JSONObject profile = getFragmentActivity().getProfile();
            if (profile != null) ChangeCounselorAsOnline(AppUtils.getStringValueFromJson(profile, "counselor_id"),
                AppUtils.getStringValueFromJson(profile, "counselor_name"), _callBack);
            updateOnlineStatusMessage(true);
          } else {
            updateOnlineStatusMessage(false);
          }
          // The order matters: the server calls are converted first, then local sync flags are
          // merged onto them, and the result replaces the adapter data.
          counselorEarningListAdapter.updateData(checkSyncedOrNot(ProcessCallHistory(counselorProfileResponse.result.recentCalls)));
        } else if (requestId == 216) {
          // Clears all three AppState fields, then fetches the profile again so the screen
          // reflects the reset.
          AppState.getInstance().setAppState(null, null, null);
          JSONObject profile = getFragmentActivity().getProfile();
          if (profile != null) {
            getCounselorProfile(profile);
          }
        } else if (requestId == 217) {
          AppLogger.log(LOGTAG, Log.ERROR, "APP_STATE: ======" + AppState.getInstance().getAppState());
          CounsellorStatusResetResponse response1 = (CounsellorStatusResetResponse) object;
          // AppState is cleared only when errorcode is 0, CouncelorInfo is present and the status
          // reads "online", ignoring case.
          if (response1.errorcode == 0 && response1.result.CouncelorInfo != null) {
            if (response1.result.CouncelorInfo.counselor_status.equalsIgnoreCase("online")) {
              AppState.getInstance().setAppState(null, null, null);
            }
          }
        }
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }

    @Override
    public void onError(int requestId, String message) {
      // Only failures for request 116 are shown to the user; every other failed request is silent.
      if (requestId == 116) {
        toastInFragment("Error 1011: " + message);
      }
    }
  };

  /**
   * Successful Firebase writes are ignored; errors are shown as a toast prefixed "FBError : ".
   */
  private final FireBaseRealTimeDpCallBack _fireBaseRealTimeDpCallBack = new FireBaseRealTimeDpCallBack() {
    @Override
    public void onSuccess(String message) {

    }

    @Override
    public void onError(String message) {
      toastInFragment("FBError : " + message);
    }
  };


  /**
   * Copies each server call into a CallHistoryModel. The rating becomes 0.0 when it is missing or
   * not positive, and startTime becomes "" when it is null, empty or the text "null" in any case,
   * so "NULL" becomes "". An exception ends the loop, and the models built so far are returned: if
   * the third call has no customer, two models come back, and a null list gives an empty result.
   */
  private List<CallHistoryModel> ProcessCallHistory(List<CounselorProfileResponse.Result.RecentCalls> historyList) {
    List<CallHistoryModel> models = new ArrayList<>();
    try {
      for (CounselorProfileResponse.Result.RecentCalls calls : historyList) {
        CallHistoryModel model = new CallHistoryModel();
        model.callMasterId = calls.callMasterId;
        model.counselorId = calls.counselorId;
        model.customerId = calls.customerId;
        model.channel = calls.channelName;
        model.callStatus = calls.callStatus;
        model.callDuration = calls.duration;
        model.usedSilverCoin = calls.usedSilverCoin;
        model.usedGoldCoin = calls.usedGoldCoin;
        model.usedBrownsCoin = calls.usedBrownzCoin;
        // customer is dereferenced without a check; if it is null the catch below ends the
        // conversion at this entry.
        model.customerRegNo = calls.customer.regNo;
        model.createdAt = calls.createdAt;
        if (calls.reviewAndRating != null && calls.reviewAndRating.rating > 0) {
          model.rating = calls.reviewAndRating.rating;
        } else {
          model.rating = 0.0;
        }
        if (calls.startTime == null || calls.startTime.isEmpty() || calls.startTime.equalsIgnoreCase("null")) {
          model.startTime = "";
        } else {
          model.startTime = calls.startTime;
        }
        models.add(model);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return models;
  }

  private List<CallHistoryModel> checkSyncedOrNot(List<CallHistoryModel> callHistoryModels) {
    try {
      // Passing null loads every call-master row from the local database, and each row's
      // syncStatus is copied onto the matching server call.
      List<CallMasterModel> masterModelList = DatabaseHandler.getInstance(getFragmentActivity()).getAllCallMasterDataBy(null);
      if (masterModelList != null && masterModelList.size() > 0) {
        for (CallMasterModel model : masterModelList) {
          CallHistoryModel historyModel = new CallHistoryModel();
          historyModel.callMasterId = model.callMasterId;
          // contains and indexOf use CallHistoryModel.equals against a probe that carries only
          // callMasterId. The list is changed in place, and with duplicates only the first match
          // is updated.
          if (callHistoryModels.contains(historyModel)) {
            callHistoryModels.get(callHistoryModels.indexOf(historyModel)).syncStatus = model.syncStatus;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return callHistoryModels;
  }

  private final PopUpCallBack popUpCallBack = new PopUpCallBack() {
    @Override
    public void onOK() {
      // Confirming exit finishes the whole host activity, not just this fragment; cancelling does
      // nothing.
      getFragmentActivity().finish();
    }

    @Override
    public void onCancel() {

    }
  };


  @Override
  public boolean onBackPressed() {
    // Always shows the exit confirmation, with dialog id 100, and always returns true.
    UiUtils.getInstance().showConfirm(100, "Do you want to exit?", popUpCallBack, getFragmentActivity());
    return true;
  }


  /**
   * Runs on the main looper so the dialog can be shown safely from adapter messages. Only what ==
   * 2 is acted on, and every message is reported as handled.
   */
  Handler _handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
    @Override
    public boolean handleMessage(@NonNull Message message) {
      switch (message.what) {
        case 2:
          CallHistoryModel model = null;
          try {
            // If obj is not a CallHistoryModel the cast fails, model stays null and no sheet is
            // shown.
            model = (CallHistoryModel) message.obj;
          } catch (Exception e) {
            e.printStackTrace();
          }
          if (model != null) {
            Bundle bundle = new Bundle();
            // The ids are turned into strings by joining them with "", and the sheet reads them
            // from its arguments under these keys.
            bundle.putString("customer_id", "" + model.customerId);
            bundle.putString("counselor_id", "" + model.counselorId);
            bundle.putString("call_master_id", "" + model.callMasterId);
            if (getFragmentActivity() != null) {
              BlockCustomerBoottomSheetDilaog boottomSheetDilaog = new BlockCustomerBoottomSheetDilaog(getFragmentActivity());
              boottomSheetDilaog.setArguments(bundle);
              boottomSheetDilaog.show(getFragmentActivity().getSupportFragmentManager(), "FRAGMENT");
            }
          }
      }
      return true;
    }
  });

  private void updateOnlineStatusMessage(boolean status) {
    JSONObject profile = this.getFragmentActivity().getProfile();
    if (status) {
      // The "ON"/"OFF" tag keeps the current state on the view itself, next to the greeting built
      // from the profile's user_name.
      binding.idSwitch.setTag("ON");
      binding.idSwitch.setText("Hi " + AppUtils.getStringValueFromJson(profile, "user_name") + ", You Are Online");
      binding.idSwitch.setTextColor(Color.BLUE);
      binding.lnrRechargeHelp.setStrokeColor(Color.BLUE);
    } else {
      binding.lnrRechargeHelp.setStrokeColor(Color.RED);
      binding.idSwitch.setTag("OFF");
      binding.idSwitch.setText("Hi " + AppUtils.getStringValueFromJson(profile, "user_name") + ", You Are Offline");
      binding.idSwitch.setTextColor(Color.RED);
    }
  }

  private void updateBusyStatusMessage(String status) {
    JSONObject profile = this.getFragmentActivity().getProfile();
    // Only "online", ignoring case, counts as ready; any other value shows "Not Ready". A null
    // status throws, but both callers sit inside _callBack's try block.
    if (status.equalsIgnoreCase("online")) {
      binding.IamReadyBtn.setTag("ONLINE");
      binding.IamReadyBtn.setText("Hi " + AppUtils.getStringValueFromJson(profile, "user_name") + ", I am Ready");
      binding.IamReadyBtn.setTextColor(Color.BLUE);
      binding.IamReadyBtnLayout.setStrokeColor(Color.BLUE);
    } else {
      binding.IamReadyBtnLayout.setStrokeColor(Color.RED);
      binding.IamReadyBtn.setTag("BUSY");
      binding.IamReadyBtn.setText("Hi " + AppUtils.getStringValueFromJson(profile, "user_name") + ", I am Not Ready");
      binding.IamReadyBtn.setTextColor(Color.RED);
    }
  }

  private final View.OnClickListener _click = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      if (view.getId() == R.id.idSwitch) {
        // The switch does not change status here; it opens CounselorStatusFragment.
        gotoFragment(FragmentCounselorHome.this, new CounselorStatusFragment(), null);
      } else if (view.getId() == R.id.img_account) {
        // Sets the app state fields before opening the account screen.
        AppState.getInstance().setAppState("online", "no", "no");
        gotoFragment(FragmentCounselorHome.this, new FragmentCounselorMyAccount(), null);
      } else if (view.getId() == R.id.goldCoinBlock) {
        Intent intent = new Intent(getContext(), ActivityInComingCall.class);
        startActivity(intent);
      } else if (view.getId() == R.id.setOnlineBtn) {
        // setOnlineBtn and IamReadyBtn take the same path: both send ChangeCounselorAsOnline with
        // the profile's counselor_id and counselor_name, and the reply goes to _callBack.
        JSONObject profile = getFragmentActivity().getProfile();
        AppLogger.log("FragmentCounsellorHome", Log.DEBUG, new Gson().toJson(profile));
        ChangeCounselorAsOnline(AppUtils.getStringValueFromJson(profile, "counselor_id"),
            AppUtils.getStringValueFromJson(profile, "counselor_name"), _callBack);
      } else if (view.getId() == R.id.IamReadyBtn) {
        JSONObject profile = getFragmentActivity().getProfile();
        AppLogger.log("FragmentCounsellorHome", Log.DEBUG, new Gson().toJson(profile));
        ChangeCounselorAsOnline(AppUtils.getStringValueFromJson(profile, "counselor_id"),
            AppUtils.getStringValueFromJson(profile, "counselor_name"), _callBack);
      }
    }
  };

}
