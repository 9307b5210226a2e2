/*
 * Holds the customer home request with a timestamp, a customer id and a user id, behind getters
 * and setters, and maps each field to a snake_case JSON key.
 */
package com.edu.callmatez.Model.Request;

import com.google.gson.annotations.SerializedName;

public class CustomerHomeRequest {
    /**
     * A primitive long, so it is sent as 0 when never set.
     */
    @SerializedName("time_stamp")
    private long timeStamp;

    /**
     * Boxed Integer fields stay null until set, and Gson with its default settings leaves null
     * fields out of the JSON.
     */
    @SerializedName("customer_id")
    private Integer customerId;

    @SerializedName("user_id")
    private Integer userId;

    public Integer getCustomerId() {
        return customerId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
