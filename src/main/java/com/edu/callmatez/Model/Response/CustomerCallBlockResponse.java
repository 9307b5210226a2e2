/*
 * Maps a server reply into nested public fields: the status, errormessage and errorcode envelope,
 * then result, then the call_info record. Gson fills each field from its annotated key. Callers
 * reach the record as result.callInfo, and a missing or null key leaves either level null, so
 * check both before reading.
 */
package com.edu.callmatez.Model.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Response carrying a call record. errorcode and the numeric call fields are primitive ints, so
 * missing values read as 0, unlike the Integer fields in CallStatusToPregressResponse.
 */
public class CustomerCallBlockResponse {

    @SerializedName("status")
    public String status;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("errorcode")
    public int errorcode;
    @SerializedName("result")
    public ResultBean result;

    public static class ResultBean {

        @SerializedName("call_info")
        public CallInfoBean callInfo;

        /**
         * Holds the same call fields as CallStatusToPregressResponse.ResultBean, plus counselor
         * balances, per-minute coin and app_version. The balance fields are Object and accept any
         * JSON type.
         */
        public static class CallInfoBean {

            /**
             * These ids are ints, so a value above Integer.MAX_VALUE or a fractional number fails
             * the whole parse.
             */
            @SerializedName("call_master_id")
            public int callMasterId;
            @SerializedName("channel_name")
            public String channelName;
            @SerializedName("customer_id")
            public int customerId;
            @SerializedName("counselor_id")
            public int counselorId;
            @SerializedName("start_time")
            public String startTime;
            @SerializedName("end_time")
            public String endTime;
            @SerializedName("rating")
            public Object rating;
            /**
             * duration stays a String; Gson reads a JSON number here as its text, so parse it
             * before doing arithmetic.
             */
            @SerializedName("duration")
            public String duration;
            /**
             * A fractional coin count such as 1.5 fails to parse into these ints, while the Object
             * balance fields below would hold it as the Double 1.5.
             */
            @SerializedName("used_silver_coin")
            public int usedSilverCoin;
            @SerializedName("used_gold_coin")
            public int usedGoldCoin;
            @SerializedName("created_at")
            public String createdAt;
            @SerializedName("updated_at")
            public String updatedAt;
            @SerializedName("call_status")
            public int callStatus;
            @SerializedName("cust_silver_coin_balance_before")
            public Object custSilverCoinBalanceBefore;
            @SerializedName("cust_gold_coin_balance_before")
            public Object custGoldCoinBalanceBefore;
            /**
             * This key is cust_silver_coin_balance_after, whereas CallStatusToPregressResponse
             * reads cust_silver_gold_coin_balance_after.
             */
            @SerializedName("cust_silver_coin_balance_after")
            public Object custSilverCoinBalanceAfter;
            @SerializedName("cust_gold_coin_balance_after")
            public Object custGoldCoinBalanceAfter;
            /**
             * Counselor balances before and after the call. As Objects, a JSON number arrives as a
             * Double, so 120 becomes 120.0; cast to Number and call intValue() rather than casting
             * to Integer.
             */
            @SerializedName("counselor_silver_coin_balance_before")
            public Object counselorSilverCoinBalanceBefore;
            @SerializedName("counselor_gold_coin_balance_before")
            public Object counselorGoldCoinBalanceBefore;
            @SerializedName("counselor_silver_coin_balance_after")
            public Object counselorSilverCoinBalanceAfter;
            @SerializedName("counselor_gold_coin_balance_after")
            public Object counselorGoldCoinBalanceAfter;
            @SerializedName("counselor_per_minute_coin")
            public Object counselorPerMinuteCoin;
            /**
             * app_version becomes a String or a Double depending on its JSON type, so null-check
             * it and compare through toString().
             */
            @SerializedName("app_version")
            public Object appVersion;
            @SerializedName("sync_status")
            public int syncStatus;
            @SerializedName("sync_by")
            public String syncBy;
        }
    }
}
