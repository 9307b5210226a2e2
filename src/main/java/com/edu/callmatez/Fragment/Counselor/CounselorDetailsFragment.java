/*
 * Shows one counselor's profile and starts a paid call to them. The profile is the CounselorModel
 * passed in the arguments under "Object". Its status string decides the call button's colour and
 * whether it can be clicked. A tap on the call button does one of three things: a promotional
 * entry opens its link, an unavailable counselor gets a snackbar, and an online counselor the
 * customer can afford gets a call request written to their Firebase realtime node. When that
 * request succeeds, the returned FireBaseCounselor is kept in a field and the counselor's live
 * status is fetched from CounselorService. Only an "online" answer then opens
 * CustomerCallingActivity. A tap on the rating row opens RatingFragment.
 */
package com.edu.callmatez.Fragment.Counselor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.rentafen.R;
import com.rentafen.databinding.FragmentCounselorDetailsBinding;
import com.edu.callmatez.Activity.CustomerCallingActivity;
import com.edu.callmatez.Dialog.BottomSheetDialog.CallReviewBoottomSheetDilaog;
import com.edu.callmatez.Fragment.RatingFragment;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Model.CounselorModel;
import com.edu.callmatez.Model.FireBaseCounselor;
import com.edu.callmatez.Model.Request.CounsellorCurrentStatusFetchRequest;
import com.edu.callmatez.Model.Request.CustomerHomeRequest;
import com.edu.callmatez.Model.Response.CounsellorCurrentStatusFetchResponse;
import com.edu.callmatez.Model.Response.InitCallResponse.InitCallResponse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.CounselorService;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppUtils;
import com.edu.callmatez.Utils.CallBack.CallbackCallRequest;
import com.edu.callmatez.Utils.CallBack.PopUpCallBack;
import com.edu.callmatez.Utils.FireBaseRealTimeDbUtil;
import com.edu.callmatez.Utils.UiUtils;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

import org.json.JSONObject;

public class CounselorDetailsFragment extends SuperFragment {

    private FragmentCounselorDetailsBinding binding;

    private CounselorModel selectedCounselorModel;
    private FireBaseCounselor selectedFirebaseCounselor;
    /**
     * Firebase node of the counselor being called, built on each call attempt and reset to null in
     * onCreate.
     */
    DatabaseReference callingCounselorFireBaseNode = null;
    private CustomerHomeRequest customerHomeRequest = null;
    private java.util.List<CounselorModel> promionalAddList = new ArrayList<>();
    private JSONObject profileJson = null;


    public CounselorDetailsFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callingCounselorFireBaseNode = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCounselorDetailsBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // The fragment must be created with a bundle holding a CounselorModel under "Object". With
        // no arguments at all, getArguments() returns null and this line throws.
        selectedCounselorModel = (CounselorModel) getArguments().getSerializable("Object");
        binding.title.setText(selectedCounselorModel.qualification);
        binding.qualification.setText(selectedCounselorModel.counselorTitle);
        // For example, a perMinuteCoin of 10 shows "10 Coin/Minute".
        binding.txtPerMin.setText(selectedCounselorModel.perMinuteCoin + " Coin/Minute");
        Glide.with(getFragmentActivity())
                .load(selectedCounselorModel.counselorImage)
                .placeholder(R.drawable.logo)
                .error(R.drawable.temp_profile)
                .into(binding.imgProfile);

        // setOnClickListener makes the view clickable, so the status branches below must run after
        // it for their setClickable(false) to stick.
        binding.lnrCall.setOnClickListener(_click);
        binding.about.setText(selectedCounselorModel.about_counselor);
        binding.rating.setRating(selectedCounselorModel.rating);
        binding.txtCate.setText(selectedCounselorModel.category);
        binding.txtJobType.setText(selectedCounselorModel.jobType != null ? selectedCounselorModel.jobType : "");
        // The status is matched ignoring case. A null or unrecognised status leaves the button
        // exactly as the layout defines it.
        if (selectedCounselorModel.conselorStatus != null) {
            if (selectedCounselorModel.conselorStatus.equalsIgnoreCase("busy")) {
                binding.lnrCall.setBackgroundColor(ContextCompat.getColor(getFragmentActivity(), R.color.busy));
                binding.lnrCall.setClickable(false);
            } else if (selectedCounselorModel.conselorStatus.equalsIgnoreCase("online")) {
                binding.lnrCall.setBackgroundColor(ContextCompat.getColor(getFragmentActivity(), R.color.primary_color));
                binding.lnrCall.setClickable(true);
            } else if (selectedCounselorModel.conselorStatus.equalsIgnoreCase("offline")) {
                binding.lnrCall.setBackgroundColor(ContextCompat.getColor(getFragmentActivity(), R.color.grey_text_color_light));
                binding.lnrCall.setClickable(false);
            }
        }
        // Plain string concatenation, so the primary and secondary languages are joined with no
        // separator between them.
        binding.language.setText(selectedCounselorModel.primaryLang+selectedCounselorModel.sencondaryLangs);
        binding.name.setText(selectedCounselorModel.counselorName);
        binding.lnrRating.setOnClickListener(_click);
    }

    /**
     * Receives the result of makeRequestToTakeCall under request id 121121. Code 0 delivers the
     * counselor's FireBaseCounselor, which is stored for the live status check. Code 560 carries a
     * status fetch response, used here only to recolour the button. Any other code shows a generic
     * toast. Exceptions, including bad casts, are printed and swallowed.
     */
    private final CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestId, int resultCode, Object data) {
            if (requestId == 121121) {
                try {
                    if (resultCode == 0) {
                        // This field must be set before selectedCounselorStatusCheck runs, because
                        // that method's "online" path reads it.
                        selectedFirebaseCounselor = (FireBaseCounselor) data;
                        selectedCounselorStatusCheck();
                    } else if (resultCode == 560) {
                        CounsellorCurrentStatusFetchResponse currentStatusFetchResponse = (CounsellorCurrentStatusFetchResponse) data;
                        if (currentStatusFetchResponse.errorcode == 0) {
                            AppLogger.log("CounsellorCurrentStatusFetchResponse", Log.DEBUG, currentStatusFetchResponse.toString());
                            // Unlike initView, this branch changes only the colour and never the
                            // button's clickability.
                            if (currentStatusFetchResponse.result.counselorStatus.equalsIgnoreCase("online")) {
                                binding.lnrCall.setBackgroundColor(getFragmentActivity().getResources().getColor(R.color.primary_color));
                            } else if (currentStatusFetchResponse.result.counselorStatus.equalsIgnoreCase("busy")) {
                                binding.lnrCall.setBackgroundColor(getFragmentActivity().getResources().getColor(R.color.busy));
                            } else if (currentStatusFetchResponse.result.counselorStatus.equalsIgnoreCase("offline")) {
                                binding.lnrCall.setBackgroundColor(getFragmentActivity().getResources().getColor(R.color.grey_text_color_light));
                            }
                        }
                    } else {
                        toastInFragment("Something went wrong...");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(int requestId, String msg) {
            // Any failure, for any request id, is shown as a toast with the service's message.
            toastInFragment(msg);
        }
    };

    /**
     * Unlike callBack, this goes straight to the calling screen on code 0, without the live status
     * check.
     */
    private final CallbackCallRequest callbackCallRequest = new CallbackCallRequest() {
        @Override
        public void onSuccess(int requestId, int resultCode, Object data) {
            if (requestId == 121121) {
                try {
                    if (resultCode == 0) {
                        // A local variable, so the selectedFirebaseCounselor field is not updated
                        // on this path.
                        FireBaseCounselor selectedFirebaseCounselor = (FireBaseCounselor) data;
                        goToCustomerCallingScreen(selectedFirebaseCounselor);
                    } else {
                        toastInFragment("Something went wrong...");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(int requestId, String msg, Object data) {
            toastInFragment(msg);
        }
    };

    /**
     * One listener shared by the call button and the rating row, told apart by view id.
     */
    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.lnr_call) {
                if (selectedCounselorModel != null) {
                    // Promotional entries skip both the status check and the balance check and
                    // simply open their link in a viewer.
                    if (selectedCounselorModel.isPromtionalAdd) {
                        Uri webpage = Uri.parse(selectedCounselorModel.promotinalLink);
                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                        startActivity(intent);
                    } else if ("online".equalsIgnoreCase(selectedCounselorModel.conselorStatus)) {
                        JSONObject customerProfile = getFragmentActivity().getProfile();
                        // Gold and silver coins are summed and truncated to int. For example, gold
                        // 30 plus silver 5 gives 35. Against a rate of 40 per minute that fails
                        // the check below, because the balance must cover at least one minute.
                        int balance = (int) AppUtils.getLongValueFromJson(customerProfile, "balance_gold_coin") + (int) AppUtils.getLongValueFromJson(customerProfile, "balance_silver_coin");
                        if (balance >= selectedCounselorModel.perMinuteCoin) {
                            String counselorRegNo = selectedCounselorModel.regNo;
                            String customerRegNo = AppUtils.getStringValueFromJson(customerProfile, "reg_no");
                            // The node path is <current database>/COUNSELOR/<counselor regNo>. The
                            // result comes back through callBack.
                            callingCounselorFireBaseNode = FirebaseDatabase.getInstance().getReference().child(FireBaseRealTimeDbUtil.getInstance().getCurrentFirebaseRealDb()).child("COUNSELOR").child(counselorRegNo);
                            FireBaseRealTimeDbUtil.getInstance().makeRequestToTakeCall(customerRegNo, callingCounselorFireBaseNode, callBack);
                        } else {
                            getFragmentActivity().toastSnackbar(binding.lnrViewMain, "You don't have enough balance to start a call to this counselor.");
                        }
                    } else if ("busy".equalsIgnoreCase(selectedCounselorModel.conselorStatus)) {
                        getFragmentActivity().toastSnackbar(binding.lnrViewMain, "Executive is on other call . You can't make the call , please try again later.");
                    } else {
                        getFragmentActivity().toastSnackbar(binding.lnrViewMain, "Executive currently not available for taking your call");
                    }
                }
            } else if (v.getId() == R.id.lnrRating) {
                Bundle bundle = new Bundle();
                // The counselor id is passed to RatingFragment as a String.
                bundle.putString("counselor_id", selectedCounselorModel.counselorId + "");

                gotoFragment(CounselorDetailsFragment.this, new RatingFragment(), bundle);
            }
        }
    };

    /**
     * Registered while the fragment is being constructed, as registerForActivityResult must be
     * called before the fragment starts. Only RESULT_OK is handled. Action 20 with a
     * "call_master_id" extra opens the call review sheet, and any other action shows the
     * unavailable toast.
     */
    private ActivityResultLauncher<Intent> onActivityResult1111 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            int action = result.getData().getIntExtra("action", 0);
            if (action == 20) {
                if (result.getData().hasExtra("call_master_id")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("call_master_id", result.getData().getStringExtra("call_master_id"));
                    CallReviewBoottomSheetDilaog fragment = new CallReviewBoottomSheetDilaog(getFragmentActivity(), new PopUpCallBack() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onOK() {
                            // Calls onResume directly so the screen refreshes after the review is
                            // submitted.
                            onResume();
                        }
                    });
                    fragment.setArguments(bundle);
                    fragment.show(getFragmentActivity().getSupportFragmentManager(), "FRAGMENT");

                }
                result.getData();
            } else {
                toastInFragment("Executive currently not available for taking your call");
            }
        }
    });

    /**
     * Opens the calling screen only when both the customer id from the profile and the counselor
     * id are positive; otherwise a snackbar is shown. Before the object is handed over as the
     * "fbc" extra, it is marked "busy" and tagged with an action flag. The launch uses
     * startActivity, so no result returns to onActivityResult1111 from here.
     */
    private void goToCustomerCallingScreen(FireBaseCounselor selectedFirebaseCounselor) {
        JSONObject customerProfile = getFragmentActivity().getProfile();
        long counselorId = selectedCounselorModel.counselorId;
        long customerId = AppUtils.getLongValueFromJson(customerProfile, "customer_id");
        if (customerId > 0 && counselorId > 0) {
            selectedFirebaseCounselor.counselorStatus = "busy";
            selectedFirebaseCounselor.actionFlag = "FragmentCustomerHomeSingleAPI";
            AppLogger.log("FragementDetails", Log.DEBUG, selectedFirebaseCounselor.toString());
            Intent i = new Intent(getContext(), CustomerCallingActivity.class);
            i.putExtra("counselor_id", counselorId);
            i.putExtra("counselorRegID", selectedFirebaseCounselor.counselorUserId);
            i.putExtra("customer_id", customerId);
            i.putExtra("customer_regId", selectedFirebaseCounselor.customerRegID);
            i.putExtra("counselorName", selectedCounselorModel.counselorName);
            i.putExtra("counselorPicUrl", selectedCounselorModel.counselorImage);
            i.putExtra("counselorCoinPerUnite", selectedCounselorModel.perMinuteCoin);
            i.putExtra("FROM", "CounselorDetailsFragment");
            i.putExtra("fbc", selectedFirebaseCounselor);
            startActivity(i);
        } else {
            getFragmentActivity().toastSnackbar(binding.lnrViewMain, "Invalid request, Please try again later.!");
        }
    }

    /**
     * Builds an outgoing call from an InitCallResponse: token, channel, ids and call master id.
     * The result goes to onActivityResult1111. The id strings are parsed with Integer.parseInt,
     * and a NumberFormatException lands in the catch, so nothing is launched.
     */
    private void loadCallingScreenBy11111(InitCallResponse initCallResponse) {
        try {
            Intent i = new Intent(getFragmentActivity(), CustomerCallingActivity.class);
            i.putExtra("FROM", "OUTGOING");
            i.putExtra("token", initCallResponse.result.token);
            i.putExtra("caller_name", selectedCounselorModel.counselorName);
            i.putExtra("channel", initCallResponse.result.channelName);
            i.putExtra("counselor_id", Integer.parseInt(initCallResponse.result.callMaster.counselorId));
            i.putExtra("customer_id", Integer.parseInt(initCallResponse.result.callMaster.customerId));
            i.putExtra("call_master_id", initCallResponse.result.callMaster.callMasterId);
            i.putExtra("counselor_reg_no", selectedCounselorModel.regNo);
            i.putExtra("per_minute_coin", selectedCounselorModel.perMinuteCoin);
            JSONObject customerProfile = getFragmentActivity().getProfile();
            long balanceGoldCoin = AppUtils.getLongValueFromJson(customerProfile, "balance_gold_coin");
            long balanceSilverCoin = AppUtils.getLongValueFromJson(customerProfile, "balance_silver_coin");
            // The coin balances sent to the calling screen come from initCallResponse, not from
            // the customer profile.
            i.putExtra("balance_gold_coin", initCallResponse.result.customerGoldCoinBalance);
            i.putExtra("balance_silver_coin", initCallResponse.result.customerSilverCoinBalance);
            onActivityResult1111.launch(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a connecting popup, and once it is up, fetches the counselor's live status under
     * request 560. The popup is dismissed on both success and error. "online" opens the calling
     * screen with the stored selectedFirebaseCounselor. "busy" recolours and disables the button.
     * An offline status or a non-zero errorcode only dismisses the popup.
     */
    private void selectedCounselorStatusCheck() {
        UiUtils.getInstance().showConnectingPopup(getFragmentActivity(), new UiUtils.DialogCallback() {
            @Override
            public void DialogOn(Dialog dialog) {
                CounsellorCurrentStatusFetchRequest fetchRequest = new CounsellorCurrentStatusFetchRequest();
                fetchRequest.counselor_id = selectedCounselorModel.counselorId;
                CounselorService.getInstance(getFragmentActivity(), new CallBack() {
                    @Override
                    public void onSuccess(int requestId, int resultCode, Object data) {
                        dialog.dismiss();
                        CounsellorCurrentStatusFetchResponse currentStatusFetchResponse = (CounsellorCurrentStatusFetchResponse) data;
                        if (currentStatusFetchResponse.errorcode == 0) {
                            if (currentStatusFetchResponse.result.counselorStatus.equalsIgnoreCase("online")) {
                                goToCustomerCallingScreen(selectedFirebaseCounselor);
                            } else if (currentStatusFetchResponse.result.counselorStatus.equalsIgnoreCase("busy")) {
                                binding.lnrCall.setBackgroundColor(ContextCompat.getColor(getFragmentActivity(), R.color.busy));
                                binding.lnrCall.setClickable(false);
                            }
                        }
                    }

                    @Override
                    public void onError(int requestId, String msg) {
                        dialog.dismiss();
                    }
                }).CounselorCurrentStatusFetch(560, fetchRequest);
            }

            @Override
            public void DialogOf() {
            }
        });
    }
}
