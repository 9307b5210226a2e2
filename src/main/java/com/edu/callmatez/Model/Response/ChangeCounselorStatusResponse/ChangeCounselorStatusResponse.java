/*
 * Gson-mapped model of the JSON reply to a counselor status change. It holds an envelope of
 * status, error code and message, plus a result that wraps one counselor record under a nested
 * key. Gson reads each key named by @SerializedName into the matching public field, and nested
 * static classes mirror nested JSON objects. No field is primitive, so every key missing from the
 * body leaves its field null rather than zero or empty.
 */
package com.edu.callmatez.Model.Response.ChangeCounselorStatusResponse;

import com.google.gson.annotations.SerializedName;

public class ChangeCounselorStatusResponse {
    @SerializedName("status")
    public String status;
    /**
     * Boxed Integer, so a reply without "errorcode" gives null; compare with equals or null-check
     * before unboxing.
     */
    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("result")
    public Result result;

    public static class Result {
        /**
         * The key is spelled "councelor_info" to match the body; any other spelling leaves
         * councelorInfo null with no parse error.
         */
        @SerializedName("councelor_info")
        public CouncelorInfo councelorInfo;

        public static class CouncelorInfo {
            @SerializedName("system_entity_id")
            public Integer systemEntityId;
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
            @SerializedName("counselor_id")
            public Integer counselorId;
            /**
             * Typed Object, so Gson keeps a JSON string as String and turns a number into Double;
             * check the type before casting.
             */
            @SerializedName("mobile_no")
            public Object mobileNo;
            /**
             * Also typed Object, so an absent key or JSON null stays null and a JSON string stays
             * a String.
             */
            @SerializedName("email")
            public Object email;
            @SerializedName("reg_no")
            public String regNo;
            @SerializedName("passcode")
            public String passcode;
            @SerializedName("perminutecoin")
            public Integer perminutecoin;
            @SerializedName("star_rating")
            public Integer starRating;
            @SerializedName("state_id")
            public Integer stateId;
            @SerializedName("primary_lang_id")
            public Integer primaryLangId;
            /**
             * counselor_status and the later status key are separate JSON fields; reading one does
             * not give the other.
             */
            @SerializedName("counselor_status")
            public String counselorStatus;
            @SerializedName("created_by")
            public Integer createdBy;
            @SerializedName("updated_by")
            public Integer updatedBy;
            @SerializedName("status")
            public String status;
            @SerializedName("created_at")
            public String createdAt;
            @SerializedName("updated_at")
            public String updatedAt;
        }
    }
}
