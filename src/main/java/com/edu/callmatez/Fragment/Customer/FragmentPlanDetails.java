/*
 * Drives the customer plan-purchase screen: it loads one plan's details, shows its price and GST,
 * and starts a payment. PlanService and PhonePeService report every result to the single
 * `_callBack` dispatcher, which branches on the request code given with each call. The flow for a
 * sellable plan is purchase init (114), then a gateway checkout, then a verify call (115). The
 * verify call reuses the master and payment-detail ids stored from the init response. Cashfree
 * results enter through this fragment's own CFCheckoutResponseCallback overrides and are sent back
 * into `_callBack` under code 10005. Sample plans skip payment and use a single purchase call
 * (113).
 */
package com.edu.callmatez.Fragment.Customer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.rentafen.R;
import com.rentafen.databinding.FragmentPlanDetailsBinding;
import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutPayment;
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutTheme;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.api.CFPaymentComponent;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Model.KeyValueModel;
import com.edu.callmatez.Model.PlanModel;
import com.edu.callmatez.Model.Request.SellablePlanPurchaseRequest.SellablePlanPurchaseRequest;
import com.edu.callmatez.Model.Request.SellealePlanPurchaseVerifyRequest.SellealePlanPurchaseVerifyRequest;
import com.edu.callmatez.Model.Response.SamplePlanDetailsResponse.SamplePlanDetailsResponse;
import com.edu.callmatez.Model.Response.SamplePlanPurchaseResponse.SamplePlanPurchaseResponse;
import com.edu.callmatez.Model.Response.SellablePlanPurchaseResponse.SellablePlanPurchaseResponse;
import com.edu.callmatez.Model.Response.SellealePlanPurchaseVerifyResponse.SellealePlanPurchaseVerifyResponse;
import com.edu.callmatez.Model.Response.SelleblePlanDetailsResponse.SellablePlanDetailsResponse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.PlanService;
import com.edu.callmatez.Service.paymentgatewayservice.PhonePePaymentUtils;
import com.edu.callmatez.Service.paymentgatewayservice.PhonePeService;
import com.edu.callmatez.Utils.AppLogger;
import com.edu.callmatez.Utils.AppUtils;
import com.edu.callmatez.Utils.CallBack.DataPorter;
import com.edu.callmatez.Utils.UiUtils;
import com.edu.callmatez.cons.LocalCache;
import com.google.android.material.button.MaterialButton;

import org.json.JSONObject;

/**
 * Implements CFCheckoutResponseCallback so that, once initView registers it, Cashfree checkout
 * results call onPaymentVerify and onPaymentFailure near the end of the class.
 */
public class FragmentPlanDetails extends SuperFragment implements CFCheckoutResponseCallback {

    /**
     * Set in onCreateView; every view access below assumes the view has been inflated.
     */
    FragmentPlanDetailsBinding binding;

    /**
     * Key for the gateway chooser popup; `_dataPorter` handles a selection only when the returned
     * key matches it, ignoring case.
     */
    private String PAYMENT_GATE_WAY_MODE = "PAYMENT_MODE";
    private String LOG_KEY = "Fragment Plan Details";
    private PhonePeService phonePeService;
    private PlanModel selectedPlanModel;
    /**
     * Records which gateway the user picked (1, 2 or 3; 0 until a pick is made). It is set before
     * the purchase-init request because the code-114 response arrives later and reads it to choose
     * which checkout to start.
     */
    private int SELECTED_PAYMENT_GATEWAY_INDEX = 0;
    /**
     * These ids stay 0 until a successful code-114 response fills them. verifyPaymentApiCalling
     * sends them back, so verification only makes sense after purchase init has succeeded.
     */
    long purchasePlanMasterId;
    long paymentDetailsId;
    /**
     * Set from the boolean sent with code 10003. PhonePe payment is submitted only once this is
     * true.
     */
    private boolean PHONE_PE_INITIALIZATION_FLAG = false;
    /**
     * Single result handler shared by PlanService, PhonePeService and the Cashfree overrides. Each
     * request passes its own code (111–115, 10000, 10003, 10005), and this method switches on that
     * code to cast `data` to the matching response type.
     */
    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int code, int status, Object data) {

            // Code 111 answers getSampleDetails from initView. On errorcode 0 the fetched plan
            // replaces the model from the arguments and the screen is filled in.
            if (code == 111) {

                SamplePlanDetailsResponse response = ((SamplePlanDetailsResponse) data);

                if (response.errorcode == 0) {

                    processSamplePlan(response.result.samplePlan);
                    setView();
                }
            } else if (code == 112) {

                // Code 112 answers getSellablePlanDetails; this works like 111 but uses the
                // sellable plan, which carries a real tax percentage.
                SellablePlanDetailsResponse response = ((SellablePlanDetailsResponse) data);

                if (response.errorcode == 0) {

                    proccessSellablePlan(response.result.sellablePlan);
                    setView();
                }

            } else if (code == 113) {

                // Code 113 answers purchaseSamplePlan. When the message is shown with the success
                // flag, setErrorMessge also moves to the customer home screen.
                SamplePlanPurchaseResponse response = ((SamplePlanPurchaseResponse) data);

                if (response.errorcode == 0) {

                    setErrorMessge(response.errormessage, true);

                } else {

                    setErrorMessge(response.errormessage, false);
                }

            } else if (code == 115) {

                // Code 115 answers verifySelleblePlanPayment. The errorcode picks one of three
                // outcomes: success, a pending popup, or a return to home with a red message.
                SellealePlanPurchaseVerifyResponse response = ((SellealePlanPurchaseVerifyResponse) data);

                if ( response.errorcode == 0) {

                    setErrorMessge(response.errormessage, true);
                    gotoFragment(FragmentPlanDetails.this, new FragmentCustomerHomeWithSingleAPI(), null);
                } else if (response.errorcode == 25) {


                    // Errorcode 25 keeps the user on this screen and offers a shortcut to purchase
                    // history instead of navigating away.
                    showPaymentPendingPopup();
                } else if (response.errorcode == 120) {

                    // Errorcode 120 navigates home first and then sets the red message on this
                    // fragment's binding.
                    gotoFragment(FragmentPlanDetails.this, new FragmentCustomerHomeWithSingleAPI(), null);
                    setErrorMessge(response.errormessage, false);

                }
            } else if (code == 114) {

                // Code 114 answers purchaseSellablePlanInit. The customer profile is read here
                // because both gateway request builders need it along with the response.
                SellablePlanPurchaseResponse response = ((SellablePlanPurchaseResponse) data);
                JSONObject userJson = getFragmentActivity().getProfile();
                AppLogger.log(LOG_KEY, Log.DEBUG, "ERROR_CODE ===>  " + status);

                if (response.errorcode == 0) {
                    // Stored for verifyPaymentApiCalling. intValue() narrows the response values
                    // to int before they widen into the long fields.
                    purchasePlanMasterId = response.result.purchasePlanMasterId.intValue();
                    paymentDetailsId = response.result.paymentDetailId.intValue();


                    if (SELECTED_PAYMENT_GATEWAY_INDEX == 1) {

                    } else if (SELECTED_PAYMENT_GATEWAY_INDEX == 2) {

                        // If PhonePe has not reported ready through code 10003, nothing is
                        // submitted and no message is shown.
                        if (PHONE_PE_INITIALIZATION_FLAG){

                            // Builds the PhonePe web request from the init response and the
                            // profile, Base64-encodes it, and hands it to the service.
                            String encodedWebRequest = PhonePePaymentUtils.getInstance().encodeBase64(PhonePePaymentUtils.getInstance().phonePeWebRequest(response, userJson));
                            phonePeService.submitPhonePePayment(encodedWebRequest);

                        }

                    } else if (SELECTED_PAYMENT_GATEWAY_INDEX == 3) {
                        AppLogger.log(LOG_KEY, Log.DEBUG, "Cash free selected");
                        // Cashfree uses the session id and order id from the init response. The
                        // result comes back later through onPaymentVerify or onPaymentFailure.
                        doWebCheckoutPayment(response, userJson, getFragmentActivity());
                    }
                }

            } else if (code == 10000) {

                try {

                    AppLogger.log(LOG_KEY, Log.DEBUG, "ERROR_CODE ===>  " + status);

                    // For code 10000, status 10001 marks the result as successful. In both
                    // branches the payload is serialized to JSON so that clientTxnId and status
                    // can be read, and these are forwarded as the order id and message with
                    // gateway "subpisa".
                    if (status == 10001) {

                        JSONObject obj = new JSONObject(AppUtils.getObjectToJsonStr(data));

                        String orderId = AppUtils.getStringValueFromJson(obj, "clientTxnId");
                        String sping_status = AppUtils.getStringValueFromJson(obj, "status");
                        verifyPaymentApiCalling(orderId, true, sping_status, "subpisa");

                    } else {

                        JSONObject obj = new JSONObject(AppUtils.getObjectToJsonStr(data));

                        String orderId = AppUtils.getStringValueFromJson(obj, "clientTxnId");
                        String sping_status = AppUtils.getStringValueFromJson(obj, "status");
                        verifyPaymentApiCalling(orderId, false, sping_status, "subpisa");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if (code == 10003){

                try {
                    // The cast fails unless `data` is a Boolean. A failure is only printed, and
                    // the flag keeps its previous value.
                    PHONE_PE_INITIALIZATION_FLAG = (boolean) data;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (code == 10005) {

                try {

                    // Status 10006 comes from onPaymentVerify and 10007 from onPaymentFailure. In
                    // both, `data` is the Cashfree order id string.
                    if (status == 10006) {

                        AppLogger.log(LOG_KEY, Log.DEBUG, "ERROR_CODE ===>  " + data);
                        verifyPaymentApiCalling(data.toString(), true, "Success", "cashfree");

                    } else if (status == 10007) {

                        verifyPaymentApiCalling(data.toString(), false, "False", "cashfree");

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(int code, String message) {

            // Only code-10005 errors reach the user, as a toast. All other error codes are dropped
            // here.
            if (code == 10005) {

                toastInFragment(message);
            }
        }
    };
    /**
     * Shared listener for the pay button and the two header icons, which tells them apart by view
     * id.
     */
    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.btn_pay_now) {

                // Sample plans (planType 10) skip email validation. Every other plan must pass
                // validateEmail before any request is sent.
                if (selectedPlanModel.planType == 10 || validateEmail()){
                    binding.txtErrorMsg.setVisibility(View.GONE);

                if (selectedPlanModel.planType == 10) {

                    validateAndSubmitSamplePlanPurchase();
                } else {

                    // Any value other than 1, 2 or 3 opens the gateway chooser, and the choice
                    // then continues in `_dataPorter`.
                    int choosedPaymentGateway = getSelectedPaymentGateway(3);

                    AppLogger.log(LOG_KEY, Log.DEBUG, "choosedPaymentGateway******  => " + choosedPaymentGateway);

                    if (choosedPaymentGateway == 1) {

                        SELECTED_PAYMENT_GATEWAY_INDEX = 1;
                        validateAndSubmitSellablePlanPurchase("sabpisa");

                    } else if (choosedPaymentGateway == 2) {

                        SELECTED_PAYMENT_GATEWAY_INDEX = 2;
                        validateAndSubmitSellablePlanPurchase("phonepe");

                    } else if (choosedPaymentGateway == 3) {
                        AppLogger.log(LOG_KEY, Log.DEBUG, "Cash free selected");
                        SELECTED_PAYMENT_GATEWAY_INDEX = 3;
                        validateAndSubmitSellablePlanPurchase("cashfree");
                    } else {

                        // The chooser lists the gateways cached in LocalCache and reports the pick
                        // to `_dataPorter` under the PAYMENT_GATE_WAY_MODE key.
                        UiUtils.getInstance().showPopUpWithList(getFragmentActivity(), PAYMENT_GATE_WAY_MODE, LocalCache.getCache().getPaymentGateWayList(), _dataPorter);
                    }
                }
                }
            } else if (v.getId() == R.id.img_back) {

                // Both the back icon and the account icon simply pop this fragment off the back
                // stack.
                getFragmentActivity().getSupportFragmentManager().popBackStack();
            } else if (v.getId() == R.id.img_my_account) {

                getFragmentActivity().getSupportFragmentManager().popBackStack();
            }
        }
    };



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentPlanDetailsBinding.inflate(inflater, container, false);

        // The launcher is registered while the view is created and passed into PhonePeService
        // together with `_callBack`. Its result handler only logs each returned extra, writing
        // "NULL" for null values.
        phonePeService = PhonePeService.getInstance(requireActivity(), _callBack, registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            Bundle bundle = data != null ? data.getExtras() : null;
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    Log.e(LOG_KEY, key + " : " + (value != null ? value : "NULL"));
                }
            }
            result.getResultCode();
        }));
        // Starts PhonePe setup; readiness is reported asynchronously to `_callBack` as code 10003.
        phonePeService.initializePhonePe();


        initView();

        // Pan mode keeps the focused email field visible above the soft keyboard without resizing
        // the layout.
        getActivity()
                .getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.
                                SOFT_INPUT_ADJUST_PAN);

        return binding.getRoot();
    }



    /**
     * Registers the Cashfree callback, reads the plan from the arguments, requests its details,
     * and wires the listeners. If the arguments or the plan are missing, the exception is caught
     * after the header icons are skipped as well, because those listeners are set after the try
     * block; only the pay button is skipped in that case.
     */
    private void initView() {

        try {

            // From here on, Cashfree checkout results are delivered to this fragment's
            // onPaymentVerify and onPaymentFailure.
            CFPaymentGatewayService.getInstance().setCheckoutCallback(this);
        } catch (CFException exception) {

            AppLogger.log(LOG_KEY, Log.ERROR, exception.getMessage());
        }
        binding.txtErrorMsg.setVisibility(View.GONE);

        getFragmentActivity().setStatusBarHight(binding.lnrViewMain);

        try {

            Bundle bundle = getArguments();
            selectedPlanModel = (PlanModel) bundle.getSerializable("planModel");

            // planType 10 requests sample details with code 111; any other type requests sellable
            // details with code 112.
            if (selectedPlanModel.planType == 10) {

                PlanService.getInstance(getFragmentActivity(), _callBack).getSampleDetails(111, "" + selectedPlanModel.planId);
            } else {

                PlanService.getInstance(getFragmentActivity(), _callBack).getSellablePlanDetails(112, "" + selectedPlanModel.planId);
            }

            getFragmentActivity().setStatusBarHight(binding.lnrViewMain);

            // The pay button is wired only after a plan was read, so a missing plan leaves it
            // inactive.
            binding.btnPayNow.setOnClickListener(_click);

        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.imgBack.setOnClickListener(_click);
        binding.imgMyAccount.setOnClickListener(_click);

        binding.etEmail.addTextChangedListener(new TextWatcher() {

            private boolean isAppending = false;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isAppending) {
                    return;
                }
                String input = editable.toString();
                if (isEmailValid(input.toString())) {

                    hideKeyboard();
                }
            }
        });

    }

    /**
     * Shows `msg` in the inline error text. The flag picks the colour: true uses the primary
     * colour and also navigates to the customer home screen, while false uses red and stays on
     * this screen.
     */
    private void setErrorMessge(String msg, boolean flg) {

        try {

            binding.txtErrorMsg.setText(msg);

            if (flg) {

                binding.txtErrorMsg.setTextColor(getFragmentActivity().getResources().getColor(R.color.primary_color));
                gotoFragment(FragmentPlanDetails.this, new FragmentCustomerHomeWithSingleAPI(), null);

            } else {

                binding.txtErrorMsg.setTextColor(getFragmentActivity().getResources().getColor(R.color.red));

            }

            binding.txtErrorMsg.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the plan model from the server data, forcing planType 10 and tax "0" so that
     * setView shows zero GST. If a field is null, the partly filled new model still replaces the
     * old one, and setView then runs on it.
     */
    private void processSamplePlan(SamplePlanDetailsResponse.Result.SamplePlan dataModel) {

        try {

            selectedPlanModel = new PlanModel();
            selectedPlanModel.planId = dataModel.samplePlanId.intValue();
            selectedPlanModel.masterId = dataModel.planTypeId.intValue();
            selectedPlanModel.amount = dataModel.amount;
            selectedPlanModel.noOfCoins = dataModel.noOfCoins.intValue();
            selectedPlanModel.packageName = dataModel.packageName;
            selectedPlanModel.coinTYpe = dataModel.coinType;
            selectedPlanModel.taxPercentage = "0";
            selectedPlanModel.planType = 10;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same mapping as processSamplePlan, but it keeps the server's tax percentage and marks the
     * plan as type 20. Any planType other than 10 is treated as sellable elsewhere.
     */
    private void proccessSellablePlan(SellablePlanDetailsResponse.Result.SellablePlan dataModel) {

        try {

            selectedPlanModel = new PlanModel();
            selectedPlanModel.planId = dataModel.sellablePlanId.intValue();
            selectedPlanModel.masterId = dataModel.planTypeId.intValue();
            selectedPlanModel.amount = dataModel.amount;
            selectedPlanModel.noOfCoins = dataModel.noOfCoins.intValue();
            selectedPlanModel.packageName = dataModel.packageName;
            selectedPlanModel.coinTYpe = dataModel.coinType;
            selectedPlanModel.taxPercentage = dataModel.taxPercentage;
            selectedPlanModel.planType = 20;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the price summary. amount and taxPercentage must parse as doubles, or parseDouble
     * throws out of this method.
     */
    private void setView() {

        binding.txtCoins.setText("Get Your " + selectedPlanModel.noOfCoins + " Coins");
        binding.txtAmount.setText(getString(R.string.rs) + selectedPlanModel.amount);
        binding.txtGst.setText("GST ( " + selectedPlanModel.taxPercentage + "% )");
        // Example: amount "500" and tax "18" give 500 × 0.18 = 90.0, which is shown as "90.00".
        double txtTaxAmount = Double.parseDouble(selectedPlanModel.amount) * (Double.parseDouble(selectedPlanModel.taxPercentage) / 100);
        binding.txtTaxAmount.setText(getString(R.string.rs) + "" + String.format("%.2f", txtTaxAmount));
        // The total is concatenated without formatting, so 90.0 + 500 shows as "590.0".
        binding.txtTotalAmount.setText(getString(R.string.rs) + (txtTaxAmount + Double.parseDouble(selectedPlanModel.amount)));

        binding.txtPlanName.setText(selectedPlanModel.packageName);
        binding.txtPlanCoins.setText(selectedPlanModel.noOfCoins + " Coins");
        binding.txtPlanAmount.setText("₹ " + selectedPlanModel.amount);
        binding.txtPlanGst.setText("+GST ( " + selectedPlanModel.taxPercentage + "% )");

        // Sample plans need no email or payment, so the email row is hidden and the button reads
        // "Submit".
        if (selectedPlanModel.planType == 10) {

            binding.lnrEmail.setVisibility(View.GONE);
            binding.btnPayNow.setText("Submit");
        }
    }


    /**
     * Builds the purchase-init request for the chosen gateway and sends it with code 114. Nothing
     * happens if there is no profile or the email is empty.
     */
    private void validateAndSubmitSellablePlanPurchase(String paymentGatewayType) {

        try {

            JSONObject customerObj = getFragmentActivity().getProfile();

            if (customerObj != null) {

                SellablePlanPurchaseRequest requestModel = new SellablePlanPurchaseRequest();

                // This check only tests for empty text. Format is checked earlier by validateEmail
                // on the click path.
                if (binding.etEmail.getText() == null || binding.etEmail.getText().toString().isEmpty()) {

                    binding.etEmail.setError("Enter Valid Mail");
                    getFragmentActivity().toastSnackbar(binding.etEmail, "Enter Valid Mail");

                    return;
                } else {

                    requestModel.customerEmail = binding.etEmail.getText().toString();
                }

                requestModel.customerId = AppUtils.getStringValueFromJson(customerObj, "customer_id");
                requestModel.sellablePlanId = (int) selectedPlanModel.planId;
                // Uses the same formula as the total in setView, unrounded: amount 500 with tax 18
                // sends 590.0.
                requestModel.orderAmount = Double.parseDouble(selectedPlanModel.amount) * (Double.parseDouble(selectedPlanModel.taxPercentage) / 100) + Double.parseDouble(selectedPlanModel.amount);
                requestModel.gatewayType = paymentGatewayType;

                PlanService.getInstance(getFragmentActivity(), _callBack).purchaseSellablePlanInit(114, requestModel);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sample plans need only the customer id and plan id, sent with code 113. No gateway or verify
     * step follows.
     */
    private void validateAndSubmitSamplePlanPurchase() {

        try {

            JSONObject customerObj = getFragmentActivity().getProfile();

            if (customerObj != null) {

                String customerId = AppUtils.getStringValueFromJson(customerObj, "customer_id");

                PlanService.getInstance(getFragmentActivity(), _callBack).purchaseSamplePlan(113, customerId, "" + selectedPlanModel.planId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An alternative Cashfree result handler that calls verify directly instead of going through
     * `_callBack`. It is registered only by doDropCheckoutPayment.
     */
    private final CFCheckoutResponseCallback _paymentCallBack = new CFCheckoutResponseCallback() {

        @Override
        public void onPaymentVerify(String orderID) {


            verifyPaymentApiCalling(orderID, true, "Success", "cashfree");
            toastInFragment("sucessss");
        }

        @Override
        public void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderID) {

            // The Cashfree error message becomes the order message sent for verification.
            verifyPaymentApiCalling(orderID, false, cfErrorResponse.getMessage(), "cashfree");
            toastInFragment("errrrrrr");
        }

    };

    /**
     * Starts Cashfree's drop-in checkout limited to card and UPI for an existing session and
     * order. Any CFException is printed and no checkout opens.
     */
    public void doDropCheckoutPayment(String paymentSessionId, String orderId) {


        try {

            // Registers `_paymentCallBack` in place of this fragment as the checkout callback, so
            // drop-in results skip the code-10005 path.
            CFPaymentGatewayService.getInstance().setCheckoutCallback(_paymentCallBack);

            CFSession.Environment cfEnvironment = CFSession.Environment.PRODUCTION;
            CFSession cfSession = new CFSession.CFSessionBuilder()
                    .setEnvironment(cfEnvironment)
                    .setPaymentSessionID(paymentSessionId)
                    .setOrderId(orderId)
                    .build();

            CFPaymentComponent component = new CFPaymentComponent.CFPaymentComponentBuilder()
                    .add(CFPaymentComponent.CFPaymentModes.CARD)
                    .add(CFPaymentComponent.CFPaymentModes.UPI)
                    .build();

            // The theme colours are read from the app's colour resources as strings.
            CFTheme cfTheme = new CFTheme.CFThemeBuilder()
                    .setNavigationBarBackgroundColor(getResources().getString(R.color.primary_color))
                    .setNavigationBarTextColor(getResources().getString(R.color.white))
                    .setButtonBackgroundColor(getResources().getString(R.color.primary_color))
                    .setButtonTextColor(getResources().getString(R.color.white))
                    .setPrimaryTextColor(getResources().getString(R.color.black))
                    .setSecondaryTextColor(getResources().getString(R.color.white))
                    .build();

            CFDropCheckoutPayment cfDropCheckoutPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                    .setSession(cfSession)
                    .setCFUIPaymentModes(component)
                    .setCFNativeCheckoutUITheme(cfTheme)
                    .build();

            CFPaymentGatewayService.getInstance().doPayment(getFragmentActivity(), cfDropCheckoutPayment);

        } catch (CFException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the verify request with code 115. It combines the gateway's order id and status with
     * the ids saved from the code-114 response and the current plan id; isStatus maps to
     * orderStatus 1 or 0.
     */
    private void verifyPaymentApiCalling(String orderId, boolean isStatus, String message, String paymentGateaywayType) {

        JSONObject customerObj = getFragmentActivity().getProfile();

        SellealePlanPurchaseVerifyRequest requestModel = new SellealePlanPurchaseVerifyRequest();
        requestModel.purchasePlanMasterId = (int) purchasePlanMasterId;
        requestModel.paymentDetailId = (int) paymentDetailsId;
        requestModel.orderMessage = message;
        if (isStatus) {
            requestModel.orderStatus = 1;
        } else {
            requestModel.orderStatus = 0;
        }

        requestModel.orderId = orderId;
        requestModel.gatewayType = paymentGateaywayType;
        requestModel.customerId = AppUtils.getStringValueFromJson(customerObj, "customer_id");
        requestModel.sellablePlanId = (int) selectedPlanModel.planId;

        PlanService.getInstance(getFragmentActivity(), _callBack).verifySelleblePlanPayment(115, requestModel);
    }
    /**
     * Registered when the fragment is constructed; its result callback does nothing.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                }
            });

    /**
     * Starts Cashfree web checkout in the production environment, using the session id and order
     * id from the purchase-init response and a fixed green navigation bar.
     */
    public void doWebCheckoutPayment(SellablePlanPurchaseResponse response, JSONObject jsonObject, Context context) {

        try {

            CFSession.Environment cfEnvironment = CFSession.Environment.PRODUCTION;
            CFSession cfSession = new CFSession.CFSessionBuilder()
                    .setEnvironment(cfEnvironment)
                    .setPaymentSessionID(response.result.paymentSessionId)
                    .setOrderId(response.result.orderId)
                    .build();

            CFWebCheckoutTheme cfTheme = new CFWebCheckoutTheme.CFWebCheckoutThemeBuilder()
                    .setNavigationBarBackgroundColor("#60cb61")
                    .setNavigationBarTextColor("#FF000000")
                    .build();

            CFWebCheckoutPayment cfWebCheckoutPayment = new CFWebCheckoutPayment.CFWebCheckoutPaymentBuilder()
                    .setSession(cfSession)
                    .setCFWebCheckoutUITheme(cfTheme)
                    .build();


            CFPaymentGatewayService gatewayService = CFPaymentGatewayService.getInstance();
            gatewayService.doPayment(context, cfWebCheckoutPayment);


        } catch (CFException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a Cashfree success into `_callBack` as code 10005, status 10006, with the order id as
     * data.
     */
    @Override
    public void onPaymentVerify(String orderID) {

        _callBack.onSuccess(10005, 10006, orderID);
    }

    /**
     * Sends a Cashfree failure as code 10005, status 10007. The error details are not passed on;
     * only the order id is.
     */
    @Override
    public void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderID) {

        _callBack.onSuccess(10005, 10007, orderID);
    }


    /**
     * Cancelable dialog shown when verification returns errorcode 25. Its button opens purchase
     * history and closes the dialog.
     */
    private void showPaymentPendingPopup() {

        Dialog dialog = new Dialog(getFragmentActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_payment_pending_popup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        dialog.show();

        dialog.setCancelable(true);

        MaterialButton btnPaymentHistory = dialog.findViewById(R.id.btn_payment_history);

        btnPaymentHistory.setOnClickListener(v -> {
            gotoFragment(FragmentPlanDetails.this, new FragmentCustomerPurchaseHistory(), null);
            dialog.cancel();
        });


    }

    /**
     * Non-cancelable wait dialog. After 15000 ms (15 seconds) on the main thread, it sends a
     * verify request marked "Success" for "cashfree" with the given status and then closes itself.
     */
    private void showPaymentPendingPopupLoading(String orderId, boolean isStatus) {

        Dialog dialog = new Dialog(getFragmentActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_please_popup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        dialog.show();

        dialog.setCancelable(false);

        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                verifyPaymentApiCalling(orderId, isStatus, "Success", "cashfree");

                dialog.cancel();
            }
        }, 15000);


    }

    /**
     * Uses the fragment's root view for the window token and does nothing if the view no longer
     * exists.
     */
    private void hideKeyboard() {
        View currentView = getView();
        if (currentView != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
        }
    }


    /**
     * Trims the input and then applies Android's EMAIL_ADDRESS pattern. Failures put the reason on
     * the field and return false, while success also hides the keyboard.
     */
    private boolean validateEmail() {
        String emailInput = binding.etEmail.getText().toString().trim();

        if (emailInput.isEmpty()) {
            binding.etEmail.setError("Email is required");
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailInput).matches()) {
            binding.etEmail.setError("Invalid email format");
            return false;
        } else {
            hideKeyboard();

            return true;
        }
    }

    private boolean isEmailValid(String input) {
        return input.contains("@") && (input.contains(".com") || input.contains(".in"));
    }


    /**
     * Receives the gateway chooser's pick. Only successData(String, KeyValueModel) acts; the other
     * callbacks are left empty.
     */
    private final DataPorter _dataPorter = new DataPorter() {
        @Override
        public void successData(String key, KeyValueModel dataModel) {
            if (key.equalsIgnoreCase(PAYMENT_GATE_WAY_MODE)) {

                // Display values are matched exactly, including case. Each match sets the gateway
                // index before sending the purchase-init request, and an unknown value is only
                // logged.
                if ("SubPisa".equals(dataModel.value)) {

                    SELECTED_PAYMENT_GATEWAY_INDEX = 1;
                    validateAndSubmitSellablePlanPurchase("subpisa");
                } else if ("PhonePe".equals(dataModel.value)) {

                    SELECTED_PAYMENT_GATEWAY_INDEX = 2;
                    validateAndSubmitSellablePlanPurchase("phonepe");
                } else if ("CashFree".equals(dataModel.value)) {
                    SELECTED_PAYMENT_GATEWAY_INDEX = 3;
                    validateAndSubmitSellablePlanPurchase("cashfree");
                } else {
                    AppLogger.log(LOG_KEY, Log.DEBUG, "Something went wrong");
                }
            }
        }

        @Override
        public void onError(int code, String message) {

        }

        @Override
        public void successData(int code, KeyValueModel dataModel) {

        }

        @Override
        public void successData(String key, int code, Object object) {

        }

        @Override
        public void onSuccess(int resultCode, String key, String message) {

        }

        @Override
        public void onError(String key, String message) {

        }


    };


}
