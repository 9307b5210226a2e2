/*
 * Gson binds the reply to a coin-balance update: a status, error code and message, with result
 * left as Object so any JSON shape is accepted.
 */
package com.edu.callmatez.Model.Response.UpdateCoinBalanceApiResponse;

import com.google.gson.annotations.SerializedName;

public class UpdateCoinBalanceApiResposne {

    @SerializedName("status")
    public String status;

    @SerializedName("errorcode")
    public Integer errorcode;

    @SerializedName("errormessage")
    public String errormessage;

    @SerializedName("result")
    public Object result;
}
