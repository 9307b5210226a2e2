/*
 * Maps the reply to a customer registration call, with result placed before status. Unlike the
 * boxed variants, errorcode and every id, count and coin field is a primitive int. A missing or
 * null key therefore leaves 0, and 0 from the server cannot be told apart from absence. The Result
 * bean holds login data and a Customer bean, which nests native-language, state and language-list
 * beans.
 */
package com.edu.callmatez.Model.Response.CustomerRegistrationResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerRegistrationV1Response {

    @SerializedName("errorcode")
    public int errorcode;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("result")
    public ResultBean result;
    @SerializedName("status")
    public String status;

    public static class ResultBean {

        /**
         * Primitive, so a reply missing user_id still yields 0 rather than null.
         */
        @SerializedName("user_id")
        public int userId;
        @SerializedName("access_token")
        public String accessToken;
        @SerializedName("last_login")
        public String lastLogin;
        /**
         * Object-typed beans stay null when absent, unlike the int fields.
         */
        @SerializedName("customer")
        public CustomerBean customer;
        @SerializedName("login_id")
        public String loginId;
        @SerializedName("role")
        public String role;
        @SerializedName("token_type")
        public String tokenType;
        @SerializedName("user_name")
        public String userName;

        public static class CustomerBean {

            @SerializedName("customer_id")
            public int customerId;
            @SerializedName("customer_name")
            public String customerName;
            @SerializedName("reg_no")
            public String regNo;
            @SerializedName("mobile_no")
            public String mobileNo;
            @SerializedName("native_lang_id")
            public int nativeLangId;
            @SerializedName("state_id")
            public int stateId;
            @SerializedName("native_language")
            public NativeLanguageBean nativeLanguage;
            @SerializedName("state")
            public StateBean state;
            /**
             * country_id is mapped here; if the server omits it, the field reads 0.
             */
            @SerializedName("country_id")
            public int countryId;
            @SerializedName("user_id")
            public int userId;
            @SerializedName("system_entity_id")
            public int systemEntityId;
            /**
             * Typed Object, so Gson picks the type from the JSON value: a string stays String, a
             * number becomes Double, an object becomes a map and null stays null.
             */
            @SerializedName("welcome_plan_validity")
            public Object welcomePlanValidity;
            @SerializedName("ledger_id")
            public int ledgerId;
            /**
             * Coin counts are ints: a missing value reads 0, and a fractional JSON number makes
             * Gson throw and fail the parse.
             */
            @SerializedName("silver_coin")
            public int silverCoin;
            @SerializedName("gold_coin")
            public int goldCoin;
            @SerializedName("status")
            public String status;
            @SerializedName("created_at")
            public String createdAt;
            /**
             * Null when the languages key is absent and an empty list for an empty array.
             */
            @SerializedName("languages")
            public List<LanguagesBean> languages;

            public static class NativeLanguageBean {

                @SerializedName("lang_id")
                public int langId;
                @SerializedName("lang_code")
                public String langCode;
                @SerializedName("lang_name")
                public String langName;
                @SerializedName("lang_name_local")
                public String langNameLocal;
                @SerializedName("status")
                public String status;
            }

            public static class StateBean {

                @SerializedName("state_id")
                public int stateId;
                @SerializedName("state_code")
                public String stateCode;
                @SerializedName("state_name")
                public String stateName;
                @SerializedName("status")
                public String status;
            }

            public static class LanguagesBean {

                @SerializedName("lang_id")
                public int langId;
                @SerializedName("lang_code")
                public String langCode;
                @SerializedName("lang_name")
                public String langName;
                @SerializedName("lang_name_local")
                public String langNameLocal;
                @SerializedName("status")
                public String status;
                @SerializedName("pivot")
                public PivotBean pivot;

                /**
                 * Link row between the customer and one language; both ids repeat values found one
                 * level up.
                 */
                public static class PivotBean {

                    @SerializedName("customer_id")
                    public int customerId;
                    @SerializedName("lang_id")
                    public int langId;
                    /**
                     * int flag for the primary-language link, where 0 is also what an absent key
                     * produces.
                     */
                    @SerializedName("is_primary")
                    public int isPrimary;
                }
            }
        }
    }
}
