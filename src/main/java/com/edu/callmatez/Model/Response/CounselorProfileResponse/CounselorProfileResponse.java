/*
 * Models the JSON reply for a counselor's profile so that Gson can build the whole object tree in
 * one pass, matching each field by the key in its annotation. The top level holds the outcome
 * fields, and result holds the counselor record, login details, coin balances and a list of recent
 * calls. Each recent call nests its customer, its counselor and its review. A call's counselor
 * reuses the same Counselor shape as the profile, so it carries languages, category and state when
 * the server sends them. Fields whose keys are absent stay null, or zero for primitives.
 */
package com.edu.callmatez.Model.Response.CounselorProfileResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CounselorProfileResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("result")
    public Result result;

    /**
     * Gathers everything under result; the gold and silver balances are separate integers, and
     * recent_calls becomes a list that stays null, not empty, when the key is missing.
     */
    public static class Result {
        @SerializedName("counselor")
        public Counselor counselor;
        @SerializedName("role")
        public String role;
        @SerializedName("user_id")
        public Integer userId;
        @SerializedName("login_id")
        public String loginId;
        @SerializedName("user_name")
        public String userName;
        @SerializedName("last_login")
        public String lastLogin;
        @SerializedName("firebase_fcm")
        public String firebaseFcm;
        @SerializedName("counselor_gold_coin_balance")
        public Integer counselorGoldCoinBalance;
        @SerializedName("counselor_silver_coin_balance")
        public Integer counselorSilverCoinBalance;
        @SerializedName("recent_calls")
        public List<RecentCalls> recentCalls;

        public static class Counselor {
            @SerializedName("counselor_id")
            public Integer counselorId;
            @SerializedName("system_entity_id")
            public Integer systemEntityId;
            @SerializedName("user_id")
            public Integer userId;
            @SerializedName("counselor_category_id")
            public Integer counselorCategoryId;
            @SerializedName("counselor_name")
            public String counselorName;
            @SerializedName("employee_id")
            public String employeeId;
            @SerializedName("reg_no")
            public String regNo;
            /**
             * A primitive int, unlike the Integer fields around it, so a missing or null value
             * leaves it at 0, and 0 cannot be told apart from no value.
             */
            @SerializedName("counselor_device_status")
            public int counselorDeviceStatus;
            /**
             * Integer, so a fractional number such as 1.5 in the JSON makes Gson throw rather than
             * round.
             */
            @SerializedName("perminutecoin")
            public Integer perminutecoin;
            @SerializedName("star_rating")
            public Integer starRating;
            @SerializedName("state_id")
            public Integer stateId;
            @SerializedName("primary_lang_id")
            public Integer primaryLangId;
            @SerializedName("counselor_status")
            public String counselorStatus;
            @SerializedName("status")
            public String status;
            /**
             * Unlike the other fields, the Java name keeps the snake_case of the JSON key;
             * renaming it leaves parsing unchanged, because the annotation, not the name, sets the
             * key.
             */
            @SerializedName("created_at")
            public String created_at;
            /**
             * One entry per language of the counselor; each entry's pivot marks whether it is the
             * primary one, which is also sent on its own as primary_language.
             */
            @SerializedName("languages")
            public List<Languages> languages;
            @SerializedName("primary_language")
            public PrimaryLanguage primaryLanguage;
            @SerializedName("category")
            public Category category;
            @SerializedName("state")
            public State state;

            public static class Languages {
                @SerializedName("lang_id")
                public Integer langId;
                @SerializedName("lang_name")
                public String langName;
                @SerializedName("lang_code")
                public String langCode;
                @SerializedName("lang_name_local")
                public String langNameLocal;
                @SerializedName("status")
                public String status;
                @SerializedName("pivot")
                public Pivot pivot;

                /**
                 * Join row linking counselor_id to lang_id; is_primary is an integer flag, not a
                 * boolean, so it parses from a number such as 1 or 0.
                 */
                public static class Pivot {
                    @SerializedName("counselor_id")
                    public Integer counselorId;
                    @SerializedName("lang_id")
                    public Integer langId;
                    @SerializedName("is_primary")
                    public Integer isPrimary;
                }
            }

            /**
             * Has the same keys as Languages but no pivot field, so a pivot key sent here is
             * ignored.
             */
            public static class PrimaryLanguage {
                @SerializedName("lang_id")
                public Integer langId;
                @SerializedName("lang_name")
                public String langName;
                @SerializedName("lang_code")
                public String langCode;
                @SerializedName("lang_name_local")
                public String langNameLocal;
                @SerializedName("status")
                public String status;
            }

            public static class Category {
                @SerializedName("counselor_category_id")
                public Integer counselorCategoryId;
                @SerializedName("counselor_category_name")
                public String counselorCategoryName;
                @SerializedName("status")
                public String status;
            }

            public static class State {
                @SerializedName("state_id")
                public Integer stateId;
                @SerializedName("state_name")
                public String stateName;
                @SerializedName("state_code")
                public String stateCode;
                @SerializedName("status")
                public String status;
            }
        }

        /**
         * One entry of recent_calls; the gold, brownz and silver counts are independent numbers,
         * and nothing here adds them together.
         */
        public static class RecentCalls {
            @SerializedName("call_master_id")
            public Integer callMasterId;
            @SerializedName("channel_name")
            public String channelName;
            @SerializedName("customer_id")
            public Integer customerId;
            @SerializedName("counselor_id")
            public Integer counselorId;
            @SerializedName("used_gold_coin")
            public Integer usedGoldCoin;
            @SerializedName("used_brownz_coin")
            public Integer usedBrownzCoin;
            @SerializedName("used_silver_coin")
            public Integer usedSilverCoin;
            /**
             * Object, so the JSON type decides the Java type: 4 arrives as a Double 4.0, a string
             * as a String, and null stays null; the typed rating is in reviewAndRating.
             */
            @SerializedName("rating")
            public Object rating;
            @SerializedName("call_status")
            public String callStatus;
            /**
             * A primitive long, so a missing key leaves 0, which reads the same as a call of zero
             * length.
             */
            @SerializedName("duration")
            public long duration;
            @SerializedName("start_time")
            public String startTime;
            @SerializedName("end_time")
            public String endTime;
            @SerializedName("created_at")
            public String createdAt;
            @SerializedName("updated_at")
            public String updatedAt;
            @SerializedName("customer")
            public Customer customer;
            /**
             * Resolves to Result.Counselor, the full profile shape, because this class is nested
             * in Result; keys the server leaves out for a call leave those fields null.
             */
            @SerializedName("counselor")
            public Counselor counselor;
            @SerializedName("review_and_rating")
            public ReviewAndRating reviewAndRating;
            @SerializedName("sync_by")
            public String syncBy;
            @SerializedName("sync_status")
            public Integer syncStatus;

            public static class Customer {
                @SerializedName("customer_id")
                public Integer customerId;
                @SerializedName("customer_name")
                public String customerName;
                @SerializedName("reg_no")
                public String regNo;
                @SerializedName("status")
                public String status;
            }

            /**
             * Review tied to the call by call_master_id and channel_name; rating is a Double, so a
             * value such as 4.5 keeps its fraction, and it is null when absent.
             */
            public static class ReviewAndRating {
                @SerializedName("review_and_rating_id")
                public Integer reviewAndRatingId;
                @SerializedName("call_master_id")
                public Integer callMasterId;
                @SerializedName("channel_name")
                public String channelName;
                @SerializedName("customer_id")
                public Integer customerId;
                @SerializedName("counselor_id")
                public Integer counselorId;
                @SerializedName("rating")
                public Double rating;
                @SerializedName("review")
                public String review;
            }
        }
    }
}
