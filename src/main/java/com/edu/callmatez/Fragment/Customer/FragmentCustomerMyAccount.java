/*
 * Builds the customer account screen: menu rows lead to other screens, two server requests fill
 * the header, and sign-out is handled here. initView sends both requests with the same _callBack,
 * which tells the replies apart by request code and writes into the shared binding. Every row
 * click goes through the single _click listener, which picks by view id between gotoFragment, a
 * back-stack pop and logOut. Sign-out asks for confirmation, then clears app data off the main
 * thread before restarting at the splash screen.
 */
package com.edu.callmatez.Fragment.Customer;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentafen.R;
import com.rentafen.databinding.FragmentCustomerMyAccountBinding;
import com.edu.callmatez.Activity.ActivitySplashScreen;
import com.edu.callmatez.Fragment.FragmentLedgerHistory;
import com.edu.callmatez.Fragment.FragmentWebView;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Model.Response.CustomerProfileResponse.CustomerProfileResponse;
import com.edu.callmatez.Model.Response.GetLedgerBalanceApiResponse.GetLedgerBalanceApiResponse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.GeneralService;
import com.edu.callmatez.Utils.AppDateUtils;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppUtils;
import com.edu.callmatez.Utils.CallBack.PopUpCallBack;
import com.edu.callmatez.Utils.ClearAppData;
import com.edu.callmatez.Utils.UiUtils;

import org.json.JSONObject;

public class FragmentCustomerMyAccount extends SuperFragment {

    /**
     * Set in onCreateView before initView runs; both _click and _callBack write through it, so it
     * must exist before any request is sent.
     */
    FragmentCustomerMyAccountBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCustomerMyAccountBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {

        binding.lnrPrivacy.setOnClickListener(_click);
        binding.lnrAbout.setOnClickListener(_click);
        binding.imgBack.setOnClickListener(_click);
        binding.lnrSignOut.setOnClickListener(_click);
        binding.cardivewLedger.setOnClickListener(_click);
        binding.lnrProfile.setOnClickListener(_click);
        binding.lnrCallHistory.setOnClickListener(_click);
        binding.lnrPurchaseHistory.setOnClickListener(_click);
        getFragmentActivity().setStatusBarHight(binding.lnrViewMain);

        try {
            // The stored profile supplies the ids for both requests; if it is null, neither
            // request is sent and the header fields keep their layout defaults. Any exception here
            // is printed and swallowed, so the screen still opens.
            JSONObject customerProfile = getFragmentActivity().getProfile();
            if (customerProfile != null) {
                // Request code 122 carries ledger_id and is matched in _callBack to fill the coin
                // balance; 118 carries user_id and fills the profile fields.
                GeneralService.getInstance(getFragmentActivity(), _callBack).getLedgerBalance(122, AppUtils.getStringValueFromJson(customerProfile, "ledger_id"));
                GeneralService.getInstance(getFragmentActivity(), _callBack).getCustomerProfile(118, AppUtils.getStringValueFromJson(customerProfile, "user_id"));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fixed label; it is not read from the profile or from any response.
        binding.txtVersion.setText("C1.4.8");
    }

    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Privacy and About open the same FragmentWebView and differ only in the "type" value
            // passed in the bundle.
            if (v.getId() == R.id.lnr_privacy) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "privacy-policy");
                gotoFragment(FragmentCustomerMyAccount.this, new FragmentWebView(), bundle);
            } else if (v.getId() == R.id.lnr_about) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "about-us");
                gotoFragment(FragmentCustomerMyAccount.this, new FragmentWebView(), bundle);
            } else if (v.getId() == R.id.lnr_call_history) {
                gotoFragment(FragmentCustomerMyAccount.this, new FragmentCustomerCallHistory(), null);
            } else if (v.getId() == R.id.cardivew_ledger) {

                gotoFragment(FragmentCustomerMyAccount.this, new FragmentLedgerHistory(), null);


            } else if (v.getId() == R.id.lnr_purchase_history) {
                gotoFragment(FragmentCustomerMyAccount.this, new FragmentCustomerPurchaseHistory(), null);
            } else if (v.getId() == R.id.lnr_profile) {
                gotoFragment(FragmentCustomerMyAccount.this, new FragmentEditProfile(), null);

            } else if (v.getId() == R.id.img_back) {
                getFragmentActivity().getSupportFragmentManager().popBackStack();
            } else if (v.getId() == R.id.lnr_sign_out) {
                logOut();
            }


        }
    };

    /**
     * Handles replies to both initView requests; onError is empty, so a failed request leaves the
     * views as inflated.
     */
    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int request_code, int status_code, Object response) {
            if (request_code == 122) {
                GetLedgerBalanceApiResponse getLedgerBalanceApiResponse = (GetLedgerBalanceApiResponse) response;
                if (getLedgerBalanceApiResponse.errorcode.intValue() == 0) {
                    // Both balances are ints, so they are added before " Coins" is appended: gold
                    // 5 and silver 3 show "8 Coins", not "53 Coins". Any errorcode other than 0
                    // leaves the text unchanged.
                    binding.txtCoinBalance.setText(getLedgerBalanceApiResponse.result.goldCoinBalance.intValue() + getLedgerBalanceApiResponse.result.silverCoinBalance.intValue() + " Coins");
                }
            } else if (request_code == 118) {
                CustomerProfileResponse customerProfileResponse = (CustomerProfileResponse) response;
                // A missing response or result stops here and leaves every profile field
                // unchanged.
                if (customerProfileResponse == null || customerProfileResponse.result == null) {
                    return;
                }
                binding.txtUserName.setText(customerProfileResponse.result.userName);
                binding.txtRegNo.setText(customerProfileResponse.result.customer.regNo);
                // Dial code and mobile number are joined with no separator, so "+44" and "123"
                // give "+44123".
                binding.txtLoginId.setText(String.format("%s%s", customerProfileResponse.result.customer.country_dial_code, customerProfileResponse.result.customer.mobileNo));
                if (customerProfileResponse.result.brownCoinInfo != null) {
                    // brownCoinInfo is only logged at error level under tag MYAA; nothing from it
                    // is shown.
                    AppLogger.log("MYAA", Log.ERROR, customerProfileResponse.result.brownCoinInfo.getCreated_at());
                }
                binding.txtRegDate.setText(AppDateUtils.getInstance().UtcToLocalDate1(customerProfileResponse.result.customer.created_at));

            }
        }

        @Override
        public void onError(int request_code, String message) {

        }
    };

    private void logOut() {
        // Nothing happens until the user confirms; onCancel is empty, so cancelling leaves the
        // user signed in.
        UiUtils.getInstance().showConfirm(11, "Are you sure you want to logout ?", new PopUpCallBack() {
            @Override
            public void onOK() {
                // App data is cleared on a new thread so the work stays off the main thread. The
                // splash screen starts only after the clearing returns, so the next screen begins
                // without the old session.
                Thread thread = new Thread(() -> {
                    ClearAppData.clearAppData(getFragmentActivity());
                    Intent intent = new Intent(getFragmentActivity(), ActivitySplashScreen.class);
                    // NEW_TASK together with CLEAR_TASK discards the existing task, so back cannot
                    // return to signed-in screens. The start and the finish are posted back to the
                    // UI thread rather than made from the worker.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    getFragmentActivity().runOnUiThread(() -> {
                        getFragmentActivity().startActivity(intent);
                        getFragmentActivity().finish();

                    });

                });
                thread.start();
            }

            @Override
            public void onCancel() {

            }
        }, getFragmentActivity());

    }


}
