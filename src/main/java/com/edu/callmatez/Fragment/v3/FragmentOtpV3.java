/*
 * Runs the v3 OTP round and, for users headed to registration, also collects the passcode on the
 * same screen. initView decides once from customer_status whether the registration path applies,
 * shows the two passcode fields only in that case, and sends the OTP. Next checks those fields
 * locally before request 302, so a bad passcode never sends the verify request. A verified OTP
 * reaches goNext. goNext either passes the login details to the passcode screen, or passes the
 * number, passcode and earlier record to registration.
 */
package com.edu.callmatez.Fragment.v3;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentafen.R;
import com.rentafen.databinding.FragmentOtpV3Binding;
import com.edu.callmatez.Fragment.FragmentPassCode;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Model.Response.SendOtpApiResponse.SendOtpApiResponse;
import com.edu.callmatez.Model.Response.VerifyOtpResponse.VerifyOtpRespone;
import com.edu.callmatez.Service.AuthService;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Utils.AppLogger;

/**
 * OTP step of the v3 login. Sends the OTP when opened (130), verifies it (302) and then goes on by
 * customer_status: "login_user" to the passcode screen, any other to FragmentCustomerRegistrationV3,
 * which reads the new passcode from its bundle, so that case asks for it here.
 */
public class FragmentOtpV3 extends SuperFragment {

    private final String LOG_TAG = FragmentOtpV3.class.getSimpleName();

    private FragmentOtpV3Binding binding;
    private Bundle args;
    private String mobileNo, countryCode, customerStatus;
    private int countryId;
    private boolean toRegistration;

    public FragmentOtpV3() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOtpV3Binding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        args = getArguments();
        // "vNew" and "login_user" bundles carry the number as login_id only.
        mobileNo = args.getString("mobile_no", args.getString("login_id"));
        countryCode = args.getString("country_code");
        countryId = args.getInt("country_id", 0);
        customerStatus = args.getString("customer_status");
        // A missing customer_status is not login_user, so it counts as registration; goNext makes
        // the same test and agrees.
        toRegistration = !"login_user".equalsIgnoreCase(customerStatus);
        if (toRegistration) {
            // These fields are shown only here; while hidden they stay empty and are never
            // checked.
            binding.etOtp1.setVisibility(View.VISIBLE);
            binding.etConfirmOtp1.setVisibility(View.VISIBLE);
        }

        binding.txtMobile.setText("Enter the OTP sent to " + countryCode + " " + args.getString("display_phone"));
        binding.btnNext.setOnClickListener(_click);
        binding.txtResendOtp.setOnClickListener(_click);
        sendOtp();
    }

    private void sendOtp() {
        AuthService.getInstance(getFragmentActivity(), _callBack).sendOtp(130, mobileNo, "" + countryId, countryCode);
    }

    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_next) {
                // Example: with toRegistration set, "123" and "1234" fail here, "1234" and "1243"
                // fail the next test, and only two equal four-character values reach request 302.
                if (toRegistration && (binding.etOtp1.length() != 4 || binding.etConfirmOtp1.length() != 4)) {
                    toastInFragment("Enter 4 digit passcode");
                    return;
                }
                if (toRegistration && !binding.etOtp1.getText().toString().equals(binding.etConfirmOtp1.getText().toString())) {
                    toastInFragment("Passcodes don't match");
                    return;
                }
                // The OTP itself is not checked locally; the server's errorcode decides.
                AuthService.getInstance(getFragmentActivity(), _callBack).authVerifyOtpV3(302, mobileNo, binding.etOtp.getText().toString(), countryCode);
            } else if (v.getId() == R.id.txt_resend_otp) {
                // Resending leaves the passcode fields as they are, so they need not be typed
                // again.
                sendOtp();
            }
        }
    };

    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, int statusCode, Object response) {
            try {
                if (requestCode == 130) {
                    SendOtpApiResponse sendOtpApiResponse = (SendOtpApiResponse) response;
                    if (sendOtpApiResponse.errorcode != 0) {
                        toastInFragment(sendOtpApiResponse.errormessage);
                    }
                } else if (requestCode == 302) {
                    VerifyOtpRespone verifyOtpRespone = (VerifyOtpRespone) response;
                    if (verifyOtpRespone.errorcode == 0) {
                        goNext();
                    } else {
                        toastInFragment(verifyOtpRespone.errormessage);
                    }
                }
            } catch (Exception e) {
                // A wrong reply type or any other exception is only logged, and the screen stays
                // where it is.
                AppLogger.log(LOG_TAG, Log.ERROR, e.getMessage());
            }
        }

        @Override
        public void onError(int requestCode, String errorMessage) {
            // Failures of both send and verify share this message path.
            toastInFragment(errorMessage);
        }
    };

    private void goNext() {
        Bundle bundle = new Bundle();
        if ("login_user".equalsIgnoreCase(customerStatus)) {
            // The login branch forwards role, user_id, user_status and display_phone unchanged
            // from this screen's own bundle; missing ones arrive as null or 0.
            bundle.putString("role", args.getString("role"));
            // The number goes under login_id here but under mobile_no in the registration branch.
            bundle.putString("login_id", mobileNo);
            bundle.putLong("user_id", args.getLong("user_id"));
            bundle.putString("user_status", args.getString("user_status"));
            bundle.putString("country_code", countryCode);
            bundle.putString("display_phone", args.getString("display_phone"));
            gotoFragment(FragmentOtpV3.this, new FragmentPassCode(), bundle);
        } else {
            bundle.putString("mobile_no", mobileNo);
            // The passcode is read from the field only now, after the OTP reply, so it is the
            // value that passed the click checks unless it was edited while the request ran.
            bundle.putString("passcode", binding.etOtp1.getText().toString());
            bundle.putString("country_code", countryCode);
            bundle.putInt("country_id", countryId);
            // "vNew" has no earlier record: without customer_status the registration form shows.
            if (!"vNew".equalsIgnoreCase(customerStatus)) {
                bundle.putString("customer_status", customerStatus);
                bundle.putInt("balance_gold_coin", args.getInt("balance_gold_coin"));
                bundle.putString("customer_name", args.getString("customer_name"));
                bundle.putString("reg_no", args.getString("reg_no"));
            }
            gotoFragment(FragmentOtpV3.this, new FragmentCustomerRegistrationV3(), bundle);
        }
    }
}
