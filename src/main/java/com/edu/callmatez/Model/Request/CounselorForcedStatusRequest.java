/*
 * Gson request body sending a counselor's id and name as counselor_id and counselor_name.
 */
package com.edu.callmatez.Model.Request;

import com.google.gson.annotations.SerializedName;

public class CounselorForcedStatusRequest {
    /**
     * An unset id goes out as 0.
     */
    @SerializedName("counselor_id")
    public int counselorId;
    @SerializedName("counselor_name")
    public String counselorName;
}
