/*
 * Shows a counselor's call earning history as a paged list, and lets them block a customer or
 * process that customer's synced calls from a row. initView wires the list and asks for the first
 * page. _callBack turns each history response into row models, merges in the sync status from the
 * local database and fills or extends the adapter. The adapter reports row actions through
 * _handler, which opens the block sheet or sends the process request. A successful process request
 * reopens a fresh instance of this screen, which reloads from the first page.
 */
package com.edu.callmatez.Fragment.Counselor;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentafen.R;
import com.rentafen.databinding.FragmentCounselorEarningBinding;
import com.edu.callmatez.Adapter.CounselorEarningListAdapter;
import com.edu.callmatez.Dialog.BottomSheetDialog.BlockCustomerBoottomSheetDilaog;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Model.CallHistoryModel;
import com.edu.callmatez.Model.CallMasterModel;
import com.edu.callmatez.Model.Request.ProcessSyncedCallsRequest;
import com.edu.callmatez.Model.Response.GetAllCallHistoryResponse.GetAllCallHistoryResponse;
import com.edu.callmatez.Model.Response.ProcessCallResponse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.CounselorService;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppUtils;
import com.edu.callmatez.database.DatabaseHandler;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FragmentCounselorEarning extends SuperFragment {
    /**
     * Rows per request; the scroll listener also multiplies it by page to get the next offset.
     */
    private static final int HISTORY_PAGE_SIZE = 10;

    FragmentCounselorEarningBinding binding;
    CounselorEarningListAdapter counselorEarningListAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment returns the root view
        // itself.
        binding = FragmentCounselorEarningBinding.inflate(inflater,container,false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.txtAppversion.setText("C1.4.8");

        getFragmentActivity().setStatusBarHight(binding.lnrViewMain);
        binding.imgBack.setOnClickListener(_click);
        binding.appbarTitle.setText("EARNING HISTORY");

        // The adapter starts with no data and is given _handler so row actions come back here as
        // messages.
        counselorEarningListAdapter = new CounselorEarningListAdapter(getFragmentActivity(),null,_handler);
        binding.rcyHistory.setLayoutManager(new LinearLayoutManager(getFragmentActivity(), RecyclerView.VERTICAL, false));
        binding.rcyHistory.setAdapter(counselorEarningListAdapter);
        binding.rcyHistory.addOnScrollListener(mListener);

        // The list stays hidden behind the no-result view until the success callback receives a
        // non-empty first page and swaps their visibility.
        getHistory(HISTORY_PAGE_SIZE,0);

        binding.rcyHistory.setVisibility(View.GONE);
        binding.lnrNoResultFound.setVisibility(View.VISIBLE);

    }

    /**
     * Sends the history request under request code 119, which _callBack matches on. The profile
     * supplies counselor_id, and pageSize and offset are sent as strings. page is incremented as
     * soon as the call is issued, before any response, so it counts requests sent rather than
     * pages received; any exception is only printed.
     */
    private void getHistory(int pageSize,int offset){
        try {
            JSONObject data = getFragmentActivity().getProfile();
            CounselorService.getInstance(getFragmentActivity(), _callBack).getAllCallHistory(
                    119,
                    AppUtils.getStringValueFromJson(data, "counselor_id"),
                    null,""+pageSize,""+offset);
            page++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Count of history requests issued so far; starts at 0 and becomes 1 after the initial load.
     */
    int page = 0;
    private RecyclerView.OnScrollListener mListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged( RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Load the next page once the list is scrolled to the bottom and has come to rest
            if (!recyclerView.canScrollVertically(1)) {
                if (newState == 0) {
                    // Offset follows from page: after the first load page is 1, so reaching the
                    // bottom asks for rows from offset 10, then 20 on the next stop, and so on.
                    getHistory(HISTORY_PAGE_SIZE,page*HISTORY_PAGE_SIZE);
                }
            }
        }
    };

    /**
     * Receives responses for both request codes used here; onError does nothing, so a failed
     * request leaves the screen unchanged.
     */
    private final CallBack _callBack = new CallBack() {

        @Override
        public void onSuccess(int request_code, int status_code, Object responseBody) {
            if (request_code == 119) {
                GetAllCallHistoryResponse objResponse = (GetAllCallHistoryResponse) responseBody;
                if (objResponse.errorcode == 0) {
                    // If rows are already shown, the new page is appended to the adapter's list
                    // and redrawn. Otherwise the first non-empty page replaces the adapter data,
                    // and an empty first page keeps the no-result view.
                    if (counselorEarningListAdapter.getAllItems() != null && counselorEarningListAdapter.getAllItems().size() > 0){
                        counselorEarningListAdapter.getAllItems().addAll(checkSyncedOrNot(ProcessCallHistory(objResponse.result.callHistoryList)));
                        counselorEarningListAdapter.notifyDataSetChanged();
                    }else{
                        if (objResponse.result.callHistoryList != null && objResponse.result.callHistoryList.size() > 0){
                            binding.rcyHistory.setVisibility(View.VISIBLE);
                            binding.lnrNoResultFound.setVisibility(View.GONE);
                            counselorEarningListAdapter.updateData(checkSyncedOrNot(ProcessCallHistory(objResponse.result.callHistoryList)));
                        }
                    }
                }
            } else if (request_code == 566) {

                ProcessCallResponse objResponse = (ProcessCallResponse) responseBody;
                AppLogger.log("EARNING_HISTORY", Log.ERROR, new Gson().toJson(objResponse));
                if (objResponse.errorcode == 0) {
                    toastInFragment(objResponse.errormessage);
                    // On success the screen is replaced by a new instance so the whole history is
                    // fetched again from offset 0 with updated data.
                    gotoFragment(FragmentCounselorEarning.this,new FragmentCounselorEarning(),null);
                }else {
                    toastInFragment(objResponse.errormessage);
                }
            }
        }

        @Override
        public void onError(int request_code, String response) {

        }
    };


    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the back image is handled; it pops the activity's back stack.
            switch (v.getId()) {
                case R.id.img_back:
                    getFragmentActivity().getSupportFragmentManager().popBackStack();
                    break;
            }
        }
    };


    // what 2: open the block-customer sheet, what 4: process the customer's synced calls
    Handler _handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 2) {
                // If msg.obj is not a CallHistoryModel, the cast fails, the model stays null and
                // the message is ignored.
                CallHistoryModel commonModel = null;
                try {
                    commonModel = (CallHistoryModel) msg.obj;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (commonModel != null) {
                    Bundle bundle = new Bundle();
                    // Ids are turned into strings by concatenation before being handed to the
                    // bottom sheet as arguments.
                    bundle.putString("customer_id", commonModel.customerId + "");
                    bundle.putString("counselor_id", commonModel.counselorId + "");
                    bundle.putString("call_master_id", commonModel.callMasterId + "");
                    BlockCustomerBoottomSheetDilaog bySeletionSheetDialog = new BlockCustomerBoottomSheetDilaog(getFragmentActivity());
                    bySeletionSheetDialog.setArguments(bundle);
                    bySeletionSheetDialog.show(getFragmentActivity().getSupportFragmentManager(), "FRAGMENT");
                }
            } else if (msg.what == 4) {
                CallHistoryModel commonModel = null;
                try {
                    commonModel = (CallHistoryModel) msg.obj;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (commonModel != null) {
                    processSyncedCalls(commonModel.customerId+"");
                }
            }
            // Returns true for every message, so no message falls through to other handling.
            return true;
        }
    });

    /**
     * Sends the customer's id under request code 566, whose result is handled in _callBack. A
     * failure while building or sending it is only logged, with no message to the user.
     */
    private void processSyncedCalls(String customer_id) {
        try {
            ProcessSyncedCallsRequest objRequest = new ProcessSyncedCallsRequest();
            objRequest.customer_id = customer_id;
            CounselorService.getInstance(getFragmentActivity(), _callBack).ProcessSyncedCalls(566, objRequest);
        } catch (Exception e) {
            AppLogger.log("EARNINGS", Log.ERROR, e.getMessage());
        }
    }

    /**
     * Copies each local call master's syncStatus onto the history row with the same callMasterId.
     * The probe model carries only callMasterId, so contains and indexOf find a row only as far as
     * CallHistoryModel's equals compares by that field. The list is changed in place and returned;
     * on an exception it comes back with whatever updates were already made.
     */
    private List<CallHistoryModel> checkSyncedOrNot(List<CallHistoryModel> callHistoryList) {
        try {
            List<CallMasterModel> callMastrModelList = DatabaseHandler.getInstance(getFragmentActivity()).getAllCallMasterDataBy(null);
            for (CallMasterModel callMasterModel : callMastrModelList){
                CallHistoryModel callHistoryModel = new CallHistoryModel();
                callHistoryModel.callMasterId = callMasterModel.callMasterId;
                if (callHistoryList.contains(callHistoryModel)) {
                    int position = callHistoryList.indexOf(callHistoryModel);
                    callHistoryList.get(position).syncStatus = callMasterModel.syncStatus;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return callHistoryList;
    }

    /**
     * Maps response rows to CallHistoryModel in order. An exception, such as a non-numeric
     * duration or a missing customer, ends the loop, and only the rows converted before it are
     * returned.
     */
    private List<CallHistoryModel> ProcessCallHistory(List<GetAllCallHistoryResponse.Result.CallHistoryList> list) {
        List<CallHistoryModel> callHistoryList = new ArrayList<>();
        try {
            for (GetAllCallHistoryResponse.Result.CallHistoryList callHistory : list) {
                CallHistoryModel callHistoryModel = new CallHistoryModel();
                callHistoryModel.callMasterId = callHistory.callMasterId;
                callHistoryModel.counselorId = callHistory.counselorId;
                callHistoryModel.customerId = callHistory.customerId;
                callHistoryModel.channel = callHistory.channelName;
                callHistoryModel.callStatus = callHistory.callStatus;
                callHistoryModel.lastCallUpdatedTime = callHistory.lastCallUpdatedTime;
                if (callHistory.reviewAndRating != null) {
                    callHistoryModel.rating = callHistory.reviewAndRating.rating;
                } else {
                    // A call without a review gets a rating of 0.0 instead of null.
                    callHistoryModel.rating = 0.0;
                }
                // Duration arrives as text; null, empty or the literal "null" become 0L, and
                // otherwise it is parsed, so "125" gives 125L.
                if (callHistory.duration != null && !(callHistory.duration.isEmpty()) && !(callHistory.duration.equalsIgnoreCase("null"))) {
                    callHistoryModel.callDuration = Long.parseLong(callHistory.duration);
                } else {
                    callHistoryModel.callDuration = 0L;
                }
                callHistoryModel.usedSilverCoin = callHistory.usedSilverCoin;
                callHistoryModel.usedGoldCoin = callHistory.usedGoldCoin;
                callHistoryModel.customerRegNo = callHistory.customer.regNo;
                callHistoryModel.createdAt = callHistory.createdAt;
                // Start time uses the same rule as duration, with missing values stored as an
                // empty string.
                if (callHistory.startTime != null && !(callHistory.startTime.isEmpty()) && !(callHistory.startTime.equalsIgnoreCase("null"))) {
                    callHistoryModel.startTime = callHistory.startTime;
                } else {
                    callHistoryModel.startTime = "";
                }
                callHistoryList.add(callHistoryModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return callHistoryList;
    }

}
