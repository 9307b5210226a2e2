/*
 * Holds the decoded reply to a customer-profile edit. Gson fills the outer status, errormessage
 * and errorcode fields and the nested Result from the JSON keys named in each SerializedName. All
 * fields are public and mutable, so callers read them directly after deserialization, and any key
 * absent from the JSON leaves its field null.
 */
package com.edu.callmatez.Model.Response.EditCustomerProfileRespone;

import com.google.gson.annotations.SerializedName;

public class EditCustomerProfileResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("result")
    public Result result;

    public static class Result{
        @SerializedName("user_id")
        public Integer userId;
        @SerializedName("state_id")
        public String stateId;
        @SerializedName("reg_no")
        public String regNo;
        @SerializedName("ledger_id")
        public Integer ledgerId;
        @SerializedName("customer_name")
        public String customerName;
        @SerializedName("customer_id")
        public Integer customerId;
        @SerializedName("silver_coin")
        public Integer silverCoin;
        @SerializedName("passcode")
        public String passcode;
        @SerializedName("native_lang_id")
        public String nativeLangId;
        @SerializedName("mobile_no")
        public String mobileNo;
        @SerializedName("gold_coin")
        public Integer goldCoin;
        /**
         * Typed as Object, so Gson picks the Java type from the JSON value itself: a string
         * arrives as String, a number as Double, an object as a map, and JSON null as null.
         * Callers must check the type before casting.
         */
        @SerializedName("email")
        public Object email;
        @SerializedName("created_by")
        public Object createdBy;
        @SerializedName("status")
        public String status;
        @SerializedName("system_entity_id")
        public Integer systemEntityId;
        @SerializedName("updated_by")
        public Object updatedBy;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("created_at")
        public String createdAt;
    }
}
