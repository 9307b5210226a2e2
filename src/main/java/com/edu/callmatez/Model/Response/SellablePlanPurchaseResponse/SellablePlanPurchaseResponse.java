/*
 * Gson fills these public fields from the JSON reply to a plan purchase. The reply has an envelope
 * of status, error code and error message, and a nested Result that holds the payment order
 * details. Each JSON key comes from its SerializedName string, so renaming a Java field does not
 * change how it binds, but editing an annotation string does.
 */
package com.edu.callmatez.Model.Response.SellablePlanPurchaseResponse;

import com.google.gson.annotations.SerializedName;

public class SellablePlanPurchaseResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("errorcode")
    public Integer errorcode;

    @SerializedName("errormessage")
    public String errormessage;

    @SerializedName("result")
    public Result result;

    public static class Result {
        @SerializedName("payment_detail_id")
        public Integer paymentDetailId;

        @SerializedName("payment_order_id")
        public String paymentOrderId;

        /**
         * This is a primitive long, unlike the boxed fields around it, so a missing or null
         * cf_order_id stays 0 instead of becoming null.
         */
        @SerializedName("cf_order_id")
        public long cfOrderId;

        @SerializedName("sellable_plan_id")
        public Integer sellablePlanId;

        @SerializedName("order_id")
        public String orderId;

        @SerializedName("payment_session_id")
        public String paymentSessionId;

        @SerializedName("order_status")
        public String orderStatus;

        @SerializedName("order_currency")
        public String orderCurrency;

        @SerializedName("order_amount")
        public Double orderAmount;

        @SerializedName("purchase_plan_master_id")
        public Integer purchasePlanMasterId;

        @SerializedName("customer_id")
        public String customerId;

        @SerializedName("customer_email")
        public String customerEmail;
    }
}
