/*
 * Carries a plan purchase order, with its amount, as a JSON body.
 */
package com.edu.callmatez.Model.Request.SellablePlanPurchaseRequest;

import com.google.gson.annotations.SerializedName;

public class SellablePlanPurchaseRequest {

    @SerializedName("sellable_plan_id")
    public Integer sellablePlanId;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("customer_email")
    public String customerEmail;
    @SerializedName("gateway_type")
    public String gatewayType;
    /**
     * As a Double it is written in Java's double form, so an amount of 99 goes out as 99.0.
     */
    @SerializedName("order_amount")
    public Double orderAmount;

}
