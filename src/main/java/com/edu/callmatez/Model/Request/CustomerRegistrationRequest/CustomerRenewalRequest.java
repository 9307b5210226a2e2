/*
 * Carries a customer renewal as JSON: the profile fields of a sign-up without a dial code, plus a
 * gold coin balance and a list of language entries.
 */
package com.edu.callmatez.Model.Request.CustomerRegistrationRequest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerRenewalRequest {

    @SerializedName("customer_name")
    public String customerName;
    @SerializedName("mobile_no")
    public String mobileNo;
    @SerializedName("passcode")
    public String passcode;
    @SerializedName("fcm")
    public String fcm;
    @SerializedName("native_lang_id")
    public String nativeLangId;
    @SerializedName("state_id")
    public String stateId;
    @SerializedName("country_id")
    public String countryId;
    @SerializedName("balance_gold_coin")
    public String balanceGoldCoin;
    @SerializedName("customer_lang_ids")
    public List<CustomerLangIdsBean> customerLangIds;

    /**
     * Kept separate from the sign-up class's own nested type, though both write the same
     * {"lang_id": ...} object shape inside the array.
     */
    public static class CustomerLangIdsBean {

        @SerializedName("lang_id")
        public String langId;

    }
}
