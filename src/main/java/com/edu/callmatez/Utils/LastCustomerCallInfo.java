/*
 * Plain data holder that Firebase's getValue fills from a COUNSELOR_LAST_CALL_INFO node in
 * getCounselorLastCallInfo. The mapper matches stored keys to the getter and setter names. That
 * lines customerRegID, callStatus, userId, callDuration and last_status_updated_time up with the
 * keys storeLastCallInfo writes. Keys absent from the node leave fields null, or 0 for the long.
 */
package com.edu.callmatez.Utils;

public class LastCustomerCallInfo {
    private String callDuration;
    private String callMasterId;
    private String callStatus;
    private String channel;
    private String counselorId;
    private String createdAt;
    private String customerId;
    private String customerRegID;
    private String endTime;
    /**
     * The one numeric field, matching the epoch-millisecond timestamp that storeLastCallInfo
     * writes. Every other field is a String, like the callDuration and callStatus text that method
     * stores.
     */
    private long last_status_updated_time;
    private String rating;
    private String startTime;
    private String syncStatus;
    private String userId;

    /**
     * The mapper needs this public no-argument constructor to create the object before it sets the
     * fields.
     */
    public LastCustomerCallInfo() {
    }

    public String getCallDuration() {
        return callDuration;
    }

    public String getCallMasterId() {
        return callMasterId;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public String getChannel() {
        return channel;
    }

    public String getCounselorId() {
        return counselorId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerRegID() {
        return customerRegID;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * This getter name yields the property name last_status_updated_time, so it matches the stored
     * key exactly.
     */
    public long getLast_status_updated_time() {
        return last_status_updated_time;
    }

    public String getRating() {
        return rating;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setCallDuration(String callDuration) {
        this.callDuration = callDuration;
    }

    public void setCallMasterId(String callMasterId) {
        this.callMasterId = callMasterId;
    }

    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCounselorId(String counselorId) {
        this.counselorId = counselorId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerRegID(String customerRegID) {
        this.customerRegID = customerRegID;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLast_status_updated_time(long last_status_updated_time) {
        this.last_status_updated_time = last_status_updated_time;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
