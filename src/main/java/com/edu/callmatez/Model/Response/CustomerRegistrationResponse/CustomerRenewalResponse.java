/*
 * Maps the reply to a customer renewal call. The envelope holds an int errorcode, a message, a
 * status and a ResultBean with login data and a Customer bean, which nests native-language, state
 * and language-list beans. Ids, counts and coins are primitive ints, so any key the server leaves
 * out or sends as null reads as 0 instead of null. Gson binds by the annotated keys only, so field
 * names can change freely but annotation strings cannot.
 */
package com.edu.callmatez.Model.Response.CustomerRegistrationResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerRenewalResponse {

    @SerializedName("errorcode")
    public int errorcode;
    @SerializedName("errormessage")
    public String errormessage;
    /**
     * Null when the reply carries no result object, even though nested numeric fields never are.
     */
    @SerializedName("result")
    public ResultBean result;
    @SerializedName("status")
    public String status;

    public static class ResultBean {

        @SerializedName("user_id")
        public int userId;
        /**
         * Kept as a raw string, with no parsing or validation in this class.
         */
        @SerializedName("access_token")
        public String accessToken;
        @SerializedName("last_login")
        public String lastLogin;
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
             * Reads 0 when country_id is absent.
             */
            @SerializedName("country_id")
            public int countryId;
            @SerializedName("user_id")
            public int userId;
            @SerializedName("system_entity_id")
            public int systemEntityId;
            /**
             * Typed Object, so the runtime type follows the JSON value: String for text, Double
             * for a number, a map for an object, and null for null.
             */
            @SerializedName("welcome_plan_validity")
            public Object welcomePlanValidity;
            @SerializedName("ledger_id")
            public int ledgerId;
            @SerializedName("silver_coin")
            public int silverCoin;
            /**
             * int counts: an absent value becomes 0, while a fractional or out-of-range number
             * makes Gson throw.
             */
            @SerializedName("gold_coin")
            public int goldCoin;
            @SerializedName("status")
            public String status;
            @SerializedName("created_at")
            public String createdAt;
            /**
             * Null if the reply has no languages array, empty for an empty one.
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
                 * Join row between the customer and a language, repeating both ids.
                 */
                public static class PivotBean {

                    @SerializedName("customer_id")
                    public int customerId;
                    @SerializedName("lang_id")
                    public int langId;
                    /**
                     * Primitive flag, where 0 covers both a non-primary link and a missing key.
                     */
                    @SerializedName("is_primary")
                    public int isPrimary;
                }
            }
        }
    }
}
