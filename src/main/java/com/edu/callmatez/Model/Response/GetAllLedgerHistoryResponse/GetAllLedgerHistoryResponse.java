/*
 * Models the ledger history reply, where Result wraps a list of LedgerHistoryList entries decoded
 * from "ledger_history_list". Each entry records separate credit and debit amounts for silver and
 * gold coins, plus the ids of the call, counselor and customer it concerns.
 */
package com.edu.callmatez.Model.Response.GetAllLedgerHistoryResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllLedgerHistoryResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("result")
    public Result result;

    public static class Result {
        @SerializedName("ledger_history_list")
        public List<LedgerHistoryList> ledgerHistoryList;

        public static class LedgerHistoryList {
            @SerializedName("updated_at")
            public String updatedAt;
            @SerializedName("created_at")
            public String createdAt;
            @SerializedName("narrations")
            public String narrations;
            /**
             * The four amount fields are Integer, so an absent key gives null rather than 0. Unbox
             * or sum them only after a null check: for example, creditSilver + debitSilver throws
             * a NullPointerException if either is null.
             */
            @SerializedName("credit_silver")
            public Integer creditSilver;
            @SerializedName("credit_gold")
            public Integer creditGold;
            @SerializedName("debit_silver")
            public Integer debitSilver;
            @SerializedName("debit_gold")
            public Integer debitGold;
            @SerializedName("call_master_id")
            public Integer callMasterId;
            @SerializedName("counselor_id")
            public Integer counselorId;
            @SerializedName("customer_id")
            public Integer customerId;
            @SerializedName("general_ledger_id")
            public Integer generalLedgerId;
            @SerializedName("ledger_id")
            public Integer ledgerId;
        }
    }
}
