/*
 * Carries only the status, error code and error message that Gson maps from the reply, with no
 * result payload.
 */
package com.edu.callmatez.Model.Response;

import com.google.gson.annotations.SerializedName;

public class ProcessCallResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("errorcode")
    public Integer errorcode;
    @SerializedName("errormessage")
    public String errormessage;
}
