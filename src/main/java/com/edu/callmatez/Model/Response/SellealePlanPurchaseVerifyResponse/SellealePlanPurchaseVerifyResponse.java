/*
 * Gson model holding only the status code and its text; Gson ignores any other fields the reply
 * sends.
 */
package com.edu.callmatez.Model.Response.SellealePlanPurchaseVerifyResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of sellable-plan-purchase-verify (115): errorcode 0 paid, 25 pending, 120 closed with a
 * message.
 */
public class SellealePlanPurchaseVerifyResponse {
    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("errormessage")
    public String errormessage;
}
