/*
 * Envelope for a customer's purchase history, filled by Gson: status, error message and error code
 * wrap a result object holding a list of purchase records. Each record carries its own ids, coin
 * count and money values, plus three nested objects for the customer, the bought plan and the
 * payment, which repeat some of the record's ids. Nothing here parses or checks the data. Callers
 * read the public fields after Gson fills them, and any key absent from the JSON leaves its field
 * null.
 */
package com.edu.callmatez.Model.Response.GetAllPurchaseHistoryResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllPurchaseHistoryResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("errormessage")
    public String errormessage;

    @SerializedName("errorcode")
    public Integer errorcode;

    @SerializedName("result")
    public Result result;

    public static class Result {

        @SerializedName("purchase_history_list")
        public List<PurchaseHistoryList> purchaseHistoryList;

        public static class PurchaseHistoryList {

            @SerializedName("purchase_plan_master_id")
            public Integer purchasePlanMasterId;

            @SerializedName("customer_id")
            public Integer customerId;

            @SerializedName("sellable_plan_id")
            public Integer sellablePlanId;

            @SerializedName("no_of_coins")
            public Integer noOfCoins;

            /**
             * Amount, tax percentage, tax amount and total arrive as strings, so any arithmetic
             * needs parsing first, and nothing here ties the total to amount plus tax.
             */
            @SerializedName("amount")
            public String amount;

            @SerializedName("tax_percentage")
            public String taxPercentage;

            @SerializedName("tax_amount")
            public String taxAmount;

            @SerializedName("total_amount")
            public String totalAmount;

            @SerializedName("payment_detail_id")
            public Integer paymentDetailId;

            @SerializedName("payment_status")
            public String paymentStatus;

            @SerializedName("purchase_status")
            public String purchaseStatus;

            /**
             * Typed Object so Gson accepts whatever JSON value the key holds: a JSON string comes
             * back as a String, and a JSON null leaves the field null.
             */
            @SerializedName("remarks")
            public Object remarks;

            @SerializedName("created_at")
            public String createdAt;

            @SerializedName("updated_at")
            public String updatedAt;

            @SerializedName("customer")
            public Customer customer;

            @SerializedName("sellable_plans")
            public SellablePlans sellablePlans;

            /**
             * Only the annotation value is matched against the JSON key, so the Java field name
             * can change without affecting mapping, but the annotation cannot.
             */
            @SerializedName("payment_details")
            public PaymentDetailsInfo paymentDetailsInfo;

            public static class Customer {

                @SerializedName("customer_id")
                public Integer customerId;

                @SerializedName("customer_name")
                public String customerName;

                @SerializedName("mobile_no")
                public String mobileNo;

                /**
                 * Typed Object like remarks, so callers must check its runtime type before
                 * treating it as a String.
                 */
                @SerializedName("email")
                public Object email;
            }

            public static class SellablePlans {

                @SerializedName("sellable_plan_id")
                public Integer sellablePlanId;

                @SerializedName("package_name")
                public String packageName;

                @SerializedName("amount")
                public String amount;

                @SerializedName("no_of_coins")
                public Integer noOfCoins;

                @SerializedName("coin_type")
                public String coinType;
            }

            public static class PaymentDetailsInfo {

                /**
                 * Fields here keep the JSON snake_case names except paymentDetailId, so both
                 * naming styles appear when reading this class.
                 */
                @SerializedName("order_id")
                public String order_id;

                @SerializedName("payment_date")
                public String payment_date;

                @SerializedName("payment_status")
                public String payment_status;

                @SerializedName("customer_id")
                public Integer customer_id;

                @SerializedName("sellable_plan_id")
                public Integer sellable_plan_id;

                @SerializedName("purchase_plan_master_id")
                public Integer purchase_plan_master_id;

                @SerializedName("payment_detail_id")
                public Integer paymentDetailId;
            }
        }
    }
}
