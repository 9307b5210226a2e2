/*
 * Details of one sample plan, filled by Gson: the envelope's result wraps a single plan with its
 * package name, coin count and type, per-user limit, price and display flag. Fields are filled
 * straight from JSON with no checks, so any missing key leaves its field null, and numeric ids are
 * boxed Integers that callers must null-check before unboxing.
 */
package com.edu.callmatez.Model.Response.SamplePlanDetailsResponse;

import com.google.gson.annotations.SerializedName;

public class SamplePlanDetailsResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("errormessage")
    public String errormessage;

    @SerializedName("errorcode")
    public Integer errorcode;

    @SerializedName("result")
    public Result result;

    public static class Result {

        @SerializedName("sample_plan")
        public SamplePlan samplePlan;

        public static class SamplePlan {
            
            @SerializedName("sample_plan_id")
            public Integer samplePlanId;
            
            @SerializedName("plan_type_id")
            public Integer planTypeId;
            
            @SerializedName("package_name")
            public String packageName;
            
            @SerializedName("no_of_coins")
            public Integer noOfCoins;
            
            @SerializedName("coin_type")
            public String coinType;
            
            @SerializedName("limit_per_user")
            public Integer limitPerUser;
            
            /**
             * Typed Object, so the value is kept as Gson reads it: null stays null, and a JSON
             * number arrives as a Double, not an Integer.
             */
            @SerializedName("state_id")
            public Object stateId;
            
            /**
             * Price arrives as a string and needs parsing before any arithmetic.
             */
            @SerializedName("amount")
            public String amount;
            
            @SerializedName("show_on_app")
            public Integer showOnApp;
            
            @SerializedName("status")
            public String status;
            
            @SerializedName("created_by")
            public Integer createdBy;
            
            @SerializedName("updated_by")
            public Integer updatedBy;
            
            @SerializedName("created_at")
            public String createdAt;
            
            @SerializedName("updated_at")
            public String updatedAt;
        }
    }
}
