/*
 * Gson maps the call sync JSON reply into nested public fields: an error code, message and status
 * at the top, then a result holding the customer registration number and one call master record.
 * Each @SerializedName key must match the JSON key exactly, and an absent key leaves its field
 * null, since every field here is a boxed or object type.
 */
package com.edu.callmatez.Model.Response.CallSyncApiResponse;

import com.google.gson.annotations.SerializedName;

public class CallSyncApiResponse {

    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("status")
    public String status;
    @SerializedName("result")
    public Result result;

    public static class Result {
        @SerializedName("cust_reg_no")
        public String cust_reg_no;
        @SerializedName("call_master")
        public CallMaster callMaster;

        public static class CallMaster {
            @SerializedName("created_at")
            public String createdAt;
            @SerializedName("updated_at")
            public String updatedAt;
            @SerializedName("customer_id")
            public Integer customerId;
            @SerializedName("counselor_id")
            public Integer counselorId;
            @SerializedName("call_master_id")
            public Integer callMasterId;
            @SerializedName("duration")
            public String duration;
            @SerializedName("call_status")
            public String callStatus;
            @SerializedName("channel_name")
            public String channelName;
            @SerializedName("start_time")
            public String startTime;
            @SerializedName("end_time")
            public String endTime;
            /**
             * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a Double
             * for a number, a String, or null.
             */
            @SerializedName("rating")
            public Object rating;
            @SerializedName("sync_status")
            public Integer syncStatus;
            @SerializedName("sync_by")
            public String syncBy;
            /**
             * Coin amounts arrive as strings, so callers must parse them before doing arithmetic.
             */
            @SerializedName("used_silver_coin")
            public String usedSilverCoin;
            @SerializedName("used_gold_coin")
            public String usedGoldCoin;
        }

    }

}
