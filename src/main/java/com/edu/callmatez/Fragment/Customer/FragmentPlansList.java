/*
 * Shows all packages in one list. onCreateView builds an empty adapter and sends request 110 at
 * once, and each pull-to-refresh sends it again. processPlans turns the reply into PlanModel rows,
 * sample packages first and sellable ones after, and hands them to the adapter through updateData.
 * Row taps arrive as messages to _handler on the main thread rather than through a listener, and
 * _handler opens the details screen. The back and account icons share one click listener.
 */
package com.edu.callmatez.Fragment.Customer;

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
import com.rentafen.databinding.FragmentPlansListBinding;
import com.edu.callmatez.Adapter.PlanListAdapter;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Model.PlanModel;
import com.edu.callmatez.Model.Response.GetAllPackagesResponse.GetAllPackagesResponse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.PlanService;
import com.edu.callmatez.Utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the sample (planType 10) and sellable (planType 20) packages from request 110. A tapped
 * plan opens FragmentPlanDetails with the PlanModel as "planModel".
 */
public class FragmentPlansList extends SuperFragment {

    private final String LOG_TAG = FragmentPlansList.class.getSimpleName();

    private FragmentPlansListBinding binding;
    private PlanListAdapter planListAdapter;

    public FragmentPlansList() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPlansListBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        getFragmentActivity().setStatusBarHight(binding.lnrViewMain);
        binding.imgBack.setOnClickListener(_click);
        binding.imgMyAccount.setOnClickListener(_click);

        // The adapter starts with no data and gets rows only from updateData in _callBack; it is
        // given _handler so it can report taps.
        planListAdapter = new PlanListAdapter(getFragmentActivity(), null, _handler);
        binding.rcyPlans.setLayoutManager(new LinearLayoutManager(getFragmentActivity(), RecyclerView.VERTICAL, false));
        binding.rcyPlans.setAdapter(planListAdapter);

        binding.swipeRefresh.setOnRefreshListener(() -> {
            // The spinner is stopped at once rather than when the reply arrives, so a slow or
            // failed reply leaves no spinner running.
            binding.swipeRefresh.setRefreshing(false);
            getAllPackages();
        });
        getAllPackages();
    }

    private void getAllPackages() {
        PlanService.getInstance(getFragmentActivity(), _callBack).getAllPackages(110);
    }

    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.img_back) {
                // Pops the top back-stack entry, which returns to the screen that added this one.
                getFragmentActivity().getSupportFragmentManager().popBackStack();
            } else if (v.getId() == R.id.img_my_account) {
                gotoFragment(FragmentPlansList.this, new FragmentCustomerMyAccount(), null);
            }
        }
    };

    // 1: a plan row was tapped, obj is its PlanModel.
    private final Handler _handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("planModel", (PlanModel) msg.obj);
                gotoFragment(FragmentPlansList.this, new FragmentPlanDetails(), bundle);
            }
            // Returning true marks every message as handled, including ones whose what is unknown.
            return true;
        }
    });

    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, int statusCode, Object response) {
            try {
                if (requestCode == 110) {
                    GetAllPackagesResponse packagesResponse = (GetAllPackagesResponse) response;
                    if (packagesResponse.errorcode == 0) {
                        // result is read only when errorcode is 0; any other code just shows the
                        // server's message and leaves the list as it was.
                        planListAdapter.updateData(processPlans(packagesResponse.result));
                    } else {
                        toastInFragment(packagesResponse.errormessage);
                    }
                }
            } catch (Exception e) {
                // An exception from a missing result or a wrong reply type is only logged, and the
                // list keeps its old rows.
                AppLogger.log(LOG_TAG, Log.ERROR, e.getMessage());
            }
        }

        @Override
        public void onError(int requestCode, String errorMessage) {
            // Network or server failures show the message and leave the list unchanged.
            toastInFragment(errorMessage);
        }
    };

    /**
     * Same field mapping as FragmentPlanDetails uses for the plan details replies.
     */
    private List<PlanModel> processPlans(GetAllPackagesResponse.Result result) {
        List<PlanModel> plans = new ArrayList<>();
        // Each group is skipped when the reply has no such key, so a reply with only sellable
        // packages still lists them.
        if (result.samplePackages != null) {
            for (GetAllPackagesResponse.Result.SamplePackages dataModel : result.samplePackages) {
                PlanModel planModel = new PlanModel();
                planModel.planId = dataModel.samplePlanId;
                // masterId takes the plan type id, while planType below is the fixed 10 or 20 that
                // tells the two groups apart.
                planModel.masterId = dataModel.planTypeId;
                planModel.amount = dataModel.amount;
                planModel.noOfCoins = dataModel.noOfCoins;
                planModel.packageName = dataModel.packageName;
                planModel.coinTYpe = dataModel.coinType;
                // Sample packages carry no tax field, so their tax is set to the string "0" and
                // every PlanModel has a value.
                planModel.taxPercentage = "0";
                planModel.planType = 10;
                plans.add(planModel);
            }
        }
        if (result.sellablePackages != null) {
            for (GetAllPackagesResponse.Result.SellablePackages dataModel : result.sellablePackages) {
                PlanModel planModel = new PlanModel();
                planModel.planId = dataModel.sellablePlanId;
                planModel.masterId = dataModel.planTypeId;
                planModel.amount = dataModel.amount;
                planModel.noOfCoins = dataModel.noOfCoins;
                planModel.packageName = dataModel.packageName;
                planModel.coinTYpe = dataModel.coinType;
                planModel.taxPercentage = dataModel.taxPercentage;
                planModel.planType = 20;
                plans.add(planModel);
            }
        }
        // Example: with 2 sample and 3 sellable packages, the list holds 5 rows, indexes 0-1
        // sample and 2-4 sellable.
        return plans;
    }
}
