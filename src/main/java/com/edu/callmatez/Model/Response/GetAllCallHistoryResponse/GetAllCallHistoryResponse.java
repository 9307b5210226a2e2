/*
 * Models the reply listing past calls. The outer envelope carries status and error details, Result
 * wraps the list, and each CallHistoryList entry nests Customer, Counselor and ReviewAndRating
 * objects decoded from their own JSON objects. Gson matches fields by the SerializedName keys, so
 * a Java field can be renamed freely but changing a key string breaks the mapping. Nested objects
 * that the JSON omits or sends as null stay null, so each must be null-checked before its fields
 * are read.
 */
package com.edu.callmatez.Model.Response.GetAllCallHistoryResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllCallHistoryResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("result")
    public Result result;

    public static class Result{
        @SerializedName("call_history_list")
        public List<CallHistoryList> callHistoryList;

        public static class CallHistoryList{
            @SerializedName("used_silver_coin")
            public Integer usedSilverCoin;
            @SerializedName("used_gold_coin")
            public Integer usedGoldCoin;
            @SerializedName("updated_at")
            public String updatedAt;
            @SerializedName("sync_status")
            public Integer syncStatus;
            @SerializedName("sync_by")
            public String syncBy;
            @SerializedName("start_time")
            public String startTime;
            /**
             * Declared as Object while ReviewAndRating.rating is a double. A numeric JSON value
             * here decodes to a Double, so reading a score from either place needs different
             * handling.
             */
            @SerializedName("rating")
            public Object rating;
            @SerializedName("counselor_id")
            public Integer counselorId;
            @SerializedName("customer_id")
            public Integer customerId;
            @SerializedName("end_time")
            public String endTime;
            /**
             * Times and the duration are kept as raw text, so any arithmetic or comparison on them
             * needs parsing first.
             */
            @SerializedName("duration")
            public String duration;
            @SerializedName("created_at")
            public String createdAt;
            @SerializedName("channel_name")
            public String channelName;
            @SerializedName("call_status")
            public String callStatus;
            @SerializedName("call_master_id")
            public Integer callMasterId;
            @SerializedName("last_call_updated_time")
            public String lastCallUpdatedTime;
            @SerializedName("customer")
            public Customer customer;
            @SerializedName("counselor")
            public Counselor counselor;
            @SerializedName("review_and_rating")
            public ReviewAndRating reviewAndRating;

            public static class ReviewAndRating{
                @SerializedName("rating")
                public double rating;
                @SerializedName("customer_id")
                public Integer customerId;
                @SerializedName("counselor_id")
                public Integer counselorId;
                @SerializedName("call_master_id")
                public Integer callMasterId;
                @SerializedName("created_at")
                public String createdAt;
                @SerializedName("updated_at")
                public String updatedAt;
                @SerializedName("review")
                public String review;
                @SerializedName("review_and_rating_status")
                public String reviewAndRatingStatus;
                @SerializedName("review_and_rating_id")
                public Integer reviewAndRatingId;
            }
            public static class Customer{
                @SerializedName("mobile_no")
                public String mobileNo;
                @SerializedName("customer_name")
                public String customerName;
                @SerializedName("reg_no")
                public String regNo;
                @SerializedName("customer_id")
                public Integer customerId;
                @SerializedName("status")
                public String status;
            }
            public static class Counselor{
                @SerializedName("counselor_category_id")
                public Integer counselorCategoryId;
                @SerializedName("employee_id")
                public String employeeId;
                @SerializedName("counselor_name")
                public String counselorName;
                @SerializedName("counselor_id")
                public Integer counselorId;
                @SerializedName("status")
                public String status;
            }
        }
    }
}
