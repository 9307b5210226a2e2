/*
 * Gson model read by both OTP screens, which compare errorcode with 0 and move on only then.
 */
package com.edu.callmatez.Model.Response.VerifyOtpResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of verify-otp and verify-otp-v1. errorcode 0 means the OTP was right; any other value
 * carries the server's errormessage.
 */
public class VerifyOtpRespone {
    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("errormessage")
    public String errormessage;
}
