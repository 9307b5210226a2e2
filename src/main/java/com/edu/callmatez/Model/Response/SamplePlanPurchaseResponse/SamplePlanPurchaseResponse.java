/*
 * Reply to buying a sample plan, filled by Gson: the envelope's result wraps one purchase record
 * that links a customer and a sample plan to the coins granted.
 */
package com.edu.callmatez.Model.Response.SamplePlanPurchaseResponse;

import com.google.gson.annotations.SerializedName;

public class SamplePlanPurchaseResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("errormessage")
    public String errormessage;

    @SerializedName("errorcode")
    public Integer errorcode;

    @SerializedName("result")
    public Result result;

    public static class Result {

        @SerializedName("sample_plan_purchase")
        public SamplePlanPurchase samplePlanPurchase;

        public static class SamplePlanPurchase {

            @SerializedName("sample_plan_purchase_id")
            public Integer samplePlanPurchaseId;

            @SerializedName("customer_id")
            public String customerId;

            /**
             * Held as a String here, while SamplePlanDetailsResponse stores the same key as an
             * Integer, so comparing the two needs a conversion.
             */
            @SerializedName("sample_plan_id")
            public String samplePlanId;

            @SerializedName("no_of_coins")
            public Integer noOfCoins;

            @SerializedName("created_at")
            public String createdAt;

            @SerializedName("updated_at")
            public String updatedAt;
        }
    }
}
