/*
 * Gson binds the JSON reply for a plan-details request. The reply has the usual status, error code
 * and message envelope, and its result wraps one sellable_plan object. The nesting must match the
 * JSON exactly: result, then sellable_plan, then the plan fields. A missing level leaves the field
 * below it null.
 */
package com.edu.callmatez.Model.Response.SelleblePlanDetailsResponse;

import com.google.gson.annotations.SerializedName;

public class SellablePlanDetailsResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("errorcode")
    public Integer errorcode;

    @SerializedName("errormessage")
    public String errormessage;

    @SerializedName("result")
    public Result result;

    public static class Result {
        @SerializedName("sellable_plan")
        public SellablePlan sellablePlan;

        public static class SellablePlan {
            @SerializedName("sellable_plan_id")
            public Integer sellablePlanId;

            @SerializedName("plan_type_id")
            public Integer planTypeId;

            @SerializedName("package_name")
            public String packageName;

            @SerializedName("coin_type")
            public String coinType;

            @SerializedName("no_of_coins")
            public Integer noOfCoins;

            @SerializedName("show_on_app")
            public Integer showOnApp;

            /**
             * The amount arrives as a String, and tax_percentage below it does too, so callers
             * must parse both before doing any arithmetic.
             */
            @SerializedName("amount")
            public String amount;

            @SerializedName("tax_percentage")
            public String taxPercentage;

            @SerializedName("status")
            public String status;

            @SerializedName("created_by")
            public Integer createdBy;

            @SerializedName("created_at")
            public String createdAt;

            /**
             * Declared as Object, so Gson picks the runtime type from the JSON value: null, a
             * String, a Double for numbers, or a map or list for structures.
             */
            @SerializedName("updated_by")
            public Object updatedBy;

            @SerializedName("updated_at")
            public String updatedAt;
        }
    }
}
