/*
 * Carries a channel name that Gson writes under the JSON key channel_name.
 */
package com.edu.callmatez.Model.Request;

import com.google.gson.annotations.SerializedName;

public class CustomerCallBlockRequest {
    @SerializedName("channel_name")
    public String channelName;
}
