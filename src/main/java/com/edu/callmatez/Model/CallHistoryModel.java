/*
 * Holds one call-history record, including its ids, channel, status, review, rating, timings and
 * coin usage per coin kind. Its identity rests only on callMasterId: equals and hashCode both use
 * that one field. Two records for the same call therefore count as the same element in hash-based
 * collections, even if their other fields differ. All fields are public and mutable, and the class
 * is Serializable so it can be passed as a whole object.
 */
package com.edu.callmatez.Model;

import java.io.Serializable;
import java.util.Objects;

public class CallHistoryModel implements Serializable {


    public long callMasterId;
    public long counselorId;
    public long customerId;
    public String channel;
    public String callStatus;
    public String review;
    public long reviewAndRatingId;
    /**
     * Every new instance starts with syncStatus 1 unless a caller overwrites it.
     */
    public int syncStatus = 1;
    public String startTime;
    public String customerRegNo;
    public double rating;
    public String createdAt;
    public long callDuration;
    public long usedSilverCoin, usedGoldCoin, usedBrownsCoin;
    public String lastCallUpdatedTime;


    /**
     * Returns true for the same reference, then requires the exact same runtime class, so a
     * subclass instance never matches. It then compares only callMasterId; two unset records both
     * holding 0 are therefore equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        CallHistoryModel that = (CallHistoryModel) obj;
        return callMasterId == that.callMasterId;
    }


    /**
     * Hashes the same single field equals compares, so equal records land in the same bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(callMasterId);
    }

    @Override
    public String toString() {
        return "CallHistoryModel{" +
                "callMasterId=" + callMasterId +
                ", counselorId=" + counselorId +
                ", customerId=" + customerId +
                ", channel='" + channel + '\'' +
                ", callStatus='" + callStatus + '\'' +
                ", review='" + review + '\'' +
                ", reviewAndRatingId=" + reviewAndRatingId +
                ", syncStatus=" + syncStatus +
                ", startTime='" + startTime + '\'' +
                ", customerRegNo='" + customerRegNo + '\'' +
                ", rating=" + rating +
                ", createdAt='" + createdAt + '\'' +
                ", callDuration=" + callDuration +
                ", usedSilverCoin=" + usedSilverCoin +
                ", usedGoldCoin=" + usedGoldCoin +
                ", usedBrownsCoin=" + usedBrownsCoin +
                ", lastCallUpdatedTime=" + lastCallUpdatedTime +
                '}';
    }
}
