/*
 * Gson-mapped model of the JSON reply to a counselor login. It holds an envelope of status, error
 * code and message, and a result carrying session fields such as the token type and access token
 * beside one counselor record. That record nests its language list, primary language, category and
 * state as objects, each mirrored by a static class. Gson fills each public field from the key
 * named in its @SerializedName. Every field is boxed or a reference type, so an absent key leaves
 * null.
 */
package com.edu.callmatez.Model.Response.CounselorLoginResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * status, errorcode and errormessage sit beside result; result stays null when the body has no
 * "result" key.
 */
public class CounselorLoginResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("result")
    public Result result;

    public static class Result {
        @SerializedName("counselor")
        public Counselor counselor;
        @SerializedName("role")
        public String role;
        /**
         * Token type and access token are kept as two separate strings; nothing here joins them.
         */
        @SerializedName("token_type")
        public String tokenType;
        @SerializedName("access_token")
        public String accessToken;
        /**
         * Read from result's own user_id; the counselor record carries its own userId, and the two
         * are not compared.
         */
        @SerializedName("user_id")
        public Integer userId;
        @SerializedName("firebase_fcm")
        public String firebaseFcm;
        @SerializedName("login_id")
        public String loginId;
        @SerializedName("user_name")
        public String userName;
        /**
         * Held as the raw text of the reply; no date parsing is done, so a format change passes
         * through unnoticed.
         */
        @SerializedName("last_login")
        public String lastLogin;

        /**
         * This Counselor carries ledgerId but not counselorDeviceStatus, unlike the profile
         * response's Counselor; the two are separate types and not interchangeable.
         */
        public static class Counselor {
            @SerializedName("counselor_id")
            public Integer counselorId;
            @SerializedName("system_entity_id")
            public Integer systemEntityId;
            /**
             * ledgerId, userId and counselorId are independent numbers from the body; Gson does
             * not relate or check them.
             */
            @SerializedName("ledger_id")
            public Integer ledgerId;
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
             * Boxed, so a missing per-minute coin value is null, not 0; null-check before
             * arithmetic.
             */
            @SerializedName("perminutecoin")
            public Integer perminutecoin;
            @SerializedName("star_rating")
            public Integer starRating;
            @SerializedName("state_id")
            public Integer stateId;
            @SerializedName("primary_lang_id")
            public Integer primaryLangId;
            /**
             * counselor_status and status are separate keys, filled independently.
             */
            @SerializedName("counselor_status")
            public String counselorStatus;
            @SerializedName("status")
            public String status;
            @SerializedName("created_at")
            public String createdAt;
            /**
             * A missing or null "languages" key leaves this null rather than an empty list, so
             * check for null before iterating.
             */
            @SerializedName("languages")
            public List<Languages> languages;
            @SerializedName("primary_language")
            public PrimaryLanguage primaryLanguage;
            @SerializedName("category")
            public Category category;
            @SerializedName("state")
            public State state;

            /**
             * The profile response declares same-shaped classes of its own; a change to this JSON
             * shape has to be applied to each copy.
             */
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
                /**
                 * One Pivot per language entry, holding that entry's counselor and language ids;
                 * null when the entry has no "pivot" object.
                 */
                @SerializedName("pivot")
                public Pivot pivot;

                public static class Pivot {
                    @SerializedName("counselor_id")
                    public Integer counselorId;
                    @SerializedName("lang_id")
                    public Integer langId;
                    /**
                     * Declared Integer, so a JSON number parses; Gson's boolean reader rejects
                     * numbers, so switching this to boolean would break parsing.
                     */
                    @SerializedName("is_primary")
                    public Integer isPrimary;
                }
            }

            /**
             * Same fields as Languages without pivot; nothing here checks that it matches the
             * entry whose isPrimary is set.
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

            /**
             * counselorCategoryId here repeats the counselor's own field of that name; Gson fills
             * both independently and does not check they agree.
             */
            public static class Category {
                @SerializedName("counselor_category_id")
                public Integer counselorCategoryId;
                @SerializedName("counselor_category_name")
                public String counselorCategoryName;
                @SerializedName("status")
                public String status;
            }

            /**
             * Likewise, stateId repeats the counselor's stateId without any consistency check.
             */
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
    }
}
