/*
 * Holds the Gson-parsed reply to a customer unblock request. An errorcode, errormessage and status
 * envelope wraps one Result record, which ties a customer, a counselor and a call record together
 * under a block id, with its flag, reason and timestamps.
 */
package com.edu.callmatez.Model.Response.CoustomerUnblockApiRespone;

import com.google.gson.annotations.SerializedName;

public class CoustomerUnblockApiRespone {

    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("status")
    public String status;
    @SerializedName("result")
    public Result result;


    public static class Result {

        @SerializedName("customer_block_id")
        public Integer customerBlockId;
        @SerializedName("customer_id")
        public Integer customerId;
        @SerializedName("counselor_id")
        public Integer counselorId;
        @SerializedName("call_master_id")
        public Integer callMasterId;
        /**
         * Boxed Integer, so a missing or null block_flag leaves null rather than 0, and unboxing
         * it without a check throws.
         */
        @SerializedName("block_flag")
        public Integer blockFlag;
        @SerializedName("block_reason")
        public String blockReason;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;

    }
}
