/*
 * Carries a customer sign-up as JSON with contact, passcode and fcm fields plus a registration
 * number and a gold coin balance, and no language, state or country fields.
 */
package com.edu.callmatez.Model.Request.CustomerRegistrationRequest;

import com.google.gson.annotations.SerializedName;

public class CustomerRegistrationViRequest {


    @SerializedName("customer_name")
    public String customerName;
    @SerializedName("country_dial_code")
    public String country_dial_code;
    @SerializedName("mobile_no")
    public String mobileNo;
    @SerializedName("passcode")
    public String passcode;
    @SerializedName("fcm")
    public String fcm;
    @SerializedName("reg_no")
    public String regNo;
    @SerializedName("balance_gold_coin")
    public String balanceGoldCoin;
}
