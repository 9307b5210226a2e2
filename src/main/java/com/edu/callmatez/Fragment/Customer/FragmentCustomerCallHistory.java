/*
 * Lists the signed-in customer's past calls, fetched from the counselor service ten at a time, and
 * loads more when the user scrolls to the end. initView sets up the header, adapter and scroll
 * listener and asks for the first page. Each reply reaches _callBack under request code 119. There
 * it is turned into CallHistoryModel rows by ProcessCallHistory and given local sync status by
 * checkSyncedOrNot. It is then appended to the adapter, or becomes the adapter's first data if the
 * adapter is empty. The field page counts requests sent and sets the offset of the next one.
 * Saving a review from the sheet opened by _handler clears the rows and reloads them.
 */
package com.edu.callmatez.Fragment.Customer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentafen.R;
import com.rentafen.databinding.FragmentCustomerCallHistoryBinding;
import com.edu.callmatez.Adapter.CustomerCallHistoryListAdapter;
import com.edu.callmatez.Dialog.BottomSheetDialog.CallReviewBoottomSheetDilaog;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Model.CallHistoryModel;
import com.edu.callmatez.Model.CallMasterModel;
import com.edu.callmatez.Model.Response.GetAllCallHistoryResponse.GetAllCallHistoryResponse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.CounselorService;
import com.edu.callmatez.Utils.AppUtils;
import com.edu.callmatez.Utils.CallBack.PopUpCallBack;
import com.edu.callmatez.database.DatabaseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FragmentCustomerCallHistory extends SuperFragment {
    FragmentCustomerCallHistoryBinding binding;

    CustomerCallHistoryListAdapter customerCallHistoryListAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCustomerCallHistoryBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // The version label is a literal set here.
        binding.txtAppversion.setText("C1.4.8");
        getFragmentActivity().setStatusBarHight(binding.lnrViewMain);
        binding.imgBack.setOnClickListener(_click);
        binding.appbarTitle.setText("CALL HISTORY");
        // The adapter starts empty; getAllItems on it is what the callback checks to decide
        // between appending and first load.
        customerCallHistoryListAdapter = new CustomerCallHistoryListAdapter(getFragmentActivity(), null,_handler);
        binding.rcyHistory.setLayoutManager(new LinearLayoutManager(getFragmentActivity(), RecyclerView.VERTICAL, false));
        binding.rcyHistory.setAdapter(customerCallHistoryListAdapter);
        // The scroll listener drives paging; see mListener.
        binding.rcyHistory.addOnScrollListener(mListener);
        // The request runs asynchronously, so the empty view is shown first. The callback swaps it
        // for the list only when the first reply has at least one entry. An empty first reply
        // leaves the empty view in place.
        getHistory(10, 0);
        binding.rcyHistory.setVisibility(View.GONE);
        binding.lnrNoResultFound.setVisibility(View.VISIBLE);
    }

    /**
     * The adapter sends what 2 with a CallHistoryModel to open the review sheet. Once a review is
     * sent, the pages shown so far are loaded again in place of their rows.
     */
    Handler _handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            switch (message.what) {
                case 2:
                    CallHistoryModel callHistoryModel = null;
                    try {
                        callHistoryModel = (CallHistoryModel) message.obj;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (callHistoryModel != null) {
                        Bundle bundle = new Bundle();
                        // The id and rating are turned into text with "" +. A call with no review
                        // carries reviewAndRatingId 0 from ProcessCallHistory, so the sheet
                        // receives "0". The review text is passed as stored and may be null.
                        bundle.putString("call_master_id", ""+callHistoryModel.callMasterId);
                        bundle.putString("review_and_rating_id",""+ callHistoryModel.reviewAndRatingId);
                        bundle.putString("rating", ""+callHistoryModel.rating);
                        bundle.putString("review", callHistoryModel.review);
                        CallReviewBoottomSheetDilaog fragment = new CallReviewBoottomSheetDilaog(getFragmentActivity(), new PopUpCallBack() {
                            @Override
                            public void onOK() {
                                // Clearing the rows first makes the reply take the first-load
                                // branch in _callBack, which replaces the adapter data.
                                customerCallHistoryListAdapter.getAllItems().clear();
                                customerCallHistoryListAdapter.notifyDataSetChanged();
                                // The post-decrement sends the current page count and then lowers
                                // it, and getHistory raises it again. After three pages, page is
                                // 3: the request asks for limit 30 at offset 0, and page ends at 3
                                // again.
                                getHistory(10 * page--, 0);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        fragment.setArguments(bundle);
                        fragment.show(getFragmentActivity().getSupportFragmentManager(), "FRAGMENT");

                    }
                    break;
            }
            return true;
        }
    });

    /**
     * The number of history requests sent so far. It multiplies the page size to give the next
     * offset: after the first load it is 1, so scrolling asks for offset 10.
     */
    int page = 0;

    private void getHistory(int limit, int offset) {
        try {
            // The customer_id from the stored profile selects whose history is fetched.
            JSONObject profile = getFragmentActivity().getProfile();
            // Request code 119 is the one _callBack checks. Limit and offset are sent as strings.
            CounselorService.getInstance(getFragmentActivity(), _callBack).getAllCallHistory(119, null,
                    AppUtils.getStringValueFromJson(profile, "customer_id"),
                    "" + limit, "" + offset);
            // page goes up once the request is handed to the service, before any reply. An
            // exception thrown before this line leaves it unchanged.
            page++;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Maps each server entry to a CallHistoryModel in order. A missing or zero rating becomes 0.0,
     * and a missing review object gives reviewAndRatingId 0. An exception on any entry, such as a
     * non-numeric duration or a null counselor, is logged and ends the loop, so only the entries
     * mapped before it are returned. A null list gives an empty result the same way.
     */
    private List<CallHistoryModel> ProcessCallHistory(List<GetAllCallHistoryResponse.Result.CallHistoryList> callHistoryList) {
        List<CallHistoryModel> callHistoryModelList = new ArrayList<>();
        try {

            for (GetAllCallHistoryResponse.Result.CallHistoryList callHistory : callHistoryList) {
                CallHistoryModel model = new CallHistoryModel();
                model.callMasterId = callHistory.callMasterId.intValue();
                model.counselorId = callHistory.counselorId.intValue();
                if(callHistory.reviewAndRating!=null && callHistory.reviewAndRating.rating!=0.0){
                    model.rating = callHistory.reviewAndRating.rating;
                }else{
                    model.rating=0.0;
                }
                if(callHistory.reviewAndRating!=null) {
                    model.reviewAndRatingId = callHistory.reviewAndRating.reviewAndRatingId.intValue();
                    model.review = callHistory.reviewAndRating.review;
                }else{
                    model.reviewAndRatingId=0;
                }
                model.customerId = callHistory.customerId.intValue();
                model.channel = callHistory.channelName;
                model.callStatus = callHistory.callStatus;
                // Duration can arrive empty or as the text "null"; both mean 0. Otherwise it is
                // parsed as a whole number.
                if(callHistory.duration!=null && !callHistory.duration.isEmpty() && !callHistory.duration.equalsIgnoreCase("null")){
                    model.callDuration =Long.parseLong(callHistory.duration);
                }else{
                    model.callDuration = 0;
                }
                model.usedSilverCoin = callHistory.usedSilverCoin.intValue();
                model.usedGoldCoin = callHistory.usedGoldCoin.intValue();
                // customerRegNo holds the counselor's name for display.
                model.customerRegNo = callHistory.counselor.counselorName;
                // The same empty-or-"null" rule as duration applies, with an empty string as the
                // fallback.
                if(callHistory.startTime!=null && !callHistory.startTime.isEmpty() && !callHistory.startTime.equalsIgnoreCase("null")){
                    model.startTime = callHistory.startTime;
                }else{
                    model.startTime="";
                }
                model.createdAt = callHistory.createdAt;
                callHistoryModelList.add(model);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return callHistoryModelList;
    }

    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, int responseCode, Object object) {
            // Only replies to request code 119 with errorcode 0 change the list. Other outcomes,
            // and every onError, leave the list as it was.
            if (requestCode == 119) {
                GetAllCallHistoryResponse response = (GetAllCallHistoryResponse) object;
                if(response.errorcode==0){
                    if(customerCallHistoryListAdapter.getAllItems()!=null && customerCallHistoryListAdapter.getAllItems().size()>0){
                        // When rows are already shown, the new page is appended even if it is
                        // empty or null. A null list maps to an empty list inside
                        // ProcessCallHistory, so nothing is added.
                        customerCallHistoryListAdapter.getAllItems().addAll(checkSyncedOrNot(ProcessCallHistory(response.result.callHistoryList)));
                        customerCallHistoryListAdapter.notifyDataSetChanged();
                    }else {
                        // First load: the list is revealed only when there is data, otherwise the
                        // empty view stays.
                        if (response.result.callHistoryList != null && response.result.callHistoryList.size() > 0) {
                            binding.rcyHistory.setVisibility(View.VISIBLE);
                            binding.lnrNoResultFound.setVisibility(View.GONE);
                            customerCallHistoryListAdapter.updateData(checkSyncedOrNot(ProcessCallHistory(response.result.callHistoryList)));
                        }
                    }
                }
            }
        }

        @Override
        public void onError(int requestCode, String error_message) {

        }
    };

    /**
     * Copies syncStatus from locally stored call records onto matching rows, changing the given
     * list in place and returning it. For each local record, a probe holding only callMasterId is
     * looked up with contains and indexOf. The match therefore depends on how CallHistoryModel
     * defines equals. Rows with no local record keep their default status. A database failure is
     * logged and the list is returned unchanged.
     */
    private List<CallHistoryModel> checkSyncedOrNot(List<CallHistoryModel> list) {
        try {
            List<CallMasterModel> masterModelList = DatabaseHandler.getInstance(getFragmentActivity()).getAllCallMasterDataBy(null);
            for (CallMasterModel model : masterModelList) {
                CallHistoryModel callHistoryModel = new CallHistoryModel();
                callHistoryModel.callMasterId = model.callMasterId;
                if (list.contains(callHistoryModel)) {
                    int position = list.indexOf(callHistoryModel);
                    list.get(position).syncStatus = model.syncStatus;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Back pops this screen off the fragment back stack.
            if (v.getId() == R.id.img_back) {
                getFragmentActivity().getSupportFragmentManager().popBackStack();
            }
        }
    };

    private final RecyclerView.OnScrollListener mListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The next page loads only when the list cannot scroll further down and has come to
            // rest. With page at 2, this asks for ten rows at offset 20.
            if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                getHistory(10, 10 * page);
            }
        }
    };
}
