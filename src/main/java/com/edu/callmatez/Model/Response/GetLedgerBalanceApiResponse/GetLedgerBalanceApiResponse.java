/*
 * Gson model of the coin balances; both balances and errorcode are boxed Integers.
 */
package com.edu.callmatez.Model.Response.GetLedgerBalanceApiResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of get-ledger-balance (122).
 */
public class GetLedgerBalanceApiResponse {
    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("result")
    public Result result;

    public static class Result {
        /**
         * Being boxed, a missing key stays null instead of becoming 0.
         */
        @SerializedName("gold_coin_balance")
        public Integer goldCoinBalance;
        @SerializedName("silver_coin_balance")
        public Integer silverCoinBalance;
    }
}
