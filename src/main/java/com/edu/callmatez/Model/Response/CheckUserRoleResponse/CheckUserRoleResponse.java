/*
 * Maps the JSON reply to a user-role check onto public fields through Gson, with the outcome
 * fields at the top and the role, ids, passcode, one-time code and the user and customer statuses
 * nested under result.
 */
package com.edu.callmatez.Model.Response.CheckUserRoleResponse;

import com.google.gson.annotations.SerializedName;

public class CheckUserRoleResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("result")
    public ResultBean result;

    public static class ResultBean {
        @SerializedName("role")
        public String role;
        @SerializedName("passcode")
        public String passcode;
        @SerializedName("user_id")
        public Integer userId;
        @SerializedName("login_id")
        public String loginId;
        @SerializedName("otp")
        public String otp;
        @SerializedName("user_status")
        public String userStatus;
        @SerializedName("customer_status")
        public String customerStatus;

    }
}
