/*
 * Maps a JSON reply through Gson into public fields: an envelope of error code, message and
 * status, plus one nested result describing a stored review and rating with its ids and
 * timestamps. Gson matches fields by the SerializedName keys, not by field names.
 */
package com.edu.callmatez.Model.Response.AddReviewApiResponse;

import com.google.gson.annotations.SerializedName;

public class AddReviewApiResponse {

    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("status")
    public String status;
    /**
     * A single object, not a list; an array under "result" makes the parse fail.
     */
    @SerializedName("result")
    public Result result;

    /**
     * Every field is boxed, so a key missing from the reply stays null rather than 0.
     */
    public static class Result {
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
        /**
         * Double keeps fractional ratings such as 4.5.
         */
        @SerializedName("rating")
        public Double rating;
        @SerializedName("review")
        public String review;
        @SerializedName("review_and_rating_status")
        public String reviewAndRatingStatus;
        @SerializedName("review_and_rating_id")
        public Integer reviewAndRatingId;
    }

}
