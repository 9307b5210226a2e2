/*
 * Gson maps the reply JSON onto these public fields by their SerializedName keys; the only payload
 * read is result.councelor_info.counselor_status, kept as a string.
 */
package com.edu.callmatez.Model.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of counselor-status-reset (217) and of call-continue-notify-api-v1 (565). The counselor
 * sits under the "councelor_info" key, spelled as in the other counselor responses.
 */
public class CounsellorStatusResetResponse {
    @SerializedName("errorcode")
    public int errorcode;
    @SerializedName("errormessage")
    public String errormessage;
    /**
     * Gson leaves this null when the reply has no result object.
     */
    @SerializedName("result")
    public Result result;

    public static class Result {
        @SerializedName("councelor_info")
        public CouncelorInfoBean CouncelorInfo;

        public static class CouncelorInfoBean {
            @SerializedName("counselor_status")
            public String counselor_status;
        }
    }
}
