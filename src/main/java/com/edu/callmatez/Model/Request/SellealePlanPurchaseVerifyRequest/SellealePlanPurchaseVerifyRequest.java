/*
 * Reports a plan order's outcome as JSON, pairing the customer and plan with the purchase record,
 * payment detail, gateway and the order's id, status code and message.
 */
package com.edu.callmatez.Model.Request.SellealePlanPurchaseVerifyRequest;

import com.google.gson.annotations.SerializedName;

public class SellealePlanPurchaseVerifyRequest {

    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("purchase_plan_master_id")
    public Integer purchasePlanMasterId;
    @SerializedName("order_status")
    public Integer orderStatus;
    @SerializedName("order_message")
    public String orderMessage;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("gateway_type")
    public String gatewayType;
    @SerializedName("sellable_plan_id")
    public Integer sellablePlanId;
    @SerializedName("payment_detail_id")
    public Integer paymentDetailId;

}
