/*
 * Maps the reply to a customer block request. The usual errorcode, errormessage and status
 * envelope carries one Result object holding the created block row, with customer, counselor and
 * call ids, a numeric flag, a reason and timestamps.
 */
package com.edu.callmatez.Model.Response.CustomerBlockApiResponse;

import com.google.gson.annotations.SerializedName;

public class CustomerBlockApiResponse {

    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("status")
    public String status;
    /**
     * Declared as a single object, so if the server put a JSON array under result, Gson would
     * throw a JsonSyntaxException instead of filling this field.
     */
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
         * Integer here, so Gson accepts a plain number or a quoted numeric string, and leaves null
         * when the key is absent.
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
