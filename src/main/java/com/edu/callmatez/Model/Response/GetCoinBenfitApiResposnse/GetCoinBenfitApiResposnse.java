/*
 * Reply whose result is a single string rather than an object, alongside the shared status,
 * message and error code fields.
 */
package com.edu.callmatez.Model.Response.GetCoinBenfitApiResposnse;

import com.google.gson.annotations.SerializedName;

public class GetCoinBenfitApiResposnse {

    @SerializedName("status")
    public String status;

    @SerializedName("errormessage")
    public String errormessage;

    @SerializedName("errorcode")
    public Integer errorcode;

    @SerializedName("result")
    public String result;
}
