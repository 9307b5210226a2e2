/*
 * Wraps one customer id string, serialized under the JSON key customer_id.
 */
package com.edu.callmatez.Model.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProcessSyncedCallsRequest {
    @SerializedName("customer_id")
    @Expose
   public String customer_id; }
