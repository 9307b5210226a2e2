/*
 * Gson model of the OTP send reply; both OTP screens show errormessage only when errorcode is not
 * 0.
 */
package com.edu.callmatez.Model.Response.SendOtpApiResponse;

import com.google.gson.annotations.SerializedName;

public class SendOtpApiResponse {
    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("errormessage")
    public String errormessage;
}
