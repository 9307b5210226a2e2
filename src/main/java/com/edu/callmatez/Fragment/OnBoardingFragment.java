/*
 * Shows a server-supplied onboarding carousel and then moves the user on to the customer home or
 * the login screen. When the view is created it requests the slide list (request type 136); the
 * callback either fills a ViewPager with the slides or, when there are none or the server reports
 * an error, navigates away at once. The slide adapter receives _handler and reports skip or finish
 * through it as message codes 100 and 101. Every path to customer home first writes
 * view_onboarding = 0 into the activity's stored profile, so that flag must be saved before the
 * screen is replaced.
 */
package com.edu.callmatez.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentafen.databinding.FragmentOnBoardingBinding;
import com.edu.callmatez.Adapter.OnBoardingAdapter;
import com.edu.callmatez.Fragment.Customer.FragmentCustomerHomeWithSingleAPI;
import com.edu.callmatez.Fragment.Customer.RechargeHelpFragment;
import com.edu.callmatez.Fragment.v3.FragmentLoginV3;
import com.edu.callmatez.Model.OnBoardingModel;
import com.edu.callmatez.Model.Response.OnBoardResponse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.GeneralService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class OnBoardingFragment extends SuperFragment {

    private FragmentOnBoardingBinding binding;
    private OnBoardingAdapter onBoardingAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initView runs, because the click listeners and the later
        // callback reach the views through it.
        binding = FragmentOnBoardingBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }


    private void initView(){

        // This listener repeats the same steps as the handler's 100 and 101 cases. It stamps the
        // profile with view_onboarding = 0 and today's date, then opens customer home.
        binding.nextButton.setOnClickListener( v -> {

            Date currentDate = Calendar.getInstance().getTime();
            // The pattern is day, month and four-digit year, each zero-padded and joined by
            // hyphens, using the device locale's digits.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String formattedDate = dateFormat.format(currentDate);

            JSONObject objProfile = getFragmentActivity().getProfile();
            try {
                objProfile.put("view_onboarding",0);
                objProfile.put("view_onboarding_date",formattedDate);
                // The profile is saved back through the activity before navigating, so the next
                // screen reads the updated flag.
                getFragmentActivity().setProfilee(getFragmentActivity(),objProfile);
            } catch (JSONException e) {
                // A failed JSON put is rethrown unchecked, so the app crashes instead of
                // navigating with an unsaved flag.
                throw new RuntimeException(e);
            }
            gotoFragment(OnBoardingFragment.this,new FragmentCustomerHomeWithSingleAPI(),null);
        });

        binding.lnrRechargeHelp.setOnClickListener(v -> {
            gotoFragment(OnBoardingFragment.this,new RechargeHelpFragment(),null);
        });
        // The list is fetched only after both listeners are attached. A callback that arrives
        // quickly then finds the buttons already wired.
        getOnBoardingList();
    }

    // 100: onboarding skipped, 101: onboarding finished
    Handler _handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            if (msg.what == 100){

                Date currentDate = Calendar.getInstance().getTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                String formattedDate = dateFormat.format(currentDate);

                JSONObject objProfile = getFragmentActivity().getProfile();
                try {
                    objProfile.put("view_onboarding",0);
                    objProfile.put("view_onboarding_date",formattedDate);
                    getFragmentActivity().setProfilee(getFragmentActivity(),objProfile);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                gotoFragment(OnBoardingFragment.this,new FragmentCustomerHomeWithSingleAPI(),null);

            } else if (msg.what == 101) {


                Date currentDate = Calendar.getInstance().getTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                String formattedDate = dateFormat.format(currentDate);

                JSONObject objProfile = getFragmentActivity().getProfile();
                try {
                    objProfile.put("view_onboarding",0);
                    objProfile.put("view_onboarding_date",formattedDate);
                    getFragmentActivity().setProfilee(getFragmentActivity(),objProfile);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // The two branches are identical, so skipping and finishing leave the same profile
                // state.
                gotoFragment(OnBoardingFragment.this,new FragmentCustomerHomeWithSingleAPI(),null);

            }
            return true;
        }

    });


    private void getOnBoardingList(){
        // The value 136 tags this request. The callback below matches on it to ignore responses to
        // other requests that share the service.
        GeneralService.getInstance(getFragmentActivity(),callBack).getOnboardList(136);
    }

    private final  CallBack callBack = new CallBack() {

        @Override
        public void onSuccess(int requestType, int responseCode, Object responseObject) {

            if (requestType == 136){

                OnBoardResponse onBoardResponse = (OnBoardResponse) responseObject;

                // An error code of 0 means success. Any other code sets the flag without a date
                // and sends the user to login instead of home.
                if (onBoardResponse.getErrorcode() == 0){

                    // An empty slide list skips the carousel. The flag is set, but no date is
                    // written, unlike the skip and finish paths.
                    if (onBoardResponse.getResult().getOnBoardData().size() > 0){
                        processAddShowOnBoarding(onBoardResponse);
                    }else {

                        JSONObject objProfile = getFragmentActivity().getProfile();
                        try {
                            objProfile.put("view_onboarding",0);
                            getFragmentActivity().setProfilee(getFragmentActivity(),objProfile);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        gotoFragment(OnBoardingFragment.this,new FragmentCustomerHomeWithSingleAPI(),null);
                    }

                }else {

                    JSONObject objProfile = getFragmentActivity().getProfile();
                    try {
                        objProfile.put("view_onboarding",0);
                        getFragmentActivity().setProfilee(getFragmentActivity(),objProfile);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    gotoFragment(OnBoardingFragment.this,new FragmentLoginV3(),null);
                }

            }

        }

        @Override
        public void onError(int requestType, String errorMessage) {

            if (requestType == 136){
                // A transport failure goes to login without touching the profile.
                gotoFragment(OnBoardingFragment.this,new FragmentLoginV3(),null);
            }

        }
    };

    private void processAddShowOnBoarding(OnBoardResponse onBoardResponse){
        List<OnBoardingModel> onBoardingModelList = new ArrayList<>();

        for (OnBoardResponse.ResultBean.OnBoardDataBean boardDataBean :onBoardResponse.getResult().getOnBoardData()){
            onBoardingModelList.add(new OnBoardingModel(boardDataBean.getOnBoardingTitle(),boardDataBean.getDescription(),boardDataBean.getImage()));
        }

        // The handler is passed in so that slide buttons can post the 100 or 101 codes back to
        // this fragment.
        OnBoardingAdapter onBoardingAdapter = new OnBoardingAdapter(getContext(),onBoardingModelList,_handler);

        binding.viewPager.setAdapter(onBoardingAdapter);
        // Linking the tab layout to the pager draws one indicator tab per slide and keeps it in
        // step with swiping.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

    }
}
