/*
 * Drives one OTP round from the bundle passed by the login or forgot-passcode screen, which
 * supplies the number, country and status. An OTP is requested as soon as the view is built, and
 * the Next button verifies the typed code. Both requests report to the same CallBack and are told
 * apart by request code. Only a verified OTP leads to goNext, which builds the next screen's
 * bundle from the fields read in initView. args is always set before goNext runs, because
 * verification can only start after initView.
 */
package com.edu.callmatez.Fragment.Customer;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentafen.R;
import com.rentafen.databinding.FragmentOtpBinding;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Model.Response.SendOtpApiResponse.SendOtpApiResponse;
import com.edu.callmatez.Model.Response.VerifyOtpResponse.VerifyOtpRespone;
import com.edu.callmatez.Service.AuthService;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Utils.AppLogger;

/**
 * OTP step of the v1 login and of forgot-passcode. Sends the OTP when opened (130), verifies it
 * (102) and then goes on: from=forgot to FragmentCustomerChangePassCode, otherwise to
 * FragmentCustomerRegistration.
 */
public class FragmentOtp extends SuperFragment {

    private final String LOG_TAG = FragmentOtp.class.getSimpleName();

    private FragmentOtpBinding binding;
    private Bundle args;
    private String mobileNo, countryCode, customerStatus;
    private int countryId;

    public FragmentOtp() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOtpBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // getArguments must be non-null: every field below is read from it, and goNext reads it
        // again.
        args = getArguments();
        // "vNew" and forgot-passcode bundles carry the number as login_id only.
        mobileNo = args.getString("mobile_no", args.getString("login_id"));
        countryCode = args.getString("country_code");
        // An absent country_id gives 0, which sendOtp still sends as the string "0".
        countryId = args.getInt("country_id", 0);
        customerStatus = args.getString("customer_status");

        binding.txtMobile.setText("Enter the OTP sent to " + countryCode + " " + args.getString("display_phone"));
        binding.btnNext.setOnClickListener(_click);
        binding.txtResendOtp.setOnClickListener(_click);
        sendOtp();
    }

    private void sendOtp() {
        AuthService.getInstance(getFragmentActivity(), _callBack).sendOtp(130, mobileNo, "" + countryId, countryCode);
    }

    /**
     * Field initializers run when the fragment is constructed, so this listener and _callBack
     * exist before initView hands them out.
     */
    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_next) {
                // The OTP text is not checked here; even an empty field is sent, and the server's
                // reply decides.
                AuthService.getInstance(getFragmentActivity(), _callBack).authVerifyOtp(102, mobileNo, binding.etOtp.getText().toString(), countryCode);
            } else if (v.getId() == R.id.txt_resend_otp) {
                // Resend repeats request 130, whose reply shows a message only on failure.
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
                } else if (requestCode == 102) {
                    VerifyOtpRespone verifyOtpRespone = (VerifyOtpRespone) response;
                    if (verifyOtpRespone.errorcode == 0) {
                        goNext();
                    } else {
                        toastInFragment(verifyOtpRespone.errormessage);
                    }
                }
            } catch (Exception e) {
                // A cast to the wrong reply type, or any other exception, is only logged, and the
                // screen stays where it is with no message.
                AppLogger.log(LOG_TAG, Log.ERROR, e.getMessage());
            }
        }

        @Override
        public void onError(int requestCode, String errorMessage) {
            // Both request codes share this path, so a failed send and a failed verify show the
            // same kind of message.
            toastInFragment(errorMessage);
        }
    };

    private void goNext() {
        Bundle bundle = new Bundle();
        bundle.putString("mobile_no", mobileNo);
        bundle.putString("country_code", countryCode);
        // A null "from" is not "forgot", so it takes the registration path.
        if ("forgot".equalsIgnoreCase(args.getString("from"))) {
            // getLong gives 0 when the forgot bundle has no user_id.
            bundle.putLong("user_id", args.getLong("user_id"));
            gotoFragment(FragmentOtp.this, new FragmentCustomerChangePassCode(), bundle);
        } else {
            bundle.putInt("country_id", countryId);
            // "vNew" has no earlier record: without customer_status the registration form shows.
            if (!"vNew".equalsIgnoreCase(customerStatus)) {
                bundle.putString("customer_status", customerStatus);
                bundle.putInt("balance_gold_coin", args.getInt("balance_gold_coin"));
                bundle.putString("customer_name", args.getString("customer_name"));
                bundle.putString("reg_no", args.getString("reg_no"));
            }
            gotoFragment(FragmentOtp.this, new FragmentCustomerRegistration(), bundle);
        }
    }
}
