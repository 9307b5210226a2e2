/*
 * Gson binds a user-info reply that uses camelCase keys such as errorCode, unlike the snake_case
 * envelopes of the other responses. It also puts its payload under data rather than result.
 */
package com.edu.callmatez.Model.Response.get_user_info_from_v1_response;

import com.google.gson.annotations.SerializedName;

public class UserInfoFromV1Response {

    @SerializedName("errorMessage")
    public String errorMessage;

    /**
     * This is a primitive int, so an absent errorCode reads as 0 and cannot be told apart from an
     * explicit 0. The same applies to the four coin counters.
     */
    @SerializedName("errorCode")
    public int errorCode;

    @SerializedName("data")
    public DataBean data;

    public static class DataBean {

        @SerializedName("reg_no")
        public String regNo;

        @SerializedName("customer_name")
        public String customerName;

        @SerializedName("mobile_no")
        public String mobileNo;

        @SerializedName("balanceGoldCoin")
        public int balanceGoldCoin;

        @SerializedName("balanceSilverCoin")
        public int balanceSilverCoin;

        @SerializedName("usedGoldCoin")
        public int usedGoldCoin;

        @SerializedName("usedSilverCoin")
        public int usedSilverCoin;
    }
}
