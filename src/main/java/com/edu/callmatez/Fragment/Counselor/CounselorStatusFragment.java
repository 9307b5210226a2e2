/*
 * Shows the signed-in counselor's own profile card and a live, sorted list of all counselors, and
 * lets the counselor switch their own online or offline state. Each resume requests the profile
 * (request 117); its response repaints the status button and then requests the full list (107),
 * which proccessCounsilor turns into CounselorModel objects before setItems sorts them and hands
 * them to the adapter. A Firebase child listener on PRODUCTION/COUNSELOR patches the status and
 * time of matching list entries as they change and re-sorts them. Status changes go through a
 * confirmation dialog, then request 116 or 141, and their responses write the new status to
 * Firebase and repaint the buttons. A local "call_sync" broadcast reloads the list.
 */
package com.edu.callmatez.Fragment.Counselor;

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
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.rentafen.R;
import com.rentafen.databinding.FragmentCounselorStatusBinding;
import com.edu.callmatez.Adapter.CounsellorStatusAdapter;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Model.CategoryModel;
import com.edu.callmatez.Model.CounselorModel;
import com.edu.callmatez.Model.FireBaseCounselor;
import com.edu.callmatez.Model.Request.CounselorForcedStatusRequest;
import com.edu.callmatez.Model.Response.ChangeCounselorStatusResponse.ChangeCounselorStatusResponse;
import com.edu.callmatez.Model.Response.CounselorForcedStatusResponse;
import com.edu.callmatez.Model.Response.CounselorProfileResponse.CounselorProfileResponse;
import com.edu.callmatez.Model.Response.GetAllCounselorsResponse.GetAllCounselorsResponse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.CounselorService;
import com.edu.callmatez.Service.GeneralService;
import com.edu.callmatez.Utils.AppDateUtils;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppState;
import com.edu.callmatez.Utils.AppUtils;
import com.edu.callmatez.Utils.CallBack.FireBaseRealTimeDpCallBack;
import com.edu.callmatez.Utils.CallBack.PopUpCallBack;
import com.edu.callmatez.Utils.SortCounselor;
import com.edu.callmatez.Utils.UiUtils;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class CounselorStatusFragment extends SuperFragment {
    /**
     * Tag for the debug log written when a forced status response arrives.
     */
    private final String LOG_TAG = CounselorStatusFragment.class.getSimpleName();
    /**
     * Kept as a field so onDestroyView can detach the same child listener that initView attached.
     */
    private DatabaseReference firebaseDatabaseReference;
    /**
     * Profile JSON captured once in initView; proccessCounsilor compares its counselor_id with
     * each server counselor to find the signed-in counselor.
     */
    private JSONObject profile;
    /**
     * Created in initView with no items; the child listener edits the objects in the list this
     * adapter returns from getAllItems.
     */
    private CounsellorStatusAdapter counsellorStatusAdapter;

    //Firebase child Evvent listerner
    private ChildEventListener childEventListener = new ChildEventListener() {
        @Override
        public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
        }

        // Only child changes are handled: the snapshot key is treated as a counselor regNo, and
        // the matching entry is found with contains and indexOf, so the match depends on how
        // CounselorModel defines equals.
        @Override
        public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            // Throwaway model that carries only the regNo, used purely as the lookup key for
            // contains and indexOf.
            CounselorModel counselorModelTemp = new CounselorModel();
            counselorModelTemp.regNo = snapshot.getKey();
            List<CounselorModel> adapterCounselorList = counsellorStatusAdapter.getAllItems();
            AppLogger.log("CounselorStatusFragment counsellorStatusAdapter", Log.DEBUG, new Gson().toJson(counsellorStatusAdapter.getAllItems()));
            // An empty or null adapter list skips both the update and the sort, but setItems below
            // still runs.
            if (adapterCounselorList != null && adapterCounselorList.size() > 0) {
                if (adapterCounselorList.contains(counselorModelTemp)) {
                    // The new status comes from the "status" child and can be null if that child
                    // is missing, which the null check below allows for.
                    adapterCounselorList.get(adapterCounselorList.indexOf(counselorModelTemp)).conselorStatus = snapshot.child("status").getValue(String.class);
                    int counselorIndex = adapterCounselorList.indexOf(counselorModelTemp);
                    if (counselorIndex != -1) {
                        // getValue returns null when last_status_updated_time is absent, so the
                        // entry keeps its old time in that case.
                        Long last_update_time = snapshot.child("last_status_updated_time").getValue(Long.class);
                        if (last_update_time != null)
                            adapterCounselorList.get(counselorIndex).lastUpdatedTimeMillisonds = last_update_time;
                    }
                    // Maps the status text, ignoring case, to a sort priority: online 10, busy 20,
                    // offline 100. Any other text leaves the previous priority in place, so the
                    // sort puts online before busy before offline.
                    if (adapterCounselorList.get(adapterCounselorList.indexOf(counselorModelTemp)).conselorStatus != null) {
                        if (adapterCounselorList.get(adapterCounselorList.indexOf(counselorModelTemp)).conselorStatus.equalsIgnoreCase("offline")) {
                            adapterCounselorList.get(adapterCounselorList.indexOf(counselorModelTemp)).counselorFilterStatus = 100;
                        } else if (adapterCounselorList.get(adapterCounselorList.indexOf(counselorModelTemp)).conselorStatus.equalsIgnoreCase("online")) {
                            adapterCounselorList.get(adapterCounselorList.indexOf(counselorModelTemp)).counselorFilterStatus = 10;
                        } else if (adapterCounselorList.get(adapterCounselorList.indexOf(counselorModelTemp)).conselorStatus.equalsIgnoreCase("busy")) {
                            adapterCounselorList.get(adapterCounselorList.indexOf(counselorModelTemp)).counselorFilterStatus = 20;
                        }
                    }
                }
                // Sorts the adapter's own list in place by priority and then newest update first.
                sort(adapterCounselorList); //sort the status
            }
            // setItems re-sorts the fragment's counselorModelList and pushes it to the adapter, so
            // that list is what the screen shows after each change.
            setItems();
        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot snapshot) {

        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    };

    /**
     * One listener serves three views, told apart by id: the status switch, the forced-status row
     * and the account icon.
     */
    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.idSwitch) {
                JSONObject profile = getFragmentActivity().getProfile();
                // The tag holds "ON" or "OFF". It is set in initView and repainted by
                // updateOnlineStatusMessage1, and "ON" means currently online, so this branch asks
                // to go offline.
                if ("ON".equalsIgnoreCase(view.getTag().toString().trim().toUpperCase())) {
                    UiUtils.getInstance().showSimpleAlert(getFragmentActivity(), "Change Status", "Are you sure you want to offline?",
                            new PopUpCallBack() {
                                @Override
                                public void onOK() {
                                    // Request code 116 sends the counselor_id, the target status
                                    // and the counselor_name read from the profile at click time;
                                    // the reply is handled in the 116 branch of _callBack.
                                    CounselorService.getInstance(getFragmentActivity(), _callBack)
                                            .changeCounselorStatus(116, AppUtils.getStringValueFromJson(profile, "counselor_id"),
                                                    "offline", AppUtils.getStringValueFromJson(profile, "counselor_name"));
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    UiUtils.getInstance().showSimpleAlert(getFragmentActivity(), "Change Status", "Are you sure you want to online?",
                            new PopUpCallBack() {
                                @Override
                                public void onOK() {
                                    // Same request as the offline branch, but with the target
                                    // status "online".
                                    CounselorService.getInstance(getFragmentActivity(), _callBack)
                                            .changeCounselorStatus(116, AppUtils.getStringValueFromJson(profile, "counselor_id"),
                                                    "online", AppUtils.getStringValueFromJson(profile, "counselor_name"));
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                }
            } else if (view.getId() == R.id.img_account) {
                // The account icon opens FragmentCounselorMyAccount through the base class
                // navigation helper.
                gotoFragment(CounselorStatusFragment.this, new FragmentCounselorMyAccount(), null);
            } else {
                // The forced-status row does not send a target state; the server's reply decides
                // whether the counselor ends up online or offline (see the 141 branch).
                if (view.getId() == R.id.lnr_call) {
                    UiUtils.getInstance().showSimpleAlert(getFragmentActivity(), "Change Status", "Are you sure you want to online or offline?",
                            new PopUpCallBack() {
                                @Override
                                public void onOK() {
                                    try {
                                        // The profile is read again when the dialog is confirmed,
                                        // so a missing profile only logs and sends nothing.
                                        JSONObject counselorProfileJson = getFragmentActivity().getProfile();
                                        if (counselorProfileJson != null) {
                                            AppLogger.log("", Log.DEBUG, "Profile data ====> " + counselorProfileJson);
                                            CounselorForcedStatusRequest counselorForcedStatusRequest = new CounselorForcedStatusRequest();
                                            // counselor_id is read as a long and narrowed to int
                                            // for the request model.
                                            counselorForcedStatusRequest.counselorId = (int) AppUtils.getLongValueFromJson(counselorProfileJson, "counselor_id");
                                            counselorForcedStatusRequest.counselorName = AppUtils.getStringValueFromJson(counselorProfileJson, "counselor_name");

                                            // Request code 141 routes the reply to the
                                            // forced-status branch of _callBack.
                                            GeneralService.getInstance(getFragmentActivity(), _callBack)
                                                    .counselorForcedStatusChange(141, counselorForcedStatusRequest);
                                        } else {
                                            AppLogger.log("FragmentCounselorMyAccount", Log.DEBUG, "Profile data getting null value");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                }
            }
        }
    };

    /**
     * Registered for the "call_sync" action in initView and unregistered in onDestroyView; each
     * broadcast fetches the full counselor list again.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadCounsellorList();
        }
    };

    /**
     * View binding created in onCreateView; every UI update in this class goes through it.
     */
    private FragmentCounselorStatusBinding binding;

    /**
     * Routes service replies by request code: 107 is the counselor list, 116 a status switch, 117
     * the own profile, and 141 a forced status change.
     */
    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, int httpHandle, Object response) {
            // The list is built and the shimmer hidden only when errorcode is 0; any other code
            // leaves the shimmer running.
            if (requestCode == 107) {
                GetAllCounselorsResponse resp = (GetAllCounselorsResponse) response;
                if (resp.errorcode == 0) {
                    AppLogger.log("GetAllCounselorsResponse", Log.ERROR, new Gson().toJson(resp));
                    proccessCounsilor(resp);
                    binding.shimmerCounsilor.setVisibility(View.GONE);
                    binding.shimmerCounsilor.stopShimmer();
                }
            } else if (requestCode == 116) {
                try {
                    // Fallback text used in the error toast when the reply object is null.
                    String failError = "Unexpected Error";
                    ChangeCounselorStatusResponse statusResponse = null;
                    if (response != null) {
                        statusResponse = (ChangeCounselorStatusResponse) response;
                        failError = statusResponse.errormessage;
                    }

                    // On HTTP 200 the returned regNo, name and status are mirrored into the
                    // Firebase realtime database, with failures reported through
                    // _fireBaseRealTimeDpCallBack.
                    if (httpHandle == HttpURLConnection.HTTP_OK) {
                        getFireBaseRealTimeDbUtil().createOrUpdateUserData("counselorStatFarg",
                                statusResponse.result.councelorInfo.regNo,
                                statusResponse.result.councelorInfo.counselorName,
                                statusResponse.result.councelorInfo.counselorStatus,
                                _fireBaseRealTimeDpCallBack);
                    } else {
                        // Example: a non-200 reply with message "Denied" and status "offline"
                        // shows "Error 1011: Denied >> offline".
                        toastInFragment("Error 1011: " + failError +
                                (statusResponse != null && statusResponse.result != null && statusResponse.result.councelorInfo != null
                                        ? " >> " + statusResponse.result.councelorInfo.counselorStatus : ""));
                    }
                    // The switch is repainted from the returned status whether or not the call
                    // returned 200, as long as councelorInfo is present; "Online" is matched
                    // ignoring case.
                    if (statusResponse != null && statusResponse.result != null && statusResponse.result.councelorInfo != null)
                        updateOnlineStatusMessage1("Online".equalsIgnoreCase(statusResponse.result.councelorInfo.counselorStatus));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 117) {
                try {
                    CounselorProfileResponse counselorProfileResponse = (CounselorProfileResponse) response;
                    AppLogger.log("getCounselorProfile", Log.ERROR, "counselorProfileResponse  ===> " + counselorProfileResponse);
                    if (counselorProfileResponse.errorcode == 0) {
                        // Device status 1 paints the row as ON and 0 as OFF; any other value is
                        // only logged and the row is left as it was.
                        if (counselorProfileResponse.result.counselor.counselorDeviceStatus == 1) {
                            changeForcedStatusButtonBehaviour(true);
                        } else if (counselorProfileResponse.result.counselor.counselorDeviceStatus == 0) {
                            changeForcedStatusButtonBehaviour(false);
                        } else {
                            AppLogger.log("getCounselorProfile", Log.ERROR, "Counselor device status miss match");
                        }
                    } else {
                        AppLogger.log("getCounselorProfile", Log.ERROR, "counselorProfileResponse error code miss match  ===> " + counselorProfileResponse);
                    }
                    // The list reload runs after any profile reply, even one with a non-zero
                    // errorcode, but an exception above skips it.
                    loadCounsellorList(); //calling counselor list
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 141) { // counselor Forced set status
                try {
                    CounselorForcedStatusResponse counselorForcedStatusResponse = (CounselorForcedStatusResponse) response;
                    // The regNo becomes the counselor's key in the Firebase record written below.
                    String regNo = counselorForcedStatusResponse.result.councelorInfo.regNo;
                    String counselorStatus;
                    //getting counselor device Status
                    if (counselorForcedStatusResponse.result.councelorInfo.counselorDeviceStatus == 1) {
                        counselorStatus = "online";
                    } else {
                        counselorStatus = "offline";
                    }
                    AppLogger.log(LOG_TAG, Log.DEBUG, "Device status ===> " + regNo + ">>" + counselorStatus);
                    //update counselor status to firebase
                    FireBaseCounselor counselorFirebaseModel = new FireBaseCounselor();

                    if ("online".equalsIgnoreCase(counselorStatus)) {
                        counselorFirebaseModel.counselorStatus = "online";
                        // The shared app state becomes "Free" when online and "offline" otherwise,
                        // with both other flags set to "no".
                        AppState.getInstance().setAppState("Free", "no", "no");
                    } else {
                        counselorFirebaseModel.counselorStatus = "offline";
                        AppState.getInstance().setAppState("offline", "no", "no");
                    }

                    counselorFirebaseModel.counselorName = counselorForcedStatusResponse.result.councelorInfo.counselorName;
                    // The action flag and customerRegID are written exactly as spelled here, and
                    // the time is stored as epoch milliseconds in text form.
                    counselorFirebaseModel.actionFlag = "FourcedStausChange";
                    counselorFirebaseModel.counselorUserId = regNo;
                    counselorFirebaseModel.customerRegID = "niL";
                    counselorFirebaseModel.last_status_updated_time = String.valueOf(new Date().getTime());

                    // Pushes the record through the Firebase helper, which reports errors as a
                    // toast through _fireBaseRealTimeDpCallBack.
                    getFireBaseRealTimeDbUtil().manageFireBaseCounselorList(counselorFirebaseModel, _fireBaseRealTimeDpCallBack);

                    /*Changing counselor button text and color*/
                    if (counselorForcedStatusResponse.result.councelorInfo.counselorDeviceStatus == 1) {
                        changeForcedStatusButtonBehaviour(true);
                    } else {
                        changeForcedStatusButtonBehaviour(false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        // Sets both view tags as well as the colours, so the next tap on the switch opens the
        // opposite dialog: blue with "ON" when online, red or grey with "OFF" when offline.
        private void updateOnlineStatusMessage1(boolean onlineStatus) {
            if (onlineStatus) {
                binding.idSwitch.setTag("ON");
                binding.lnrCall.setTag("ON");
                // The row turns the primary colour when online, and the grey text colour when
                // offline.
                binding.lnrCall.setBackgroundColor(getFragmentActivity().getResources().getColor(R.color.primary_color));
                binding.idSwitch.setText("You Are Online");
                binding.idSwitch.setTextColor(Color.BLUE);
                binding.onlineStatMessage.setText("You Are Online");
                binding.onlineStatMessage.setTextColor(Color.BLUE);
                binding.lnrRechargeHelp.setStrokeColor(Color.BLUE);
                binding.txtOnlineOffline.setText("ON");
            } else {
                binding.lnrRechargeHelp.setStrokeColor(Color.RED);
                binding.idSwitch.setTag("OFF");
                binding.lnrCall.setTag("OFF");
                binding.idSwitch.setText("You Are Offline");
                binding.idSwitch.setTextColor(Color.RED);
                binding.onlineStatMessage.setText("You Are Offline");
                binding.onlineStatMessage.setTextColor(Color.RED);
                binding.txtOnlineOffline.setText("OFF");
                binding.lnrCall.setBackgroundColor(getFragmentActivity().getResources().getColor(R.color.grey_text_color_light));
            }
        }

        /*0 = offline and 1 = online*/
        private void changeForcedStatusButtonBehaviour(boolean onlineStatus) {
            // Changes only the row label and background, not the tags, so the switch's next dialog
            // still follows its last tag; offline here is red rather than the grey used in
            // updateOnlineStatusMessage1.
            try {
                if (onlineStatus) {
                    binding.txtOnlineOffline.setText("ON");
                    binding.lnrCall.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary_color));

                } else {
                    binding.txtOnlineOffline.setText("OFF");
                    binding.lnrCall.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red));

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int requestCode, String errorMessage) {
            // Only a failed list request shows a toast; failures of the other request codes pass
            // silently and leave the screen unchanged.
            if (requestCode == 107) {
                toastInFragment("Something went wrong");
            }
        }
    };


    /**
     * Main-looper handler passed to the adapter; handleMessage returns true for every message, so
     * each one counts as handled.
     */
    Handler _baseHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {

            if (message.what == 111) {
                try {
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else if (message.what == 101) {

            } else if (message.what == 102) {

            } else {
                switch (message.what) {
                }
            }
            return true;
        }
    });

    /**
     * Master list of counselors rebuilt by proccessCounsilor; setItems replaces it with the list
     * returned by SortCounselor.
     */
    List<CounselorModel> counselorModelList = new ArrayList<>();

    public CounselorStatusFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentCounselorStatusBinding.inflate(inflater, container, false);
        // initView must run after the binding is inflated, because it wires listeners and the
        // adapter onto the bound views.
        initView();
        return binding.getRoot();
    }

    /**
     * Wires Firebase, the click handlers, the broadcast receiver, the pull-to-refresh and the
     * RecyclerView, all once per view creation.
     */
    private void initView() {
        //Get Counselor Credential/profile
        profile = getFragmentActivity().getProfile();
        //Use Firebase Real Time Database
        firebaseDatabaseReference = FirebaseDatabase.getInstance().getReference().child("PRODUCTION").child("COUNSELOR");
        // Attached here and removed in onDestroyView, so each created view holds exactly one
        // registration.
        firebaseDatabaseReference.addChildEventListener(childEventListener);

        // The first switch tag comes from the stored profile's counselor_status; "online",
        // ignoring case, means "ON" and anything else "OFF".
        binding.idSwitch.setTag("online".equalsIgnoreCase(AppUtils.getStringValueFromJson(profile, "counselor_status")) ? "ON" : "OFF");
        binding.idSwitch.setOnClickListener(_click);
        binding.lnrCall.setOnClickListener(_click);
        binding.imgAccount.setOnClickListener(_click);
        // The receiver is paired with the unregister call in onDestroyView.
        LocalBroadcastManager.getInstance(getFragmentActivity()).
                registerReceiver(mMessageReceiver, new IntentFilter("call_sync"));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh calls onResume directly, which fetches the profile again and
                // then the list; the spinner is stopped straight away instead of waiting for the
                // replies.
                onResume();
                binding.refreshLayout.setRefreshing(false);
            }
        });
        // The adapter starts with null items and is filled later by updateData in setItems.
        counsellorStatusAdapter = new CounsellorStatusAdapter(null, getFragmentActivity(), _baseHandler);
        binding.rcyCounselor.setLayoutManager(new LinearLayoutManager(getFragmentActivity(), RecyclerView.VERTICAL, false));
        binding.rcyCounselor.setAdapter(counsellorStatusAdapter);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts the profile request, and its reply triggers the list load, so the
        // list always follows a profile fetch.
        getCounselorProfile();
    }


    @Override
    public void onDestroyView() {
        // Undoes the listener and receiver registrations made in initView before the view goes
        // away.
        if (firebaseDatabaseReference != null)
            firebaseDatabaseReference.removeEventListener(childEventListener);
        LocalBroadcastManager.getInstance(getFragmentActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    private void loadCounsellorList() {
        // The shimmer is shown before the profile check, so with no activity or no profile no
        // request is sent and the shimmer keeps running.
        binding.shimmerCounsilor.setVisibility(View.VISIBLE);
        binding.shimmerCounsilor.startShimmer();
        if (getFragmentActivity() != null && getFragmentActivity().getProfile() != null) {
            //Get All Counselor List
            CounselorService.getInstance(getFragmentActivity(), _callBack).getAllCounselor(107, "");
        }

    }

    /**
     * Turns the server list into CounselorModel objects, fills the own-profile card when the
     * signed-in counselor is found, then sorts and shows the list through setItems.
     */
    private void proccessCounsilor(GetAllCounselorsResponse resp) {

        try {
            // Clearing first stops repeated loads, from resume, refresh or broadcast, from
            // stacking duplicate entries.
            if (counselorModelList != null && counselorModelList.size() > 0)
                counselorModelList.clear();
            List<CounselorModel> counselorModels = new ArrayList<>();
            List<CategoryModel> categoryModelList = new ArrayList<>();

            // The category list starts with a selected "All" entry with id 0, followed by one
            // unselected entry for each server category.
            CategoryModel topModel = new CategoryModel();
            topModel.cateId = 0;
            topModel.categoryName = "All";
            topModel.isAll = true;
            topModel.isSelected = true;
            categoryModelList.add(topModel);
            for (GetAllCounselorsResponse.Result.Counselors.Category category : resp.result.counselorCategory) {
                CategoryModel model = new CategoryModel();
                model.cateId = category.counselorCategoryId;
                model.categoryName = category.counselorCategoryName;
                model.isAll = false;
                model.isSelected = false;
                categoryModelList.add(model);
                // This log runs inside the loop, so each pass prints the whole list built so far.
                AppLogger.log("GetAllCounselorsResponseResultCounselorsCategory", Log.ERROR, new Gson().toJson(categoryModelList));
            }

            for (GetAllCounselorsResponse.Result.Counselors counselors : resp.result.counselors) {

                CounselorModel model = new CounselorModel();
                model.counselorId = counselors.counselorId;
                model.counselorName = counselors.counselorName;
                model.perMinuteCoin = counselors.perminutecoin;
                model.regNo = counselors.regNo;
                model.userId = counselors.userId;
                model.counselorTitle = counselors.counselorTitle;
                model.counselorImage = counselors.counselorImage;
                model.conselorStatus = counselors.counselorStatus;
                model.about_counselor = counselors.aboutCounselor;
                model.qualification = counselors.qualification;
                model.jobType = counselors.jobType;
                // Same mapping as the child listener: offline 100, online 10, busy 20. A null
                // status throws here, and the catch ends the rebuild with only the counselors
                // processed so far in the list.
                if (counselors.counselorStatus.equalsIgnoreCase("offline")) {
                    model.counselorFilterStatus = 100;
                } else if (counselors.counselorStatus.equalsIgnoreCase("online")) {
                    model.counselorFilterStatus = 10;
                } else if (counselors.counselorStatus.equalsIgnoreCase("busy")) {
                    model.counselorFilterStatus = 20;
                }
                model.rating = counselors.starRating.intValue();
                model.cateId = counselors.counselorCategoryId;
                model.category = counselors.category.counselorCategoryName;
                model.primaryLang = counselors.primaryLanguage.langNameLocal;

                // updatedAt is turned from UTC into a local time string and parsed back with a
                // pattern that has two spaces before the hour. That pattern must match the
                // converter's output, or the parse fails and the rebuild stops. The resulting
                // milliseconds break ties in sort.
                String lastTime = AppDateUtils.getInstance().UtcToLocalTime(counselors.updatedAt);
                Date lastStatusUpDate = AppDateUtils.getInstance().convertStringToDate(lastTime, "yyyy-MMM-dd  hh:mm:ss a");
                model.lastUpdatedTimeMillisonds = lastStatusUpDate.getTime();

                // The primary language id goes in first, followed by each secondary language id in
                // server order.
                model.counselorLangIds.add(counselors.primaryLanguage.langId);
                for (GetAllCounselorsResponse.Result.Counselors.Secondarylanguages secondarylanguages : counselors.secondarylanguages) {

                    // When sencondaryLangs is null the first language gets a " | " prefix and
                    // later ones a " , " separator; for example Hindi then Tamil gives " | Hindi ,
                    // Tamil".
                    if (model.sencondaryLangs != null) {
                        model.sencondaryLangs += " , " + secondarylanguages.langNameLocal;
                    } else {
                        model.sencondaryLangs = " | " + secondarylanguages.langNameLocal;
                    }
                    model.counselorLangIds.add(secondarylanguages.langId);
                }

                ///Show view
                if (AppUtils.getLongValueFromJson(profile, "counselor_id") == counselors.counselorId) {
                    CounselorModel myCounselor = new CounselorModel();
                    myCounselor.counselorId = counselors.counselorId;
                    myCounselor.counselorName = counselors.counselorName;
                    myCounselor.perMinuteCoin = counselors.perminutecoin;
                    myCounselor.regNo = counselors.regNo;
                    myCounselor.userId = counselors.userId;
                    myCounselor.counselorTitle = counselors.counselorTitle;
                    myCounselor.counselorImage = counselors.counselorImage;
                    myCounselor.conselorStatus = counselors.counselorStatus;
                    myCounselor.about_counselor = counselors.aboutCounselor;
                    myCounselor.qualification = counselors.qualification;
                    myCounselor.jobType = counselors.jobType;
                    if (counselors.counselorStatus.equalsIgnoreCase("offline")) {
                        myCounselor.counselorFilterStatus = 100;
                    } else if (counselors.counselorStatus.equalsIgnoreCase("online")) {
                        myCounselor.counselorFilterStatus = 10;
                    } else if (counselors.counselorStatus.equalsIgnoreCase("busy")) {
                        myCounselor.counselorFilterStatus = 20;
                    }
                    myCounselor.rating = counselors.starRating.intValue();
                    myCounselor.cateId = counselors.counselorCategoryId;
                    myCounselor.category = counselors.category.counselorCategoryName;
                    myCounselor.primaryLang = counselors.primaryLanguage.langNameLocal;

                    String lastTime1 = AppDateUtils.getInstance().UtcToLocalTime(counselors.updatedAt);
                    Date lastStatusUpDate1 = AppDateUtils.getInstance().convertStringToDate(lastTime1, "yyyy-MMM-dd  hh:mm:ss a");
                    myCounselor.lastUpdatedTimeMillisonds = lastStatusUpDate1.getTime();

                    myCounselor.counselorLangIds.add(counselors.primaryLanguage.langId);
                    for (GetAllCounselorsResponse.Result.Counselors.Secondarylanguages secondarylanguages : counselors.secondarylanguages) {

                        if (myCounselor.sencondaryLangs != null) {
                            myCounselor.sencondaryLangs += " , " + secondarylanguages.langNameLocal;
                        } else {
                            myCounselor.sencondaryLangs = " | " + secondarylanguages.langNameLocal;
                        }
                        myCounselor.counselorLangIds.add(secondarylanguages.langId);
                    }
                    // Fills the top card from this separate model rather than from the list entry.
                    showCounsellorDetails(myCounselor);
                }
                // Every counselor, the signed-in one included, is added to the master list.
                counselorModelList.add(model);
            }

            //Set Items
            setItems();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts in place by ascending filter status, then by newest update first; a null or empty list
     * is left alone.
     */
    private void sort(List<CounselorModel> m) {
        try {

            if (m != null && !m.isEmpty()) {
                Collections.sort(m, new Comparator<CounselorModel>() {
                    @Override
                    public int compare(CounselorModel a, CounselorModel b) {
                        // Example: online (10) before busy (20) before offline (100). Two online
                        // entries at 9000 ms and 5000 ms are ordered 9000 first by the reversed
                        // time comparison below.
                        int priorityCompare = Integer.compare(a.counselorFilterStatus, b.counselorFilterStatus);
                        if (priorityCompare != 0) {
                            return priorityCompare;
                        }

                        // If priority is the same, compare by last updated time (reverse order)
                        return Long.compare(b.lastUpdatedTimeMillisonds, a.lastUpdatedTimeMillisonds);

                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs the language-based SortCounselor ordering with the profile's primary_language_id first,
     * then the status sort. Collections.sort is stable, so entries with equal status and time keep
     * the order SortCounselor gave them.
     */
    private void setItems() {
        try {

            Random random = new Random();
            counselorModelList = SortCounselor.sort(counselorModelList, (int) AppUtils.
                    getLongValueFromJson(getFragmentActivity().getProfile(),"primary_language_id"));
            sort(counselorModelList);
            // Hands the sorted master list to the adapter; any exception on the way leaves the
            // adapter showing its previous data.
            counsellorStatusAdapter.updateData(counselorModelList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills the top profile card and makes it visible; it is only called when the signed-in
     * counselor appears in the server list.
     */
    private void showCounsellorDetails(CounselorModel counselorModel) {

        binding.txtUserName.setText(counselorModel.counselorName);
        // Glide shows a placeholder while the image loads and a default profile picture if the
        // load fails.
        Glide.with(getFragmentActivity())
                .load(counselorModel.counselorImage)
                .placeholder(R.drawable.update_app_image)
                .error(R.drawable.temp_profile)
                .into(binding.imgUser);

        // The title view gets the job type, not the title, and only when a non-empty title exists;
        // otherwise it keeps its previous text.
        if (counselorModel.counselorTitle != null && !counselorModel.counselorTitle.isEmpty()) {
            binding.txtTitle.setText("" + (counselorModel.jobType != null ? counselorModel.jobType : ""));
        }
        binding.txtCate.setText(counselorModel.category);
        binding.txtPrimaryLang.setText(counselorModel.primaryLang);
        binding.txtSecondaryLang.setText(counselorModel.sencondaryLangs);
        binding.txtOnlineStatus.setText(counselorModel.conselorStatus);
        // Example: a rate of 12 shows " | 12 Coin/Min".
        String minuteCoin = " | " + counselorModel.perMinuteCoin + " Coin/Min";
        binding.txtCoins.setText(minuteCoin);
        binding.rating.setRating(counselorModel.rating);
        binding.lnrCounilorMain.setVisibility(View.VISIBLE);

    }

    /**
     * Requests the profile by the stored user_id with code 117; if no profile is stored it only
     * logs, and the list is then not loaded either.
     */
    private void getCounselorProfile() {
        try {
            JSONObject counselorProfileJson = getFragmentActivity().getProfile();
            AppLogger.log("getCounselorProfile", Log.ERROR, "counselorProfileJson ===> " + counselorProfileJson);
            if (counselorProfileJson != null) {
                CounselorService.getInstance(getFragmentActivity(), _callBack).
                        getCounselorProfile(117, AppUtils.getStringValueFromJson(counselorProfileJson, "user_id"));

            } else {
                AppLogger.log("getCounselorProfile", Log.ERROR, "counselorProfileJson getting null value");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared callback for all Firebase writes in this class: success is ignored and errors show a
     * toast prefixed with "FBError : ".
     */
    private final FireBaseRealTimeDpCallBack _fireBaseRealTimeDpCallBack = new FireBaseRealTimeDpCallBack() {
        @Override
        public void onSuccess(String message) {

        }

        @Override
        public void onError(String error) {
            toastInFragment("FBError : " + error);
        }
    };


}
