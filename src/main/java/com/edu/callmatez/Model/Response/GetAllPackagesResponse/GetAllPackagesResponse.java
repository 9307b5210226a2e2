/*
 * Decodes the package catalogue reply, whose Result splits offerings into two separately keyed
 * lists, sample_packages and sellable_packages, each decoded into its own row type. Both types
 * share package name, coin count, amount, status and coin type but differ in their extras. Sample
 * rows add a per-user limit and a state, while sellable rows add a tax percentage.
 */
package com.edu.callmatez.Model.Response.GetAllPackagesResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllPackagesResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("result")
    public Result result;

    public static class Result{
        @SerializedName("sample_packages")
        public List<SamplePackages> samplePackages;
        @SerializedName("sellable_packages")
        public List<SellablePackages> sellablePackages;

        public static class SamplePackages{
            @SerializedName("sample_plan_id")
            public Integer samplePlanId;
            /**
             * Declared as Object, so Gson chooses the type from the JSON value (String, Double,
             * map or null). Unlike the String stateId in the profile reply, it must be
             * type-checked before use.
             */
            @SerializedName("state_id")
            public Object stateId;
            @SerializedName("plan_type_id")
            public Integer planTypeId;
            @SerializedName("package_name")
            public String packageName;
            @SerializedName("limit_per_user")
            public Integer limitPerUser;
            @SerializedName("no_of_coins")
            public Integer noOfCoins;
            /**
             * The amount is kept as text, so price calculations need parsing first, for example
             * new BigDecimal(amount).
             */
            @SerializedName("amount")
            public String amount;
            @SerializedName("status")
            public String status;
            @SerializedName("coin_type")
            public String coinType;
        }
        public static class SellablePackages{
            @SerializedName("tax_percentage")
            public String taxPercentage;
            @SerializedName("sellable_plan_id")
            public Integer sellablePlanId;
            @SerializedName("plan_type_id")
            public Integer planTypeId;
            @SerializedName("package_name")
            public String packageName;
            @SerializedName("no_of_coins")
            public Integer noOfCoins;
            @SerializedName("amount")
            public String amount;
            @SerializedName("status")
            public String status;
            @SerializedName("coin_type")
            public String coinType;
        }
    }
}
