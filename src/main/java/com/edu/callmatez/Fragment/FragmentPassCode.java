/*
 * Runs the passcode login step for a counselor or a customer whose identity comes from the
 * fragment arguments. It fetches an FCM token in the background and, on Next, sends the
 * 4-character passcode through AuthService with request code 101 (counselor) or 106 (customer).
 * Both replies, and the later status change (116), arrive in the shared _callBack, which branches
 * on that code. A customer success stores a profile JSON on the host activity and opens the
 * customer home. A counselor success stores the profile, writes an offline presence record to
 * Firebase Realtime Database, then asks for status "online" and opens the counselor home.
 */
package com.edu.callmatez.Fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentafen.R;
import com.rentafen.databinding.FragmentPasscodeBinding;
import com.edu.callmatez.Activity.ActivityCounselorHome;
import com.edu.callmatez.Activity.ActivityCustomerHome;
import com.edu.callmatez.Fragment.Customer.FragmentOtp;
import com.edu.callmatez.Fragment.Customer.RechargeHelpFragment;
import com.edu.callmatez.Model.Response.ChangeCounselorStatusResponse.ChangeCounselorStatusResponse;
import com.edu.callmatez.Model.Response.CounselorLoginResponse.CounselorLoginResponse;
import com.edu.callmatez.Model.Response.CustomerLoginResponse.CustomerLoginResponse;
import com.edu.callmatez.Service.AuthService;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.CounselorService;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppUtils;
import com.edu.callmatez.Utils.CallBack.FireBaseRealTimeDpCallBack;
import com.edu.callmatez.Utils.CallBack.PopUpCallBack;
import com.edu.callmatez.Utils.FireBaseRealTimeDbUtil;
import com.edu.callmatez.Utils.UiUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentPassCode extends SuperFragment {

    private final String LOG_TAG = FragmentPassCode.class.getSimpleName();

    FragmentPasscodeBinding binding;
    /**
     * Copied from the arguments in initView, sent in the login requests, and passed unchanged to
     * the forgot-passcode OTP screen. Any role other than "Counselor" (case ignored), including
     * null, takes the customer path.
     */
    private String selectedUserRole, selectedRegNo, user_status,country_code,display_phone;
    /**
     * Bundle.getLong returns 0 when the key is absent, so a missing id becomes 0 rather than an
     * error.
     */
    private long user_id;
    /**
     * Set later by the FCM token listener. It is still null if the fetch fails or has not finished
     * when Next is pressed, and that null goes into the login request.
     */
    String fcmToken;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Every listener in this fragment reads views through this binding. It is inflated without
        // attaching, because the fragment manager attaches the returned root.
        binding = FragmentPasscodeBinding.inflate(inflater, container, false);

        initView();

        return binding.getRoot();
    }

    private void initView() {

        UiUtils.hideKeyboard(getFragmentActivity());
        handleBack();


        Bundle bundle = getArguments();

        // Without arguments, all identity fields stay null or 0 and no FCM token is requested.
        if (bundle != null) {
            selectedUserRole = bundle.getString("role");
            selectedRegNo = bundle.getString("login_id");
            user_id = bundle.getLong("user_id");
            user_status = bundle.getString("user_status");
            country_code = bundle.getString("country_code");
            display_phone = bundle.getString("display_phone");

            initFcmToken();
        }

        // OR-ing UNDERLINE_TEXT_FLAG into the existing flags keeps the current paint settings and
        // only adds the underline.
        binding.txtTerms.setPaintFlags(binding.txtTerms.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.txtPrivacy.setPaintFlags(binding.txtPrivacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // All five views share one listener, which branches on the clicked view's id.
        binding.btnNext.setOnClickListener(_click);
        binding.txtPrivacy.setOnClickListener(_click);
        binding.txtTerms.setOnClickListener(_click);
        binding.txtForgottPasscode.setOnClickListener(_click);
        binding.cardRechargeHelp.setOnClickListener(_click);

        // Country code and phone fill the two %s slots in that order, on the line after the line
        // break.
        binding.displayMob.setText(String.format("Enter your passcode registered with \n%s %s",country_code,display_phone));
    }
    private void initFcmToken()
    {
        // getToken is asynchronous and its listener runs later, so fcmToken is only set some time
        // after the screen appears.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // On failure only a warning is logged and fcmToken keeps its previous
                        // value.
                        if (!task.isSuccessful()) {
                            Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                         fcmToken = task.getResult();
                        AppLogger.log(LOG_TAG,Log.INFO,"FCM token received");
                    }
                });
    }
    private void validateAndSubmitCustomer() {
        try {
            if (binding.txtOtp1.getText().toString() != null) {
                String otp = binding.txtOtp1.getText().toString();
                if (otp.length() == 4) {
                    // Request code 106 comes back as statusCode in _callBack and selects the
                    // customer branch. Only this request sends the country code.
                    AuthService.getInstance(getFragmentActivity(), _callBack).customerLogin(106, selectedRegNo, otp, fcmToken,country_code);
                } else {
                    toastInFragment("This field is required");
                }
            } else {
                toastInFragment("This field is required");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void validateAndSubmitCounselor() {
        try {
            if (binding.txtOtp1.getText().toString() != null) {
                String otp = binding.txtOtp1.getText().toString();
                if (otp.length() == 4) {
                    // Request code 101 routes the reply to the counselor branch of _callBack.
                    // Unlike the customer request, no country code is sent.
                    AuthService.getInstance(getFragmentActivity(), _callBack).counselorLogin(101, selectedRegNo, otp, fcmToken);
                } else {
                    toastInFragment("This field is required");
                }
            } else {
                toastInFragment("This field is required");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleBack() {

        // The callback is bound to the view's lifecycle owner, so it is dropped when this
        // fragment's view is destroyed. Back presses are consumed here instead of reaching the
        // default handler.
        getFragmentActivity()
                .getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        getFragmentActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                            @Override
                            public void handleOnBackPressed() {

                                // Only OK pops this fragment off the activity's back stack; Cancel
                                // leaves the screen as it is.
                                UiUtils.getInstance().showConfirm(11, "Are you sure you want to go back ?", new PopUpCallBack() {
                                    @Override
                                    public void onOK() {
                                        getFragmentActivity().getSupportFragmentManager().popBackStack();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }, getFragmentActivity());
                            }
                        });
                    }

                });
    }

    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_next) {
                UiUtils.hideKeyboard(getFragmentActivity());

                // Only the length is checked: "123" or "12345" gets the toast and "1234" is
                // submitted. Character types are not checked here.
                if (binding.txtOtp1.getText().toString().length() == 4) {
                    if ("Counselor".equalsIgnoreCase(selectedUserRole)) {
                        validateAndSubmitCounselor();
                    } else {
                        validateAndSubmitCustomer();
                    }
                } else {
                    toastInFragment("Enter your correct 4 digit passcode");
                }
            }
            else if (v.getId() == R.id.txt_privacy) {
                // ACTION_VIEW hands the page to whatever app handles web links, outside this
                // screen.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/public/privacy-policy"));
                startActivity(browserIntent);
            }
            else if (v.getId() == R.id.txt_terms) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/public/terms-conditions"));
                startActivity(browserIntent);
            }

            else if (v.getId() == R.id.card_recharge_help) {
                Bundle bundle = new Bundle();
                bundle.putString("type","recharge-help");
                FragmentPassCode.this.gotoFragment(FragmentPassCode.this, new RechargeHelpFragment(), null);
            }
            else if (v.getId() == R.id.txt_forgott_passcode) {
                // Counselors only see an alert whose buttons do nothing. Customers are sent to
                // FragmentOtp to reset the passcode.
                if ("Counselor".equalsIgnoreCase(selectedUserRole)) {
                    UiUtils.getInstance().showSimpleAlert(getFragmentActivity(), "", "Please contact administrator", new PopUpCallBack() {
                        @Override
                        public void onOK() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    // Rebuilds the arguments this screen received and adds from="forgot", so the
                    // OTP screen has the same identity and can tell which flow started it.
                    Bundle bundle = new Bundle();
                    bundle.putLong("user_id", user_id);
                    bundle.putString("login_id", selectedRegNo);
                    bundle.putString("role", selectedUserRole);
                    bundle.putString("user_status", user_status);
                    bundle.putString("from", "forgot");
                    bundle.putString("country_code", country_code);
                    bundle.putString("display_phone", display_phone);
                    FragmentPassCode.this.gotoFragment(FragmentPassCode.this, new FragmentOtp(), bundle);
                }
            }
        }
    };


    /**
     * AuthService and CounselorService both report here. statusCode echoes the request code given
     * at call time, so it selects the parser. Only the 116 branch looks at responseCode.
     */
    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int statusCode, int responseCode, Object obj) {
            try {
                // 101: counselor login, 106: customer login, 116: change counselor status
                if (statusCode == 101) {
                    CounselorLoginResponse counselorLoginResponse = (CounselorLoginResponse) obj;
                    // An errorcode of 0 means success. Any other value shows the server's
                    // errormessage as a toast.
                    if (counselorLoginResponse.errorcode == 0) {
                        setCounselor(counselorLoginResponse.result);
                    } else {
                        toastInFragment(counselorLoginResponse.errormessage);
                    }
                }
                else if (statusCode == 106) {
                    CustomerLoginResponse response = (CustomerLoginResponse) obj;
                    if (response.errorcode == 0) {
                        setCustomer(response.result);
                    } else {
                        toastInFragment(response.errormessage);
                    }
                }

                else if (statusCode == 116) {
                    try {
                        ChangeCounselorStatusResponse response = null;
                        if (obj != null) {
                            response = (ChangeCounselorStatusResponse) obj;
                            String msg = response.errormessage;
                        }
                        // Only a responseCode of 200 copies the returned registration number, name
                        // and status into Firebase; any other code does nothing further.
                        if (responseCode == 200) {
                            getFireBaseRealTimeDbUtil().createOrUpdateUserData("passcodeAA",response.result.councelorInfo.regNo,response.result.councelorInfo.counselorName, response.result.councelorInfo.counselorStatus, _fireBaseRealTimeDpCallBack);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int statusCode, String error) {
            // Errors from either service are shown as they are, whatever the request code.
            toastInFragment(error);
        }
    };


    /**
     * Both handlers are empty, so the outcome of the Firebase write after a status change is
     * ignored.
     */
    FireBaseRealTimeDpCallBack _fireBaseRealTimeDpCallBack = new FireBaseRealTimeDpCallBack() {
        @Override
        public void onSuccess(String error) {

        }

        @Override
        public void onError(String error) {

        }
    };

    /**
     * Builds the customer profile JSON from the login result, stores it with the access token on
     * the host activity, and replaces the login activity with the customer home.
     */
    private void setCustomer(CustomerLoginResponse.Result result) {
        try {
            final Calendar c = Calendar.getInstance();
            Date cdate = c.getTime();
            // Today's date in the device locale, formatted day-month-year with a two-digit day and
            // month and a four-digit year. It is stored next to view_onboarding.
            String tcurrentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(cdate);

            JSONObject profile = new JSONObject();
            profile.put("access_token", result.accessToken);
            profile.put("user_id", result.userId);
            profile.put("login_id", result.loginId);
            profile.put("user_name", result.userName);
            profile.put("role", result.role);
            profile.put("ledger_id", result.customer.ledgerId);
            profile.put("customer_id", result.customer.customerId);
            // The customer's name is stored under the key counselor_name.
            profile.put("counselor_name", result.customer.customerName);
            profile.put("system_entity_id", result.customer.systemEntityId);
            profile.put("reg_no", result.customer.regNo);
            profile.put("created_at", result.customer.createdAt);
            profile.put("status", result.customer.status);
            profile.put("primary_language_id", result.customer.nativeLanguage.langId);
            profile.put("lang_name_local", result.customer.nativeLanguage.langNameLocal);
            profile.put("state_id", result.customer.state.stateId);
            profile.put("state_name", result.customer.state.stateName);
            profile.put("welcome_plan_validity", result.customer.welcomePlanValidity);
            profile.put("view_onboarding", 1);
            profile.put("view_onboarding_date", tcurrentDate);
            profile.put("isCounselor", false);

            JSONArray languageArray = new JSONArray();
            // A null customer, nested object or languages list throws here. The catch below
            // swallows it, so nothing is stored and no navigation happens.
            for (CustomerLoginResponse.Result.Customer.Languages languageModel : result.customer.languages) {
                JSONObject language = new JSONObject();
                language.put("language_id", languageModel.langId);
                language.put("lang_name_local", languageModel.langNameLocal);
                languageArray.put(language);
            }
            profile.put("languages", languageArray);


            getFragmentActivity().setProfile(getFragmentActivity(), profile, result.accessToken);

            Intent it = new Intent(getFragmentActivity(), ActivityCustomerHome.class);
            getFragmentActivity().openScreenAnimation(it, getFragmentActivity(), true);
            // Finishing the current activity removes the login screens, so Back from the customer
            // home does not return here.
            getFragmentActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the counselor profile the same way, with isCounselor true and counselor-only fields.
     * After storing it, a Firebase presence write decides whether the flow goes on to the
     * counselor home. The current activity is not finished on this path.
     */
    private void setCounselor(CounselorLoginResponse.Result result) {
        try {
            JSONObject profile = new JSONObject();
            profile.put("access_token", result.accessToken);
            profile.put("user_id", result.userId);
            profile.put("login_id", result.loginId);
            profile.put("user_name", result.userName);
            profile.put("role", result.role);
            profile.put("created_at", result.counselor.createdAt);
            profile.put("counselor_id", result.counselor.counselorId);
            profile.put("employee_id", result.counselor.employeeId);
            profile.put("counselor_name", result.counselor.counselorName);
            profile.put("perminutecoin", result.counselor.perminutecoin);
            profile.put("star_rating", result.counselor.starRating);
            profile.put("system_entity_id", result.counselor.systemEntityId);
            profile.put("reg_no", result.counselor.regNo);
            profile.put("counselor_status", result.counselor.counselorStatus);
            profile.put("status", result.counselor.status);
            profile.put("primary_language_id", result.counselor.primaryLanguage.langId);
            profile.put("lang_name_local", result.counselor.primaryLanguage.langNameLocal);
            profile.put("state_id", result.counselor.state.stateId);
            profile.put("state_name", result.counselor.state.stateName);
            profile.put("category_id", result.counselor.category.counselorCategoryId);
            profile.put("counselor_category_name", result.counselor.category.counselorCategoryName);
            profile.put("ledger_id", result.counselor.ledgerId);
            profile.put("isCounselor", true);

            JSONArray languageArray = new JSONArray();
            for (CounselorLoginResponse.Result.Counselor.Languages languageModel : result.counselor.languages) {
                JSONObject language = new JSONObject();
                language.put("language_id", languageModel.langId);
                language.put("lang_name_local", languageModel.langNameLocal);
                languageArray.put(language);
            }
            profile.put("languages", languageArray);


            getFragmentActivity().setProfile(getFragmentActivity(), profile, result.accessToken);


            FireBaseRealTimeDbUtil fireBaseRealTimeDbUtil = new FireBaseRealTimeDbUtil();
            FireBaseRealTimeDpCallBack _dbCallBack = new FireBaseRealTimeDpCallBack() {
                @Override
                public void onSuccess(String success) {
                    // Runs only after the offline record is written. It reads counselor_id and
                    // counselor_name from the profile stored just above, so it depends on
                    // setProfile having run first.
                    enableOnlineAutomatically();
                    Intent it = new Intent(getFragmentActivity(), ActivityCounselorHome.class);
                    getFragmentActivity().openScreenAnimation(it, getFragmentActivity(), true);
                }

                @Override
                public void onError(String error) {
                    toastInFragment(error);
                    // Shows the error, then repeats the same write with this same callback, so
                    // each failure starts another attempt until one succeeds.
                    fireBaseRealTimeDbUtil.createOrUpdateUserData("passcodeBB", result.counselor.regNo, result.userName, "offline", this);

                }
            };
            // The presence record starts as "offline"; the switch to "online" happens only after
            // this write succeeds.
            fireBaseRealTimeDbUtil.createOrUpdateUserData("passcodeCC", result.counselor.regNo, result.userName, "offline", _dbCallBack);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void enableOnlineAutomatically() {
        // Request code 116 routes the reply to the status branch of _callBack, which mirrors the
        // new status into Firebase.
        JSONObject counselorProfile = getFragmentActivity().getProfile();
        CounselorService.getInstance(getFragmentActivity(), _callBack).
                changeCounselorStatus(116,
                        AppUtils.getStringValueFromJson(counselorProfile, "counselor_id"),
                        "online",
                        AppUtils.getStringValueFromJson(counselorProfile, "counselor_name"));
    }


}
