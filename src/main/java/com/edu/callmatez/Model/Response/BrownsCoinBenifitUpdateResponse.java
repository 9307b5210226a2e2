/*
 * Maps a reply of status, error message, error code and a result list.
 */
package com.edu.callmatez.Model.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrownsCoinBenifitUpdateResponse {

    @SerializedName("status")
    public String status;
    @SerializedName("errormessage")
    public String errormessage;
    @SerializedName("errorcode")
    public int errorcode;
    /**
     * The element type is left open, so Gson reads each JSON object in the list as a generic map.
     */
    @SerializedName("result")
    public List<?> result;

}
