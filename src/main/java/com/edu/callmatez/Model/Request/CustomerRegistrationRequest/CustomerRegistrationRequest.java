/*
 * Describes a customer sign-up as a JSON body: profile fields as strings plus a list of language
 * entries, each nested object holding one lang_id.
 */
package com.edu.callmatez.Model.Request.CustomerRegistrationRequest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerRegistrationRequest {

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
    @SerializedName("native_lang_id")
    public String nativeLangId;
    @SerializedName("state_id")
    public String stateId;
    @SerializedName("country_id")
    public String countryId;
    /**
     * Each element serializes as an object, so two languages give
     * [{"lang_id":"1"},{"lang_id":"2"}] rather than a bare array of ids.
     */
    @SerializedName("customer_lang_ids")
    public List<CustomerLangIds> customerLangIds;

    public static class CustomerLangIds {

        @SerializedName("lang_id")
        public String langId;


    }
}
