/*
 * Carries counselor, customer, channel and maximum call duration as strings for a
 * call-continuation sync request, each mapped to a snake_case JSON key.
 */
package com.edu.callmatez.Model.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallContinueSyncRequest {
    @SerializedName("counselor_id")
    @Expose
    public String counselor_id;

    @SerializedName("customer_id")
    @Expose
    public String customer_id;

    @SerializedName("channel_name")
    @Expose
    public String channel_name;

    @SerializedName("maximum_duration_of_call")
    @Expose
    public String max_duration;
}
