/*
 * Collects a customer's registration details (name, optional state, native and other languages,
 * and a 4-digit passcode) and sends them through AuthService. When the screen is opened with a
 * customer status, it instead sends a passcode-only request for an existing registration number.
 * onCreateView calls initView, which reads the launch arguments, starts the FCM token and language
 * requests, and wires both language grids to one main-looper Handler. That handler allows a single
 * native language and at most three other languages. Every service reply comes back through one
 * CallBack, keyed by the request code given at each call site (103 states, 104 languages, and 105,
 * 140, 143 and 144 for registration results). A successful registration builds a profile JSON,
 * passes it with the access token to the activity, and opens ActivityCustomerHome.
 */
package com.edu.callmatez.Fragment.Customer;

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
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.rentafen.R;
import com.rentafen.databinding.FragmentCustomerRegistrationBinding;
import com.edu.callmatez.Activity.ActivityCustomerHome;
import com.edu.callmatez.Adapter.SelectBoxListAdapter;
import com.edu.callmatez.Fragment.FragmentLogin;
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

public class FragmentCustomerRegistration extends SuperFragment {
    private final String LOG_TAG = "FragmentCustomerRegistration";
    FragmentCustomerRegistrationBinding binding;
    /**
     * Created in the constructor on the main looper and given to both SelectBoxListAdapters, so
     * selection messages from either grid reach the same callback below.
     */
    Handler _handler;
    /**
     * Read from the "country_id" argument, 0 when absent, and sent as a string only in the
     * fresh-registration request.
     */
    int countryId;
    /**
     * Filled asynchronously by initFcmToken. It is still null if a submit runs before the token
     * task completes or after the task fails, and the request then carries that null.
     */
    String fcmToken;
    /**
     * From the "mobile_no" argument. Every submit path stops with "Something went wrong" while
     * this is null.
     */
    String mobileNumber;
    /**
     * Built in initView from the launch arguments. Its customerStatus decides which
     * existing-customer request the Next button sends.
     */
    private CustomerRenewModel customerRenewModel;

    private String regNo;
    private String country_code;
    /**
     * Null means a fresh registration: the full form stays visible and Next runs
     * validateAndSubmit. Any non-null value routes Next to one of the existing-customer requests.
     */
    private String customerStatus;
    /**
     * Read only when the arguments contain "balance_gold_coin"; otherwise it keeps the field
     * default of 0.
     */
    private int balanceGoldCoin;
    private SelectBoxModel selectBoxModelLoanType;
    private SelectBoxModel selectBoxModelLoanPurpose;
    private SelectBoxListAdapter otherLangListAdapter;
    private SelectBoxListAdapter navtiveLangListAdapter;
    /**
     * Name taken from the arguments and sent by both existing-customer requests in place of
     * anything typed into the name field.
     */
    private String customerName;

    /**
     * Builds the selection handler before any view exists, so that initView can hand it to both
     * adapters when it creates them.
     */
    public FragmentCustomerRegistration() {
        _handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                // Only messages with what 101 are handled. Every other message is ignored but
                // still reported as consumed, because the method returns true.
                if (message.what == 101) {

                    SelectBoxModel selectBoxModel = null;
                    // A failed cast leaves selectBoxModel null, and the null check below then
                    // skips all selection handling.
                    try {
                        selectBoxModel = (SelectBoxModel) message.obj;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (selectBoxModel != null) {
                        // The model's type, set to "OTHER" or "NATIVE" by proceessOtherLangues,
                        // tells which grid the tap came from. The grids therefore never change
                        // each other's selections.
                        if (selectBoxModel.type.equalsIgnoreCase("OTHER")) {

                            List<SelectBoxModel> list = otherLangListAdapter.getAllItems();

                            // Counts the other languages selected before this tap, so the limit of
                            // three can be applied to the toggle.
                            int selectCount = 0;
                            if (list != null && list.size() > 0) {
                                for (SelectBoxModel selectBoxModel1 : list) {
                                    if (selectBoxModel1.isSelected) {
                                        selectCount++;
                                    }
                                }
                            }


                            // Lookup relies on SelectBoxModel equality through contains and
                            // indexOf. A model not found in the list changes nothing, but the
                            // adapter is still refreshed afterwards.
                            if (list.contains(selectBoxModel)) {

                                // Tapping a selected item deselects it even when three are chosen.
                                // An unselected item is selected unless three are already on.
                                // Example: with A, B and C selected, tapping D shows the toast and
                                // leaves D off, while tapping B leaves only A and C selected.
                                if (list.get(list.indexOf(selectBoxModel)).isSelected) {
                                    list.get(list.indexOf(selectBoxModel)).isSelected = false;
                                } else {

                                    if (selectCount == 3) {
                                        toastInFragment("You can only select 3 languages");
                                    } else {
                                        list.get(list.indexOf(selectBoxModel)).isSelected = true;
                                    }


                                }

                            }
                            otherLangListAdapter.notifyDataSetChanged();
                        } else if (selectBoxModel.type.equalsIgnoreCase("NATIVE")) {
                            List<SelectBoxModel> list = navtiveLangListAdapter.getAllItems();

                            // Native language is single choice. Each item whose title matches the
                            // tapped one, ignoring case, is selected and every other item is
                            // cleared, so a new tap replaces the earlier choice.
                            if (list != null && list.size() > 0) {
                                for (SelectBoxModel selectBoxModel1 : list) {
                                    if (selectBoxModel1.title.equalsIgnoreCase(selectBoxModel.title)) {
                                        selectBoxModel1.isSelected = true;
                                    } else {
                                        selectBoxModel1.isSelected = false;
                                    }
                                }
                            }
                            navtiveLangListAdapter.notifyDataSetChanged();

                        }


                    }

                }
                return true;

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second setSoftInputMode call replaces the mode set by the first, so the window ends
        // up with the keyboard shown and the layout resized.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    /**
     * Receives replies from every service call this fragment makes. The int code is the request
     * code passed when the call was issued, so each branch has to match the code used at its call
     * site.
     */
    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int code, int subCode, Object data) {

            // Code 103 is the reply to a tap on the state field. States become key/value pairs in
            // a list popup tagged "100", and the choice returns through _dataPorter.
            if (code == 103) {

                GetAllStateResponse getAllStateResponse = (GetAllStateResponse) data;
                UiUtils.getInstance().showPopUpWithList(getFragmentActivity(), "100", proceesKeyValueState(getAllStateResponse), _dataPorter);


            } else if (code == 104) {

                // Code 104 is the language list requested in initView. The same response fills
                // both grids, but as two separately built model lists tagged "OTHER" and "NATIVE",
                // so each grid keeps its own selection flags.
                GetAllLanguageReponse getAllLanguageReponse = (GetAllLanguageReponse) data;
                otherLangListAdapter.updateData(proceessOtherLangues(getAllLanguageReponse, "OTHER"));
                navtiveLangListAdapter.updateData(proceessOtherLangues(getAllLanguageReponse, "NATIVE"));

            } else if (code == 105) {

                // Code 105 answers validateAndSubmit's fresh registration.
                CustomerResgiistrationResponse customerResgiistrationResponse = (CustomerResgiistrationResponse) data;

                // The server message is shown in a snackbar whatever the outcome. Only errorcode 0
                // goes on to save the profile and leave the screen; any other code keeps the form
                // as it was.
                getFragmentActivity().toastSnackbar(binding.etName, customerResgiistrationResponse.errormessage);
                if (customerResgiistrationResponse.errorcode == 0) {
                    setCustomer(customerResgiistrationResponse.result);
                }


            } else if (code == 140) {


                // Renewal results are handled like 105, except that the profile comes from
                // setCustomerRenewal with its own response type.
                CustomerRenewalResponse customerRenewalResponse = (CustomerRenewalResponse) data;


                getFragmentActivity().toastSnackbar(binding.etName, customerRenewalResponse.errormessage);
                if (customerRenewalResponse.errorcode == 0) {
                    setCustomerRenewal(customerRenewalResponse.result);
                }

            } else if (code == 143) {
                CustomerRegistrationV1Response customerRegistrationV1Response = (CustomerRegistrationV1Response) data;

                // As with 105 and 140, the server message is shown and only errorcode 0 is applied.
                getFragmentActivity().toastSnackbar(binding.etName, customerRegistrationV1Response.errormessage);
                if (customerRegistrationV1Response.errorcode == 0) {
                    setOldCustomerRenewal(customerRegistrationV1Response.result);
                }

            } else if (code == 144) {
                // Code 144 is the reply to oldCustomerRegistrationRenewV1. It shares the response
                // type and profile handling with code 143.
                CustomerRegistrationV1Response customerRegistrationV1Response = (CustomerRegistrationV1Response) data;

                getFragmentActivity().toastSnackbar(binding.etName, customerRegistrationV1Response.errormessage);
                if (customerRegistrationV1Response.errorcode == 0) {
                    setOldCustomerRenewal(customerRegistrationV1Response.result);
                }

            }

        }

        // Errors are ignored here, so a failed request leaves the form unchanged and adds no
        // message from this fragment.
        @Override
        public void onError(int code, String error) {
        }
    };


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initView runs, because initView reads arguments into it
        // and wires its views.
        binding = FragmentCustomerRegistrationBinding.inflate(inflater, container, false);
        initView();

        return binding.getRoot();
    }

    /**
     * Asks Firebase Cloud Messaging for the device token. The result lands in fcmToken whenever
     * the task completes, independent of what the user does on the form.
     */
    private void initFcmToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // On failure only a warning is logged, and fcmToken keeps whatever value
                        // it had.
                        if (!task.isSuccessful()) {
                            Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                            return;
                        }


                        // Get new FCM registration token
                        fcmToken = task.getResult();

                        AppLogger.log(LOG_TAG, Log.INFO, "Firebase toke   ac         " + fcmToken);

                    }
                });

    }

    /**
     * Runs on each onCreateView. It starts the token and language requests, reads the launch
     * arguments, decides which section shows, builds the two language grids, and registers the
     * click and back handlers.
     */
    private void initView() {


        initFcmToken();
        // Request code 104 sends the reply to the language branch of _callBack, which fills the
        // adapters created further down.
        GeneralService.getInstance(getFragmentActivity(), _callBack).getAllLanguage(104);

        Bundle bundle = getArguments();
        // Without arguments every field keeps its default: null strings and a country id of 0.
        if (bundle != null) {
            mobileNumber = bundle.getString("mobile_no");
            country_code = bundle.getString("country_code");
            customerStatus = bundle.getString("customer_status");
            countryId = bundle.getInt("country_id", 0);

            // Name and registration number are read only alongside the coin balance. Callers that
            // omit "balance_gold_coin" therefore leave customerName and regNo null, and the
            // existing-customer requests send those nulls.
            if (bundle.containsKey("balance_gold_coin")) {
                balanceGoldCoin = bundle.getInt("balance_gold_coin", 0);
                customerName = bundle.getString("customer_name");
                regNo = bundle.getString("reg_no");
                AppLogger.log(LOG_TAG, Log.DEBUG, "reg_no ===> " + regNo);
            }

        }

        // Both branches hide the main registration section and fill customerRenewModel the same
        // way, except that a negative balance is stored as 0. Example: an argument of -5 gives a
        // model balance of 0, while 12 is kept as 12.
        if (balanceGoldCoin >= 0) {
            binding.lnrMainReg.setVisibility(View.GONE);

            customerRenewModel = new CustomerRenewModel();
            customerRenewModel.balanceGoldCoin = balanceGoldCoin;
            customerRenewModel.mobileNumber = mobileNumber;
            customerRenewModel.regNo = regNo;
            // Reads the same "customer_status" argument as the customerStatus field, so the field
            // and the model agree.
            customerRenewModel.customerStatus = bundle.getString("customer_status");

        } else {
            binding.lnrMainReg.setVisibility(View.GONE);

            customerRenewModel = new CustomerRenewModel();
            customerRenewModel.balanceGoldCoin = 0;
            customerRenewModel.mobileNumber = mobileNumber;
            customerRenewModel.regNo = regNo;
            customerRenewModel.customerStatus = bundle.getString("customer_status");
        }

        // The main section reappears only for a fresh registration, since both branches above hid
        // it.
        if (customerStatus == null) {
            binding.lnrMainReg.setVisibility(View.VISIBLE);

        }


        // Three columns per row for each language grid. Both adapters start with no data until the
        // 104 reply calls updateData on them.
        GridLayoutManager otherLanguageGrid = new GridLayoutManager(getFragmentActivity(), 3);
        otherLangListAdapter = new SelectBoxListAdapter(getFragmentActivity(), null, _handler);
        binding.rcyOtherLang.setLayoutManager(otherLanguageGrid);
        binding.rcyOtherLang.setAdapter(otherLangListAdapter);


        GridLayoutManager nativeLanguageGrid = new GridLayoutManager(getFragmentActivity(), 3);
        navtiveLangListAdapter = new SelectBoxListAdapter(getFragmentActivity(), null, _handler);
        binding.rcyNativeLang.setLayoutManager(nativeLanguageGrid);
        binding.rcyNativeLang.setAdapter(navtiveLangListAdapter);


        // One listener serves both views and tells them apart by view id.
        binding.etState.setOnClickListener(_click);
        binding.btnNext.setOnClickListener(_click);


        // Registered last so it is bound to this view's lifecycle; see handleBack.
        handleBack();
    }

    /**
     * Turns each state into a KeyValueModel, with the name as key and the id as a string value. A
     * null or empty result gives an empty list, so the popup then offers nothing.
     */
    public List<KeyValueModel> proceesKeyValueState(GetAllStateResponse getAllStateResponse) {
        List<KeyValueModel> list = new ArrayList<>();
        if (getAllStateResponse.result != null && getAllStateResponse.result.size() > 0) {
            for (GetAllStateResponse.Result result : getAllStateResponse.result) {
                KeyValueModel keyValueModel = new KeyValueModel();
                keyValueModel.keyName = result.stateName;
                keyValueModel.value = result.stateId + "";
                list.add(keyValueModel);
            }

        }
        return list;
    }

    /**
     * Same key/value mapping for languages: the language name as key and its id as a string value.
     */
    public List<KeyValueModel> proceesKeyValueLanguage(GetAllLanguageReponse getAllStateResponse) {
        List<KeyValueModel> list = new ArrayList<>();
        if (getAllStateResponse.result != null && getAllStateResponse.result.size() > 0) {
            for (GetAllLanguageReponse.Result result : getAllStateResponse.result) {
                KeyValueModel keyValueModel = new KeyValueModel();
                keyValueModel.keyName = result.langName;
                keyValueModel.value = result.langId + "";
                list.add(keyValueModel);
            }

        }
        return list;
    }

    /**
     * Creates one unselected SelectBoxModel per language, tagged with TYPE for the handler's grid
     * check. Each call builds new objects, so the lists given to the two adapters never share
     * selection flags.
     */
    public List<SelectBoxModel> proceessOtherLangues(GetAllLanguageReponse getAllStateResponse, String TYPE) {
        List<SelectBoxModel> list = new ArrayList<>();
        if (getAllStateResponse.result != null && getAllStateResponse.result.size() > 0) {
            for (GetAllLanguageReponse.Result result : getAllStateResponse.result) {
                SelectBoxModel keyValueModel = new SelectBoxModel(result.langId.intValue(), result.langName, TYPE, false);

                list.add(keyValueModel);
            }

        }
        return list;
    }

    /**
     * Intercepts back presses while this view is alive, because the callback is tied to the view
     * lifecycle owner. A confirmation dialog appears: OK replaces this fragment with
     * FragmentLogin, and Cancel keeps the form as it is.
     */
    private void handleBack() {
        getFragmentActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                UiUtils.getInstance().showConfirm(11, "Are you sure you want to go back ?", new PopUpCallBack() {
                    @Override
                    public void onOK() {
                        goBackFragment(FragmentCustomerRegistration.this, new FragmentLogin(), null);
                    }

                    @Override
                    public void onCancel() {

                    }
                }, getFragmentActivity());
            }
        });
    }

    /**
     * Fresh-registration path. It checks fields in a fixed order and stops with a message at the
     * first problem: a non-empty name, matching passcodes, a known mobile number, then both
     * passcodes exactly 4 characters long. When all pass, it sends request code 105.
     */
    private void validateAndSubmit() {
        try {


            CustomerRegistrationRequest customerRegistrationRequest = new CustomerRegistrationRequest();
            if (binding.etName.getText() == null || binding.etName.getText().toString().isEmpty()) {
                getFragmentActivity().toastSnackbar(binding.etName, "Enter Valid Name");
                return;
            }

            customerRegistrationRequest.customerName = binding.etName.getText().toString();

            // State is optional. When text is present, the id comes from the tag that _dataPorter
            // set, not from the visible name.
            if (binding.etState.getText() != null && !binding.etState.getText().toString().isEmpty()) {
                customerRegistrationRequest.stateId = binding.etState.getTag().toString();

            }

            JSONArray nativeId = getSelectBoxSelectedIds(navtiveLangListAdapter.getAllItems());
            // The native language is the first selected id, and there is at most one. With none
            // picked, "3" is sent instead.
            customerRegistrationRequest.nativeLangId = nativeId.length() > 0 ? nativeId.optString(0) : "3";

            // Each selected other language becomes its own CustomerLangIds entry, in list order.
            // With none selected the request carries an empty list.
            JSONArray customerLangIds = getSelectBoxSelectedIds(otherLangListAdapter.getAllItems());
            List<CustomerRegistrationRequest.CustomerLangIds> list = new ArrayList<>();
            for (int i = 0; i < customerLangIds.length(); i++) {
                CustomerRegistrationRequest.CustomerLangIds customerLangIds1 = new CustomerRegistrationRequest.CustomerLangIds();
                customerLangIds1.langId = customerLangIds.optString(i);
                list.add(customerLangIds1);
            }
            customerRegistrationRequest.customerLangIds = list;


            if (binding.etOtp1.getText().toString() == null) {
                getFragmentActivity().toastSnackbar(binding.etName, "Please fill out all required fields");
                return;
            }
            String passCode = binding.etOtp1.getText().toString();


            if (binding.etConfirmOtp1.getText().toString() == null) {

                getFragmentActivity().toastSnackbar(binding.etName, "Please fill out all required fields");
                return;
            }
            // Comparison ignores case, so confirmation text that differs only in letter case still
            // counts as a match.
            if (!passCode.equalsIgnoreCase(binding.etConfirmOtp1.getText().toString())) {

                getFragmentActivity().toastSnackbar(binding.etName, "Passcodes don't match");
                return;
            }

            customerRegistrationRequest.passcode = passCode;


            if (mobileNumber == null) {
                getFragmentActivity().toastSnackbar(binding.etName, "Something went wrong");
                return;
            }
            customerRegistrationRequest.mobileNo = mobileNumber;
            customerRegistrationRequest.country_dial_code = country_code;
            customerRegistrationRequest.fcm = fcmToken;

            customerRegistrationRequest.countryId = countryId + "";

            // Length is checked only after the match, so mismatched passcodes report the mismatch
            // first. Example: "123" typed twice passes the match check but fails here with "Enter
            // 4 digit passcode".
            if (binding.etOtp1.getText().toString().length() == 4 && binding.etConfirmOtp1.getText().toString().length() == 4) {


                AuthService.getInstance(getFragmentActivity(), _callBack).customerRegistration(105, customerRegistrationRequest);

            } else {

                toastInFragment("Enter 4 digit passcode");
            }

        } catch (Exception e) {
            // Any exception while building the request is only printed, so the tap then has no
            // visible effect.
            e.printStackTrace();
        }


    }

    //multiple select box selected ids
    private JSONArray getSelectBoxSelectedIds(List<SelectBoxModel> selectBoxModelList) {
        // Collects the ids of selected models in list order. A null or empty list gives an empty
        // array, which the callers treat as nothing selected.
        JSONArray jsonArray = new JSONArray();
        try {
            if (selectBoxModelList != null && selectBoxModelList.size() > 0) {
                for (SelectBoxModel selectBoxModel : selectBoxModelList) {
                    if (selectBoxModel.isSelected) {
                        jsonArray.put(selectBoxModel.id);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }


    /**
     * Receives choices from list popups opened with this porter. Only the string-keyed successData
     * does anything.
     */
    private final DataPorter _dataPorter = new DataPorter() {
        @Override
        public void successData(String view, KeyValueModel data) {

            // Only popup "100" (state) is handled. The text gets the name (data.keyName) and the tag
            // the id (data.value); the tag is what validateAndSubmit sends as stateId.
            if (view.equalsIgnoreCase("100")) {
                binding.etState.setText(data.keyName);
                binding.etState.setTag(data.value);
            }

        }

        // The remaining callbacks do nothing in this fragment.
        @Override
        public void successData(int view, KeyValueModel data) {

        }

        @Override
        public void successData(String view, int pos, Object data) {

        }

        @Override
        public void onSuccess(int request, String error, String message) {

        }

        @Override
        public void onError(String error, String message) {

        }

        @Override
        public void onError(int error, String message) {

        }
    };


    /**
     * Next picks the request by state. Without a customerStatus it runs the full form. With one, a
     * model status of "New" (in any case) sends request 143, and any other status sends request
     * 144. It falls back to validateAndSubmit if the model is missing.
     */
    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_next) {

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

            } else if (v.getId() == R.id.et_state) {

                // States are fetched again on every tap. The 103 reply opens the picker popup.
                GeneralService.getInstance(getFragmentActivity(), _callBack).getALlState(103);

            }
        }
    };


    /**
     * After a successful fresh registration, flattens the response into the profile JSON that
     * setProfile receives along with the access token, then opens ActivityCustomerHome. The
     * customer's name is stored under "counselor_name", "view_onboarding" is 1 with today's date
     * formatted as dd-MM-yyyy, and "isCounselor" is false.
     */
    private void setCustomer(CustomerResgiistrationResponse.Result customerResgiistrationResponse) {
        try {


            Date c = Calendar.getInstance().getTime();

            @SuppressLint("SimpleDateFormat") SimpleDateFormat viewOnboardingDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String formattedDate = viewOnboardingDate.format(c);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", customerResgiistrationResponse.accessToken);
            jsonObject.put("user_id", customerResgiistrationResponse.userId);
            jsonObject.put("login_id", customerResgiistrationResponse.loginId);
            jsonObject.put("user_name", customerResgiistrationResponse.userName);
            jsonObject.put("role", customerResgiistrationResponse.role);
            jsonObject.put("customer_id", customerResgiistrationResponse.customer.customerId);
            jsonObject.put("ledger_id", customerResgiistrationResponse.customer.ledgerId);
            jsonObject.put("welcome_plan_validity", customerResgiistrationResponse.customer.welcomePlanValidity);
            jsonObject.put("counselor_name", customerResgiistrationResponse.customer.customerName);
            jsonObject.put("system_entity_id", customerResgiistrationResponse.customer.systemEntityId);
            jsonObject.put("reg_no", customerResgiistrationResponse.customer.regNo);
            jsonObject.put("status", customerResgiistrationResponse.customer.status);
            jsonObject.put("primary_language_id", customerResgiistrationResponse.customer.nativeLanguage.langId);
            jsonObject.put("lang_name_local", customerResgiistrationResponse.customer.nativeLanguage.langNameLocal);
            jsonObject.put("state_id", customerResgiistrationResponse.customer.state.stateId);
            jsonObject.put("state_name", customerResgiistrationResponse.customer.state.stateName);
            jsonObject.put("view_onboarding", 1);
            jsonObject.put("view_onboarding_date", formattedDate);
            jsonObject.put("isCounselor", false);

            JSONArray jsonArray = new JSONArray();
            // Each other language becomes an object with its id and local name inside "languages".
            // A null nested object in the response throws, and the catch below then leaves the
            // profile unsaved and the screen unchanged.
            for (CustomerResgiistrationResponse.Result.Customer.Languages list : customerResgiistrationResponse.customer.languages) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("language_id", list.langId);
                jsonObject1.put("lang_name_local", list.langNameLocal);
                jsonArray.put(jsonObject1);
            }

            jsonObject.put("languages", jsonArray);

            // The profile is handed over before navigation starts.
            getFragmentActivity().setProfile(getFragmentActivity(), jsonObject, customerResgiistrationResponse.accessToken);
            Intent intent = new Intent(getFragmentActivity(), ActivityCustomerHome.class);
            getFragmentActivity().openScreenAnimation(intent, getFragmentActivity(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Existing customer whose status is "New". It sends the name, registration number and coin
     * balance from the launch arguments with the entered passcode as request 143. The name, state
     * and language fields are never read. The passcode checks match validateAndSubmit.
     */
    private void oldCustomerRegistrationV1() {
        try {


            CustomerRegistrationViRequest customerRegistrationRequest = new CustomerRegistrationViRequest();

            customerRegistrationRequest.customerName = customerName;

            if (binding.etOtp1.getText().toString() == null) {
                getFragmentActivity().toastSnackbar(binding.etName, "Please fill out all required fields");
                return;
            }
            String passCode = binding.etOtp1.getText().toString();


            if (binding.etConfirmOtp1.getText().toString() == null) {

                getFragmentActivity().toastSnackbar(binding.etName, "Please fill out all required fields");
                return;
            }
            if (!passCode.equalsIgnoreCase(binding.etConfirmOtp1.getText().toString())) {

                getFragmentActivity().toastSnackbar(binding.etName, "Passcodes don't match");
                return;
            }

            customerRegistrationRequest.passcode = passCode;


            if (mobileNumber == null) {
                getFragmentActivity().toastSnackbar(binding.etName, "Something went wrong");
                return;
            }
            customerRegistrationRequest.mobileNo = mobileNumber;
            customerRegistrationRequest.country_dial_code = country_code;
            customerRegistrationRequest.fcm = fcmToken;


            // Balance and registration number come from customerRenewModel, so a negative balance
            // in the arguments is sent as "0".
            customerRegistrationRequest.balanceGoldCoin = customerRenewModel.balanceGoldCoin+"";
            customerRegistrationRequest.regNo = customerRenewModel.regNo;


            if (binding.etOtp1.getText().toString().length() == 4 && binding.etConfirmOtp1.getText().toString().length() == 4) {


                AuthService.getInstance(getFragmentActivity(), _callBack).oldCustomerRegistrationV1(143, customerRegistrationRequest);

            } else {
                toastInFragment("Enter 4 digit passcode");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Builds and checks the request exactly as oldCustomerRegistrationV1 does, but sends it
     * through the renew call with code 144 for any status other than "New".
     */
    private void oldCustomerRegistrationRenewV1() {
        try {

            CustomerRegistrationViRequest customerRegistrationRequest = new CustomerRegistrationViRequest();


            customerRegistrationRequest.customerName = customerName;

            if (binding.etOtp1.getText().toString() == null) {
                getFragmentActivity().toastSnackbar(binding.etName, "Please fill out all required fields");
                return;
            }
            String passCode = binding.etOtp1.getText().toString();


            if (binding.etConfirmOtp1.getText().toString() == null) {

                getFragmentActivity().toastSnackbar(binding.etName, "Please fill out all required fields");
                return;
            }
            if (!passCode.equalsIgnoreCase(binding.etConfirmOtp1.getText().toString())) {

                getFragmentActivity().toastSnackbar(binding.etName, "Passcodes don't match");
                return;
            }

            customerRegistrationRequest.passcode = passCode;


            if (mobileNumber == null) {
                getFragmentActivity().toastSnackbar(binding.etName, "Something went wrong");
                return;
            }
            customerRegistrationRequest.mobileNo = mobileNumber;
            customerRegistrationRequest.country_dial_code = country_code;
            customerRegistrationRequest.fcm = fcmToken;


            customerRegistrationRequest.balanceGoldCoin = customerRenewModel.balanceGoldCoin+"";
            customerRegistrationRequest.regNo = customerRenewModel.regNo;


            if (binding.etOtp1.getText().toString().length() == 4 && binding.etConfirmOtp1.getText().toString().length() == 4) {


                AuthService.getInstance(getFragmentActivity(), _callBack).oldCustomerRegistrationRenewV1(144, customerRegistrationRequest);

            } else {
                toastInFragment("Enter 4 digit passcode");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Builds the same profile JSON and performs the same navigation as setCustomer, but reads them
     * from the renewal response types used by code 140.
     */
    private void setCustomerRenewal(CustomerRenewalResponse.ResultBean customerResgiistrationResponse) {
        try {


            Date c = Calendar.getInstance().getTime();

            @SuppressLint("SimpleDateFormat") SimpleDateFormat viewOnboardingDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String formattedDate = viewOnboardingDate.format(c);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", customerResgiistrationResponse.accessToken);
            jsonObject.put("user_id", customerResgiistrationResponse.userId);
            jsonObject.put("login_id", customerResgiistrationResponse.loginId);
            jsonObject.put("user_name", customerResgiistrationResponse.userName);
            jsonObject.put("role", customerResgiistrationResponse.role);
            jsonObject.put("customer_id", customerResgiistrationResponse.customer.customerId);
            jsonObject.put("ledger_id", customerResgiistrationResponse.customer.ledgerId);
            jsonObject.put("welcome_plan_validity", customerResgiistrationResponse.customer.welcomePlanValidity);
            jsonObject.put("counselor_name", customerResgiistrationResponse.customer.customerName);
            jsonObject.put("system_entity_id", customerResgiistrationResponse.customer.systemEntityId);
            jsonObject.put("reg_no", customerResgiistrationResponse.customer.regNo);
            jsonObject.put("status", customerResgiistrationResponse.customer.status);
            jsonObject.put("primary_language_id", customerResgiistrationResponse.customer.nativeLanguage.langId);
            jsonObject.put("lang_name_local", customerResgiistrationResponse.customer.nativeLanguage.langNameLocal);
            jsonObject.put("state_id", customerResgiistrationResponse.customer.state.stateId);
            jsonObject.put("state_name", customerResgiistrationResponse.customer.state.stateName);
            jsonObject.put("view_onboarding", 1);
            jsonObject.put("view_onboarding_date", formattedDate);
            jsonObject.put("isCounselor", false);

            JSONArray jsonArray = new JSONArray();
            for (CustomerRenewalResponse.ResultBean.CustomerBean.LanguagesBean list : customerResgiistrationResponse.customer.languages) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("language_id", list.langId);
                jsonObject1.put("lang_name_local", list.langNameLocal);
                jsonArray.put(jsonObject1);
            }

            jsonObject.put("languages", jsonArray);

            getFragmentActivity().setProfile(getFragmentActivity(), jsonObject, customerResgiistrationResponse.accessToken);
            Intent intent = new Intent(getFragmentActivity(), ActivityCustomerHome.class);
            getFragmentActivity().openScreenAnimation(intent, getFragmentActivity(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the same profile JSON and performs the same navigation, reading them from the 143 and
     * 144 response. Both existing-customer paths end here.
     */
    private void setOldCustomerRenewal(CustomerRegistrationV1Response.ResultBean customerResgiistrationResponse) {
        try {


            Date c = Calendar.getInstance().getTime();

            @SuppressLint("SimpleDateFormat") SimpleDateFormat viewOnboardingDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String formattedDate = viewOnboardingDate.format(c);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", customerResgiistrationResponse.accessToken);
            jsonObject.put("user_id", customerResgiistrationResponse.userId);
            jsonObject.put("login_id", customerResgiistrationResponse.loginId);
            jsonObject.put("user_name", customerResgiistrationResponse.userName);
            jsonObject.put("role", customerResgiistrationResponse.role);
            jsonObject.put("customer_id", customerResgiistrationResponse.customer.customerId);
            jsonObject.put("ledger_id", customerResgiistrationResponse.customer.ledgerId);
            jsonObject.put("welcome_plan_validity", customerResgiistrationResponse.customer.welcomePlanValidity);
            jsonObject.put("counselor_name", customerResgiistrationResponse.customer.customerName);
            jsonObject.put("system_entity_id", customerResgiistrationResponse.customer.systemEntityId);
            jsonObject.put("reg_no", customerResgiistrationResponse.customer.regNo);
            jsonObject.put("status", customerResgiistrationResponse.customer.status);
            jsonObject.put("primary_language_id", customerResgiistrationResponse.customer.nativeLanguage.langId);
            jsonObject.put("lang_name_local", customerResgiistrationResponse.customer.nativeLanguage.langNameLocal);
            jsonObject.put("state_id", customerResgiistrationResponse.customer.state.stateId);
            jsonObject.put("state_name", customerResgiistrationResponse.customer.state.stateName);
            jsonObject.put("view_onboarding", 1);
            jsonObject.put("view_onboarding_date", formattedDate);
            jsonObject.put("isCounselor", false);

            JSONArray jsonArray = new JSONArray();
            for (CustomerRegistrationV1Response.ResultBean.CustomerBean.LanguagesBean list : customerResgiistrationResponse.customer.languages) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("language_id", list.langId);
                jsonObject1.put("lang_name_local", list.langNameLocal);
                jsonArray.put(jsonObject1);
            }

            jsonObject.put("languages", jsonArray);

            getFragmentActivity().setProfile(getFragmentActivity(), jsonObject, customerResgiistrationResponse.accessToken);
            Intent intent = new Intent(getFragmentActivity(), ActivityCustomerHome.class);
            getFragmentActivity().openScreenAnimation(intent, getFragmentActivity(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
