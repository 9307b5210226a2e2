/*
 * Lists the ratings and reviews for one counselor and reloads them on pull-to-refresh. The
 * counselor id comes from the fragment arguments under "counselor_id". Each load calls the
 * counselor service with request type 137. The callback turns the response beans into RatingModel
 * rows and hands them to the adapter. The refresh spinner is cleared on both success and error.
 */
package com.edu.callmatez.Fragment;

import android.annotation.SuppressLint;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rentafen.databinding.FragmentRatingBinding;
import com.edu.callmatez.Adapter.RatingListAdapter;
import com.edu.callmatez.Model.RatingModel;
import com.edu.callmatez.Model.Response.RatingListResponse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.CounselorService;
import com.edu.callmatez.Utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class RatingFragment extends SuperFragment {

    private FragmentRatingBinding binding;
    private RatingListAdapter ratingListAdapter;
    private final String LOG_TAG = "RatingFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRatingBinding.inflate(inflater,container,false);

        initView();
        return binding.getRoot();
    }

    private void initView(){

        // The adapter starts with no data. Rows appear only when the first response calls
        // updateData.
        ratingListAdapter = new RatingListAdapter(null,getFragmentActivity(),_handler);
        binding.rcyRatingList.setLayoutManager(new LinearLayoutManager(getFragmentActivity(),RecyclerView.VERTICAL,false));
        binding.rcyRatingList.setAdapter(ratingListAdapter);

        // The first load runs before the refresh listener is attached. Later loads happen only
        // through a swipe.
        loadRatingList();

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRatingList();
            }
        });

    }

    private void loadRatingList(){

        Bundle args = getArguments();
        // Without arguments or a counselor_id, no request is sent and the list keeps whatever it
        // shows.
        if (args != null) {
            if (args.getString("counselor_id") != null){
                String counselor_id = args.getString("counselor_id");

                CounselorService.getInstance(getFragmentActivity(),callBack).getCounselorRatingLists(137,counselor_id);
            }
        }

    }

    private final  CallBack callBack =  new CallBack() {

        @Override
        public void onSuccess(int requestType, int responseCode, Object responseObject) {
            // The whole body is guarded. Any exception from casting, logging or updating is
            // printed, and the adapter keeps its previous rows.
            try {

            if (requestType == 137){

                // Cleared before parsing, so the spinner stops even if parsing then fails. onError
                // clears it too.
                binding.refreshLayout.setRefreshing(false);

                RatingListResponse ratingListResponse = (RatingListResponse)responseObject;

                // The log reads the first rating only, so the data list must hold at least one
                // entry for the update below to run.
                AppLogger.log(LOG_TAG,Log.INFO,"RATING_LIST_RESPONSE==> "+ratingListResponse.getData().getData().get(0).getRating());

                ratingListAdapter.updateData(processRatingListData(ratingListResponse.getData().getData()));
            }
            } catch (Exception e) {
                e.printStackTrace(); // Log the exception for debugging
            }

        }

        @Override
        public void onError(int requestType, String errorMessage) {

            if (requestType == 137){
                binding.refreshLayout.setRefreshing(false);
                toastInFragment(errorMessage);
            }

        }
    };


    /**
     * Maps each response bean to a RatingModel with rating, customer name, review, creation date
     * and channel name.
     */
    private List<RatingModel> processRatingListData( List<RatingListResponse.DataBeanX.DataBean> dataBeanList){

        List<RatingModel> ratingModelList = new ArrayList<>();

        try {
            for (RatingListResponse.DataBeanX.DataBean dataBean :  dataBeanList){
                RatingModel ratingModel = new RatingModel();

                ratingModel.rating = dataBean.getRating();
                ratingModel.customerName = dataBean.getCustomer().getCustomerName();
                ratingModel.review = dataBean.getReview();
                ratingModel.date = dataBean.getCreatedAt();
                // A null channel name becomes an empty string, so the adapter never receives null
                // there.
                ratingModel.channelName = dataBean.getChannelName() != null ? dataBean.getChannelName().toString() : "";

                ratingModelList.add(ratingModel);
            }

        } catch (Exception e) {
            e.printStackTrace(); // Log the exception for debugging
        }
        

        return ratingModelList;
    }


    /**
     * Runs on the main looper and consumes every message the adapter posts without acting on it.
     */
    Handler _handler =  new Handler(Looper.getMainLooper(), new Handler.Callback() {

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public boolean handleMessage(@NonNull Message msg) {


            return true;
        }
    });

}
