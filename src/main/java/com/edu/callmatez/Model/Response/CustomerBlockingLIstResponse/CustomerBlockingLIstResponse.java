/*
 * Maps the reply that lists customer-block records. The errorcode, errormessage and status
 * envelope wraps a JSON array, and each element is a block row that also embeds the full customer
 * record it refers to. Gson binds each field by the key in its annotation, not by the Java name,
 * so renaming a field is harmless, but changing an annotation string silently stops that value
 * arriving.
 */
package com.edu.callmatez.Model.Response.CustomerBlockingLIstResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerBlockingLIstResponse {

    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("status")
    public String status;
    /**
     * A list, so an empty array gives an empty list while a missing or null key gives null; code
     * that iterates it needs both checks.
     */
    @SerializedName("result")
    public List<Result> result;


    public static class Result {

        @SerializedName("customer_block_id")
        public Integer customerBlockId;
        @SerializedName("customer_id")
        public Integer customerId;
        @SerializedName("counselor_id")
        public Integer counselorId;
        @SerializedName("call_master_id")
        public Integer callMasterId;
        /**
         * String rather than Integer: Gson reads a JSON number into a String as its text, so a
         * flag of 1 arrives as "1" and has to be compared as a string.
         */
        @SerializedName("block_flag")
        public String blockFlag;
        @SerializedName("block_reason")
        public String blockReason;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        /**
         * The embedded customer row for this block; null when the element has no customer object.
         */
        @SerializedName("customer")
        public Customer customer;


        public static class Customer {

            @SerializedName("customer_id")
            public Integer customerId;
            @SerializedName("user_id")
            public Integer userId;
            @SerializedName("customer_name")
            public String customerName;
            @SerializedName("gold_coin")
            public Integer goldCoin;
            @SerializedName("silver_coin")
            public Integer silverCoin;
            @SerializedName("mobile_no")
            public String mobileNo;
            /**
             * Typed Object, so Gson chooses the Java type from the JSON value: a string stays
             * String, a number becomes Double, an object becomes a map and null stays null. The
             * same applies to the other Object fields below.
             */
            @SerializedName("email")
            public Object email;
            @SerializedName("native_lang_id")
            public Integer nativeLangId;
            @SerializedName("state_id")
            public Integer stateId;
            @SerializedName("reg_no")
            public String regNo;
            @SerializedName("passcode")
            public String passcode;
            @SerializedName("system_entity_id")
            public Integer systemEntityId;
            @SerializedName("welcome_plan_validity")
            public Object welcomePlanValidity;
            @SerializedName("ledger_id")
            public Integer ledgerId;
            @SerializedName("status")
            public String status;
            @SerializedName("created_at")
            public String createdAt;
            @SerializedName("created_by")
            public Object createdBy;
            @SerializedName("updated_at")
            public String updatedAt;
            @SerializedName("updated_by")
            public Object updatedBy;

        }


    }

}
