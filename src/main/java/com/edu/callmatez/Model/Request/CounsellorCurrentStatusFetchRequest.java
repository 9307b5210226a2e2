/*
 * Wraps one counselor id, serialized by Gson under the JSON key counselor_id.
 */
package com.edu.callmatez.Model.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CounsellorCurrentStatusFetchRequest {
    @SerializedName("counselor_id")
    @Expose
    public long counselor_id;
}
