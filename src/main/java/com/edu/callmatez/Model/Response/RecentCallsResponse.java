/*
 * Describes, for Gson, a JSON reply holding a list of call records: an envelope of status, error
 * code and error message around a result array. Each Result carries ids, call timing, coin use,
 * coin balances before and after for both parties, and an optional nested Customer. Fields are
 * private with plain getters and setters, and every field is marked Expose, so the mapping also
 * holds when Gson is built to exclude unmarked fields. No method checks or converts values;
 * parsing and null handling fall to the caller.
 */
package com.edu.callmatez.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills the private fields directly by reflection, without calling the setters, so logic
 * added to a setter does not run while parsing.
 */
public class RecentCallsResponse {

    /**
     * Stored as sent and not compared with errorcode or status anywhere in this class.
     */
    @SerializedName("errormessage")
    @Expose
    private String errormessage;
    /**
     * Stays null when the reply has no "result" key or sends null, so callers must null-check
     * before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("result")
    @Expose
    private List<Result> result = null;
    /**
     * Envelope status, kept as a raw string; this class does not decide which values mean success.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Boxed Integer, so a missing or null code stays null rather than 0. Unboxing it into an int
     * throws NullPointerException.
     */
    @SerializedName("errorcode")
    @Expose
    private Integer errorcode;

    /**
     * A check written as someValue.equals(getErrorcode()) returns false for a missing code instead
     * of throwing.
     */
    public Integer getErrorcode() {
        return errorcode;
    }

    public String getErrormessage() {
        return errormessage;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this response for
     * every holder.
     */
    public List<Result> getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrormessage(String errormessage) {
        this.errormessage = errormessage;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getResult.
     */
    public void setResult(List<Result> result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested so Gson can create it without an enclosing instance. Other response classes
     * also declare a nested Result, so refer to it through its enclosing class.
     */
    public static class Result {

        /**
         * The call_master_id key also appears in the sync and hang-up reply models, where it is
         * likewise a boxed Integer.
         */
        @SerializedName("call_master_id")
        @Expose
        private Integer callMasterId;
        /**
         * Read from the top level of each record, apart from the nested customer object.
         */
        @SerializedName("customer_id")
        @Expose
        private Integer customerId;
        /**
         * Boxed like every id here, so a missing key reads as null, not 0.
         */
        @SerializedName("counselor_id")
        @Expose
        private Integer counselorId;
        /**
         * Typed as Object, so Gson picks the Java type from the JSON token: a string becomes
         * String, a number becomes Double, an object becomes a map, and null stays null. Check
         * with instanceof before casting.
         */
        @SerializedName("note")
        @Expose
        private Object note;
        /**
         * Amounts and times are kept as String, and Gson accepts both quoted and bare JSON numbers
         * here. Parse before doing arithmetic: "12.5" works with Double.parseDouble but makes
         * Integer.parseInt throw NumberFormatException.
         */
        @SerializedName("duration")
        @Expose
        private String duration;
        /**
         * Raw server text with no enum or validation, so callers compare strings, and a null
         * status must be handled before calling equals on it.
         */
        @SerializedName("call_status")
        @Expose
        private String callStatus;
        @SerializedName("channel_name")
        @Expose
        private String channelName;
        /**
         * Start and end times are raw strings; nothing here parses them or applies a time zone, so
         * ordering or subtracting them needs explicit parsing first.
         */
        @SerializedName("start_time")
        @Expose
        private String startTime;
        @SerializedName("end_time")
        @Expose
        private String endTime;
        /**
         * Record timestamps, separate from the call's start and end times and equally unparsed.
         */
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;
        /**
         * Same Object rule as note: a rating of 4 arrives as Double 4.0, not Integer.
         */
        @SerializedName("rating")
        @Expose
        private Object rating;
        /**
         * Integer here and in the sync reply's call master, so the value carries across without
         * conversion.
         */
        @SerializedName("sync_status")
        @Expose
        private Integer syncStatus;
        @SerializedName("sync_by")
        @Expose
        private String syncBy;
        /**
         * Integer fields accept a bare or quoted whole number, but a value such as "2.5" makes the
         * whole response fail to parse with JsonSyntaxException.
         */
        @SerializedName("used_brownz_coin")
        @Expose
        private Integer usedBrownzCoin;
        @SerializedName("used_silver_coin")
        @Expose
        private Integer usedSilverCoin;
        /**
         * Each coin kind is counted on its own and no total is stored in this class.
         */
        @SerializedName("used_gold_coin")
        @Expose
        private Integer usedGoldCoin;
        /**
         * Rate kept as a String, unlike the Integer used-coin counts; parse it before arithmetic
         * and expect null when the key is absent.
         */
        @SerializedName("counselor_per_minute_coin")
        @Expose
        private String counselorPerMinuteCoin;
        /**
         * Follows the Object rule of note, so despite holding a time it may arrive as String,
         * Double or null and needs an instanceof check.
         */
        @SerializedName("last_call_updated_time")
        @Expose
        private Object lastCallUpdatedTime;
        /**
         * Raw string; no version comparison is done here.
         */
        @SerializedName("app_version")
        @Expose
        private String appVersion;
        /**
         * Null when the reply omits the nested customer object. Its customer_id is parsed
         * separately from the outer customerId, and nothing here checks that the two match.
         */
        @SerializedName("customer")
        @Expose
        private Customer customer;
        /**
         * Balances are Strings like the amounts above. Before/after pairs are stored as sent, with
         * no check here against the used-coin counts.
         */
        @SerializedName("cust_gold_coin_balance_before")
        @Expose
        private String custGoldCoinBalanceBefore;
        /**
         * Every balance is a String, so a change is found by parsing both sides: before "50" and
         * after "45" give 50 - 45 = 5.
         */
        @SerializedName("cust_gold_coin_balance_after")
        @Expose
        private String custGoldCoinBalanceAfter;
        @SerializedName("cust_silver_coin_balance_before")
        @Expose
        private String custSilverCoinBalanceBefore;
        @SerializedName("cust_silver_coin_balance_after")
        @Expose
        private String custSilverCoinBalanceAfter;
        /**
         * Counselor balances mirror the customer pairs field for field, so one record holds both
         * sides' gold and silver before and after.
         */
        @SerializedName("counselor_gold_coin_balance_before")
        @Expose
        private String counselorGoldCoinBalanceBefore;
        @SerializedName("counselor_gold_coin_balance_after")
        @Expose
        private String counselorGoldCoinBalanceAfter;
        @SerializedName("counselor_silver_coin_balance_before")
        @Expose
        private String counselorSilverCoinBalanceBefore;
        @SerializedName("counselor_silver_coin_balance_after")
        @Expose
        private String counselorSilverCoinBalanceAfter;

        public String getAppVersion() {
            return appVersion;
        }

        public Integer getCallMasterId() {
            return callMasterId;
        }

        public String getCallStatus() {
            return callStatus;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getCounselorGoldCoinBalanceAfter() {
            return counselorGoldCoinBalanceAfter;
        }

        public String getCounselorGoldCoinBalanceBefore() {
            return counselorGoldCoinBalanceBefore;
        }

        public Integer getCounselorId() {
            return counselorId;
        }

        public String getCounselorPerMinuteCoin() {
            return counselorPerMinuteCoin;
        }

        public String getCounselorSilverCoinBalanceAfter() {
            return counselorSilverCoinBalanceAfter;
        }

        public String getCounselorSilverCoinBalanceBefore() {
            return counselorSilverCoinBalanceBefore;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCustGoldCoinBalanceAfter() {
            return custGoldCoinBalanceAfter;
        }

        public String getCustGoldCoinBalanceBefore() {
            return custGoldCoinBalanceBefore;
        }

        public String getCustSilverCoinBalanceAfter() {
            return custSilverCoinBalanceAfter;
        }

        public String getCustSilverCoinBalanceBefore() {
            return custSilverCoinBalanceBefore;
        }

        /**
         * May return null, so guard before chaining calls such as getCustomer().getCustomerName().
         */
        public Customer getCustomer() {
            return customer;
        }

        public Integer getCustomerId() {
            return customerId;
        }

        /**
         * Double.parseDouble("90") on this value gives 90.0, while a null duration makes
         * parseDouble throw NullPointerException.
         */
        public String getDuration() {
            return duration;
        }

        public String getEndTime() {
            return endTime;
        }

        /**
         * Returns the raw parsed token; check its type before formatting it as a time.
         */
        public Object getLastCallUpdatedTime() {
            return lastCallUpdatedTime;
        }

        /**
         * A numeric note comes back as Double, so toString gives "12.0" for a sent 12; null-check
         * before calling toString.
         */
        public Object getNote() {
            return note;
        }

        /**
         * Cast to Number rather than Integer: ((Number) getRating()).intValue() turns 4.5 into 4,
         * while a cast to Integer throws ClassCastException on the Double.
         */
        public Object getRating() {
            return rating;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getSyncBy() {
            return syncBy;
        }

        public Integer getSyncStatus() {
            return syncStatus;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        /**
         * Returns null when absent; adding the three used-coin getters with + unboxes each one and
         * throws NullPointerException if any is null.
         */
        public Integer getUsedBrownzCoin() {
            return usedBrownzCoin;
        }

        public Integer getUsedGoldCoin() {
            return usedGoldCoin;
        }

        public Integer getUsedSilverCoin() {
            return usedSilverCoin;
        }

        /**
         * Setters store values unchecked, null included; they only matter for code that builds or
         * edits a Result by hand.
         */
        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setCallMasterId(Integer callMasterId) {
            this.callMasterId = callMasterId;
        }

        public void setCallStatus(String callStatus) {
            this.callStatus = callStatus;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setCounselorGoldCoinBalanceAfter(String counselorGoldCoinBalanceAfter) {
            this.counselorGoldCoinBalanceAfter = counselorGoldCoinBalanceAfter;
        }

        public void setCounselorGoldCoinBalanceBefore(String counselorGoldCoinBalanceBefore) {
            this.counselorGoldCoinBalanceBefore = counselorGoldCoinBalanceBefore;
        }

        public void setCounselorId(Integer counselorId) {
            this.counselorId = counselorId;
        }

        public void setCounselorPerMinuteCoin(String counselorPerMinuteCoin) {
            this.counselorPerMinuteCoin = counselorPerMinuteCoin;
        }

        public void setCounselorSilverCoinBalanceAfter(String counselorSilverCoinBalanceAfter) {
            this.counselorSilverCoinBalanceAfter = counselorSilverCoinBalanceAfter;
        }

        public void setCounselorSilverCoinBalanceBefore(String counselorSilverCoinBalanceBefore) {
            this.counselorSilverCoinBalanceBefore = counselorSilverCoinBalanceBefore;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCustGoldCoinBalanceAfter(String custGoldCoinBalanceAfter) {
            this.custGoldCoinBalanceAfter = custGoldCoinBalanceAfter;
        }

        public void setCustGoldCoinBalanceBefore(String custGoldCoinBalanceBefore) {
            this.custGoldCoinBalanceBefore = custGoldCoinBalanceBefore;
        }

        public void setCustSilverCoinBalanceAfter(String custSilverCoinBalanceAfter) {
            this.custSilverCoinBalanceAfter = custSilverCoinBalanceAfter;
        }

        public void setCustSilverCoinBalanceBefore(String custSilverCoinBalanceBefore) {
            this.custSilverCoinBalanceBefore = custSilverCoinBalanceBefore;
        }

        public void setCustomer(Customer customer) {
            this.customer = customer;
        }

        public void setCustomerId(Integer customerId) {
            this.customerId = customerId;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setLastCallUpdatedTime(Object lastCallUpdatedTime) {
            this.lastCallUpdatedTime = lastCallUpdatedTime;
        }

        public void setNote(Object note) {
            this.note = note;
        }

        /**
         * Accepts any Object, so code may store an Integer where parsed values are Double; readers
         * should go through Number to handle both.
         */
        public void setRating(Object rating) {
            this.rating = rating;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setSyncBy(String syncBy) {
            this.syncBy = syncBy;
        }

        public void setSyncStatus(Integer syncStatus) {
            this.syncStatus = syncStatus;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUsedBrownzCoin(Integer usedBrownzCoin) {
            this.usedBrownzCoin = usedBrownzCoin;
        }

        public void setUsedGoldCoin(Integer usedGoldCoin) {
            this.usedGoldCoin = usedGoldCoin;
        }

        public void setUsedSilverCoin(Integer usedSilverCoin) {
            this.usedSilverCoin = usedSilverCoin;
        }


        /**
         * This status belongs to the customer and is separate from the top-level status of the
         * reply.
         */
        public static class Customer {

            @SerializedName("customer_id")
            @Expose
            private Integer customerId;
            @SerializedName("reg_no")
            @Expose
            private String regNo;
            @SerializedName("customer_name")
            @Expose
            private String customerName;
            /**
             * Kept as a String, so a leading zero or plus sign survives parsing where a numeric
             * type would drop or reject it.
             */
            @SerializedName("mobile_no")
            @Expose
            private String mobileNo;
            @SerializedName("status")
            @Expose
            private String status;

            /**
             * Null when the nested object lacks customer_id, even if the outer customerId is set.
             */
            public Integer getCustomerId() {
                return customerId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getMobileNo() {
                return mobileNo;
            }

            public String getRegNo() {
                return regNo;
            }

            public String getStatus() {
                return status;
            }

            public void setCustomerId(Integer customerId) {
                this.customerId = customerId;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            /**
             * Stores the number as given with no format check.
             */
            public void setMobileNo(String mobileNo) {
                this.mobileNo = mobileNo;
            }

            /**
             * Stores the value as given; nothing links it to the cust_reg_no string in the sync
             * reply.
             */
            public void setRegNo(String regNo) {
                this.regNo = regNo;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }


    }

}
