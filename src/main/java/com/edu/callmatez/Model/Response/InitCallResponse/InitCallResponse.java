/*
 * Reply to starting a call, filled by Gson: the result carries the channel name and token, the
 * call record, gold and silver coin balances, and a brownz coin batch with the count already used.
 * getBalanceBrownsCoin combines the batch info with the used count to give the remaining brownz
 * coins. The toString methods print nested parts and need result and its call record filled first.
 */
package com.edu.callmatez.Model.Response.InitCallResponse;

import com.edu.callmatez.Utils.AppDateUtils;
import com.google.gson.annotations.SerializedName;

public class InitCallResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("errormessage")
    public String errormessage;

    @SerializedName("errorcode")
    public Integer errorcode;

    @SerializedName("result")
    public Result result;
    /**
     * Primitive int, so a missing key reads as 0 rather than null.
     */
    @SerializedName("counselorCoinPerUnite")
    public int counselorCoinPerUnite;

    @Override
    public String toString() {
        // Concatenating result calls Result.toString, which prints "null" when result is absent
        // but otherwise needs callMaster set.
        return "InitCallResponse{" +
                "status='" + status + '\'' +
                ", errormessage='" + errormessage + '\'' +
                ", errorcode=" + errorcode +
                ", counselorCoinPerUnite=" + counselorCoinPerUnite +
                ", result=" + result +
                '}';
    }


    /**
     * Returns 0 when the date check on validityEndDate fails. Otherwise it subtracts used coins
     * from the batch total only when usedBrownzCoin is non-negative and the response's batch
     * number is longer than two characters and matches the batch info's number ignoring case; else
     * it returns the whole total. Example: 50 coins with 20 used and batches "B101" and "b101"
     * gives 30, while batch "B1" gives 50. result, brownzCoinInfo and usedBrownzCoin must be
     * non-null, since unboxing a null Integer throws. Nothing clamps the difference, so 60 used of
     * 50 gives -10.
     */
    public int getBalanceBrownsCoin() {
        if (AppDateUtils.getInstance().isDateIsBeforeOrEqual(result.brownzCoinInfo.validityEndDate)) {
            if (result.usedBrownzCoin >= 0
                    && result.brownzCoinBatchNo != null
                    && result.brownzCoinBatchNo.length() > 2
                    && result.brownzCoinBatchNo.equalsIgnoreCase(result.brownzCoinInfo.batchNo)
            ) {
                return result.brownzCoinInfo.noOfCoins - result.usedBrownzCoin;
            } else {
                return result.brownzCoinInfo.noOfCoins;
            }
        } else return 0;
    }

    public static class Result {

        @SerializedName("channel_name")
        public String channelName;

        @SerializedName("token")
        public String token;

        @SerializedName("call_master")
        public CallMaster callMaster;


        @SerializedName("customer_gold_coin_balance")
        public Integer customerGoldCoinBalance;

        @SerializedName("customer_silver_coin_balance")
        public Integer customerSilverCoinBalance;

        @SerializedName("brownz_coin_info")
        public BrownzCoinInfoBean brownzCoinInfo;

        @SerializedName("used_brownz_coin")
        public Integer usedBrownzCoin;

        @SerializedName("brownz_coin_batch_no")
        public String brownzCoinBatchNo;


        @Override
        public String toString() {
            // callMaster.toString() is called directly, so a null callMaster throws here instead
            // of printing "null". The brownz coin fields are left out of the output.
            return "Result{" +
                    "channelName='" + channelName + '\'' +
                    ", token='" + token + '\'' +
                    ", callMaster=" + callMaster.toString() +
                    ", customerGoldCoinBalance=" + customerGoldCoinBalance +
                    ", customerSilverCoinBalance=" + customerSilverCoinBalance +
                    '}';
        }


        public static class CallMaster {

            /**
             * Primitive long, so a missing key leaves 0, while the counselor and customer ids
             * arrive as strings.
             */
            @SerializedName("call_master_id")
            public long callMasterId;

            @SerializedName("counselor_id")
            public String counselorId;

            @SerializedName("customer_id")
            public String customerId;

            @SerializedName("channel_name")
            public String channelName;


            @SerializedName("updated_at")
            public String updatedAt;

            @SerializedName("created_at")
            public String createdAt;

            @Override
            public String toString() {
                return "CallMaster{" +
                        "counselorId='" + counselorId + '\'' +
                        ", customerId='" + customerId + '\'' +
                        ", channelName='" + channelName + '\'' +
                        ", updatedAt='" + updatedAt + '\'' +
                        ", createdAt='" + createdAt + '\'' +
                        ", callMasterId=" + callMasterId +
                        '}';
            }
        }

        public static class BrownzCoinInfoBean {
            @SerializedName("brownz_coin_id")
            public int brownzCoinId;

            @SerializedName("brownz_coin_title")
            public String brownzCoinTitle;

            @SerializedName("no_of_coins")
            public int noOfCoins;

            @SerializedName("validity_start_date")
            public String validityStartDate;

            /**
             * Read by the date check in getBalanceBrownsCoin, which decides whether any brownz
             * coins count at all.
             */
            @SerializedName("validity_end_date")
            public String validityEndDate;

            @SerializedName("brownz_coin_status")
            public String brownzCoinStatus;

            @SerializedName("is_default")
            public int isDefault;

            @SerializedName("created_at")
            public String createdAt;

            @SerializedName("updated_at")
            public String updatedAt;

            @SerializedName("created_by")
            public int createdBy;

            @SerializedName("updated_by")
            public int updatedBy;

            /**
             * Compared ignoring case with the result's brownzCoinBatchNo to decide whether used
             * coins are subtracted from noOfCoins.
             */
            @SerializedName("batch_no")
            public String batchNo;
        }
    }
}
