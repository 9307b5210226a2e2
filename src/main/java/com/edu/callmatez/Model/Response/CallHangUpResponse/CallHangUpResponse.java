/*
 * Gson maps the call hang-up reply into two public fields, the call master id and a user flag, and
 * toString prints both.
 */
package com.edu.callmatez.Model.Response.CallHangUpResponse;

import com.google.gson.annotations.SerializedName;

public class CallHangUpResponse {

    @SerializedName("call_master_id")
    public Integer callMasterId;
    @SerializedName("user_flag")
    public String userFlag;

    @Override
    public String toString() {
        return "CallHangUpResponse{" +
                "callMasterId=" + callMasterId +
                ", userFlag='" + userFlag + '\'' +
                '}';
    }
}
