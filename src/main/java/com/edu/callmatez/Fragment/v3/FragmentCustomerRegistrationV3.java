/*
 * Finishes customer sign-up for a mobile number passed in the fragment arguments. A customer with
 * no status fills in a name, an optional state and language choices for a new registration. A
 * customer with a status has stored details resubmitted to one of two old-customer endpoints.
 * initView reads the arguments, requests the language list and an FCM token, and wires two
 * three-column language grids, the state field and the Next button to shared listeners. Service
 * replies, grid taps and the state pick each come back through one callback object. A successful
 * reply is stored as a profile JSONObject, and the customer home screen opens.
 */
package com.edu.callmatez.Fragment.v3;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.rentafen.R;
import com.rentafen.databinding.FragmentCustomerRegistrationV3Binding;
import com.edu.callmatez.Activity.ActivityCustomerHome;
import com.edu.callmatez.Adapter.SelectBoxListAdapter;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Model.CustomerRenewModel;
import com.edu.callmatez.Model.KeyValueModel;
import com.edu.callmatez.Model.Request.CustomerRegistrationRequest.CustomerRegistrationRequest;
import com.edu.callmatez.Model.Request.CustomerRegistrationRequest.CustomerRegistrationViRequest;
import com.edu.callmatez.Model.Response.CustomerRegistrationResponse.CustomerRegistrationV1Response;
import com.edu.callmatez.Model.Response.CustomerRegistrationResponse.CustomerRenewalResponse;
import com.edu.callmatez.Model.Response.CustomerRegistrationResponse.CustomerResgiistrationResponse;
import com.edu.callmatez.Model.Response.GetAllLanguageResponse.GetAllLanguageReponse;
import com.edu.callmatez.Model.Response.GetAllStateReponse.GetAllStateResponse;
import com.edu.callmatez.Model.SelectBoxModel;
import com.edu.callmatez.Service.AuthService;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.GeneralService;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.CallBack.DataPorter;
import com.edu.callmatez.Utils.CallBack.PopUpCallBack;
import com.edu.callmatez.Utils.UiUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentCustomerRegistrationV3 extends SuperFragment {
    private final String LOG_TAG = FragmentCustomerRegistrationV3.class.getSimpleName();
    private FragmentCustomerRegistrationV3Binding binding;
    private SelectBoxModel selectBoxModelLoanType, selectBoxModelLoanPurpose;
    /**
     * Every GeneralService and AuthService call made here uses this one listener, and the int
     * passed to each call comes back as requestCode. Each branch below must therefore match the
     * code used at its call site: 103 is the state list, 104 the languages, 105 a new
     * registration, and 143 and 144 the two old-customer calls. onError is empty, so a failed call
     * leaves the screen as it was and shows nothing.
     */
    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, int responseCode, Object responseString) {
            // The state list is fetched when the state field is tapped. It is turned into
            // key/value pairs and shown in a list popup tagged "100", and the user's pick returns
            // through _dataPorter.
            if (requestCode == 103) {
                GetAllStateResponse stateResponse = (GetAllStateResponse) responseString;
                List<KeyValueModel> keyValueState = proceesKeyValueState(stateResponse);
                UiUtils.getInstance().showPopUpWithList(getFragmentActivity(), "100", keyValueState, _dataPorter);
            } else if (requestCode == 104) {
                GetAllLanguageReponse responseDataS = (GetAllLanguageReponse) responseString;
                // Both grids are filled from the same reply. Each item carries its type string,
                // which handleMessage uses to tell which grid a tap came from.
                otherLangListAdapter.updateData(proceessOtherLangues(responseDataS, "OTHER"));
                navtiveLangListAdapter.updateData(proceessOtherLangues(responseDataS, "NATIVE"));

            } else if (requestCode == 105) {
                CustomerResgiistrationResponse responsePa = (CustomerResgiistrationResponse) responseString;
                // The server message is shown whatever the outcome. Only errorcode 0 goes on to
                // store the profile and leave this screen.
                getFragmentActivity().toastSnackbar(binding.etName, responsePa.errormessage);
                if (responsePa.errorcode == 0) {
                    setCustomer(responsePa.result);
                }
            } else if (requestCode == 140) {
                // The renewal reply has its own response type but is stored with the same profile
                // keys through setCustomerRenewal.
                CustomerRenewalResponse responsePa = (CustomerRenewalResponse) responseString;
                getFragmentActivity().toastSnackbar(binding.etName, responsePa.errormessage);
                if (responsePa.errorcode == 0) {
                    setCustomerRenewal(responsePa.result);
                }
            } else if (requestCode == 143) {
                // Replies 143 and 144 answer the two old-customer calls made from the Next button,
                // and both are handled the same way.
                CustomerRegistrationV1Response response = (CustomerRegistrationV1Response) responseString;
                getFragmentActivity().toastSnackbar(binding.etName, response.errormessage);
                if (response.errorcode == 0) {
                    setOldCustomerRenewal(response.result);
                }
            } else if (requestCode == 144) {
                CustomerRegistrationV1Response response = (CustomerRegistrationV1Response) responseString;
                getFragmentActivity().toastSnackbar(binding.etName, response.errormessage);
                if (response.errorcode == 0) {
                    setOldCustomerRenewal(response.result);
                }
            }

        }

        @Override
        public void onError(int requestCode, String error) {

        }
    };


    /**
     * Both SelectBoxListAdapter instances are built with this handler and post taps to it, with
     * what 101 carrying the tapped SelectBoxModel. Because it runs on the main looper, it can
     * change adapter items and call notifyDataSetChanged directly.
     */
    Handler _handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 101) {
                SelectBoxModel selectBoxModel = null;
                try {
                    // If the cast fails, selectBoxModel stays null and the message is ignored.
                    selectBoxModel = (SelectBoxModel) msg.obj;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (selectBoxModel != null) {
                    // The other-language grid is a multi-select capped at three. It first counts
                    // the items already selected, then toggles the tapped one.
                    if (selectBoxModel.type.equalsIgnoreCase("OTHER")) {
                        List<SelectBoxModel> data = otherLangListAdapter.getAllItems();
                        int sunItem = 0;
                        if (data != null && data.size() > 0) {
                            for (SelectBoxModel boxServer : data) {
                                if (boxServer.isSelected) {
                                    sunItem++;
                                }
                            }
                        }

                        // The lookup depends on SelectBoxModel equality through contains and
                        // indexOf, so a tapped model not found in the adapter's list changes
                        // nothing. Example: with 3 selected, tapping a selected item clears it and
                        // leaves 2. Tapping an unselected item shows the limit toast and selects
                        // nothing.
                        if (data.contains(selectBoxModel)) {
                            if (data.get(data.indexOf(selectBoxModel)).isSelected) {
                                data.get(data.indexOf(selectBoxModel)).isSelected = false;
                            } else {
                                if (sunItem == 3) {
                                    toastInFragment("You can only select 3 languages");
                                } else {
                                    data.get(data.indexOf(selectBoxModel)).isSelected = true;
                                }

                            }
                        }

                        otherLangListAdapter.notifyDataSetChanged();
                    } else if (selectBoxModel.type.equalsIgnoreCase("NATIVE")) {
                        // The native grid is single-select. The item whose title matches the
                        // tapped one, ignoring case, is selected and every other item is cleared.
                        // Tapping the current choice therefore keeps it selected.
                        List<SelectBoxModel> data = navtiveLangListAdapter.getAllItems();
                        if (data != null && data.size() > 0) {
                            for (SelectBoxModel boxModel : data) {
                                if (boxModel.title.equalsIgnoreCase(selectBoxModel.title)) {
                                    boxModel.isSelected = true;
                                } else {
                                    boxModel.isSelected = false;
                                }
                            }
                        }
                        navtiveLangListAdapter.notifyDataSetChanged();
                    }
                }
            }
            // Returning true marks every message as handled, including codes other than 101.
            return true;
        }
    });
    /**
     * This receives the choice from the state popup. Only the String-typed successData with type
     * "100" acts. It puts the visible state name in the text and the state id, as a string, in the
     * view tag, which validateAndSubmit later reads as stateId.
     */
    private final DataPorter _dataPorter = new DataPorter() {
        @Override
        public void successData(String typeIs, KeyValueModel keyValueModel) {
            if (typeIs.equalsIgnoreCase("100")) {
                binding.etState.setText(keyValueModel.keyName);
                binding.etState.setTag(keyValueModel.value);
            }
        }

        @Override
        public void successData(int index, KeyValueModel keyValueModel) {

        }

        @Override
        public void onSuccess(int index, String responseString, String typeIs) {

        }

        @Override
        public void successData(String responseString, int index, Object objectData) {
        }

        @Override
        public void onError(int index, String message) {

        }

        @Override
        public void onError(String message, String typeIs) {

        }
    };
    /**
     * Copied from the fragment arguments in initView and reused by the submit methods. A null
     * customerStatus is what marks a brand-new customer.
     */
    private String customerStatus;
    String mobileNumber;
    private String customerName;
    private String regNo;
    private String passcode;
    /**
     * Stays 0 unless the arguments contain balance_gold_coin.
     */
    private int balanceGoldCoin;
    /**
     * initView creates this in both of its branches, holding the balance, mobile number,
     * registration number and status used by the old-customer requests.
     */
    private CustomerRenewModel customerRenewModel;
    private String country_code;
    int countryId;

    private SelectBoxListAdapter otherLangListAdapter;
    private SelectBoxListAdapter navtiveLangListAdapter;
    /**
     * Set asynchronously by initFcmToken. A submit before the token arrives sends null in the fcm
     * field.
     */
    String fcmToken;
    /**
     * Next routes by status. With a customerStatus present, initView has always set
     * customerRenewModel, so status "New" (ignoring case) goes to oldCustomerRegistrationV1 and
     * any other status goes to oldCustomerRegistrationRenewV1. Without a status, the form is
     * validated and sent as a new registration. Tapping the state field starts the state list
     * request under code 103.
     */
    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_next) {
                if (customerStatus != null) {
                    if (customerRenewModel != null) {
                        if (customerRenewModel.customerStatus.equalsIgnoreCase("New")) {
                            oldCustomerRegistrationV1();
                        } else {
                            oldCustomerRegistrationRenewV1();
                        }
                    } else {
                        validateAndSubmit();
                    }
                } else {
                    validateAndSubmit();
                }

            } else if (view.getId() == R.id.et_state) {
                GeneralService.getInstance(getFragmentActivity(), _callBack).getALlState(103);
            }

        }
    };

    public FragmentCustomerRegistrationV3() {
        // Required empty public constructor

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // This inflates with the fragment's own layout inflater and no parent. The binding is kept
        // in a field because every callback and listener reads views through it.
        binding = FragmentCustomerRegistrationV3Binding.inflate(getLayoutInflater());

        // initView must run after binding is assigned, since it sets visibility, adapters and
        // listeners on binding views.
        initView();

        return binding.getRoot();
    }

    /**
     * Asks Firebase Cloud Messaging for this device's registration token and stores it in fcmToken
     * when the task completes. On failure it logs a warning and returns, so fcmToken keeps its
     * previous value.
     */
    private void initFcmToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        fcmToken = task.getResult();

                        AppLogger.log(LOG_TAG, Log.INFO, "Firebase token received");
                    }
                });
    }

    private void initView() {
        initFcmToken();
        // The 104 reply handler writes to both language adapters, which are only assigned further
        // down this method. That reply must therefore arrive after initView has finished.
        GeneralService.getInstance(getFragmentActivity(), _callBack).getAllLanguage(104);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mobileNumber = bundle.getString("mobile_no");
            passcode = bundle.getString("passcode");
            country_code = bundle.getString("country_code");
            customerStatus = bundle.getString("customer_status");
            countryId = bundle.getInt("country_id", 0);
            // The name and registration number are read only when balance_gold_coin is present.
            // Otherwise customerName and regNo stay null and balanceGoldCoin stays 0.
            if (bundle.containsKey("balance_gold_coin")) {
                balanceGoldCoin = bundle.getInt("balance_gold_coin", 0);
                customerName = bundle.getString("customer_name");
                regNo = bundle.getString("reg_no");
                AppLogger.log(LOG_TAG, Log.DEBUG, "reg_no ===> " + regNo);
            }
        }
        // balanceGoldCoin is 0 or the passed value at this point. Both branches hide the main form
        // and build customerRenewModel from the argument values, and the second branch uses a
        // balance of 0.
        if (balanceGoldCoin >= 0) {
            binding.lnrMainReg.setVisibility(View.GONE);
            customerRenewModel = new CustomerRenewModel();
            customerRenewModel.balanceGoldCoin = balanceGoldCoin;
            customerRenewModel.mobileNumber = mobileNumber;
            customerRenewModel.regNo = regNo;
            customerRenewModel.customerStatus = customerStatus;
        } else {

            binding.lnrMainReg.setVisibility(View.GONE);
            customerRenewModel = new CustomerRenewModel();
            customerRenewModel.balanceGoldCoin = 0;
            customerRenewModel.mobileNumber = mobileNumber;
            customerRenewModel.regNo = regNo;
            customerRenewModel.customerStatus = customerStatus;
        }
        // The full form for name, state and languages is shown only when there is no status, which
        // is the case that submits through validateAndSubmit.
        if (customerStatus == null) {
            binding.lnrMainReg.setVisibility(View.VISIBLE);


        }

        // Each RecyclerView gets its own GridLayoutManager with three items per row. The adapters
        // start with null data until the 104 reply fills them.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getFragmentActivity(), 3);
        otherLangListAdapter = new SelectBoxListAdapter(getFragmentActivity(), null, _handler);
        binding.rcyOtherLang.setLayoutManager(gridLayoutManager);
        binding.rcyOtherLang.setAdapter(otherLangListAdapter);

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getFragmentActivity(), 3);
        navtiveLangListAdapter = new SelectBoxListAdapter(getFragmentActivity(), null, _handler);
        binding.rcyNativeLang.setLayoutManager(gridLayoutManager1);
        binding.rcyNativeLang.setAdapter(navtiveLangListAdapter);

        binding.etState.setOnClickListener(_click);
        binding.btnNext.setOnClickListener(_click);
        // The back callback is registered against the view lifecycle, so it is removed when this
        // view is destroyed.
        handleBack();
    }

    /**
     * Each state becomes a KeyValueModel with the display name as keyName and the numeric id as a
     * string value. A null or empty result gives an empty list, so the popup opens with no
     * entries.
     */
    public List<KeyValueModel> proceesKeyValueState(GetAllStateResponse stateResponse) {
        List<KeyValueModel> keyValueModels = new ArrayList<>();
        if (stateResponse.result != null && stateResponse.result.size() > 0) {
            for (GetAllStateResponse.Result failed : stateResponse.result) {
                KeyValueModel keyValueModel = new KeyValueModel();
                keyValueModel.keyName = failed.stateName;
                keyValueModel.value = failed.stateId + "";
                keyValueModels.add(keyValueModel);
            }
        }
        return keyValueModels;
    }

    /**
     * The same conversion for languages: langName becomes keyName and langId, as a string, becomes
     * value. A null or empty result gives an empty list.
     */
    public List<KeyValueModel> proceesKeyValueLanguage(GetAllLanguageReponse languageReponse) {
        List<KeyValueModel> keyValueModels = new ArrayList<>();
        if (languageReponse.result != null && languageReponse.result.size() > 0) {
            for (GetAllLanguageReponse.Result result : languageReponse.result) {
                KeyValueModel keyValueModel = new KeyValueModel();
                keyValueModel.keyName = result.langName;
                keyValueModel.value = result.langId + "";
                keyValueModels.add(keyValueModel);
            }
        }
        return keyValueModels;
    }

    /**
     * Builds one unselected SelectBoxModel per language, tagged with the given type, "OTHER" or
     * "NATIVE". It is called once per grid on the same reply, so the two grids hold separate
     * objects and a selection in one never marks the other.
     */
    public List<SelectBoxModel> proceessOtherLangues(GetAllLanguageReponse languageReponse, String type) {
        List<SelectBoxModel> otherlanguage = new ArrayList<>();
        if (languageReponse.result != null && languageReponse.result.size() > 0) {
            for (GetAllLanguageReponse.Result result : languageReponse.result) {
                SelectBoxModel selectBoxModel = null;
                selectBoxModel = new SelectBoxModel(result.langId, result.langName, type, false);

                otherlanguage.add(selectBoxModel);
            }
        }

        return otherlanguage;
    }

    /**
     * While this view is alive, a back press asks for confirmation in popup id 11. OK replaces
     * this screen with FragmentLoginV3 through goBackFragment, and Cancel leaves the screen open.
     */
    private void handleBack() {
        getFragmentActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                UiUtils.getInstance().showConfirm(11, "Are you sure you want to go back ?",
                        new PopUpCallBack() {
                            @Override
                            public void onOK() {
                                goBackFragment(FragmentCustomerRegistrationV3.this,
                                        new FragmentLoginV3(), null);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }, getFragmentActivity());

            }
        });
    }

    /**
     * Builds the new-customer request from the form and the session values. A blank name stops
     * with a snackbar and sends nothing, while the state and other languages are optional. Any
     * exception inside is caught and printed, so the request is not sent and no message is shown.
     */
    private void validateAndSubmit() {
        try {
            CustomerRegistrationRequest customerRegistrationRequest = new CustomerRegistrationRequest();
            if (binding.etName.getText() == null || binding.etName.getText().toString().isEmpty()) {
                getFragmentActivity().toastSnackbar(binding.etName, "Enter Valid Name");
                return;
            } else {
                customerRegistrationRequest.customerName = binding.etName.getText().toString();
            }
            if (binding.etState.getText() != null && !binding.etState.getText().toString().isEmpty()) {
                // The state id comes from the tag set by _dataPorter, not from the visible text.
                customerRegistrationRequest.stateId = binding.etState.getTag().toString();
            }
            List<SelectBoxModel> nativeLang = navtiveLangListAdapter.getAllItems();
            JSONArray nativeId = getSelectBoxSelectedIds(nativeLang);
            // Only the first selected native id is sent, and with none selected the literal id "3"
            // is used. Example: a native selection with id 7 sends "7", and an empty selection
            // sends "3".
            customerRegistrationRequest.nativeLangId = nativeId.length() > 0 ? nativeId.optString(0) : "3";

            JSONArray jsonArray = getSelectBoxSelectedIds(otherLangListAdapter.getAllItems());

            // Each selected other-language id becomes its own CustomerLangIds entry. No selection
            // sends an empty list rather than null.
            customerRegistrationRequest.customerLangIds = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                CustomerRegistrationRequest.CustomerLangIds langId = new CustomerRegistrationRequest.CustomerLangIds();
                langId.langId = jsonArray.optString(i);
                customerRegistrationRequest.customerLangIds.add(langId);
            }
            customerRegistrationRequest.passcode = passcode;
            // mobileNumber comes only from the arguments. Without it, nothing is sent and the user
            // sees a generic message.
            if (mobileNumber == null) {
                getFragmentActivity().toastSnackbar(binding.etName, "Something went wrong");
                return;
            } else {
                customerRegistrationRequest.mobileNo = mobileNumber;
            }
            customerRegistrationRequest.country_dial_code = country_code;
            customerRegistrationRequest.fcm = fcmToken;
            // countryId is 0 when the arguments lack country_id, and it is then sent as the string
            // "0".
            customerRegistrationRequest.countryId = countryId + "";
            AuthService.getInstance(getFragmentActivity(), _callBack).customerRegistration(105, customerRegistrationRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the ids of selected items, in list order, into a JSONArray. Null or empty input
     * gives an empty array.
     */
    private JSONArray getSelectBoxSelectedIds(List<SelectBoxModel> data) {
        JSONArray modeSaveList = new JSONArray();
        try {

            if (data != null && data.size() > 0) {
                for (SelectBoxModel selectBoxModel : data) {
                    if (selectBoxModel.isSelected) {
                        modeSaveList.put(selectBoxModel.id);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return modeSaveList;
    }

    /**
     * Turns a successful new-registration result into the flat profile JSONObject that the host
     * activity stores together with the access token. It marks onboarding as viewed with today's
     * date in dd-MM-yyyy form, then opens ActivityCustomerHome. A missing nested customer,
     * nativeLanguage, state or languages value throws before setProfile; the catch prints the
     * error, nothing is stored and the screen stays.
     */
    private void setCustomer(CustomerResgiistrationResponse.Result result) {
        try {
            Date today = Calendar.getInstance().getTime();
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdffff = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

            String dateToStr = sdffff.format(today);
            JSONObject editor = new JSONObject();
            editor.put("access_token", result.accessToken);
            editor.put("user_id", result.userId);
            editor.put("login_id", result.loginId);
            editor.put("user_name", result.userName);
            editor.put("role", result.role);
            editor.put("customer_id", result.customer.customerId);
            editor.put("ledger_id", result.customer.ledgerId);
            editor.put("welcome_plan_validity", result.customer.welcomePlanValidity);
            // The customer's name goes under the key counselor_name. setCustomerRenewal and
            // setOldCustomerRenewal write the same key set, so the three methods must change
            // together.
            editor.put("counselor_name", result.customer.customerName);
            editor.put("system_entity_id", result.customer.systemEntityId);
            editor.put("reg_no", result.customer.regNo);
            editor.put("status", result.customer.status);
            editor.put("primary_language_id", result.customer.nativeLanguage.langId);
            editor.put("lang_name_local", result.customer.nativeLanguage.langNameLocal);
            editor.put("state_id", result.customer.state.stateId);
            editor.put("state_name", result.customer.state.stateName);
            editor.put("view_onboarding", 1);
            editor.put("view_onboarding_date", dateToStr);
            editor.put("isCounselor", false);
            JSONArray jsonArray = new JSONArray();
            // Each language becomes an object with language_id and lang_name_local, kept in the
            // order the server sent them.
            for (CustomerResgiistrationResponse.Result.Customer.Languages languages : result.customer.languages) {
                JSONObject object = new JSONObject();
                object.put("language_id", languages.langId);
                object.put("lang_name_local", languages.langNameLocal);
                jsonArray.put(object);
            }
            editor.put("languages", jsonArray);


            getFragmentActivity().setProfile(getFragmentActivity(), editor, result.accessToken);

            Intent intent = new Intent(getFragmentActivity(), ActivityCustomerHome.class);
            getFragmentActivity().openScreenAnimation(intent, getFragmentActivity(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the details taken from the arguments for a customer whose status is New. Nothing is
     * read from the form, which is hidden on this path. The reply comes back under code 143.
     */
    private void oldCustomerRegistrationV1() {

        try {
            CustomerRegistrationViRequest customerRegistrationViRequest = new CustomerRegistrationViRequest();
            customerRegistrationViRequest.customerName = customerName;
            customerRegistrationViRequest.passcode = passcode;


            if (mobileNumber == null) {
                getFragmentActivity().toastSnackbar(binding.etName, "Something went wrong");
                return;
            } else {
                customerRegistrationViRequest.mobileNo = mobileNumber;
            }
            customerRegistrationViRequest.country_dial_code = country_code;
            customerRegistrationViRequest.fcm = fcmToken;
            // initView always creates customerRenewModel, so it is non-null here. The balance is
            // sent as a string, for example 0 becomes "0".
            customerRegistrationViRequest.balanceGoldCoin = customerRenewModel.balanceGoldCoin + "";
            customerRegistrationViRequest.regNo = customerRenewModel.regNo;
            AuthService.getInstance(getFragmentActivity(), _callBack).oldCustomerRegistrationV1(143, customerRegistrationViRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same request as oldCustomerRegistrationV1, sent to the renew call under code 144. It is
     * used for any status other than New.
     */
    private void oldCustomerRegistrationRenewV1() {
        try {
            CustomerRegistrationViRequest customerRegistrationViRequest = new CustomerRegistrationViRequest();
            customerRegistrationViRequest.customerName = customerName;
            customerRegistrationViRequest.passcode = passcode;


            if (mobileNumber == null) {
                getFragmentActivity().toastSnackbar(binding.etName, "Something went wrong");
                return;
            } else {
                customerRegistrationViRequest.mobileNo = mobileNumber;
            }
            customerRegistrationViRequest.country_dial_code = country_code;
            customerRegistrationViRequest.fcm = fcmToken;
            customerRegistrationViRequest.balanceGoldCoin = customerRenewModel.balanceGoldCoin + "";
            customerRegistrationViRequest.regNo = customerRenewModel.regNo;
            AuthService.getInstance(getFragmentActivity(), _callBack).oldCustomerRegistrationRenewV1(144, customerRegistrationViRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same profile mapping as setCustomer, read from the renewal response's bean types. The
     * keys and the date format must stay in step with the other two profile builders.
     */
    private void setCustomerRenewal(CustomerRenewalResponse.ResultBean result) {
        try {
            Date today = Calendar.getInstance().getTime();
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdffff = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

            String dateToStr = sdffff.format(today);
            JSONObject editor = new JSONObject();
            editor.put("access_token", result.accessToken);
            editor.put("user_id", result.userId);
            editor.put("login_id", result.loginId);
            editor.put("user_name", result.userName);
            editor.put("role", result.role);
            editor.put("customer_id", result.customer.customerId);
            editor.put("ledger_id", result.customer.ledgerId);
            editor.put("welcome_plan_validity", result.customer.welcomePlanValidity);
            editor.put("counselor_name", result.customer.customerName);
            editor.put("system_entity_id", result.customer.systemEntityId);
            editor.put("reg_no", result.customer.regNo);
            editor.put("status", result.customer.status);
            editor.put("primary_language_id", result.customer.nativeLanguage.langId);
            editor.put("lang_name_local", result.customer.nativeLanguage.langNameLocal);
            editor.put("state_id", result.customer.state.stateId);
            editor.put("state_name", result.customer.state.stateName);
            editor.put("view_onboarding", 1);
            editor.put("view_onboarding_date", dateToStr);
            editor.put("isCounselor", false);
            JSONArray jsonArray = new JSONArray();
            for (CustomerRenewalResponse.ResultBean.CustomerBean.LanguagesBean languages : result.customer.languages) {
                JSONObject object = new JSONObject();
                object.put("language_id", languages.langId);
                object.put("lang_name_local", languages.langNameLocal);
                jsonArray.put(object);
            }
            editor.put("languages", jsonArray);


            getFragmentActivity().setProfile(getFragmentActivity(), editor, result.accessToken);

            Intent intent = new Intent(getFragmentActivity(), ActivityCustomerHome.class);
            getFragmentActivity().openScreenAnimation(intent, getFragmentActivity(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by replies 143 and 144. It writes the same keys as the other two profile builders, so
     * the stored profile has the same shape whichever path created it.
     */
    private void setOldCustomerRenewal(CustomerRegistrationV1Response.ResultBean result) {
        try {
            Date today = Calendar.getInstance().getTime();
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdffff = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

            String dateToStr = sdffff.format(today);
            JSONObject editor = new JSONObject();
            editor.put("access_token", result.accessToken);
            editor.put("user_id", result.userId);
            editor.put("login_id", result.loginId);
            editor.put("user_name", result.userName);
            editor.put("role", result.role);
            editor.put("customer_id", result.customer.customerId);
            editor.put("ledger_id", result.customer.ledgerId);
            editor.put("welcome_plan_validity", result.customer.welcomePlanValidity);
            editor.put("counselor_name", result.customer.customerName);
            editor.put("system_entity_id", result.customer.systemEntityId);
            editor.put("reg_no", result.customer.regNo);
            editor.put("status", result.customer.status);
            editor.put("primary_language_id", result.customer.nativeLanguage.langId);
            editor.put("lang_name_local", result.customer.nativeLanguage.langNameLocal);
            editor.put("state_id", result.customer.state.stateId);
            editor.put("state_name", result.customer.state.stateName);
            editor.put("view_onboarding", 1);
            editor.put("view_onboarding_date", dateToStr);
            editor.put("isCounselor", false);
            JSONArray jsonArray = new JSONArray();
            for (CustomerRegistrationV1Response.ResultBean.CustomerBean.LanguagesBean languages : result.customer.languages) {
                JSONObject object = new JSONObject();
                object.put("language_id", languages.langId);
                object.put("lang_name_local", languages.langNameLocal);
                jsonArray.put(object);
            }
            editor.put("languages", jsonArray);


            getFragmentActivity().setProfile(getFragmentActivity(), editor, result.accessToken);

            Intent intent = new Intent(getFragmentActivity(), ActivityCustomerHome.class);
            getFragmentActivity().openScreenAnimation(intent, getFragmentActivity(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
