/*
 * Drives phone-number sign-in: the user picks a country, types a number, and is routed to a
 * passcode or OTP screen based on two lookups. initView loads active countries (request 133) and
 * preselects the first one, and choices from the country popup come back through _dataPorter. Next
 * checks the digit count, then getUserDataFromRentafenV1 removes leading zeros and queries the V1
 * service (542). Its reply is kept and triggers checkUserRole (100), whose reply combines role,
 * customer status and the stored V1 result to choose the next fragment and its arguments.
 */
package com.edu.callmatez.Fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import com.rentafen.R;
import com.rentafen.databinding.FragmentLoginBinding;
import com.edu.callmatez.Fragment.Customer.FragmentOtp;
import com.edu.callmatez.Fragment.Customer.RechargeHelpFragment;
import com.edu.callmatez.Model.KeyValueModel;
import com.edu.callmatez.Model.Request.get_user_info_from_v1_request.UserInfoFromV1Request;
import com.edu.callmatez.Model.Response.CheckUserRoleResponse.CheckUserRoleResponse;
import com.edu.callmatez.Model.Response.GetCountryLIstAPiResposne.GetCountryListApiResponse;
import com.edu.callmatez.Model.Response.get_user_info_from_v1_response.UserInfoFromV1Response;
import com.edu.callmatez.Service.AuthService;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.RentafenV1Service;
import com.edu.callmatez.Service.GeneralService;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppUtils;
import com.edu.callmatez.Utils.CallBack.DataPorter;
import com.edu.callmatez.Utils.UiUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class FragmentLogin extends SuperFragment {
    FragmentLoginBinding binding;

    public String LOG_TAG = "FragmentLogin";
    /**
     * Prefix put in front of numbers for the +966 and +971 dial codes, both in the V1 lookup and
     * in the login_id and mobile_no values passed to later screens.
     */
    public String DummyZero = "0";

    /**
     * Popup entries built from the country reply by the activity's proceesKeyValue with the
     * country_id, country_name and country_dial_code keys; the chosen entry's keyName is later
     * parsed as a country id.
     */
    private List<KeyValueModel> countryList = new ArrayList<>();
    /**
     * Full country records from the same reply; proccessSelectedCountry looks up popup choices
     * here.
     */
    private List<GetCountryListApiResponse.Result.Countries> tempCountrylist = new ArrayList<>();
    /**
     * Null until request 133 succeeds; every validation and request below reads its dial code, id
     * or countryMobileNoSize.
     */
    private GetCountryListApiResponse.Result.Countries selectedCountry;
    /**
     * Assigned in the 542 handler just before checkUserRole is issued, so it is already set
     * whenever the 100 reply reads it.
     */
    private UserInfoFromV1Response userInfoFromV1Response;



    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_next) {
                // The digit count is checked first, so validateAndSubmit only runs for a number
                // whose length exactly matches the selected country's size.
                if (validateCountryCode()) {
                    validateAndSubmit();
                }
            } else if (view.getId() == R.id.txt_country_code) {

                // Tag "3" marks this popup; of the _dataPorter methods, only the tag-and-item
                // successData acts on a result.
                UiUtils.getInstance().showPopUpWithList(getFragmentActivity(), "3", countryList, _dataPorter);

            } else if (view.getId() == R.id.recharge_help_card) {
                AppLogger.log(LOG_TAG, Log.ERROR, "RechargeHelpFragment");
                Bundle bundle = new Bundle();
                bundle.putString("type", "recharge-help");
                RechargeHelpFragment rechargeHelpFragment = new RechargeHelpFragment();
                gotoFragment(FragmentLogin.this, rechargeHelpFragment, null);
            }
        }
    };

    private final DataPorter _dataPorter = new DataPorter() {

        @Override
        public void successData(int callBackRequestCode, KeyValueModel item) {

        }

        @Override
        public void successData(String tag, int callBackRequestCode, Object item) {

        }

        @Override
        public void onError(int callBackRequestCode, String error) {

        }

        @Override
        public void successData(String tag, KeyValueModel item) {
            // A non-numeric keyName throws here, outside proccessSelectedCountry's try block.
            proccessSelectedCountry(Integer.parseInt(item.keyName));
        }

        @Override
        public void onError(String tag, String error) {

        }

        @Override
        public void onSuccess(int callBackRequestCode, String tag, String error) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    private void initView() {
        AppLogger.log(LOG_TAG, Log.ERROR, getFragmentActivity().getProfile() + "");
        binding.btnNext.setOnClickListener(_click);
        binding.txtCountryCode.setOnClickListener(_click);
        binding.rechargeHelpCard.setOnClickListener(_click);
        UiUtils.hideKeyboard(getFragmentActivity());
        // selectedCountry and both country lists are only filled once this request (133) succeeds.
        GeneralService.getInstance(getFragmentActivity(), _callBack).getCountryLIst(133, "active");
        handleBack();
    }

    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int callBackRequestCode, int taskId, Object response) {

            try {
                // checkUserRole reply, which depends on selectedCountry and userInfoFromV1Response
                // already being set by the 133 and 542 replies.
                if (callBackRequestCode == 100) {
                    CheckUserRoleResponse responseSuccess = (CheckUserRoleResponse) response;
                    if (responseSuccess.errorcode == 0) {
                        // Shared arguments for the passcode screen and the vNew OTP path. login_id
                        // gets the leading 0 for +966 and +971, while display_phone holds the
                        // field as it now stands, possibly with leading zeros already removed.
                        // Example: "0501234567" under +966 leaves the field as "501234567", giving
                        // login_id "0501234567" and display_phone "501234567".
                        Bundle bundle = new Bundle();
                        bundle.putLong("user_id", responseSuccess.result.userId);

                        if (selectedCountry.countryDialCode.equalsIgnoreCase("+966") || selectedCountry.countryDialCode.equalsIgnoreCase("+971")) {
                            bundle.putString("login_id", DummyZero + binding.etPhoneNumber.getText().toString());
                        } else {
                            bundle.putString("login_id", binding.etPhoneNumber.getText().toString());
                        }
                        bundle.putString("display_phone", binding.etPhoneNumber.getText().toString());
                        bundle.putString("role", responseSuccess.result.role);
                        bundle.putString("user_status", responseSuccess.result.userStatus);
                        bundle.putString("from", "login");
                        bundle.putInt("country_id", selectedCountry.countryId);
                        bundle.putString("country_code", selectedCountry.countryDialCode);

                        // Counselors go to the passcode screen regardless of customer status or
                        // the V1 result.
                        if (responseSuccess.result.role != null && responseSuccess.result.role.equalsIgnoreCase("Counselor")) {
                            FragmentPassCode fragmentPassCode = new FragmentPassCode();
                            gotoFragment(FragmentLogin.this, fragmentPassCode, bundle);
                        } else if (userInfoFromV1Response.errorCode == 0) {
                            AppLogger.log("login", Log.DEBUG, "userInfoFromV1Response====> " + userInfoFromV1Response);

                            if (responseSuccess.result.customerStatus.equalsIgnoreCase("New")) {
                                Bundle data = new Bundle();
                                // mobile_no is added only when the field has no leading 0. After
                                // the zero removal, only a +91 number beginning "00" still has
                                // one, so in that case the OTP screen gets no mobile_no.
                                if (!binding.etPhoneNumber.getText().toString().startsWith("0")) {

                                    if (selectedCountry.countryDialCode.equalsIgnoreCase("+966") || selectedCountry.countryDialCode.equalsIgnoreCase("+971")) {
                                        data.putString("mobile_no", DummyZero + binding.etPhoneNumber.getText().toString());
                                    } else {
                                        data.putString("mobile_no", binding.etPhoneNumber.getText().toString());
                                    }
                                }
                                data.putString("country_code", selectedCountry.countryDialCode);
                                data.putString("reg_no", userInfoFromV1Response.data.regNo);
                                data.putInt("balance_gold_coin", userInfoFromV1Response.data.balanceGoldCoin);
                                data.putString("customer_name", userInfoFromV1Response.data.customerName);
                                data.putString("from", "login");
                                data.putString("customer_status", "New");
                                data.putString("display_phone", binding.etPhoneNumber.getText().toString());
                                FragmentOtp fragmentOtp = new FragmentOtp();
                                gotoFragment(FragmentLogin.this, fragmentOtp, data);
                            } else if (responseSuccess.result.customerStatus.equalsIgnoreCase("Existing")) {
                                // Existing customers with a non-empty passcode skip OTP; without
                                // one, they go through OTP marked Existing, with arguments built
                                // the same way as in the New case.
                                if (responseSuccess.result.passcode != null && !responseSuccess.result.passcode.isEmpty()) {
                                    FragmentPassCode fragmentPassCode = new FragmentPassCode();
                                    gotoFragment(FragmentLogin.this, fragmentPassCode, bundle);
                                } else {
                                    Bundle data = new Bundle();
                                    if (!binding.etPhoneNumber.getText().toString().startsWith("0")) {

                                        if (selectedCountry.countryDialCode.equalsIgnoreCase("+966") || selectedCountry.countryDialCode.equalsIgnoreCase("+971")) {
                                            data.putString("mobile_no", DummyZero + binding.etPhoneNumber.getText().toString());
                                        } else {
                                            data.putString("mobile_no", binding.etPhoneNumber.getText().toString());
                                        }
                                    }
                                    data.putString("country_code", selectedCountry.countryDialCode);
                                    data.putString("reg_no", userInfoFromV1Response.data.regNo);
                                    data.putInt("balance_gold_coin", userInfoFromV1Response.data.balanceGoldCoin);
                                    data.putString("customer_name", userInfoFromV1Response.data.customerName);
                                    data.putString("from", "login");
                                    data.putString("customer_status", "Existing");
                                    data.putString("display_phone", binding.etPhoneNumber.getText().toString());
                                    FragmentOtp fragmentOtp = new FragmentOtp();
                                    gotoFragment(FragmentLogin.this, fragmentOtp, data);

                                }
                            } else {
                                // Any other customer status, when a V1 record was found, falls
                                // back to the passcode screen with the shared bundle.
                                FragmentPassCode fragmentPassCode = new FragmentPassCode();
                                gotoFragment(FragmentLogin.this, fragmentPassCode, bundle);

                            }

                        } else {
                            // V1 errorCode other than 0: New customers go to OTP with the shared
                            // bundle marked vNew, Existing customers go to the passcode screen,
                            // and any other status leaves the user on this screen.
                            if (responseSuccess.result.customerStatus.equalsIgnoreCase("New")) {

                                bundle.putString("customer_status", "vNew");
                                bundle.putString("country_code", selectedCountry.countryDialCode);
                                bundle.putString("display_phone", binding.etPhoneNumber.getText().toString());
                                FragmentOtp fragmentOtp = new FragmentOtp();
                                gotoFragment(FragmentLogin.this, fragmentOtp, bundle);
                            } else if (responseSuccess.result.customerStatus.equalsIgnoreCase("Existing")) {
                                FragmentPassCode fragmentPassCode = new FragmentPassCode();
                                gotoFragment(FragmentLogin.this, fragmentPassCode, bundle);

                            }
                        }

                    } else {
                        // Any non-zero errorcode from checkUserRole gets this same message,
                        // whatever the cause.
                        toastInFragment("Invalid Credentials");
                    }
                }
                if (callBackRequestCode == 133) {
                    GetCountryListApiResponse responseSuccess = (GetCountryListApiResponse) response;
                    if (responseSuccess.errorcode == 0) {
                        if (responseSuccess.result.countries != null && responseSuccess.result.countries.size() > 0) {
                            // The first country becomes the default. Its countryMobileNoSize, a
                            // numeric string, caps the country code view through a LengthFilter,
                            // and a non-numeric size throws into the outer catch before the two
                            // lists below are stored.
                            binding.txtCountryCode.setText(responseSuccess.result.countries.get(0).countryDialCode);
                            selectedCountry = responseSuccess.result.countries.get(0);
                            binding.txtCountryCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(selectedCountry.countryMobileNoSize))});
                            tempCountrylist = responseSuccess.result.countries;
                            Gson gson = new Gson();
                            // The countries are turned back into a JSONArray through Gson so
                            // proceesKeyValue can read them with the JSON keys given here.
                            countryList = getFragmentActivity().proceesKeyValue(new JSONArray(gson.toJson(responseSuccess.result.countries)), "country_id", "country_name", "country_dial_code");
                        }
                    }

                } else if (callBackRequestCode == 542) {
                    try {
                        userInfoFromV1Response = (UserInfoFromV1Response) response;
                        // getUserDataFromRentafenV1 strips leading zeros before sending 542,
                        // except for +91 numbers beginning "00". These two branches therefore
                        // cover every number that reaches here.
                        if (!binding.etPhoneNumber.getText().toString().startsWith("0")) {
                            // +966 and +971 numbers get the DummyZero prefix, matching the
                            // login_id later built from the 100 reply.
                            if (selectedCountry.countryDialCode.equalsIgnoreCase("+966") || selectedCountry.countryDialCode.equalsIgnoreCase("+971")) {
                                AuthService.getInstance(getFragmentActivity(), _callBack).checkUserRole(100, DummyZero + binding.etPhoneNumber.getText().toString(), selectedCountry.countryId + "", selectedCountry.countryDialCode);
                            } else {
                                AuthService.getInstance(getFragmentActivity(), _callBack).checkUserRole(100, binding.etPhoneNumber.getText().toString(), selectedCountry.countryId + "", selectedCountry.countryDialCode);
                            }
                        } else {

                            //Check if phone number with leading 00 and country code is +91 then dont remove leading 00
                            if (selectedCountry.countryDialCode.equalsIgnoreCase("+91") && binding.etPhoneNumber.getText().toString().startsWith("00")) {
                                AuthService.getInstance(getFragmentActivity(), _callBack).checkUserRole(100, binding.etPhoneNumber.getText().toString(), selectedCountry.countryId + "", selectedCountry.countryDialCode);
                            }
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
        public void onError(int callBackRequestCode, String error) {
            // Every request code, including the country load, shows the raw error text, and no
            // state such as selectedCountry is reset.
            toastInFragment(error);

        }
    };

    /**
     * An empty field reports the required digit count; a number of five or more characters goes to
     * the V1 lookup, and a shorter one is rejected with a toast. Next calls this only after
     * validateCountryCode, so the length seen here already equals countryMobileNoSize.
     */
    private void validateAndSubmit() {
        try {

            if (binding.etPhoneNumber.getText().toString() != null && !binding.etPhoneNumber.getText().toString().isEmpty()) {

                StringBuilder validPhoneNo = new StringBuilder();
                validPhoneNo.append(binding.etPhoneNumber.getText().toString());
                while (validPhoneNo.length() < Integer.parseInt(selectedCountry.countryMobileNoSize)) {
                    validPhoneNo.insert(0, "0"); // Add leading zeroes
                }

                if (binding.etPhoneNumber.getText().toString().length() >= 5) {
                    getUserDataFromRentafenV1();
                }
                else {
                    toastInFragment("Please enter minimum 5 digit phone number");
                }
            } else {
                toastInFragment("The login id must be " + selectedCountry.countryMobileNoSize + " digits.");
            }
        } catch (Exception e) {
            AppLogger.log(LOG_TAG, Log.ERROR, e.getMessage());
        }
    }

    /**
     * Separate submit path: numbers starting with "000" are refused, and a 7-character number is
     * left-padded with zeros to countryMobileNoSize and written back without a lookup. Any other
     * length goes straight to the V1 lookup. loginId is read before the padding, so the later
     * checks still see the 7-character value. Example: "1234567" with a size of 9 becomes
     * "001234567".
     */
    private void validateAndSubmit1() {

        try {
            String loginId = binding.etPhoneNumber.getText().toString();

            if (!loginId.isEmpty()) {
                if (loginId.startsWith("000")) {
                    toastInFragment("Phone number starts with '000', action not performed.");
                    return;
                }
                if (loginId.length() == 7) {
                    StringBuilder validPhoneNo = new StringBuilder();
                    validPhoneNo.append(binding.etPhoneNumber.getText().toString());
                    while (validPhoneNo.length() < Integer.parseInt(selectedCountry.countryMobileNoSize)) {
                        validPhoneNo.insert(0, "0"); // Add leading zeroes
                    }

                    String validPhoneNumber = validPhoneNo.toString();
                    binding.etPhoneNumber.setText(validPhoneNumber);
                }
                if (!loginId.startsWith("000")) {
                    if (loginId.length() != 7) {
                        getUserDataFromRentafenV1();
                    }
                }

            } else {
                toastInFragment("The login id must be " + selectedCountry.countryMobileNoSize + " digits.");
            }
        } catch (Exception e) {
            AppLogger.log(LOG_TAG, Log.ERROR, e.getMessage());
        }

    }

    private void handleBack() {
        // Back on this screen finishes the whole activity instead of popping fragments, and
        // binding the callback to the view lifecycle removes it when this view is destroyed.
        getFragmentActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getFragmentActivity().finish();
            }
        });
    }

    private void proccessSelectedCountry(int countryId) {
        try {
            // The probe object carries only countryId, and List.contains and indexOf compare with
            // Countries.equals, so the match depends on how that method compares. An id that is
            // not found leaves the selection and the filter unchanged.
            GetCountryListApiResponse.Result.Countries tempCountry = new GetCountryListApiResponse.Result.Countries();
            tempCountry.countryId = countryId;
            if (tempCountrylist.contains(tempCountry)) {
                selectedCountry = tempCountrylist.get(tempCountrylist.indexOf(tempCountry));
                binding.txtCountryCode.setText("" + selectedCountry.countryDialCode);
                binding.txtCountryCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(selectedCountry.countryMobileNoSize))});

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds mobileNo as dial code plus number. While the field starts with 0, except for a +91
     * number starting "00" (sent as typed), the shortened text from removeFirstCharacter is
     * written back to the field and the method calls itself again. Example: "00501" under +971
     * becomes "501" and is sent as "+9710501". Later handlers read the field, so they see this
     * rewritten value.
     */
    private void getUserDataFromRentafenV1() {
        try {
            UserInfoFromV1Request userInfoFromV1Request = new UserInfoFromV1Request();

            if (binding.etPhoneNumber.getText().toString().startsWith("0")) {

                //Check if phone number with leading 00 and country code is +91 then dont remove leading 00
                if (selectedCountry.countryDialCode.equalsIgnoreCase("+91") && binding.etPhoneNumber.getText().toString().startsWith("00")) {
                    userInfoFromV1Request.mobileNo = selectedCountry.countryDialCode + binding.etPhoneNumber.getText().toString();
                } else {
                    String phoneNumWithoutZero = AppUtils.removeFirstCharacter(binding.etPhoneNumber.getText().toString());
                    binding.etPhoneNumber.setText(phoneNumWithoutZero);
                    getUserDataFromRentafenV1();
                    return;
                }
            } else {
                if (selectedCountry.countryDialCode.equalsIgnoreCase("+966") || selectedCountry.countryDialCode.equalsIgnoreCase("+971")) {
                    userInfoFromV1Request.mobileNo = selectedCountry.countryDialCode + DummyZero + binding.etPhoneNumber.getText().toString();
                } else {
                    userInfoFromV1Request.mobileNo = selectedCountry.countryDialCode + binding.etPhoneNumber.getText().toString();
                }
            }

            userInfoFromV1Request.apiKey = "YOUR_API_KEY";

            RentafenV1Service.getInstance(getFragmentActivity(), _callBack).getUserFromV1(542, userInfoFromV1Request);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same digit-count check as validateCountryCode, but a non-numeric countryMobileNoSize throws
     * to the caller instead of returning false.
     */
    private boolean validateCountryCode1() {
        boolean isValid = true;
        int userEnterdDigits = binding.etPhoneNumber.length();
        int validDigits = Integer.parseInt(selectedCountry.countryMobileNoSize);

        if (userEnterdDigits != validDigits) {
            isValid = false;
            toastInFragment("Please enter phone number with " + selectedCountry.countryMobileNoSize + " digits");
        }
        return isValid;
    }

    /**
     * Valid only when the field length equals countryMobileNoSize exactly; a size that is not a
     * number is logged and returns false without a toast.
     */
    private boolean validateCountryCode() {
        boolean isValid = true;
        try {
            int userEnteredDigits = binding.etPhoneNumber.length();
            int validDigits = Integer.parseInt(selectedCountry.countryMobileNoSize);

            if (userEnteredDigits != validDigits) {
                isValid = false;
                toastInFragment("Please enter a phone number with " + selectedCountry.countryMobileNoSize + " digits");
            }
        } catch (NumberFormatException e) {
            AppLogger.log(LOG_TAG, Log.ERROR, e.getMessage());
            isValid = false;
        }
        return isValid;
    }


}
