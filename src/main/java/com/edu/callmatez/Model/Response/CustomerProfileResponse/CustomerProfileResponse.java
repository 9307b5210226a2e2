/*
 * Maps the reply to a customer profile request. The envelope wraps a Result holding the user's id,
 * name, role and login data, a small coin-info object, and a Customer record. That Customer in
 * turn nests a ledger of gold and silver credits and debits, its state, its native language and a
 * list of languages with pivot rows. Gson fills everything by the annotated keys, so a field stays
 * null whenever its key is missing.
 */
package com.edu.callmatez.Model.Response.CustomerProfileResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerProfileResponse {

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
        @SerializedName("login_id")
        public String loginId;
        @SerializedName("last_login")
        public String lastLogin;
        /**
         * The JSON key and the Java field name differ here; only the annotation string binds them,
         * so the key must be kept exactly as written.
         */
        @SerializedName("brownz_coin_info")
        public BrownCoinInfo brownCoinInfo;
        @SerializedName("customer")
        public Customer customer;

        public static class BrownCoinInfo {

            /**
             * Only created_at is mapped from the coin-info object; any other keys the server sends
             * inside it are dropped.
             */
            @SerializedName("created_at")
            public String created_at;


            /**
             * Plain accessor for the public created_at field; callers may use either this or the
             * field directly.
             */
            public String getCreated_at() {
                return created_at;
            }

            /**
             * Gson writes created_at by reflection on the field and never calls this setter, so
             * any logic added here would not run during parsing.
             */
            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
        public static class Customer {

            @SerializedName("customer_id")
            public Integer customerId;
            @SerializedName("user_id")
            public Integer userId;
            @SerializedName("customer_name")
            public String customerName;
            @SerializedName("reg_no")
            public String regNo;
            /**
             * Named in snake case, unlike its neighbours, yet it maps the same way because the
             * annotation supplies the key.
             */
            @SerializedName("country_dial_code")
            public String country_dial_code;
            @SerializedName("mobile_no")
            public String mobileNo;
            @SerializedName("native_lang_id")
            public Integer nativeLangId;
            @SerializedName("state_id")
            public Integer stateId;
            @SerializedName("silver_coin")
            public Integer silverCoin;
            @SerializedName("gold_coin")
            public Integer goldCoin;
            @SerializedName("system_entity_id")
            public Integer systemEntityId;
            @SerializedName("status")
            public String status;
            /**
             * created_at as the server sends it, kept as a raw string with no date parsing.
             */
            @SerializedName("created_at")
            public String created_at;
            /**
             * The nested ledger object, or null when the profile reply omits customer_ledger.
             */
            @SerializedName("customer_ledger")
            public CustomerLedger customerLedger;
            @SerializedName("state")
            public State state;
            @SerializedName("native_language")
            public NativeLanguage nativeLanguage;
            @SerializedName("languages")
            public List<Languages> languages;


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


                public static class Pivot {

                    @SerializedName("customer_id")
                    public Integer customerId;
                    @SerializedName("lang_id")
                    public Integer langId;
                    @SerializedName("is_primary")
                    public Integer isPrimary;

                }
            }


            /**
             * Four separate gold and silver credit and debit totals; this class computes no
             * balance from them.
             */
            public static class CustomerLedger {

                @SerializedName("ledger_id")
                public Integer ledgerId;
                /**
                 * Integer, so the parse succeeds only when uuid holds a whole number in 32-bit
                 * range; any other text makes Gson throw and the whole profile fails to load.
                 */
                @SerializedName("uuid")
                public Integer uuid;
                @SerializedName("credit_gold")
                public Integer creditGold;
                @SerializedName("credit_silver")
                public Integer creditSilver;
                @SerializedName("debit_gold")
                public Integer debitGold;
                @SerializedName("debit_silver")
                public Integer debitSilver;

            }


            /**
             * The customer's state as an object, next to the bare state_id above.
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
             * The full record for the language whose id is native_lang_id.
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
