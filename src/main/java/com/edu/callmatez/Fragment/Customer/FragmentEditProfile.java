/*
 * Runs the customer profile editing screen. On view creation it requests the language list
 * (request 104), fills two three-column selection grids from it, and only then fetches the
 * customer profile (118) to prefill the name, state and language choices and to merge profile
 * fields into the activity's stored profile JSON. Tapping the state field requests the state list
 * (103) and shows a popup; the pick comes back through _dataPorter. Language taps arrive as
 * Handler messages with what 101. Submitting builds an edit request (135), and on success the
 * screen re-requests the profile, opens the customer home screen and finishes the activity.
 */
package com.edu.callmatez.Fragment.Customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.rentafen.R;
import com.rentafen.databinding.FragmentEditProfileBinding;
import com.edu.callmatez.Activity.ActivityCustomerHome;
import com.edu.callmatez.Adapter.SelectBoxListAdapter;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Model.KeyValueModel;
import com.edu.callmatez.Model.Request.EditCustomerProfileRequest.EditCustomerProfileRequest;
import com.edu.callmatez.Model.Response.CustomerProfileResponse.CustomerProfileResponse;
import com.edu.callmatez.Model.Response.EditCustomerProfileRespone.EditCustomerProfileResponse;
import com.edu.callmatez.Model.Response.GetAllLanguageResponse.GetAllLanguageReponse;
import com.edu.callmatez.Model.Response.GetAllStateReponse.GetAllStateResponse;
import com.edu.callmatez.Model.SelectBoxModel;
import com.edu.callmatez.Service.AuthService;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.GeneralService;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppUtils;
import com.edu.callmatez.Utils.CallBack.DataPorter;
import com.edu.callmatez.Utils.UiUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentEditProfile extends SuperFragment {
    FragmentEditProfileBinding binding;
    public String LOG_TAG = "FragmentEditProfile";
    /**
     * Both adapters share one Handler, so each item carries a type string, "OTHER" or "NATIVE",
     * that tells the handler which grid was tapped.
     */
    private SelectBoxListAdapter otherLangListAdapter, navtiveLangListAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentEditProfileBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        getFragmentActivity().setStatusBarHight(binding.lnrViewMain);
        binding.imgBack.setOnClickListener(_click);
        binding.etState.setOnClickListener(_click);
        binding.btnNext.setOnClickListener(_click);
        binding.appbarTitle.setText("Profile");
        // The profile request is chained from the 104 response, so preselection in setValues only
        // runs once both adapters already hold language items.
        GeneralService.getInstance(getFragmentActivity(), _callBack).getAllLanguage(104);


        GridLayoutManager mLayoutManager = new GridLayoutManager(getFragmentActivity(), 3);
        // The adapter starts with no data and is filled by updateData when the 104 response
        // arrives; item taps are posted to _handler.
        otherLangListAdapter = new SelectBoxListAdapter(getFragmentActivity(), null, _handler);
        binding.rcyOtherLang.setLayoutManager(mLayoutManager);
        binding.rcyOtherLang.setAdapter(otherLangListAdapter);

        GridLayoutManager mLayoutManagerr = new GridLayoutManager(getFragmentActivity(), 3);
        navtiveLangListAdapter = new SelectBoxListAdapter(getFragmentActivity(), null, _handler);
        binding.rcyNativeLang.setLayoutManager(mLayoutManagerr);
        binding.rcyNativeLang.setAdapter(navtiveLangListAdapter);

    }

    private void setValues(CustomerProfileResponse.Result result) {
        try {
            binding.etName.setText(result.userName);
            binding.etState.setText(result.customer.state.stateName);
            binding.etState.setTag(result.customer.state.stateId);

            // The native language is matched by id against nativeLangId, which leaves at most one
            // item selected and all others cleared.
            List<SelectBoxModel> as = navtiveLangListAdapter.getAllItems();
            AppLogger.log(LOG_TAG, Log.DEBUG, new Gson().toJson(as));
            if (as != null && !as.isEmpty()) {

                for (SelectBoxModel item1 : as) {
                    if (item1.id == result.customer.nativeLangId) {
                        item1.isSelected = true;
                    } else {
                        item1.isSelected = false;
                    }

                }
            }


            // Other languages are located with indexOf on a freshly built model; if no adapter
            // item matches, indexOf gives -1, get throws, and the catch logs it before the notify
            // calls below run.
            List<SelectBoxModel> as1 = otherLangListAdapter.getAllItems();
            for (CustomerProfileResponse.Result.Customer.Languages itemm : result.customer.languages) {
                SelectBoxModel item = new SelectBoxModel(itemm.langId, itemm.langName,
                        "OTHER", false);
                // Only languages whose pivot has isPrimary 0 are marked in the other-language
                // grid.
                if (itemm.pivot.isPrimary == 0) {
                    as1.get(as1.indexOf(item)).isSelected = true;
                }
            }
            otherLangListAdapter.notifyDataSetChanged();
            navtiveLangListAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            AppLogger.log(LOG_TAG, Log.ERROR, e.getMessage());
        }
    }

    private void validateAndSubmit() {
        try {

            EditCustomerProfileRequest request = new EditCustomerProfileRequest();
            // A missing or empty name shows a snackbar and returns before any request is built.
            if (binding.etName.getText() == null || binding.etName.getText().toString().isEmpty()) {
                getFragmentActivity().toastSnackbar(binding.etName, "Enter Valid Name");
                return;
            }
            request.customerName = binding.etName.getText().toString();
            // The state id is read from the view tag, set either by setValues or by the popup
            // selection in _dataPorter; when the state text is empty, stateId is left unset.
            if (binding.etState.getText() != null && !binding.etState.getText().toString().isEmpty()) {
                request.stateId = binding.etState.getTag().toString();
            }
            JSONArray js = getSelectBoxSelectedIds(navtiveLangListAdapter.getAllItems());
            // The first selected native id is used, falling back to the fixed id "3" when nothing
            // is selected.
            request.nativeLangId = js.length() > 0 ? js.optString(0) : "3";
            // Each selected other language becomes one CustomerLangIds entry, in adapter order;
            // the handler limits this to three.
            js = getSelectBoxSelectedIds(otherLangListAdapter.getAllItems());
            request.customerLangIds = new ArrayList<>();
            for (int i = 0; i < js.length(); i++) {
                EditCustomerProfileRequest.CustomerLangIds item= new EditCustomerProfileRequest.CustomerLangIds();
                item.langId=js.optString(i);
                request.customerLangIds.add(item);
            }
            // regNo and userId come from the stored profile JSON rather than from the form.
            JSONObject customer = getFragmentActivity().getProfile();
            request.regNo = AppUtils.getStringValueFromJson(customer, "reg_no");
            request.userId = AppUtils.getStringValueFromJson(customer, "user_id");
            // The result comes back to _callBack under request id 135.
            AuthService.getInstance(getFragmentActivity(), _callBack).editCustomer(135, request);

        } catch (Exception e) {
            AppLogger.log(LOG_TAG, Log.ERROR, e.getMessage());
        }
    }

    /**
     * Collects the ids of selected items in list order and returns an empty array for null or
     * empty input. For example, items with ids 2, 5 and 7 where 5 and 7 are selected give [5,7].
     */
    private JSONArray getSelectBoxSelectedIds(List<SelectBoxModel> data) {
        JSONArray js = new JSONArray();
        try {
            if (data != null && data.size() > 0) {
                for (SelectBoxModel item : data) {
                    if (item.isSelected) {
                        js.put(item.id);
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.log(LOG_TAG, Log.ERROR, e.getMessage());
        }
        return js;
    }

    /**
     * Copies profile response fields into the stored profile JSON and saves it with setProfilee. A
     * null nested object such as state or nativeLanguage throws at its put, and the catch logs it
     * before setProfilee runs.
     */
    private void setCustomer(CustomerProfileResponse.Result result) {
        try {

            JSONObject customer = getFragmentActivity().getProfile();
            customer.put("counselor_name", result.customer.customerName);
            customer.put("system_entity_id", result.customer.systemEntityId);
            customer.put("reg_no", result.customer.regNo);
            customer.put("status", result.customer.status);
            customer.put("primary_language_id", result.customer.nativeLanguage.langId);
            customer.put("lang_name_local", result.customer.nativeLanguage.langNameLocal);
            customer.put("state_id", result.customer.state.stateId);
            customer.put("state_name", result.customer.state.stateName);
            getFragmentActivity().setProfilee(getFragmentActivity(), customer);

        } catch (Exception e) {
            AppLogger.log(LOG_TAG, Log.ERROR, e.getMessage());

        }
    }


    /**
     * Turns states into popup entries, with the state name as the key and the id as a string
     * value; for example, id 7 becomes "7".
     */
    public List<KeyValueModel> proceesKeyValueState(GetAllStateResponse model) {
        List<KeyValueModel> keyValueModels = new ArrayList<>();
        if (model.result != null && !model.result.isEmpty()) {
            for (GetAllStateResponse.Result item : model.result) {
                KeyValueModel keyValueModel = new KeyValueModel();
                keyValueModel.keyName = item.stateName;
                keyValueModel.value = item.stateId + "";
                keyValueModels.add(keyValueModel);
            }
        }
        return keyValueModels;
    }

    /**
     * Builds unselected models tagged with the given type. It is called once per adapter, so the
     * two grids never share model instances.
     */
    public List<SelectBoxModel> proceessOtherLangues(GetAllLanguageReponse model, String type) {
        List<SelectBoxModel> keyValueModels = new ArrayList<>();
        if (model.result != null && !model.result.isEmpty()) {
            for (GetAllLanguageReponse.Result item : model.result) {
                SelectBoxModel keyValueModel = new SelectBoxModel(item.langId, item.langName,
                        type, false);
                keyValueModels.add(keyValueModel);
            }
        }
        return keyValueModels;
    }

    private final View.OnClickListener _click = view -> {
        if (view.getId() == R.id.img_back) {
            getFragmentActivity().getSupportFragmentManager().popBackStack();
        } else if (view.getId() == R.id.btn_next) {
            validateAndSubmit();
        } else if (view.getId() == R.id.et_state) {
            // The state list is handled in _callBack under request id 103, which opens the popup.
            GeneralService.getInstance(getFragmentActivity(), FragmentEditProfile.this._callBack).getALlState(103);

        }

    };
    /**
     * Dispatches responses by request id (103 states, 104 languages, 118 profile, 135 edit).
     * onError does nothing, so failed requests leave the screen unchanged.
     */
    private final CallBack _callBack = new CallBack() {
        @Override
        public void onError(int reqId, String errMsg) {

        }

        @Override
        public void onSuccess(int reqId, int arg1, Object data) {
            if (reqId == 103) {
                GetAllStateResponse model = (GetAllStateResponse) data;
                // The popup key "100" must match the check in _dataPorter.successData for the
                // chosen state to reach the form.
                UiUtils.getInstance().showPopUpWithList(getFragmentActivity(), "100", proceesKeyValueState(model), _dataPorter);
            } else if (reqId == 104) {
                GetAllLanguageReponse model = (GetAllLanguageReponse) data;

                // Both grids are replaced with fresh unselected lists. The profile fetch follows
                // only when a stored profile exists, otherwise nothing is preselected.
                otherLangListAdapter.updateData(proceessOtherLangues(model, "OTHER"));
                navtiveLangListAdapter.updateData(proceessOtherLangues(model, "NATIVE"));
                JSONObject customer = getFragmentActivity().getProfile();
                if (customer != null) {
                    GeneralService.getInstance(getFragmentActivity(), _callBack).getCustomerProfile(118, AppUtils.getStringValueFromJson(customer, "user_id"));
                }
            } else if (reqId == 118) {
                CustomerProfileResponse model = (CustomerProfileResponse) data;
                // Only errorcode 0 applies the profile; any other code is ignored.
                if (model.errorcode == 0) {
                    setValues(model.result);
                    setCustomer(model.result);

                }
            } else if (reqId == 135) {
                EditCustomerProfileResponse model = (EditCustomerProfileResponse) data;
                // On success the profile is requested again, and the home activity is started at
                // once and the current activity finished, without waiting for that response.
                if (model.errorcode == 0) {
                    JSONObject customer = getFragmentActivity().getProfile();
                    if (customer != null) {
                        GeneralService.getInstance(getFragmentActivity(), _callBack).getCustomerProfile(118, AppUtils.getStringValueFromJson(customer, "user_id"));
                    }
                    Intent in = new Intent(getFragmentActivity(), ActivityCustomerHome.class);
                    getFragmentActivity().openScreenAnimation(in, getFragmentActivity(), true);
                    getFragmentActivity().finish();
                }
            }


        }
    };
    /**
     * Of these callbacks, only successData(String, KeyValueModel) acts; the others are empty.
     */
    private final DataPorter _dataPorter = new DataPorter() {
        @Override
        public void successData(int pos, KeyValueModel keyModel) {


        }

        @Override
        public void successData(String key, int pos, Object _bundle) {

        }

        @Override
        public void onSuccess(int reqId, String key, String val) {

        }

        @Override
        public void onError(String val, String error) {

        }

        @Override
        public void successData(String key, KeyValueModel keyModel) {
            // Only the state popup key "100" is handled. The chosen name goes to the text and the
            // id string to the tag that validateAndSubmit reads.
            if (key.equalsIgnoreCase("100")) {
                binding.etState.setText(keyModel.keyName);
                binding.etState.setTag(keyModel.value);
            }
        }

        @Override
        public void onError(int counselorId, String msg) {

        }
    };
    /**
     * Bound to the main looper, so adapter data and views are changed directly on the UI thread.
     */
    Handler _handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 101) {

                SelectBoxModel box = null;
                try {
                    // A payload that is not a SelectBoxModel is logged, box stays null and the
                    // message is ignored.
                    box = (SelectBoxModel) msg.obj;


                } catch (Exception e) {
                    AppLogger.log(LOG_TAG, Log.ERROR, e.getMessage());
                }
                if (box != null) {
                    if (box.type.equalsIgnoreCase("OTHER")) {
                        List<SelectBoxModel> as = otherLangListAdapter.getAllItems();
                        // The current selections are counted before toggling, so the limit check
                        // sees the state before this tap.
                        int count = 0;
                        if (as != null && !as.isEmpty()) {
                            for (SelectBoxModel item : as) {
                                if (item.isSelected) {
                                    count++;
                                }
                            }
                        }
                        if (as != null && as.contains(box)) {
                            // Deselecting is always allowed, but selecting is blocked at three.
                            // For example, with 3 selected, tapping an unselected language shows
                            // the toast and changes nothing, while tapping a selected one drops
                            // the count to 2.
                            if (as.get(as.indexOf(box)).isSelected) {
                                as.get(as.indexOf(box)).isSelected = false;
                            } else {
                                if (count == 3) {
                                    toastInFragment("You can only select 3 languages");
                                } else {
                                    as.get(as.indexOf(box)).isSelected = true;
                                }
                            }
                        }
                        otherLangListAdapter.notifyDataSetChanged();
                    } else if (box.type.equalsIgnoreCase("NATIVE")) {
                        List<SelectBoxModel> as = navtiveLangListAdapter.getAllItems();

                        if (as != null && !as.isEmpty()) {
                            for (SelectBoxModel item : as) {
                                // Native items are matched by title, ignoring case, rather than by
                                // id. The tapped item becomes the only selected one, so tapping it
                                // again keeps it selected.
                                if (item.title.equalsIgnoreCase(box.title)) {
                                    item.isSelected = true;
                                } else {
                                    item.isSelected = false;
                                }

                            }
                        }
                        navtiveLangListAdapter.notifyDataSetChanged();
                    }
                }
            }
            // Returns true for every message, including ones with other what values, marking them
            // handled.
            return true;
        }
    });
}
