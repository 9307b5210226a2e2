/*
 * List of states filled by Gson: the envelope's result is a JSON array read straight into a list
 * of entries, each with an id, name, code and its own status.
 */
package com.edu.callmatez.Model.Response.GetAllStateReponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllStateResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("errormessage")
    public String errormessage;

    @SerializedName("errorcode")
    public Integer errorcode;

    @SerializedName("result")
    public List<Result> result;

    public static class Result {

        @SerializedName("state_id")
        public Integer stateId;

        @SerializedName("state_name")
        public String stateName;

        @SerializedName("state_code")
        public String stateCode;

        /**
         * Per-state status, separate from the envelope's status field.
         */
        @SerializedName("status")
        public String status;
    }
}
