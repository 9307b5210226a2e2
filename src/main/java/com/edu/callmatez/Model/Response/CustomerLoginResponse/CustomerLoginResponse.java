/*
 * Maps the reply to a customer login request. The errorcode, errormessage and status envelope
 * wraps one Result, which carries the user id, name, role, token type and access token, last login
 * and login id, plus a nested Customer record. That Customer nests its state, its native language
 * and a list of spoken languages, each with a pivot row. All numeric fields are boxed Integers, so
 * any key the server leaves out reads as null, not 0.
 */
package com.edu.callmatez.Model.Response.CustomerLoginResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerLoginResponse {

    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("status")
    public String status;
    /**
     * Null when the reply has no result object, so read the envelope before dereferencing it.
     */
    @SerializedName("result")
    public Result result;


    public static class Result {

        @SerializedName("user_id")
        public Integer userId;
        @SerializedName("user_name")
        public String userName;
        @SerializedName("role")
        public String role;
        /**
         * token_type and access_token arrive as separate strings; this class does not join them
         * into any header value.
         */
        @SerializedName("token_type")
        public String tokenType;
        @SerializedName("access_token")
        public String accessToken;
        @SerializedName("last_login")
        public String lastLogin;
        @SerializedName("login_id")
        public String loginId;
        @SerializedName("customer")
        public Customer customer;


        public static class Customer {

            @SerializedName("customer_id")
            public Integer customerId;
            @SerializedName("customer_name")
            public String customerName;
            @SerializedName("gold_coin")
            public Integer goldCoin;
            @SerializedName("silver_coin")
            public Integer silverCoin;
            @SerializedName("mobile_no")
            public String mobileNo;
            @SerializedName("native_lang_id")
            public Integer nativeLangId;
            @SerializedName("state_id")
            public Integer stateId;
            @SerializedName("user_id")
            public Integer userId;
            @SerializedName("reg_no")
            public String regNo;
            @SerializedName("system_entity_id")
            public Integer systemEntityId;
            /**
             * String here, so Gson accepts a JSON string, number or boolean as text, but a JSON
             * object or array under this key makes the whole parse fail.
             */
            @SerializedName("welcome_plan_validity")
            public String welcomePlanValidity;
            @SerializedName("ledger_id")
            public Integer ledgerId;
            @SerializedName("status")
            public String status;
            @SerializedName("created_at")
            public String createdAt;
            @SerializedName("state")
            public State state;
            @SerializedName("native_language")
            public NativeLanguage nativeLanguage;
            /**
             * Starts null and stays null unless the reply contains a languages array; an empty
             * array yields an empty list instead.
             */
            @SerializedName("languages")
            public List<Languages> languages = null;


            /**
             * One language linked to the customer, with the link row itself nested as pivot.
             */
            public static class Languages {

                @SerializedName("lang_id")
                public Integer langId;
                @SerializedName("lang_code")
                public String langCode;
                @SerializedName("lang_name")
                public String langName;
                @SerializedName("lang_name_local")
                public String langNameLocal;
                @SerializedName("status")
                public String status;
                @SerializedName("pivot")
                public Pivot pivot;


                /**
                 * Join row between the customer and one language. Its ids repeat the outer
                 * customer_id and lang_id, and is_primary marks the link.
                 */
                public static class Pivot {

                    @SerializedName("customer_id")
                    public Integer customerId;
                    @SerializedName("lang_id")
                    public Integer langId;
                    /**
                     * Boxed, so a missing is_primary is null; compare with equals or check for
                     * null before unboxing.
                     */
                    @SerializedName("is_primary")
                    public Integer isPrimary;

                }
            }






            /**
             * The customer's state as an embedded object, alongside the bare state_id one level
             * up.
             */
            public static class State {

                @SerializedName("state_id")
                public Integer stateId;
                @SerializedName("state_code")
                public String stateCode;
                @SerializedName("state_name")
                public String stateName;
                @SerializedName("status")
                public String status;

            }


            /**
             * The full record for the language whose id appears as native_lang_id above.
             */
            public static class NativeLanguage {

                @SerializedName("lang_id")
                public Integer langId;
                @SerializedName("lang_code")
                public String langCode;
                @SerializedName("lang_name")
                public String langName;
                @SerializedName("lang_name_local")
                public String langNameLocal;
                @SerializedName("status")
                public String status;

            }
        }
    }

}
