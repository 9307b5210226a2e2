/*
 * Runs the counselor home screen, which shows the counselor's online or offline status and a list
 * of recent calls, and lets the counselor change that status. Every network request passes the
 * single _callBack, which routes each reply by its request code. A status fetch (560) runs on view
 * creation, start, resume, pause, pull-to-refresh and after several successful replies, and its
 * answer repaints all status widgets through updateOnlineStatusMessage. Each fetch also requests
 * recent calls (567) for the list adapter. A successful forced status change (141) shows a
 * three-second wait dialog, sends a status reset and fetches again. Every request takes the
 * counselor id and name from the activity's profile JSON.
 */
package com.edu.callmatez.Fragment.Counselor;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentafen.R;
import com.rentafen.databinding.FragmentCounselorHomeV3Binding;
import com.edu.callmatez.Adapter.RecentCallsListAdapter;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Model.Request.CounsellorCurrentStatusFetchRequest;
import com.edu.callmatez.Model.Request.CounselorForcedStatusRequest;
import com.edu.callmatez.Model.Response.CounsellorCurrentStatusFetchResponse;
import com.edu.callmatez.Model.Response.CounsellorStatusResetResponse;
import com.edu.callmatez.Model.Response.RecentCallsResponse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.CounselorService;
import com.edu.callmatez.Service.GeneralService;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppState;
import com.edu.callmatez.Utils.AppUtils;
import com.edu.callmatez.Utils.CallBack.PopUpCallBack;
import com.edu.callmatez.Utils.UiUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * getFragmentActivity, gotoFragment, toastInFragment, ChangeCounselorAsOnline,
 * ChangeCounselorAsOffline and CounselorStatusReset are not declared here, so they come from
 * SuperFragment or its ancestors.
 */
public class FragmentCounselorHomeV3 extends SuperFragment {

    /**
     * Set in onCreateView before initView runs; every listener and the shared callback read
     * widgets through it.
     */
    private FragmentCounselorHomeV3Binding binding;
    /**
     * Starts with no rows and is filled only when a 567 recent-calls reply succeeds.
     */
    private RecentCallsListAdapter recentCallsListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. initView has to run after this assignment
        // because it reads binding straight away.
        binding = FragmentCounselorHomeV3Binding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Created with null data, so the list is empty until the first recent-calls reply arrives.
        recentCallsListAdapter = new RecentCallsListAdapter(getFragmentActivity(), null, null);
        binding.recentCallsList.setLayoutManager(new LinearLayoutManager(getFragmentActivity(), LinearLayoutManager.VERTICAL, false));
        // Lets the RecyclerView skip re-measuring itself when the adapter's rows change.
        binding.recentCallsList.setHasFixedSize(true);
        binding.recentCallsList.setAdapter(recentCallsListAdapter);
        binding.txtAppversion.setText("C1.4.8");


        // Asks the hosting activity to check the notification permission, passing 102 as the
        // request code.
        getFragmentActivity().checkPermission("android.permission.POST_NOTIFICATIONS", 102);
        // These buttons share _click, which branches on the view id to decide what each tap does.
        binding.idSwitch.setOnClickListener(_click);
        binding.imgAccount.setOnClickListener(_click);
        binding.refreshBtn.setOnClickListener(_click);
        binding.callHistoryBtn.setOnClickListener(_click);
        binding.viewStatusBtn.setOnClickListener(_click);
        // By the time this click listener runs, the switch has already flipped, so isChecked
        // reports the new state. Both branches build the same request, which holds only the id and
        // name, and send it under code 141.
        binding.idSwitchToggleBtn.setOnClickListener(view -> {
            if (binding.idSwitchToggleBtn.isChecked()) {
                binding.counselorStatusTxt.setText("You are online");
                binding.counselorStatusTxt.setTextColor(Color.GREEN);
                try {
                    JSONObject jsonObject = getFragmentActivity().getProfile();

                    if (jsonObject != null) {
                        AppLogger.log("", Log.DEBUG, "Profile data ====> " + jsonObject);
                        CounselorForcedStatusRequest counselorForcedStatusRequest = new CounselorForcedStatusRequest();
                        // The JSON long is narrowed to int, keeping only the low 32 bits: a
                        // counselor_id of 4294967297 would be sent as 1.
                        counselorForcedStatusRequest.counselorId = (int) AppUtils.getLongValueFromJson(jsonObject, "counselor_id");
                        counselorForcedStatusRequest.counselorName = AppUtils.getStringValueFromJson(jsonObject, "counselor_name");

                        // A successful reply under 141 reaches _callBack, which shows the wait
                        // popup and fetches the status again.
                        GeneralService.getInstance(getFragmentActivity(), _callBack).counselorForcedStatusChange(141,
                                counselorForcedStatusRequest);

                    } else {
                        AppLogger.log("FragmentCounselorMyAccount", Log.DEBUG, "Profile data getting null value");

                    }
                } catch (Exception exception) {
                    // Any failure while reading the profile or sending the request is only
                    // printed, and the status text set above stays as it is.
                    exception.printStackTrace();
                }
                // Setting the checked state from code doesn't invoke the OnClickListener, so this
                // line sends no second request.
                binding.idSwitchToggleBtn.setChecked(true);
            } else {
                binding.counselorStatusTxt.setText("You are offline");
                binding.counselorStatusTxt.setTextColor(Color.RED);
                try {
                    JSONObject jsonObject = getFragmentActivity().getProfile();

                    if (jsonObject != null) {
                        AppLogger.log("", Log.DEBUG, "Profile data ====> " + jsonObject);
                        CounselorForcedStatusRequest counselorForcedStatusRequest = new CounselorForcedStatusRequest();
                        counselorForcedStatusRequest.counselorId = (int) AppUtils.getLongValueFromJson(jsonObject, "counselor_id");
                        counselorForcedStatusRequest.counselorName = AppUtils.getStringValueFromJson(jsonObject, "counselor_name");

                        GeneralService.getInstance(getFragmentActivity(), _callBack).counselorForcedStatusChange(141,
                                counselorForcedStatusRequest);

                    } else {
                        AppLogger.log("FragmentCounselorMyAccount", Log.DEBUG, "Profile data getting null value");

                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                binding.idSwitchToggleBtn.setChecked(false);
            }
        });
        // Passes the main layout to the activity's status-bar height helper.
        getFragmentActivity().setStatusBarHight(binding.lnrViewMain);
        // This first fetch comes on top of the ones in onStart and onResume, so first showing the
        // screen sends three status fetches and three recent-calls requests.
        checkCounselorStatus();

        binding.setOnlineBtn.setOnClickListener(view -> {


            // isOnlineBtnCLicked is taken from the toggle's current state on every tap, so an
            // offline counselor is asked to go online and an online one to go offline.
            isOnlineBtnCLicked = !binding.idSwitchToggleBtn.isChecked();
            if(isOnlineBtnCLicked){
                // Asks for confirmation first. onOK repaints the status widgets before the request
                // is sent, and onCancel changes nothing.
                UiUtils.getInstance().showSimpleAlert(getFragmentActivity(), "Change Status", "Are you sure you want to online?", new PopUpCallBack() {
                    @Override
                    public void onOK() {
                        // These widgets change at once, before the server answers; the next 560
                        // fetch overwrites them with the server's state.
                        binding.counselorStatusTxt.setText("You are online");
                        binding.counselorStatusTxt.setTextColor(Color.GREEN);
                        binding.setOnlineBtn.setText("ONLINE");
                        binding.setOnlineBtn.setBackgroundColor(Color.GREEN);
                        binding.idSwitchToggleBtn.setChecked(true);
                        try {
                            JSONObject jsonObject = getFragmentActivity().getProfile();

                            if (jsonObject != null) {
                                AppLogger.log("", Log.DEBUG, "Profile data ====> " + jsonObject);
                                CounselorForcedStatusRequest counselorForcedStatusRequest = new CounselorForcedStatusRequest();
                                counselorForcedStatusRequest.counselorId = (int) AppUtils.getLongValueFromJson(jsonObject, "counselor_id");
                                counselorForcedStatusRequest.counselorName = AppUtils.getStringValueFromJson(jsonObject, "counselor_name");

                                // Uses the same code 141 as the toggle, so a success here also
                                // leads to the wait popup and a fresh status fetch.
                                GeneralService.getInstance(getFragmentActivity(), _callBack).counselorForcedStatusChange(141,
                                        counselorForcedStatusRequest);

                            } else {
                                AppLogger.log("FragmentCounselorMyAccount", Log.DEBUG, "Profile data getting null value");

                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }else{
                UiUtils.getInstance().showSimpleAlert(getFragmentActivity(), "Change Status", "Are you sure you want to offline?", new PopUpCallBack() {
                    @Override
                    public void onOK() {
                        binding.counselorStatusTxt.setText("You are offline");
                        binding.counselorStatusTxt.setTextColor(Color.RED);
                        binding.setOnlineBtn.setText("OFFLINE");
                        binding.setOnlineBtn.setBackgroundColor(Color.RED);
                        binding.idSwitchToggleBtn.setChecked(false);
                        try {
                            JSONObject jsonObject = getFragmentActivity().getProfile();

                            if (jsonObject != null) {
                                AppLogger.log("", Log.DEBUG, "Profile data ====> " + jsonObject);
                                CounselorForcedStatusRequest counselorForcedStatusRequest = new CounselorForcedStatusRequest();
                                counselorForcedStatusRequest.counselorId = (int) AppUtils.getLongValueFromJson(jsonObject, "counselor_id");
                                counselorForcedStatusRequest.counselorName = AppUtils.getStringValueFromJson(jsonObject, "counselor_name");

                                GeneralService.getInstance(getFragmentActivity(), _callBack).counselorForcedStatusChange(141,
                                        counselorForcedStatusRequest);

                            } else {
                                AppLogger.log("FragmentCounselorMyAccount", Log.DEBUG, "Profile data getting null value");

                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }
        });
        // Pull-to-refresh only starts a fetch; the spinner is stopped in onSuccess by the first
        // successful reply of any code.
        binding.refreshLayout.setOnRefreshListener(() -> {
            checkCounselorStatus();
        });
    }

    /**
     * One callback serves every request this fragment makes, and the request code passed with each
     * call selects which branch handles the reply.
     */
    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, int appErrorCode, Object dataObject) {
            try {
                // Runs for every successful reply, whatever its code, so the refresh spinner stops
                // even when the reply belongs to another request.
                binding.refreshLayout.setRefreshing(false);
                // A 116 reply is only logged as JSON and followed by a status fetch; no call in
                // this fragment passes 116 itself.
                if (requestCode == 116) {
                    AppLogger.log("FragmentCounselorHomeV3", Log.DEBUG, new Gson().toJson(dataObject));
                    checkCounselorStatus();

                } else if (requestCode == 141) {

                    // The popup also sends a status reset, so a forced change leads to both a
                    // reset and an immediate fetch.
                    showDelayPopup();
                    checkCounselorStatus();


                } else if (requestCode == 560) {
                    // A nonzero errorcode leaves the UI unchanged. Status text is matched ignoring
                    // case: "Busy" is drawn as online, and any value other than online, offline or
                    // busy changes nothing.
                    CounsellorCurrentStatusFetchResponse response = (CounsellorCurrentStatusFetchResponse) dataObject;
                    if (response.errorcode == 0) {
                        if (response.result.counselorStatus.equalsIgnoreCase("online")) {
                            JSONObject jsonObject = getFragmentActivity().getProfile();
                            // An online answer re-sends the online change, here with the
                            // counselor_id read as a string, before the widgets are repainted.
                            ChangeCounselorAsOnline(AppUtils.getStringValueFromJson(jsonObject, "counselor_id"), AppUtils.getStringValueFromJson(jsonObject, "counselor_name")
                                    , _callBack);
                            updateOnlineStatusMessage(true);
                        } else if (response.result.counselorStatus.equalsIgnoreCase("offline")) {
                            updateOnlineStatusMessage(false);
                        } else if (response.result.counselorStatus.equalsIgnoreCase("busy")) {
                            updateOnlineStatusMessage(true);
                        }
                    }

                } else if (requestCode == 217) {
                    // A successful 217 reply triggers another status fetch; any other errorcode is
                    // ignored.
                    CounsellorStatusResetResponse response = (CounsellorStatusResetResponse) dataObject;
                    if (response.errorcode == 0) {

                        checkCounselorStatus();
                    }

                } else if (requestCode == 567) {
                    RecentCallsResponse response = (RecentCallsResponse) dataObject;
                    if (response.getErrorcode() == 0) {
                        // Passes the result list to the adapter only when errorcode is 0.
                        recentCallsListAdapter.updateData(response.getResult());
                    }
                }

            } catch (Exception exception) {
                // A cast that doesn't match the reply, or a null field in it, ends up here and is
                // only printed.
                exception.printStackTrace();
            }

        }

        @Override
        public void onError(int requestCode, String message) {
            // Only 116 errors reach the user, as a toast with the prefix "Error 1011: "; errors
            // for every other code are dropped silently.
            if (requestCode == 116) {
                toastInFragment("Error 1011: " + message);
            }

        }
    };

    private final View.OnClickListener _click = view -> {

        if (view.getId() == R.id.idSwitch) {
            // The confirmed request carries only the counselor id and name, so the server decides
            // the new status.
            UiUtils.getInstance().showSimpleAlert(getFragmentActivity(), "Change Status", "Are you sure you want to change status?", new PopUpCallBack() {
                @Override
                public void onOK() {
                    try {
                        JSONObject jsonObject = getFragmentActivity().getProfile();

                        if (jsonObject != null) {
                            AppLogger.log("", Log.DEBUG, "Profile data ====> " + jsonObject);
                            CounselorForcedStatusRequest counselorForcedStatusRequest = new CounselorForcedStatusRequest();
                            counselorForcedStatusRequest.counselorId = (int) AppUtils.getLongValueFromJson(jsonObject, "counselor_id");
                            counselorForcedStatusRequest.counselorName = AppUtils.getStringValueFromJson(jsonObject, "counselor_name");

                            GeneralService.getInstance(getFragmentActivity(), _callBack).counselorForcedStatusChange(141,
                                    counselorForcedStatusRequest);

                        } else {
                            AppLogger.log("FragmentCounselorMyAccount", Log.DEBUG, "Profile data getting null value");

                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }


                }

                @Override
                public void onCancel() {

                }
            });
        } else if (view.getId() == R.id.img_account) {
            // Sets the app state to "online", "no", "no" before opening the account screen.
            AppState.getInstance().setAppState("online", "no", "no");
           gotoFragment(FragmentCounselorHomeV3.this, new FragmentCounselorMyAccount(), null);
        } else if (view.getId() == R.id.refreshBtn) {
            // Sends a status reset for the profile's counselor; a successful answer handled in the
            // 217 branch leads to a fresh fetch.
            JSONObject jsonObject = getFragmentActivity().getProfile();
            AppLogger.log("FragmentCounsellorHome", Log.DEBUG, new String[]{new Gson().toJson(jsonObject)});
            CounselorStatusReset(AppUtils.getStringValueFromJson(jsonObject, "counselor_id"), AppUtils.getStringValueFromJson(jsonObject, "counselor_name")
                    , _callBack);
        } else if (view.getId() == R.id.callHistoryBtn) {

            // The call-history button opens the earnings fragment.
            gotoFragment(FragmentCounselorHomeV3.this, new FragmentCounselorEarning(), null);

        } else if (view.getId() == R.id.viewStatusBtn) {

            gotoFragment(FragmentCounselorHomeV3.this, new CounselorStatusFragment(), null);

        } else if (view.getId() == R.id.idSwitchToggleBtn) {
            // Uses the helpers that take the id as a string, unlike the toggle's own listener,
            // which sends the int-based forced-status request.
            if (binding.idSwitchToggleBtn.isChecked()) {
                binding.counselorStatusTxt.setText("You are online");
                binding.counselorStatusTxt.setTextColor(Color.GREEN);
                JSONObject jsonObject = getFragmentActivity().getProfile();
                ChangeCounselorAsOnline(AppUtils.getStringValueFromJson(jsonObject, "counselor_id"), AppUtils.getStringValueFromJson(jsonObject, "counselor_name")
                        , _callBack);
            } else {
                binding.counselorStatusTxt.setText("You are offline");
                binding.counselorStatusTxt.setTextColor(Color.RED);

                JSONObject jsonObject = getFragmentActivity().getProfile();
                ChangeCounselorAsOffline(AppUtils.getStringValueFromJson(jsonObject, "counselor_id"), AppUtils.getStringValueFromJson(jsonObject, "counselor_name")
                        , _callBack);
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches whenever the fragment comes back to the foreground, so status changes made
        // elsewhere show up.
        checkCounselorStatus();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Also fetches when the fragment is paused, so a reply can arrive while the fragment is
        // not in the foreground.
        checkCounselorStatus();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetches on start as well, so returning from another screen sends a request here and
        // another in onResume.
        checkCounselorStatus();
    }

    /**
     * Sends the status fetch and the recent-calls request together. Nothing happens if the profile
     * is null.
     */
    private void checkCounselorStatus() {
        JSONObject jsonObject2 = getFragmentActivity().getProfile();
        //call counsellor online status fetch api
        if (jsonObject2 != null) {
            CounsellorCurrentStatusFetchRequest request = new CounsellorCurrentStatusFetchRequest();
            // Long.parseLong throws NumberFormatException if counselor_id is not numeric text, and
            // nothing in this method catches it.
            request.counselor_id = Long.parseLong(AppUtils.getStringValueFromJson(jsonObject2, "counselor_id"));
            CounselorService.getInstance(getFragmentActivity(), _callBack).CounselorCurrentStatusFetch(560, request);
            getRecentCallsApi();
        }
    }

    /**
     * Set from the toggle's state each time the online button is tapped, and read only by that
     * listener to pick the dialog.
     */
    private boolean isOnlineBtnCLicked = false;

    /**
     * Applies one status to every status widget at once: the greeting text, tag and stroke, the
     * toggle, the status text and the online button. Only the server's 560 answer calls it.
     */
    private void updateOnlineStatusMessage(boolean isOn) {
        JSONObject profile = getFragmentActivity().getProfile();
        if (isOn) {
            // The tag "ON" or "OFF" records the status last drawn, alongside the visible text.
            binding.idSwitch.setTag("ON");
            // The greeting uses user_name from the profile rather than counselor_name.
            binding.idSwitch.setText("Hi " + AppUtils.getStringValueFromJson(profile, "user_name") + ", You Are Online");
            binding.idSwitch.setTextColor(Color.BLUE);
            binding.idSwitchLayout.setStrokeColor(Color.BLUE);
            binding.idSwitchToggleBtn.setChecked(true);
            binding.counselorStatusTxt.setText("You are online");
            binding.counselorStatusTxt.setTextColor(Color.GREEN);
            binding.setOnlineBtn.setText("ONLINE");
            binding.setOnlineBtn.setBackgroundColor(Color.GREEN);
            // Both branches pass nulls to AppState, whichever status is drawn.
            AppState.getInstance().setAppState(null, null, null);
        } else {
            binding.idSwitchLayout.setStrokeColor(Color.RED);
            binding.idSwitch.setTag("OFF");
            binding.idSwitch.setText("Hi " + AppUtils.getStringValueFromJson(profile, "user_name") + ", You Are Offline");
            binding.idSwitch.setTextColor(Color.RED);
            binding.idSwitchToggleBtn.setChecked(false);
            binding.counselorStatusTxt.setText("You are offline");
            binding.counselorStatusTxt.setTextColor(Color.RED);
            binding.setOnlineBtn.setText("OFFLINE");
            binding.setOnlineBtn.setBackgroundColor(Color.RED);
            AppState.getInstance().setAppState(null, null, null);
        }
    }

    /**
     * Sends the counselor_id as a string under 567; replies fill the list through _callBack.
     */
    private void getRecentCallsApi() {
        JSONObject jsonObject = getFragmentActivity().getProfile();
        if (jsonObject != null) {
            CounselorService.getInstance(getFragmentActivity(), _callBack).GetRecentCalls(567,
                    AppUtils.getStringValueFromJson(jsonObject, "counselor_id"));
        }
    }

    /**
     * Shown after a successful forced status change: a dialog without a title that the user can't
     * dismiss, centred at full width on a transparent background.
     */
    private void showDelayPopup() {
        Dialog dialog = new Dialog(getFragmentActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_please_wait_loading);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        dialog.setCancelable(false);
        dialog.show();
        // Closed on the main thread after 3000 ms whether or not the reset below has answered.
        new Handler(Looper.getMainLooper()).postDelayed(dialog::cancel, 3000);
        JSONObject jsonObject = getFragmentActivity().getProfile();
        if (jsonObject != null) {
            // The reset goes out right after the dialog appears, and only when the profile is
            // present.
            CounselorStatusReset(AppUtils.getStringValueFromJson(jsonObject, "counselor_id"), AppUtils.getStringValueFromJson(jsonObject, "counselor_name")
                    , _callBack);
        }
    }
}
