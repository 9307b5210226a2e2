/*
 * Maps the reply to a customer registration request using boxed types throughout. The envelope
 * wraps a Result with login data and a Customer record that nests its state, native language and a
 * list of languages with pivot rows. Since every number is an Integer, an absent or null key reads
 * as null rather than 0, so code must null-check before unboxing or doing arithmetic.
 */
package com.edu.callmatez.Model.Response.CustomerRegistrationResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerResgiistrationResponse {

    /**
     * Boxed, so a missing errorcode is null and unboxing it into an int throws a
     * NullPointerException.
     */
    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("status")
    public String status;
    @SerializedName("result")
    public Result result;


    public static class Result {

        @SerializedName("user_id")
        public Integer userId;
        @SerializedName("user_name")
        public String userName;
        @SerializedName("role")
        public String role;
        @SerializedName("token_type")
        public String tokenType;
        @SerializedName("access_token")
        public String accessToken;
        @SerializedName("last_login")
        public String lastLogin;
        @SerializedName("login_id")
        public String loginId;
        /**
         * Null when the reply has no customer object.
         */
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
             * String here, so numbers and booleans arrive as text, but a JSON object or array
             * under this key makes the parse throw.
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
             * Null when absent, an empty list for an empty array.
             */
            @SerializedName("languages")
            public List<Languages> languages;


            /**
             * One language linked to the customer, carrying its link row as pivot.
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
                 * Join row between customer and language; its ids duplicate the outer values.
                 */
                public static class Pivot {

                    @SerializedName("customer_id")
                    public Integer customerId;
                    @SerializedName("lang_id")
                    public Integer langId;
                    /**
                     * Boxed flag, so compare it with equals or null-check it first.
                     */
                    @SerializedName("is_primary")
                    public Integer isPrimary;

                }
            }


            /**
             * The customer's state as a full object, next to the bare state_id.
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
             * The full record for the language named by native_lang_id.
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
