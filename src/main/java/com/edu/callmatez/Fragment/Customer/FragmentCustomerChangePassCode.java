/*
 * Sets a new four-digit passcode that the user types twice, and sends it to the auth service under
 * request code 131. The screen works in two modes, chosen by whether arguments were passed. With
 * arguments, the mobile number, country code and user id come from them; back asks for
 * confirmation, and success returns to FragmentLogin. Without arguments, the stored profile
 * supplies login_id and user_id, and success clears shared preferences and restarts at the splash
 * screen. A button click checks the lengths, and validateAndSubmit checks that the two entries
 * match before sending.
 */
package com.edu.callmatez.Fragment.Customer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;

import com.rentafen.R;
import com.rentafen.databinding.FragmentCustomerChangePasscodeBinding;
import com.edu.callmatez.Activity.ActivityCustomerHome;
import com.edu.callmatez.Activity.ActivitySplashScreen;
import com.edu.callmatez.Fragment.FragmentLogin;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Model.Response.ChangePasscodeApiResponse.ChangePasscodeApiResponse;
import com.edu.callmatez.Model.Response.CustomerLoginResponse.CustomerLoginResponse;
import com.edu.callmatez.Service.AuthService;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppUtils;
import com.edu.callmatez.Utils.CallBack.PopUpCallBack;
import com.edu.callmatez.Utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentCustomerChangePassCode extends SuperFragment {

    FragmentCustomerChangePasscodeBinding binding;

    /**
     * Kept after initView because it also decides, in _callBack, where a successful change leads.
     */
    Bundle bundle = null;
    /**
     * Set only from the arguments; on the profile path it is still null when sent.
     */
    String country_code;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the activity's window pan to keep the focused field visible when the keyboard
        // opens, rather than resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCustomerChangePasscodeBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        bundle = getArguments();
        if (bundle != null) {
            mobileNumber = bundle.getString("mobile_no");
            country_code = bundle.getString("country_code");
            // Bundle.getLong gives 0 when the key is absent, so a missing id is sent as "0".
            userId = bundle.getLong("user_id");
        } else {
            try {
                // On the profile path, a missing profile leaves mobileNumber null, and
                // validateAndSubmit then stops with "Something went wrong".
                JSONObject object = getFragmentActivity().getProfile();
                if (object != null) {
                    AppLogger.log("ChangePassword",Log.DEBUG,"sdfsfsdfSD_______________");
                    mobileNumber = AppUtils.getStringValueFromJson(object, "login_id");
                    userId = AppUtils.getLongValueFromJson(object, "user_id");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        binding.btnNext.setOnClickListener(_click);
        // The back confirmation is installed only on the arguments path; without arguments, back
        // behaves as usual.
        if(bundle!=null){
            handleBack();
        }
    }

    private void handleBack() {

        // Registered against the view's lifecycle, so it is removed when the view is destroyed.
        // Confirming replaces this screen with a new FragmentLogin, and cancelling keeps the user
        // here.
        OnBackPressedCallback  callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                UiUtils.getInstance().showConfirm(11, "Are you sure you want to go back ?", new PopUpCallBack() {
                    @Override
                    public void onOK() {
                        goBackFragment(FragmentCustomerChangePassCode.this, new FragmentLogin(), null);
                    }

                    @Override
                    public void onCancel() {
                    }
                }, getFragmentActivity());

            }
        };

       getFragmentActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_next) {
                // Both fields must hold exactly four characters before any other check. For
                // example, "123" in either field shows the toast and sends nothing.
                if(binding.etOtp1.getText().toString().length()==4
                        && binding.etConfirmOtp1.getText().toString().length()==4) {
                    validateAndSubmit();
                } else {
                    toastInFragment("Enter 4 digit passcode");
                }
            }
        }
    };

    private void validateAndSubmit() {
        try {
            if (binding.etOtp1.getText().toString() == null) {
                getFragmentActivity().toastSnackbar(binding.btnNext, "Please fill out all required fields");
                return;
            }
            String passCode = binding.etOtp1.getText().toString();
            if (binding.etConfirmOtp1.getText().toString() == null) {
                getFragmentActivity().toastSnackbar(binding.btnNext, "Please fill out all required fields");
                return;
            }
            String confirmPassCode = binding.etConfirmOtp1.getText().toString();
            // The two entries must be equal. "1234" against "1243" shows "Passcodes don't match"
            // and stops.
            if (!passCode.equalsIgnoreCase(confirmPassCode)) {
                getFragmentActivity().toastSnackbar(binding.btnNext, "Passcodes don't match");
                return;
            }

            if(mobileNumber==null){
                getFragmentActivity().toastSnackbar(binding.btnNext, "Something went wrong");
                return;
            }

            // Sends the user id as text, the mobile number, both passcodes and the country code.
            // The reply arrives in _callBack under code 131.
            AuthService.getInstance(getFragmentActivity(), _callBack).changePassCode(131, ""+userId, mobileNumber, passCode, confirmPassCode,country_code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Filled by initView from the arguments or the profile, and read by validateAndSubmit.
     */
    long userId;
    String mobileNumber;

    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, int responseCode, Object object) {
            // Hides the activity's progress indicator on every success reply, before the request
            // code is checked.
            getFragmentActivity().showProgress(false);
            if (requestCode == 131) {
                try {
                    ChangePasscodeApiResponse response = (ChangePasscodeApiResponse) object;
                    // Only errorcode 0 moves on. Any other code leaves the user on this screen
                    // with no message from here.
                    if (response.errorcode == 0) {
                        // The arguments path returns to login; the signed-in path ends the
                        // session.
                        if(bundle!=null){
                            goBackFragment(FragmentCustomerChangePassCode.this, new FragmentLogin(), null);
                        }else{
                            logout();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Failures are ignored here, so the user stays on the screen with no message.
        @Override
        public void onError(int requestCode, String error_message) {

        }
    };

    /**
     * Ends the session by clearing every key in the app's shared preferences file, not just the
     * profile. apply writes the change without waiting for it, and the splash screen is opened
     * afterwards.
     */
    private void logout() {
        SharedPreferences.Editor editor = getFragmentActivity().getSharedPreferences("shared_pref_callmates", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
        Intent intent = new Intent(getFragmentActivity(), ActivitySplashScreen.class);
        getFragmentActivity().openScreenAnimation(intent, getFragmentActivity(), true);
    }

    private void setCustomer(CustomerLoginResponse.Result result) {
        try {
            Calendar cal = Calendar.getInstance();
            Date today = cal.getTime();
            SimpleDateFormat df_file = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String today_date = df_file.format(today);
            JSONObject object = new JSONObject();
            object.put("access_token", result.accessToken);
            object.put("user_id", result.userId);
            object.put("login_id", result.loginId);
            object.put("user_name", result.userName);
            object.put("role", result.role);
            object.put("ledger_id", result.customer.ledgerId);
            object.put("customer_id", result.customer.customerId);
            object.put("counselor_name", result.customer.customerName);
            object.put("system_entity_id", result.customer.systemEntityId);
            object.put("reg_no", result.customer.regNo);
            object.put("created_at", result.customer.createdAt);
            object.put("status", result.customer.status);
            object.put("primary_language_id", result.customer.nativeLanguage.langId);
            object.put("lang_name_local", result.customer.nativeLanguage.langNameLocal);
            object.put("state_id", result.customer.state.stateId);
            object.put("state_name", result.customer.state.stateName);
            object.put("welcome_plan_validity", result.customer.welcomePlanValidity);
            object.put("view_onboarding", 1);
            object.put("view_onboarding_date", today_date);
            object.put("isCounselor", false);
            JSONArray languageArray = new JSONArray();
            for (CustomerLoginResponse.Result.Customer.Languages languages : result.customer.languages) {
                JSONObject lang = new JSONObject();
                lang.put("language_id", languages.langId);
                lang.put("lang_name_local", languages.langNameLocal);
                languageArray.put(lang);
            }
            object.put("languages", languageArray);
            getFragmentActivity().setProfile(getFragmentActivity(), object, result.accessToken);
            Intent intent = new Intent(getFragmentActivity(), ActivityCustomerHome.class);
            getFragmentActivity().openScreenAnimation(intent, getFragmentActivity(), true);
            getFragmentActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
