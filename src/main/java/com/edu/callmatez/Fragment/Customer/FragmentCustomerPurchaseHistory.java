/*
 * Lists the customer's plan purchases and lets the user re-check a payment's status from a row.
 * initView sets up an empty adapter, requests the history with code 121, and shows the no-results
 * panel until a non-empty list arrives. A row's check-status button reaches _handler as a message,
 * which sends a verification request with code 115 through the same _callBack. A verified payment
 * triggers a fresh history request, and errorcode 25 opens a payment-pending dialog whose button
 * also fetches the history again.
 */
package com.edu.callmatez.Fragment.Customer;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentafen.R;
import com.rentafen.databinding.FragmentCustomerPurchaseHistoryBinding;
import com.edu.callmatez.Adapter.CustomerPurchaseHistoryListAdapter;
import com.edu.callmatez.Fragment.SuperFragment;
import com.edu.callmatez.Model.Request.SellealePlanPurchaseVerifyRequest.SellealePlanPurchaseVerifyRequest;
import com.edu.callmatez.Model.Response.GetAllPurchaseHistoryResponse.GetAllPurchaseHistoryResponse;
import com.edu.callmatez.Model.Response.SellealePlanPurchaseVerifyResponse.SellealePlanPurchaseVerifyResponse;
import com.edu.callmatez.Service.Base.CallBack;
import com.edu.callmatez.Service.CustomerService;
import com.edu.callmatez.Service.PlanService;
import com.edu.callmatez.Utils.AppUtils;
import com.google.android.material.button.MaterialButton;

import org.json.JSONObject;

public class FragmentCustomerPurchaseHistory extends SuperFragment {

    FragmentCustomerPurchaseHistoryBinding binding;

    /**
     * Created in initView with no data and filled only through updateData, when a 121 reply holds
     * at least one purchase.
     */
    CustomerPurchaseHistoryListAdapter customerPurchaseHistoryListAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCustomerPurchaseHistoryBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        getFragmentActivity().setStatusBarHight(binding.lnrViewMain);
        binding.imgBack.setOnClickListener(_click);
        binding.appbarTitle.setText("PURCHASE HISTORY");
        // The adapter gets _handler, so its check-status clicks come back here as messages rather
        // than as direct calls.
        customerPurchaseHistoryListAdapter = new CustomerPurchaseHistoryListAdapter(getFragmentActivity(), null,_handler);
        binding.rcyHistory.setLayoutManager(new LinearLayoutManager(getFragmentActivity(), RecyclerView.VERTICAL, false));
        binding.rcyHistory.setAdapter(customerPurchaseHistoryListAdapter);

        callPurcahseHistory();
        // The empty state is the default once the request is sent; only a 121 reply with entries
        // switches to the list.
        binding.lnrNoResultFound.setVisibility(View.VISIBLE);
        binding.rcyHistory.setVisibility(View.GONE);

        binding.carviewAddCoins.setOnClickListener(_click);


    }


    private final View.OnClickListener _click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.img_back) {
                getFragmentActivity().getSupportFragmentManager().popBackStack();

            } else if (v.getId() == R.id.carview_add_coins) {
                gotoFragment(FragmentCustomerPurchaseHistory.this, new FragmentPlansList(), null);


            }


        }
    };

    private final CallBack _callBack = new CallBack() {
        @Override
        public void onSuccess(int request_code, int status_code, Object response) {
            // A null or empty purchaseHistoryList, or a non-zero errorcode, leaves the views as
            // they were. An earlier list therefore stays on screen after a later fetch that
            // returns nothing.
            if (request_code == 121) {
                GetAllPurchaseHistoryResponse getAllPurchaseHistoryResponse = (GetAllPurchaseHistoryResponse) response;
                if (getAllPurchaseHistoryResponse.errorcode.intValue() == 0) {
                    if (getAllPurchaseHistoryResponse.result.purchaseHistoryList != null && getAllPurchaseHistoryResponse.result.purchaseHistoryList.size() > 0) {
                        binding.lnrNoResultFound.setVisibility(View.GONE);
                        binding.rcyHistory.setVisibility(View.VISIBLE);
                        customerPurchaseHistoryListAdapter.updateData(getAllPurchaseHistoryResponse.result.purchaseHistoryList);
                    }
                }


            } else if (request_code == 115) {
                SellealePlanPurchaseVerifyResponse sellealePlanPurchaseVerifyResponse = (SellealePlanPurchaseVerifyResponse) response;
                // For the verification reply, 0 reloads the history so the row's new status shows,
                // 25 opens the pending dialog, and any other errorcode is ignored.
                if (sellealePlanPurchaseVerifyResponse.errorcode.intValue() == 0) {
                    callPurcahseHistory();
                } else if (sellealePlanPurchaseVerifyResponse.errorcode.intValue() == 25) {
                    showPaymentPendingPopup();
                }

            }
        }

        // Failures for both request codes are dropped, and the screen keeps what it showed.
        @Override
        public void onError(int request_code, String message) {

        }
    };

    /**
     * Bound to the main looper, so the adapter's messages are handled on the UI thread.
     */
    private final Handler _handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.obj is cast to the clicked PurchaseHistoryList, so the adapter must send that
            // type with CheckStatusBtnCLick. Its paymentDetailsInfo supplies the order id and all
            // three numeric ids.
            if (msg.what == CustomerPurchaseHistoryListAdapter.CheckStatusBtnCLick) {
                GetAllPurchaseHistoryResponse.Result.PurchaseHistoryList purchaseHistoryList = (GetAllPurchaseHistoryResponse.Result.PurchaseHistoryList) msg.obj;
                String orderId = purchaseHistoryList.paymentDetailsInfo.order_id;
                int paymentDetailId = purchaseHistoryList.paymentDetailsInfo.paymentDetailId;
                int purchasePlanMasterId = purchaseHistoryList.paymentDetailsInfo.purchase_plan_master_id;
                int sellablePlanId = purchaseHistoryList.paymentDetailsInfo.sellable_plan_id;
                // The status check always reports success, with message "SUCCESS" and gateway
                // "cashfree". The errorcode in the 115 reply decides what the screen does next.
                verifyPaymentApiCalling(orderId, true, "SUCCESS", "cashfree", paymentDetailId, purchasePlanMasterId,sellablePlanId);


            }


            // Returning true marks every message as handled, including those with other what
            // values, which are otherwise ignored.
            return true;
        }
    });

    /**
     * Sends the history request with the profile's customer_id. With no profile nothing is sent,
     * and exceptions are printed and swallowed. It is called when the screen opens, after a
     * successful verification, and from the pending dialog's button.
     */
    private void callPurcahseHistory() {
        try {
            JSONObject customerProfile = getFragmentActivity().getProfile();
            if (customerProfile != null) {
                CustomerService.getInstance(getFragmentActivity(), _callBack).getAllPurcahseHistory(121, AppUtils.getStringValueFromJson(customerProfile, "customer_id"));


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the verification request from the row's ids and the stored profile's customer_id,
     * then sends it as code 115 so _callBack can route the reply.
     */
    private void verifyPaymentApiCalling(String orderId, boolean isSuccess, String order_message, String gaetwayType, int paymentDetailId, int purchasePlanMasterId, int sellablePlanId) {
        JSONObject jsonObject = getFragmentActivity().getProfile();
        SellealePlanPurchaseVerifyRequest sellealePlanPurchaseVerifyRequest = new SellealePlanPurchaseVerifyRequest();
        sellealePlanPurchaseVerifyRequest.purchasePlanMasterId = purchasePlanMasterId;
        sellealePlanPurchaseVerifyRequest.paymentDetailId = paymentDetailId;
        sellealePlanPurchaseVerifyRequest.orderMessage = order_message;
        // isSuccess maps to orderStatus 1 or 0; the only caller here passes true.
        if (isSuccess) {
            sellealePlanPurchaseVerifyRequest.orderStatus = 1;
        } else {
            sellealePlanPurchaseVerifyRequest.orderStatus = 0;
        }
        sellealePlanPurchaseVerifyRequest.orderId = orderId;
        sellealePlanPurchaseVerifyRequest.gatewayType = gaetwayType;
        sellealePlanPurchaseVerifyRequest.customerId = AppUtils.getStringValueFromJson(jsonObject, "customer_id");
        sellealePlanPurchaseVerifyRequest.sellablePlanId = sellablePlanId;
        PlanService.getInstance(getFragmentActivity(), _callBack).verifySelleblePlanPayment(115, sellealePlanPurchaseVerifyRequest);
    }

    /**
     * The dialog has no title and a transparent window background, spans the screen width, wraps
     * its height and sits centered; being cancelable, back can dismiss it.
     */
    private void showPaymentPendingPopup() {
        final Dialog dialog = new Dialog(getFragmentActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_payment_pending_popup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        dialog.setCancelable(true);
        MaterialButton btnPaymentHistory = dialog.findViewById(R.id.btn_payment_history);
        // The button both refreshes the history and closes the dialog, so the list beneath picks
        // up the latest status.
        btnPaymentHistory.setOnClickListener(e -> {

            callPurcahseHistory();
            dialog.cancel();
        });

    }
}
