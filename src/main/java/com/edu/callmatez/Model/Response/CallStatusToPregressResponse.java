/*
 * Maps the server's reply about a call into an envelope of status, error code, error message and
 * one nested call record. Gson fills the private fields directly by reflection through the
 * SerializedName keys, so the getters and setters are only for other code to read or change the
 * parsed values, and setting a value here sends nothing anywhere. The nested record keeps the
 * call's ids, times, coin use, status and sync details, with several balance and rating fields
 * typed as Object.
 */
package com.edu.callmatez.Model.Response;

import com.google.gson.annotations.SerializedName;

public class CallStatusToPregressResponse {

    /**
     * Boxed Integer, so a reply without errorcode leaves null here rather than 0; check for null
     * before unboxing.
     */
    @SerializedName("errorcode")
    private Integer errorcode;
    @SerializedName("errormessage")
    private String errormessage;
    /**
     * A single object, not a list; null when the reply has no result key or sends a JSON null.
     */
    @SerializedName("result")
    private ResultBean result;
    @SerializedName("status")
    private String status;

    /**
     * Returns the boxed value as stored; assigning it to an int throws NullPointerException when
     * the key was absent.
     */
    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public String getErrormessage() {
        return errormessage;
    }

    public void setErrormessage(String errormessage) {
        this.errormessage = errormessage;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One call row as the server returned it; every numeric field is boxed, so each can be null
     * when its key is missing.
     */
    public static class ResultBean {

        /**
         * The sync request sends call_master_id as a Long, but here it is Integer, so an id above
         * 2147483647 fails to parse instead of fitting.
         */
        @SerializedName("call_master_id")
        private Integer callMasterId;
        @SerializedName("channel_name")
        private String channelName;
        @SerializedName("customer_id")
        private Integer customerId;
        @SerializedName("counselor_id")
        private Integer counselorId;
        /**
         * Times and duration stay as the strings the server sent; nothing here parses them into
         * dates or numbers.
         */
        @SerializedName("start_time")
        private String startTime;
        @SerializedName("end_time")
        private String endTime;
        /**
         * Declared as Object, so Gson picks the Java type from the JSON value: a number becomes a
         * Double, text a String, an object a map.
         */
        @SerializedName("rating")
        private Object rating;
        @SerializedName("duration")
        private String duration;
        /**
         * Coin usage comes back as numbers here, while the sync request sends the same keys as
         * strings.
         */
        @SerializedName("used_silver_coin")
        private Integer usedSilverCoin;
        @SerializedName("used_gold_coin")
        private Integer usedGoldCoin;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("updated_at")
        private String updatedAt;
        @SerializedName("call_status")
        private Integer callStatus;
        /**
         * Like rating, these balance fields take whatever JSON type arrives, so readers must check
         * with instanceof before casting.
         */
        @SerializedName("cust_silver_coin_balance_before")
        private Object custSilverCoinBalanceBefore;
        @SerializedName("cust_gold_coin_balance_before")
        private Object custGoldCoinBalanceBefore;
        @SerializedName("cust_silver_gold_coin_balance_after")
        private Object custSilverGoldCoinBalanceAfter;
        @SerializedName("cust_gold_coin_balance_after")
        private Object custGoldCoinBalanceAfter;
        /**
         * Boxed, so a missing sync_status reads as null, distinct from any numeric status the
         * server sends.
         */
        @SerializedName("sync_status")
        private Integer syncStatus;
        @SerializedName("sync_by")
        private String syncBy;

        public Integer getCallMasterId() {
            return callMasterId;
        }

        public void setCallMasterId(Integer callMasterId) {
            this.callMasterId = callMasterId;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public Integer getCustomerId() {
            return customerId;
        }

        public void setCustomerId(Integer customerId) {
            this.customerId = customerId;
        }

        public Integer getCounselorId() {
            return counselorId;
        }

        public void setCounselorId(Integer counselorId) {
            this.counselorId = counselorId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Returns the raw Object; a caller expecting a number should test for Double before
         * casting, since a string or null can also arrive.
         */
        public Object getRating() {
            return rating;
        }

        public void setRating(Object rating) {
            this.rating = rating;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public Integer getUsedSilverCoin() {
            return usedSilverCoin;
        }

        public void setUsedSilverCoin(Integer usedSilverCoin) {
            this.usedSilverCoin = usedSilverCoin;
        }

        public Integer getUsedGoldCoin() {
            return usedGoldCoin;
        }

        public void setUsedGoldCoin(Integer usedGoldCoin) {
            this.usedGoldCoin = usedGoldCoin;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public Integer getCallStatus() {
            return callStatus;
        }

        public void setCallStatus(Integer callStatus) {
            this.callStatus = callStatus;
        }

        public Object getCustSilverCoinBalanceBefore() {
            return custSilverCoinBalanceBefore;
        }

        public void setCustSilverCoinBalanceBefore(Object custSilverCoinBalanceBefore) {
            this.custSilverCoinBalanceBefore = custSilverCoinBalanceBefore;
        }

        public Object getCustGoldCoinBalanceBefore() {
            return custGoldCoinBalanceBefore;
        }

        public void setCustGoldCoinBalanceBefore(Object custGoldCoinBalanceBefore) {
            this.custGoldCoinBalanceBefore = custGoldCoinBalanceBefore;
        }

        public Object getCustSilverGoldCoinBalanceAfter() {
            return custSilverGoldCoinBalanceAfter;
        }

        public void setCustSilverGoldCoinBalanceAfter(Object custSilverGoldCoinBalanceAfter) {
            this.custSilverGoldCoinBalanceAfter = custSilverGoldCoinBalanceAfter;
        }

        public Object getCustGoldCoinBalanceAfter() {
            return custGoldCoinBalanceAfter;
        }

        public void setCustGoldCoinBalanceAfter(Object custGoldCoinBalanceAfter) {
            this.custGoldCoinBalanceAfter = custGoldCoinBalanceAfter;
        }

        public Integer getSyncStatus() {
            return syncStatus;
        }

        public void setSyncStatus(Integer syncStatus) {
            this.syncStatus = syncStatus;
        }

        public String getSyncBy() {
            return syncBy;
        }

        public void setSyncBy(String syncBy) {
            this.syncBy = syncBy;
        }
    }
}
