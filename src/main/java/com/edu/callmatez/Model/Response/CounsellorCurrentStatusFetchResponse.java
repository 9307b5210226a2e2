/*
 * Gson target for a counselor status reply: an errorcode, errormessage and status envelope around
 * a Result holding the status text, its last change date and the counselor id.
 */
package com.edu.callmatez.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CounsellorCurrentStatusFetchResponse {
    @SerializedName("errorcode")
    @Expose
    public Integer errorcode;
    @SerializedName("errormessage")
    @Expose
    public String errormessage;
    @SerializedName("result")
    @Expose
    public Result result;
    @SerializedName("status")
    @Expose
    public String status;

    public static class Result {
        @SerializedName("counselor_status")
        @Expose
        public String counselorStatus;

        @SerializedName("last_counselor_status_change_date")
        @Expose
        public String lastCounselorStatusChangeDate;

        @SerializedName("counselor_id")
        @Expose
        public Integer counselorId;

    }
}
