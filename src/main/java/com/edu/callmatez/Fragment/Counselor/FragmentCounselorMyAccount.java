/*
 * Shows a counselor's account screen. When the view is created, every menu row is wired to one
 * click listener, and the ledger balance and counselor profile are requested using the stored
 * login profile. All server replies come back through one callback, which picks a branch by the
 * request code passed with each call: 122 for balance, 117 for profile, 141 for the forced
 * device-status toggle and 116 for the status change sent during logout. The forced-status reply
 * is also written to the Firebase realtime counselor list and to the app state. The logout reply
 * clears local preferences and restarts the app at the splash screen.
 */
package com.edu.callmatez.Fragment.Counselor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.rentafen.R;
import com.rentafen.databinding.FragmentCounselorMyAccountBinding;
import com.edu.callmatez.Activity.ActivitySplashScreen;
import com.edu.callmatez.Fragment.FragmentLedgerHistory;
import com.edu.callmatez.Fragment.FragmentWebView;
import com.edu.callmatez.Fragment.RatingFragment;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Model.FireBaseCounselor;
import com.edu.callmatez.Model.Request.CounselorForcedStatusRequest;
import com.edu.callmatez.Model.Response.ChangeCounselorStatusResponse.ChangeCounselorStatusResponse;
import com.edu.callmatez.Model.Response.CounselorForcedStatusResponse;
import com.edu.callmatez.Model.Response.CounselorProfileResponse.CounselorProfileResponse;
import com.edu.callmatez.Model.Response.GetLedgerBalanceApiResponse.GetLedgerBalanceApiResponse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.CounselorService;
import com.edu.callmatez.Service.GeneralService;
import com.edu.callmatez.Utils.AppDateUtils;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppState;
import com.edu.callmatez.Utils.AppUtils;
import com.edu.callmatez.Utils.CallBack.FireBaseRealTimeDpCallBack;
import com.edu.callmatez.Utils.CallBack.PopUpCallBack;
import com.edu.callmatez.Utils.FireBaseRealTimeDbUtil;
import com.edu.callmatez.Utils.UiUtils;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Date;

import org.json.JSONObject;

public class FragmentCounselorMyAccount extends SuperFragment {
    /**
     * Set in onCreateView before initView sends any request, so every callback branch that writes
     * to it runs after inflation.
     */
    FragmentCounselorMyAccountBinding binding;
    /**
     * Shared by every service call on this screen. Each call passes a request code that comes back
     * as resp_code, and the branches below match on it.
     */
    private final CallBack _callBack = new CallBack() {
        @Override
        public void onError(int resp_code, String message) {
            // Only the logout status change is handled on error: the progress shown in logOut is
            // hidden and the server message is toasted. Errors for the balance, profile and
            // forced-status requests cause no visible change.
            if (resp_code == 116) {
                getFragmentActivity().showProgress(false);
                toastInFragment(message);
            }
        }

        @Override
        public void onSuccess(int resp_code, int error_code, Object response) {
            if (resp_code == 122) {
                GetLedgerBalanceApiResponse getLedgerBalanceApiResponse = (GetLedgerBalanceApiResponse) response;
                // An errorcode of 0 marks a usable result. Otherwise both balance labels keep
                // whatever text they already had.
                if (getLedgerBalanceApiResponse.errorcode == 0) {
                    // Concatenating with an empty string turns the numeric balance into text for
                    // setText.
                    binding.txtGoldCoinBalance.setText("" + getLedgerBalanceApiResponse.result.goldCoinBalance);
                    binding.txtSilverCoinBalance.setText("" + getLedgerBalanceApiResponse.result.silverCoinBalance);
                }
            } else if (resp_code == 116) {
                ChangeCounselorStatusResponse changeCounselorStatusResponse = (ChangeCounselorStatusResponse) response;
                // The counselor info from the server reply is written to the realtime database
                // before local data is cleared, so the registration number, name and status used
                // come from the reply itself.
                new FireBaseRealTimeDbUtil().createOrUpdateUserData("FragCounselorMyAccount", changeCounselorStatusResponse.result.councelorInfo.regNo,
                        changeCounselorStatusResponse.result.councelorInfo.counselorName, changeCounselorStatusResponse.result.councelorInfo.counselorStatus, null);
                getFragmentActivity().showProgress(false);
                SharedPreferences sharedPreferences = getFragmentActivity()
                        .getSharedPreferences("shared_pref_callmates",
                                Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Clearing the whole preference file removes the stored login profile, so nothing
                // of the session remains locally when the splash screen opens.
                editor.clear();
                editor.apply();
                Intent i = new Intent(getFragmentActivity(), ActivitySplashScreen.class);
                getFragmentActivity().openScreenAnimation(i, getFragmentActivity(), true);
            } else if (resp_code == 141) {
                try {
                    CounselorForcedStatusResponse counselorForcedStatusResponse = (CounselorForcedStatusResponse) response;
                    String regID = counselorForcedStatusResponse.result.councelorInfo.regNo;
                    String deviceStatus;
                    // A device status of 1 maps to online. Any other value, including 0, is
                    // treated as offline.
                    if (counselorForcedStatusResponse.result.councelorInfo.counselorDeviceStatus == 1) {
                        deviceStatus = "online";
                    } else {
                        deviceStatus = "offline";
                    }
                    AppLogger.log("FragmentCounselorMyAccount", Log.DEBUG, "Device status ===> " + regID + ">>" + deviceStatus);
                    FireBaseCounselor fireBaseCounselor = new FireBaseCounselor();
                    if ("online".equalsIgnoreCase(deviceStatus)) {
                        fireBaseCounselor.counselorStatus = "online";
                        // Online sets the app state back to Free and offline sets it to offline.
                        // The second and third arguments are "no" in both cases.
                        AppState.getInstance().setAppState("Free", "no", "no");
                    } else {
                        fireBaseCounselor.counselorStatus = "offline";
                        AppState.getInstance().setAppState("offline", "no", "no");
                    }
                    fireBaseCounselor.counselorName = counselorForcedStatusResponse.result.councelorInfo.counselorName;
                    fireBaseCounselor.actionFlag = "FourcedStausChange";
                    fireBaseCounselor.counselorUserId = regID;
                    fireBaseCounselor.customerRegID = "niL";
                    // The record is stamped with the current time in epoch milliseconds, as text.
                    fireBaseCounselor.last_status_updated_time = String.valueOf(new Date().getTime());
                    // Errors from this realtime write are toasted by _fireBaseRealTimeDpCallBack,
                    // and success is ignored.
                    getFireBaseRealTimeDbUtil().manageFireBaseCounselorList(fireBaseCounselor, _fireBaseRealTimeDpCallBack);

                    AppLogger.log("", Log.DEBUG, "Device ststus ===> " + response);
                    // The label is driven by the same status value that chose online or offline
                    // above, so it matches what was written to the realtime list.
                    if (counselorForcedStatusResponse.result.councelorInfo.counselorDeviceStatus == 1) {
                        changeForcedStatusButtonBehaviour(true);
                    } else {
                        changeForcedStatusButtonBehaviour(false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (resp_code == 117) {
                try {
                    CounselorProfileResponse counselorProfileResponse = (CounselorProfileResponse) response;
                    AppLogger.log("getCounselorProfile",Log.ERROR,"counselorProfileResponse  ===> "+counselorProfileResponse);
                    if(counselorProfileResponse.errorcode==0){
                        // Only 1 and 0 change the status label. Any other value is logged, and the
                        // label keeps its previous text.
                        if(counselorProfileResponse.result.counselor.counselorDeviceStatus == 1){
                            changeForcedStatusButtonBehaviour(true);
                        }else if(counselorProfileResponse.result.counselor.counselorDeviceStatus == 0){
                            changeForcedStatusButtonBehaviour(false);
                        }else{
                            AppLogger.log("getCounselorProfile",Log.ERROR,"Counselor device status miss match");
                        }
                        binding.txtUserName.setText(counselorProfileResponse.result.counselor.counselorName);
                        binding.txtRegNo.setText(counselorProfileResponse.result.counselor.regNo);
                        // created_at arrives in UTC and is converted to local time before display.
                        binding.txtRegDate.setText(AppDateUtils.getInstance().UtcToLocalDate(counselorProfileResponse.result.counselor.created_at));
                        binding.txtEmpId.setText(counselorProfileResponse.result.counselor.employeeId);
                        // perminutecoin is appended to an empty string so that it becomes text.
                        binding.txtCoinPerMin.setText(counselorProfileResponse.result.counselor.perminutecoin+"");
                    }else{
                        AppLogger.log("getCounselorProfile",Log.ERROR,"counselorProfileResponse error code miss match  ===> "+counselorProfileResponse);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Receives the result of the realtime counselor-list write made in the forced-status branch.
     * Only errors are surfaced, as a toast prefixed with FBError.
     */
    private final FireBaseRealTimeDpCallBack _fireBaseRealTimeDpCallBack = new FireBaseRealTimeDpCallBack() {
        @Override
        public void onError(String error) {
            toastInFragment("FBError : " + error);
        }

        @Override
        public void onSuccess(String message) {
        }
    };
    /**
     * One listener serves every row. It compares the clicked view id against each known id in turn
     * and does nothing for an id it does not match.
     */
    private final View.OnClickListener _click = v -> {
        if (v.getId() == R.id.lnr_privacy) {
            Bundle bundle = new Bundle();
            // Both web rows open FragmentWebView and differ only in the type string placed in its
            // arguments.
            bundle.putString("type", "privacy-policy");
            gotoFragment(FragmentCounselorMyAccount.this, new FragmentWebView(), bundle);
        } else if (v.getId() == R.id.lnr_about) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "about-us");
            gotoFragment(FragmentCounselorMyAccount.this, new FragmentWebView(), bundle);
        } else if (v.getId() == R.id.lnr_call_history) {
            gotoFragment(FragmentCounselorMyAccount.this, new FragmentCounselorEarning(), null);
        } else if (v.getId() == R.id.carview_ledger) {
            gotoFragment(FragmentCounselorMyAccount.this, new FragmentLedgerHistory(), null);
        } else if (v.getId() == R.id.lnr_blocking_list) {
            gotoFragment(FragmentCounselorMyAccount.this, new FragmentCounselorBlokingList(), null);
        } else if (v.getId() == R.id.img_back) {
            // Back pops the hosting activity's fragment back stack instead of opening another
            // screen.
            getFragmentActivity().getSupportFragmentManager().popBackStack();
        } else if (v.getId() == R.id.lnr_sign_out) {
            logOut();
        } else if (v.getId() == R.id.lnrCounsellorList) {
            // Inside a lambda, this refers to the enclosing fragment, so this call matches the
            // ones that pass FragmentCounselorMyAccount.this.
            gotoFragment(this, new CounselorStatusFragment(), null);
        } else if (v.getId() == R.id.lnrMyStarRating) {
            JSONObject loginInfoHashMap = getFragmentActivity().getProfile();
            Bundle args = new Bundle();
            // If the profile is missing or has no counselor_id, RatingFragment still opens, with
            // an empty bundle.
            if (loginInfoHashMap != null && loginInfoHashMap.has("counselor_id")) {
                args.putString("counselor_id", AppUtils.getStringValueFromJson(loginInfoHashMap, "counselor_id").toString());
            }
            gotoFragment(this, new RatingFragment(), args);
        }else if(v.getId()==R.id.lnr_fourced_status){
            try{
                JSONObject profileInfoJson = getFragmentActivity().getProfile();
                if(profileInfoJson!=null) {
                    AppLogger.log("",Log.DEBUG,"Profile data ====> "+profileInfoJson);
                    CounselorForcedStatusRequest counselorForcedStatusRequest = new CounselorForcedStatusRequest();
                    // counselor_id is read as a long and narrowed to int for the request.
                    counselorForcedStatusRequest.counselorId = (int) AppUtils.getLongValueFromJson(profileInfoJson, "counselor_id");
                    counselorForcedStatusRequest.counselorName = AppUtils.getStringValueFromJson(profileInfoJson, "counselor_name");
                    // The reply arrives in _callBack under request code 141. That branch updates
                    // both the status label and the realtime counselor list.
                    GeneralService.getInstance(getFragmentActivity(), _callBack).counselorForcedStatusChange(141, counselorForcedStatusRequest);
                }else{
                    AppLogger.log("FragmentCounselorMyAccount", Log.DEBUG, "Profile data getting null value");
                }
            }catch (Exception e){
                // Exceptions while reading the profile or sending the request are printed, so a
                // click that fails leaves the screen as it was.
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = FragmentCounselorMyAccountBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        getFragmentActivity().setStatusBarHight(binding.lnrViewMain);
        // Every row shares _click, which tells the rows apart by view id.
        binding.lnrPrivacy.setOnClickListener(_click);
        binding.lnrAbout.setOnClickListener(_click);
        binding.imgBack.setOnClickListener(_click);
        binding.lnrSignOut.setOnClickListener(_click);
        binding.carviewLedger.setOnClickListener(_click);
        binding.lnrBlockingList.setOnClickListener(_click);
        binding.lnrCounsellorList.setOnClickListener(_click);
        binding.lnrMyStarRating.setOnClickListener(_click);
        binding.lnrFourcedStatus.setOnClickListener(_click);
        binding.lnrCallHistory.setOnClickListener(_click);
        // The balance request is skipped when no stored profile exists. Any exception while
        // reading the profile is printed, so setup still continues to the profile request.
        try {
            JSONObject loginJsonData = getFragmentActivity().getProfile();
            if (loginJsonData != null) {
                GeneralService.getInstance(getFragmentActivity(), _callBack).getLedgerBalance(
                        122, AppUtils.getStringValueFromJson(loginJsonData,"ledger_id"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The version label is a fixed literal and is not read from build information.
        binding.txtVersion.setText("C1.4.8");
        // The profile request is sent after the balance request. Their replies use different
        // codes, so the callback handles them correctly whichever arrives first.
        getCounselorProfile();
    }

    /**
     * Shows ON in the primary colour or OFF in red. Any exception thrown while updating the label
     * is printed and swallowed, leaving the label as it was.
     */
    private void changeForcedStatusButtonBehaviour(boolean isDeviceOn){
        try{
            if(isDeviceOn){
                binding.txtFourcedStatus.setText("Counselor Device Status ON");
                binding.txtFourcedStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.primary_color));
            }else {
                binding.txtFourcedStatus.setText("Counselor Device Status OFF");
                binding.txtFourcedStatus.setTextColor(Color.RED);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void logOut() {
        // Asks for confirmation first. Only onOK starts the sign-out, and onCancel leaves
        // everything as it was.
        UiUtils.getInstance().showConfirm(11, "Are you sure you want to logout ?", new PopUpCallBack() {
            @Override
            public void onOK() {
                // The progress indicator is hidden by the status-change success or error branch in
                // the response callback.
                getFragmentActivity().showProgress(true);
                // The messaging token is deleted so this device stops receiving pushes for the
                // signed-out counselor; the offline status is sent once deletion completes.
                FirebaseMessaging.getInstance().deleteToken()
                        .addOnSuccessListener(aVoid -> {
                            // Both outcomes of token deletion send the same offline status change
                            // under code 116, so sign-out goes ahead even when deletion fails.
                            JSONObject loginInfoHashMap = getFragmentActivity().getProfile();
                            if (loginInfoHashMap != null) {
                            CounselorService.getInstance(getFragmentActivity(), _callBack).
                                    changeCounselorStatus(116, AppUtils.getStringValueFromJson(loginInfoHashMap, "counselor_id"), "offline",
                                            AppUtils.getStringValueFromJson(loginInfoHashMap, "counselor_name"));
                            }
                        })
                        .addOnFailureListener(e -> {
                            JSONObject loginInfoHashMap = getFragmentActivity().getProfile();
                            if (loginInfoHashMap != null) {
                                CounselorService.getInstance(getFragmentActivity(), _callBack).
                                        changeCounselorStatus(116, AppUtils.getStringValueFromJson(loginInfoHashMap, "counselor_id"), "offline",
                                                AppUtils.getStringValueFromJson(loginInfoHashMap, "counselor_name"));
                            }
                        });
            }

            @Override
            public void onCancel() {
            }
        }, getFragmentActivity());

    }

    /**
     * Requests the server profile using user_id from the stored profile, not counselor_id. The
     * reply is handled under request code 117 in _callBack, which fills the name, registration,
     * date, employee and coin-rate labels.
     */
    private void getCounselorProfile(){
        try{
            JSONObject counselorProfileJson = getFragmentActivity().getProfile();
            AppLogger.log("getCounselorProfile",Log.ERROR,"counselorProfileJson ===> "+counselorProfileJson);
            if(counselorProfileJson!=null) {
                CounselorService.getInstance(getFragmentActivity(), _callBack).
                        getCounselorProfile(117, AppUtils.getStringValueFromJson(counselorProfileJson, "user_id"));
            }else{
                // With no stored profile no request is sent, and the profile labels keep their
                // layout defaults.
                AppLogger.log("getCounselorProfile",Log.ERROR,"counselorProfileJson getting null value");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
