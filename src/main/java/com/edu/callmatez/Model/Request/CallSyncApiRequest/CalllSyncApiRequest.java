/*
 * Holds one call's record for sending as JSON, each field written under the key named in its
 * SerializedName annotation rather than under its Java name.
 */
package com.edu.callmatez.Model.Request.CallSyncApiRequest;

import com.google.gson.annotations.SerializedName;

public class CalllSyncApiRequest {


    @SerializedName("call_master_id")
    public Long callMasterId;
    @SerializedName("customer_id")
    public Long customerId;
    @SerializedName("counselor_id")
    public Long counselorId;
    @SerializedName("channel_name")
    public String channelName;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    /**
     * Duration and the coin counts are strings, so they go out as JSON strings such as "120", not
     * as JSON numbers.
     */
    @SerializedName("duration")
    public String duration;
    @SerializedName("used_silver_coin")
    public String usedSilverCoin;
    @SerializedName("used_gold_coin")
    public String usedGoldCoin;
    @SerializedName("call_status")
    public String callStatus;
    @SerializedName("sync_by")
    public String syncBy;


}
