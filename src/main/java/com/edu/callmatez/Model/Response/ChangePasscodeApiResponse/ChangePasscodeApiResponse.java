/*
 * Describes the JSON body returned after a passcode change, which Gson fills by reflection. Each
 * field takes the value of the key named in its annotation, and extra keys with no matching field
 * are ignored. Fields whose key is absent stay null. The top level carries the outcome (status,
 * error code, error message), and result nests the customer record.
 */
package com.edu.callmatez.Model.Response.ChangePasscodeApiResponse;

import com.google.gson.annotations.SerializedName;

public class ChangePasscodeApiResponse {

    @SerializedName("status")
    public String status;
    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("result")
    public Result result;

    /**
     * Customer record under result; its own status key is separate from the top-level status.
     */
    public static class Result {
        @SerializedName("system_entity_id")
        public Integer systemEntityId;
        @SerializedName("ledger_id")
        public Integer ledgerId;
        @SerializedName("user_id")
        public Integer userId;
        @SerializedName("reg_no")
        public String regNo;
        @SerializedName("mobile_no")
        public String mobileNo;
        @SerializedName("customer_name")
        public String customerName;
        /**
         * Declared as Object, so the JSON value picks the Java type: a string becomes a String, a
         * number a Double, an object a map, and null stays null; the same holds for the other
         * Object fields below.
         */
        @SerializedName("email")
        public Object email;
        @SerializedName("gold_coin")
        public Integer goldCoin;
        @SerializedName("silver_coin")
        public Integer silverCoin;
        @SerializedName("state_id")
        public Integer stateId;
        @SerializedName("native_lang_id")
        public Integer nativeLangId;
        @SerializedName("customer_id")
        public Integer customerId;
        @SerializedName("passcode")
        public String passcode;
        @SerializedName("status")
        public String status;
        @SerializedName("welcome_plan_validity")
        public Object welcomePlanValidity;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("created_by")
        public Object createdBy;
        @SerializedName("updated_by")
        public Object updatedBy;
    }
}
