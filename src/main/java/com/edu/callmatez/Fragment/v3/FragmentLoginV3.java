/*
 * Collects a phone number under a chosen country and routes the user to a passcode or OTP screen.
 * On view creation it asks for the active country list (request 133), and the shared _callBack
 * takes the first country as the default and builds the picker entries. Pressing next checks the
 * number length, then getUserDataFromRentafenV1 normalises leading zeros and asks the V1 service
 * for user info (542). That reply is stored and sends a role check (100), whose reply, read
 * together with the stored user info, picks the next fragment and its bundle. The 542 reply must
 * arrive before the 100 branch runs, because that branch reads userInfoFromV1Response.
 */
package com.edu.callmatez.Fragment.v3;

import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import com.rentafen.R;
import com.rentafen.databinding.FragmentLoginV3Binding;
import com.edu.callmatez.Fragment.Customer.RechargeHelpFragment;
import com.edu.callmatez.Fragment.FragmentPassCode;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Model.KeyValueModel;
import com.edu.callmatez.Model.Request.get_user_info_from_v1_request.UserInfoFromV1Request;
import com.edu.callmatez.Model.Response.CheckUserRoleResponse.CheckUserRoleResponse;
import com.edu.callmatez.Model.Response.GetCountryLIstAPiResposne.GetCountryListApiResponse;
import com.edu.callmatez.Model.Response.GetCountryLIstAPiResposne.GetCountryListApiResponse.Result.Countries;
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

public class FragmentLoginV3 extends SuperFragment {

    /**
     * Set in onCreateView; every method reads the phone and country fields through it, so none may
     * run before the view exists.
     */
    private FragmentLoginV3Binding binding;
    public String LOG_TAG = "FragmentLogin";
    /**
     * Null until the 133 reply or a picker choice sets it; validateCountryCode returns false while
     * it is null, so Next does nothing until then.
     */
    private Countries selectedCountry;
    /**
     * Prefixed to the typed number for the "+966" and "+971" dial codes in the V1 request, the
     * role check and the login_id and mobile_no bundle values.
     */
    public String DummyZero = "0";

    /**
     * Picker entries built from the 133 reply; empty until then, so the popup has nothing to offer
     * before the list arrives.
     */
    private List<KeyValueModel> countryList = new ArrayList<>();
    /**
     * Full country objects from the 133 reply, searched by id when the picker returns a choice.
     */
    private List<Countries> tempCountrylist = new ArrayList<>();
    /**
     * Stored by the 542 branch just before the role check is sent, and read when that check's 100
     * reply comes back.
     */
    private UserInfoFromV1Response userInfoFromV1Response;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without the container, and the root is returned as the fragment's view.
        binding = FragmentLoginV3Binding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    private void initView() {
        AppLogger.log(LOG_TAG, Log.ERROR, "" + getFragmentActivity().getProfile());
        binding.btnNext.setOnClickListener(_click);
        binding.txtCountryCode.setOnClickListener(_click);
        binding.rechargeHelpCard.setOnClickListener(_click);
        UiUtils.hideKeyboard(getFragmentActivity());

        // Request code 133 routes the reply to the _callBack branch that fills selectedCountry,
        // tempCountrylist and countryList.
        GeneralService.getInstance(getFragmentActivity(), _callBack).getCountryLIst(133, "active");
        // The back callback is tied to the view lifecycle owner, so it goes away with this
        // fragment's view.
        handleBack();
    }

    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Validation runs first so that getUserDataFromRentafenV1 always starts from a number
            // of the country's exact length.
            if (view.getId() == R.id.btn_next) {
                    if (validateCountryCode()) {
                        validateAndSubmit();
                    }
            } else if (view.getId() == R.id.txt_country_code) {
                // The chosen entry comes back through _dataPorter.successData(String,
                // KeyValueModel).
                UiUtils.getInstance().showPopUpWithList(getFragmentActivity(), "3", countryList, _dataPorter);
            } else if (view.getId() == R.id.recharge_help_card) {
                AppLogger.log(LOG_TAG, Log.ERROR, "RechargeHelpFragment");
                Bundle bundle = new Bundle();
                bundle.putString("type", "recharge-help");
                // Opens the help screen with a null argument bundle.
                gotoFragment(FragmentLoginV3.this, new RechargeHelpFragment(), null);
            }
        }
    };

    /**
     * Runs only after validateCountryCode passed, so the text already has the country's exact
     * length. It then still needs a non-empty field of at least 5 characters before the V1 lookup
     * is sent.
     */
    private void validateAndSubmit() {
        try {
            if (binding.etPhoneNumber.getText().toString() != null && !binding.etPhoneNumber.getText().toString().isEmpty()) {
                StringBuilder loginIdBuilder = new StringBuilder();
                loginIdBuilder.append(binding.etPhoneNumber.getText().toString());
                // Left-pads a copy with zeros up to the country size; for example "12345" with
                // size "7" becomes "0012345". A non-numeric size throws here.
                while (loginIdBuilder.length() < Integer.parseInt(selectedCountry.countryMobileNoSize)) {
                    loginIdBuilder.insert(0, "0");
                }
                if (!binding.etPhoneNumber.getText().toString().isEmpty() && binding.etPhoneNumber.getText().toString().length() >= 5) {

                    getUserDataFromRentafenV1();

                } else {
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
     * Alternative submit flow. It rejects text starting with "000". Seven-character text is
     * zero-padded in the field up to the country size and nothing is sent; any other length sends
     * the V1 lookup.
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
                    StringBuilder loginIdBuilder = new StringBuilder();
                    loginIdBuilder.append(loginId);
                    while (loginIdBuilder.length() < Integer.parseInt(selectedCountry.countryMobileNoSize)) {
                        loginIdBuilder.insert(0, "0");
                    }
                    // For example "1234567" with size "9" becomes "001234567" in the field.
                    binding.etPhoneNumber.setText(loginIdBuilder.toString());
                }
                // Checks the text captured before setText, so padding the field never triggers a
                // send in the same call. After the early return, only the length != 7 test
                // decides.
                if (!loginId.startsWith("000") && loginId.length() != 7) {

                    getUserDataFromRentafenV1();
                }
            } else {
                toastInFragment("The login id must be " + selectedCountry.countryMobileNoSize + " digits.");
            }
        } catch (Exception e) {
            AppLogger.log(LOG_TAG, Log.ERROR, e.getMessage());
        }
    }

    /**
     * Back finishes the whole activity instead of popping this fragment.
     */
    private void handleBack() {

        getFragmentActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getFragmentActivity().finish();
            }
        });
    }

    /**
     * contains and indexOf compare with equals, so this probe object, which has only countryId
     * set, finds a match only if Countries equality depends on that id. With no match, the current
     * selection is left unchanged.
     */
    private void proccessSelectedCountry(int countryID) {
        try {
            Countries countries = new Countries();
            countries.countryId = countryID;

            if (tempCountrylist.contains(countries)) {
                selectedCountry = tempCountrylist.get(tempCountrylist.indexOf(countries));
                binding.txtCountryCode.setText("" + selectedCountry.countryDialCode);
                binding.txtCountryCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(selectedCountry.countryMobileNoSize))});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One callback is shared by all three services, and requestCode tells the replies apart: 100
     * is the role check, 133 the country list and 542 the V1 user info. The 100 and 133 tests are
     * separate ifs, and 542 is handled in the else of the 133 test.
     */
    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, int statusCode, Object response) {
            try {
                if (requestCode == 100) {
                    CheckUserRoleResponse checkUserRoleResponse = (CheckUserRoleResponse) response;
                    if (checkUserRoleResponse.errorcode == 0) {
                        Bundle args = new Bundle();
                        // The id is narrowed to int before it is stored as a long.
                        args.putLong("user_id", checkUserRoleResponse.result.userId.intValue());
                        // For these two dial codes login_id gains the leading zero, while
                        // display_phone keeps the raw text; for example "501234567" under "+966"
                        // gives login_id "0501234567".
                        if (selectedCountry.countryDialCode.equalsIgnoreCase("+966") || selectedCountry.countryDialCode.equalsIgnoreCase("+971")) {
                            args.putString("login_id", DummyZero + binding.etPhoneNumber.getText().toString());
                        } else {
                            args.putString("login_id",  binding.etPhoneNumber.getText().toString());
                        }


                        args.putString("display_phone", binding.etPhoneNumber.getText().toString());
                        args.putString("role", checkUserRoleResponse.result.role);
                        args.putString("user_status", checkUserRoleResponse.result.userStatus);
                        args.putString("from", "login");
                        args.putInt("country_id", selectedCountry.countryId);
                        args.putString("country_code", selectedCountry.countryDialCode);
                        // A Counselor goes straight to the passcode screen with args. Any other
                        // role, null included, takes the customer path.
                        if (checkUserRoleResponse.result.role != null && checkUserRoleResponse.result.role.equalsIgnoreCase("Counselor")) {
                            gotoFragment(FragmentLoginV3.this, new FragmentPassCode(), args);
                        } else {

                            // A zero V1 error code means V1 data (reg number, gold coin balance,
                            // name) is forwarded in a new bundle instead of args.
                            if (userInfoFromV1Response.errorCode == 0) {
                                AppLogger.log("login", Log.DEBUG, "userInfoFromV1Response====> " + userInfoFromV1Response);
                                // Any "New" status is matched ignoring case. mobile_no is left out
                                // of the bundle when the field starts with "0".
                                if (checkUserRoleResponse.result.customerStatus.equalsIgnoreCase("New")) {
                                    Bundle bundle = new Bundle();
                                    if (!binding.etPhoneNumber.getText().toString().startsWith("0")) {
                                        if (selectedCountry.countryDialCode.equalsIgnoreCase("+966") || selectedCountry.countryDialCode.equalsIgnoreCase("+971")) {
                                            bundle.putString("mobile_no", DummyZero + binding.etPhoneNumber.getText().toString());
                                        } else {
                                            bundle.putString("mobile_no", binding.etPhoneNumber.getText().toString());
                                        }
                                    }
                                    bundle.putString("country_code", selectedCountry.countryDialCode);
                                    bundle.putString("reg_no", userInfoFromV1Response.data.regNo);
                                    bundle.putInt("balance_gold_coin", userInfoFromV1Response.data.balanceGoldCoin);
                                    bundle.putString("customer_name", userInfoFromV1Response.data.customerName);
                                    bundle.putString("from", "login");
                                    bundle.putString("customer_status", "New");
                                    bundle.putString("display_phone", binding.etPhoneNumber.getText().toString());
                                    gotoFragment(FragmentLoginV3.this, new FragmentOtpV3(), bundle);
                                } else if (checkUserRoleResponse.result.customerStatus.equalsIgnoreCase("Existing")) {
                                    
                                    // An existing customer with a passcode goes to OTP as
                                    // "login_user" with the role args. Without a passcode, they
                                    // get the same V1 bundle as a new customer but with status
                                    // "Existing".
                                    if (checkUserRoleResponse.result.passcode != null && !checkUserRoleResponse.result.passcode.isEmpty()) {
                                        args.putString("customer_status", "login_user");
                                        gotoFragment(FragmentLoginV3.this, new FragmentOtpV3(), args);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        if (!binding.etPhoneNumber.getText().toString().startsWith("0")) {
                                            if (selectedCountry.countryDialCode.equalsIgnoreCase("+966") || selectedCountry.countryDialCode.equalsIgnoreCase("+971")) {
                                                bundle.putString("mobile_no", DummyZero + binding.etPhoneNumber.getText().toString());
                                            } else {
                                                bundle.putString("mobile_no", binding.etPhoneNumber.getText().toString());
                                            }
                                        }
                                        bundle.putString("country_code", selectedCountry.countryDialCode);
                                        bundle.putString("reg_no", userInfoFromV1Response.data.regNo);
                                        bundle.putInt("balance_gold_coin", userInfoFromV1Response.data.balanceGoldCoin);
                                        bundle.putString("customer_name", userInfoFromV1Response.data.customerName);
                                        bundle.putString("from", "login");
                                        bundle.putString("customer_status", "Existing");
                                        bundle.putString("display_phone", binding.etPhoneNumber.getText().toString());
                                        gotoFragment(FragmentLoginV3.this, new FragmentOtpV3(), bundle);
                                    }
                                } else {
                                    // A status other than New or Existing is treated as a
                                    // returning login.
                                    args.putString("customer_status", "login_user");
                                    gotoFragment(FragmentLoginV3.this, new FragmentOtpV3(), args);
                                }
                            } else {
                                // The V1 lookup failed, so only the role-check data in args is
                                // passed on. New becomes "vNew", Existing has its role forced to
                                // "customer", and any other status navigates nowhere.
                                if (checkUserRoleResponse.result.customerStatus.equalsIgnoreCase("New")) {
                                    args.putString("customer_status", "vNew");
                                    args.putString("country_code", selectedCountry.countryDialCode);
                                    args.putString("display_phone", binding.etPhoneNumber.getText().toString());
                                    gotoFragment(FragmentLoginV3.this, new FragmentOtpV3(), args);
                                } else if (checkUserRoleResponse.result.customerStatus.equalsIgnoreCase("Existing")) {
                                    args.putString("role", "customer");
                                    args.putString("customer_status", "login_user");
                                    gotoFragment(FragmentLoginV3.this, new FragmentOtpV3(), args);
                                }
                            }

                        }
                    } else {
                        // A non-zero role-check error code stays on this screen.
                        toastInFragment("Invalid Credentials");
                    }
                }
                if (requestCode == 133) {
                    GetCountryListApiResponse getCountryListApiResponse = (GetCountryListApiResponse) response;
                    if (getCountryListApiResponse.errorcode == 0) {
                        if (getCountryListApiResponse.result.countries != null && getCountryListApiResponse.result.countries.size() > 0) {
                            // The first country in the reply becomes the default selection.
                            binding.txtCountryCode.setText(getCountryListApiResponse.result.countries.get(0).countryDialCode);
                            selectedCountry = getCountryListApiResponse.result.countries.get(0);

                            binding.txtCountryCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(selectedCountry.countryMobileNoSize))});

                            // Replaced wholesale by the reply's list, so a later reply discards
                            // the earlier one.
                            tempCountrylist = getCountryListApiResponse.result.countries;
                            Gson gson = new Gson();
                            // The countries are serialised with Gson and turned into key-value
                            // entries keyed on "country_id". _dataPorter later parses keyName back
                            // into an int id.
                            countryList = getFragmentActivity().proceesKeyValue(new JSONArray(gson.toJson(getCountryListApiResponse.result.countries)),
                                    "country_id", "country_name", "country_dial_code");
                        }
                    }
                } else {
                    if (requestCode == 542) {
                        try {

                            // Must be stored before checkUserRole, since its 100 reply reads this
                            // field.
                            userInfoFromV1Response = (UserInfoFromV1Response) response;

                            // After getUserDataFromRentafenV1 has run, the field starts with "0"
                            // only in the "+91"/"00" case. Any other leading-zero text sends no
                            // role check.
                            if (!binding.etPhoneNumber.getText().toString().startsWith("0")) {
                                // Same number rules as the V1 request, but the dial code is passed
                                // separately instead of prefixed, so "501234567" under "+971" is
                                // sent as "0501234567".
                                if (selectedCountry.countryDialCode.equalsIgnoreCase("+966") || selectedCountry.countryDialCode.equalsIgnoreCase("+971")) {
                                    AuthService.getInstance(getFragmentActivity(), _callBack).checkUserRole(100, DummyZero + binding.etPhoneNumber.getText().toString(), "" + selectedCountry.countryId, selectedCountry.countryDialCode);
                                } else {
                                    AuthService.getInstance(getFragmentActivity(), _callBack).checkUserRole(100, binding.etPhoneNumber.getText().toString(), "" + selectedCountry.countryId, selectedCountry.countryDialCode);
                                }
                            } else {
                                if (selectedCountry.countryDialCode.equalsIgnoreCase("+91") && binding.etPhoneNumber.getText().toString().startsWith("00")) {
                                    AuthService.getInstance(getFragmentActivity(), _callBack).checkUserRole(100, binding.etPhoneNumber.getText().toString(), "" + selectedCountry.countryId, selectedCountry.countryDialCode);

                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onError(int requestCode, String errorMessage) {
            // Shown for every request code, so a failed country load, V1 lookup or role check all
            // appear as a toast.
            toastInFragment(errorMessage);
        }
    };

    /**
     * Builds mobileNo as dial code plus number. "501234567" under "+966" gives "+9660501234567",
     * and "009876543" under "+91" is kept as "+91009876543". Any other leading zero is removed
     * from the field and the method calls itself again. For example "0012345" under "+44" becomes
     * "012345", then "12345", and "+4412345" is sent. Each pass shortens the text, and empty text
     * does not start with "0", so the recursion ends. The rewritten field is what the 542 and 100
     * branches read later.
     */
    private void getUserDataFromRentafenV1() {
        try {
            UserInfoFromV1Request userInfoFromV1Request = new UserInfoFromV1Request();
            if (!binding.etPhoneNumber.getText().toString().startsWith("0")) {
                if (selectedCountry.countryDialCode.equalsIgnoreCase("+966") || selectedCountry.countryDialCode.equalsIgnoreCase("+971")) {
                    String s = DummyZero + binding.etPhoneNumber.getText().toString();
                    userInfoFromV1Request.mobileNo = selectedCountry.countryDialCode + s;
                } else {
                    userInfoFromV1Request.mobileNo = selectedCountry.countryDialCode + binding.etPhoneNumber.getText().toString();
                }
            } else {
                if (selectedCountry.countryDialCode.equalsIgnoreCase("+91") && binding.etPhoneNumber.getText().toString().startsWith("00")) {
                    userInfoFromV1Request.mobileNo = selectedCountry.countryDialCode + binding.etPhoneNumber.getText().toString();
                } else {
                    // Strip the leading zero and retry; the retry sends the request itself
                    String s = AppUtils.removeFirstCharacter(binding.etPhoneNumber.getText().toString());
                    binding.etPhoneNumber.setText(s);
                    getUserDataFromRentafenV1();

                    return;
                }

            }

            userInfoFromV1Request.apiKey = "YOUR_API_KEY";

            // Request code 542 routes the reply to the branch that stores userInfoFromV1Response
            // and starts the role check.
            RentafenV1Service.getInstance(getFragmentActivity(), _callBack).getUserFromV1(542, userInfoFromV1Request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Length check with no null or parse guard. A null selection or a non-numeric size throws to
     * the caller instead of returning false.
     */
    private boolean validateCountryCode1() {
        int value = Integer.parseInt(selectedCountry.countryMobileNoSize);

        if (binding.etPhoneNumber.length() != value) {
            toastInFragment("Please enter phone number with " + selectedCountry.countryMobileNoSize + " digits");
            return false;
        }
        return true;
    }

    /**
     * Returns false without a message while no country is selected. Otherwise the field's
     * character count must equal the size exactly; for example size "9" accepts only 9 characters.
     * A non-numeric size is logged and rejects the input.
     */
    private boolean validateCountryCode() {
        if (selectedCountry == null) {
            return false;
        }
        try {
            int value = Integer.parseInt(selectedCountry.countryMobileNoSize);
            if (binding.etPhoneNumber.length() != value) {
                toastInFragment("Please enter a phone number with " + selectedCountry.countryMobileNoSize + " digits");
                return false;
            }
            return true;
        } catch (NumberFormatException e) {
            AppLogger.log(LOG_TAG, Log.ERROR, e.getMessage());
            return false;
        }
    }

    /**
     * Only the String/KeyValueModel successData acts on picker results; the other overrides do
     * nothing.
     */
    private final DataPorter _dataPorter = new DataPorter() {
        @Override
        public void successData(String from, KeyValueModel keyValueModel) {
            // keyName holds the country id from the picker entry. A non-numeric key throws here,
            // because nothing in this callback catches it.
            proccessSelectedCountry(Integer.parseInt(keyValueModel.keyName));
        }

        @Override
        public void onSuccess(int requestCode, String from, String successMessage) {

        }

        @Override
        public void onError(int requestCode, String errorMessage) {

        }

        @Override
        public void onError(String key, String err) {

        }

        @Override
        public void successData(int index, KeyValueModel keyValueModel) {

        }

        @Override
        public void successData(String ket, int from, Object object) {

        }
    };
}
